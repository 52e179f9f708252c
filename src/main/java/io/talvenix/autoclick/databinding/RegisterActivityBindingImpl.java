/*
 * Keeps a phone and password registration form in sync with a view model's two LiveData strings:
 * the two text fields and the register button. Changes arrive through setViewModel, invalidateAll
 * or the LiveData observers reaching onFieldChange. Each one ORs a bit into mDirtyFlags and
 * requests a rebind. executeBindings later takes those bits, re-reads the LiveData values, writes
 * them into the fields and enables the register button only when both strings are non-null and
 * non-empty. In the other direction, two InverseBindingListeners copy typed text back into the
 * LiveData, and every later change to mDirtyFlags happens inside synchronized(this).
 */
package io.talvenix.autoclick.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import io.talvenix.autoclick.R;

public class RegisterActivityBindingImpl extends RegisterActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives views that have ids but no binding expressions fixed slots 4 to 7 of the bindings
     * array, while slots 0 to 3 are filled from views tagged for binding.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ivLogo, 4);
        sViewsWithIds.put(R.id.tvTitle, 5);
        sViewsWithIds.put(R.id.phoneBg, 6);
        sViewsWithIds.put(R.id.passwordBg, 7);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public RegisterActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the size of the bindings array, one slot for each index 0 to 7 used by the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private RegisterActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observable local fields this binding tracks, matching local field
        // ids 0 (phone) and 1 (password) handled in onFieldChange.
        super(bindingComponent, root, 2
                , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
                , (androidx.appcompat.widget.AppCompatEditText) bindings[1]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
                , (cn.wandersnail.widget.textview.RoundTextView) bindings[7]
                , (cn.wandersnail.widget.textview.RoundTextView) bindings[6]
                , (cn.wandersnail.widget.textview.RoundTextView) bindings[3]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        );
        // The tags on bound views were only needed by mapBindings to locate them, so they are
        // reset to null once the views are captured.
        this.etPassword.setTag(null);
        this.etPhone.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvRegister.setTag(null);
        // setRootTag stores this binding on the root view. invalidateAll then marks everything
        // dirty, so the first executeBindings writes all values and installs the text watchers.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Runs when the password field's text changes, through the watcher installed in
     * executeBindings. It pushes the text into viewModel.password and does nothing if the view
     * model or its LiveData is null.
     */
    private InverseBindingListener passwordWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.password.value
            //         is viewModel.password.setValue((String) callbackArg_0)
            String viewModelPasswordValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etPassword);
            // localize variables for thread safety
            com.github.pelrivio.login.LoginByPasswordViewModel viewModel = mViewModel;
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPassword = null;
            // viewModel.password != null
            boolean viewModelPasswordJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelPassword = viewModel.getPassword();

                viewModelPasswordJavaLangObjectNull = (viewModelPassword) != (null);
                if (viewModelPasswordJavaLangObjectNull) {




                    // When the binding observes this LiveData in slot 1, the new value reaches
                    // onPasswordChanged and sets bit 0x2, so the edit feeds a rebind that
                    // recomputes the button state.
                    viewModelPassword.setValue(((java.lang.String) (viewModelPasswordValue)));
                }
            }
        }
    };
    /**
     * Follows the same path as passwordWatcher, for the phone field and viewModel.phone, whose
     * observer slot is 0 and whose dirty bit is 0x1.
     */
    private InverseBindingListener phoneWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.phone.value
            //         is viewModel.phone.setValue((String) callbackArg_0)
            String viewModelPhoneValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etPhone);
            // localize variables for thread safety
            // viewModel.phone
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPhone = null;
            // viewModel
            com.github.pelrivio.login.LoginByPasswordViewModel viewModel = mViewModel;
            // viewModel.phone != null
            boolean viewModelPhoneJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelPhone = viewModel.getPhone();

                viewModelPhoneJavaLangObjectNull = (viewModelPhone) != (null);
                if (viewModelPhoneJavaLangObjectNull) {




                    viewModelPhone.setValue(((java.lang.String) (viewModelPhoneValue)));
                }
            }
        }
    };

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is flag 3, and every input mask tested in executeBindings includes it. A full
            // invalidate therefore rewrites both fields, reinstalls the watchers and refreshes the
            // button, even though it replaces any other pending bits.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any leftover bit counts as pending, including the all-ones initial value before the
            // constructor's invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 10 is the id of the viewModel variable. Other ids return false, so the caller can tell
        // the variable does not belong to this layout.
        if (10 == variableId) {
            // The cast throws ClassCastException if the object passed for id 10 is not that view
            // model type.
            setViewModel((com.github.pelrivio.login.RegisterByPasswordViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.github.pelrivio.login.RegisterByPasswordViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x4 is flag 2, the view model itself, and it falls in masks 0xd and 0xe. Both
            // fields and both LiveData registrations are therefore refreshed, and
            // notifyPropertyChanged(10) reports that the viewModel variable changed.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is the phone LiveData because executeBindings registers it with
                // updateLiveDataRegistration(0, ...), and 1 is the password. Any other id returns
                // false, so no rebind follows.
                return onPhoneChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1:
                return onPasswordChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onPhoneChanged(androidx.lifecycle.MutableLiveData<java.lang.String> Phone, int fieldId) {
        // Only field id 0 marks the phone dirty; any other id leaves the flags untouched and
        // returns false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onPasswordChanged(androidx.lifecycle.MutableLiveData<java.lang.String> Password, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the flags in one locked step means changes that arrive while the
            // rest of this method runs set fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.github.pelrivio.login.LoginByPasswordViewModel viewModel = mViewModel;
        boolean registerEnabled = false;
        androidx.lifecycle.LiveData<java.lang.String> viewModelPhone;
        java.lang.String viewModelPhoneValue;
        java.lang.String viewModelPasswordValue;
        boolean passwordSet;

        // 0xf covers the four input bits (phone, password, viewModel and all). When none is set,
        // nothing reads the view model and every result keeps its default.
        if ((dirtyFlags & 0xfL) != 0) {
            // Mask 0xd skips re-reading the phone when only the password changed (bit 0x2 alone).
            // The phone may still be read further down if the password turns out to be filled.
            if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    // read viewModel.phone
                    viewModelPhone = viewModel.getPhone();
                } else {
                    viewModelPhone = null;
                }
                // Slot 0 attaches the observer to the current phone LiveData, or detaches it when
                // the value is null, so later phone changes reach onPhoneChanged.
                updateLiveDataRegistration(0, viewModelPhone);
                if (viewModelPhone != null) {
                    // read viewModel.phone.value
                    viewModelPhoneValue = viewModelPhone.getValue();
                } else {
                    viewModelPhoneValue = null;
                }
            } else {
                viewModelPhone = null;
                viewModelPhoneValue = null;
            }
            androidx.lifecycle.LiveData<java.lang.String> viewModelPassword;
            if (viewModel != null) {
                // read viewModel.password
                viewModelPassword = viewModel.getPassword();
            } else {
                viewModelPassword = null;
            }
            updateLiveDataRegistration(1, viewModelPassword);
            if (viewModelPassword != null) {
                // read viewModel.password.value
                viewModelPasswordValue = viewModelPassword.getValue();
            } else {
                viewModelPasswordValue = null;
            }
            // Derived bits 0x80 and 0x40 record whether the password is non-null. They exist only
            // in this local copy and steer the next steps.
            passwordSet = (viewModelPasswordValue) != (null);
            if (passwordSet) {
                dirtyFlags |= 0x80L;
            } else {
                dirtyFlags |= 0x40L;
            }
        } else {
            passwordSet = false;
            viewModelPhone = null;
            viewModelPhoneValue = null;
            viewModelPasswordValue = null;
        }

        // read !(viewModel.password.value.isEmpty())
        boolean passwordFilled;
        if ((dirtyFlags & 0x80L) != 0) {
            // This only runs under 0x80, so the value is non-null here and the result is simply
            // whether the password is non-empty.
            passwordFilled = !(viewModelPasswordValue != null ? viewModelPasswordValue.isEmpty() : false);
        } else {
            passwordFilled = false;
        }
        if ((dirtyFlags & 0xfL) != 0) {
            // Forces false when the password is null, because the previous step did not run in
            // that case.
            if (!passwordSet) {
                passwordFilled = false;
            }
            if (passwordFilled) {
                dirtyFlags |= 0x20L;
            } else {
                dirtyFlags |= 0x10L;
            }
        } else {
            passwordFilled = false;
        }

        // read viewModel.phone.value != null, only once the password is filled
        boolean phoneSet;
        // The phone is read again only when the password is filled, which covers passes where 0xd
        // was clear. Example: only the password changes from "" to "a", so the first phone read is
        // skipped, 0x20 is set, and the phone is fetched here.
        if ((dirtyFlags & 0x20L) != 0) {
            if (viewModel != null) {
                viewModelPhone = viewModel.getPhone();
            }
            updateLiveDataRegistration(0, viewModelPhone);
            if (viewModelPhone != null) {
                viewModelPhoneValue = viewModelPhone.getValue();
            }
            phoneSet = (viewModelPhoneValue) != (null);
        } else {
            phoneSet = false;
        }
        if ((dirtyFlags & 0xfL) != 0) {
            if (!passwordFilled) {
                phoneSet = false;
            }
            if (phoneSet) {
                dirtyFlags |= 0x200L;
            } else {
                dirtyFlags |= 0x100L;
            }
        } else {
            phoneSet = false;
        }

        // read !(viewModel.phone.value.isEmpty())
        boolean phoneFilled;
        if ((dirtyFlags & 0x200L) != 0) {
            if (viewModel != null) {
                viewModelPhone = viewModel.getPhone();
            }
            updateLiveDataRegistration(0, viewModelPhone);
            if (viewModelPhone != null) {
                viewModelPhoneValue = viewModelPhone.getValue();
            }
            // This is reached only under 0x200, where the password is filled and the phone is
            // non-null, so phoneFilled means the phone is non-empty.
            phoneFilled = !(viewModelPhoneValue != null ? viewModelPhoneValue.isEmpty() : false);
        } else {
            phoneFilled = false;
        }

        long dirtyAll = dirtyFlags & 0xfL;
        // registerEnabled is true only when all four checks pass. With password "abc" and phone
        // "123", bits 0x80, 0x20 and 0x200 are set and phoneFilled is true. With phone "",
        // phoneSet is true but phoneFilled is false, so the button is disabled.
        if (dirtyAll != 0 && phoneSet) {
            registerEnabled = phoneFilled;
        }

        // Mask 0xe writes the password text when the password LiveData, the view model or
        // everything changed, but not for a phone-only change.
        if ((dirtyFlags & 0xeL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPassword, viewModelPasswordValue);
        }
        // Watchers are installed only on a full invalidate (0x8), which the constructor triggers,
        // so they are attached on that pass and not on every rebind.
        if ((dirtyFlags & 0x8L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPassword, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, passwordWatcher);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPhone, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, phoneWatcher);
        }
        // Mask 0xd applies the same rule to the phone text: it is rewritten for a phone, view
        // model or full change, but not for a password-only change.
        if ((dirtyFlags & 0xdL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPhone, viewModelPhoneValue);
        }
        // The button state is refreshed whenever any input bit is set, because any of the four
        // inputs can change the outcome.
        if (dirtyAll != 0) {
            this.tvRegister.setEnabled(registerEnabled);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.phone
        flag 1 (0x2L): viewModel.password
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): password not filled
        flag 5 (0x20L): password filled
        flag 6 (0x40L): viewModel.password.value == null
        flag 7 (0x80L): viewModel.password.value != null
        flag 8 (0x100L): password not filled or viewModel.phone.value == null
        flag 9 (0x200L): password filled and viewModel.phone.value != null
    flag mapping end*/
}
