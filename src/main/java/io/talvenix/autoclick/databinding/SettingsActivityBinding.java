/*
 * Declares the abstract data-binding class for the settings_activity layout. It holds the eight
 * id'd views passed in by the subclass and the SettingsViewModel that feeds the bound expressions.
 * Inflation and binding go through the library with R.layout.settings_activity, and the shorter
 * overloads fill in DataBindingUtil's default component. The subclass implements setViewModel,
 * while getViewModel returns whatever was last stored, which is null before the first call.
 */
package io.talvenix.autoclick.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.wandersnail.widget.RoundImageView;
import cn.wandersnail.widget.textview.RoundTextView;

import io.talvenix.autoclick.R;
import io.talvenix.autoclick.ui.settings.SettingsViewModel;

public abstract class SettingsActivityBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final RoundImageView ivHead;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatImageView topView;

  @NonNull
  public final AppCompatTextView tvExpires;

  @NonNull
  public final AppCompatTextView tvIcp;

  @NonNull
  public final RoundTextView tvLogout;

  @NonNull
  public final AppCompatTextView tvPay;

  /**
   * Marked Bindable so setViewModel can fire a property-change notification for it; only the
   * subclass writes it.
   */
  @Bindable
  protected SettingsViewModel mViewModel;

  /**
   * Receives views already located by the subclass. _localFieldCount is the number of LiveData
   * fields the subclass observes on the view model.
   */
  public SettingsActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivBack, RoundImageView ivHead, RecyclerView recyclerView,
      AppCompatImageView topView, AppCompatTextView tvExpires, AppCompatTextView tvIcp,
      RoundTextView tvLogout, AppCompatTextView tvPay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivHead = ivHead;
    this.recyclerView = recyclerView;
    this.topView = topView;
    this.tvExpires = tvExpires;
    this.tvIcp = tvIcp;
    this.tvLogout = tvLogout;
    this.tvPay = tvPay;
  }

  /**
   * The shown implementation stores the model, marks its dirty bit and requests a rebind so the
   * views pick up the model's values.
   */
  public abstract void setViewModel(@Nullable SettingsViewModel viewModel);

  @Nullable
  public SettingsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static SettingsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and attachToRoot false through the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SettingsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SettingsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes root and attachToRoot through to the library, which inflates the layout and builds
    // the binding class matching it.
    return ViewDataBinding.<SettingsActivityBinding>inflateInternal(inflater, R.layout.settings_activity, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static SettingsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SettingsActivityBinding>inflateInternal(inflater, R.layout.settings_activity, null, false, component);
  }

  public static SettingsActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SettingsActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding class the library creates for the view, and the result
    // is cast to this type.
    return (SettingsActivityBinding)bind(component, view, R.layout.settings_activity);
  }
}
