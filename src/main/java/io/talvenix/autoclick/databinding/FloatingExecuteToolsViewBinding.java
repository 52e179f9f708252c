/*
 * Exposes five LinearLayout children of the floating_execute_tools_view layout as final fields. A
 * subclass assigns them once through the constructor after mapping them from the inflated tree.
 * The overloads without a component supply DataBindingUtil's default component and delegate to the
 * deprecated ones. Those pass R.layout.floating_execute_tools_view to the ViewDataBinding helpers,
 * so every factory path ends in the same layout.
 */
package io.talvenix.autoclick.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.talvenix.autoclick.R;

public abstract class FloatingExecuteToolsViewBinding extends ViewDataBinding {
  /**
   * These fields are final and annotated non-null, and they are set before any factory returns. A
   * caller can therefore attach listeners right after inflate or bind.
   */
  @NonNull
  public final LinearLayout itemClose;

  @NonNull
  public final LinearLayout itemMove;

  @NonNull
  public final LinearLayout itemSetting;

  @NonNull
  public final LinearLayout itemStart;

  @NonNull
  public final LinearLayout itemStop;

  /**
   * A subclass must pass the five views in this exact parameter order. Reordering the parameters
   * silently swaps fields of the same type, because every one is a LinearLayout.
   */
  public FloatingExecuteToolsViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout itemClose, LinearLayout itemMove, LinearLayout itemSetting,
      LinearLayout itemStart, LinearLayout itemStop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemClose = itemClose;
    this.itemMove = itemMove;
    this.itemSetting = itemSetting;
    this.itemStart = itemStart;
    this.itemStop = itemStop;
  }

  @NonNull
  public static FloatingExecuteToolsViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FloatingExecuteToolsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, no parent layout params are applied and the root
    // stays detached until the caller adds it.
    return ViewDataBinding.<FloatingExecuteToolsViewBinding>inflateInternal(inflater, R.layout.floating_execute_tools_view, null, false, component);
  }

  @NonNull
  public static FloatingExecuteToolsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FloatingExecuteToolsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FloatingExecuteToolsViewBinding>inflateInternal(inflater, R.layout.floating_execute_tools_view, root, attachToRoot, component);
  }

  public static FloatingExecuteToolsViewBinding bind(@NonNull View view) {
    // This does not inflate anything. It wraps a view already inflated from this layout, using the
    // default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FloatingExecuteToolsViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (FloatingExecuteToolsViewBinding)bind(component, view, R.layout.floating_execute_tools_view);
  }
}
