/*
 * Holds the root AppBarLayout and its Toolbar for appbar_noshadow, so code can reach the Toolbar
 * as a field. The layout has no variables, includes or expressions, so binding work is only flag
 * bookkeeping. invalidateAll sets the single bit, executeBindings clears it, and
 * hasPendingBindings reports whether it is set.
 */
package com.cydelix.idelivery.store.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cydelix.idelivery.store.R;

/**
 * Binds appbar_noshadow: an app bar without elevation whose Toolbar sits directly in it (not an
 * include), found by id. It has no variables.
 */
public class AppbarNoshadowBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The Toolbar is located by its id into slot 1; slot 0 is the root.
        sViewsWithIds.put(R.id.toolbar, 1);
    }
    @NonNull
    private final AppBarLayout mboundView0;
    @NonNull
    public final Toolbar toolbar;
    /**
     * Bit 0x1 is a full invalidate, the only state this binding has.
     */
    private long mDirtyFlags = -1L;

    public AppbarNoshadowBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed fields, because nothing in this layout is observable.
        super(bindingComponent, root, 0);
        // Walks the root's view tree once to fill the two slots.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (AppBarLayout) bindings[0];
        // Clears the binding tag the layout put on the root, so getTag is free for app code.
        this.mboundView0.setTag(null);
        // Found by id only, so its tag is left alone.
        this.toolbar = (Toolbar) bindings[1];
        // Stores this binding on the root so DataBindingUtil.getBinding can find it.
        setRootTag(root);
        // Replaces the all-ones start with 0x1 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings instead of running it now; executePendingBindings forces it.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's own bit counts, since no included binding exists to ask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Stores nothing; the result is true for any id.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flag is the whole pass; no view is written.
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static AppbarNoshadowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AppbarNoshadowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<AppbarNoshadowBinding>inflate(inflater, R.layout.appbar_noshadow, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static AppbarNoshadowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AppbarNoshadowBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.appbar_noshadow, null, false), bindingComponent);
    }

    @NonNull
    public static AppbarNoshadowBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AppbarNoshadowBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the root of appbar_noshadow carries this tag; any other view throws a
        // RuntimeException.
        if (!"layout/appbar_noshadow_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AppbarNoshadowBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
