/*
 * Observes five LiveData fields of SettingsViewModel and writes them into the settings screen's
 * views. Each source owns one bit of mDirtyFlags: 0x1 showVip, 0x2 vip, 0x4 username, 0x8
 * vipExpires, 0x10 IcpApp, 0x20 the view model and 0x40 a full invalidation. setViewModel,
 * invalidateAll and the onFieldChange handlers set bits and request a rebind. executeBindings
 * takes and clears the mask under the lock, then re-reads and re-registers only the LiveData whose
 * bits are set, and updates only the matching views.
 */
package io.talvenix.autoclick.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import io.talvenix.autoclick.R;

public class SettingsActivityBindingImpl extends SettingsActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 7 to 11 are views reached only by id. Slots 0 to 6 hold the root, the two inner
        // views and the text views that bindings write, and the constructor reads them directly.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.topView, 7);
        sViewsWithIds.put(R.id.ivBack, 8);
        sViewsWithIds.put(R.id.ivHead, 9);
        sViewsWithIds.put(R.id.recyclerView, 10);
        sViewsWithIds.put(R.id.tvLogout, 11);
    }
    @NonNull
    private final com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView1;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView2;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView4;

    public SettingsActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots match indexes 0 to 11 used by the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private SettingsActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observed LiveData fields, matching local field ids 0 to 4 in
        // onFieldChange and updateLiveDataRegistration. Slot order differs from parameter order;
        // for example, ivBack comes from slot 8 and tvExpires from slot 3.
        super(bindingComponent, root, 5
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (cn.wandersnail.widget.RoundImageView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (cn.wandersnail.widget.textview.RoundTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            );
        this.mboundView0 = (com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (androidx.appcompat.widget.AppCompatTextView) bindings[4];
        this.mboundView4.setTag(null);
        // Tags are cleared on every view that bindings write to. setRootTag then links this
        // binding to the root, and invalidateAll schedules the first pass.
        this.tvExpires.setTag(null);
        this.tvIcp.setTag(null);
        this.tvPay.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 lies outside the field and view-model bits but inside every mask
                // executeBindings tests (0x61, 0x62, 0x64, 0x68, 0x70), so this one value forces
                // every group to be recomputed.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts as pending; right after construction, invalidateAll has left 0x40.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 10 is the variable id for viewModel, and any other id returns false.
        if (10 == variableId) {
            setViewModel((io.talvenix.autoclick.ui.settings.SettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable io.talvenix.autoclick.ui.settings.SettingsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x20 is in every group mask too, so a new view model makes executeBindings read all
            // five LiveData again and re-register each of them.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id that executeBindings passed to updateLiveDataRegistration, so
        // cases 0 to 4 are showVip, vip, username, vipExpires and IcpApp. Returning true tells the
        // library to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowVip((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelVip((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelUsername((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelVipExpires((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelIcpApp((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelShowVip(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelShowVip, int fieldId) {
        // Only fieldId 0 sets the showVip bit; any other fieldId leaves the mask untouched and
        // returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVip(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelVip, int fieldId) {
        // Same rule for vip with bit 0x2. The username, vipExpires and IcpApp handlers below set
        // 0x4, 0x8 and 0x10 in the same way.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUsername(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelUsername, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVipExpires(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelVipExpires, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIcpApp(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelIcpApp, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and zeroes the mask in one locked step, so changes that arrive while views
            // are being updated set fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelVip = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelShowVip = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelUsername = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelIcpApp = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelVipExpires = null;
        java.lang.String viewModelVipExpiresGetValue = null;
        boolean viewModelShowVipGetValueInt0 = false;
        int vipMboundView2VISIBLEMboundView2GONE = 0;
        java.lang.String viewModelUsernameGetValue = null;
        java.lang.String viewModelVipMboundView4Text = null;
        io.talvenix.autoclick.ui.settings.SettingsViewModel viewModel = mViewModel;
        java.lang.String stringValueOfViewModelIcpAppGetValue = null;
        java.lang.Boolean viewModelShowVipGetValue = null;
        java.lang.String viewModelVipTvPayText = null;
        java.lang.Boolean viewModelVipGetValue = null;
        boolean boolean_androidDatabindingAdaptersViewBindingAdaptersBooleanSafeUnboxViewModelVipGetValue = false;

        // 0x7f covers all seven source bits. Every later mask is a subset of it, so when none is
        // set no LiveData is read and no view is touched.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x61 combines showVip, the view model and invalidation. For example, after
            // setViewModel the mask holds 0x20, and 0x20 & 0x61 is non-zero, so showVip is read
            // again.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showVip
                        viewModelShowVip = viewModel.getShowVip();
                    }
                    // Called even when viewModelShowVip is null, so the observer for id 0 always
                    // follows the view model's current LiveData.
                    updateLiveDataRegistration(0, viewModelShowVip);


                    // A null view model or an unset showVip leaves the Boolean null. safeUnbox
                    // maps that to false, so mboundView2 becomes GONE instead of failing on
                    // unboxing.
                    if (viewModelShowVip != null) {
                        // read viewModel.showVip.getValue()
                        viewModelShowVipGetValue = viewModelShowVip.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showVip.getValue())
                    viewModelShowVipGetValueInt0 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowVipGetValue);
                if((dirtyFlags & 0x61L) != 0) {
                    if(viewModelShowVipGetValueInt0) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showVip.getValue()) ? View.VISIBLE : View.GONE
                    vipMboundView2VISIBLEMboundView2GONE = ((viewModelShowVipGetValueInt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            // 0x62 combines vip, the view model and invalidation, and this one value drives both
            // mboundView4 and tvPay.
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.vip
                        viewModelVip = viewModel.getVip();
                    }
                    updateLiveDataRegistration(1, viewModelVip);


                    // As with showVip, a missing vip value unboxes to false, and the non-VIP text
                    // is chosen.
                    if (viewModelVip != null) {
                        // read viewModel.vip.getValue()
                        viewModelVipGetValue = viewModelVip.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.vip.getValue())
                    boolean_androidDatabindingAdaptersViewBindingAdaptersBooleanSafeUnboxViewModelVipGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelVipGetValue);
                if((dirtyFlags & 0x62L) != 0) {
                    if(boolean_androidDatabindingAdaptersViewBindingAdaptersBooleanSafeUnboxViewModelVipGetValue) {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                    }
                }


                    // text of mboundView4 depends on whether the user is a VIP
                    viewModelVipMboundView4Text = ((boolean_androidDatabindingAdaptersViewBindingAdaptersBooleanSafeUnboxViewModelVipGetValue) ? ("\u5df2\u89e3\u9501\u5168\u90e8\u529f\u80fd") : ("\u6210\u4e3a\u4f1a\u5458\u89e3\u9501\u5b8c\u6574\u529f\u80fd"));
                    viewModelVipTvPayText = ((boolean_androidDatabindingAdaptersViewBindingAdaptersBooleanSafeUnboxViewModelVipGetValue) ? ("") : (""));
            }

                // username is passed on unchanged, so a missing view model or an unset value sends
                // null to mboundView1.
                if ((dirtyFlags & 0x64L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.username
                            viewModelUsername = viewModel.getUsername();
                        }
                        updateLiveDataRegistration(2, viewModelUsername);


                        if (viewModelUsername != null) {
                            // read viewModel.username.getValue()
                            viewModelUsernameGetValue = viewModelUsername.getValue();
                        }
                }

                // Same read-and-register pattern for vipExpires, guarded by its own bit within
                // 0x68.
                if ((dirtyFlags & 0x68L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.vipExpires
                            viewModelVipExpires = viewModel.getVipExpires();
                        }
                        updateLiveDataRegistration(3, viewModelVipExpires);


                        if (viewModelVipExpires != null) {
                            // read viewModel.vipExpires.getValue()
                            viewModelVipExpiresGetValue = viewModelVipExpires.getValue();
                        }
                }

                if ((dirtyFlags & 0x70L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.IcpApp
                            viewModelIcpApp = viewModel.getIcpApp();
                        }
                        updateLiveDataRegistration(4, viewModelIcpApp);


                        // String concatenation turns a null value into the text "null", unlike the
                        // other string fields, which pass null on. For example, with no view
                        // model, tvIcp shows "null".
                        stringValueOfViewModelIcpAppGetValue = "" + (viewModelIcpApp != null ? viewModelIcpApp.getValue() : null) + "";
                }
        }
        // Views are written only after all reads, using the same masks, so each view changes only
        // when one of its sources did. For example, a vipExpires change (0x8) updates tvExpires
        // alone.
        if ((dirtyFlags & 0x64L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelUsernameGetValue);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // GONE both hides mboundView2 and removes it from layout, so the views around it close
            // the gap.
            this.mboundView2.setVisibility(vipMboundView2VISIBLEMboundView2GONE);
        }
        // Both texts come from the single vip value computed above, so they always change
        // together.
        if ((dirtyFlags & 0x62L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelVipMboundView4Text);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPay, viewModelVipTvPayText);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvExpires, viewModelVipExpiresGetValue);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvIcp, stringValueOfViewModelIcpAppGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
