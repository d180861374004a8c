/*
 * Shows one footer line as a title text and a value text, and can recolour the value. Setters
 * store their argument, set a dirty bit and schedule a pass. executeBindings sets the title on bit
 * 0x1 or a full invalidate, the value on 0x2 or a full invalidate, and the colour only on 0x4. The
 * value is shown exactly as passed, with no formatting here.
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
 * Binds a discount footer of an order's content list (marketing or custom discount): the title on
 * the left, the amount on the right in the given colour. Dirty bits: 0x1 title, 0x2 value, 0x4
 * color, 0x8 full invalidate.
 */
public class ItemLayoutOrderContentFooterMarketingBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @Nullable
    private String mTitle;
    @Nullable
    private String mValue;
    /**
     * This is a colour int of the kind TextView.setTextColor takes, not a resource id. It is 0
     * until setColor runs.
     */
    private int mColor;
    /**
     * All bits start set until the constructor's invalidateAll narrows them to 0x8.
     */
    private long mDirtyFlags = -1L;

    public ItemLayoutOrderContentFooterMarketingBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // There are three slots: the root, the title view and the value view.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies in masks 0x9 and 0xa but not in 0x4, so a full invalidate redraws both
                // texts and leaves the text colour alone.
                mDirtyFlags = 0x8L;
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
        // 34 title, 38 value, 7 color (an Integer, unboxed).
        if (34 == variableId) {
            setTitle((String) variable);
        }
        else if (38 == variableId) {
            setValue((String) variable);
        }
        else if (7 == variableId) {
            // The Integer is unboxed, so a null colour variable throws NullPointerException here
            // instead of being stored.
            setColor(((Integer) variable).intValue());
        }
        else {
            // Unknown ids return false and change nothing.
            variableSet = false;
        }
            return variableSet;
    }

    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners hear of the change now; the view waits for the scheduled pass.
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Nullable
    public String getTitle() {
        return mTitle;
    }

    public void setValue(@Nullable String Value) {
        this.mValue = Value;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Nullable
    public String getValue() {
        return mValue;
    }

    public void setColor(int Color) {
        // There is no comparison with the old value, so setting the same colour again still marks
        // bit 0x4 and applies it once more.
        this.mColor = Color;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    public int getColor() {
        return mColor;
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
            // The bits are read and reset together under the lock, so a setter that runs during
            // this pass marks the next one.
            mDirtyFlags = 0;
        }
        String title = mTitle;
        String value = mValue;
        int color = mColor;
        // Example: setTitle alone gives 0x1. 0x1 & 0x9 = 0x1 sets the title, while 0x1 & 0xa = 0
        // and 0x1 & 0x4 = 0 skip the value and the colour.
        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, title);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // A null value is passed through as null, just as a null title is above.
            TextViewBindingAdapter.setText(this.mboundView2, value);
        }
        // Until a colour is set the value keeps the layout's default colour.
        if ((dirtyFlags & 0x4L) != 0) {
            // Example: after setColor alone dirtyFlags is 0x4. That misses both text masks, so
            // only the colour changes and the value text is not set again.
            this.mboundView2.setTextColor(color);
        }
    }

    @NonNull
    public static ItemLayoutOrderContentFooterMarketingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemLayoutOrderContentFooterMarketingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the footer layout under root and returns its binding.
        return DataBindingUtil.<ItemLayoutOrderContentFooterMarketingBinding>inflate(inflater, R.layout.item_layout_order_content_footer_marketing, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemLayoutOrderContentFooterMarketingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemLayoutOrderContentFooterMarketingBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The layout is inflated with no parent; the caller attaches the returned root.
        return bind(inflater.inflate(R.layout.item_layout_order_content_footer_marketing, null, false), bindingComponent);
    }

    @NonNull
    public static ItemLayoutOrderContentFooterMarketingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemLayoutOrderContentFooterMarketingBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root tagged for another layout is refused with a RuntimeException.
        if (!"layout/item_layout_order_content_footer_marketing_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemLayoutOrderContentFooterMarketingBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): value
        flag 2 (0x4L): color
        flag 3 (0x8L): null
    flag mapping end*/
}
