/*
 * Typed access to the tutorial screen, which holds only its included title bar.
 */
package io.talvenix.autoclick.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.talvenix.autoclick.R;

/**
 * The title bar is a nested binding, so its own views are reached through titleView and not
 * through fields here.
 */
public abstract class HelpActivityBinding extends ViewDataBinding {
  @NonNull
  public final TitleBarBinding titleView;

  /**
   * _localFieldCount counts observed fields; the Impl passes 1, the slot for titleView.
   */
  public HelpActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TitleBarBinding titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
  }

  @NonNull
  public static HelpActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component, which is null unless one was set in DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HelpActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attach, so the root gets no layout params from a container.
    return ViewDataBinding.<HelpActivityBinding>inflateInternal(inflater, R.layout.help_activity, null, false, component);
  }

  @NonNull
  public static HelpActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passing a parent gives the root params for it, and attachToRoot true also adds the view to
    // that parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HelpActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HelpActivityBinding>inflateInternal(inflater, R.layout.help_activity, root, attachToRoot, component);
  }

  public static HelpActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HelpActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of help_activity; the cast holds because the binding is looked up
    // by that layout id.
    return (HelpActivityBinding)bind(component, view, R.layout.help_activity);
  }
}
