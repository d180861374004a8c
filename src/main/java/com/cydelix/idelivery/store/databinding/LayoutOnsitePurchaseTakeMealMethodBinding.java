/*
 * Binds a layout whose only view is a TextView root, tvTitle, to a TakeMethod model. setModel
 * stores the model, sets bit 0x1 and requests a rebind. executeBindings then writes the model's
 * text into tvTitle, or null when there is no model. The constructor runs invalidateAll, so the
 * first pass always sets the text. The static inflate always uses the default binding component,
 * and bind checks the view's layout tag before building a binding.
 */
package com.cydelix.idelivery.store.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cydelix.idelivery.store.R;
import com.cydelix.idelivery.store.onsiteorder.purchasedetial.model.OnsitePurchaseSettingData;

/**
 * Binds one take-meal method chip (layout_onsite_purchase_take_meal_method) to its TakeMethod: the
 * chip shows the method's text.
 */
public class LayoutOnsitePurchaseTakeMealMethodBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvTitle;
    @Nullable
    private OnsitePurchaseSettingData.TakeMealBean.TakeMethod mModel;
    // 0x1 model, 0x2 full invalidate.
    private long mDirtyFlags = -1L;

    public LayoutOnsitePurchaseTakeMealMethodBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // One slot with no includes and no id-only views, so both lookup tables are null.
        Object[] bindings = mapBindings(bindingComponent, root, 1, null, null);
        this.tvTitle = (TextView) bindings[0];
        // The root is both the bound view and the public tvTitle field, so its binding tag is
        // cleared here.
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the flags so that only the full-invalidate bit 0x2 remains.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // True until the next executeBindings pass clears the flags.
            return mDirtyFlags != 0;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 22 is the model id. Any other id returns false, and a value of the wrong type throws
        // ClassCastException.
        if (22 == variableId) {
            setModel((OnsitePurchaseSettingData.TakeMealBean.TakeMethod) variable);
            return true;
        }
        return false;
    }

    public void setModel(@Nullable OnsitePurchaseSettingData.TakeMealBean.TakeMethod Model) {
        this.mModel = Model;
        synchronized (this) {
            // Set under the same lock that executeBindings uses to snapshot and clear the flags.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Nullable
    public OnsitePurchaseSettingData.TakeMealBean.TakeMethod getModel() {
        return mModel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Reset together with the snapshot, so a setModel that runs during the pass is bound
            // on the next one.
            mDirtyFlags = 0;
        }
        OnsitePurchaseSettingData.TakeMealBean.TakeMethod model = mModel;
        java.lang.String modelText = null;
        // Runs on a model change (0x1) or a full invalidate (0x2).
        if ((dirtyFlags & 0x3L) != 0) {
            // A null model leaves modelText null, which clears the chip's text.
            if (model != null) {
                // read model.text
                modelText = model.getText();
            }
            TextViewBindingAdapter.setText(this.tvTitle, modelText);
        }
    }

    @NonNull
    public static LayoutOnsitePurchaseTakeMealMethodBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Always uses the default component; there is no overload that takes one.
        return DataBindingUtil.inflate(inflater, R.layout.layout_onsite_purchase_take_meal_method, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutOnsitePurchaseTakeMealMethodBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws for any view not inflated from layout_onsite_purchase_take_meal_method.
        if (!"layout/layout_onsite_purchase_take_meal_method_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutOnsitePurchaseTakeMealMethodBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The model is not observed, so an edit to the same TakeMethod shows only after setModel
        // or invalidateAll.
        return false;
    }
}
