/*
 * Typed access to the phone-and-password login screen: cancel, the two fields on their frames and
 * the login button, bound to a LoginByPasswordViewModel.
 */
package io.talvenix.autoclick.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.wandersnail.widget.textview.RoundTextView;

import com.github.pelrivio.login.LoginByPasswordViewModel;

import io.talvenix.autoclick.R;

/**
 * The concrete subclass fills the view fields and implements setViewModel; callers get an instance
 * through inflate or bind.
 */
public abstract class LoginPasswordActivityBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView btnCancel;

  @NonNull
  public final AppCompatEditText etPassword;

  @NonNull
  public final AppCompatEditText etPhone;

  /**
   * A rounded frame drawn behind the password field; phoneBg does the same for the phone field.
   */
  @NonNull
  public final RoundTextView passwordBg;

  @NonNull
  public final RoundTextView phoneBg;

  @NonNull
  public final RoundTextView tvLogin;

  @Bindable
  protected LoginByPasswordViewModel mViewModel;

  /**
   * The six views arrive in field-name order, btnCancel first and tvLogin last; _localFieldCount
   * is decided by the subclass.
   */
  public LoginPasswordActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView btnCancel, AppCompatEditText etPassword, AppCompatEditText etPhone,
      RoundTextView passwordBg, RoundTextView phoneBg, RoundTextView tvLogin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.etPassword = etPassword;
    this.etPhone = etPhone;
    this.passwordBg = passwordBg;
    this.phoneBg = phoneBg;
    this.tvLogin = tvLogin;
  }

  /**
   * Abstract, so each concrete binding must store the model in mViewModel and schedule a rebind;
   * null unbinds it.
   */
  public abstract void setViewModel(@Nullable LoginByPasswordViewModel viewModel);

  @Nullable
  public LoginByPasswordViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LoginPasswordActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component, which is null unless the app set one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LoginPasswordActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attach, so the root gets no layout params from a container.
    return ViewDataBinding.<LoginPasswordActivityBinding>inflateInternal(inflater, R.layout.login_password_activity, null, false, component);
  }

  @NonNull
  public static LoginPasswordActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards with the default component; a non-null root sizes the layout params for that
    // parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LoginPasswordActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the view is added to root, and the binding still wraps the layout's
    // own root.
    return ViewDataBinding.<LoginPasswordActivityBinding>inflateInternal(inflater, R.layout.login_password_activity, root, attachToRoot, component);
  }

  public static LoginPasswordActivityBinding bind(@NonNull View view) {
    // The view must be the root of login_password_activity, and the view model still has to be set
    // after binding.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoginPasswordActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the binding is looked up by the login_password_activity layout id.
    return (LoginPasswordActivityBinding)bind(component, view, R.layout.login_password_activity);
  }
}
