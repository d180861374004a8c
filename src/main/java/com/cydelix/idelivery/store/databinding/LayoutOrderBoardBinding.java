/*
 * Binds a CardView layout with fifteen further views to an OrderData. setModel stores the model,
 * sets bit 0x1 and asks for a rebind. executeBindings then reads every text, the status background
 * and three visibilities from the model at once, and writes them together. The phone text, map
 * image and cancel-reason view get click listeners that route through _internalCallbackOnClick, by
 * source id, to the model's click handlers, reading whatever model is current at click time. The
 * static inflate and bind methods create instances, and bind first checks the view's layout tag.
 */
package com.cydelix.idelivery.store.databinding;

import android.content.Context;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cydelix.idelivery.store.R;
import com.cydelix.idelivery.store.orderboard.model.OrderData;

/**
 * Binds the order summary card of the order detail page to an OrderData: title and call number,
 * status line (text and fading background), preorder mark, take method, preferred time, creation
 * time, buyer, phone (click calls), address (map button when there is one), driver, note, and the
 * cancel-reason button for cancelled orders. Dirty bits: 0x1 model, 0x2 full invalidate.
 */
public class LayoutOrderBoardBinding extends ViewDataBinding implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because every bound view is found through its binding tag, none by id alone.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final CardView cardView;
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
    private final TextView mboundView7;
    @NonNull
    private final TextView mboundView8;
    @NonNull
    private final TextView mboundView9;
    @NonNull
    private final TextView mboundView10;
    @NonNull
    private final TextView mboundView11;
    @NonNull
    private final ImageView mboundView12;
    @NonNull
    private final TextView mboundView13;
    @NonNull
    private final TextView mboundView14;
    @NonNull
    private final TextView mboundView15;
    @Nullable
    private OrderData mModel;
    /**
     * Each listener pairs this binding with a source id, and a click calls back into
     * _internalCallbackOnClick with that id.
     */
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback3;
    /**
     * Starts with every bit set until the constructor's invalidateAll narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;

    public LayoutOrderBoardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 16 views: the card at 0 and the bound rows at 1 to 15, in layout order.
        final Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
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
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.mboundView10 = (TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (ImageView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (TextView) bindings[15];
        this.mboundView15.setTag(null);
        setRootTag(root);
        // listeners: 1 phone, 2 map, 3 cancel reason
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        mCallback3 = new OnClickListener(this, 3);
        // Runs after the listeners are created, because the invalidate bit 0x2 is what attaches
        // them in executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags so that only the full-invalidate bit remains; that bit both
                // refreshes every view and attaches the listeners.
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
        // 22 is the model id. Other ids return false, and a value that is not an OrderData throws
        // ClassCastException.
        if (22 == variableId) {
            setModel((OrderData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable OrderData Model) {
        this.mModel = Model;
        synchronized(this) {
            // Set under the lock that executeBindings uses to read and clear the flags.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        // Only schedules the binding pass; the views update when it runs.
        super.requestRebind();
    }

    @Nullable
    public OrderData getModel() {
        return mModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The model is not observed, so edits inside the same OrderData show only after setModel
        // or invalidateAll marks the binding dirty again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and reset happen in one locked step, so a setModel during the pass triggers
            // another pass.
            mDirtyFlags = 0;
        }
        OrderData model = mModel;
        // The root's context is handed to the model methods that take one to build texts and the
        // status drawable.
        Context context = getRoot().getContext();
        java.lang.String text1 = null;
        java.lang.String text2 = null;
        java.lang.String text3 = null;
        java.lang.String text5 = null;
        java.lang.String text6 = null;
        java.lang.String text7 = null;
        java.lang.String text8 = null;
        java.lang.String text9 = null;
        java.lang.String text10 = null;
        java.lang.String text11 = null;
        java.lang.String text13 = null;
        java.lang.String text14 = null;
        Drawable modelStatusDescBg = null;
        // These defaults are only read inside the 0x3 blocks, where they are first reset or
        // computed.
        int modelPreorderVisiblity = 0;
        int modelBtnMapVisibilityViewVISIBLEViewGONE = 0;
        int modelBtnCancelReasonVisibilityViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x3L) != 0) {
            // With a null model every text is cleared and the optional parts stay hidden.
            boolean modelBtnMapVisibility = false;
            boolean modelBtnCancelReasonVisibility = false;
            // The preorder mark defaults to GONE; with a model, the int the model returns is used
            // directly as a visibility constant.
            modelPreorderVisiblity = View.GONE;
            if (model != null) {
                // read model.getTitle(context)
                text1 = model.getTitle(context);
                // read model.getCallNoText(context)
                text2 = model.getCallNoText(context);
                // read model.getStatusDesc(context)
                text3 = model.getStatusDesc(context);
                // read model.getTakeMethod(context)
                text5 = model.getTakeMethod(context);
                // read model.getPreferTimeTitle(context)
                text6 = model.getPreferTimeTitle(context);
                // read model.preferTime
                text7 = model.getPreferTime();
                // read model.createTimeText
                text8 = model.getCreateTimeText();
                // read model.buyer
                text9 = model.getBuyer();
                // read model.buyerPhone
                text10 = model.getBuyerPhone();
                // read model.getDeliveryAddress(context)
                text11 = model.getDeliveryAddress(context);
                // read model.deliveryDriverName
                text13 = model.getDeliveryDriverName();
                // read model.note
                text14 = model.getNote();
                // read model.getStatusDescBg(context)
                modelStatusDescBg = model.getStatusDescBg(context);
                // read model.preorderVisiblity()
                modelPreorderVisiblity = model.preorderVisiblity();
                // read model.btnMapVisibility()
                modelBtnMapVisibility = model.btnMapVisibility();
                // read model.btnCancelReasonVisibility()
                modelBtnCancelReasonVisibility = model.btnCancelReasonVisibility();
            }
            // The map and cancel-reason flags are booleans turned into VISIBLE or GONE here. For
            // example, btnMapVisibility() returning false gives GONE, so the map image takes no
            // space.
            modelBtnMapVisibilityViewVISIBLEViewGONE = ((modelBtnMapVisibility) ? (View.VISIBLE) : (View.GONE));
            modelBtnCancelReasonVisibilityViewVISIBLEViewGONE = ((modelBtnCancelReasonVisibility) ? (View.VISIBLE) : (View.GONE));
        }
        // Uses the same mask as the read block, so views are written only when their values were
        // just computed.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, text1);
            TextViewBindingAdapter.setText(this.mboundView2, text2);
            TextViewBindingAdapter.setText(this.mboundView3, text3);
            TextViewBindingAdapter.setText(this.mboundView5, text5);
            TextViewBindingAdapter.setText(this.mboundView6, text6);
            TextViewBindingAdapter.setText(this.mboundView7, text7);
            TextViewBindingAdapter.setText(this.mboundView8, text8);
            TextViewBindingAdapter.setText(this.mboundView9, text9);
            TextViewBindingAdapter.setText(this.mboundView10, text10);
            TextViewBindingAdapter.setText(this.mboundView11, text11);
            TextViewBindingAdapter.setText(this.mboundView13, text13);
            TextViewBindingAdapter.setText(this.mboundView14, text14);
            // The status view gets both its text and this background; with a null model the
            // drawable is null and the background is removed.
            ViewBindingAdapter.setBackground(this.mboundView3, modelStatusDescBg);
            // The preorder mark's visibility comes straight from the model, or is GONE without
            // one.
            this.mboundView4.setVisibility(modelPreorderVisiblity);
            this.mboundView12.setVisibility(modelBtnMapVisibilityViewVISIBLEViewGONE);
            this.mboundView15.setVisibility(modelBtnCancelReasonVisibilityViewVISIBLEViewGONE);
        }
        // The callbacks read the model when clicked, so they are attached once.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView10.setOnClickListener(mCallback1);
            this.mboundView12.setOnClickListener(mCallback2);
            this.mboundView15.setOnClickListener(mCallback3);
        }
    }

    /**
     * Each OnClickListener calls this with the source id it was created with and the clicked view.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // model
        OrderData model = mModel;
        // A click with no model set does nothing.
        if (model == null) {
            return;
        }
        // Taken from the root at click time, as in executeBindings.
        Context context = getRoot().getContext();
        // The ids match those given in the constructor; any other id falls through and does
        // nothing.
        switch(sourceId) {
            case 1: {
                model.onClickCall(callbackArg_0, context);
                break;
            }
            case 2: {
                model.onClickMap(callbackArg_0, context);
                break;
            }
            case 3: {
                model.onClickCancelReason(callbackArg_0, context);
                break;
            }
        }
    }

    @NonNull
    public static LayoutOrderBoardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutOrderBoardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The explicit type argument fixes the return type without a cast.
        return DataBindingUtil.<LayoutOrderBoardBinding>inflate(inflater, R.layout.layout_order_board, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LayoutOrderBoardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutOrderBoardBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then goes through the same tag check as bind.
        return bind(inflater.inflate(R.layout.layout_order_board, null, false), bindingComponent);
    }

    @NonNull
    public static LayoutOrderBoardBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutOrderBoardBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws for any view not inflated from layout_order_board, including one with no tag.
        if (!"layout/layout_order_board_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutOrderBoardBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
