/*
 * Binds one menu list row to a MenuListData model and forwards clicks on the row body and on the
 * image to a MenuListAdapter. Three values feed it: the adapter (flag 0x1), the model (flag 0x2)
 * and a position that is only stored. executeBindings writes the image URL, full title, default
 * option and subtitle into the views when the model bit or the full-invalidation bit is set, and
 * it attaches the two click listeners only on full invalidation. Clicks arrive in
 * _internalCallbackOnClick, which reads mCallback and mModel at the moment of the click.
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cydelix.idelivery.store.R;
import com.cydelix.idelivery.store.menu.menu.MenuListAdapter;
import com.cydelix.idelivery.store.menu.menu.model.MenuListData;
import com.cydelix.idelivery.store.ui.binding.ImageViewAttrAdapter;

public class ItemMenuListItemBinding extends ViewDataBinding implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives the two views reached by id, fl_control and view_line, slots 6 and 7, after the tagged
     * slots 0 to 5.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final FrameLayout flControl;
    @NonNull
    public final ImageView ivImage;
    @NonNull
    public final LinearLayout llContainer;
    @NonNull
    public final View viewLine;
    @NonNull
    private final LinearLayout mboundView1;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView5;
    /**
     * Each listener wraps this binding with a source id: 2 for the image, 1 for the row body. A
     * click calls _internalCallbackOnClick with that id.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback23;
    @Nullable
    private final android.view.View.OnClickListener mCallback22;
    @Nullable
    private MenuListAdapter mCallback;
    @Nullable
    private MenuListData mModel;
    @Nullable
    private java.lang.Integer mPosition;
    /**
     * All bits start set. The constructor's invalidateAll replaces this with 0x8, the
     * full-invalidation bit, which is the only bit that makes executeBindings attach the
     * listeners.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.fl_control, 6);
        sViewsWithIds.put(R.id.view_line, 7);
    }

    public ItemMenuListItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.flControl = (FrameLayout) bindings[6];
        this.ivImage = (ImageView) bindings[2];
        this.ivImage.setTag(null);
        this.llContainer = (LinearLayout) bindings[0];
        this.llContainer.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.viewLine = (View) bindings[7];
        setRootTag(root);
        // listeners
        mCallback23 = new OnClickListener(this, 2);
        mCallback22 = new OnClickListener(this, 1);
        // Comes after both listeners are created, so they already exist when the first binding
        // pass attaches them.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Dispatches by variable id: 5 sets the adapter, 22 the model and 29 the position; any
        // other id returns false.
        if (5 == variableId) {
            setCallback((MenuListAdapter) variable);
        } else if (22 == variableId) {
            setModel((MenuListData) variable);
        } else if (29 == variableId) {
            setPosition((java.lang.Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setCallback(@Nullable MenuListAdapter Callback) {
        this.mCallback = Callback;
        synchronized (this) {
            // Bit 0x1 lies outside both masks that executeBindings tests (0xa and 0x8), so a new
            // adapter requests a rebind that updates no views. Clicks still reach the new adapter
            // because the handler reads mCallback when each click happens.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Nullable
    public MenuListAdapter getCallback() {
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
        // Only stores the value; unlike the other setters it marks no dirty bit, requests no
        // rebind and reports no property change.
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
        MenuListAdapter callback = mCallback;
        java.lang.String modelFullTitle = null;
        int modelDefaultOptionEmptyViewGONEViewVISIBLE = 0;
        java.lang.String modelImgUrl = null;
        MenuListData model = mModel;
        java.lang.String modelSubtitle = null;
        java.lang.String modelDefaultOption = null;

        // Mask 0xa combines model (0x2) and full invalidation (0x8). Example: setModel after the
        // first pass leaves 0x2. 0x2 & 0xa is 0x2, so the texts are refreshed, while 0x2 & 0x8 is
        // 0, so the listeners are not attached again.
        if ((dirtyFlags & 0xaL) != 0) {


            // With a null model every string stays null. TextUtils.isEmpty treats the null
            // subtitle as empty, so the subtitle view is hidden.
            if (model != null) {
                // read model.getFullTitle(getRoot().getContext())
                modelFullTitle = model.getFullTitle(getRoot().getContext());
                // read model.imgUrl
                modelImgUrl = model.getImgUrl();
                // read model.subtitle
                modelSubtitle = model.getSubtitle();
                // read model.defaultOption
                modelDefaultOption = model.getDefaultOption();
            }
            // read TextUtils.isEmpty(model.subtitle)
            boolean modelDefaultOptionEmpty = TextUtils.isEmpty(modelSubtitle);
            // Sets 0x20 for an empty subtitle and 0x10 otherwise, on the local copy only, to
            // record which visibility branch was taken; the view updates below test 0x8 and 0xa.
            if ((dirtyFlags & 0xaL) != 0) {
                if (modelDefaultOptionEmpty) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }


            // read TextUtils.isEmpty(model.subtitle) ? View.GONE : View.VISIBLE
            modelDefaultOptionEmptyViewGONEViewVISIBLE = ((modelDefaultOptionEmpty) ? (View.GONE) : (View.VISIBLE));
        }
        // Listeners are attached only on full invalidation, because the two listener objects are
        // fixed at construction and never change.
        if ((dirtyFlags & 0x8L) != 0) {

            this.ivImage.setOnClickListener(mCallback23);
            this.mboundView1.setOnClickListener(mCallback22);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // The subtitle view gets View.GONE when the subtitle is null or empty. For example, a
            // null subtitle hides it, while "Large" makes it VISIBLE.
            ImageViewAttrAdapter.setImageUrlGone(this.ivImage, modelImgUrl);
            TextViewBindingAdapter.setText(this.mboundView3, modelFullTitle);
            TextViewBindingAdapter.setText(this.mboundView4, modelDefaultOption);
            TextViewBindingAdapter.setText(this.mboundView5, modelSubtitle);
            this.mboundView5.setVisibility(modelDefaultOptionEmptyViewGONEViewVISIBLE);
        }
    }

    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        switch (sourceId) {
            // Row-body click: only a non-null adapter is required, so onClickCustom receives a
            // null model when none has been set.
            case 1: {
                // callback != null
                boolean callbackJavaLangObjectNull = false;
                // callback
                MenuListAdapter callback = mCallback;
                // model
                MenuListData model = mModel;



                callbackJavaLangObjectNull = (callback) != (null);
                if (callbackJavaLangObjectNull) {




                    callback.onClickCustom(callbackArg_0, model);
                }
                break;
            }
            // Image click: both the adapter and the model must be non-null. imgUrl is read at
            // click time, so the handler sees the model's current URL even before the next rebind.
            case 2: {
                // callback != null
                boolean callbackJavaLangObjectNull = false;
                // callback
                MenuListAdapter callback = mCallback;
                // model.imgUrl
                java.lang.String modelImgUrl = null;
                // model != null
                boolean modelJavaLangObjectNull = false;
                // model
                MenuListData model = mModel;



                modelJavaLangObjectNull = (model) != (null);
                callbackJavaLangObjectNull = (callback) != (null);
                if (callbackJavaLangObjectNull) {
                    if (modelJavaLangObjectNull) {


                        modelImgUrl = model.getImgUrl();
                        callback.onClickImage(callbackArg_0, modelImgUrl);
                    }
                }
                break;
            }
        }
    }

    @NonNull
    public static ItemMenuListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemMenuListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemMenuListItemBinding) DataBindingUtil.inflate(inflater, R.layout.item_menu_list_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemMenuListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemMenuListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_menu_list_item, null, false), bindingComponent);
    }

    @NonNull
    public static ItemMenuListItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemMenuListItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root without this layout's _0 tag makes this throw a RuntimeException instead of
        // building a binding.
        if (!"layout/item_menu_list_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemMenuListItemBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because no observable fields are registered; model changes reach the views
        // only through another setModel or invalidateAll.
        return false;
    }

    /* flag mapping
        flag 0 (0x1L): callback
        flag 1 (0x2L): model
        flag 3 (0x8L): null
        flag 4 (0x10L): TextUtils.isEmpty(model.subtitle) ? View.GONE : View.VISIBLE
        flag 5 (0x20L): TextUtils.isEmpty(model.subtitle) ? View.GONE : View.VISIBLE
    flag mapping end*/
}
