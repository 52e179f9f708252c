/*
 * Fills a vip_goods_item row from an AppGoods through a dirty-flag cycle. setGoods and
 * invalidateAll set bits in mDirtyFlags under the object's lock and ask the base class to rebind.
 * executeBindings then takes and clears those bits, reads the name, checked state and current
 * price from the item, and writes the texts, text colours and visibility of two RoundTextViews.
 * The checked flag drives every colour and visibility choice, so one boolean switches the row
 * between its two looks.
 */
package io.talvenix.autoclick.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import io.talvenix.autoclick.R;

public class VipGoodsItemBindingImpl extends VipGoodsItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // layoutNow and tvSymbol carry ids but no bound values, so they are found by id and put in
        // slots 6 and 7 of the view array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layoutNow, 6);
        sViewsWithIds.put(R.id.tvSymbol, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final cn.wandersnail.widget.textview.RoundTextView mboundView1;
    @NonNull
    private final cn.wandersnail.widget.textview.RoundTextView mboundView2;

    public VipGoodsItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an 8-slot array: slot 0 is the root, slots 1 to 5 are views with bound
        // values, and slots 6 and 7 come from the id table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private VipGoodsItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (cn.wandersnail.widget.textview.RoundTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (cn.wandersnail.widget.textview.RoundTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.tvDescription.setTag(null);
        this.tvName.setTag(null);
        this.tvPrice.setTag(null);
        setRootTag(root);
        // Runs last so that the first bind pass is requested only after every field has been
        // assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full refresh. The bind checks test the mask 0x3, so either this
                // bit or the goods bit 0x1 triggers the update.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3 is the generated id of the "goods" variable
        if (3 == variableId) {
            // A value that is not an AppGoods throws ClassCastException. Any other id returns
            // false, telling the caller the variable is not in this layout.
            setGoods((galbedex.lib.entity.AppGoods) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGoods(@Nullable galbedex.lib.entity.AppGoods Goods) {
        // The field is set before the flag, so a pass triggered by requestRebind reads the new
        // item.
        this.mGoods = Goods;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a setGoods that arrives during this pass sets
        // fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int goodsCheckedTvDescriptionTextColor = 0;
        int goodsCheckedTvNameTextColor = 0;
        int goodsCheckedViewVISIBLEViewGONE = 0;
        java.lang.String goodsName = null;
        galbedex.lib.entity.AppGoods goods = mGoods;
        java.lang.String goodsNowPrice = null;
        int goodsCheckedViewGONEViewVISIBLE = 0;
        boolean goodsChecked = false;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null item leaves name and price null and checked false, so the row shows the
                // unchecked look.
                if (goods != null) {
                    // read goods.name
                    goodsName = goods.getName();
                    // read goods.checked
                    goodsChecked = goods.getChecked();
                    // read goods.nowPrice
                    goodsNowPrice = goods.getNowPrice();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(goodsChecked) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
            }


                // read goods.checked ? @color/goodsCheckedOtherText : @color/goodsNormalOtherText
                goodsCheckedTvDescriptionTextColor = ((goodsChecked) ? (getColorFromResource(tvDescription, R.color.goodsCheckedOtherText)) : (getColorFromResource(tvDescription, R.color.goodsNormalOtherText)));
                // read goods.checked ? @color/goodsCheckedOtherText : @color/goodsNormalOtherText
                goodsCheckedTvNameTextColor = ((goodsChecked) ? (getColorFromResource(tvName, R.color.goodsCheckedOtherText)) : (getColorFromResource(tvName, R.color.goodsNormalOtherText)));
                // read goods.checked ? View.VISIBLE : View.GONE
                goodsCheckedViewVISIBLEViewGONE = ((goodsChecked) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read goods.checked ? View.GONE : View.VISIBLE
                goodsCheckedViewGONEViewVISIBLE = ((goodsChecked) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Example: a checked item sets mboundView1 VISIBLE, mboundView2 GONE, and both name and
        // description to goodsCheckedOtherText. An unchecked item does the reverse, using
        // goodsNormalOtherText.
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView1.setVisibility(goodsCheckedViewVISIBLEViewGONE);
            this.mboundView2.setVisibility(goodsCheckedViewGONEViewVISIBLE);
            this.tvDescription.setTextColor(goodsCheckedTvDescriptionTextColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, goodsName);
            this.tvName.setTextColor(goodsCheckedTvNameTextColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrice, goodsNowPrice);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
