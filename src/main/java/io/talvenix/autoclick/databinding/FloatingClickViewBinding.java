/*
 * Typed binding for the floating_click_view layout, which exposes no child views, only its root.
 * The overloads without a component use DataBindingUtil's default component and delegate to the
 * deprecated forms, which hand R.layout.floating_click_view to ViewDataBinding. bind wraps a view
 * that is already inflated in the same way.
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

public abstract class FloatingClickViewBinding extends ViewDataBinding {
  /**
   * Only the base arguments are forwarded, because the layout has no child view fields to store.
   */
  public FloatingClickViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FloatingClickViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FloatingClickViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root comes back detached and the caller must
    // add it to a window or container.
    return ViewDataBinding.<FloatingClickViewBinding>inflateInternal(inflater, R.layout.floating_click_view, null, false, component);
  }

  @NonNull
  public static FloatingClickViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FloatingClickViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FloatingClickViewBinding>inflateInternal(inflater, R.layout.floating_click_view, root, attachToRoot, component);
  }

  public static FloatingClickViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FloatingClickViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which concrete binding the lookup builds, and the cast assumes the
    // view came from this layout.
    return (FloatingClickViewBinding)bind(component, view, R.layout.floating_click_view);
  }
}
