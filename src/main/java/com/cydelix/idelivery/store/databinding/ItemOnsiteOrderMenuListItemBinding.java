/*
 * Shows one menu entry of the walk-in order list and sends its three clicks back to an
 * OnSiteOrderMenuAdapter. setModel marks bit 0x2, and the rebind that follows fills the image,
 * title, default option and subtitle, hiding the subtitle when it is empty. The click listeners
 * are attached only on a full invalidate (0x4). Each click reads mCallback and mModel at the
 * moment it fires, so swapping the callback needs no view update.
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cydelix.idelivery.store.R;
import com.cydelix.idelivery.store.menu.menu.model.MenuListData;
import com.cydelix.idelivery.store.onsiteorder.list.OnSiteOrderMenuAdapter;
import com.cydelix.idelivery.store.ui.binding.ImageViewAttrAdapter;

/**
 * Binds one walk-in menu row (item_onsite_order_menu_list_item). A tap on the row adds the item
 * with its default options, the image opens the photo, the custom button opens the option page;
 * all three go through the OnSiteOrderMenuAdapter callback.
 */
public class ItemOnsiteOrderMenuListItemBinding extends ViewDataBinding implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view_line to binding slot 7 by its id. It has no binding expression, so mapBindings
     * finds it through this table.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final ImageView ivImage;
    @NonNull
    public final Button btnCustom;
    @NonNull
    public final View viewLine;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView5;
    /**
     * All three listeners are built once in the constructor with source ids 1 to 3, and
     * _internalCallbackOnClick switches on that id.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    /**
     * This is read only when a click fires. While it is null, every click does nothing.
     */
    @Nullable
    private OnSiteOrderMenuAdapter mCallback;
    @Nullable
    private MenuListData mModel;
    @Nullable
    private java.lang.Integer mPosition;
    // 0x1 callback, 0x2 model, 0x4 full invalidate.
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.view_line, 7);
    }

    public ItemOnsiteOrderMenuListItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // There are 8 slots: root 0, row container 1, image 2, three text views 3 to 5, custom
        // button 6 and view_line 7.
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.ivImage = (ImageView) bindings[2];
        this.ivImage.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.btnCustom = (Button) bindings[6];
        this.btnCustom.setTag(null);
        // Unlike the views above, this one keeps its tag, because it was found through its id.
        this.viewLine = (View) bindings[7];
        setRootTag(root);
        // listeners: source 1 the row, 2 the image, 3 the custom button
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        mCallback3 = new OnClickListener(this, 3);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x4 drops any pending 0x1 or 0x2 bits, but the 0x6 mask still covers the
            // model writes.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids are 5 for the callback, 22 for the model and 29 for the position. Any other id
        // returns false, so the caller can tell the variable was not taken.
        if (5 == variableId) {
            setCallback((OnSiteOrderMenuAdapter) variable);
        } else if (22 == variableId) {
            setModel((MenuListData) variable);
        } else if (29 == variableId) {
            // A null position is accepted, and only a non-Integer value fails the cast.
            setPosition((java.lang.Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setCallback(@Nullable OnSiteOrderMenuAdapter Callback) {
        this.mCallback = Callback;
        synchronized (this) {
            // Bit 0x1 is set here, but no mask in executeBindings tests it, so this rebind
            // rewrites no view. The new callback is picked up at the next click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Nullable
    public OnSiteOrderMenuAdapter getCallback() {
        return mCallback;
    }

    public void setModel(@Nullable MenuListData Model) {
        this.mModel = Model;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Nullable
    public MenuListData getModel() {
        return mModel;
    }

    public void setPosition(@Nullable java.lang.Integer Position) {
        // No expression reads the position; it is only kept.
        this.mPosition = Position;
    }

    @Nullable
    public java.lang.Integer getPosition() {
        return mPosition;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MenuListData model = mModel;
        java.lang.String modelFullTitle = null;
        java.lang.String modelImgUrl = null;
        java.lang.String modelSubtitle = null;
        java.lang.String modelDefaultOption = null;
        // The default of 0 equals VISIBLE, but this value is used only inside the 0x6 branch,
        // where it is always recomputed.
        int modelSubtitleEmptyViewGONEViewVISIBLE = 0;

        // A null model leaves all four strings null, so the image, title, option and subtitle are
        // cleared and the subtitle is hidden. Example: a subtitle of "" or null gives GONE, while
        // any non-empty text gives VISIBLE.
        if ((dirtyFlags & 0x6L) != 0) {
            if (model != null) {
                // The title is built with the root view's Context, unlike the plain getters below.
                modelFullTitle = model.getFullTitle(getRoot().getContext());
                modelImgUrl = model.getImgUrl();
                modelSubtitle = model.getSubtitle();
                modelDefaultOption = model.getDefaultOption();
            }
            // read TextUtils.isEmpty(model.subtitle) ? View.GONE : View.VISIBLE
            modelSubtitleEmptyViewGONEViewVISIBLE = TextUtils.isEmpty(modelSubtitle) ? View.GONE : View.VISIBLE;
        }
        // The listeners never change, so passes caused only by a model change skip reattaching
        // them.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView1.setOnClickListener(mCallback1);
            this.ivImage.setOnClickListener(mCallback2);
            this.btnCustom.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Receives the row's image URL, or null when there is no model.
            ImageViewAttrAdapter.setImageUrlGone(this.ivImage, modelImgUrl);
            TextViewBindingAdapter.setText(this.mboundView3, modelFullTitle);
            TextViewBindingAdapter.setText(this.mboundView4, modelDefaultOption);
            TextViewBindingAdapter.setText(this.mboundView5, modelSubtitle);
            this.mboundView5.setVisibility(modelSubtitleEmptyViewGONEViewVISIBLE);
        }
    }

    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Both fields are copied into locals once, so each branch works with one callback/model
        // pair even if a setter runs meanwhile.
        OnSiteOrderMenuAdapter callback = mCallback;
        MenuListData model = mModel;
        if (callback == null) {
            return;
        }
        switch (sourceId) {
            case 1:
                // A row tap passes the model even when it is null, so the callback must accept a
                // null model.
                callback.onClickAddMenu(callbackArg_0, model);
                break;
            case 2:
                // An image tap is ignored without a model, since the URL is read from it.
                if (model != null) {
                    callback.onClickImage(callbackArg_0, model.getImgUrl());
                }
                break;
            case 3:
                // A custom-button tap, like a row tap, may pass a null model.
                callback.onClickCustomOrder(callbackArg_0, model);
                break;
        }
    }

    @NonNull
    public static ItemOnsiteOrderMenuListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemOnsiteOrderMenuListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.item_onsite_order_menu_list_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemOnsiteOrderMenuListItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemOnsiteOrderMenuListItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must carry this layout's tag string, or a RuntimeException quoting the found
        // tag is thrown.
        if (!"layout/item_onsite_order_menu_list_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemOnsiteOrderMenuListItemBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
