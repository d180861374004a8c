/*
 * Binds one invoice number pack row to an InvoiceNumberPackData, filling four text views with the
 * model's print date range, track range, remain/total counts and status resource. setModel stores
 * the model, sets dirty bit 0x1 and schedules a pass. executeBindings then takes the bits under
 * the lock, clears them, and copies the model's values into the views when bit 0x1 or the
 * full-invalidate bit 0x2 is set. The two buttons are only exposed as fields, and no listener is
 * set on them here.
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
import com.cydelix.idelivery.store.invoice.main.model.InvoiceNumberPackData;
import com.rilixtech.materialfancybutton.MaterialFancyButton;

/**
 * One number pack row: period, track range, used/total count and status. The detail and remove
 * buttons are found by id; InvoiceNumberPackAdapter sets their clicks.
 */
public class ItemInvoiceNumberPackBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Keys are view ids and values are slots in the array mapBindings returns. The buttons
        // land in slots 5 and 6, after the root and the four text views in slots 0 to 4.
        sViewsWithIds.put(R.id.btnDetial, 5);
        sViewsWithIds.put(R.id.btnRemove, 6);
    }

    @NonNull
    public final MaterialFancyButton btnDetial;
    @NonNull
    public final MaterialFancyButton btnRemove;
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
    private InvoiceNumberPackData mModel;
    /**
     * All bits start set. The constructor's invalidateAll then narrows this to 0x2, so the first
     * binding pass still fills every view.
     */
    private long mDirtyFlags = -1L;

    public ItemInvoiceNumberPackBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 7 is the slot count: the root, four text views and the two buttons.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.btnDetial = (MaterialFancyButton) bindings[5];
        this.btnRemove = (MaterialFancyButton) bindings[6];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Each view's tag is cleared once the view is found, which leaves it free; the root gets
        // its own tag from setRootTag below.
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
        // Schedules the first pass, so the row is bound even if setModel is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, so a pending model bit is dropped, but bit 0x2 on
                // its own already makes executeBindings rebind every view.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit set since the last executeBindings counts as pending, including the 0x2 left
            // by the constructor.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 22 is the model variable's id. Any other id returns false, so the caller can tell this
        // layout has no such variable.
        if (22 == variableId) {
            setModel((InvoiceNumberPackData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable InvoiceNumberPackData Model) {
        this.mModel = Model;
        synchronized(this) {
            // The bit is ORed under the lock, so a bit set by another setter before the next pass
            // is kept.
            mDirtyFlags |= 0x1L;
        }
        // Property listeners are told at once; the views change only in the scheduled pass.
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Nullable
    public InvoiceNumberPackData getModel() {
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
            // Taking and clearing the bits in one locked step means a setter called during this
            // pass sets bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelPrintDateRange = null;
        java.lang.String modelTrackRange = null;
        java.lang.String modelRemainAndTotalCounts = null;
        int modelStatus = 0;
        InvoiceNumberPackData model = mModel;

        // Mask 0x3 is model or full invalidate. Example: after setModel alone dirtyFlags is 0x1,
        // and 0x1 & 0x3 = 1, so all four values are read again.
        if ((dirtyFlags & 0x3L) != 0) {
            if (model != null) {
                // read model.printDateRange(context)
                modelPrintDateRange = model.getPrintDateRange(getRoot().getContext());
                // read model.trackRange
                modelTrackRange = model.getTrackRange();
                // read model.remainAndTotalCounts
                modelRemainAndTotalCounts = model.getRemainAndTotalCounts();
                // read model.status (a string resource id)
                modelStatus = model.getStatus();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null model these three calls pass null, unlike the status view below.
            TextViewBindingAdapter.setText(this.mboundView1, modelPrintDateRange);
            TextViewBindingAdapter.setText(this.mboundView2, modelTrackRange);
            TextViewBindingAdapter.setText(this.mboundView3, modelRemainAndTotalCounts);
            // A null model has no status resource, so the text is left as it is.
            if (modelStatus != 0) {
                // TextView.setText with an int loads the string resource of that id, so the
                // model's status must be a valid string resource id or Resources.NotFoundException
                // is thrown.
                this.mboundView4.setText(modelStatus);
            }
        }
    }

    @NonNull
    public static ItemInvoiceNumberPackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemInvoiceNumberPackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the row layout and builds this binding for its root; root and
        // attachToRoot behave as in LayoutInflater.inflate.
        return DataBindingUtil.<ItemInvoiceNumberPackBinding>inflate(inflater, R.layout.item_invoice_number_pack, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemInvoiceNumberPackBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemInvoiceNumberPackBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The layout is inflated with no parent and not attached, so the root's parent-dependent
        // layout attributes are not applied, and the caller must attach the view.
        return bind(inflater.inflate(R.layout.item_invoice_number_pack, null, false), bindingComponent);
    }

    @NonNull
    public static ItemInvoiceNumberPackBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemInvoiceNumberPackBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root's tag names the layout it came from. A view of another layout fails here, with
        // its tag in the message.
        if (!"layout/item_invoice_number_pack_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemInvoiceNumberPackBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
