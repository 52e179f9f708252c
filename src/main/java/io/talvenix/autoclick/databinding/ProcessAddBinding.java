/*
 * Entry point for the process_add layout, which has no variables and exposes no views as fields,
 * so the binding holds only its root. The static inflate and bind overloads pass
 * R.layout.process_add to ViewDataBinding.inflateInternal or bind, and the runtime builds the
 * concrete subclass. The forms without a component argument use DataBindingUtil's default
 * component.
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

public abstract class ProcessAddBinding extends ViewDataBinding {
  /**
   * The subclass passes 0 here, since this layout observes nothing.
   */
  public ProcessAddBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ProcessAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ProcessAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and no attach: the caller adds the returned root view where it is needed.
    return ViewDataBinding.<ProcessAddBinding>inflateInternal(inflater, R.layout.process_add, null, false, component);
  }

  @NonNull
  public static ProcessAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ProcessAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the layout is added to root during inflation.
    return ViewDataBinding.<ProcessAddBinding>inflateInternal(inflater, R.layout.process_add, root, attachToRoot, component);
  }

  /**
   * Wraps a view already inflated from process_add rather than inflating another.
   */
  public static ProcessAddBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProcessAddBinding bind(@NonNull View view, @Nullable Object component) {
    return (ProcessAddBinding)bind(component, view, R.layout.process_add);
  }
}
