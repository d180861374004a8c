/*
 * Holds the single view of an order content list's add row and sends a click on it to whichever
 * adapter is set at that moment. One OnClickListener with source id 1 is built in the constructor
 * and attached on the first binding pass. When clicked, it calls back into
 * _internalCallbackOnClick, which reads mAdapter then. Replacing the adapter therefore changes
 * where clicks go without any view being updated.
 */
package com.cydelix.idelivery.store.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.cydelix.idelivery.store.R;
import com.cydelix.idelivery.store.ordercontent.OrderContentAdapter;

/**
 * Binds the "add item" row of an order's content list: a click on the row goes to
 * adapter.onClickAdd. Dirty bits: 0x1 is the adapter and 0x2 a full invalidate.
 */
public class ItemLayoutOrderContentAddBinding extends ViewDataBinding implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout mboundView0;
    @Nullable
    private OrderContentAdapter mAdapter;
    @Nullable
    private final View.OnClickListener mCallback1;
    /**
     * All bits start set until the constructor's invalidateAll narrows them to 0x2.
     */
    private long mDirtyFlags = -1L;

    public ItemLayoutOrderContentAddBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // There is one slot: the root LinearLayout, which is also the clickable view.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The listener is built after the views are mapped and before invalidateAll, so the first
        // pass has a listener to attach. The 1 is the source id passed back on each click.
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x2 makes executeBindings attach the listener, so the pass after this
                // call sets it again.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This stays true after setAdapter alone, because bit 0x1 remains until the next pass
            // clears it, even though that pass updates no view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 4 is the id of "adapter"; OrderContentAdapter sets it through this generic call.
        if (4 == variableId) {
            setAdapter((OrderContentAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAdapter(@Nullable OrderContentAdapter Adapter) {
        // The click reads the adapter when it fires, so no view needs rebinding here.
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property listeners hear of the new adapter at once, before any pass runs.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Nullable
    public OrderContentAdapter getAdapter() {
        return mAdapter;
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
            // The bits are read and reset in one locked step, so a setter that runs during the
            // pass marks the next one.
            mDirtyFlags = 0;
        }
        // The listener is attached once, on a full invalidate.
        if ((dirtyFlags & 0x2L) != 0) {
            // Example: after the constructor dirtyFlags is 0x2, and 0x2 & 0x2 != 0, so the
            // listener is set. A later setAdapter gives 0x1, and 0x1 & 0x2 = 0, so nothing is
            // redone.
            this.mboundView0.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // adapter
        OrderContentAdapter adapter = mAdapter;
        // A click before the adapter is set does nothing.
        if (adapter != null) {
            // The clicked view is passed through. sourceId is not checked, since this binding
            // makes only one callback.
            adapter.onClickAdd(callbackArg_0);
        }
    }

    @NonNull
    public static ItemLayoutOrderContentAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemLayoutOrderContentAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemLayoutOrderContentAddBinding>inflate(inflater, R.layout.item_layout_order_content_add, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemLayoutOrderContentAddBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemLayoutOrderContentAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The layout is inflated without a parent and left unattached; the caller adds the root to
        // its container.
        return bind(inflater.inflate(R.layout.item_layout_order_content_add, null, false), bindingComponent);
    }

    @NonNull
    public static ItemLayoutOrderContentAddBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemLayoutOrderContentAddBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root whose tag does not name this layout is refused with a RuntimeException.
        if (!"layout/item_layout_order_content_add_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemLayoutOrderContentAddBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): adapter
        flag 1 (0x2L): null
    flag mapping end*/
}
