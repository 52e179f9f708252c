/*
 * Concrete binding of the recording toolbar: the item rows are found by id and the layout has no
 * variables, so executeBindings only clears the dirty flag.
 */
package io.talvenix.autoclick.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.talvenix.autoclick.R;

public class FloatingRecordToolsViewBindingImpl extends FloatingRecordToolsViewBinding {

  /**
   * Null because this layout includes no other layouts.
   */
  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  /**
   * Slots 1 to 11 hold the eleven items in layout order, from itemStart to itemClose; slot 0 is
   * the root, so the array needs 12 slots.
   */
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.itemStart, 1);
    sViewsWithIds.put(R.id.itemStop, 2);
    sViewsWithIds.put(R.id.itemClick, 3);
    sViewsWithIds.put(R.id.itemLongPress, 4);
    sViewsWithIds.put(R.id.itemScrollUp, 5);
    sViewsWithIds.put(R.id.itemScrollDown, 6);
    sViewsWithIds.put(R.id.itemScrollLeft, 7);
    sViewsWithIds.put(R.id.itemScrollRight, 8);
    sViewsWithIds.put(R.id.itemHome, 9);
    sViewsWithIds.put(R.id.itemSetting, 10);
    sViewsWithIds.put(R.id.itemClose, 11);
  }
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public FloatingRecordToolsViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills all 12 slots in one tree walk, so every field can be set in the super
    // constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  private FloatingRecordToolsViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Reordered into field-name order: itemClick (slot 3) comes first, itemClose (slot 11) second,
    // and itemStop (slot 2) last. A new item needs an entry in the id map above and an argument
    // here in matching order.
    super(bindingComponent, root, 0
      , (android.widget.LinearLayout) bindings[3]
      , (android.widget.LinearLayout) bindings[11]
      , (android.widget.LinearLayout) bindings[9]
      , (android.widget.LinearLayout) bindings[4]
      , (android.widget.LinearLayout) bindings[6]
      , (android.widget.LinearLayout) bindings[7]
      , (android.widget.LinearLayout) bindings[8]
      , (android.widget.LinearLayout) bindings[5]
      , (android.widget.LinearLayout) bindings[10]
      , (android.widget.LinearLayout) bindings[1]
      , (android.widget.LinearLayout) bindings[2]
      );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Frees the root's plain tag that held the layout marker; setRootTag then ties this binding to
    // the root.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Sets the single dirty flag and asks for a rebind, so the first executeBindings runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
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
    // No variables exist, so any id is accepted and nothing is stored.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observed fields exist, so every notice returns false.
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  public void executeBindings() {
    // Only the flag is cleared, since no view property depends on data.
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
