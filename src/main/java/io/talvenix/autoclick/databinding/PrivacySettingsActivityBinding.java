/*
 * Binds the privacy settings screen to a PrivacySettingsViewModel. Its views are exposed as final
 * fields, and the view model is kept in a bindable field. Every static factory ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.privacy_settings_activity, and the data
 * binding runtime chooses the concrete subclass that implements setViewModel. The overloads
 * without a component argument pass DataBindingUtil's default component. Callers inflate or bind
 * first, then set the view model, which schedules the views to be redrawn.
 */
package io.talvenix.autoclick.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.talvenix.autoclick.R;
import io.talvenix.autoclick.ui.settings.PrivacySettingsViewModel;

public abstract class PrivacySettingsActivityBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final AppCompatImageView ivPersonalAds;

  @NonNull
  public final TitleBarBinding titleBar;

  @NonNull
  public final AppCompatTextView tvAdTip;

  @NonNull
  public final AppCompatTextView tvPerMgrTip;

  @NonNull
  public final AppCompatTextView tvPersonalAds;

  @Bindable
  protected PrivacySettingsViewModel mViewModel;

  /**
   * The subclass resolves the view references from the inflated hierarchy before calling this;
   * _localFieldCount sizes the table of observed fields the base class keeps.
   */
  public PrivacySettingsActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, AppCompatImageView ivPersonalAds, TitleBarBinding titleBar,
      AppCompatTextView tvAdTip, AppCompatTextView tvPerMgrTip, AppCompatTextView tvPersonalAds) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.ivPersonalAds = ivPersonalAds;
    this.titleBar = titleBar;
    this.tvAdTip = tvAdTip;
    this.tvPerMgrTip = tvPerMgrTip;
    this.tvPersonalAds = tvPersonalAds;
  }

  /**
   * The subclass also marks the binding dirty and requests a rebind here, so assigning mViewModel
   * directly would leave the views stale.
   */
  public abstract void setViewModel(@Nullable PrivacySettingsViewModel viewModel);

  @Nullable
  public PrivacySettingsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static PrivacySettingsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PrivacySettingsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false means no parent layout params are applied, and the
    // caller must add the returned root view itself.
    return ViewDataBinding.<PrivacySettingsActivityBinding>inflateInternal(inflater, R.layout.privacy_settings_activity, null, false, component);
  }

  @NonNull
  public static PrivacySettingsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PrivacySettingsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated hierarchy is added to root; the returned binding still
    // wraps the layout's own root view.
    return ViewDataBinding.<PrivacySettingsActivityBinding>inflateInternal(inflater, R.layout.privacy_settings_activity, root, attachToRoot, component);
  }

  /**
   * Wraps a view already inflated from privacy_settings_activity instead of inflating a new one.
   */
  public static PrivacySettingsActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PrivacySettingsActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (PrivacySettingsActivityBinding)bind(component, view, R.layout.privacy_settings_activity);
  }
}
