/*
 * Builds the concrete feedback binding. It maps the inflated view tree into an array, hands those
 * views to the abstract parent, and tracks pending work in a dirty-flag bitmask. The only observed
 * child is the included title bar binding, so invalidation, pending checks, the lifecycle owner
 * and execution all forward to it. The layout has no variables, so executeBindings only clears the
 * flags and rebinds the title bar. The constructor registers the title bar as a contained binding
 * and then calls invalidateAll, so a new instance starts with a rebind requested.
 */
package io.talvenix.autoclick.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.talvenix.autoclick.R;

public class FeedbackActivityBindingImpl extends FeedbackActivityBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // 5 is the size of the bindings array. Slot 0 is the root ConstraintLayout, slot 1 the
    // included title bar, and slots 2 to 4 the views listed in sViewsWithIds below. setIncludes on
    // index 0 records that the title_bar include sits directly under the root and fills slot 1.
    sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
    sIncludes.setIncludes(0, 
        new String[] {"title_bar"},
        new int[] {1},
        new int[] {R.layout.title_bar});
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.etContent, 2);
    sViewsWithIds.put(R.id.etContact, 3);
    sViewsWithIds.put(R.id.tvSubmit, 4);
  }
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public FeedbackActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private FeedbackActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The literal 1 is the local field count for the one observed child, titleBar, at local field
    // id 0. bindings[3] is etContact and bindings[2] is etContent, matching the indices mapped in
    // the static block.
    super(bindingComponent, root, 1
      , (androidx.appcompat.widget.AppCompatEditText) bindings[3]
      , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
      , (TitleBarBinding) bindings[1]
      , (cn.wandersnail.widget.textview.RoundTextView) bindings[4]
      );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // The root's tag is cleared after mapping, and setRootTag then tags the root with this binding
    // so that bind() can find it again.
    this.mboundView0.setTag(null);
    setContainedBinding(this.titleBar);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2L is flag 1 in the mapping below, which marks the whole binding dirty rather than
        // only the title bar change bit.
        mDirtyFlags = 0x2L;
    }
    titleBar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // The binding still counts as pending when its own flags are clear but the nested title bar
    // has unapplied changes.
    if (titleBar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    titleBar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return onChangeTitleBar((TitleBarBinding) object, fieldId);
    }
    return false;
  }
  /**
   * Field id 0 means every field of the title bar changed, so flag 0 is set and true tells the
   * base class to schedule a rebind. Any other field id is ignored and returns false.
   */
  private boolean onChangeTitleBar(TitleBarBinding TitleBar, int fieldId) {
      // 0 is the "all fields" id
      if (fieldId == 0) {
        synchronized(this) {
                mDirtyFlags |= 0x1L;
        }
        return true;
      }
      return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        // The flags are cleared under the lock before the work runs, so a change that arrives
        // during execution sets them again and is not lost.
        mDirtyFlags = 0;
    }
    executeBindingsOn(titleBar);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): titleBar
      flag 1 (0x2L): null
    flag mapping end*/
}
