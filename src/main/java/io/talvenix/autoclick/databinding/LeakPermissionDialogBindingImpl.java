/*
 * Concrete binding of the missing-permission dialog; every view is found by id and nothing is
 * bound to data.
 */
package io.talvenix.autoclick.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.talvenix.autoclick.R;

public class LeakPermissionDialogBindingImpl extends LeakPermissionDialogBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  /**
   * Slots 1 to 7 follow layout order, from scrollView to tvGoSettings; slot 0 is the root, so the
   * array has 8 slots.
   */
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.scrollView, 1);
    sViewsWithIds.put(R.id.layoutRoot, 2);
    sViewsWithIds.put(R.id.ivAlertWindow, 3);
    sViewsWithIds.put(R.id.ivAccessibility, 4);
    sViewsWithIds.put(R.id.ivNotification, 5);
    sViewsWithIds.put(R.id.ivBat, 6);
    sViewsWithIds.put(R.id.tvGoSettings, 7);
  }
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public LeakPermissionDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills the 8 slots in one tree walk, before the super constructor needs the
    // views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private LeakPermissionDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Reordered to field-name order: ivAccessibility (slot 4) first, ivAlertWindow (slot 3)
    // second, scrollView (slot 1) sixth, tvGoSettings (slot 7) last. A new view needs a slot in
    // the id map and an argument here in matching order.
    super(bindingComponent, root, 0
      , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
      , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
      , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
      , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
      , (android.widget.LinearLayout) bindings[2]
      , (android.widget.ScrollView) bindings[1]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
      );
    // The root is a LinearLayout of its own, distinct from layoutRoot in slot 2.
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Frees the plain tag that held the layout marker; setRootTag then ties this binding to the
    // root.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Leaves one dirty flag and asks for a rebind, so executeBindings runs once.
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
    // No variables exist, so nothing is stored and every id counts as set.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed, so every notice returns false.
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  public void executeBindings() {
    // Clearing the flag is all the work there is; hasPendingBindings then returns false.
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
