/*
 * Binds one order line to an OrderMenuData plus three more variables: the edit-mode flag, the
 * adapter that handles clicks and the line's position. Each setter stores its value, sets its own
 * dirty bit and schedules a pass. executeBindings rebinds the four texts on the model bit or a
 * full invalidate, and the minus/plus visibility on the edit-mode bit or a full invalidate. The
 * two click listeners are attached only on a full invalidate. Those listeners read adapter, model
 * and position when a click fires, so the adapter and position setters change no view.
 */
package com.cydelix.idelivery.store.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cydelix.idelivery.store.R;
import com.cydelix.idelivery.store.ordercontent.OrderContentAdapter;
import com.cydelix.idelivery.store.ordercontent.model.OrderMenuData;

/**
 * Binds one order line of OrderContentAdapter: name, options (gone when empty), quantity, line
 * price, and the minus/plus buttons, shown only in edit mode, which go to the adapter with the
 * model and the position. Dirty bits: 0x1 model, 0x2 isEditMode, 0x4 adapter, 0x8 position, 0x10
 * full invalidate.
 */
public class ItemLayoutOrderContentBinding extends ViewDataBinding implements OnClickListener.Listener {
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
    public final ImageView ivMinus;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    public final ImageView ivPlus;
    @NonNull
    private final TextView mboundView6;
    @Nullable
    private OrderMenuData mModel;
    @Nullable
    private Boolean mIsEditMode;
    @Nullable
    private OrderContentAdapter mAdapter;
    @Nullable
    private Integer mPosition;
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback2;
    /**
     * All bits start set until the constructor's invalidateAll narrows them to 0x10.
     */
    private long mDirtyFlags = -1L;

    public ItemLayoutOrderContentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Each of the seven slots matches a view index: 0 root, 1 name, 2 options, 3 minus, 4
        // quantity, 5 plus, 6 price.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Tags are cleared once each view is found; the root gets its tag from setRootTag below.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.ivMinus = (ImageView) bindings[3];
        this.ivMinus.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.ivPlus = (ImageView) bindings[5];
        this.ivPlus.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        // listeners: 1 minus, 2 plus
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        // This runs last, so the first pass finds both listeners already built.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits. 0x10 is inside both masks 0x11 and 0x12, so this
                // alone rebinds the texts, the icons' visibility and the listeners.
                mDirtyFlags = 0x10L;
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
        // 22 model, 15 isEditMode, 4 adapter, 29 position: the ids OrderContentAdapter sets.
        if (22 == variableId) {
            setModel((OrderMenuData) variable);
        }
        else if (15 == variableId) {
            setIsEditMode((Boolean) variable);
        }
        else if (4 == variableId) {
            setAdapter((OrderContentAdapter) variable);
        }
        else if (29 == variableId) {
            setPosition((Integer) variable);
        }
        else {
            // An unknown id leaves every field as it was and returns false.
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable OrderMenuData Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        // Property listeners are told first; the views change only in the scheduled pass.
        super.requestRebind();
    }

    @Nullable
    public OrderMenuData getModel() {
        return mModel;
    }

