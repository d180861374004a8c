/*
 * Shows or hides the order reward card from an OrderData and passes the two zoom-icon clicks to an
 * OrderBoardDetailViewModel. Each setter stores its variable, ORs in its dirty bit and asks for a
 * rebind. executeBindings then takes and clears the bits under the lock and touches only the views
 * whose inputs changed. The model decides the card's visibility, while the view model is read only
 * inside _internalCallbackOnClick. The listeners are attached on a full invalidate, which the
 * constructor starts.
 */
package com.cydelix.idelivery.store.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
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

import com.cydelix.idelivery.store.R;
import com.cydelix.idelivery.store.orderboard.detail.viewmodel.OrderBoardDetailViewModel;
import com.cydelix.idelivery.store.orderboard.model.OrderData;

import java.util.ArrayList;

/**
 * Binds the reward card of the order detail page. The card shows only when the order has rewards
 * (exchanges); the zoom buttons go to the view model. The rows are item_layout_order_reward views
 * of an OrderRewardAdapter that the owner activity puts on recyclerView, as with the order content
 * card. Dirty bits: 0x1 model, 0x2 view model, 0x4 full invalidate.
 */
public class LayoutOrderRewardBinding extends ViewDataBinding implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The recycler is the one view found by id rather than by layout tag; slot 3 must match
        // bindings[3] below and the count of 4 passed to mapBindings.
        sViewsWithIds.put(R.id.recyclerView, 3);
    }
    @NonNull
    public final CardView cardView;
    @NonNull
    public final ImageView ivZoomIn;
    @NonNull
    public final ImageView ivZoomOut;
    @NonNull
    public final RecyclerView recyclerView;
    @Nullable
    private OrderData mModel;
    @Nullable
    private OrderBoardDetailViewModel mViewModel;
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback1;
    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to the
     * full-invalidate bit 0x4.
     */
    private long mDirtyFlags = -1L;

    public LayoutOrderRewardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed local fields: nothing inside OrderData is watched, so a change to an
        // order's exchanges shows only after setModel is called again.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.cardView = (CardView) bindings[0];
        // The layout tag that mapBindings matched is cleared once the view is held in a field.
        this.cardView.setTag(null);
        this.ivZoomIn = (ImageView) bindings[1];
        this.ivZoomIn.setTag(null);
        this.ivZoomOut = (ImageView) bindings[2];
        this.ivZoomOut.setTag(null);
        this.recyclerView = (RecyclerView) bindings[3];
        setRootTag(root);
        // listeners
        mCallback2 = new OnClickListener(this, 2);
        // The second argument is the source id that _internalCallbackOnClick switches on, 1 for
        // zoom in and 2 for zoom out, and executeBindings attaches them to match.
        mCallback1 = new OnClickListener(this, 1);
        // Sets the full-invalidate bit so the first pass sets the card's visibility and attaches
        // both listeners even before any variable is given.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the bits, since 0x4 alone already selects every branch
                // of executeBindings.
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
        // Ids other than 22 and 39 return false so the caller can tell this layout doesn't take
        // them; a value of the wrong type fails the cast with ClassCastException, while null is
        // accepted and clears the variable.
        if (22 == variableId) {
            setModel((OrderData) variable);
        }
        else if (39 == variableId) {
            setViewModel((OrderBoardDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable OrderData Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Reports id 22, the one setVariable routes to this setter.
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Nullable
    public OrderData getModel() {
        return mModel;
    }

    public void setViewModel(@Nullable OrderBoardDetailViewModel ViewModel) {
        // Only the clicks read the view model, when they fire.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // With only 0x2 dirty neither mask in executeBindings matches (0x2 & 0x5 and 0x2 & 0x4
            // are both 0), so the next pass just clears the bit and the views stay as they were.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered for observation, so no field change arrives here and none can
        // request a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits under the lock means a setter called while this pass runs
        // sets a fresh bit and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OrderData model = mModel;
        ArrayList<OrderData.ExchangesBean> modelExchanges = null;
        int modelExchangesEmptyViewGONEViewVISIBLE = 0;

        // Runs on a new model (0x1) or a full invalidate (0x4). Example: a model whose exchanges
        // list holds two entries gives VISIBLE; an empty or null list gives GONE.
        if ((dirtyFlags & 0x5L) != 0) {
            if (model != null) {
                // read model.exchanges
                modelExchanges = model.getExchanges();
            }
            // No model, or an order without rewards, hides the whole card.
            modelExchangesEmptyViewGONEViewVISIBLE = ((modelExchanges == null || modelExchanges.isEmpty()) ? (View.GONE) : (View.VISIBLE));
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.cardView.setVisibility(modelExchangesEmptyViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Attached only on a full invalidate; the listeners look up mViewModel at click time,
            // so a later setViewModel needs no reattachment.
            this.ivZoomIn.setOnClickListener(mCallback1);
            this.ivZoomOut.setOnClickListener(mCallback2);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // viewModel
        OrderBoardDetailViewModel viewModel = mViewModel;
        // A click with no view model set does nothing.
        if (viewModel == null) {
            return;
        }
        // Source ids match the OnClickListener instances made in the constructor; any other id
        // matches no case and the click does nothing.
        switch(sourceId) {
            case 1: {
                viewModel.onClickRewardZoomIn(callbackArg_0);
                break;
            }
            case 2: {
                viewModel.onClickRewardZoomOut(callbackArg_0);
                break;
            }
        }
    }

    @NonNull
    public static LayoutOrderRewardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutOrderRewardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil, which returns this binding for the layout's tagged
        // root.
        return DataBindingUtil.<LayoutOrderRewardBinding>inflate(inflater, R.layout.layout_order_reward, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LayoutOrderRewardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutOrderRewardBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root's layout attributes are not turned into layout
        // params until it is added to one, then binds the new view.
        return bind(inflater.inflate(R.layout.layout_order_reward, null, false), bindingComponent);
    }

    @NonNull
    public static LayoutOrderRewardBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutOrderRewardBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view whose tag isn't this layout's root tag, such as a view from another
        // layout, with a RuntimeException naming the tag found.
        if (!"layout/layout_order_reward_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutOrderRewardBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
