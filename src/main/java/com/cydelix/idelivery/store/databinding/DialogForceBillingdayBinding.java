/*
 * Binds the dialog_force_billingday layout to an OrderBoardBillingDayMaskDialog. Four text views
 * show the member name, account and full company name read from SharedPreference, and two text
 * views get click listeners that forward to the dialog's logout and open-store handlers. The
 * dialog's displayStatus ObservableInt is watched, and its value picks which of two string
 * resources textView12 shows. Changes come from setDialog, from the observable through
 * onFieldChange, or from invalidateAll; each sets a bit in mDirtyFlags, and executeBindings reads
 * and clears those bits and reapplies only the parts they cover.
 */
package com.cydelix.idelivery.store.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cydelix.idelivery.store.R;
import com.cydelix.idelivery.store.orderboard.list.OrderBoardBillingDayMaskDialog;

public class DialogForceBillingdayBinding extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Only the three views with no bound expressions are listed; slot 0 holds the root and
        // slots 1 to 6 hold the bound text views, as the constructor's casts show.
        sViewsWithIds.put(R.id.llResting, 7);
        sViewsWithIds.put(R.id.llPrepare, 8);
        sViewsWithIds.put(R.id.dpBillingDay, 9);
    }

    /**
     * Bits: 0x1 means displayStatus changed, 0x2 means the dialog was replaced and 0x4 means full
     * invalidation; the mask 0x7 tests for any of them. Guarded by locking on this and starts at
     * -1.
     */
    private long mDirtyFlags = -1;

    @NonNull
    public final DatePicker dpBillingDay;
    @NonNull
    public final LinearLayout llPrepare;
    @NonNull
    public final LinearLayout llResting;
    @NonNull
    public final FrameLayout llView;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    public final TextView textView10;
    @NonNull
    public final TextView textView12;
    /**
     * Click listener with source id 2, routed to onClickOpenStore by _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback59;
    /**
     * Click listener with source id 1, routed to onClickLogout by _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback58;
    /**
     * Read both during binding and at click time, so after setDialog the existing listeners reach
     * the new dialog.
     */
    @Nullable
    private OrderBoardBillingDayMaskDialog mDialog;

    public DialogForceBillingdayBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observable field slot is reserved; executeBindings fills slot 0 with the dialog's
        // displayStatus through updateRegistration.
        super(bindingComponent, root, 1);
        // 10 slots: 0 is the root, 1 to 6 are the bound text views, and 7 to 9 are the two
        // id-mapped layouts and the date picker.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.dpBillingDay = (DatePicker) bindings[9];
        this.llPrepare = (LinearLayout) bindings[8];
        this.llResting = (LinearLayout) bindings[7];
        this.llView = (FrameLayout) bindings[0];
        // The layout tags on the root and on each bound view are cleared once the views are
        // captured.
        this.llView.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.textView10 = (TextView) bindings[3];
        this.textView10.setTag(null);
        this.textView12 = (TextView) bindings[6];
        this.textView12.setTag(null);
        setRootTag(root);
        // listeners
        mCallback59 = new OnClickListener(this, 2);
        mCallback58 = new OnClickListener(this, 1);
        // Sets bit 0x4, so the first executeBindings also fills the SharedPreference texts and
        // attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the only bit that makes executeBindings reapply the SharedPreference
                // texts and the click listeners.
                mDirtyFlags = 0x4L;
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
        // Only variable id 8 is accepted and its value is cast to the dialog type, so a value of
        // another type throws ClassCastException; any other id returns false.
        if (8 == variableId) {
            setDialog((OrderBoardBillingDayMaskDialog) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setDialog(@Nullable OrderBoardBillingDayMaskDialog Dialog) {
        this.mDialog = Dialog;
        synchronized(this) {
            // Marks the dialog bit, so the next executeBindings rereads displayStatus from the new
            // dialog and registers on it.
            mDirtyFlags |= 0x2L;
        }
        // Tells property listeners on this binding that variable 8 changed, then schedules the
        // rebind.
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Nullable
    public OrderBoardBillingDayMaskDialog getDialog() {
        return mDialog;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field and holds displayStatus.
        switch (localFieldId) {
            case 0 :
                return onChangeDialogDisplayStatus((ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDialogDisplayStatus(ObservableInt DialogDisplayStatus, int fieldId) {
        switch (fieldId) {
            // For fieldId 0 the status bit 0x1 is set and true is returned, which makes the base
            // class schedule a rebind; other field ids are ignored.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults hold when the dialog or its displayStatus is null: the status reads as 0,
        // so the prepar text is chosen.
        int dialogDisplayStatusGetJavaLangObjectNullInt0 = 0;
        java.lang.String dialogDisplayStatusGetJavaLangObjectNullInt0ViewResourcesGetStringDialogDisplayStatusGetJavaLangObjectNullInt0ViewResourcesGetStringR_string_billingday_mask_openR_string_billingday_mask_prepar = null;
        com.cydelix.idelivery.store.orderboard.list.OrderBoardBillingDayMaskDialog dialog = mDialog;
        boolean dialogDisplayStatusGetJavaLangObjectNullInt0Boolean01 = false;
        android.databinding.ObservableInt dialogDisplayStatus = null;

        // Any of the three bits reruns this branch, since a new dialog, a new status value or a
        // full invalidation can each change the label.
        if ((dirtyFlags & 0x7L) != 0) {
                if (dialog != null) {
                    // read dialog.displayStatus
                    dialogDisplayStatus = dialog.displayStatus;
                }
                // Registers displayStatus in slot 0 so later changes to it reach onFieldChange; a
                // null status leaves nothing watched in that slot.
                updateRegistration(0, dialogDisplayStatus);


                if (dialogDisplayStatus != null) {
                    // read dialog.displayStatus.get()
                    dialogDisplayStatusGetJavaLangObjectNullInt0 = dialogDisplayStatus.get();
                }


                // read ((dialog.displayStatus.get()) == (0))
                dialogDisplayStatusGetJavaLangObjectNullInt0Boolean01 = (dialogDisplayStatusGetJavaLangObjectNullInt0) == (0);
            // Records the chosen branch in the local copy of the flags: 0x10 when the status is 0,
            // 0x8 otherwise.
            if((dirtyFlags & 0x7L) != 0) {
                if(dialogDisplayStatusGetJavaLangObjectNullInt0Boolean01) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read ((dialog.displayStatus.get()) == (0)) ? @string/billingday_mask_prepar : @string/billingday_mask_open
                dialogDisplayStatusGetJavaLangObjectNullInt0ViewResourcesGetStringDialogDisplayStatusGetJavaLangObjectNullInt0ViewResourcesGetStringR_string_billingday_mask_openR_string_billingday_mask_prepar = ((dialogDisplayStatusGetJavaLangObjectNullInt0Boolean01) ? (textView12.getResources().getString(R.string.billingday_mask_prepar)) : (textView12.getResources().getString(R.string.billingday_mask_open)));
        }
        // Only the full-invalidation bit reaches this block, so the member texts are read from
        // SharedPreference once per invalidateAll, not when the dialog or the status changes.
        if ((dirtyFlags & 0x4L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, com.cydelix.idelivery.store.app.SharedPreference.getMemberName());
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, com.cydelix.idelivery.store.app.SharedPreference.getMemberAccount());
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, com.cydelix.idelivery.store.app.SharedPreference.getMemberFullCompanyName());
            // mboundView4 and mboundView5 both show the full company name.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, com.cydelix.idelivery.store.app.SharedPreference.getMemberFullCompanyName());
            // textView10 forwards to onClickLogout (source id 1) and textView12 to
            // onClickOpenStore (source id 2).
            this.textView10.setOnClickListener(mCallback58);
            this.textView12.setOnClickListener(mCallback59);
        }
        // Example: status 0 shows billingday_mask_prepar, status 1 or any other nonzero value
        // shows billingday_mask_open, and a null dialog counts as 0.
        if ((dirtyFlags & 0x7L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.textView12, dialogDisplayStatusGetJavaLangObjectNullInt0ViewResourcesGetStringDialogDisplayStatusGetJavaLangObjectNullInt0ViewResourcesGetStringR_string_billingday_mask_openR_string_billingday_mask_prepar);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Reads mDialog at click time; if it is null the click does nothing.
        com.cydelix.idelivery.store.orderboard.list.OrderBoardBillingDayMaskDialog dialog = mDialog;
        // dialog != null
        boolean dialogJavaLangObjectNull = false;



        // sourceId is the id each OnClickListener was given in the constructor.
        switch(sourceId) {
            case 2: {
                dialog = mDialog;
                // dialog != null
                dialogJavaLangObjectNull = (dialog) != (null);
                if (dialogJavaLangObjectNull) {


                    dialog.onClickOpenStore();
                }
                break;
            }
            case 1: {
                dialog = mDialog;
                // dialog != null
                dialogJavaLangObjectNull = (dialog) != (null);
                if (dialogJavaLangObjectNull) {


                    dialog.onClickLogout();
                }
                break;
            }
        }
    }
    @NonNull
    public static DialogForceBillingdayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogForceBillingdayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Delegates to DataBindingUtil, which adds the view to root only when attachToRoot is
        // true.
        return DataBindingUtil.<DialogForceBillingdayBinding>inflate(inflater, R.layout.dialog_force_billingday, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static DialogForceBillingdayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogForceBillingdayBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then checks the root tag in bind.
        return bind(inflater.inflate(R.layout.dialog_force_billingday, null, false), bindingComponent);
    }
    @NonNull
    public static DialogForceBillingdayBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogForceBillingdayBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry the tag layout/dialog_force_billingday_0; any other tag, or a null
        // tag, throws a RuntimeException.
        if (!"layout/dialog_force_billingday_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogForceBillingdayBinding(bindingComponent, view);
    }
}
