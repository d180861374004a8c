/*
 * Binds the views of an invoice detail dialog to one InvoiceData model. The constructor maps the
 * inflated tree into fields and marks everything dirty. setModel stores the model and sets a dirty
 * bit, and a later executeBindings pass reads and clears those bits under a lock. That pass then
 * pushes the model's date, number, amount, status and flags onto text, visibility, clickability
 * and alpha. The static inflate and bind methods are the entry points, and bind rejects a root
 * whose layout tag does not match.
 */
package com.cydelix.idelivery.store.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.cydelix.idelivery.store.R;
import com.cydelix.idelivery.store.invoice.list.model.InvoiceData;
import com.rilixtech.materialfancybutton.MaterialFancyButton;

public class DialogInvoiceDetialBinding extends ViewDataBinding {

    /**
     * No included sub-layouts, so mapBindings receives null for them.
     */
    private static final IncludedLayouts sIncludes = null;
    /**
     * Gives slots in the bindings array to views that carry an id but no binding expression:
     * nsvPannel at 9 and rvMenu at 10. Slots 0 to 8 come from views tagged by the layout.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nsvPannel, 9);
        sViewsWithIds.put(R.id.rvMenu, 10);
    }

    @NonNull
    public final MaterialFancyButton btnCancel;
    @NonNull
    public final MaterialFancyButton btnPrint;
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final TextView mboundView6;
    @NonNull
    public final NestedScrollView nsvPannel;
    @NonNull
    public final RecyclerView rvMenu;
    @Nullable
    private InvoiceData mModel;
    /**
     * Bit 0x1 means the model changed and bit 0x2 means rebind everything. The initial -1 sets
     * every bit, and the constructor's invalidateAll replaces it with 0x2.
     */
    private long mDirtyFlags = -1;

    public DialogInvoiceDetialBinding(@NonNull DataBindingComponent args0, @NonNull View root) {
        super(args0, root, 0);
        // The array size of 11 covers the nine tagged views plus the two id-only views. Each field
        // below casts its slot to the view type the layout puts there.
        final Object[] bindings = mapBindings(args0, root, 11, sIncludes, sViewsWithIds);
        this.btnCancel = (MaterialFancyButton) bindings[8];
        // Clears the binding tag once the view has been mapped. nsvPannel and rvMenu are never
        // given a tag, so they are not cleared.
        this.btnCancel.setTag(null);
        this.btnPrint = (MaterialFancyButton) bindings[7];
        this.btnPrint.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.nsvPannel = (NestedScrollView) bindings[9];
        this.rvMenu = (RecyclerView) bindings[10];
        setRootTag(root);
        // Guarantees the first executeBindings pass fills every view, even before any model is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so it drops pending bits in favour of 0x2. The 0x3 mask in
            // executeBindings still picks that bit up.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 22 is accepted. Any other id returns false, so the caller can see that
        // the value was not applied.
        if (22 == variableId) {
            setModel((InvoiceData) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setModel(@Nullable InvoiceData Model) {
        // The field is written outside the lock; only the flag update is synchronized.
        this.mModel = Model;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Nullable
    public InvoiceData getModel() {
        return mModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so later changes inside the model never trigger a
        // rebind; only setModel or invalidateAll does.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        boolean canCancel = false;
        int canceledVisibility = 0;
        int buttonsVisibility = 0;
        float cancelAlpha = 0f;
        java.lang.String orderTotalAmountText = null;
        java.lang.String invoiceDate = null;
        java.lang.String invoiceNo = null;
        java.lang.String status = null;
        boolean modelIsCanceled = false;
        boolean modelIsUploaded = false;
        int modelOrderTotalAmount = 0;
        synchronized (this) {
            // Snapshots and clears the flags under the lock. A setModel that runs during this pass
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        InvoiceData model = mModel;
        // Mask 0x3 matches either the model-changed bit or the invalidate-all bit.
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null model, every default stays in place. The amount shows "0", the texts
            // become null, alpha is 0.5, cancel is unclickable, the canceled label is GONE and the
            // buttons stay visible.
            if (model != null) {
                invoiceNo = model.getInvoiceNo();
                modelIsUploaded = model.isUploaded();
                status = model.getStatus(getRoot().getContext());
                modelIsCanceled = model.isCanceled();
                invoiceDate = model.getInvoiceDate();
                modelOrderTotalAmount = model.getOrderTotalAmount();
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (modelIsUploaded) {
                    dirtyFlags |= 0x80L | 0x200L;
                } else {
                    dirtyFlags |= 0x40L | 0x100L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (modelIsCanceled) {
                    dirtyFlags |= 0x8L | 0x20L;
                } else {
                    dirtyFlags |= 0x4L | 0x10L;
                }
            }

            // For example, an uploaded invoice gets a fully opaque, clickable cancel button. One
            // not yet uploaded gets a half-transparent, unclickable button that is still shown
            // unless canceled.
            cancelAlpha = modelIsUploaded ? 1f : 0.5f;

            canCancel = modelIsUploaded;

            canceledVisibility = modelIsCanceled ? View.VISIBLE : View.GONE;

            // the action buttons are hidden once the invoice is canceled
            buttonsVisibility = modelIsCanceled ? View.GONE : View.VISIBLE;

            // A total of 1500 becomes "1500", with no currency or grouping applied.
            orderTotalAmountText = String.valueOf(modelOrderTotalAmount);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.btnCancel.setClickable(canCancel);
            this.btnCancel.setVisibility(buttonsVisibility);
            this.btnPrint.setVisibility(buttonsVisibility);
            TextViewBindingAdapter.setText(this.mboundView1, invoiceDate);
            TextViewBindingAdapter.setText(this.mboundView2, invoiceNo);
            TextViewBindingAdapter.setText(this.mboundView3, orderTotalAmountText);
            TextViewBindingAdapter.setText(this.mboundView4, orderTotalAmountText);
            TextViewBindingAdapter.setText(this.mboundView5, status);
            this.mboundView6.setVisibility(canceledVisibility);
            // View.setAlpha exists only from API 11, so older builds skip the fade.
            if (getBuildSdkInt() >= 11) {
                this.btnCancel.setAlpha(cancelAlpha);
            }
        }
    }

    @NonNull
    public static DialogInvoiceDetialBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogInvoiceDetialBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and creates this binding for its root.
        return (DialogInvoiceDetialBinding) DataBindingUtil.<DialogInvoiceDetialBinding>inflate(inflater, R.layout.dialog_invoice_detial, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static DialogInvoiceDetialBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogInvoiceDetialBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent or attachment, then validates and wraps the root through bind.
        return bind(inflater.inflate(R.layout.dialog_invoice_detial, null, false), bindingComponent);
    }

    @NonNull
    public static DialogInvoiceDetialBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogInvoiceDetialBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry the layout's tag, or a RuntimeException reports the tag actually
        // found.
        if (!"layout/dialog_invoice_detial_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogInvoiceDetialBinding(bindingComponent, view);
    }
}
