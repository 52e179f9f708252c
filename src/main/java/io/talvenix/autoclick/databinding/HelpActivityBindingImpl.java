/*
 * Concrete binding of the tutorial screen. Its only bound child is the included title bar, so
 * invalidation, pending checks, the lifecycle owner and execution are forwarded to it.
 */
package io.talvenix.autoclick.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.talvenix.autoclick.R;

public class HelpActivityBindingImpl extends HelpActivityBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Two slots: the root in slot 0 and the included title bar's binding in slot 1.
    sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(2);
    // States that the view in slot 0 includes the title_bar layout and that its binding goes in
    // slot 1, so mapBindings builds a TitleBarBinding there instead of storing a plain view.
    sIncludes.setIncludes(0, 
        new String[] {"title_bar"},
        new int[] {1},
        new int[] {R.layout.title_bar});
    // Null because no view is found by id; the include is the only bound child.
    sViewsWithIds = null;
  }
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public HelpActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private HelpActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One observed field, local field 0, for the title bar binding.
    super(bindingComponent, root, 1
      , (TitleBarBinding) bindings[1]
      );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Registers titleView as local field 0, so its change notices reach onFieldChange and mark
    // this binding dirty.
    setContainedBinding(this.titleView);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is flag 1, which stands for the whole binding; flag 0 is kept for a title bar
        // change.
        mDirtyFlags = 0x2L;
    }
    // Invalidates the nested binding too, so the title bar rebinds together with this one.
    titleView.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in the title bar counts as pending here, even when this binding's own flags are
    // clear.
    if (titleView.hasPendingBindings()) {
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
    // Passes the same owner on, so the nested binding observes with the same lifecycle as this
    // one.
    titleView.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        // Local field 0 is titleView, as registered in the constructor.
        case 0 :
            return onChangeTitleView((TitleBarBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeTitleView(TitleBarBinding TitleView, int fieldId) {
      // Only a notice with field id 0 sets flag 0x1; any other field id returns false and leaves
      // the flags unchanged.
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
        mDirtyFlags = 0;
    }
    // Flags are cleared before the title bar runs its pending bindings, so a change that arrives
    // during that pass sets a flag again and is not lost.
    executeBindingsOn(titleView);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): titleView
      flag 1 (0x2L): null
    flag mapping end*/
}
