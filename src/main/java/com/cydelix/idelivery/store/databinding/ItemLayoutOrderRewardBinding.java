/*
 * Binds one order-reward row: it takes an OrderData.ExchangesBean model and writes the model's
 * name and its context-formatted quantity text into two TextViews under a LinearLayout root. A
 * caller gets the binding from inflate or bind, then sets the model with setModel or setVariable.
 * Each setter ORs a bit into mDirtyFlags under the object lock and requests a rebind.
 * executeBindings later copies and clears those bits, and it pushes the model values into the
 * views when bit 0x1 (model) or 0x2 (full invalidation) is set.
 */
package com.cydelix.idelivery.store.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cydelix.idelivery.store.R;
import com.cydelix.idelivery.store.orderboard.model.OrderData;

public class ItemLayoutOrderRewardBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    private OrderData.ExchangesBean mModel;
    /**
     * Starts with every bit set, so hasPendingBindings reports true until the first binding pass;
     * the constructor's invalidateAll narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;

    public ItemLayoutOrderRewardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // mapBindings gathers the three tagged views into slots 0 to 2. With no id map and no
        // included layouts, every view here is reached through its binding tag, and the
        // setTag(null) calls below clear those tags once the views are captured.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending model bit is replaced; mask 0x3 in
                // executeBindings covers both bits, so the views are still refreshed.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 22, the id setModel reports, is accepted; any other id leaves the model
        // untouched and returns false.
        if (22 == variableId) {
            setModel((OrderData.ExchangesBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable OrderData.ExchangesBean Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    @Nullable
    public OrderData.ExchangesBean getModel() {
        return mModel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setModel that arrives during this pass
            // sets fresh bits and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OrderData.ExchangesBean model = mModel;
        java.lang.String modelLQtyText = null;
        java.lang.String modelName = null;

        // Example: the constructor leaves 0x2 and a later setModel ORs in 0x1, giving 0x3; 0x3 &
        // 0x3 is nonzero, so the model is read.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model both strings stay null, and the views below are given null
                // text rather than being skipped.
                if (model != null) {
                    // read model.getlQtyText(getRoot().getContext())
                    modelLQtyText = model.getlQtyText(getRoot().getContext());
                    // read model.name
                    modelName = model.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, modelName);
            TextViewBindingAdapter.setText(this.mboundView2, modelLQtyText);
        }
    }

    @NonNull
    public static ItemLayoutOrderRewardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemLayoutOrderRewardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemLayoutOrderRewardBinding)DataBindingUtil.inflate(inflater, R.layout.item_layout_order_reward, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemLayoutOrderRewardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemLayoutOrderRewardBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_layout_order_reward, null, false), bindingComponent);
    }
    @NonNull
    public static ItemLayoutOrderRewardBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemLayoutOrderRewardBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag ending in _0; any other tag, or no tag, throws a
        // RuntimeException instead of building a binding.
        if (!"layout/item_layout_order_reward_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemLayoutOrderRewardBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
