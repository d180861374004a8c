/*
 * Renders one invoice row of item_invoice_list from an InvoiceData and exposes both buttons as
 * public fields. setModel stores the invoice, sets bit 0x1 and schedules a pass. executeBindings
 * reads every value under one dirty check and derives the cancel button's visibility, alpha and
 * clickability from the canceled and uploaded states. It then writes all views together. The
 * detail button is only located by id, and the binding never changes it.
 */
package com.cydelix.idelivery.store.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cydelix.idelivery.store.R;
import com.cydelix.idelivery.store.invoice.list.model.InvoiceData;
import com.rilixtech.materialfancybutton.MaterialFancyButton;

/**
 * One invoice row: number, date and time, total and status. The cancel button follows the same
 * rule as dialog_invoice_detial: hidden once canceled, dimmed and unclickable until uploaded.
 */
public class ItemInvoiceListBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 6 holds the detail button, found by id instead of by a binding tag.
        sViewsWithIds.put(R.id.btnDetial, 6);
    }

    @NonNull
    public final MaterialFancyButton btnCancel;
    @NonNull
    public final MaterialFancyButton btnDetial;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @Nullable
    private InvoiceData mModel;
    /**
     * Bit 0x1 marks a new model and 0x2 a full invalidate; the constructor replaces the all-ones
     * start with 0x2.
     */
    private long mDirtyFlags = -1L;

    public ItemInvoiceListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Seven slots: 0 is the root, 1 to 4 the four TextViews, 5 the cancel button and 6 the
        // detail button.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.btnCancel = (MaterialFancyButton) bindings[5];
        // The cancel button carries bound expressions, so its layout tag is cleared; the detail
        // button keeps its tag.
        this.btnCancel.setTag(null);
        this.btnDetial = (MaterialFancyButton) bindings[6];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // Only id 22, the one setModel notifies with, is accepted; every other id returns false.
        if (22 == variableId) {
            setModel((InvoiceData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable InvoiceData Model) {
        // Written before the flag, so the scheduled pass sees the new invoice.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of property 22, then schedules the pass instead of updating views
        // immediately.
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Nullable
    public InvoiceData getModel() {
        return mModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a setModel during the pass sets a new
        // bit for a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelPrintInvoiceNo = null;
        java.lang.String modelInvoiceDateTime = null;
        java.lang.String modelOrderTotalAmountText = null;
        java.lang.String modelStatus = null;
        // Defaults to false, so a null model leaves the cancel button visible at alpha 0.5 and not
        // clickable.
        boolean modelIsCanceled = false;
        boolean modelIsUploaded = false;
        int modelIsCanceledViewGONEViewVISIBLE = 0;
        float modelIsUploadedFloat1fFloat05f = 0f;
        InvoiceData model = mModel;

        // Either bit triggers the reads; a full invalidate alone (0x2 & 0x3 = 0x2) still refreshes
        // the row.
        if ((dirtyFlags & 0x3L) != 0) {
            // Java concatenation writes a null date or time as the word null. The status text is
            // resolved with the root view's context.
            if (model != null) {
                // read model.printInvoiceNo
                modelPrintInvoiceNo = model.getPrintInvoiceNo();
                // read model.invoiceDate + " " + model.invoiceTime
                modelInvoiceDateTime = model.getInvoiceDate() + " " + model.getInvoiceTime();
                // read String.valueOf(model.orderTotalAmount)
                modelOrderTotalAmountText = String.valueOf(model.getOrderTotalAmount());
                // read model.getStatus(context)
                modelStatus = model.getStatus(getRoot().getContext());
                modelIsCanceled = model.isCanceled();
                modelIsUploaded = model.isUploaded();
            }
            // read model.canceled ? View.GONE : View.VISIBLE
            modelIsCanceledViewGONEViewVISIBLE = ((modelIsCanceled) ? (View.GONE) : (View.VISIBLE));
            // read model.uploaded ? 1f : 0.5f
            modelIsUploadedFloat1fFloat05f = ((modelIsUploaded) ? (1f) : (0.5f));
        }
        // For example, canceled false and uploaded true give VISIBLE, alpha 1 and clickable;
        // uploaded false gives alpha 0.5 and not clickable; canceled true hides the button
        // whatever the upload state.
        if ((dirtyFlags & 0x3L) != 0) {
            // Runs on every pass, so it overrides any earlier setClickable call on this button.
            this.btnCancel.setClickable(modelIsUploaded);
            this.btnCancel.setVisibility(modelIsCanceledViewGONEViewVISIBLE);
            TextViewBindingAdapter.setText(this.mboundView1, modelPrintInvoiceNo);
            TextViewBindingAdapter.setText(this.mboundView2, modelInvoiceDateTime);
            TextViewBindingAdapter.setText(this.mboundView3, modelOrderTotalAmountText);
            TextViewBindingAdapter.setText(this.mboundView4, modelStatus);
            // setAlpha exists only from API 11, so on older devices the button keeps its layout
            // alpha.
            if (getBuildSdkInt() >= 11) {
                this.btnCancel.setAlpha(modelIsUploadedFloat1fFloat05f);
            }
        }
    }

    @NonNull
    public static ItemInvoiceListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemInvoiceListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemInvoiceListBinding>inflate(inflater, R.layout.item_invoice_list, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemInvoiceListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemInvoiceListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_invoice_list, null, false), bindingComponent);
    }

    @NonNull
    public static ItemInvoiceListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemInvoiceListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the root of item_invoice_list carries this tag; any other view is rejected with a
        // RuntimeException.
        if (!"layout/item_invoice_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemInvoiceListBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
