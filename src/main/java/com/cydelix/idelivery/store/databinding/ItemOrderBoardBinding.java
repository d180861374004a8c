/*
 * Fills an order board card from one OrderData: every text, the status background and the
 * visibility of the preorder label and the assign-driver button are read from the model and
 * written together. setModel marks bit 0x1 and invalidateAll marks 0x2. Both fall in the 0x3 mask,
 * so any pass with pending work rewrites every bound view from a single read of the model. Most
 * values are formatted with the root view's Context. The two button views are public fields, and
 * no click listener is set in this class.
 */
package com.cydelix.idelivery.store.databinding;

import android.content.Context;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cydelix.idelivery.store.R;
import com.cydelix.idelivery.store.orderboard.model.OrderData;

/**
 * Binds the order board card to an OrderData: title and call number, status line (text and
 * fading background), preorder mark, take method, preferred time, buyer, total price, driver, the
 * assign-driver button (shown as btnChangeDeliveryVisibility says) and the next-step button text.
 * Clicks are set by OrderBoardAdapter. Dirty bits: 0x1 model, 0x2 full invalidate.
 */
public class ItemOrderBoardBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * This is slot 11, and only its visibility is bound here.
     */
    @NonNull
    public final TextView btnChangeDelivery;
    /**
     * This is slot 12, and only its text is bound here.
     */
    @NonNull
    public final TextView btnCheck;
    @NonNull
    private final CardView mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    /**
     * This is slot 4, and only its visibility is bound here.
     */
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
    @Nullable
    private OrderData mModel;
    /**
     * Every bit is set at first; the constructor's invalidateAll then makes this 0x2.
     */
    private long mDirtyFlags = -1L;

    public ItemOrderBoardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 13 views: the card at 0 and the bound views at 1 to 12, in layout order.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.btnChangeDelivery = (TextView) bindings[11];
        this.btnChangeDelivery.setTag(null);
        this.btnCheck = (TextView) bindings[12];
        this.btnCheck.setTag(null);
        this.mboundView0 = (CardView) bindings[0];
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
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.mboundView10 = (TextView) bindings[10];
        this.mboundView10.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This sets 0x2 rather than ORing it in. A pending 0x1 is still covered, since
                // both bits are in the 0x3 mask.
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
        // Only id 22 is handled. Other ids return false and leave the binding unchanged, and a
        // value that is not an OrderData throws ClassCastException.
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
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Nullable
    public OrderData getModel() {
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
        OrderData model = mModel;
        // The root view's Context is fetched on every pass, even when no bit is set; the model's
        // formatting getters take it.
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
        java.lang.String text12 = null;
        Drawable modelStatusDescBg = null;
        // These defaults hold when the model is null: the preorder label is GONE and the
        // assign-driver button is INVISIBLE, keeping its layout space. All texts and the status
        // background become null.
        int modelPreorderVisiblity = View.GONE;
        int modelBtnChangeDeliveryVisibility = View.INVISIBLE;

        // This block and the next test the same mask. This one reads every value and the next
        // writes them, so all views show values from the same model.
        if ((dirtyFlags & 0x3L) != 0) {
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
                // read model.buyer
                text8 = model.getBuyer();
                // read model.getTotalPriceText(context)
                text9 = model.getTotalPriceText(context);
                // read model.deliveryDriverName
                text10 = model.getDeliveryDriverName();
                // read model.getCheckBtnText(context)
                text12 = model.getCheckBtnText(context);
                // read model.getStatusDescBg(context)
                modelStatusDescBg = model.getStatusDescBg(context);
                // read model.preorderVisiblity()
                modelPreorderVisiblity = model.preorderVisiblity();
                // read model.btnChangeDeliveryVisibility()
                modelBtnChangeDeliveryVisibility = model.btnChangeDeliveryVisibility();
            }
        }
        // Example: setModel on a bound card leaves the flags at 0x1, and 0x1 & 0x3 is 1, so all
        // ten texts, the background and both visibilities are rewritten. With flags at 0 the pass
        // changes nothing.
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
            // text12 goes to btnCheck. There is no text4 or text11, because those two views
            // receive only a visibility.
            TextViewBindingAdapter.setText(this.btnCheck, text12);
            // The status view receives both text3 and this background drawable from the model.
            ViewBindingAdapter.setBackground(this.mboundView3, modelStatusDescBg);
            this.mboundView4.setVisibility(modelPreorderVisiblity);
            this.btnChangeDelivery.setVisibility(modelBtnChangeDeliveryVisibility);
        }
    }

    @NonNull
    public static ItemOrderBoardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemOrderBoardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemOrderBoardBinding>inflate(inflater, R.layout.item_order_board, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemOrderBoardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemOrderBoardBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then validates and wraps the view through
        // bind.
        return bind(inflater.inflate(R.layout.item_order_board, null, false), bindingComponent);
    }

    @NonNull
    public static ItemOrderBoardBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemOrderBoardBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must carry this layout's tag string, or a RuntimeException quoting the found
        // tag is thrown.
        if (!"layout/item_order_board_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemOrderBoardBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
