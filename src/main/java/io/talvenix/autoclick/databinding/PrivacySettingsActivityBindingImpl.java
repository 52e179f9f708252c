/*
 * Keeps the personal ads toggle image in step with the view model's personalAdsEnabled LiveData
 * and forwards binding work to the included title bar. The 64-bit mDirtyFlags word records what
 * changed: 0x1 is the title bar, 0x2 the LiveData value, 0x4 the view model reference and 0x8 a
 * full invalidate. Setters and field-change callbacks set these bits and request a rebind.
 * executeBindings then takes and clears the word under the lock and redraws only what the bits
 * call for. Local field slot 0 is the title bar and slot 1 is the LiveData, matching the cases in
 * onFieldChange.
 */
package io.talvenix.autoclick.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import io.talvenix.autoclick.R;

public class PrivacySettingsActivityBindingImpl extends PrivacySettingsActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven slots, one per bound view; slot 0, the root, includes title_bar, whose binding is
        // placed at index 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"title_bar"},
            new int[] {2},
            new int[] {io.talvenix.autoclick.R.layout.title_bar});
        // Maps view ids to indices in the bindings array so mapBindings can place views that have
        // ids but no expressions; indices 3 to 6 match the casts in the private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvPerMgrTip, 3);
        sViewsWithIds.put(R.id.container, 4);
        sViewsWithIds.put(R.id.tvAdTip, 5);
        sViewsWithIds.put(R.id.tvPersonalAds, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public PrivacySettingsActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the hierarchy once and returns seven entries, indexed as set up in the
        // static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private PrivacySettingsActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observable local fields: the title bar binding and the
        // personalAdsEnabled LiveData.
        super(bindingComponent, root, 2
            , (android.widget.FrameLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (io.talvenix.autoclick.databinding.TitleBarBinding) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            );
        // The tags served only to locate bound views during mapping and are cleared afterwards.
        this.ivPersonalAds.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Makes the title bar binding a child of this one, so its rebind requests go through this
        // binding.
        setContainedBinding(this.titleBar);
        setRootTag(root);
        // Runs after every field is assigned, so the first pass draws the toggle from whatever
        // view model is set by the time it executes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 falls inside both masks used in executeBindings. The toggle is therefore
                // computed even with no view model, which gives the off image.
                mDirtyFlags = 0x8L;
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
        // Also reports the nested title bar's pending work, because that work runs through
        // executeBindingsOn in this binding's pass.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 10 is the variable id for viewModel; any other id returns false, so the caller learns
        // the variable does not belong to this layout.
        if (10 == variableId) {
            setViewModel((io.talvenix.autoclick.ui.settings.PrivacySettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable io.talvenix.autoclick.ui.settings.PrivacySettingsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Only the reference bit is set; 0x4 lies within the 0xe mask, so executeBindings
            // re-reads the LiveData from the new view model.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The title bar gets the same owner, so LiveData it observes follows the same lifecycle as
        // this screen.
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot used at registration: 0 is the title bar and 1 is the LiveData
        // registered in executeBindings. Returning true makes the base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBar((io.talvenix.autoclick.databinding.TitleBarBinding) object, fieldId);
            case 1 :
                return onChangeViewModelPersonalAdsEnabled((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBar(io.talvenix.autoclick.databinding.TitleBarBinding TitleBar, int fieldId) {
        // fieldId 0 stands for a change of the whole object rather than of one property.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPersonalAdsEnabled(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelPersonalAdsEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change that arrives during the pass sets
        // fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelPersonalAdsEnabled = null;
        boolean viewModelPersonalAdsEnabledBoolean0 = false;
        io.talvenix.autoclick.ui.settings.PrivacySettingsViewModel viewModel = mViewModel;
        android.graphics.drawable.Drawable ivPersonalAdsAndroidDrawableIcToggleOnViewModelPersonalAdsEnabledGetValueIvPersonalAdsAndroidDrawableIcToggleOffViewModelPersonalAdsEnabledGetValueJavaLangObjectNullIvPersonalAdsContextGetDrawableIvPersonalAdsContext = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xe leaves out 0x1, so a title bar change alone skips the toggle. Example: a
            // LiveData update gives 0x2, and 0x2 & 0xe is nonzero, so the image is recomputed.
            if ((dirtyFlags & 0xeL) != 0) {
                    // read viewModel.personalAdsEnabled()
                    viewModelPersonalAdsEnabled = null;
                if (viewModel != null) {
                    // read viewModel.personalAdsEnabled()
                    viewModelPersonalAdsEnabled = viewModel.getPersonalAdsEnabled();
                }
                // Moves slot 1 to the current LiveData, dropping the observer on any earlier one;
                // with null it only unregisters, so a replaced view model's LiveData no longer
                // drives the toggle.
                updateLiveDataRegistration(1, viewModelPersonalAdsEnabled);


                if (viewModelPersonalAdsEnabled != null) {
                    // read viewModel.personalAdsEnabled().getValue(), null counts as false
                    viewModelPersonalAdsEnabledBoolean0 = ViewDataBinding.safeUnbox(viewModelPersonalAdsEnabled.getValue());
                }
            if ((dirtyFlags & 0xeL) != 0) {
                // 0x10 and 0x20 record which drawable branch was chosen; they are set only on the
                // local copy, never stored back into mDirtyFlags.
                if (viewModelPersonalAdsEnabledBoolean0) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read IvPersonalAds.getContext().getDrawable(viewModel.personalAdsEnabled().getValue() ? R.drawable.ic_toggle_on : R.drawable.ic_toggle_off)
                ivPersonalAdsAndroidDrawableIcToggleOnViewModelPersonalAdsEnabledGetValueIvPersonalAdsAndroidDrawableIcToggleOffViewModelPersonalAdsEnabledGetValueJavaLangObjectNullIvPersonalAdsContextGetDrawableIvPersonalAdsContext = (viewModelPersonalAdsEnabledBoolean0) ? androidx.appcompat.content.res.AppCompatResources.getDrawable(ivPersonalAds.getContext(), R.drawable.ic_toggle_on) : androidx.appcompat.content.res.AppCompatResources.getDrawable(ivPersonalAds.getContext(), R.drawable.ic_toggle_off);
            }
        }
        // The image is set only on a view model change, a value change or a full invalidate; a
        // title bar change alone leaves it as is.
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivPersonalAds, ivPersonalAdsAndroidDrawableIcToggleOnViewModelPersonalAdsEnabledGetValueIvPersonalAdsAndroidDrawableIcToggleOffViewModelPersonalAdsEnabledGetValueJavaLangObjectNullIvPersonalAdsContextGetDrawableIvPersonalAdsContext);
        }
        // Runs the title bar's pending bindings in the same pass, after this layout's own views.
        executeBindingsOn(titleBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
