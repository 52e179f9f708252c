/*
 * Declares typed view handles for the save_process_dialog layout (a name field, a title and two
 * RoundTextView buttons) and the static entry points that inflate that layout or attach to an
 * already inflated view. The overloads without a component fill in DataBindingUtil's default
 * component and delegate to the overloads that take one, which hand the layout id to
 * ViewDataBinding. The fields are final and set once by the constructor.
 */
package io.talvenix.autoclick.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.wandersnail.widget.textview.RoundTextView;

import io.talvenix.autoclick.R;

public abstract class SaveProcessDialogBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText etName;

  @NonNull
  public final RoundTextView tvNegative;

  @NonNull
  public final RoundTextView tvPositive;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * _localFieldCount goes straight to ViewDataBinding and sets how many observed-field slots a
   * subclass can register.
   */
  public SaveProcessDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText etName, RoundTextView tvNegative, RoundTextView tvPositive,
      AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etName = etName;
    this.tvNegative = tvNegative;
    this.tvPositive = tvPositive;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static SaveProcessDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SaveProcessDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SaveProcessDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SaveProcessDialogBinding>inflateInternal(inflater, R.layout.save_process_dialog, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static SaveProcessDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the returned view is detached from any
    // parent.
    return ViewDataBinding.<SaveProcessDialogBinding>inflateInternal(inflater, R.layout.save_process_dialog, null, false, component);
  }

  public static SaveProcessDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SaveProcessDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from save_process_dialog.
    return (SaveProcessDialogBinding)bind(component, view, R.layout.save_process_dialog);
  }
}
