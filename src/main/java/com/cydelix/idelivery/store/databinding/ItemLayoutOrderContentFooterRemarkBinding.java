/*
 * Shows an order's remark in a footer row: setRemark stores the string, marks bit 0x1 and asks for
 * a rebind, and executeBindings later copies the stored remark into the text view. The dirty flags
 * are shared between the setters, invalidateAll and executeBindings under the object's lock. A
 * pass clears them and writes the view only when bit 0x1 or the full-invalidate bit 0x2 was set.
 * The static inflate and bind methods are the only ways shown to build an instance from the
 * layout.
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

/**
 * Binds the remark footer of an order's content list: the remark text under a fixed label. Dirty
 * bits: 0x1 remark, 0x2 full invalidate.
 */
public class ItemLayoutOrderContentFooterRemarkBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @Nullable
    private String mRemark;
    /**
     * Starts with every bit set. The constructor's invalidateAll then replaces this with 0x2, so
     * the first pass still writes the remark, because 0x2 falls inside the 0x3 mask.
     */
    private long mDirtyFlags = -1L;

    public ItemLayoutOrderContentFooterRemarkBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Collects the 2 bound views of the layout: the root at index 0 and the remark text at
        // index 1. No includes or id-only views are mapped.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so a pending 0x1 is folded into 0x2, which covers
                // the same write.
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
        // 32 is the id of "remark".
        if (32 == variableId) {
            // The cast throws ClassCastException for any non-String value. A null remark is stored
            // and later passed to setText as null.
            setRemark((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setRemark(@Nullable String Remark) {
        this.mRemark = Remark;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding hear that property 32 changed before the rebind is scheduled.
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Nullable
    public String getRemark() {
        return mRemark;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and cleared in one locked step, so a setter that runs meanwhile
            // marks a bit for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String remark = mRemark;
        // Example: after only setRemark the flags are 0x1, and 0x1 & 0x3 is nonzero, so the text
        // is rewritten. With flags at 0 the view is not touched.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, remark);
        }
    }

    @NonNull
    public static ItemLayoutOrderContentFooterRemarkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemLayoutOrderContentFooterRemarkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemLayoutOrderContentFooterRemarkBinding>inflate(inflater, R.layout.item_layout_order_content_footer_remark, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemLayoutOrderContentFooterRemarkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemLayoutOrderContentFooterRemarkBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then checks and wraps the view through
        // bind.
        return bind(inflater.inflate(R.layout.item_layout_order_content_footer_remark, null, false), bindingComponent);
    }

    @NonNull
    public static ItemLayoutOrderContentFooterRemarkBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemLayoutOrderContentFooterRemarkBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag string. Any other view is rejected with a
        // RuntimeException that quotes the tag it found.
        if (!"layout/item_layout_order_content_footer_remark_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemLayoutOrderContentFooterRemarkBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): remark
        flag 1 (0x2L): null
    flag mapping end*/
}
