/*
 * Binds the order-board main layout. It finds the drawer root, the tab layout and the view pager
 * once and exposes them as public fields for the caller to wire up. No view takes a value from the
 * OrderBoardLocationViewModel: setViewModel only stores the reference for getViewModel, and
 * executeBindings only clears the dirty bits. The static inflate and bind methods create
 * instances, and bind rejects a view whose tag does not mark it as the root of this layout.
 */
package com.cydelix.idelivery.store.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.cydelix.idelivery.store.R;

public class FragmentOrderBoardMainBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The tab layout and view pager are found by id at slots 1 and 2; slot 0 is the root
        // drawer.
        sViewsWithIds.put(R.id.tabLayout, 1);
        sViewsWithIds.put(R.id.viewPager, 2);
    }
    // views
    @NonNull
    public final android.support.v4.widget.DrawerLayout drawerLayout;
    @NonNull
    public final android.support.design.widget.TabLayout tabLayout;
    @NonNull
    public final android.support.v4.view.ViewPager viewPager;
    // variables
    @Nullable
    private com.cydelix.idelivery.store.orderboard.list.viewmodel.OrderBoardLocationViewModel mViewModel;

    public FragmentOrderBoardMainBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observable slot, which onFieldChange handles as slot 0.
        super(bindingComponent, root, 1);
        // Three slots: the root at 0 plus the two id-found views.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.drawerLayout = (android.support.v4.widget.DrawerLayout) bindings[0];
        // Only the root's tag is cleared here, since the other two views were located by id.
        this.drawerLayout.setTag(null);
        this.tabLayout = (android.support.design.widget.TabLayout) bindings[1];
        this.viewPager = (android.support.v4.view.ViewPager) bindings[2];
        setRootTag(root);
        // This schedules a first pass under bit 0x2, and that pass clears the bit without writing
        // any view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, so a pending 0x1 is replaced by 0x2.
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
        // Only id 2 is accepted; any other id returns false.
        if (2 == variableId) {
            setViewModel((com.cydelix.idelivery.store.orderboard.list.viewmodel.OrderBoardLocationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the reference without setting a dirty bit or requesting a rebind, so no pass runs
     * because of this call.
     */
    public void setViewModel(@Nullable com.cydelix.idelivery.store.orderboard.list.viewmodel.OrderBoardLocationViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }
    @Nullable
    public com.cydelix.idelivery.store.orderboard.list.viewmodel.OrderBoardLocationViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.cydelix.idelivery.store.orderboard.list.viewmodel.OrderBoardLocationViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * A whole-object change (fieldId 0) marks 0x1 and asks for a rebind; any other property id
     * returns false.
     */
    private boolean onChangeViewModel(com.cydelix.idelivery.store.orderboard.list.viewmodel.OrderBoardLocationViewModel ViewModel, int fieldId) {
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
        // Reading and zeroing the bits is all this pass does; no view depends on them, so
        // hasPendingBindings turns false afterwards.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/

    @NonNull
    public static FragmentOrderBoardMainBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default component held by DataBindingUtil.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentOrderBoardMainBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates fragment_order_board_main under root, attaching only if
        // attachToRoot is true, and returns its binding; the cast relies on that layout mapping to
        // this class.
        return (FragmentOrderBoardMainBinding)android.databinding.DataBindingUtil.<FragmentOrderBoardMainBinding>inflate(inflater, R.layout.fragment_order_board_main, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentOrderBoardMainBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentOrderBoardMainBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and then goes through the tag check in bind.
        return bind(inflater.inflate(R.layout.fragment_order_board_main, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentOrderBoardMainBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentOrderBoardMainBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The tag check stops this class from binding a view from another layout, and it throws a
        // RuntimeException that names the tag it found.
        if (!"layout/fragment_order_board_main_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // A view that passes the check gets a fresh binding, whose constructor maps the three
        // views and queues the first pass.
        return new FragmentOrderBoardMainBinding(bindingComponent, view);
    }
}