    public void setIsEditMode(@Nullable Boolean IsEditMode) {
        // Only the visibility of the minus and plus icons depends on this value; the clicks do not
        // read it.
        this.mIsEditMode = IsEditMode;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Nullable
    public Boolean getIsEditMode() {
        return mIsEditMode;
    }

    public void setAdapter(@Nullable OrderContentAdapter Adapter) {
        // Only the clicks read the adapter, when they fire.
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Nullable
    public OrderContentAdapter getAdapter() {
        return mAdapter;
    }

    public void setPosition(@Nullable Integer Position) {
        // The position is read only by the click handler. A row reused for another index must get
        // its new position set before its next click, or the adapter receives the old one.
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Nullable
    public Integer getPosition() {
        return mPosition;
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
            // The bits are snapshotted and cleared under the lock, so a setter that runs during
            // this pass marks the next one instead of being wiped.
            mDirtyFlags = 0;
        }
        OrderMenuData model = mModel;
        java.lang.String modelItemName = null;
        java.lang.String modelOptionsText = null;
        java.lang.String modelQtyText = null;
        java.lang.String modelSubPriceText = null;
        int modelOptionsTextEmptyViewGONEViewVISIBLE = 0;
        // A null isEditMode reads as false (safeUnbox).
        boolean isEditMode = mIsEditMode != null && mIsEditMode.booleanValue();
        int isEditModeViewVISIBLEViewGONE = 0;

        // Mask 0x11 is model or full invalidate. Example: setModel alone gives 0x1, and 0x1 & 0x11
        // = 0x1, so the four texts are read. Meanwhile 0x1 & 0x12 = 0, so the icons' visibility is
        // left alone.
        if ((dirtyFlags & 0x11L) != 0) {
                if (model != null) {
                    // read model.itemName
                    modelItemName = model.getItemName();
                    // read model.optionsText
                    modelOptionsText = model.getOptionsText();
                    // read model.qtyText
                    modelQtyText = model.getQtyText();
                    // read model.getSubPriceText(context)
                    modelSubPriceText = model.getSubPriceText(getRoot().getContext());
                }
                // Null or empty options hide the options line. Example: options text "" gives
                // GONE, and a null model also gives GONE, since the text stays null.
                modelOptionsTextEmptyViewGONEViewVISIBLE = TextUtils.isEmpty(modelOptionsText) ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x12L) != 0) {
                // Example: setIsEditMode(true) gives 0x2, and 0x2 & 0x12 != 0, so both icons
                // become VISIBLE. False or null gives GONE.
                isEditModeViewVISIBLEViewGONE = isEditMode ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x11L) != 0) {
            // With a null model, all four texts receive null.
            TextViewBindingAdapter.setText(this.mboundView1, modelItemName);
            TextViewBindingAdapter.setText(this.mboundView2, modelOptionsText);
            this.mboundView2.setVisibility(modelOptionsTextEmptyViewGONEViewVISIBLE);
            TextViewBindingAdapter.setText(this.mboundView4, modelQtyText);
            TextViewBindingAdapter.setText(this.mboundView6, modelSubPriceText);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // Both icons take the same computed value, so they are always shown or hidden
            // together.
            this.ivMinus.setVisibility(isEditModeViewVISIBLEViewGONE);
            this.ivPlus.setVisibility(isEditModeViewVISIBLEViewGONE);
        }
        // The callbacks read the variables when clicked, so they are attached once.
        if ((dirtyFlags & 0x10L) != 0) {
            // Source ids 1 and 2 tell _internalCallbackOnClick which icon was clicked.
            this.ivMinus.setOnClickListener(mCallback1);
            this.ivPlus.setOnClickListener(mCallback2);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        OrderContentAdapter adapter = mAdapter;
        OrderMenuData model = mModel;
        // A null position reads as 0 (safeUnbox).
        int position = mPosition != null ? mPosition.intValue() : 0;
        // A click before the adapter is set does nothing.
        if (adapter == null) {
            return;
        }
        // A source id other than 1 or 2 matches no case and does nothing.
        switch(sourceId) {
            case 1: {
                // The model may be null here. It and the position are passed on as they are at
                // click time.
                adapter.onClickMinus(callbackArg_0, model, position);
                break;
            }
            case 2: {
                adapter.onClickPlus(callbackArg_0, model, position);
                break;
            }
        }
    }

    @NonNull
    public static ItemLayoutOrderContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemLayoutOrderContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemLayoutOrderContentBinding>inflate(inflater, R.layout.item_layout_order_content, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemLayoutOrderContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemLayoutOrderContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The layout is inflated with no parent and left unattached.
        return bind(inflater.inflate(R.layout.item_layout_order_content, null, false), bindingComponent);
    }

    @NonNull
    public static ItemLayoutOrderContentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemLayoutOrderContentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root whose tag does not name this layout is rejected.
        if (!"layout/item_layout_order_content_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemLayoutOrderContentBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): isEditMode
        flag 2 (0x4L): adapter
        flag 3 (0x8L): position
        flag 4 (0x10L): null
    flag mapping end*/
}
