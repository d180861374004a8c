/*
 * Binds the order board layout: a drawer root holding a content column with an app bar, plus
 * navigation and navigation filter panels, each included as its own child binding. The static
 * tables and the constructor map six slots to the root, the content column, the three child
 * bindings and llContainer. A view model can be stored, but executeBindings reads nothing from it.
 * Each pass only clears the dirty flags and runs the three child bindings. Invalidation, pending
 * checks and the lifecycle owner are forwarded to all three children.
 */
package com.cydelix.idelivery.store.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.DrawerLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.cydelix.idelivery.store.R;
import com.cydelix.idelivery.store.orderboard.list.viewmodel.OrderBoardLocationViewModel;

public class ActivityOrderBoardBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @Nullable
    public final AppbarNoshadowBinding appbar;
    @NonNull
    public final DrawerLayout drawerLayout;
    @NonNull
    public final LinearLayout llContainer;
    @Nullable
    public final NevigationBinding nevigation;
    @Nullable
    public final NevigationFilterBinding nevigationFilter;
    /**
     * Only stored and returned; setViewModel neither sets a dirty bit nor requests a rebind.
     */
    @Nullable
    private OrderBoardLocationViewModel mViewModel;
    /**
     * Bits 1, 2, 4 and 8 mark changes to local fields 0 to 3 (view model, appbar, nevigation,
     * nevigationFilter), and bit 16 marks a full invalidation. The value -1 sets every bit until
     * invalidateAll runs.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout contentRoot;

    public ActivityOrderBoardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Declares four observable local fields, matching the four cases in onFieldChange.
        super(bindingComponent, root, 4);
        // Maps six slots: 0 is the drawer root and 1 the content column, both found by binding
        // tags; 2 to 4 are the included bindings; 5 is llContainer, found by id.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.appbar = (AppbarNoshadowBinding) bindings[2];
        this.setContainedBinding(this.appbar);
        this.drawerLayout = (DrawerLayout) bindings[0];
        this.drawerLayout.setTag(null);
        // llContainer is found by id, so unlike the tagged views its tag is left unchanged.
        this.llContainer = (LinearLayout) bindings[5];
        this.contentRoot = (LinearLayout) bindings[1];
        this.contentRoot.setTag(null);
        this.nevigation = (NevigationBinding) bindings[3];
        this.setContainedBinding(this.nevigation);
        this.nevigationFilter = (NevigationFilterBinding) bindings[4];
        this.setContainedBinding(this.nevigationFilter);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @NonNull
    public static ActivityOrderBoardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ActivityOrderBoardBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityOrderBoardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_order_board, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityOrderBoardBinding inflate(@NonNull LayoutInflater inflater) {
        return ActivityOrderBoardBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityOrderBoardBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return ActivityOrderBoardBinding.bind(inflater.inflate(R.layout.activity_order_board, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityOrderBoardBinding bind(@NonNull View view) {
        return ActivityOrderBoardBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityOrderBoardBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The layout's root carries this tag; any other view fails here instead of being mapped
        // into the wrong slots.
        if (!"layout/activity_order_board_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityOrderBoardBinding(bindingComponent, view);
    }

    public void invalidateAll() {
        synchronized (this) {
            // Sets bit 16. executeBindings tests no bits, so the value matters only to
            // hasPendingBindings.
            this.mDirtyFlags = 16L;
        }
        this.appbar.invalidateAll();
        this.nevigation.invalidateAll();
        this.nevigationFilter.invalidateAll();
        this.requestRebind();
    }

    /**
     * Returns true at the first source with work, checked in order: own flags, appbar, nevigation,
     * nevigationFilter.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.appbar.hasPendingBindings()) {
            return true;
        }
        if (this.nevigation.hasPendingBindings()) {
            return true;
        }
        if (this.nevigationFilter.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Id 2 is the only variable accepted; any other id returns false.
            case 2:
                this.setViewModel((OrderBoardLocationViewModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable OrderBoardLocationViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Nullable
    public OrderBoardLocationViewModel getViewModel() {
        return this.mViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.appbar.setLifecycleOwner(lifecycleOwner);
        this.nevigation.setLifecycleOwner(lifecycleOwner);
        this.nevigationFilter.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each local field id sets its own bit when its field id is 0. Any other field id returns
        // false, which the base class treats as no change, so no rebind is requested.
        switch (localFieldId) {
            case 0:
                return this.onChangeViewModel((OrderBoardLocationViewModel) object, fieldId);
            case 1:
                return this.onChangeAppbar((AppbarNoshadowBinding) object, fieldId);
            case 2:
                return this.onChangeNevigation((NevigationBinding) object, fieldId);
            case 3:
                return this.onChangeNevigationFilter((NevigationFilterBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(OrderBoardLocationViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeAppbar(AppbarNoshadowBinding Appbar, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeNevigation(NevigationBinding Nevigation, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeNevigationFilter(NevigationFilterBinding NevigationFilter, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Flags are cleared even though nothing below depends on them. Afterwards
            // hasPendingBindings reports false unless a child still has work.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // The children are bound on every pass, in the order appbar, nevigation, nevigationFilter.
        ViewDataBinding.executeBindingsOn(this.appbar);
        ViewDataBinding.executeBindingsOn(this.nevigation);
        ViewDataBinding.executeBindingsOn(this.nevigationFilter);
    }

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // The navigation and filter layouts sit directly under the drawer root (slot 0) and fill
        // slots 3 and 4. The shadowless app bar goes inside the content column (slot 1) and fills
        // slot 2.
        sIncludes.setIncludes(0, new String[]{"nevigation", "nevigation_filter"}, new int[]{3, 4}, new int[]{R.layout.nevigation, R.layout.nevigation_filter});
        sIncludes.setIncludes(1, new String[]{"appbar_noshadow"}, new int[]{2}, new int[]{R.layout.appbar_noshadow});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llContainer, 5);
    }

}
