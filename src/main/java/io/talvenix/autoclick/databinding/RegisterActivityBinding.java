/*
 * Typed access to the register screen: phone and password fields on their frames and the register
 * button; RegisterActivityBindingImpl binds them to a RegisterByPasswordViewModel.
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

import com.github.pelrivio.login.RegisterByPasswordViewModel;

import io.talvenix.autoclick.R;

/**
 * Abstract holder of the register_activity views and the RegisterByPasswordViewModel variable; a
 * subclass supplies setViewModel and the binding work, and the static methods inflate or bind the
 * layout.
 */
public abstract class RegisterActivityBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText etPassword;

  @NonNull
  public final AppCompatEditText etPhone;

  @NonNull
  public final AppCompatImageView ivLogo;

  /**
   * passwordBg and phoneBg are exposed as RoundTextView like tvRegister, so callers can style them
   * through the same widget type.
   */
  @NonNull
  public final RoundTextView passwordBg;

  @NonNull
  public final RoundTextView phoneBg;

  @NonNull
  public final RoundTextView tvRegister;

  @NonNull
  public final AppCompatTextView tvTitle;

  @Bindable
  protected RegisterByPasswordViewModel mViewModel;

  /**
   * _localFieldCount is the number of LiveData slots the subclass observes; the views arrive
   * already found and cast, in this parameter order.
   */
  public RegisterActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText etPassword, AppCompatEditText etPhone, AppCompatImageView ivLogo,
      RoundTextView passwordBg, RoundTextView phoneBg, RoundTextView tvRegister,
      AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etPassword = etPassword;
    this.etPhone = etPhone;
    this.ivLogo = ivLogo;
    this.passwordBg = passwordBg;
    this.phoneBg = phoneBg;
    this.tvRegister = tvRegister;
    this.tvTitle = tvTitle;
  }

  public abstract void setViewModel(@Nullable RegisterByPasswordViewModel viewModel);

  @Nullable
  public RegisterByPasswordViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates with the default DataBindingComponent, detached from any parent.
   */
  @NonNull
  public static RegisterActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With a null parent and attachToRoot false, the caller adds the returned root itself; component
   * is passed on for binding adapters.
   */
  @Deprecated
  @NonNull
  public static RegisterActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<RegisterActivityBinding>inflateInternal(inflater, R.layout.register_activity, null, false, component);
  }

  /**
   * With attachToRoot true the inflated root is added to root immediately.
   */
  @NonNull
  public static RegisterActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RegisterActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RegisterActivityBinding>inflateInternal(inflater, R.layout.register_activity, root, attachToRoot, component);
  }

  /**
   * Wraps a view already inflated from register_activity, using the default component.
   */
  public static RegisterActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RegisterActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (RegisterActivityBinding)bind(component, view, R.layout.register_activity);
  }
}
