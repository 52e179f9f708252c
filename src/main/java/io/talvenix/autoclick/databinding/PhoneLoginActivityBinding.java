/*
 * Declares the typed view fields and the factory methods for the phone login layout, and leaves
 * binding a PhoneLoginViewModel to a subclass. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with the phone_login_activity layout, while bind wraps a view
 * that is already inflated. The overloads that take no component use DataBindingUtil's default
 * component.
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
import androidx.databinding.ViewDataBinding;

import cn.wandersnail.widget.textview.RoundTextView;

import io.talvenix.autoclick.R;
import io.talvenix.autoclick.ui.login.PhoneLoginViewModel;

/** 手机号登录 */
public abstract class PhoneLoginActivityBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText etPassword;

  @NonNull
  public final AppCompatEditText etPhone;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final RoundTextView passwordBg;

  @NonNull
  public final RoundTextView phoneBg;

  @NonNull
  public final RoundTextView tvLogin;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Holds the model given to the subclass's setViewModel; getViewModel returns it as is, so it
   * stays null until one is set.
   */
  @Bindable
  protected PhoneLoginViewModel mViewModel;

  public PhoneLoginActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText etPassword, AppCompatEditText etPhone, AppCompatImageView ivBack,
      RoundTextView passwordBg, RoundTextView phoneBg, RoundTextView tvLogin,
      AppCompatTextView tvTitle) {
    // _localFieldCount is the number of observed LiveData slots the subclass uses.
    super(_bindingComponent, _root, _localFieldCount);
    this.etPassword = etPassword;
    this.etPhone = etPhone;
    this.ivBack = ivBack;
    this.passwordBg = passwordBg;
    this.phoneBg = phoneBg;
    this.tvLogin = tvLogin;
    this.tvTitle = tvTitle;
  }

  /**
   * Implementations must store the model in mViewModel and schedule a rebind; null is accepted.
   */
  public abstract void setViewModel(@Nullable PhoneLoginViewModel viewModel);

  @Nullable
  public PhoneLoginViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static PhoneLoginActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PhoneLoginActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PhoneLoginActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the root only supplies layout parameters and the caller adds the
    // view itself.
    return ViewDataBinding.<PhoneLoginActivityBinding>inflateInternal(inflater, R.layout.phone_login_activity, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static PhoneLoginActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PhoneLoginActivityBinding>inflateInternal(inflater, R.layout.phone_login_activity, null, false, component);
  }

  public static PhoneLoginActivityBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PhoneLoginActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from phone_login_activity.
    return (PhoneLoginActivityBinding)bind(component, view, R.layout.phone_login_activity);
  }
}
