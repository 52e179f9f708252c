/*
 * Keeps the pay screen's views in step with its view model. A progress bar shows only while the
 * loading LiveData holds true. The goods list is passed to the RecyclerView, and the pay label is
 * hidden when that list is null or empty. Setters and LiveData callbacks only set bits in
 * mDirtyFlags (0x1 loading, 0x2 goods, 0x4 new view model, 0x8 full rebind) and ask for a rebind;
 * executeBindings later takes and clears those bits under the object lock and recomputes only the
 * views whose inputs changed.
 */
package io.talvenix.autoclick.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;

import com.github.dormedor.pay.AbstractPayViewModel;

import io.talvenix.autoclick.R;

import java.util.List;

import galbedex.lib.entity.AppGoods;

@SuppressWarnings("unchecked")
public class PayActivityBindingImpl extends PayActivityBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Gives the views that no expression touches fixed slots 4 to 7 of the bindings array;
        // slots 0 to 3 hold the views found through the layout's binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.webView, 4);
        sViewsWithIds.put(R.id.ivBack, 5);
        sViewsWithIds.put(R.id.tvTitle, 6);
        sViewsWithIds.put(R.id.label, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ProgressBar mboundView2;
    /**
     * Starts with every bit set so nothing can be skipped before the constructor's invalidateAll
     * narrows it to the full-rebind bit.
     */
    private long mDirtyFlags = -1L;

    public PayActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an 8-slot array, one entry per view slot 0 to 7, which the private
        // constructor casts into typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private PayActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed local fields: slot 0 for loading and slot 1 for goods,
        // matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (android.webkit.WebView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ProgressBar) bindings[2];
        this.mboundView2.setTag(null);
        this.recyclerView.setTag(null);
        this.tvPay.setTag(null);
        setRootTag(root);
        // Schedules the first executeBindings pass so the views are filled once a view model is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x8 alone passes every mask in executeBindings, so all
                // views are recomputed.
                mDirtyFlags = 0x8L;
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
        // Only id 10, the same id announced by setViewModel, is accepted; any other id changes
        // nothing and returns false to report it was not handled.
        if (10 == variableId) {
            setViewModel((io.talvenix.autoclick.ui.pay.PayViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable io.talvenix.autoclick.ui.pay.PayViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is in both masks 0xd and 0xe, so a new view model re-reads and re-registers
            // both LiveData fields.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot numbers match the updateLiveDataRegistration calls in executeBindings; an
                // unknown slot returns false, meaning no rebind.
                return onChangeViewModelLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelGoods((androidx.lifecycle.MutableLiveData<java.util.List<galbedex.lib.entity.AppGoods>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelLoading, int fieldId) {
        // Only fieldId 0, a change of the LiveData value, marks loading dirty; any other id
        // returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGoods(androidx.lifecycle.MutableLiveData<java.util.List<galbedex.lib.entity.AppGoods>> ViewModelGoods, int fieldId) {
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
        synchronized(this) {
            // Snapshotting and zeroing under the lock means a change that arrives during this pass
            // sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelGoodsIsEmpty = false;
        int viewModelLoadingViewModelLoadingVisibleGone = 0;
        java.lang.Boolean viewModelLoadingGet = null;
        LiveData<java.lang.Boolean> viewModelLoading = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingGet = false;
        AbstractPayViewModel viewModel = mViewModel;
        List<AppGoods> viewModelGoods = null;
        LiveData<List<AppGoods>> viewModelGoodsLiveData = null;
        boolean viewModelGoodsJavaLangObjectNull = false;
        boolean viewModelGoodsNullOrEmpty = false;
        int viewModelGoodsNullOrEmptyViewGoneViewVisible = 0;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd covers loading, a new view model or a full rebind. Example: loading switches to
            // true, so onChangeViewModelLoading sets 0x1; 0x1 & 0xd passes while 0x1 & 0xe fails,
            // so only the progress bar is updated.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loading
                        viewModelLoading = viewModel.getLoading();
                    }
                    // Points observer slot 0 at the current loading LiveData, so its later value
                    // changes come back through onFieldChange case 0, even after the view model is
                    // swapped.
                    updateLiveDataRegistration(0, viewModelLoading);


                    if (viewModelLoading != null) {
                        // read viewModel.loading.getValue()
                        viewModelLoadingGet = viewModelLoading.getValue();
                    }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.loading.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoadingGet);
                // A null view model, null LiveData or null value all unbox to false, which leaves
                // the progress bar GONE.
                if((dirtyFlags & 0xdL) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingGet) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.loading.getValue()) ? View.VISIBLE : View.GONE
                    viewModelLoadingViewModelLoadingVisibleGone = ((androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0xe covers goods, a new view model or a full rebind; the goods list is read and
            // observer slot 1 re-pointed the same way as loading.
            if ((dirtyFlags & 0xeL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.goods
                        viewModelGoodsLiveData = viewModel.getGoods();
                    }
                    updateLiveDataRegistration(1, viewModelGoodsLiveData);


                    if (viewModelGoodsLiveData != null) {
                        // read viewModel.goods.getValue()
                        viewModelGoods = viewModelGoodsLiveData.getValue();
                    }


                    // read viewModel.goods.getValue() == null
                    viewModelGoodsJavaLangObjectNull = (viewModelGoods) == (null);
                if((dirtyFlags & 0xeL) != 0) {
                    if(viewModelGoodsJavaLangObjectNull) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
            }
        }

        // isEmpty is called only when the list was seen to be non-null (bit 0x10), so a null list
        // never reaches it.
        if ((dirtyFlags & 0x10L) != 0) {

            if (viewModelGoods != null) {
                // read viewModel.goods.getValue().isEmpty()
                viewModelGoodsIsEmpty = viewModelGoods.isEmpty();
            }
        }
        // Null and empty lists are treated alike. Example: a null list sets
        // viewModelGoodsJavaLangObjectNull, so nullOrEmpty is true and tvPay becomes GONE; an
        // empty list gives the same result through isEmpty; a list of three goods makes it
        // VISIBLE.
        if ((dirtyFlags & 0xeL) != 0) {

            // read viewModel.goods.getValue() == null || viewModel.goods.getValue().isEmpty()
            viewModelGoodsNullOrEmpty = ((viewModelGoodsJavaLangObjectNull) ? (true) : (viewModelGoodsIsEmpty));
            if (viewModelGoodsNullOrEmpty) {
                    dirtyFlags |= 0x200L;
            }
            else {
                    dirtyFlags |= 0x100L;
            }

            viewModelGoodsNullOrEmptyViewGoneViewVisible = ((viewModelGoodsNullOrEmpty) ? (View.GONE) : (View.VISIBLE));
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.mboundView2.setVisibility(viewModelLoadingViewModelLoadingVisibleGone);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // The list, which may be null, goes to PayActivity.updateAdapter together with the
            // RecyclerView.
            io.talvenix.autoclick.ui.pay.PayActivity.updateAdapter(this.recyclerView, viewModelGoods);
            this.tvPay.setVisibility(viewModelGoodsNullOrEmptyViewGoneViewVisible);
        }
    }
}
