/*
 * Typed access to the missing-permission dialog: one switch image per permission, the Huawei
 * start-up settings link, and the scroll view and content column the dialog sizes on show.
 */
package io.talvenix.autoclick.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.talvenix.autoclick.R;

/**
 * LeakPermissionDialogBindingImpl fills these fields; none of them is bound to data, so callers
 * set each view's state themselves.
 */
public abstract class LeakPermissionDialogBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivAccessibility;

  @NonNull
  public final AppCompatImageView ivAlertWindow;

  @NonNull
  public final AppCompatImageView ivBat;

  @NonNull
  public final AppCompatImageView ivNotification;

  /**
   * The content column inside the scroll view. The dialog's root LinearLayout is a separate view
   * that the Impl keeps privately.
   */
  @NonNull
  public final LinearLayout layoutRoot;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final AppCompatTextView tvGoSettings;

  /**
   * The Impl passes 0 observed fields. The seven views arrive in field-name order, ivAccessibility
   * first and tvGoSettings last.
   */
  public LeakPermissionDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivAccessibility, AppCompatImageView ivAlertWindow,
      AppCompatImageView ivBat, AppCompatImageView ivNotification, LinearLayout layoutRoot,
      ScrollView scrollView, AppCompatTextView tvGoSettings) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAccessibility = ivAccessibility;
    this.ivAlertWindow = ivAlertWindow;
    this.ivBat = ivBat;
    this.ivNotification = ivNotification;
    this.layoutRoot = layoutRoot;
    this.scrollView = scrollView;
    this.tvGoSettings = tvGoSettings;
  }

  @NonNull
  public static LeakPermissionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component, which is null unless the app set one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LeakPermissionDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attach, so the dialog's root gets no layout params from a container until
    // it is placed.
    return ViewDataBinding.<LeakPermissionDialogBinding>inflateInternal(inflater, R.layout.leak_permission_dialog, null, false, component);
  }

  @NonNull
  public static LeakPermissionDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards to the overload below with the default component; a non-null root sizes the layout
    // params for that parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LeakPermissionDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root, and the binding still wraps the
    // dialog layout's own root.
    return ViewDataBinding.<LeakPermissionDialogBinding>inflateInternal(inflater, R.layout.leak_permission_dialog, root, attachToRoot, component);
  }

  public static LeakPermissionDialogBinding bind(@NonNull View view) {
    // The view must be the root of leak_permission_dialog.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LeakPermissionDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the binding is looked up by this layout id.
    return (LeakPermissionDialogBinding)bind(component, view, R.layout.leak_permission_dialog);
  }
}
