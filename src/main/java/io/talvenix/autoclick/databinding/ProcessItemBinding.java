/*
 * Binds a process_item row to a Process entity, given as item, and an Integer position; the delete
 * image is a public field. Callers obtain it through the static inflate and bind methods, which
 * pass R.layout.process_item to the data binding runtime. They then set the variables through the
 * abstract setters, which the subclass implements together with rebinding. The getters return the
 * last value set, or null before any set.
 */
package io.talvenix.autoclick.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.talvenix.autoclick.R;

public abstract class ProcessItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivDelete;

  /**
   * Protected so the subclass setter can assign it before scheduling a rebind.
   */
  @Bindable
  protected io.talvenix.autoclick.db.entity.Process mItem;

  /**
   * A boxed Integer, so an unset position reads as null.
   */
  @Bindable
  protected Integer mPosition;

  /**
   * The subclass resolves ivDelete from the inflated row and passes the number of observed fields.
   */
  public ProcessItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivDelete) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDelete = ivDelete;
  }

  public abstract void setItem(@Nullable io.talvenix.autoclick.db.entity.Process item);

  @Nullable
  public io.talvenix.autoclick.db.entity.Process getItem() {
    return mItem;
  }

  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  @NonNull
  public static ProcessItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ProcessItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with no attach; inside a list the three-argument form with the parent is the one
    // that applies parent layout params.
    return ViewDataBinding.<ProcessItemBinding>inflateInternal(inflater, R.layout.process_item, null, false, component);
  }

  @NonNull
  public static ProcessItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ProcessItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ProcessItemBinding>inflateInternal(inflater, R.layout.process_item, root, attachToRoot, component);
  }

  /**
   * Wraps a row view already inflated from process_item.
   */
  public static ProcessItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProcessItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (ProcessItemBinding)bind(component, view, R.layout.process_item);
  }
}
