/*
 * Binds a drawer screen to a MenuListViewModel, and holds an included appbar layout as a child
 * binding of its own. The view model's mArray list goes to the RecyclerView through
 * RecyclerBinding.setAdapter. Model and list changes set bits in mDirtyFlags and request a rebind,
 * and executeBindings clears those bits, re-reads mArray when needed and then always runs the
 * appbar's bindings. invalidateAll, hasPendingBindings and setLifecycleOwner each also act on the
 * appbar binding, which keeps the two bindings in step. The static bind helper checks the root
 * view's tag before constructing, and every inflate helper ends in a bind.
 */
package com.cydelix.idelivery.store.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;

public class ActivityMenuListBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four slots: the root, the content layout, the RecyclerView and the included appbar
        // binding.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // The view in slot 1 includes the appbar layout, and that layout's binding is placed in
        // slot 3.
        sIncludes.setIncludes(1, 
            new String[] {"appbar"},
            new int[] {3},
            new int[] { com.cydelix.idelivery.store.R.layout.appbar});
        // No id-only views, so every view this class keeps is reached by its slot.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final DrawerLayout drawerLayout;
    @Nullable
    public final com.cydelix.idelivery.store.databinding.AppbarBinding appbar;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    private final android.widget.LinearLayout contentLayout;
    // variables
    @Nullable
    private com.cydelix.idelivery.store.menu.menu.viewmodel.MenuListViewModel mViewModel;
    /**
     * Bits: 0x1 means the appbar changed, 0x2 means the mArray list changed, 0x4 means the view
     * model was set or changed, and 0x8 means a full rebind.
     */
    private long mDirtyFlags = -1;

    public ActivityMenuListBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three local observable slots: 0 is the appbar, 1 is mArray and 2 is the view model.
        super(bindingComponent, root, 3
        );
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.appbar = (com.cydelix.idelivery.store.databinding.AppbarBinding) bindings[3];
        // Records this binding as the appbar binding's container.
        setContainedBinding(this.appbar);
        this.drawerLayout = (DrawerLayout) bindings[0];
        this.drawerLayout.setTag(null);
        this.contentLayout = (android.widget.LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.recyclerView = (RecyclerView) bindings[2];
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Resets this binding to the full-rebind bit only; the appbar is invalidated
                // separately on the next line.
                mDirtyFlags = 0x8L;
        }
        appbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the appbar also counts, so callers get one answer for both bindings.
        if (appbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any variable id other than 39 returns false and is ignored.
        if (39 == variableId) {
            setViewModel((com.cydelix.idelivery.store.menu.menu.viewmodel.MenuListViewModel) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    public void setViewModel(@Nullable com.cydelix.idelivery.store.menu.menu.viewmodel.MenuListViewModel ViewModel) {
        // Moves the slot 2 observation to the new view model; a null argument just clears it.
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }
    @Nullable
    public com.cydelix.idelivery.store.menu.menu.viewmodel.MenuListViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The appbar gets the same lifecycle owner, so both bindings share one owner.
        appbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids match the registration slots: 0 is the appbar, 1 is the mArray list and 2 is
        // the view model.
        switch (localFieldId) {
            case 0 :
                return onChangeAppbar((com.cydelix.idelivery.store.databinding.AppbarBinding) object, fieldId);
            case 1 :
                return onChangeViewModelMArray((android.databinding.ObservableList<com.cydelix.idelivery.store.menu.menu.model.MenuListData>) object, fieldId);
            case 2 :
                return onChangeViewModel((com.cydelix.idelivery.store.menu.menu.viewmodel.MenuListViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAppbar(com.cydelix.idelivery.store.databinding.AppbarBinding Appbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMArray(android.databinding.ObservableList<com.cydelix.idelivery.store.menu.menu.model.MenuListData> ViewModelMArray, int fieldId) {
        // Any change reported on the list with field id 0 sets bit 0x2, so the adapter call runs
        // again.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.cydelix.idelivery.store.menu.menu.viewmodel.MenuListViewModel ViewModel, int fieldId) {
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
            // Taking and clearing the flags under the lock lets changes made during this pass set
            // bits for the next one.
            mDirtyFlags = 0;
        }
        android.databinding.ObservableList<com.cydelix.idelivery.store.menu.menu.model.MenuListData> viewModelMArray = null;
        com.cydelix.idelivery.store.menu.menu.viewmodel.MenuListViewModel viewModel = mViewModel;

        // 0xe is 0x8|0x4|0x2, so an appbar-only change (0x1) skips the list. For example, a new
        // view model gives 0x4; 0x4&0xe is nonzero, so mArray is re-read and re-observed.
        if ((dirtyFlags & 0xeL) != 0) {



                if (viewModel != null) {
                    // read viewModel.mArray
                    viewModelMArray = viewModel.mArray;
                }
                // Registering even a null value stops watching a list held by the previous view
                // model.
                updateRegistration(1, viewModelMArray);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // With no view model, null is passed on as the list.
            com.cydelix.idelivery.store.ui.binding.RecyclerBinding.setAdapter(this.recyclerView, viewModelMArray);
        }
        // Runs on every pass regardless of the dirty bits, so the appbar's pending changes are
        // applied together with this screen's.
        executeBindingsOn(appbar);
    }
    /**
     * Inflates the activity_menu_list layout and binds it.
     * @param inflater The LayoutInflater used to inflate the view.
     * @return The binding of the inflated layout.
     */
    @NonNull
    public static ActivityMenuListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates the activity_menu_list layout and binds it.
     * @param inflater The LayoutInflater used to inflate the view.
     * @param bindingComponent The DataBindingComponent used to inflate the view.
     * @return The binding of the inflated layout.
     */
    @NonNull
    public static ActivityMenuListBinding inflate(@NonNull LayoutInflater inflater, 
         @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then validates the tag and builds the
        // binding through bind.
        return bind(inflater.inflate(com.cydelix.idelivery.store.R.layout.activity_menu_list, null, false), bindingComponent);
    }
    /**
     * Inflates the activity_menu_list layout and binds it.
     * @param inflater The LayoutInflater used to inflate the view.
     * @param root The parent the inflated view may be attached to.
     * @param attachToRoot Whether the inflated view should be attached to {@code root}.
     * @return The binding of the inflated layout.
     */
    @NonNull
    public static ActivityMenuListBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates the activity_menu_list layout and binds it.
     * @param inflater The LayoutInflater used to inflate the view.
     * @param root The parent the inflated view may be attached to.
     * @param attachToRoot Whether the inflated view should be attached to {@code root}.
     * @param bindingComponent The DataBindingComponent used to inflate the view.
     * @return The binding of the inflated layout.
     */
    @NonNull
    public static ActivityMenuListBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, 
            @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityMenuListBinding>inflate(inflater, com.cydelix.idelivery.store.R.layout.activity_menu_list, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityMenuListBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMenuListBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; any other view, including one with a null tag,
        // throws a RuntimeException whose message contains the tag.
        if (!"layout/activity_menu_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMenuListBinding(bindingComponent, view);
    }
}
