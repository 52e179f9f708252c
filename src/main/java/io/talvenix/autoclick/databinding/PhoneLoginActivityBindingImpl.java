/*
 * Binds the phone login screen to a PhoneLoginViewModel in both directions. Phone and password
 * LiveData values are written into the two edit texts, and text typed there is written back
 * through inverse listeners. The login button's enabled state follows canLogin, a progress bar
 * shows while logging holds true, and a click calls login on the view model. Setters and callbacks
 * only set bits in mDirtyFlags (0x1 canLogin, 0x2 logging, 0x4 phone, 0x8 password, 0x10 view
 * model, 0x20 full rebind); executeBindings takes and clears them under the lock and updates only
 * the affected views.
 */
package io.talvenix.autoclick.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.talvenix.autoclick.R;
import io.talvenix.autoclick.ui.login.PhoneLoginViewModel;

/** 手机号登录 */
@SuppressWarnings("unchecked")
public class PhoneLoginActivityBindingImpl extends PhoneLoginActivityBinding implements io.talvenix.autoclick.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 5 to 8 hold views that no expression touches; slots 0 to 4 are found through the
        // layout's binding tags.
        sViewsWithIds.put(R.id.ivBack, 5);
        sViewsWithIds.put(R.id.tvTitle, 6);
        sViewsWithIds.put(R.id.phoneBg, 7);
        sViewsWithIds.put(R.id.passwordBg, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ProgressBar mboundView4;
    private long mDirtyFlags = -1L;

    public PhoneLoginActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 9 slots; the casts below fix slot 1 as etPhone, 2 as etPassword, 3 as
        // tvLogin and 4 as the progress bar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private PhoneLoginActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 4 observed local fields, canLogin, logging, phone and password, in slots 0 to
        // 3, as routed by onFieldChange.
        super(bindingComponent, root, 4
            , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (cn.wandersnail.widget.textview.RoundTextView) bindings[8]
            , (cn.wandersnail.widget.textview.RoundTextView) bindings[7]
            , (cn.wandersnail.widget.textview.RoundTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            );
        this.etPassword.setTag(null);
        this.etPhone.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.ProgressBar) bindings[4];
        this.mboundView4.setTag(null);
        this.tvLogin.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new io.talvenix.autoclick.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 alone passes every mask below. It is also the only bit that attaches the
                // text watchers and the click listener, so those are set up only on a full rebind.
                mDirtyFlags = 0x20L;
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
        // Only id 10 is handled; any other id returns false without changing anything.
        if (10 == variableId) {
            setViewModel((io.talvenix.autoclick.ui.login.PhoneLoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable io.talvenix.autoclick.ui.login.PhoneLoginViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 is in each of 0x31, 0x32, 0x34 and 0x38, so a new model re-reads and
            // re-registers all four LiveData fields.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCanLogin((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelLogging((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelPhone((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelPassword((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCanLogin(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelCanLogin, int fieldId) {
        // Only fieldId 0, a LiveData value change, marks the field dirty; the same rule holds in
        // the three handlers below.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLogging(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelLogging, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPhone(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPhone, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPassword(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshotting and clearing under the lock means a change that arrives mid-pass sets
            // new bits and causes another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelPasswordGet = null;
        java.lang.Boolean viewModelLoggingGet = null;
        java.lang.String viewModelPhoneGet = null;
        java.lang.Boolean viewModelCanLoginGet = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelCanLoginGet = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelLogging = null;
        io.talvenix.autoclick.ui.login.PhoneLoginViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelCanLogin = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPhone = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPassword = null;
        int viewModelLoggingViewModelLoggingVisibleGone = 0;

        if ((dirtyFlags & 0x3fL) != 0) {


            // Each block checks its own bit plus 0x10 and 0x20. Example: a new phone value makes
            // onChangeViewModelPhone set 0x4, so only the 0x34 blocks run, and canLogin, logging
            // and password are neither read nor written to views.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.canLogin
                        viewModelCanLogin = viewModel.getCanLogin();
                    }
                    // Points observer slot 0 at the current canLogin LiveData, so its value
                    // changes come back through onFieldChange case 0, even after the model is
                    // swapped.
                    updateLiveDataRegistration(0, viewModelCanLogin);


                    if (viewModelCanLogin != null) {
                        // read viewModel.canLogin.getValue()
                        viewModelCanLoginGet = viewModelCanLogin.getValue();
                    }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.canLogin.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelCanLoginGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCanLoginGet);
            }
            // As with canLogin, a null model, LiveData or value unboxes to false, so the progress
            // bar stays hidden until true is posted.
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.logging
                        viewModelLogging = viewModel.getLogging();
                    }
                    updateLiveDataRegistration(1, viewModelLogging);


                    if (viewModelLogging != null) {
                        // read viewModel.logging.getValue()
                        viewModelLoggingGet = viewModelLogging.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.logging.getValue())
                    boolean androidxDatabindingViewDataBindingSafeUnboxViewModelLoggingGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoggingGet);
                if((dirtyFlags & 0x32L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelLoggingGet) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.logging.getValue()) ? View.VISIBLE : View.GONE
                    viewModelLoggingViewModelLoggingVisibleGone = ((androidxDatabindingViewDataBindingSafeUnboxViewModelLoggingGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.phone
                        viewModelPhone = viewModel.getPhone();
                    }
                    updateLiveDataRegistration(2, viewModelPhone);


                    if (viewModelPhone != null) {
                        // read viewModel.phone.getValue()
                        viewModelPhoneGet = viewModelPhone.getValue();
                    }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.password
                        viewModelPassword = viewModel.getPassword();
                    }
                    updateLiveDataRegistration(3, viewModelPassword);


                    if (viewModelPassword != null) {
                        // read viewModel.password.getValue()
                        viewModelPasswordGet = viewModelPassword.getValue();
                    }
            }
        }
        // Typed text makes a loop: the inverse listener sets the password LiveData, onFieldChange
        // sets 0x8, and this setText writes the value back to the same box.
        if ((dirtyFlags & 0x38L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPassword, viewModelPasswordGet);
        }
        // The inverse listeners are attached only on a full rebind, with the before and
        // during-change hooks left null, so each edit reaches the model through
        // etPasswordandroidTextAttrChanged or etPhoneandroidTextAttrChanged.
        if ((dirtyFlags & 0x20L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPassword, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etPasswordandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPhone, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etPhoneandroidTextAttrChanged);
            this.tvLogin.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPhone, viewModelPhoneGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            this.mboundView4.setVisibility(viewModelLoggingViewModelLoggingVisibleGone);
        }
        // Example: a canLogin value of null or false gives setEnabled(false); only true enables
        // the login button.
        if ((dirtyFlags & 0x31L) != 0) {

            this.tvLogin.setEnabled(androidxDatabindingViewDataBindingSafeUnboxViewModelCanLoginGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // sourceId is not checked because mCallback1, with id 1, is the only callback; a click
        // while no view model is set does nothing.
        PhoneLoginViewModel viewModel = mViewModel;
        if (viewModel != null) {
            viewModel.login();
        }
    }
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    // inverse binding
    private androidx.databinding.InverseBindingListener etPasswordandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the edited text back to viewModel.password
            java.lang.String textString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etPassword);
            // localize variables for thread safety
            io.talvenix.autoclick.ui.login.PhoneLoginViewModel viewModel = mViewModel;
            // Nothing is written when the model or its password LiveData is null, so edits made
            // before a model is set are not stored in it.
            if (viewModel != null) {
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPassword = viewModel.getPassword();
                if (viewModelPassword != null) {
                    viewModelPassword.setValue(textString);
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener etPhoneandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the edited text back to viewModel.phone
            java.lang.String textString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etPhone);
            // localize variables for thread safety
            io.talvenix.autoclick.ui.login.PhoneLoginViewModel viewModel = mViewModel;
            // Same write-back for the phone box; LiveData.setValue must run on the main thread,
            // where text change callbacks are delivered.
            if (viewModel != null) {
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPhone = viewModel.getPhone();
                if (viewModelPhone != null) {
                    viewModelPhone.setValue(textString);
                }
            }
        }
    };
}
