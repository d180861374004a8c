/*
 * Binds the on-site order checkout dialog layout to an OnSiteOrderCheckoutModel and an
 * OnSiteOrderCheckoutDialog. It shows the receipt text, total price, change, buyer identifier and
 * a colored counter, and routes fifteen click targets either to the model (digit keys and clear)
 * or to the dialog (checkout, cash drawer, finish, buyer-identifier input). setViewModel,
 * setDialog and changes in the seven model observables each set a bit in mDirtyFlags and lead to a
 * rebind. executeBindings then takes and clears those bits under the lock, re-reads only the
 * affected observables and writes only the matching views. The displayStep value decides which of
 * the two step panels is visible.
 */
package com.cydelix.idelivery.store.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cydelix.idelivery.store.R;
import com.cydelix.idelivery.store.onsiteorder.purchasedetial.OnSiteOrderCheckoutDialog;
import com.cydelix.idelivery.store.onsiteorder.purchasedetial.viewmodel.OnSiteOrderCheckoutModel;
import com.rilixtech.materialfancybutton.MaterialFancyButton;

/**
 * Binding载体
 * 支付确认弹窗,由步骤1和步骤2组成
 */

public class DialogOnsiteOrderCheckoutBinding extends ViewDataBinding implements OnClickListener.Listener {

    /**
     * No included sub-layouts, so mapBindings has nothing to resolve through includes.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to binding-array slots for views that have no bound expression; mapBindings
     * finds these by id instead of by binding tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 21 to 23 come after the tagged views in slots 0 to 20, which is why the
        // constructor asks mapBindings for 24 slots.
        sViewsWithIds.put(R.id.ll_view, 21);
        sViewsWithIds.put(R.id.llInvoice1, 22);
        sViewsWithIds.put(R.id.llInvoice2, 23);
    }
    // views

    @NonNull

    public final TextView layoutStep1;
    /**
     * layoutStep1 above and layoutStep2 here are the two step panels; step 0 shows the first, step
     * 1 the second, as set in executeBindings.
     */
    @NonNull

    public final LinearLayout layoutStep2;
    /**
     * llInvoice1, llInvoice2 and llView are located by id only; this binding gives them no value
     * and no listener.
     */
    @NonNull

    public final LinearLayout llInvoice1;
    @NonNull

    public final LinearLayout llInvoice2;
    @NonNull

    public final LinearLayout llView;
    /**
     * Receives displayBuyerIdentify from the model, and a click on it calls the dialog's
     * onInputButerIdentify (source id 12).
     */
    @NonNull

