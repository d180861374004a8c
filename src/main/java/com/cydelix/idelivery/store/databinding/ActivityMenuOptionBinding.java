/*
 * Connects the menu option screen's layout to a MenuOptionActivity and a MenuData.ItemsBean model.
 * It finds the views in the inflated layout, records which inputs changed as bits in mDirtyFlags,
 * and pushes values into the views when executeBindings runs. setActivity and setModel set bits
 * and request a rebind; onFieldChange sets bits when the observed model, activity.mIsModify or the
 * toolbar reports a change. executeBindings takes and clears the mask under a lock, recomputes
 * only the texts, subtitle visibility and click listeners whose bits are set, applies them, and
 * then runs the included toolbar binding. Three small listener classes forward clicks to the
 * activity's onClickSubmit, onClickPlus and onClickMinus.
 */
package com.cydelix.idelivery.store.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.cydelix.idelivery.store.R;

public class ActivityMenuOptionBinding extends android.databinding.ViewDataBinding  {

    /**
     * Describes the one included layout: the toolbar layout is placed inside the view at binding
     * index 1 (the collapsing toolbar), and its binding goes in slot 11 of the 22-slot bindings
     * array.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 22 is the total number of binding slots (indexes 0 to 21) that mapBindings fills in the
        // constructor.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(22);
        sIncludes.setIncludes(1, 
            new String[] {"toolbar"},
            new int[] {11},
            new int[] {R.layout.toolbar});
        // Views that bind no expression are found by id and placed in slots 12 to 21, after the
        // slots of views that do bind expressions.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appbar_layout, 12);
        sViewsWithIds.put(R.id.fl_image_container, 13);
        sViewsWithIds.put(R.id.iv_branch_image, 14);
        sViewsWithIds.put(R.id.blurView, 15);
        sViewsWithIds.put(R.id.ll_container, 16);
        sViewsWithIds.put(R.id.ll_base_price_zone, 17);
        sViewsWithIds.put(R.id.ll_customizable_zone, 18);
        sViewsWithIds.put(R.id.tv_order_option_title, 19);
        sViewsWithIds.put(R.id.tv_price, 20);
        sViewsWithIds.put(R.id.tv_qty, 21);
    }
    // views
    @NonNull
    public final android.support.design.widget.AppBarLayout appbarLayout;
    @NonNull
    public final eightbitlab.com.blurview.BlurView blurView;
    @NonNull
    public final android.support.design.widget.CollapsingToolbarLayout collapsingToolbar;
    @NonNull
    public final android.widget.FrameLayout flImageContainer;
    @NonNull
    public final android.widget.ImageView ivBranchImage;
    @NonNull
    public final android.widget.ImageView ivItemImg;
    @NonNull
    public final android.widget.LinearLayout llBasePriceZone;
    @NonNull
    public final android.widget.LinearLayout llContainer;
    @NonNull
    public final android.widget.LinearLayout llCustomizableZone;
    @NonNull
    public final android.widget.LinearLayout llSubmit;
    @NonNull
    public final android.support.design.widget.CoordinatorLayout mainContent;
    @Nullable
    public final com.cydelix.idelivery.store.databinding.ToolbarBinding toolbar;
    @NonNull
    public final android.widget.TextView tvAdd;
    @NonNull
    public final android.widget.TextView tvItemPrice;
    @NonNull
    public final android.widget.TextView tvItemSubtitle;
    @NonNull
    public final android.widget.TextView tvItemTitle;
    @NonNull
    public final android.widget.TextView tvOrderOptionTitle;
    @NonNull
    public final android.widget.TextView tvOrderTitle;
    @NonNull
    public final android.widget.TextView tvPlus;
    @NonNull
    public final android.widget.TextView tvPrice;
    @NonNull
    public final android.widget.TextView tvQty;
    @NonNull
    public final android.widget.TextView tvSubmit;
    // variables
    @Nullable
    private com.cydelix.idelivery.store.menu.option.MenuOptionActivity mActivity;
    /**
     * Listener objects are created once and kept here, so later rebinds only repoint them at the
     * current activity through setValue instead of allocating new ones.
     */
    private OnClickListenerImpl2 mActivityOnClickMinusAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mActivityOnClickPlusAndroidViewViewOnClickListener;
    private OnClickListenerImpl mActivityOnClickSubmitAndroidViewViewOnClickListener;
    @Nullable
    private com.cydelix.idelivery.store.menu.menu.model.MenuData.ItemsBean mModel;

