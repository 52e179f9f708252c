/*
 * Typed access to the main screen: help and settings entries, the VIP line, the missing-permission
 * row (shown while the view model's leakPermission holds true) and the list of processes.
 */
package io.talvenix.autoclick.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import io.talvenix.autoclick.R;
import io.talvenix.autoclick.ui.main.MainViewModel;

/**
 * Abstract holder of the main screen's views and its MainViewModel; MainActivityBindingImpl fills
 * the fields and implements setViewModel, and the static methods below inflate or bind the
 * main_activity layout.
 */
public abstract class MainActivityBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivHelp;

  @NonNull
  public final AppCompatImageView ivSettings;

  /**
   * The only view MainActivityBindingImpl drives, and only its visibility, switching between
   * VISIBLE and GONE.
   */
  @NonNull
  public final LinearLayout layoutLeakPermission;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView tvGoOpen;

  @NonNull
  public final AppCompatTextView tvTip;

  @NonNull
  public final AppCompatTextView tvVipExpire;

  @Bindable
  protected MainViewModel mViewModel;

  /**
   * _localFieldCount is the number of LiveData slots the subclass observes, 1 in
   * MainActivityBindingImpl; the views arrive already found and cast.
   */
  public MainActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivHelp, AppCompatImageView ivSettings, LinearLayout layoutLeakPermission,
      RecyclerView recyclerView, AppCompatTextView tvGoOpen, AppCompatTextView tvTip,
      AppCompatTextView tvVipExpire) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHelp = ivHelp;
    this.ivSettings = ivSettings;
    this.layoutLeakPermission = layoutLeakPermission;
    this.recyclerView = recyclerView;
    this.tvGoOpen = tvGoOpen;
    this.tvTip = tvTip;
    this.tvVipExpire = tvVipExpire;
  }

  public abstract void setViewModel(@Nullable MainViewModel viewModel);

  @Nullable
  public MainViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default DataBindingComponent and produces a detached layout with no parent.
   */
  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With a null parent and attachToRoot false, the caller must add the returned root view itself;
   * component is handed on for binding adapters.
   */
  @Deprecated
  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<MainActivityBinding>inflateInternal(inflater, R.layout.main_activity, null, false, component);
  }

  /**
   * With attachToRoot true the inflated root is added to root at once.
   */
  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MainActivityBinding>inflateInternal(inflater, R.layout.main_activity, root, attachToRoot, component);
  }

  /**
   * Wraps a view already inflated from main_activity, using the default component.
   */
  public static MainActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (MainActivityBinding)bind(component, view, R.layout.main_activity);
  }
}
