/*
 * Typed access to the eleven item rows of the recording toolbar overlay (start, stop, the
 * gestures, Home, setting and close), each a LinearLayout found by its id.
 */
package io.talvenix.autoclick.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.talvenix.autoclick.R;

/**
 * FloatingRecordToolsViewBindingImpl fills these fields; callers get an instance through the
 * static inflate and bind methods, which look the binding up by the layout id
 * floating_record_tools_view.
 */
public abstract class FloatingRecordToolsViewBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout itemClick;

  @NonNull
  public final LinearLayout itemClose;

  @NonNull
  public final LinearLayout itemHome;

  @NonNull
  public final LinearLayout itemLongPress;

  @NonNull
  public final LinearLayout itemScrollDown;

  @NonNull
  public final LinearLayout itemScrollLeft;

  @NonNull
  public final LinearLayout itemScrollRight;

  @NonNull
  public final LinearLayout itemScrollUp;

  @NonNull
  public final LinearLayout itemSetting;

  @NonNull
  public final LinearLayout itemStart;

  @NonNull
  public final LinearLayout itemStop;

  /**
   * _localFieldCount is the number of observed fields, and the Impl passes 0. The eleven views
   * arrive in field-name order, itemClick first and itemStop last, not in layout order.
   */
  public FloatingRecordToolsViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout itemClick, LinearLayout itemClose, LinearLayout itemHome,
      LinearLayout itemLongPress, LinearLayout itemScrollDown, LinearLayout itemScrollLeft,
      LinearLayout itemScrollRight, LinearLayout itemScrollUp, LinearLayout itemSetting,
      LinearLayout itemStart, LinearLayout itemStop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemClick = itemClick;
    this.itemClose = itemClose;
    this.itemHome = itemHome;
    this.itemLongPress = itemLongPress;
    this.itemScrollDown = itemScrollDown;
    this.itemScrollLeft = itemScrollLeft;
    this.itemScrollRight = itemScrollRight;
    this.itemScrollUp = itemScrollUp;
    this.itemSetting = itemSetting;
    this.itemStart = itemStart;
    this.itemStop = itemStop;
  }

  @NonNull
  public static FloatingRecordToolsViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses DataBindingUtil's default component, which is null unless the app has set one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FloatingRecordToolsViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root gets no layout params from a
    // container; whoever adds the view must give it its own.
    return ViewDataBinding.<FloatingRecordToolsViewBinding>inflateInternal(inflater, R.layout.floating_record_tools_view, null, false, component);
  }

  @NonNull
  public static FloatingRecordToolsViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With a parent, the root's layout params are built for that parent. With attachToRoot true
    // the view is also added to it, and the returned binding still wraps the inflated layout root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FloatingRecordToolsViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Passes the component through unchanged; the non-deprecated overloads differ only by using
    // the default component.
    return ViewDataBinding.<FloatingRecordToolsViewBinding>inflateInternal(inflater, R.layout.floating_record_tools_view, root, attachToRoot, component);
  }

  public static FloatingRecordToolsViewBinding bind(@NonNull View view) {
    // Binds a view that is already inflated; it must be the root view of
    // floating_record_tools_view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FloatingRecordToolsViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the binding is looked up for this layout id.
    return (FloatingRecordToolsViewBinding)bind(component, view, R.layout.floating_record_tools_view);
  }
}
