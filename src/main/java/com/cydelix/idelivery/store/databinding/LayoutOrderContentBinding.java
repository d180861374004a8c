/*
 * Binds an order-content card layout to an OrderData model and an OrderBoardDetailViewModel: two
 * zoom icons, two total text views and an included add-item layout. Setters and change callbacks
 * set bits in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits
 * and refreshes only the views that the set bits cover. Clicks on the zoom icons arrive through
 * _internalCallbackOnClick, which forwards them to whichever view model is current at click time.
 * The static inflate and bind methods create instances, and bind requires the root view to carry
 * the expected layout tag.
 */
package com.cydelix.idelivery.store.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cydelix.idelivery.store.R;
import com.cydelix.idelivery.store.orderboard.detail.viewmodel.OrderBoardDetailViewModel;
import com.cydelix.idelivery.store.orderboard.model.OrderData;

public class LayoutOrderContentBinding extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are eight binding slots: 0-5 are tagged views, 6 is the included add-item layout
        // placed inside slot 3, and 7 is the recycler view found by its id.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes
                .setIncludes(3, new String[]{"item_layout_order_content_add"}, new int[]{6}, new int[]{R.layout.item_layout_order_content_add});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView, 7);
    }

    @NonNull
    public final CardView cardView;
    @NonNull
    public final ImageView ivZoomIn;
    @NonNull
    public final ImageView ivZoomOut;
    @Nullable
    public final ItemLayoutOrderContentAddBinding layoutOrderContentAdd;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    private final LinearLayout containerLayout;
    @NonNull
    private final TextView totalQtyTextView;
    @NonNull
    private final TextView totalPriceTextView;
    @Nullable
    private final View.OnClickListener zoomOutCallback;
    @Nullable
    private final View.OnClickListener zoomInCallback;

    /**
     * Bits: 0x1 means the included layout changed, 0x2 the view model, 0x4 the model, and 0x8 asks
     * for a full refresh. The constructor's call to invalidateAll replaces this starting value.
     */
    private long mDirtyFlags = -1L;

    private OrderData mModel;
    private OrderBoardDetailViewModel mViewModel;

    public LayoutOrderContentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 reserves two observable local fields: 0 for the included binding and 1 for the
        // view model, matching the cases in onFieldChange.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        cardView = (CardView) bindings[0];
        // Each located view has its tag cleared here, leaving the tag free for other use.
        cardView.setTag(null);
        ivZoomIn = (ImageView) bindings[1];
        ivZoomIn.setTag(null);
        ivZoomOut = (ImageView) bindings[2];
        ivZoomOut.setTag(null);
        layoutOrderContentAdd = (ItemLayoutOrderContentAddBinding) bindings[6];
        setContainedBinding(layoutOrderContentAdd);
        containerLayout = (LinearLayout) bindings[3];
        containerLayout.setTag(null);
        totalQtyTextView = (TextView) bindings[4];
        totalQtyTextView.setTag(null);
        totalPriceTextView = (TextView) bindings[5];
        totalPriceTextView.setTag(null);
        recyclerView = (RecyclerView) bindings[7];
        setRootTag(root);
        // 监听
        zoomOutCallback = new OnClickListener(this, 2);
        // Source ids 1 and 2 let _internalCallbackOnClick tell zoom-in from zoom-out. Both
        // listeners are attached to the icons only during a pass that has the full-refresh bit
        // set.
        zoomInCallback = new OnClickListener(this, 1);
        // Sets the full-refresh bit so the first executeBindings attaches the click listeners and
        // fills in the totals.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned, not ORed: 0x8 alone already makes executeBindings do every step. The
            // included layout is invalidated separately on the next line.
            mDirtyFlags = 8;
        }
        layoutOrderContentAdd.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true if either this binding or the included add-item layout still has
            // unbound changes.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutOrderContentAdd.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Unknown ids return false, so the caller learns this layout has no such variable. A value
        // of the wrong type for a known id fails at the cast.
        if (22 == variableId) {
            setModel((OrderData) variable);
        } else if (39 == variableId) {
            setViewModel((OrderBoardDetailViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setModel(@Nullable OrderData Model) {
        this.mModel = Model;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(22);
        // Example: after an earlier pass, setModel leaves flags at 0x4. Since 0x4 & 0xc is
        // non-zero, both totals are recomputed. Since 0x4 & 0x8 is zero, the listeners are not set
        // again.
        super.requestRebind();
    }

    @Nullable
    public OrderData getModel() {
        return mModel;
    }

    public void setViewModel(@Nullable OrderBoardDetailViewModel ViewModel) {
        // Registers the new view model as observable local field 1 before storing it, so its
        // field-0 changes reach onChangeViewModel.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x2 is in neither the 0xc nor the 0x8 mask, so a view-model change alone
            // refreshes none of this layout's own views. The click handlers read mViewModel only
            // at click time.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    @Nullable
    public OrderBoardDetailViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycle_owner) {
        super.setLifecycleOwner(lifecycle_owner);
        // Passes the owner on so the included layout uses the same lifecycle owner.
        layoutOrderContentAdd.setLifecycleOwner(lifecycle_owner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids follow the registration slots; any other id is reported as unhandled.
        switch (localFieldId) {
            case 0:
                return onChangeLayoutOrderContentAdd((ItemLayoutOrderContentAddBinding) object, fieldId);
            case 1:
                return onChangeViewModel((OrderBoardDetailViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeLayoutOrderContentAdd(ItemLayoutOrderContentAddBinding LayoutOrderContentAdd, int fieldId) {
        // Only field id 0 counts as a change. Other ids return false and leave the flags
        // unchanged.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModel(OrderBoardDetailViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so changes arriving during binding
            // set fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OrderData model = mModel;

        OrderBoardDetailViewModel viewModel = mViewModel;
        java.lang.String totalQtyViewModelTotalQtyTextGetRootContextModelGetTotalQtyTextView = null;
        java.lang.String totalQtyViewModelTotalPriceTextGetRootContextModelGetTotalPriceTextView = null;

        // Runs when the model or full-refresh bit is set. A null model leaves both strings null,
        // and those nulls are still written to the text views below.
        if ((dirtyFlags & 0xcL) != 0) {


            if (model != null) {
                // Both texts come from the model, which is given the root view's context.
                totalQtyViewModelTotalQtyTextGetRootContextModelGetTotalQtyTextView = model.getTotalQtyText(getRoot().getContext());
                totalQtyViewModelTotalPriceTextGetRootContextModelGetTotalPriceTextView = model.getTotalPriceText(getRoot().getContext());
            }
        }
        // Only a full refresh reattaches the listeners; the listener objects themselves are fixed
        // at construction.
        if ((dirtyFlags & 0x8L) != 0) {
            //此处是对响应监听添加
            this.ivZoomIn.setOnClickListener(zoomInCallback);
            this.ivZoomOut.setOnClickListener(zoomOutCallback);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.totalQtyTextView, totalQtyViewModelTotalQtyTextGetRootContextModelGetTotalQtyTextView);
            TextViewBindingAdapter.setText(this.totalPriceTextView, totalQtyViewModelTotalPriceTextGetRootContextModelGetTotalPriceTextView);
        }
        // Runs the included layout's pending bindings after this layout's own.
        executeBindingsOn(layoutOrderContentAdd);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // With no view model set, a tap on either icon is ignored.
        switch (sourceId) {
            case 1: {
                OrderBoardDetailViewModel viewModel = mViewModel;
                boolean viewModel1 = false;
                if (viewModel != null) {
                    viewModel1 = true;
                }
                if (viewModel1) {


                    viewModel.onClickContentZoomIn(callbackArg_0);
                }
                break;
            }
            case 2: {
                OrderBoardDetailViewModel viewModel = mViewModel;
                boolean viewModel2 = false;
                if (viewModel != null) {
                    viewModel2 = true;
                }
                if (viewModel2) {


                    viewModel.onClickContentZoomOut(callbackArg_0);
                }
                break;
            }
        }
    }

    @NonNull
    public static LayoutOrderContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutOrderContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates layout_order_content through DataBindingUtil, which returns the binding for the
        // inflated root.
        return DataBindingUtil.<LayoutOrderContentBinding>inflate(inflater, R.layout.layout_order_content, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LayoutOrderContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutOrderContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and then binds, so the tag check in bind applies.
        return bind(inflater.inflate(R.layout.layout_order_content, null, false), bindingComponent);
    }

    @NonNull
    public static LayoutOrderContentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutOrderContentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws for any view whose tag is not this layout's expected tag, including a view with
        // no tag at all.
        if (!"layout/layout_order_content_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutOrderContentBinding(bindingComponent, view);
    }

}