    public final EditText tvBuyerIdentify;
    /**
     * Read only inside click handlers, at click time, so replacing it takes effect on the next
     * click without any view update.
     */
    @Nullable
    private OnSiteOrderCheckoutDialog mDialog;
    /**
     * Source of every displayed value; while it is null, the number texts show "0", the string
     * texts are set to null and displayStep counts as 0.
     */
    @Nullable
    private OnSiteOrderCheckoutModel mViewModel;
    @NonNull
    private final FrameLayout mboundView0;
    /**
     * The private mboundView fields are the tagged views with no public field. mboundView1 shows
     * mReceiptText, mboundView2 the total price and mboundView3 the change. mboundView4 to
     * mboundView13 send digits and mboundView14 clears the receipt. mboundView16 shows
     * displayTrackLeft in displayTrackLeftColor. The two MaterialFancyButton views open the cash
     * drawer and finish.
     */
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView10;
    @NonNull
    private final TextView mboundView11;
    @NonNull
    private final TextView mboundView12;
    @NonNull
    private final TextView mboundView13;
    @NonNull
    private final TextView mboundView14;
    @NonNull
    private final TextView mboundView16;
    @NonNull
    private final MaterialFancyButton mboundView19;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final MaterialFancyButton mboundView20;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final TextView mboundView6;
    @NonNull
    private final TextView mboundView7;
    @NonNull
    private final TextView mboundView8;
    @NonNull
    private final TextView mboundView9;
    /**
     * Each listener carries the source id passed to it in the constructor, which
     * _internalCallbackOnClick switches on; the name suffix is not that id, e.g. mCallback79 has
     * source id 8.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback79;
    @Nullable
    private final android.view.View.OnClickListener mCallback82;
    @Nullable
    private final android.view.View.OnClickListener mCallback83;
    @Nullable
    private final android.view.View.OnClickListener mCallback77;
    @Nullable
    private final android.view.View.OnClickListener mCallback80;
    @Nullable
    private final android.view.View.OnClickListener mCallback78;
    @Nullable
    private final android.view.View.OnClickListener mCallback81;
    @Nullable
    private final android.view.View.OnClickListener mCallback74;
    @Nullable
    private final android.view.View.OnClickListener mCallback86;
    @Nullable
    private final android.view.View.OnClickListener mCallback76;
    @Nullable
    private final android.view.View.OnClickListener mCallback75;
    @Nullable
    private final android.view.View.OnClickListener mCallback72;
    @Nullable
    private final android.view.View.OnClickListener mCallback84;
    @Nullable
    private final android.view.View.OnClickListener mCallback85;
    @Nullable
    private final android.view.View.OnClickListener mCallback73;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * The 7 passed to super is the number of observable slots, matching the local field ids 0 to 6
     * used by updateRegistration and onFieldChange. mapBindings walks the view tree once and fills
     * the 24-entry array by binding tag or by sViewsWithIds. Each tagged view then has its tag
     * cleared, and setRootTag links the root view to this binding.
     */
    public DialogOnsiteOrderCheckoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 7);
        final Object[] bindings = mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds);
        this.layoutStep1 = (TextView) bindings[17];
        this.layoutStep1.setTag(null);
        this.layoutStep2 = (LinearLayout) bindings[18];
        this.layoutStep2.setTag(null);
        this.llInvoice1 = (LinearLayout) bindings[22];
        this.llInvoice2 = (LinearLayout) bindings[23];
        this.llView = (LinearLayout) bindings[21];
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView16 = (TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView19 = (MaterialFancyButton) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView20 = (MaterialFancyButton) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.tvBuyerIdentify = (EditText) bindings[15];
        this.tvBuyerIdentify.setTag(null);
        setRootTag(root);
        // listeners
        mCallback79 = new OnClickListener(this, 8);
        mCallback82 = new OnClickListener(this, 11);
        mCallback83 = new OnClickListener(this, 12);
        mCallback77 = new OnClickListener(this, 6);
        mCallback80 = new OnClickListener(this, 9);
        mCallback78 = new OnClickListener(this, 7);
        mCallback81 = new OnClickListener(this, 10);
        mCallback74 = new OnClickListener(this, 3);
        mCallback86 = new OnClickListener(this, 15);
        mCallback76 = new OnClickListener(this, 5);
        mCallback75 = new OnClickListener(this, 4);
        mCallback72 = new OnClickListener(this, 1);
        mCallback84 = new OnClickListener(this, 13);
        mCallback85 = new OnClickListener(this, 14);
        mCallback73 = new OnClickListener(this, 2);
        // Replaces the all-ones starting value with 0x200 alone, which every mask in
        // executeBindings includes, so the first pass reads all seven observables and attaches
        // every listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs, so pending bits are dropped; nothing is lost because 0x200 by
        // itself forces every block in executeBindings to run.
        synchronized (this) {
            mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts as pending, including a lone 0x80 from setDialog, even though such a
        // pass changes no view.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Ids 8 and 39 are the data binding variable ids for dialog and viewModel. Passing a value of
     * another type under one of them throws ClassCastException at the cast. Any other id returns
     * false, so the caller can tell that the variable is not part of this layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 8: dialog
        if (8 == variableId) {
            setDialog((OnSiteOrderCheckoutDialog) variable);
        }
        // 39: viewModel
        else if (39 == variableId) {
            setViewModel((OnSiteOrderCheckoutModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Sets bit 0x80 and requests a rebind, but no block in executeBindings tests 0x80 on its own,
     * so the dialog is never written into a view; it matters only when a click handler reads
     * mDialog.
     */
    public void setDialog(@Nullable OnSiteOrderCheckoutDialog Dialog) {
        this.mDialog = Dialog;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Nullable
    public OnSiteOrderCheckoutDialog getDialog() {
        return mDialog;
    }

    /**
     * Bit 0x100 is in every value mask from 0x301 to 0x340. A new model therefore re-reads all
     * seven observables and moves each registration from the old model's observables to the new
     * one's. Click listeners are left as they are because they read mViewModel when clicked.
     */
    public void setViewModel(@Nullable OnSiteOrderCheckoutModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }
    @Nullable
    public OnSiteOrderCheckoutModel getViewModel() {
        return mViewModel;
    }

    /**
     * localFieldId is the slot passed to updateRegistration: 0 displayTrackLeft, 1
     * displayBuyerIdentify, 2 displayStep, 3 mReceiptText, 4 mChange, 5 mTotalPrice, 6
     * displayTrackLeftColor. A true result makes the base class schedule a rebind; unknown slots
     * return false. The ObservableField casts are unchecked, so the element type is not verified
     * here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDisplayTrackLeft((ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelDisplayBuyerIdentify((ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelDisplayStep((ObservableInt) object, fieldId);
            case 3 :
                return onChangeViewModelMReceiptText((ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelMChange((ObservableInt) object, fieldId);
            case 5 :
                return onChangeViewModelMTotalPrice((ObservableInt) object, fieldId);
            case 6 :
                return onChangeViewModelDisplayTrackLeftColor((ObservableInt) object, fieldId);
        }
        return false;
    }
    /**
     * Each of these handlers reacts only to fieldId 0, the id ObservableInt and ObservableField
     * report when their value changes. Each sets the bit 1 << slot, e.g. slot 4 (mChange) sets
     * 0x10.
     */
    private boolean onChangeViewModelDisplayTrackLeft(ObservableInt ViewModelDisplayTrackLeft, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDisplayBuyerIdentify(ObservableField<java.lang.String> ViewModelDisplayBuyerIdentify, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * A displayStep change sets 0x4, which executeBindings turns into new visibilities for both
     * step panels at once.
     */
    private boolean onChangeViewModelDisplayStep(ObservableInt ViewModelDisplayStep, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMReceiptText(ObservableField<java.lang.String> ViewModelMReceiptText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMChange(ObservableInt ViewModelMChange, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMTotalPrice(ObservableInt ViewModelMTotalPrice, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDisplayTrackLeftColor(ObservableInt ViewModelDisplayTrackLeftColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bits 0x1 to 0x40 mark single observables in slot order, 0x80 the dialog, 0x100 the model and
     * 0x200 a full invalidation. A mask such as 0x301 reads as "this observable, the model, or
     * everything changed". 0x37f is the union of all of these except 0x80, so a pass caused only
     * by setDialog skips every read.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a change signalled while views are being
        // written sets fresh bits for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OnSiteOrderCheckoutDialog dialog = mDialog;
        OnSiteOrderCheckoutModel viewModel = mViewModel;
        // These defaults apply when the model or one of its observables is null: ints become 0 and
        // strings stay null.
        java.lang.String viewModelDisplayTrackLeftString = null;
        java.lang.String viewModelDisplayBuyerIdentifyGet = null;
        java.lang.String viewModelMReceiptTextGet = null;
        java.lang.String viewModelMTotalPriceString = null;
        java.lang.String viewModelMChangeString = null;
        int viewModelDisplayTrackLeftColorGet = 0;
        int viewModelDisplayStep1ViewVISIBLEViewGONE = 0;
        int viewModelDisplayStep0ViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x37fL) != 0) {
            if ((dirtyFlags & 0x301L) != 0) {
                ObservableInt viewModelDisplayTrackLeft = null;
                if (viewModel != null) {
                    // read viewModel.displayTrackLeft
                    viewModelDisplayTrackLeft = viewModel.displayTrackLeft;
                }
                // Registering before reading makes later changes to this observable reach
                // onFieldChange with slot 0; registering null, as happens with no model, removes
                // the listener from any previously registered observable.
                updateRegistration(0, viewModelDisplayTrackLeft);
                int viewModelDisplayTrackLeftGet = 0;
                if (viewModelDisplayTrackLeft != null) {
                    // read viewModel.displayTrackLeft.get()
                    viewModelDisplayTrackLeftGet = viewModelDisplayTrackLeft.get();
                }
                // read String.valueOf(viewModel.displayTrackLeft.get())
                viewModelDisplayTrackLeftString = java.lang.String.valueOf(viewModelDisplayTrackLeftGet);
            }
            if ((dirtyFlags & 0x302L) != 0) {
                ObservableField<java.lang.String> viewModelDisplayBuyerIdentify = null;
                if (viewModel != null) {
                    // read viewModel.displayBuyerIdentify
                    viewModelDisplayBuyerIdentify = viewModel.displayBuyerIdentify;
                }
                updateRegistration(1, viewModelDisplayBuyerIdentify);
                if (viewModelDisplayBuyerIdentify != null) {
                    // read viewModel.displayBuyerIdentify.get()
                    viewModelDisplayBuyerIdentifyGet = viewModelDisplayBuyerIdentify.get();
                }
            }
            if ((dirtyFlags & 0x304L) != 0) {
                ObservableInt viewModelDisplayStep = null;
                if (viewModel != null) {
                    // read viewModel.displayStep
                    viewModelDisplayStep = viewModel.displayStep;
                }
                updateRegistration(2, viewModelDisplayStep);
                // A missing model or observable leaves the step at 0, so the first step panel is
                // shown.
                int viewModelDisplayStepGet = 0;
                if (viewModelDisplayStep != null) {
                    // read viewModel.displayStep.get()
                    viewModelDisplayStepGet = viewModelDisplayStep.get();
                }

                // read (viewModel.displayStep.get()) == (1)
                boolean viewModelDisplayStepInt1 = viewModelDisplayStepGet == 1;
                // read (viewModel.displayStep.get()) == (0)
                boolean viewModelDisplayStepInt0 = viewModelDisplayStepGet == 0;
                if((dirtyFlags & 0x304L) != 0) {
                    if(viewModelDisplayStepInt1) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                if((dirtyFlags & 0x304L) != 0) {
                    if(viewModelDisplayStepInt0) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }

                // read (viewModel.displayStep.get()) == (0) ? View.VISIBLE : View.GONE
                viewModelDisplayStep0ViewVISIBLEViewGONE = viewModelDisplayStepInt0 ? View.VISIBLE : View.GONE;
                // read (viewModel.displayStep.get()) == (1) ? View.VISIBLE : View.GONE
                viewModelDisplayStep1ViewVISIBLEViewGONE = viewModelDisplayStepInt1 ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x308L) != 0) {
                ObservableField<java.lang.String> viewModelMReceiptText = null;
                if (viewModel != null) {
                    // read viewModel.mReceiptText
                    viewModelMReceiptText = viewModel.mReceiptText;
                }
                // Slot 3 tracks mReceiptText, the string typed through the digit keys and shown in
                // mboundView1.
                updateRegistration(3, viewModelMReceiptText);
                if (viewModelMReceiptText != null) {
                    // read viewModel.mReceiptText.get()
                    viewModelMReceiptTextGet = viewModelMReceiptText.get();
                }
            }
            if ((dirtyFlags & 0x310L) != 0) {
                ObservableInt viewModelMChange = null;
                if (viewModel != null) {
                    // read viewModel.mChange
                    viewModelMChange = viewModel.mChange;
                }
                updateRegistration(4, viewModelMChange);
                int viewModelMChangeGet = 0;
                if (viewModelMChange != null) {
                    // read viewModel.mChange.get()
                    viewModelMChangeGet = viewModelMChange.get();
                }
                // read String.valueOf(viewModel.mChange.get())
                viewModelMChangeString = java.lang.String.valueOf(viewModelMChangeGet);
            }
            if ((dirtyFlags & 0x320L) != 0) {
                ObservableInt viewModelMTotalPrice = null;
                if (viewModel != null) {
                    // read viewModel.mTotalPrice
                    viewModelMTotalPrice = viewModel.mTotalPrice;
                }
                // Slot 5 tracks mTotalPrice, shown in mboundView2 by the same String.valueOf
                // conversion as the change.
                updateRegistration(5, viewModelMTotalPrice);
                int viewModelMTotalPriceGet = 0;
                if (viewModelMTotalPrice != null) {
                    // read viewModel.mTotalPrice.get()
                    viewModelMTotalPriceGet = viewModelMTotalPrice.get();
                }
                // read String.valueOf(viewModel.mTotalPrice.get())
                viewModelMTotalPriceString = java.lang.String.valueOf(viewModelMTotalPriceGet);
            }
            if ((dirtyFlags & 0x340L) != 0) {
                ObservableInt viewModelDisplayTrackLeftColor = null;
                if (viewModel != null) {
                    // read viewModel.displayTrackLeftColor
                    viewModelDisplayTrackLeftColor = viewModel.displayTrackLeftColor;
                }
                // The color is read as a raw ARGB int, e.g. 0xFFFF0000 for opaque red; with no
                // model it stays 0, which is fully transparent.
                updateRegistration(6, viewModelDisplayTrackLeftColor);
                if (viewModelDisplayTrackLeftColor != null) {
                    // read viewModel.displayTrackLeftColor.get()
                    viewModelDisplayTrackLeftColorGet = viewModelDisplayTrackLeftColor.get();
                }
            }
        }
        // Listeners are attached only on the first pass or after invalidateAll; because they read
        // mViewModel and mDialog when clicked, later variable changes need no reattachment.
        if ((dirtyFlags & 0x200L) != 0) {

            // layoutStep1 itself is the checkout target (source 13), so checkout can only be
            // clicked while step 0 makes it visible; mboundView19 opens the cash drawer (14),
            // mboundView20 finishes (15), mboundView14 clears (11) and tvBuyerIdentify goes to the
            // dialog (12).
            this.layoutStep1.setOnClickListener(mCallback84);
            this.mboundView10.setOnClickListener(mCallback78);
            this.mboundView11.setOnClickListener(mCallback79);
            this.mboundView12.setOnClickListener(mCallback80);
            this.mboundView13.setOnClickListener(mCallback81);
            this.mboundView14.setOnClickListener(mCallback82);
            this.mboundView19.setOnClickListener(mCallback85);
            this.mboundView20.setOnClickListener(mCallback86);
            // Digit keys: mboundView4, 5 and 6 send '7', '8' and '9'; mboundView7, 8 and 9 send
            // '4', '5' and '6'; mboundView10, 11 and 12 send '1', '2' and '3'; mboundView13 sends
            // '0'.
            this.mboundView4.setOnClickListener(mCallback72);
            this.mboundView5.setOnClickListener(mCallback73);
            this.mboundView6.setOnClickListener(mCallback74);
            this.mboundView7.setOnClickListener(mCallback75);
            this.mboundView8.setOnClickListener(mCallback76);
            this.mboundView9.setOnClickListener(mCallback77);
            this.tvBuyerIdentify.setOnClickListener(mCallback83);
        }
        // Both panels are updated together from the same step value, so they never hold
        // visibilities taken from two different steps.
        if ((dirtyFlags & 0x304L) != 0) {

            this.layoutStep1.setVisibility(viewModelDisplayStep0ViewVISIBLEViewGONE);
            this.layoutStep2.setVisibility(viewModelDisplayStep1ViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, viewModelMReceiptTextGet);
        }
        // mboundView16 gets its color and its text under separate bits, so a color change alone
        // does not rewrite the text and a count change alone does not recolor it.
        if ((dirtyFlags & 0x340L) != 0) {

            this.mboundView16.setTextColor(viewModelDisplayTrackLeftColorGet);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView16, viewModelDisplayTrackLeftString);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView2, viewModelMTotalPriceString);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView3, viewModelMChangeString);
        }
        // Rewrites tvBuyerIdentify whenever displayBuyerIdentify changes; nothing in this binding
        // copies typed text back into the model.
        if ((dirtyFlags & 0x302L) != 0) {

            TextViewBindingAdapter.setText(this.tvBuyerIdentify, viewModelDisplayBuyerIdentifyGet);
        }
    }
    /**
     * Every listener calls this with its own source id. Each branch copies the field into a local
     * before the null check, so a setViewModel or setDialog on another thread cannot turn it null
     * between the check and the call. A click while the needed variable is unset does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {

        switch(sourceId) {
        // Source 8 is mboundView11.
        case 8: {
            // localize variables for thread safety
            // viewModel
            OnSiteOrderCheckoutModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

            // 输入

                viewModel.addReceiptText(('2'));
            }
            break;
        }
        // Source 11 is mboundView14; clearing is left to the model's clearReceipt.
        case 11: {
            // localize variables for thread safety
            // viewModel
            OnSiteOrderCheckoutModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

            // 输入 清空

                viewModel.clearReceipt();
            }
            break;
        }
        // Source 12 is tvBuyerIdentify.
        case 12: {
            // localize variables for thread safety
            // dialog
            OnSiteOrderCheckoutDialog dialog = mDialog;
            // dialog != null
            boolean dialogJavaLangObjectNull = false;



            dialogJavaLangObjectNull = (dialog) != (null);
            if (dialogJavaLangObjectNull) {

                dialog.onInputButerIdentify();
            }
            break;
        }
        // Source 6 is mboundView9.
        case 6: {
            // localize variables for thread safety
            // viewModel
            OnSiteOrderCheckoutModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

            // 输入

                viewModel.addReceiptText(('6'));
            }
            break;
        }
        // Source 9 is mboundView12.
        case 9: {
            // localize variables for thread safety
            // viewModel
            OnSiteOrderCheckoutModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

            // 输入

                viewModel.addReceiptText(('3'));
            }
            break;
        }
        // Source 7 is mboundView10.
        case 7: {
            // localize variables for thread safety
            // viewModel
            OnSiteOrderCheckoutModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

            // 输入

                viewModel.addReceiptText(('1'));
            }
            break;
        }
        // Source 10 is mboundView13.
        case 10: {
            // localize variables for thread safety
            // viewModel
            OnSiteOrderCheckoutModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

            // 输入

                viewModel.addReceiptText(('0'));
            }
            break;
        }
        // Source 3 is mboundView6.
        case 3: {
            // localize variables for thread safety
            // viewModel
            OnSiteOrderCheckoutModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

            // 输入

                viewModel.addReceiptText(('9'));
            }
            break;
        }
        // Source 15 is mboundView20, the second MaterialFancyButton.
        case 15: {
            // localize variables for thread safety
            // dialog
            OnSiteOrderCheckoutDialog dialog = mDialog;
            // dialog != null
            boolean dialogJavaLangObjectNull = false;



            dialogJavaLangObjectNull = (dialog) != (null);
            if (dialogJavaLangObjectNull) {

                dialog.onClickFinish();
            }
            break;
        }
        // Source 5 is mboundView8.
        case 5: {
            // localize variables for thread safety
            // viewModel
            OnSiteOrderCheckoutModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

            // 输入

                viewModel.addReceiptText(('5'));
            }
            break;
        }
        // Source 4 is mboundView7.
        case 4: {
            // localize variables for thread safety
            // viewModel
            OnSiteOrderCheckoutModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

            // 输入

                viewModel.addReceiptText(('4'));
            }
            break;
        }
        // Source 1 is mboundView4, the first digit key attached.
        case 1: {
            // localize variables for thread safety
            // viewModel
            OnSiteOrderCheckoutModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

            // 输入

                viewModel.addReceiptText(('7'));
            }
            break;
        }
        // Source 13 is layoutStep1.
        case 13: {
            // localize variables for thread safety
            // dialog
            OnSiteOrderCheckoutDialog dialog = mDialog;
            // dialog != null
            boolean dialogJavaLangObjectNull = false;



            dialogJavaLangObjectNull = (dialog) != (null);
            if (dialogJavaLangObjectNull) {

                dialog.onClcikCheckout();
            }
            break;
        }
        // Source 14 is mboundView19, the first MaterialFancyButton.
        case 14: {


            // localize variables for thread safety
            // dialog
            OnSiteOrderCheckoutDialog dialog = mDialog;
            // dialog != null
            boolean dialogJavaLangObjectNull = false;



            dialogJavaLangObjectNull = (dialog) != (null);
            if (dialogJavaLangObjectNull) {

                dialog.onClickOpenCashdrawer();
            }
            break;
        }
        // Source 2 is mboundView5.
        case 2: {
            // localize variables for thread safety
            // viewModel
            OnSiteOrderCheckoutModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

            // 输入

                viewModel.addReceiptText(('8'));
            }
            break;
        }
        }
    }
    /**
     * Uses the default component registered with DataBindingUtil, which may be null when none has
     * been set.
     */
    @NonNull
    public static DialogOnsiteOrderCheckoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogOnsiteOrderCheckoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and returns this binding; with attachToRoot true the
        // new view is also added to root.
        return (DialogOnsiteOrderCheckoutBinding)DataBindingUtil.<DialogOnsiteOrderCheckoutBinding>inflate(inflater, com.cydelix.idelivery.store.R.layout.dialog_onsite_order_checkout, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static DialogOnsiteOrderCheckoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogOnsiteOrderCheckoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so nothing is attached and the root view's layout_ attributes
        // from the layout file are not applied; the caller must add getRoot() to a container
        // itself.
        return bind(inflater.inflate(com.cydelix.idelivery.store.R.layout.dialog_onsite_order_checkout, null, false), bindingComponent);
    }
    @NonNull
    public static DialogOnsiteOrderCheckoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogOnsiteOrderCheckoutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the root view of this layout carries this tag; a view from another layout, or one
        // with no tag, is rejected with a RuntimeException before any binding is created.
        if (!"layout/dialog_onsite_order_checkout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // The constructor ends with invalidateAll, so the first executeBindings after bind fills
        // every view and attaches every listener.
        return new DialogOnsiteOrderCheckoutBinding(bindingComponent, view);
    }
}
