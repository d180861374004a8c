/*
 * Binds one OrderMenuData row of an on-site order. Item name, options text, quantity and sub-price
 * go into TextViews, and four click targets (a minus icon, a plus icon and two
 * MaterialFancyButtons) report to an OnOrderMenuModifyListener. The model (0x1), the listener
 * (0x2) and the edit-mode flag (0x4) each set a bit in mDirtyFlags, 0x8 marks a full refresh, and
 * each setter requests a rebind. executeBindings consumes those bits and updates only the views
 * whose masks match, while click handling reads the current listener and model at click time.
 * Because the model is registered as observable, its own change notifications also mark the texts
 * dirty.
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
import com.cydelix.idelivery.store.orderboard.modify.OnOrderMenuModifyListener;
import com.cydelix.idelivery.store.ordercontent.model.OrderMenuData;
import com.rilixtech.materialfancybutton.MaterialFancyButton;

/**
 * Implementing the callback listener lets every wired view report back to this binding with a
 * numeric source id.
 */
public class ItemOnsiteOrderContentBinding extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    public final ImageView ivMinus;
    @NonNull
    public final ImageView ivPlus;
    /**
     * The bits are 0x1 model, 0x2 listener, 0x4 edit mode and 0x8 full refresh; the -1 start keeps
     * hasPendingBindings true until invalidateAll sets 0x8.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView6;
    @NonNull
    private final LinearLayout mboundView7;
    @NonNull
    private final MaterialFancyButton mboundView8;
    @NonNull
    private final MaterialFancyButton mboundView9;
    @Nullable
    private OrderMenuData mModel;
    @Nullable
    private OnOrderMenuModifyListener mListner;
    @Nullable
    private boolean mIsEditMode;
    /**
     * Each callback forwards to _internalCallbackOnClick with its own source id; the callbacks are
     * created once and attached only on a full refresh.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    public ItemOnsiteOrderContentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observable slot is reserved here, and setModel uses it for the model's change
        // notifications.
        super(bindingComponent, root, 1);
        // There are ten slots, indexed 0 to 9; slots 3 and 5 hold the minus and plus icons exposed
        // as public fields.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.ivMinus = (ImageView) bindings[3];
        this.ivMinus.setTag(null);
        this.ivPlus = (ImageView) bindings[5];
        this.ivPlus.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (MaterialFancyButton) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (MaterialFancyButton) bindings[9];
        this.mboundView9.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new OnClickListener(this, 2);
        // These ids map to actions in _internalCallbackOnClick: 1 is minus, 2 is plus, and 3 and 4
        // are the two fancy buttons.
        mCallback1 = new OnClickListener(this, 1);
        mCallback4 = new OnClickListener(this, 4);
        mCallback3 = new OnClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any pending bits are replaced with 0x8, which also matches the 0x9 and 0xc masks, so
            // every view is rebound and the click listeners are attached.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // These ids match the notifyPropertyChanged calls in the setters; unrecognised ids return
        // false.
        if (22 == variableId) {
            setModel((OrderMenuData) variable);
        } else if (19 == variableId) {
            setListner((OnOrderMenuModifyListener) variable);
        } else if (15 == variableId) {
            setIsEditMode((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is registered (by setModel), so notifications from any other slot are
        // ignored.
        switch (localFieldId) {
            case 0:
                return onChangeModel((OrderMenuData) object, fieldId);
        }
        return false;
    }

    private boolean onChangeModel(OrderMenuData Model, int fieldId) {
        // Only field id 0 marks the model dirty, and returning true tells the base class a rebind
        // is needed; any other field id changes nothing.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public void setModel(@Nullable OrderMenuData Model) {
        // The change subscription moves from the previous model to the new one before the field is
        // stored, so the old model no longer triggers rebinds.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Nullable
    public OrderMenuData getModel() {
        return mModel;
    }

    public void setListner(@Nullable OnOrderMenuModifyListener Listner) {
        // No view reads the listener while binding, because the callbacks look it up at click
        // time, so bit 0x2 falls under none of the masks in executeBindings.
        this.mListner = Listner;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Nullable
    public OnOrderMenuModifyListener getListner() {
        return mListner;
    }

    public void setIsEditMode(boolean IsEditMode) {
        this.mIsEditMode = IsEditMode;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    public boolean getIsEditMode() {
        return mIsEditMode;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so bits set by a setter during this
        // pass are kept for the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int isEditModeViewGONEViewVISIBLE = 0;
        java.lang.String modelOptionsText = null;
        java.lang.String modelQtyText = null;
        java.lang.String modelSubPriceTextContextRoot = null;
        com.cydelix.idelivery.store.orderboard.modify.OnOrderMenuModifyListener listner = mListner;
        java.lang.String modelItemName = null;
        // The fields are copied into locals once, so the whole pass works from a single set of
        // values.
        com.cydelix.idelivery.store.ordercontent.model.OrderMenuData model = mModel;
        int modelOptionsTextEmptyI100X8I0 = 0;
        boolean isEditMode = mIsEditMode;
        boolean modelOptionsTextEmpty = false;

        // 0x9 means the model changed or a full refresh is pending. Example: setModel alone gives
        // 0x1, so the texts update while the edit-mode block (0xc) is skipped.
        if ((dirtyFlags & 0x9L) != 0) {


            // With a null model every text stays null, and isEmpty(null) is true, so the options
            // view ends up hidden.
            if (model != null) {
                // read model.qtyText
                modelQtyText = model.getQtyText();
                // read model.subPriceText
                modelSubPriceTextContextRoot = model.getSubPriceText(getRoot().getContext());
                // read model.optionsText
                modelOptionsText = model.getOptionsText();
                // read model.itemName
                modelItemName = model.getItemName();
            }


            // read model.optionsText.empty
            modelOptionsTextEmpty = android.text.TextUtils.isEmpty(modelOptionsText);
            if ((dirtyFlags & 0x9L) != 0) {
                if (modelOptionsTextEmpty) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }


            // read (model.optionsText.empty) ? View.GONE : View.VISIBLE
            modelOptionsTextEmptyI100X8I0 = ((modelOptionsTextEmpty) ? (View.GONE) : (View.VISIBLE));
        }
        // 0xc means edit mode changed or a full refresh is pending. True shows the minus and plus
        // icons and the LinearLayout at slot 7, while false sets them GONE so they take no space.
        if ((dirtyFlags & 0xcL) != 0) {

                // read isEditMode ? View.VISIBLE : View.GONE
                isEditModeViewGONEViewVISIBLE = ((isEditMode) ? (View.VISIBLE) : (View.GONE));
            if ((dirtyFlags & 0xcL) != 0) {
                if (isEditMode) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
        }
        // Only a full refresh attaches click listeners; because the callbacks are fixed objects,
        // later model or listener changes need no reattachment.
        if ((dirtyFlags & 0x8L) != 0) {

            this.ivMinus.setOnClickListener(mCallback1);
            this.ivPlus.setOnClickListener(mCallback2);
            this.mboundView8.setOnClickListener(mCallback3);
            this.mboundView9.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.ivMinus.setVisibility(isEditModeViewGONEViewVISIBLE);
            this.ivPlus.setVisibility(isEditModeViewGONEViewVISIBLE);
            this.mboundView7.setVisibility(isEditModeViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, modelItemName);
            TextViewBindingAdapter.setText(this.mboundView2, modelOptionsText);
            // The options TextView becomes GONE when its text is null or empty, so "" hides it and
            // any non-empty text makes it VISIBLE.
            this.mboundView2.setVisibility(modelOptionsTextEmptyI100X8I0);
            TextViewBindingAdapter.setText(this.mboundView4, modelQtyText);
            // The sub-price text was formatted using the root view's Context.
            TextViewBindingAdapter.setText(this.mboundView6, modelSubPriceTextContextRoot);
        }
    }

    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // listner
        com.cydelix.idelivery.store.orderboard.modify.OnOrderMenuModifyListener listner = mListner;
        // listner != null
        boolean listnerJavaLangObjectNull = false;
        // model
        com.cydelix.idelivery.store.ordercontent.model.OrderMenuData model = mModel;



        // Each case uses the copies taken above, so a listener set to null before a click makes
        // that click do nothing; the model is passed as is and may be null.
        switch(sourceId) {
            case 1: {
                // listner != null
                listnerJavaLangObjectNull = (listner) != (null);
                if (listnerJavaLangObjectNull) {

                    listner.onClickSubCount(model);
                }
                break;
            }
            case 2: {
                // listner != null
                listnerJavaLangObjectNull = (listner) != (null);
                if (listnerJavaLangObjectNull) {

                    listner.onClickAddCount(model);
                }
                break;
            }
            case 3: {
                // listner != null
                listnerJavaLangObjectNull = (listner) != (null);
                if (listnerJavaLangObjectNull) {

                    listner.onClickModifyData(model);
                }
                break;
            }
            case 4: {
                // listner != null
                listnerJavaLangObjectNull = (listner) != (null);
                if (listnerJavaLangObjectNull) {

                    // Source 4 is the second fancy button, at slot 9.
                    listner.onClickRemoveData(model);
                }
                break;
            }
        }
    }

    @NonNull
    public static ItemOnsiteOrderContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemOnsiteOrderContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and returns the binding created for it.
        return DataBindingUtil.inflate(inflater, R.layout.item_onsite_order_content, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemOnsiteOrderContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemOnsiteOrderContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // This inflates with no parent, so no container layout params are applied and the caller
        // attaches the view.
        return bind(inflater.inflate(R.layout.item_onsite_order_content, null, false), bindingComponent);
    }

    @NonNull
    public static ItemOnsiteOrderContentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemOnsiteOrderContentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view not inflated from this layout is rejected, and the exception reports the tag
        // actually found.
        if (!"layout/item_onsite_order_content_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemOnsiteOrderContentBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): listner
        flag 2 (0x4L): isEditMode
        flag 3 (0x8L): null
        flag 4 (0x10L): model.optionsText.empty ? View.GONE : View.VISIBLE
        flag 5 (0x20L): model.optionsText.empty ? View.GONE : View.VISIBLE
        flag 6 (0x40L): isEditMode ? View.VISIBLE : View.GONE
        flag 7 (0x80L): isEditMode ? View.VISIBLE : View.GONE
    flag mapping end*/
}
