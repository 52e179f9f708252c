/*
 * Describes the binding for one vip_goods_item row: typed fields for its layout and text views
 * plus one bindable AppGoods. Callers inflate or bind it through the static methods, then hand it
 * an item with setGoods. VipGoodsItemBindingImpl implements that setter: it stores the item in
 * mGoods and schedules a rebind that fills name, price, colours and visibility from it. getGoods
 * only reads back what was last set.
 */
package io.talvenix.autoclick.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.talvenix.autoclick.R;

import galbedex.lib.entity.AppGoods;

public abstract class VipGoodsItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout layoutNow;

  @NonNull
  public final AppCompatTextView tvDescription;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvPrice;

  @NonNull
  public final AppCompatTextView tvSymbol;

  /**
   * Stays null until setGoods is called. The implementation reads it only in executeBindings,
   * where null produces the unchecked look with no texts.
   */
  @Bindable
  protected AppGoods mGoods;

  public VipGoodsItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout layoutNow, AppCompatTextView tvDescription, AppCompatTextView tvName,
      AppCompatTextView tvPrice, AppCompatTextView tvSymbol) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutNow = layoutNow;
    this.tvDescription = tvDescription;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.tvSymbol = tvSymbol;
  }

  /**
   * In the implementation, any call marks the binding dirty and requests a rebind, even with the
   * same item or null.
   */
  public abstract void setGoods(@Nullable AppGoods goods);

  @Nullable
  public AppGoods getGoods() {
    return mGoods;
  }

  @NonNull
  public static VipGoodsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VipGoodsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the row is neither attached nor given a parent's layout parameters.
    // Pass a root with attachToRoot false to get those without attaching.
    return ViewDataBinding.<VipGoodsItemBinding>inflateInternal(inflater, R.layout.vip_goods_item, null, false, component);
  }

  @NonNull
  public static VipGoodsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VipGoodsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<VipGoodsItemBinding>inflateInternal(inflater, R.layout.vip_goods_item, root, attachToRoot, component);
  }

  public static VipGoodsItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VipGoodsItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (VipGoodsItemBinding)bind(component, view, R.layout.vip_goods_item);
  }
}
