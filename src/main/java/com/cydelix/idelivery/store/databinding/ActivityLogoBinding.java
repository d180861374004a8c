package com.cydelix.idelivery.store.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;

import com.cydelix.idelivery.store.R;

/**
 * Binding for activity_logo: one button wired to LogoViewModel.onBtnClick. Dirty bits: 0x1 model,
 * 0x2 full rebind.
 */
public class ActivityLogoBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // iv_logo has no binding expression. It is found by id and lands in slot 2.
        sViewsWithIds.put(R.id.iv_logo, 2);

    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootFrame;
    @NonNull
    public final android.widget.Button btnAllview;
    @NonNull
    public final android.widget.ImageView ivLogo;
    // variables
    @Nullable
    private com.cydelix.idelivery.store.logo.viewmodel.LogoViewModel mModel;
    // listeners
    private ActivityLogoBinding.OnClickListenerImpl btnClickListener;
    /**
     * Every bit is set until the constructor's invalidateAll replaces the flags with 0x2.
     */
    private long mDirtyFlags = -1;

    public ActivityLogoBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One observable slot, 0, which holds the model.
        super(bindingComponent, root, 1
        );
        // 3 slots: root 0, button 1, logo 2. ivLogo keeps its tag because it was found by id, not
        // by tag.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.btnAllview = (android.widget.Button) bindings[1];
        this.btnAllview.setTag(null);
        this.ivLogo = (android.widget.ImageView) bindings[2];
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // 22 is the model variable id. Any other id returns false.
        if (22 == variableId) {
            setModel((com.cydelix.idelivery.store.logo.viewmodel.LogoViewModel) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    public void setModel(@Nullable com.cydelix.idelivery.store.logo.viewmodel.LogoViewModel Model) {
        // Observes the new model in slot 0. A null model only unregisters the old one.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    @Nullable
    public com.cydelix.idelivery.store.logo.viewmodel.LogoViewModel getModel() {
        return mModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.cydelix.idelivery.store.logo.viewmodel.LogoViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(com.cydelix.idelivery.store.logo.viewmodel.LogoViewModel Model, int fieldId) {
        // Only whole-object notifications (fieldId 0) mark the model dirty; other property ids are
        // ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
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
        com.cydelix.idelivery.store.logo.viewmodel.LogoViewModel model = mModel;
        ActivityLogoBinding.OnClickListenerImpl modelOnBtnClickAndroidViewViewOnClickListener = null;

        // 0x3 covers both a model change and a full rebind. A null model leaves the listener null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (model != null) {
                    // read model::onBtnClick
                    modelOnBtnClickAndroidViewViewOnClickListener = (((btnClickListener == null) ? (btnClickListener = new ActivityLogoBinding.OnClickListenerImpl()) : btnClickListener).setValue(model));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Runs with null when there is no model, which removes the button's click handler.
            this.btnAllview.setOnClickListener(modelOnBtnClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.cydelix.idelivery.store.logo.viewmodel.LogoViewModel value;
        public OnClickListenerImpl setValue(com.cydelix.idelivery.store.logo.viewmodel.LogoViewModel value) {
            this.value = value;
            return this.value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onBtnClick(arg0);
        }
    }
    /**
     * Inflates the activity_logo layout and binds it.
     * @param inflater The LayoutInflater used to inflate the view.
     * @return The binding of the inflated layout.
     */
    @NonNull
    public static ActivityLogoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates the activity_logo layout and binds it.
     * @param inflater The LayoutInflater used to inflate the view.
     * @param bindingComponent The DataBindingComponent used to inflate the view.
     * @return The binding of the inflated layout.
     */
    @NonNull
    public static ActivityLogoBinding inflate(@NonNull LayoutInflater inflater, 
         @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflated with no parent and not attached. The tag check in bind then verifies it is this
        // layout's root.
        return bind(inflater.inflate(com.cydelix.idelivery.store.R.layout.activity_logo, null, false), bindingComponent);
    }
    /**
     * Inflates the activity_logo layout and binds it.
     * @param inflater The LayoutInflater used to inflate the view.
     * @param root The parent the inflated view may be attached to.
     * @param attachToRoot Whether the inflated view should be attached to {@code root}.
     * @return The binding of the inflated layout.
     */
    @NonNull
    public static ActivityLogoBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates the activity_logo layout and binds it.
     * @param inflater The LayoutInflater used to inflate the view.
     * @param root The parent the inflated view may be attached to.
     * @param attachToRoot Whether the inflated view should be attached to {@code root}.
     * @param bindingComponent The DataBindingComponent used to inflate the view.
     * @return The binding of the inflated layout.
     */
    @NonNull
    public static ActivityLogoBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, 
            @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityLogoBinding>inflate(inflater, com.cydelix.idelivery.store.R.layout.activity_logo, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityLogoBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityLogoBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag. Any other view, including one with a null tag,
        // throws instead of being bound to the wrong slots.
        if (!"layout/activity_logo_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityLogoBinding(bindingComponent, view);
    }
}
