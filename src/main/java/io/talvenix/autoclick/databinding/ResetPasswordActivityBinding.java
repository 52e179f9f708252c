/*
 * Typed access to the reset-password screen: phone, SMS code and new password fields, the send-code
 * and submit buttons, bound to a ResetPasswordViewModel.
 */
package io.talvenix.autoclick.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.wandersnail.widget.textview.RoundTextView;

import io.talvenix.autoclick.R;
import io.talvenix.autoclick.ui.login.ResetPasswordViewModel;

/**
 * Abstract holder of the reset_password_activity views and the ResetPasswordViewModel variable;
 * ResetPasswordActivityBindingImpl fills the fields and does the binding, and the static methods
 * inflate or bind the layout.
 */
public abstract class ResetPasswordActivityBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText etCode;

  @NonNull
  public final AppCompatEditText etPassword;

  @NonNull
  public final AppCompatEditText etPhone;

  @NonNull
  public final AppCompatImageView ivBack;

  /**
   * Its label follows the view model's sendText one way; typing cannot change it, since it has no
   * text watcher.
   */
  @NonNull
  public final AppCompatTextView tvSend;

  @NonNull
  public final RoundTextView tvSubmit;

  @NonNull
  public final AppCompatTextView tvTitle;

  @Bindable
  protected ResetPasswordViewModel mViewModel;

  /**
   * _localFieldCount is the number of observed LiveData slots, 4 in
   * ResetPasswordActivityBindingImpl; the views arrive already found and cast.
   */
  public ResetPasswordActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText etCode, AppCompatEditText etPassword, AppCompatEditText etPhone,
      AppCompatImageView ivBack, AppCompatTextView tvSend, RoundTextView tvSubmit,
      AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etCode = etCode;
    this.etPassword = etPassword;
    this.etPhone = etPhone;
    this.ivBack = ivBack;
    this.tvSend = tvSend;
    this.tvSubmit = tvSubmit;
    this.tvTitle = tvTitle;
  }

  public abstract void setViewModel(@Nullable ResetPasswordViewModel viewModel);

  @Nullable
  public ResetPasswordViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates with the default DataBindingComponent, detached from any parent.
   */
  @NonNull
  public static ResetPasswordActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With a null parent and attachToRoot false, the caller adds the returned root itself; component
   * is passed on for binding adapters.
   */
  @Deprecated
  @NonNull
  public static ResetPasswordActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ResetPasswordActivityBinding>inflateInternal(inflater, R.layout.reset_password_activity, null, false, component);
  }

  /**
   * With attachToRoot true the inflated root is added to root immediately.
   */
  @NonNull
  public static ResetPasswordActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ResetPasswordActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ResetPasswordActivityBinding>inflateInternal(inflater, R.layout.reset_password_activity, root, attachToRoot, component);
  }

  /**
   * Wraps a view already inflated from reset_password_activity, using the default component.
   */
  public static ResetPasswordActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ResetPasswordActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (ResetPasswordActivityBinding)bind(component, view, R.layout.reset_password_activity);
  }
}
