/*
 * Concrete binding of the main screen. The missing-permission row follows the view model's
 * leakPermission LiveData (VISIBLE for true, GONE for false or null); every other view is found
 * by id and left to MainActivity.
 */
package io.talvenix.autoclick.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.talvenix.autoclick.R;

/**
 * Binds a MainViewModel to main_activity; only layoutLeakPermission has a binding expression, with
 * its visibility following the leakPermission LiveData, while every other view is just found by
 * id.
 */
@SuppressWarnings("unchecked")
public class MainActivityBindingImpl extends MainActivityBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Index in the mapBindings array for each view found only by id; slot 0 is the root and slot 1
     * the permission row.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivHelp, 2);
        sViewsWithIds.put(R.id.ivSettings, 3);
        sViewsWithIds.put(R.id.tvVipExpire, 4);
        sViewsWithIds.put(R.id.tvTip, 5);
        sViewsWithIds.put(R.id.tvGoOpen, 6);
        sViewsWithIds.put(R.id.recyclerView, 7);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public MainActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an 8-slot array: the root, the bound row and six views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private MainActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed LiveData slot, slot 0, used for leakPermission.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        // The tags that mapBindings used to locate these two views are cleared after mapping.
        this.layoutLeakPermission.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies inside the 0x7 mask, so the first bind and every full bind recompute
                // the row's visibility.
                mDirtyFlags = 0x4L;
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
        // Only variable id 10, the one setViewModel notifies, is accepted; other ids return false
        // and change nothing.
        if (10 == variableId) {
            setViewModel((io.talvenix.autoclick.ui.main.MainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable io.talvenix.autoclick.ui.main.MainViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 0x2 makes the next bind fetch leakPermission from the new view model and move
            // slot 0's registration onto it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    /**
     * Slot 0 is the only observed field; any other slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLeakPermission((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLeakPermission(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelLeakPermission, int fieldId) {
        // Only fieldId 0 sets flag 0x1 and asks for a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Flags are copied and cleared under the lock, so changes arriving mid-bind set fresh flags
     * for the next pass. Each of the three flags hits mask 0x7, so every pass does the same read.
     * Example: leakPermission set to true gives flag 0x1, safeUnbox yields true and the row
     * becomes VISIBLE.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelLeakPermission = null;
        java.lang.Boolean viewModelLeakPermissionGetValue = null;
        int viewModelLeakPermissionViewVISIBLEViewGONE = 0;
        io.talvenix.autoclick.ui.main.MainViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    viewModelLeakPermission = viewModel.getLeakPermission();
                }
                // With no view model null is registered, and the value read below stays null.
                updateLiveDataRegistration(0, viewModelLeakPermission);
                if (viewModelLeakPermission != null) {
                    viewModelLeakPermissionGetValue = viewModelLeakPermission.getValue();
                }
                // safeUnbox turns a null Boolean into false, so a missing view model, LiveData or
                // value hides the row with GONE.
                viewModelLeakPermissionViewVISIBLEViewGONE = ((androidx.databinding.ViewDataBinding.safeUnbox(viewModelLeakPermissionGetValue)) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.layoutLeakPermission.setVisibility(viewModelLeakPermissionViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.leakPermission
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
