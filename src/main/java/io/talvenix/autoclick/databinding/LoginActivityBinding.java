/*
 * Typed access to the login screen: the app name, the WeChat button, the entry to the other
 * login types, and the agreement check box with its text.
 */
package io.talvenix.autoclick.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.talvenix.autoclick.R;

/**
 * LoginActivityBindingImpl fills these fields; no view is bound to data, so the screen sets texts
 * and listeners itself.
 */
public abstract class LoginActivityBinding extends ViewDataBinding {
  /**
   * A text view that serves as the WeChat button, not a Button.
   */
  @NonNull
  public final AppCompatTextView btnWXLogin;

  /**
   * An AppCompatCheckBox; its checked state is read straight from the view, since nothing is
   * bound.
   */
  @NonNull
  public final AppCompatCheckBox chkAgree;

  @NonNull
  public final AppCompatTextView tvAgreeText;

  @NonNull
  public final AppCompatTextView tvAppName;

  @NonNull
  public final AppCompatTextView tvSelectOtherType;

  /**
   * The Impl passes 0 observed fields. The five views arrive in field-name order, btnWXLogin first
   * and tvSelectOtherType last.
   */
  public LoginActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView btnWXLogin, AppCompatCheckBox chkAgree, AppCompatTextView tvAgreeText,
      AppCompatTextView tvAppName, AppCompatTextView tvSelectOtherType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnWXLogin = btnWXLogin;
    this.chkAgree = chkAgree;
    this.tvAgreeText = tvAgreeText;
    this.tvAppName = tvAppName;
    this.tvSelectOtherType = tvSelectOtherType;
  }

  @NonNull
  public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component, which is null unless the app set one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attach, so the root gets no layout params from a container.
    return ViewDataBinding.<LoginActivityBinding>inflateInternal(inflater, R.layout.login_activity, null, false, component);
  }

  @NonNull
  public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards with the default component; a non-null root sizes the layout params for that
    // parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the view is added to root, and the binding still wraps the layout's
    // own root.
    return ViewDataBinding.<LoginActivityBinding>inflateInternal(inflater, R.layout.login_activity, root, attachToRoot, component);
  }

  public static LoginActivityBinding bind(@NonNull View view) {
    // The view must be the root of login_activity.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoginActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the binding is looked up by the login_activity layout id.
    return (LoginActivityBinding)bind(component, view, R.layout.login_activity);
  }
}
