/*
 * Fills the three text views of the item_invoice_detial_menu row from an InvoiceData.Item.
 * setModel, or setVariable with id 22, stores the item, sets dirty bit 0x1 and schedules a pass.
 * executeBindings then reads the name, quantity and amount once and writes all three texts
 * together. The binding observes no fields, so later edits to the same item object appear only
 * after setModel or invalidateAll.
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

/**
 * One line item of an invoice: product name, "x quantity" and amount.
 */
public class ItemInvoiceDetialMenuBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    /**
     * The bound row item; it may be null, in which case every text is set to null.
     */
    @Nullable
    private InvoiceData.Item mModel;
    /**
     * Bit 0x1 means the model changed and 0x2 a full invalidate; the constructor replaces the
     * all-ones start with 0x2.
     */
    private long mDirtyFlags = -1L;

    public ItemInvoiceDetialMenuBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Four slots: 0 is the LinearLayout root, and 1 to 3 are the name, quantity and amount
        // TextViews.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Every view here is bound by an expression, so all four layout tags are cleared for app
        // use.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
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
        // 22 is the id that setModel notifies with; any other id returns false and changes
        // nothing.
        if (22 == variableId) {
            setModel((InvoiceData.Item) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable InvoiceData.Item Model) {
        // The field is written before the flag, so the scheduled pass reads the new item.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners on this binding that property 22 changed, then schedules the views
        // update instead of doing it at once.
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Nullable
    public InvoiceData.Item getModel() {
        return mModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelProductName = null;
        java.lang.String modelQuantityText = null;
        java.lang.String modelAmountText = null;
        InvoiceData.Item model = mModel;

        // Either bit triggers the reads: flags of 0x2 give 0x2 & 0x3 = 0x2, so a full invalidate
        // refreshes the texts even without a new model.
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null model the three locals keep their null values.
            if (model != null) {
                // read model.productName
                modelProductName = model.getProductName();
                // read "x" + model.quantity
                modelQuantityText = "x" + model.getQuantity();
                // read String.valueOf(model.amount)
                modelAmountText = String.valueOf(model.getAmount());
            }
        }
        // Views are written only after all values are read; for example, a quantity of 3 shows as
        // x3, and the amount shows as String.valueOf renders it, with no formatting.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, modelProductName);
            TextViewBindingAdapter.setText(this.mboundView2, modelQuantityText);
            TextViewBindingAdapter.setText(this.mboundView3, modelAmountText);
        }
    }

    @NonNull
    public static ItemInvoiceDetialMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemInvoiceDetialMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemInvoiceDetialMenuBinding>inflate(inflater, R.layout.item_invoice_detial_menu, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemInvoiceDetialMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemInvoiceDetialMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_invoice_detial_menu, null, false), bindingComponent);
    }

    @NonNull
    public static ItemInvoiceDetialMenuBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemInvoiceDetialMenuBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/item_invoice_detial_menu_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemInvoiceDetialMenuBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
