/*
 * Binds the process_setting_activity layout, exposing the included title bar's binding and a save
 * button view, and holds a ProcessSettingViewModel. The static inflate and bind overloads pass the
 * layout id to the data binding runtime, which builds the concrete subclass. The forms without a
 * component argument use DataBindingUtil's default component. Callers inflate first, then set the
 * view model through the abstract setter, so the subclass can mark it dirty and rebind.
 */
package io.talvenix.autoclick.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.wandersnail.widget.textview.RoundTextView;

import io.talvenix.autoclick.R;
import io.talvenix.autoclick.ui.main.ProcessSettingViewModel;

public abstract class ProcessSettingActivityBinding extends ViewDataBinding {
  /**
   * A nested binding for the included title bar, not a view; its views are reached through it.
   */
  @NonNull
  public final TitleBarBinding titleBar;

  /**
   * A RoundTextView from a widget library rather than a framework view, so the type only resolves
   * if that library is present.
   */
  @NonNull
  public final RoundTextView tvSave;

  /**
   * Protected so the subclass setter can assign it; getViewModel returns the last value set, or
   * null before any.
   */
  @Bindable
  protected ProcessSettingViewModel mViewModel;

  /**
   * The subclass resolves titleBar and tvSave from the inflated hierarchy before calling this.
   */
  public ProcessSettingActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TitleBarBinding titleBar, RoundTextView tvSave) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    this.tvSave = tvSave;
  }

  /**
   * Implemented by the subclass, which also schedules the rebind; writing mViewModel directly
   * would skip that.
   */
  public abstract void setViewModel(@Nullable ProcessSettingViewModel viewModel);

  @Nullable
  public ProcessSettingViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ProcessSettingActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ProcessSettingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with no attach; the caller must add the returned root view, for example as an
    // activity's content.
    return ViewDataBinding.<ProcessSettingActivityBinding>inflateInternal(inflater, R.layout.process_setting_activity, null, false, component);
  }

  @NonNull
  public static ProcessSettingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ProcessSettingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ProcessSettingActivityBinding>inflateInternal(inflater, R.layout.process_setting_activity, root, attachToRoot, component);
  }

  /**
   * Wraps a view already inflated from process_setting_activity instead of inflating a new one.
   */
  public static ProcessSettingActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProcessSettingActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (ProcessSettingActivityBinding)bind(component, view, R.layout.process_setting_activity);
  }
}