    /**
     * The 3 passed to super is the number of observed local fields: 0 for the model, 1 for
     * activity.mIsModify and 2 for the toolbar, matching the cases in onFieldChange.
     */
    public ActivityMenuOptionBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 3);
        // mapBindings walks the view tree and returns an array indexed by binding slot, so each
        // cast below depends on the slot numbers staying in step with sIncludes and sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds);
        this.appbarLayout = (android.support.design.widget.AppBarLayout) bindings[12];
        this.blurView = (eightbitlab.com.blurview.BlurView) bindings[15];
        this.collapsingToolbar = (android.support.design.widget.CollapsingToolbarLayout) bindings[1];
        // Views that take bound values have their layout tag cleared once they are mapped; views
        // found only by id keep theirs.
        this.collapsingToolbar.setTag(null);
        this.flImageContainer = (android.widget.FrameLayout) bindings[13];
        this.ivBranchImage = (android.widget.ImageView) bindings[14];
        this.ivItemImg = (android.widget.ImageView) bindings[5];
        this.ivItemImg.setTag(null);
        this.llBasePriceZone = (android.widget.LinearLayout) bindings[17];
        this.llContainer = (android.widget.LinearLayout) bindings[16];
        this.llCustomizableZone = (android.widget.LinearLayout) bindings[18];
        this.llSubmit = (android.widget.LinearLayout) bindings[9];
        this.llSubmit.setTag(null);
        this.mainContent = (android.support.design.widget.CoordinatorLayout) bindings[0];
        this.mainContent.setTag(null);
        this.toolbar = (com.cydelix.idelivery.store.databinding.ToolbarBinding) bindings[11];
        // Links the included toolbar binding to this binding, so the toolbar is refreshed through
        // this binding and executed at the end of executeBindings.
        setContainedBinding(this.toolbar);
        this.tvAdd = (android.widget.TextView) bindings[8];
        this.tvAdd.setTag(null);
        this.tvItemPrice = (android.widget.TextView) bindings[3];
        this.tvItemPrice.setTag(null);
        this.tvItemSubtitle = (android.widget.TextView) bindings[4];
        this.tvItemSubtitle.setTag(null);
        this.tvItemTitle = (android.widget.TextView) bindings[2];
        this.tvItemTitle.setTag(null);
        this.tvOrderOptionTitle = (android.widget.TextView) bindings[19];
        this.tvOrderTitle = (android.widget.TextView) bindings[6];
        this.tvOrderTitle.setTag(null);
        this.tvPlus = (android.widget.TextView) bindings[7];
        this.tvPlus.setTag(null);
        this.tvPrice = (android.widget.TextView) bindings[20];
        this.tvQty = (android.widget.TextView) bindings[21];
        this.tvSubmit = (android.widget.TextView) bindings[10];
        this.tvSubmit.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pass fills every view even if no
        // variable is set yet.
        invalidateAll();
    }

    /**
     * 0x10 passes each mask test in executeBindings: 0x10 & 0x1a, 0x10 & 0x18 and 0x10 & 0x11 are
     * all nonzero, so a full rebind recomputes every value. The toolbar is invalidated too,
     * because its bindings are separate.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work when this binding has any dirty bit or when the included toolbar
     * binding still has its own.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Id 3 is the one setActivity notifies and id 22 the one setModel notifies; any other id
     * returns false so a caller can tell that the layout has no such variable. A value of the
     * wrong type makes the cast throw ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            setActivity((com.cydelix.idelivery.store.menu.option.MenuOptionActivity) variable);
        }
        else if (22 == variableId) {
            setModel((com.cydelix.idelivery.store.menu.menu.model.MenuData.ItemsBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x8 falls in both the 0x1a and 0x18 masks, so changing the activity recomputes the
     * submit text, re-reads mIsModify and reattaches all three click listeners. The activity
     * itself is not observed; only its mIsModify field is, and that registration happens in
     * executeBindings.
     */
    public void setActivity(@Nullable com.cydelix.idelivery.store.menu.option.MenuOptionActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Nullable
    public com.cydelix.idelivery.store.menu.option.MenuOptionActivity getActivity() {
        return mActivity;
    }
    /**
     * updateRegistration observes the new model as local field 0 in place of the previous one, so
     * its change notifications reach onChangeModel. Bit 0x1 matches only the 0x11 mask, so a new
     * model refreshes the image, title, price and subtitle but not the submit text or the
     * listeners.
     */
    public void setModel(@Nullable com.cydelix.idelivery.store.menu.menu.model.MenuData.ItemsBean Model) {
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    @Nullable
    public com.cydelix.idelivery.store.menu.menu.model.MenuData.ItemsBean getModel() {
        return mModel;
    }

    /**
     * The included toolbar binding gets the same lifecycle owner so that both bindings follow one
     * lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Returning true tells the base class that a rebind is needed; false means the notification is
     * ignored.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.cydelix.idelivery.store.menu.menu.model.MenuData.ItemsBean) object, fieldId);
            case 1 :
                return onChangeActivityMIsModify((android.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeToolbar((com.cydelix.idelivery.store.databinding.ToolbarBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 marks the model dirty; a notification for any other single property id
     * returns false and triggers no rebind.
     */
    private boolean onChangeModel(com.cydelix.idelivery.store.menu.menu.model.MenuData.ItemsBean Model, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * A change of the observed ObservableBoolean sets bit 0x2, which is part of the 0x1a mask, so
     * only the submit text is recomputed.
     */
    private boolean onChangeActivityMIsModify(android.databinding.ObservableBoolean ActivityMIsModify, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbar(com.cydelix.idelivery.store.databinding.ToolbarBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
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
        java.lang.String modelGetSubtitleJavaLangObjectNull = null;
        com.cydelix.idelivery.store.menu.option.MenuOptionActivity activity = mActivity;
        java.lang.String activityMIsModifyBooleanTrueActivityMIsModifyBooleanTrueToOrderPaperActivityAddToOrderPaper = null;
        com.cydelix.idelivery.store.menu.menu.model.MenuData.ItemsBean model = mModel;
        java.lang.String modelGetTitleJavaLangObjectNullModelGetTitleJavaLangObjectNull = null;
        android.databinding.ObservableBoolean activityMIsModify = null;
        java.lang.String modelGetImgUrlJavaLangObjectNull = null;
        boolean activityMIsModifyBooleanTrue = false;
        OnClickListenerImpl modelOnClickActivit = null;
        OnClickListenerImpl1 modelOnClickActivityPlus = null;
        OnClickListenerImpl2 modelOnClickActivi = null;

        // Runs when the activity, mIsModify or everything is dirty (bits 0x8, 0x2, 0x10).
        if ((dirtyFlags & 0x1aL) != 0) {



                if (activity != null) {
                    // read activity.mIsModify
                    activityMIsModify = activity.mIsModify;
                }
                // Re-registers observation on the current mIsModify object; with a null activity
                // it passes null, which drops the earlier observation of local field 1.
                updateRegistration(1, activityMIsModify);


                // With no activity or no mIsModify the flag stays false, so the submit text falls
                // back to the add string.
                if (activityMIsModify != null) {
                    // read activity.mIsModify.get()
                    activityMIsModifyBooleanTrue = activityMIsModify.get();
                }
            // Bits 0x40 and 0x20 record which branch was taken in the local copy only; no later
            // test reads them.
            if((dirtyFlags & 0x1aL) != 0) {
                if(activityMIsModifyBooleanTrue) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read activity.mIsModify.get() ? R.string.order_option_modify_to_order_paper : R.string.order_option_add_to_order_paper
                activityMIsModifyBooleanTrueActivityMIsModifyBooleanTrueToOrderPaperActivityAddToOrderPaper = ((activityMIsModifyBooleanTrue) ? (tvSubmit.getResources().getString(R.string.order_option_modify_to_order_paper)) : (tvSubmit.getResources().getString(R.string.order_option_add_to_order_paper)));
            // The listeners are rebuilt only when the activity itself or everything changed. If
            // activity is null they stay null, so the apply step below clears the click handlers.
            if (((dirtyFlags & 0x18L) != 0) && (activity != null)) {
                // read activity::onClickSubmit
                modelOnClickActivit = (((mActivityOnClickSubmitAndroidViewViewOnClickListener == null) ? (mActivityOnClickSubmitAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mActivityOnClickSubmitAndroidViewViewOnClickListener).setValue(activity));
                // read activity::onClickPlus
                modelOnClickActivityPlus = (((mActivityOnClickPlusAndroidViewViewOnClickListener == null) ? (mActivityOnClickPlusAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mActivityOnClickPlusAndroidViewViewOnClickListener).setValue(activity));
                // read activity::onClickMinus
                modelOnClickActivi = (((mActivityOnClickMinusAndroidViewViewOnClickListener == null) ? (mActivityOnClickMinusAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mActivityOnClickMinusAndroidViewViewOnClickListener).setValue(activity));
            }
        }
        boolean modelGetSubtitleJavaLangObjectNullModelGetSubtitleInt3 = false;
        int modelGetSubtitleJavaLangObjectNullModelGetSubtitleInt = 0;
        java.lang.String modelGetPriceTextViewGetContext = null;


        // Runs when the model or everything is dirty (bits 0x1, 0x10).
        if ((dirtyFlags & 0x11L) != 0) {
            // With a null model every string stays null, so the text views are cleared and the
            // image adapter receives null.
            if (model != null) {
                // read model.getImgUrl()
                modelGetImgUrlJavaLangObjectNull = model.getImgUrl();
                // read model.getTitle()
                modelGetTitleJavaLangObjectNullModelGetTitleJavaLangObjectNull = model.getTitle();
                // read model.getPriceText(getRoot().getContext())
                modelGetPriceTextViewGetContext = model.getPriceText(getRoot().getContext());
                // read model.getSubtitle()
                modelGetSubtitleJavaLangObjectNull = model.getSubtitle();
            }



                // read TextUtils.isEmpty(model.getSubtitle())
                modelGetSubtitleJavaLangObjectNullModelGetSubtitleInt3 = android.text.TextUtils.isEmpty(modelGetSubtitleJavaLangObjectNull);
            // Bits 0x100 and 0x80 record the chosen branch in the local copy only and are not read
            // later.
            if((dirtyFlags & 0x11L) != 0) {
                if(modelGetSubtitleJavaLangObjectNullModelGetSubtitleInt3) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


            // read TextUtils.isEmpty(model.getSubtitle()) ? View.GONE : View.VISIBLE
            modelGetSubtitleJavaLangObjectNullModelGetSubtitleInt = ((modelGetSubtitleJavaLangObjectNullModelGetSubtitleInt3) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }

        if ((dirtyFlags & 0x11L) != 0) {

            // The same model title is written to both tvItemTitle and tvOrderTitle.
            com.cydelix.idelivery.store.ui.binding.ImageViewAttrAdapter.setImageUrlNo(this.ivItemImg, modelGetImgUrlJavaLangObjectNull);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvItemPrice, modelGetPriceTextViewGetContext);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvItemSubtitle, modelGetSubtitleJavaLangObjectNull);
            this.tvItemSubtitle.setVisibility(modelGetSubtitleJavaLangObjectNullModelGetSubtitleInt);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvItemTitle, modelGetTitleJavaLangObjectNullModelGetTitleJavaLangObjectNull);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvOrderTitle, modelGetTitleJavaLangObjectNullModelGetTitleJavaLangObjectNull);
        }
        // Passing null here removes any earlier listener when the activity has been cleared.
        if ((dirtyFlags & 0x18L) != 0) {

            this.llSubmit.setOnClickListener(modelOnClickActivit);
            this.tvAdd.setOnClickListener(modelOnClickActivityPlus);
            this.tvPlus.setOnClickListener(modelOnClickActivi);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvSubmit, activityMIsModifyBooleanTrueActivityMIsModifyBooleanTrueToOrderPaperActivityAddToOrderPaper);
        }
        // The included toolbar's bindings are executed after this binding's own, on every pass.
        executeBindingsOn(toolbar);
    }

    @NonNull
    public static ActivityMenuOptionBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMenuOptionBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityMenuOptionBinding>inflate(inflater, R.layout.activity_menu_option, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityMenuOptionBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMenuOptionBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and not attached, then binds the new root view.
        return bind(inflater.inflate(R.layout.activity_menu_option, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityMenuOptionBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Accepts only a view whose tag marks it as the root of this layout; any other view, including
     * one with a null tag, makes it throw RuntimeException.
     */
    @NonNull
    public static ActivityMenuOptionBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/activity_menu_option_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMenuOptionBinding(bindingComponent, view);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.cydelix.idelivery.store.menu.option.MenuOptionActivity value;
        /**
         * Returns null for a null activity, so the binding then installs no listener instead of
         * one that would fail on click.
         */
        public OnClickListenerImpl setValue(com.cydelix.idelivery.store.menu.option.MenuOptionActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Assumes setValue was given a non-null activity, which executeBindings ensures before
            // attaching the listener.
            this.value.onClickSubmit(arg0); 
        }
    }
    /**
     * Forwards a click to onClickPlus on the activity it holds; setValue returns null for a null
     * activity, as in OnClickListenerImpl.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.cydelix.idelivery.store.menu.option.MenuOptionActivity value;
        public OnClickListenerImpl1 setValue(com.cydelix.idelivery.store.menu.option.MenuOptionActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickPlus(arg0); 
        }
    }
    /**
     * Forwards a click to onClickMinus on the activity it holds; setValue returns null for a null
     * activity, as in OnClickListenerImpl.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.cydelix.idelivery.store.menu.option.MenuOptionActivity value;
        public OnClickListenerImpl2 setValue(com.cydelix.idelivery.store.menu.option.MenuOptionActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickMinus(arg0); 
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): activity.mIsModify
        flag 2 (0x4L): toolbar
        flag 3 (0x8L): activity
        flag 4 (0x10L): null
        flag 5 (0x20L): activity.mIsModify.get() ? R.string.order_option_modify_to_order_paper : R.string.order_option_add_to_order_paper
        flag 6 (0x40L): activity.mIsModify.get() ? R.string.order_option_modify_to_order_paper : R.string.order_option_add_to_order_paper
        flag 7 (0x80L): TextUtils.isEmpty(model.getSubtitle()) ? View.GONE : View.VISIBLE
        flag 8 (0x100L): TextUtils.isEmpty(model.getSubtitle()) ? View.GONE : View.VISIBLE
    flag mapping end*/
}
