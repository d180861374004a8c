/*
 * Binds an on-site checkout screen to an OnsiteCheckoutPresentation. It shows four observable
 * strings: a receipt, a total price, a change amount and the entered number. It also wires twelve
 * buttons as a keypad that edits that number. Observable changes and variable swaps set bits in
 * one shared dirty mask and request a rebind. executeBindings then reads and clears that mask,
 * re-reads only the fields whose bits are set and pushes the results into the views. Instances
 * come from the static inflate and bind factories, and the constructor applies the first full
 * binding pass.
 */
package com.cydelix.idelivery.store.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cydelix.idelivery.store.R;
import com.cydelix.idelivery.store.app.presentation.OnsiteCheckoutPresentation;

/**
 * The class itself is the target of every keypad listener: each OnClickListener carries a source
 * id, and clicks arrive in _internalCallbackOnClick, which routes on that id.
 */
public class PresentationOnsiteCheckoutBinding extends ViewDataBinding implements OnClickListener.Listener {

    /**
     * Null because this layout pulls in no included sub-layouts, so mapBindings has none to
     * resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        // Maps layout ids to slots 17–22 of the bindings array for views that carry an id but no
        // binding expression; slots 0–16 hold the views that are bound.
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(R.id.llInvoice1, 17);
        viewsWithIds.put(R.id.cardView, 18);
        viewsWithIds.put(R.id.ll_view, 19);
        viewsWithIds.put(R.id.textView11, 20);
        viewsWithIds.put(R.id.tvStatusStart, 21);
        viewsWithIds.put(R.id.tvStatusFinish, 22);
    }
    // views
    @NonNull
    public final android.support.v7.widget.CardView cardView;
    @NonNull
    public final android.widget.LinearLayout llInvoice1;
    @NonNull
    public final android.widget.LinearLayout llView;
    @NonNull
    private final android.widget.FrameLayout boundView0;
    @NonNull
    private final com.rilixtech.materialfancybutton.MaterialFancyButton boundView10;
    @NonNull
    private final com.rilixtech.materialfancybutton.MaterialFancyButton boundView11;
    @NonNull
    private final com.rilixtech.materialfancybutton.MaterialFancyButton boundView12;
    @NonNull
    private final com.rilixtech.materialfancybutton.MaterialFancyButton boundView13;
    @NonNull
    private final android.widget.TextView boundView14;
    @NonNull
    private final android.widget.TextView boundView15;
    @NonNull
    private final android.widget.TextView boundView16;
    @NonNull
    private final com.rilixtech.materialfancybutton.MaterialFancyButton boundView2;
    @NonNull
    private final com.rilixtech.materialfancybutton.MaterialFancyButton boundView3;
    @NonNull
    private final com.rilixtech.materialfancybutton.MaterialFancyButton boundView4;
    @NonNull
    private final com.rilixtech.materialfancybutton.MaterialFancyButton boundView5;
    @NonNull
    private final com.rilixtech.materialfancybutton.MaterialFancyButton boundView6;
    @NonNull
    private final com.rilixtech.materialfancybutton.MaterialFancyButton boundView7;
    @NonNull
    private final com.rilixtech.materialfancybutton.MaterialFancyButton boundView8;
    @NonNull
    private final com.rilixtech.materialfancybutton.MaterialFancyButton boundView9;
    @NonNull
    public final android.widget.TextView textView11;
    @NonNull
    public final android.widget.EditText tvBuyerIdentify;
    @NonNull
    public final android.widget.TextView tvStatusFinish;
    @NonNull
    public final android.widget.TextView tvStatusStart;
    // variables
    @Nullable
    private OnsiteCheckoutPresentation presentation;
    /**
     * Bit set of pending updates, one bit per source; the class's trailing flag-mapping comment
     * lists what each bit stands for. It starts all ones, but the constructor's invalidateAll
     * replaces that with 0x20 before any binding pass runs.
     */
    private long mDirtyFlags = -1L;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener callback39;
    @Nullable
    private final android.view.View.OnClickListener callback43;
    @Nullable
    private final android.view.View.OnClickListener callback42;
    @Nullable
    private final android.view.View.OnClickListener callback44;
    @Nullable
    private final android.view.View.OnClickListener callback49;
    @Nullable
    private final android.view.View.OnClickListener callback40;
    @Nullable
    private final android.view.View.OnClickListener callback38;
    @Nullable
    private final android.view.View.OnClickListener callback41;
    @Nullable
    private final android.view.View.OnClickListener callback47;
    @Nullable
    private final android.view.View.OnClickListener callback48;
    @Nullable
    private final android.view.View.OnClickListener callback45;
    @Nullable
    private final android.view.View.OnClickListener callback46;

    public PresentationOnsiteCheckoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 tells the base class how many observable fields it tracks. These are local field
        // ids 0–3, used by onFieldChange and updateRegistration.
        super(bindingComponent, root, 4);

        // Resolves 23 view slots from the inflated tree; index 0 is the root, and the indexes
        // match the casts below and the viewsWithIds table.
        final Object[] bindings = mapBindings(bindingComponent, root, 23, includes, viewsWithIds);
        this.cardView = (android.support.v7.widget.CardView) bindings[18];
        this.llInvoice1 = (android.widget.LinearLayout) bindings[17];
        this.llView = (android.widget.LinearLayout) bindings[19];
        this.boundView0 = (android.widget.FrameLayout) bindings[0];
        // Views that have binding expressions get their tags cleared once they are mapped; the
        // id-only views in slots 17–22 are left as they are.
        this.boundView0.setTag(null);
        this.boundView10 = (com.rilixtech.materialfancybutton.MaterialFancyButton) bindings[10];
        this.boundView10.setTag(null);
        this.boundView11 = (com.rilixtech.materialfancybutton.MaterialFancyButton) bindings[11];
        this.boundView11.setTag(null);
        this.boundView12 = (com.rilixtech.materialfancybutton.MaterialFancyButton) bindings[12];
        this.boundView12.setTag(null);
        this.boundView13 = (com.rilixtech.materialfancybutton.MaterialFancyButton) bindings[13];
        this.boundView13.setTag(null);
        this.boundView14 = (android.widget.TextView) bindings[14];
        this.boundView14.setTag(null);
        this.boundView15 = (android.widget.TextView) bindings[15];
        this.boundView15.setTag(null);
        this.boundView16 = (android.widget.TextView) bindings[16];
        this.boundView16.setTag(null);
        this.boundView2 = (com.rilixtech.materialfancybutton.MaterialFancyButton) bindings[2];
        this.boundView2.setTag(null);
        this.boundView3 = (com.rilixtech.materialfancybutton.MaterialFancyButton) bindings[3];
        this.boundView3.setTag(null);
        this.boundView4 = (com.rilixtech.materialfancybutton.MaterialFancyButton) bindings[4];
        this.boundView4.setTag(null);
        this.boundView5 = (com.rilixtech.materialfancybutton.MaterialFancyButton) bindings[5];
        this.boundView5.setTag(null);
        this.boundView6 = (com.rilixtech.materialfancybutton.MaterialFancyButton) bindings[6];
        this.boundView6.setTag(null);
        this.boundView7 = (com.rilixtech.materialfancybutton.MaterialFancyButton) bindings[7];
        this.boundView7.setTag(null);
        this.boundView8 = (com.rilixtech.materialfancybutton.MaterialFancyButton) bindings[8];
        this.boundView8.setTag(null);
        this.boundView9 = (com.rilixtech.materialfancybutton.MaterialFancyButton) bindings[9];
        this.boundView9.setTag(null);
        this.textView11 = (android.widget.TextView) bindings[20];
        this.tvBuyerIdentify = (android.widget.EditText) bindings[1];
        this.tvBuyerIdentify.setTag(null);
        this.tvStatusFinish = (android.widget.TextView) bindings[22];
        this.tvStatusStart = (android.widget.TextView) bindings[21];
        // Ties this binding to the root view so it can be found again from that view.
        setRootTag(root);
        // listeners
        this.callback39 = new OnClickListener(this, 2);
        this.callback43 = new OnClickListener(this, 6);
        this.callback42 = new OnClickListener(this, 5);
        this.callback44 = new OnClickListener(this, 7);
        this.callback49 = new OnClickListener(this, 12);
        this.callback40 = new OnClickListener(this, 3);
        this.callback38 = new OnClickListener(this, 1);
        this.callback41 = new OnClickListener(this, 4);
        this.callback47 = new OnClickListener(this, 10);
        this.callback48 = new OnClickListener(this, 11);
        this.callback45 = new OnClickListener(this, 8);
        this.callback46 = new OnClickListener(this, 9);
        // Schedules the first full binding so listeners get attached and the texts get filled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the 0x20 bit, yet this rebinds everything. Every per-field mask in
                // executeBindings (0x31, 0x32, 0x34, 0x38) includes 0x20, and the listener block
                // tests 0x20 on its own.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The check runs under the same lock that writers use, so a flag set on another thread is
        // not missed. The method is true right after construction until the first pass runs.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than the presentation's, so the caller can tell that this
        // layout does not declare that variable.
        boolean variableSet = true;
        // 30 is the id of the "presentation" variable
        if (30 == variableId) {
            setPresentation((OnsiteCheckoutPresentation) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresentation(@Nullable OnsiteCheckoutPresentation Presentation) {
        // The field is stored before the flag is set, so the rebind it requests will read the new
        // presentation.
        this.presentation = Presentation;
        synchronized(this) {
            // Bit 0x10 falls inside all four field masks. For example, a new presentation leaves
            // mDirtyFlags at 0x10, and 0x10 & 0x31, 0x32, 0x34 and 0x38 are all nonzero, so every
            // text is re-read and re-registered.
            mDirtyFlags |= 0x10L;
        }
        // Tells property observers of this binding that variable 30 changed, then schedules the
        // pass that applies it.
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    @Nullable
    public OnsiteCheckoutPresentation getPresentation() {
        return this.presentation;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Called when a registered observable reports a change. localFieldId is the slot given to
        // updateRegistration (0 changes, 1 number, 2 total price, 3 receipt). Unknown slots return
        // false, so no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangePresentationDisplayChanges((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangePresentationDisplayNumber((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangePresentationDisplayTotalPrice((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangePresentationDisplayReceipt((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangePresentationDisplayChanges(ObservableField<String> presentationDisplayChanges, int fieldId) {
        // ObservableField reports a change of its value with field id 0. Any other id returns
        // false and sets no bit.
        if (fieldId == 0) {
            synchronized(this) {
                    // Only bit 0x1 is set, so the next pass re-reads displayChanges and rewrites
                    // just the change text.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresentationDisplayNumber(ObservableField<String> presentationDisplayNumber, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // For example, a keypad digit that updates displayNumber leaves the mask at
                    // 0x2, so only the 0x32 block runs and only tvBuyerIdentify is rewritten.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresentationDisplayTotalPrice(ObservableField<String> presentationDisplayTotalPrice, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x4 limits the next pass to the total price text.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresentationDisplayReceipt(ObservableField<String> presentationDisplayReceipt, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x8 limits the next pass to the receipt text.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes the pending bits and zeroes the shared mask in one locked step. A change that
        // arrives during this pass sets fresh bits and triggers a later pass, so it is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String presentationDisplayChangesGet = null;
        java.lang.String presentationDisplayNumberGet = null;
        java.lang.String presentationDisplayTotalPriceGet = null;
        java.lang.String presentationDisplayReceiptGet = null;
        // Reads the presentation once, so the whole pass works from one object even if
        // setPresentation runs meanwhile.
        com.cydelix.idelivery.store.app.presentation.OnsiteCheckoutPresentation presentation = this.presentation;
        android.databinding.ObservableField<java.lang.String> presentationDisplayChanges = null;
        android.databinding.ObservableField<java.lang.String> presentationDisplayNumber = null;
        android.databinding.ObservableField<java.lang.String> presentationDisplayTotalPrice = null;
        android.databinding.ObservableField<java.lang.String> presentationDisplayReceipt = null;

        // 0x3f is the union of all six bits; with nothing pending the pass touches no view.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x31 combines this field's own bit, the presentation bit and the full-invalidate
            // bit. The field is re-read if it changed, if the presentation was replaced, or if
            // everything was invalidated.
            if ((dirtyFlags & 0x31L) != 0) {

                if (presentation != null) {
                    // read presentation.displayChanges
                    presentationDisplayChanges = presentation.displayChanges;
                }
                // Moves observation to the current ObservableField, dropping the one from any
                // earlier presentation. With a null presentation, the null passed here leaves slot
                // 0 watching nothing.
                updateRegistration(0, presentationDisplayChanges);


                // A null presentation or a null field leaves the text value null, and that null is
                // what gets written to the view below.
                if (presentationDisplayChanges != null) {
                    // read presentation.displayChanges.get()
                    presentationDisplayChangesGet = presentationDisplayChanges.get();
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                if (presentation != null) {
                    // read presentation.displayNumber
                    presentationDisplayNumber = presentation.displayNumber;
                }
                // Slot 1 follows displayNumber; later changes to it arrive through onFieldChange
                // with localFieldId 1.
                updateRegistration(1, presentationDisplayNumber);


                if (presentationDisplayNumber != null) {
                    // read presentation.displayNumber.get()
                    presentationDisplayNumberGet = presentationDisplayNumber.get();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                if (presentation != null) {
                    // read presentation.displayTotalPrice
                    presentationDisplayTotalPrice = presentation.displayTotalPrice;
                }
                // Slot 2 follows displayTotalPrice in the same way.
                updateRegistration(2, presentationDisplayTotalPrice);


                if (presentationDisplayTotalPrice != null) {
                    // read presentation.displayTotalPrice.get()
                    presentationDisplayTotalPriceGet = presentationDisplayTotalPrice.get();
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                if (presentation != null) {
                    // read presentation.displayReceipt
                    presentationDisplayReceipt = presentation.displayReceipt;
                }
                // Slot 3 follows displayReceipt in the same way.
                updateRegistration(3, presentationDisplayReceipt);


                if (presentationDisplayReceipt != null) {
                    // read presentation.displayReceipt.get()
                    presentationDisplayReceiptGet = presentationDisplayReceipt.get();
                }
            }
        }
        // Listeners are attached only when the full-invalidate bit is set. They do not depend on
        // the presentation, so swapping the presentation does not reattach them.
        if ((dirtyFlags & 0x20L) != 0) {

            this.boundView10.setOnClickListener(callback46);
            this.boundView11.setOnClickListener(callback47);
            this.boundView12.setOnClickListener(callback48);
            this.boundView13.setOnClickListener(callback49);
            this.boundView2.setOnClickListener(callback38);
            this.boundView3.setOnClickListener(callback39);
            this.boundView4.setOnClickListener(callback40);
            this.boundView5.setOnClickListener(callback41);
            this.boundView6.setOnClickListener(callback42);
            this.boundView7.setOnClickListener(callback43);
            this.boundView8.setOnClickListener(callback44);
            this.boundView9.setOnClickListener(callback45);
        }
        // Each view write below uses the same mask as the read above it, so a view is written only
        // when its value was actually re-read in this pass.
        if ((dirtyFlags & 0x38L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.boundView14, presentationDisplayReceiptGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.boundView15, presentationDisplayTotalPriceGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.boundView16, presentationDisplayChangesGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // The number goes into the EditText through the same text adapter as the plain
            // TextViews.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvBuyerIdentify, presentationDisplayNumberGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // presentation
        com.cydelix.idelivery.store.app.presentation.OnsiteCheckoutPresentation presentation = this.presentation;
        // presentation != null
        boolean presentationJavaLangObjectNull = false;



        // Reads the presentation once before the switch, so the null check and the call use the
        // same object. While no presentation is set, a click does nothing. An id outside 1–12
        // matches no case and is ignored.
        switch(sourceId) {
            case 1: {
                // presentation != null
                presentationJavaLangObjectNull = (presentation) != (null);
                // presentation != null
                if (presentationJavaLangObjectNull) {



                    // Source 1 is the first button of the top row and sends '7'.
                    presentation.addNumber('7');
                }
                break;
            }
            case 2: {
                // presentation != null
                presentationJavaLangObjectNull = (presentation) != (null);
                // presentation != null
                if (presentationJavaLangObjectNull) {



                    presentation.addNumber('8');
                }
                break;
            }
            case 3: {
                // presentation != null
                presentationJavaLangObjectNull = (presentation) != (null);
                // presentation != null
                if (presentationJavaLangObjectNull) {



                    presentation.addNumber('9');
                }
                break;
            }
            case 4: {
                // presentation != null
                presentationJavaLangObjectNull = (presentation) != (null);
                // presentation != null
                if (presentationJavaLangObjectNull) {



                    presentation.addNumber('4');
                }
                break;
            }
            case 5: {
                // presentation != null
                presentationJavaLangObjectNull = (presentation) != (null);
                // presentation != null
                if (presentationJavaLangObjectNull) {



                    presentation.addNumber('5');
                }
                break;
            }
            case 6: {
                // presentation != null
                presentationJavaLangObjectNull = (presentation) != (null);
                // presentation != null
                if (presentationJavaLangObjectNull) {



                    presentation.addNumber('6');
                }
                break;
            }
            case 7: {
                // presentation != null
                presentationJavaLangObjectNull = (presentation) != (null);
                // presentation != null
                if (presentationJavaLangObjectNull) {



                    // Source 7 starts the bottom digit row, so it sends '1' even though it comes
                    // after '6'.
                    presentation.addNumber('1');
                }
                break;
            }
            case 8: {
                // presentation != null
                presentationJavaLangObjectNull = (presentation) != (null);
                // presentation != null
                if (presentationJavaLangObjectNull) {



                    presentation.addNumber('2');
                }
                break;
            }
            case 9: {
                // presentation != null
                presentationJavaLangObjectNull = (presentation) != (null);
                // presentation != null
                if (presentationJavaLangObjectNull) {



                    presentation.addNumber('3');
                }
                break;
            }
            case 10: {
                // presentation != null
                presentationJavaLangObjectNull = (presentation) != (null);
                // presentation != null
                if (presentationJavaLangObjectNull) {



                    // Source 10 sends '0'.
                    presentation.addNumber('0');
                }
                break;
            }
            case 11: {
                // presentation != null
                presentationJavaLangObjectNull = (presentation) != (null);
                // presentation != null
                if (presentationJavaLangObjectNull) {



                    // Source 11 calls removeNumber, and source 12 calls clearNumber; neither
                    // passes a character.
                    presentation.removeNumber();
                }
                break;
            }
            case 12: {
                // presentation != null
                presentationJavaLangObjectNull = (presentation) != (null);
                // presentation != null
                if (presentationJavaLangObjectNull) {



                    presentation.clearNumber();
                }
                break;
            }
        }
    }
        @NonNull
    public static PresentationOnsiteCheckoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app's default binding component, and DataBindingUtil attaches the view to root
        // when attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
        @NonNull
    public static PresentationOnsiteCheckoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (PresentationOnsiteCheckoutBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.presentation_onsite_checkout, root, attachToRoot, bindingComponent);
    }
        @NonNull
    public static PresentationOnsiteCheckoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
        @NonNull
    public static PresentationOnsiteCheckoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, unattached, then validates and wraps the view through bind.
        return bind(inflater.inflate(R.layout.presentation_onsite_checkout, null, false), bindingComponent);
    }
        @NonNull
    public static PresentationOnsiteCheckoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
        @NonNull
    public static PresentationOnsiteCheckoutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the top view of the presentation_onsite_checkout layout carries this tag. Any other
        // view, including one with no tag, makes bind throw instead of building a binding over the
        // wrong tree.
        if (!"layout/presentation_onsite_checkout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PresentationOnsiteCheckoutBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): presentation.displayChanges
        flag 1 (0x2L): presentation.displayNumber
        flag 2 (0x4L): presentation.displayTotalPrice
        flag 3 (0x8L): presentation.displayReceipt
        flag 4 (0x10L): presentation
        flag 5 (0x20L): null
    flag mapping end*/
}
