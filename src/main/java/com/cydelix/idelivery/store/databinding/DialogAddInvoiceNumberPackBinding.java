/*
 * Binds the dialog_add_invoice_number_pack layout by checking the root's layout tag and pulling
 * nine views out of the inflated tree into fields. These views are a scroll panel, a date radio
 * group with two buttons, three edit texts, a year label and a save button. It also holds an
 * optional InvoiceMainViewModel that callers set through setVariable or setMainViewModel. The
 * constructor calls invalidateAll, which sets a pending bit, and executeBindings clears that bit.
 */
package com.cydelix.idelivery.store.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.cydelix.idelivery.store.R;
import com.cydelix.idelivery.store.invoice.main.viewmodel.InvoiceMainViewModel;
import com.rilixtech.materialfancybutton.MaterialFancyButton;

public class DialogAddInvoiceNumberPackBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;

    /**
     * Id-to-slot map for mapBindings: slots 1 to 9 go to the panel, radio group, radio buttons,
     * text fields, year label and save button, and slot 0 stays free for the FrameLayout root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.nsvPannel, 1);
        sViewsWithIds.put(R.id.rgDate, 2);
        sViewsWithIds.put(R.id.rbDate1, 3);
        sViewsWithIds.put(R.id.rbDate2, 4);
        sViewsWithIds.put(R.id.etHead, 5);
        sViewsWithIds.put(R.id.tvYearPick, 6);
        sViewsWithIds.put(R.id.etBegin, 7);
        sViewsWithIds.put(R.id.etEnd, 8);
        sViewsWithIds.put(R.id.btnSave, 9);
    }

    /**
     * Pending-change bits guarded by locking on this; -1 at the start, then 0x2 after
     * invalidateAll.
     */
    private long mDirtyFlags = -1;

    @NonNull
    public final MaterialFancyButton btnSave;
    @NonNull
    public final EditText etBegin;
    @NonNull
    public final EditText etEnd;
    @NonNull
    public final EditText etHead;
    /**
     * Root FrameLayout, kept private; callers reach it through getRoot.
     */
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    public final NestedScrollView nsvPannel;
    @NonNull
    public final RadioButton rbDate1;
    @NonNull
    public final RadioButton rbDate2;
    @NonNull
    public final RadioGroup rgDate;
    @NonNull
    public final TextView tvYearPick;
    /**
     * Holds whatever was last passed in and may stay null.
     */
    @Nullable
    private InvoiceMainViewModel mMainViewModel;

    public DialogAddInvoiceNumberPackBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observable fields are tracked, which matches onFieldChange returning false for
        // every id.
        super(bindingComponent, root, 0);
        // Fills a 10-element array: slot 0 is the root and slots 1 to 9 follow sViewsWithIds,
        // which the casts below rely on.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.btnSave = (MaterialFancyButton) bindings[9];
        this.etBegin = (EditText) bindings[7];
        this.etEnd = (EditText) bindings[8];
        this.etHead = (EditText) bindings[5];
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clears the layout tag that bind verified, before setRootTag attaches the binding to the
        // root.
        this.mboundView0.setTag(null);
        this.nsvPannel = (NestedScrollView) bindings[1];
        this.rbDate1 = (RadioButton) bindings[3];
        this.rbDate2 = (RadioButton) bindings[4];
        this.rgDate = (RadioGroup) bindings[2];
        this.tvYearPick = (TextView) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the bit set on full invalidation here; any nonzero value makes
                // hasPendingBindings return true.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 20 is accepted and its value is cast to InvoiceMainViewModel, so a
        // value of another type under that id throws ClassCastException; every other id returns
        // false and changes nothing.
        if (20 == variableId) {
            setMainViewModel((InvoiceMainViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setMainViewModel(@Nullable InvoiceMainViewModel MainViewModel) {
        // Keeps the reference as given; passing null clears it.
        this.mMainViewModel = MainViewModel;
    }
    @Nullable
    public InvoiceMainViewModel getMainViewModel() {
        return mMainViewModel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the pending bits under the lock, after which hasPendingBindings returns
        // false.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static DialogAddInvoiceNumberPackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogAddInvoiceNumberPackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Delegates to DataBindingUtil, which adds the view to root only when attachToRoot is
        // true.
        return DataBindingUtil.<DialogAddInvoiceNumberPackBinding>inflate(inflater, R.layout.dialog_add_invoice_number_pack, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static DialogAddInvoiceNumberPackBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogAddInvoiceNumberPackBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and then runs the tag check in bind.
        return bind(inflater.inflate(R.layout.dialog_add_invoice_number_pack, null, false), bindingComponent);
    }
    @NonNull
    public static DialogAddInvoiceNumberPackBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogAddInvoiceNumberPackBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not layout/dialog_add_invoice_number_pack_0, a null tag
        // included, with a RuntimeException.
        if (!"layout/dialog_add_invoice_number_pack_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogAddInvoiceNumberPackBinding(bindingComponent, view);
    }
}
