/*
 * Wraps the nevigation layout and exposes its root as navView for the caller to configure. There
 * are no variables and no bound values, so a pass of executeBindings only clears the single
 * full-invalidate bit that the constructor sets.
 */
package com.cydelix.idelivery.store.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.NavigationView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cydelix.idelivery.store.R;

/**
 * Binds the nevigation drawer layout, whose root is the NavigationView. Its rows are ordinary
 * children that BaseDrawerActivity finds by id, so nothing here is bound.
 */
public class NevigationBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because no child is found by id; the root alone fills the bindings, so mapBindings gets
     * 1.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final NavigationView navView;
    /**
     * Bit 0x1 is a full invalidate, the only state this binding has.
     */
    private long mDirtyFlags = -1L;

    public NevigationBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // No observed fields, so nothing here is watched for changes.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.navView = (NavigationView) bindings[0];
        // The root's layout tag is cleared once navView holds it.
        this.navView.setTag(null);
        setRootTag(root);
        // Leaves hasPendingBindings true until the first pass clears the bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
            // Any id is reported as set, and nothing is stored.
            return variableSet;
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
            // There is no view to update; clearing the bits is the pass's only effect.
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static NevigationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static NevigationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<NevigationBinding>inflate(inflater, R.layout.nevigation, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static NevigationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static NevigationBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated without a parent, so navView gets no layout params from its attributes until it
        // is attached to one.
        return bind(inflater.inflate(R.layout.nevigation, null, false), bindingComponent);
    }

    @NonNull
    public static NevigationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static NevigationBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view whose tag isn't this layout's root tag throws a RuntimeException naming that tag.
        if (!"layout/nevigation_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new NevigationBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
