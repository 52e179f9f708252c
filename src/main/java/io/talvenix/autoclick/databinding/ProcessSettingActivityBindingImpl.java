/*
 * Connects the process-settings screen to a ProcessSettingViewModel in both directions. Seven edit
 * texts show the view model's String LiveData values, and each edit writes back into the matching
 * LiveData through an InverseBindingListener. Change reports arrive through onFieldChange, one
 * local field id per LiveData plus one for the included title bar; each report sets a bit in
 * mDirtyFlags and requests a rebind. executeBindings then takes and clears those bits, re-reads
 * and re-registers only the LiveData whose bit or whose view-model bit is set, and pushes their
 * values into the views. Invalidation, pending checks, lifecycle owner and execution are all
 * forwarded to the included title bar binding.
 */
package io.talvenix.autoclick.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

/**
 * mViewModel, titleBar and tvSave are not declared here, so they come from the base class. This
 * class keeps the other views private and drives every update from mDirtyFlags.
 */
public class ProcessSettingActivityBindingImpl extends ProcessSettingActivityBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 11 is the total slot count: the root and bound views use slots 0–8, the included title
        // bar uses slot 9 and tvSave uses slot 10. It must match the count passed to mapBindings
        // in the public constructor.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        // The include sits inside slot 1, the LinearLayout. Its binding is stored at slot 9, which
        // the private constructor casts to TitleBarBinding.
        sIncludes.setIncludes(1, 
            new String[] {"title_bar"},
            new int[] {9},
            new int[] {io.talvenix.autoclick.R.layout.title_bar});
        // tvSave has no bound expression, so it is located by its id and stored at slot 10, where
        // it becomes the base class's tvSave handle.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(io.talvenix.autoclick.R.id.tvSave, 10);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    /**
     * Parent of the title_bar include; it has no bound value of its own.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * Shows and edits viewModel.clickInterval.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatEditText mboundView2;
    /**
     * Shows and edits viewModel.loopTimes.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatEditText mboundView3;
    /**
     * Shows and edits viewModel.clickRandomOffsetRadius.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatEditText mboundView4;
    /**
     * Shows and edits viewModel.horizontalScrollDistance.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatEditText mboundView5;
    /**
     * Shows and edits viewModel.horizontalScrollDuration.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatEditText mboundView6;
    /**
     * Shows and edits viewModel.verticalScrollDistance.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatEditText mboundView7;
    /**
     * Shows and edits viewModel.verticalScrollDuration.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatEditText mboundView8;
    // listeners
    private InverseBindingListener mboundView2androidTextAttrChanged = new InverseBindingListener() {
        // Runs on every text change in mboundView2, once executeBindings has attached the watcher.
        // It reads the current text and stores it in clickInterval. An empty field is stored as
        // the empty string, not null, because getTextString turns the view's text into a String.
        @Override
        public void onChange() {
            // Inverse of viewModel.clickInterval.getValue()
            //         is viewModel.getClickInterval().setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView2);
            // localize variables for thread safety
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelClickInterval = null;
            // viewModel
            io.talvenix.autoclick.ui.main.ProcessSettingViewModel viewModel = mViewModel;
            // viewModel.getClickInterval()
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelClickIntervalGetValue = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            // Both checks only guard; nothing is created here. If the view model or its LiveData
            // is null, the typed text is kept nowhere but the view, and the next bind overwrites
            // it.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelClickIntervalGetValue = viewModel.getClickInterval();

                if (viewModelClickIntervalGetValue != null) {
                    viewModelClickInterval = viewModelClickIntervalGetValue;


                    // This runs from the text watcher, so it is on the view's thread, which
                    // LiveData.setValue requires. The LiveData then notifies its observer, which
                    // sets bit 0x80 and rebinds. setText in that pass finds the same text and
                    // leaves the view alone, so the round trip stops there.
                    viewModelClickInterval.setValue(((java.lang.String) callbackArg_0));
                }
            }
        }
    };

        /**
         * Same write-back as the clickInterval listener, here from mboundView3 into loopTimes.
         */
        private InverseBindingListener mboundView3androidTextAttrChanged = new InverseBindingListener() {
            @Override
            public void onChange() {
                // Inverse of viewModel.loopTimes.getValue()
                //         is viewModel.getLoopTimes().setValue((java.lang.String) callbackArg_0)
                java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView3);
                // localize variables for thread safety
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelLoopTimes = null;
                // viewModel
                io.talvenix.autoclick.ui.main.ProcessSettingViewModel viewModel = mViewModel;
                // viewModel.getLoopTimes()
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelLoopTimesGetValue = null;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModelLoopTimesGetValue = viewModel.getLoopTimes();

                    if (viewModelLoopTimesGetValue != null) {
                        viewModelLoopTimes = viewModelLoopTimesGetValue;


                        viewModelLoopTimes.setValue(((java.lang.String) callbackArg_0));
                    }
                }
            }
        };
        /**
         * Same write-back, from mboundView4 into clickRandomOffsetRadius.
         */
        private InverseBindingListener mboundView4androidTextAttrChanged = new InverseBindingListener() {
            @Override
            public void onChange() {
                // Inverse of viewModel.clickRandomOffsetRadius.getValue()
                //         is viewModel.getClickRandomOffsetRadius().setValue((java.lang.String) callbackArg_0)
                java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView4);
                // localize variables for thread safety
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelClickRandomOffsetRadius = null;
                // viewModel
                io.talvenix.autoclick.ui.main.ProcessSettingViewModel viewModel = mViewModel;
                // viewModel.getClickRandomOffsetRadius()
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelClickRandomOffsetRadiusGetValue = null;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModelClickRandomOffsetRadiusGetValue = viewModel.getClickRandomOffsetRadius();

                    if (viewModelClickRandomOffsetRadiusGetValue != null) {
                        viewModelClickRandomOffsetRadius = viewModelClickRandomOffsetRadiusGetValue;


                        viewModelClickRandomOffsetRadius.setValue(((java.lang.String) callbackArg_0));
                    }
                }
            }
        };
        /**
         * Same write-back, from mboundView5 into horizontalScrollDistance.
         */
        private InverseBindingListener mboundView5androidTextAttrChanged = new InverseBindingListener() {
            @Override
            public void onChange() {
                // Inverse of viewModel.horizontalScrollDistance.getValue()
                //         is viewModel.getHorizontalScrollDistance().setValue((java.lang.String) callbackArg_0)
                java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView5);
                // localize variables for thread safety
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelHorizontalScrollDistance = null;
                // viewModel
                io.talvenix.autoclick.ui.main.ProcessSettingViewModel viewModel = mViewModel;
                // viewModel.getHorizontalScrollDistance()
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelHorizontalScrollDistanceGetValue = null;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModelHorizontalScrollDistanceGetValue = viewModel.getHorizontalScrollDistance();

                    if (viewModelHorizontalScrollDistanceGetValue != null) {
                        viewModelHorizontalScrollDistance = viewModelHorizontalScrollDistanceGetValue;


                        viewModelHorizontalScrollDistance.setValue(((java.lang.String) callbackArg_0));
                    }
                }
            }
        };
        /**
         * Same write-back, from mboundView6 into horizontalScrollDuration.
         */
        private InverseBindingListener mboundView6androidTextAttrChanged = new InverseBindingListener() {
            @Override
            public void onChange() {
                // Inverse of viewModel.horizontalScrollDuration.getValue()
                //         is viewModel.getHorizontalScrollDuration().setValue((java.lang.String) callbackArg_0)
                java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView6);
                // localize variables for thread safety
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelHorizontalScrollDuration = null;
                // viewModel
                io.talvenix.autoclick.ui.main.ProcessSettingViewModel viewModel = mViewModel;
                // viewModel.getHorizontalScrollDuration()
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelHorizontalScrollDurationGetValue = null;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModelHorizontalScrollDurationGetValue = viewModel.getHorizontalScrollDuration();

                    if (viewModelHorizontalScrollDurationGetValue != null) {
                        viewModelHorizontalScrollDuration = viewModelHorizontalScrollDurationGetValue;


                        viewModelHorizontalScrollDuration.setValue(((java.lang.String) callbackArg_0));
                    }
                }
            }
        };
        /**
         * Same write-back, from mboundView7 into verticalScrollDistance.
         */
        private InverseBindingListener mboundView7androidTextAttrChanged = new InverseBindingListener() {
            @Override
            public void onChange() {
                // Inverse of viewModel.verticalScrollDistance.getValue()
                //         is viewModel.getVerticalScrollDistance().setValue((java.lang.String) callbackArg_0)
                java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView7);
                // localize variables for thread safety
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelVerticalScrollDistance = null;
                // viewModel
                io.talvenix.autoclick.ui.main.ProcessSettingViewModel viewModel = mViewModel;
                // viewModel.getVerticalScrollDistance()
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelVerticalScrollDistanceGetValue = null;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModelVerticalScrollDistanceGetValue = viewModel.getVerticalScrollDistance();

                    if (viewModelVerticalScrollDistanceGetValue != null) {
                        viewModelVerticalScrollDistance = viewModelVerticalScrollDistanceGetValue;


                        viewModelVerticalScrollDistance.setValue(((java.lang.String) callbackArg_0));
                    }
                }
            }
        };
        /**
         * Same write-back, from mboundView8 into verticalScrollDuration.
         */
        private InverseBindingListener mboundView8androidTextAttrChanged = new InverseBindingListener() {
            @Override
            public void onChange() {
                // Inverse of viewModel.verticalScrollDuration.getValue()
                //         is viewModel.getVerticalScrollDuration().setValue((java.lang.String) callbackArg_0)
                java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView8);
                // localize variables for thread safety
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelVerticalScrollDuration = null;
                // viewModel
                io.talvenix.autoclick.ui.main.ProcessSettingViewModel viewModel = mViewModel;
                // viewModel.getVerticalScrollDuration()
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelVerticalScrollDurationGetValue = null;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModelVerticalScrollDurationGetValue = viewModel.getVerticalScrollDuration();

                    if (viewModelVerticalScrollDurationGetValue != null) {
                        viewModelVerticalScrollDuration = viewModelVerticalScrollDurationGetValue;


                        viewModelVerticalScrollDuration.setValue(((java.lang.String) callbackArg_0));
                    }
                }
            }
        };

    /**
     * mapBindings walks the inflated root once and fills the 11-slot array, including the included
     * title bar binding, before the private constructor reads any slot.
     */
    public ProcessSettingActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ProcessSettingActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 is the number of observed local fields, ids 0–7, which onFieldChange dispatches on.
        // Slot 9 becomes titleBar and slot 10 becomes tvSave in the base class.
        super(bindingComponent, root, 8
            , (io.talvenix.autoclick.databinding.TitleBarBinding) bindings[9]
            , (cn.wandersnail.widget.textview.RoundTextView) bindings[10]
            );
        // Each cast fixes the widget type expected in a slot. A layout that puts another view type
        // at that position throws ClassCastException here.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Tags are cleared on every bound view, so code that relies on a view tag must set it
        // after this constructor.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatEditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatEditText) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (androidx.appcompat.widget.AppCompatEditText) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (androidx.appcompat.widget.AppCompatEditText) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (androidx.appcompat.widget.AppCompatEditText) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (androidx.appcompat.widget.AppCompatEditText) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (androidx.appcompat.widget.AppCompatEditText) bindings[8];
        this.mboundView8.setTag(null);
        // Makes the title bar a child binding, so its rebind requests are routed through this
        // binding.
        setContainedBinding(this.titleBar);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Starts with a full refresh, so the first pass sets every text and attaches the watchers.
        // This replaces the all-ones initial flag value with just bit 0x200.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x200 alone is enough for a full pass, because every mask in executeBindings
                // includes it. All seven LiveData are read and registered, every text is set and
                // the watchers are attached.
                mDirtyFlags = 0x200L;
        }
        // The title bar keeps its own flags, so it must be invalidated separately, before the
        // rebind is requested.
        titleBar.invalidateAll();
        requestRebind();
    }

    /**
     * True if this binding has dirty bits or the title bar has pending work. The lock covers only
     * the local flag read; the title bar check runs outside it.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 10 is the only one accepted, and it goes through setViewModel. Any other id
        // returns false and changes nothing. A value of the wrong type for id 10 throws
        // ClassCastException.
        if (10 == variableId) {
            setViewModel((io.talvenix.autoclick.ui.main.ProcessSettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable io.talvenix.autoclick.ui.main.ProcessSettingViewModel ViewModel) {
        // Bit 0x100 is tested by every LiveData block in executeBindings. On the next pass each
        // LiveData is fetched from the new model, re-registered in place of the old one, and
        // written to its view. Watchers are not re-attached because 0x200 stays clear, but they
        // read mViewModel when they fire, so they follow the new model anyway.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        // Tells observers of this binding that property 10 changed, then schedules a pass.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed down so the title bar's LiveData observation follows the same lifecycle as this
        // screen's.
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids are the slots given to updateLiveDataRegistration (0–5 and 7), plus 6 for the
        // title bar. Their order differs from the view order: id 0 is verticalScrollDistance,
        // which is shown in mboundView7. Returning true means a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelVerticalScrollDistance((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelClickRandomOffsetRadius((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelLoopTimes((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelVerticalScrollDuration((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelHorizontalScrollDistance((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelHorizontalScrollDuration((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeTitleBar((io.talvenix.autoclick.databinding.TitleBarBinding) object, fieldId);
            case 7 :
                return onChangeViewModelClickInterval((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        // An unknown id reports no change, so no pass is scheduled.
        return false;
    }
    /**
     * Each handler below sets bit 1 << id, and only when fieldId is 0; any other fieldId returns
     * false. Example: id 3, verticalScrollDuration, sets 0x8, which executeBindings tests with
     * mask 0x308.
     */
    private boolean onChangeViewModelVerticalScrollDistance(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelVerticalScrollDistance, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelClickRandomOffsetRadius(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelClickRandomOffsetRadius, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoopTimes(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelLoopTimes, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVerticalScrollDuration(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelVerticalScrollDuration, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHorizontalScrollDistance(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelHorizontalScrollDistance, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHorizontalScrollDuration(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelHorizontalScrollDuration, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x40, which no view in this class tests. The title bar's own pass runs through
     * executeBindingsOn at the end of executeBindings.
     */
    private boolean onChangeTitleBar(io.talvenix.autoclick.databinding.TitleBarBinding TitleBar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelClickInterval(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelClickInterval, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The dirty bits are copied and zeroed under the lock, and the rest of the pass works from
        // the copy. A change that arrives mid-pass sets a fresh bit and schedules another pass, so
        // it is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These locals start as null. A field whose bit is clear keeps null here, but its view is
        // not touched either, because the read and the setText test the same mask.
        java.lang.String viewModelVerticalScrollDistanceGetValue = null;
        java.lang.String viewModelClickRandomOffsetRadiusGetValue = null;
        java.lang.String viewModelLoopTimesGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelClickRandomOffsetRadius = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelVerticalScrollDuration = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelLoopTimes = null;
        java.lang.String viewModelHorizontalScrollDistanceGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelHorizontalScrollDuration = null;
        java.lang.String viewModelVerticalScrollDurationGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelClickInterval = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelHorizontalScrollDistance = null;
        java.lang.String viewModelHorizontalScrollDurationGetValue = null;
        io.talvenix.autoclick.ui.main.ProcessSettingViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelVerticalScrollDistance = null;
        java.lang.String viewModelClickIntervalGetValue = null;

        // 0x3bf covers every flag except 0x40, the title bar, so a pass caused only by the title
        // bar skips all LiveData reads.
        if ((dirtyFlags & 0x3bfL) != 0) {


            // Each mask is the field's own bit plus 0x100 (view model replaced) plus 0x200 (full
            // refresh). Example: after setViewModel, dirtyFlags is 0x100, and 0x100 & 0x301 is
            // nonzero, so this block and every block after it run.
            if ((dirtyFlags & 0x301L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.verticalScrollDistance
                        viewModelVerticalScrollDistance = viewModel.getVerticalScrollDistance();
                    }
                    // Called even when the LiveData is null, which drops any observer held in slot
                    // 0. With a non-null LiveData, later changes come back as onFieldChange(0, …).
                    updateLiveDataRegistration(0, viewModelVerticalScrollDistance);


                    // With no view model the value stays null, and mboundView7 is later given null
                    // text.
                    if (viewModelVerticalScrollDistance != null) {
                        // read viewModel.verticalScrollDistance.getValue()
                        viewModelVerticalScrollDistanceGetValue = viewModelVerticalScrollDistance.getValue();
                    }
            }
            if ((dirtyFlags & 0x302L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.clickRandomOffsetRadius
                        viewModelClickRandomOffsetRadius = viewModel.getClickRandomOffsetRadius();
                    }
                    updateLiveDataRegistration(1, viewModelClickRandomOffsetRadius);


                    if (viewModelClickRandomOffsetRadius != null) {
                        // read viewModel.clickRandomOffsetRadius.getValue()
                        viewModelClickRandomOffsetRadiusGetValue = viewModelClickRandomOffsetRadius.getValue();
                    }
            }
            if ((dirtyFlags & 0x304L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.loopTimes
                        viewModelLoopTimes = viewModel.getLoopTimes();
                    }
                    updateLiveDataRegistration(2, viewModelLoopTimes);


                    if (viewModelLoopTimes != null) {
                        // read viewModel.loopTimes.getValue()
                        viewModelLoopTimesGetValue = viewModelLoopTimes.getValue();
                    }
            }
            if ((dirtyFlags & 0x308L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.verticalScrollDuration
                        viewModelVerticalScrollDuration = viewModel.getVerticalScrollDuration();
                    }
                    updateLiveDataRegistration(3, viewModelVerticalScrollDuration);


                    if (viewModelVerticalScrollDuration != null) {
                        // read viewModel.verticalScrollDuration.getValue()
                        viewModelVerticalScrollDurationGetValue = viewModelVerticalScrollDuration.getValue();
                    }
            }
            if ((dirtyFlags & 0x310L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.horizontalScrollDistance
                        viewModelHorizontalScrollDistance = viewModel.getHorizontalScrollDistance();
                    }
                    updateLiveDataRegistration(4, viewModelHorizontalScrollDistance);


                    if (viewModelHorizontalScrollDistance != null) {
                        // read viewModel.horizontalScrollDistance.getValue()
                        viewModelHorizontalScrollDistanceGetValue = viewModelHorizontalScrollDistance.getValue();
                    }
            }
            if ((dirtyFlags & 0x320L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.horizontalScrollDuration
                        viewModelHorizontalScrollDuration = viewModel.getHorizontalScrollDuration();
                    }
                    updateLiveDataRegistration(5, viewModelHorizontalScrollDuration);


                    if (viewModelHorizontalScrollDuration != null) {
                        // read viewModel.horizontalScrollDuration.getValue()
                        viewModelHorizontalScrollDurationGetValue = viewModelHorizontalScrollDuration.getValue();
                    }
            }
            // clickInterval uses slot 7 and bit 0x80; slot 6 is skipped because the title bar
            // holds it.
            if ((dirtyFlags & 0x380L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.clickInterval
                        viewModelClickInterval = viewModel.getClickInterval();
                    }
                    updateLiveDataRegistration(7, viewModelClickInterval);


                    if (viewModelClickInterval != null) {
                        // read viewModel.clickInterval.getValue()
                        viewModelClickIntervalGetValue = viewModelClickInterval.getValue();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x380L) != 0) {
            // Example: clickInterval gets a new value, onFieldChange(7, …, 0) sets 0x80, this pass
            // runs with dirtyFlags 0x80, and only the 0x380 read and this setText run.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelClickIntervalGetValue);
        }
        if ((dirtyFlags & 0x200L) != 0) {
            // Watchers are attached only on a full refresh, which after construction happens only
            // when invalidateAll is called. Each watcher carries only the inverse listener; the
            // before, on and after callbacks are null.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView2, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView2androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView3, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView3androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView4, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView4androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView5, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView5androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView6, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView6androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView7, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView7androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView8, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView8androidTextAttrChanged);
        }
        // On the first pass mboundView2 gets its text before its watcher exists, but mboundView3–8
        // get theirs after. Each of those setText calls echoes its value back into its LiveData
        // once, and the next pass finds the text unchanged.
        if ((dirtyFlags & 0x304L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelLoopTimesGetValue);
        }
        if ((dirtyFlags & 0x302L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelClickRandomOffsetRadiusGetValue);
        }
        if ((dirtyFlags & 0x310L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelHorizontalScrollDistanceGetValue);
        }
        if ((dirtyFlags & 0x320L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelHorizontalScrollDurationGetValue);
        }
        if ((dirtyFlags & 0x301L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, viewModelVerticalScrollDistanceGetValue);
        }
        if ((dirtyFlags & 0x308L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, viewModelVerticalScrollDurationGetValue);
        }
        // The title bar binding gets its turn at the end of every pass, whether or not bit 0x40
        // was set.
        executeBindingsOn(titleBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.verticalScrollDistance
        flag 1 (0x2L): viewModel.clickRandomOffsetRadius
        flag 2 (0x4L): viewModel.loopTimes
        flag 3 (0x8L): viewModel.verticalScrollDuration
        flag 4 (0x10L): viewModel.horizontalScrollDistance
        flag 5 (0x20L): viewModel.horizontalScrollDuration
        flag 6 (0x40L): titleBar
        flag 7 (0x80L): viewModel.clickInterval
        flag 8 (0x100L): viewModel
        flag 9 (0x200L): null
    flag mapping end*/
}
