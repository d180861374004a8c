/*
 * Keeps the cart views of presentation_onsite_order in step with an OnSiteOrderViewModel. Setters
 * and observable callbacks only set bits in mDirtyFlags under the lock and request a rebind.
 * executeBindings later takes and clears those bits and refreshes only the views whose own bit,
 * the view-model bit or the full-invalidate bit is set. Each refresh also re-registers the
 * matching observable, so later changes to that field come back through onFieldChange.
 */
package com.cydelix.idelivery.store.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cydelix.idelivery.store.R;
import com.cydelix.idelivery.store.onsiteorder.list.viewmodel.OnSiteOrderViewModel;
import com.cydelix.idelivery.store.ordercontent.model.OrderMenuData;
import com.cydelix.idelivery.store.ui.binding.RecyclerBinding;

/**
 * Binds the customer-facing cart (presentation_onsite_order) to the walk-in order's view model:
 * the order lines, the item count, the total and the amount to pay follow it live.
 */
public class PresentationOnsiteOrderBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView rvSettle;
    @NonNull
    public final TextView tvFinishText;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @Nullable
    private OnSiteOrderViewModel mViewModel;
    /**
     * Bits 0x1 to 0x8 are the observables in registration slots 0 to 3 (order list, item count,
     * total, amounts), 0x10 the view model, 0x20 a full invalidate.
     */
    private long mDirtyFlags = -1L;

    public PresentationOnsiteOrderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Reserves four observable slots, numbered as in onFieldChange and updateRegistration;
        // mapBindings then collects five views, and indexes 0 to 4 match the assignments below.
        super(bindingComponent, root, 4);
        Object[] bindings = mapBindings(bindingComponent, root, 5, null, null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rvSettle = (RecyclerView) bindings[1];
        this.rvSettle.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.tvFinishText = (TextView) bindings[4];
        this.tvFinishText.setTag(null);
        setRootTag(root);
        // Sets 0x20, which every mask in executeBindings includes, so the first pass fills all
        // four views even before a view model is set.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 39 is the id this binding takes for the view model; any other id is refused with false.
        if (39 == variableId) {
            setViewModel((OnSiteOrderViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable OnSiteOrderViewModel ViewModel) {
        // Only the dirty bit is set under the lock, not the field. Bit 0x10 is part of all four
        // masks, so a new view model, or null, refreshes every view.
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    @Nullable
    public OnSiteOrderViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // fieldId 0 is the whole value (or, for the list, any change) of the observable.
        if (fieldId == 0 && localFieldId >= 0 && localFieldId < 4) {
            synchronized (this) {
                // For example, a change in the total (slot 2) sets 1 << 2 = 0x4, which only the
                // 0x34 mask matches, so only mboundView3 is rebound.
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The field is read once, so all four values come from the same view model; when there is
        // none, every value stays null.
        OnSiteOrderViewModel viewModel = mViewModel;
        ObservableArrayList<OrderMenuData> viewModelMOderMenuList = null;
        ObservableField<String> viewModelDisplayTotalItemCount = null;
        ObservableField<String> viewModelDisplayTotalPrice = null;
        ObservableField<String> viewModelDisplayAmounts = null;
        if (viewModel != null) {
            viewModelMOderMenuList = viewModel.mOderMenuList;
            viewModelDisplayTotalItemCount = viewModel.displayTotalItemCount;
            viewModelDisplayTotalPrice = viewModel.displayTotalPrice;
            viewModelDisplayAmounts = viewModel.displayAmounts;
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // updateRegistration moves slot 0's listener from the list it held to this one, so the
            // old view model's list stops causing rebinds. The mask 0x31 combines the list bit
            // 0x1, the view model bit 0x10 and the full-invalidate bit 0x20.
            updateRegistration(0, viewModelMOderMenuList);
            RecyclerBinding.setAdapter(this.rvSettle, viewModelMOderMenuList);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            updateRegistration(1, viewModelDisplayTotalItemCount);
            // When there is no view model, the text is set to null.
            TextViewBindingAdapter.setText(this.mboundView2, viewModelDisplayTotalItemCount == null ? null : viewModelDisplayTotalItemCount.get());
        }
        if ((dirtyFlags & 0x34L) != 0) {
            updateRegistration(2, viewModelDisplayTotalPrice);
            TextViewBindingAdapter.setText(this.mboundView3, viewModelDisplayTotalPrice == null ? null : viewModelDisplayTotalPrice.get());
        }
        if ((dirtyFlags & 0x38L) != 0) {
            updateRegistration(3, viewModelDisplayAmounts);
            TextViewBindingAdapter.setText(this.tvFinishText, viewModelDisplayAmounts == null ? null : viewModelDisplayAmounts.get());
        }
    }

    @NonNull
    public static PresentationOnsiteOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.presentation_onsite_order, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PresentationOnsiteOrderBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view that does not carry this layout's root tag makes bind throw rather than map the
        // wrong children.
        if (!"layout/presentation_onsite_order_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PresentationOnsiteOrderBinding(bindingComponent, view);
    }
}
