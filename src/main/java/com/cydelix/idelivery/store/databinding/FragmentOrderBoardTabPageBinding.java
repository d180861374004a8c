/*
 * Binds the order board tab page, a SwipeRefreshLayout holding a RecyclerView, to one
 * OrderBordMainViewModel. Setting the view model, or a change to its displayIsRefresh observable,
 * sets a bit in mDirtyFlags and asks for a rebind. executeBindings then takes and clears the flags
 * once, reads displayIsRefresh again and pushes it into the refresh spinner. A pull-to-refresh
 * gesture goes back through mCallback68 to _internalCallbackOnRefresh, which asks the current view
 * model to reload orders. Instances come from the static inflate and bind methods, and bind checks
 * the root view's tag before constructing one.
 */
package com.cydelix.idelivery.store.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnRefreshListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;

import com.cydelix.idelivery.store.R;
import com.cydelix.idelivery.store.orderboard.list.viewmodel.OrderBordMainViewModel;

public class FragmentOrderBoardTabPageBinding extends ViewDataBinding implements OnRefreshListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Views that have an id but no binding expression. The recycler view is mapped to slot 1 of
     * the array built by mapBindings, and the root sits in slot 0.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.recyclerView, 1);
    }
    // views
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;
    // variables
    @Nullable
    private OrderBordMainViewModel mViewModel;

    /**
     * Bit 0x1 means displayIsRefresh changed, 0x2 means the view model was replaced or notified,
     * and 0x4 means a full rebind. Starting with all bits set keeps hasPendingBindings true until
     * the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public FragmentOrderBoardTabPageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 is the number of observable slots: slot 0 watches displayIsRefresh and slot 1
        // watches the view model.
        super(bindingComponent, root, 2);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.recyclerView =  ((RecyclerView) bindings[1]) ;
        this.swipeRefreshLayout =  ((SwipeRefreshLayout) bindings[0]) ;
        this.swipeRefreshLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback68 = new OnRefreshListener(this, 1);
        // Makes the first pass set the refresh state and attach the refresh listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns instead of OR-ing, so earlier bits collapse into 0x4. Every check
                // in executeBindings includes 0x4, so nothing is lost.
                mDirtyFlags = 0x4L;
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
        // 39 is the variable id for viewModel. Any other id returns false, which tells the caller
        // the variable is not part of this layout.
        if (39 == variableId) {
            setViewModel((OrderBordMainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable OrderBordMainViewModel ViewModel) {
        // Observes the view model itself in slot 1, so its own change notifications reach
        // onChangeViewModel.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }
    @Nullable
    public OrderBordMainViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration. Returning true tells the base
        // class that a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDisplayIsRefresh((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModel((OrderBordMainViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDisplayIsRefresh(ObservableBoolean ViewModelDisplayIsRefresh, int fieldId) {
        // Only field id 0 marks the binding dirty. Notifications carrying any other field id are
        // ignored, and the same holds in onChangeViewModel.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(OrderBordMainViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock. A change that arrives while views
            // are being set then sets bits for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelDisplayIsRefresh = false;
        OrderBordMainViewModel viewModel = mViewModel;
        android.databinding.ObservableBoolean viewModelDisplayIsRefresh1 = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.displayIsRefresh
                    viewModelDisplayIsRefresh1 = viewModel.displayIsRefresh;
                }
                // Slot 0 is registered again on each pass, so the spinner follows whichever
                // ObservableBoolean the current view model holds. With no view model the value
                // stays false.
                updateRegistration(0, viewModelDisplayIsRefresh1);


                if (viewModelDisplayIsRefresh1 != null) {
                    // read viewModel.displayIsRefresh.get()
                    viewModelDisplayIsRefresh = viewModelDisplayIsRefresh1.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Example: setting displayIsRefresh to true sets 0x1. Since 0x1 & 0x7 is non-zero, the
            // spinner shows. Bit 0x4 is clear, so the listener is not attached again.
            this.swipeRefreshLayout.setRefreshing(viewModelDisplayIsRefresh);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.swipeRefreshLayout.setOnRefreshListener(mCallback68);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnRefresh(int sourceId) {
        // localize variables for thread safety
        OrderBordMainViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // mViewModel is read once into a local, so the null check and the call see the same
        // object. Without a view model the gesture does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.onRefreshOrder();
        }
    }
    // callbacks
    @Nullable
    private final android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener mCallback68;
    @NonNull
    public static FragmentOrderBoardTabPageBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentOrderBoardTabPageBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentOrderBoardTabPageBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_order_board_tab_page, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentOrderBoardTabPageBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentOrderBoardTabPageBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then passes the view through the tag
        // check in bind.
        return bind(inflater.inflate(R.layout.fragment_order_board_tab_page, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentOrderBoardTabPageBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentOrderBoardTabPageBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view inflated from this layout carries this tag. Any other view, including one
        // with no tag, throws.
        if (!"layout/fragment_order_board_tab_page_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentOrderBoardTabPageBinding(bindingComponent, view);
    }
}
