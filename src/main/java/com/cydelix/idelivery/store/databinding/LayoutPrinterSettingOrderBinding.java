/*
 * Holds the views of the order print setting dialog so the caller can read and set the radio
 * groups and the check box and show the hidden sections. Nothing is bound to a value:
 * executeBindings only clears the dirty bits, so the one visible effect of the binding cycle is
 * that hasPendingBindings turns false after the first pass. The six child views are found by id
 * through mapBindings, and the root is kept private at slot 0.
 */
package com.cydelix.idelivery.store.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import com.cydelix.idelivery.store.R;

/**
 * Binds the order print setting dialog: the type, format and other sections (hidden until the
 * caller shows them), their radio groups and the delivery-info check box. No variables.
 */
public class LayoutPrinterSettingOrderBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 6 hold the six id views and slot 0 is the root, which is why mapBindings is given
     * 7.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final CheckBox cbDeiveryInfo;
    @NonNull
    public final LinearLayout llOther;
    @NonNull
    public final LinearLayout llType;
    @NonNull
    public final LinearLayout llWriter;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final RadioGroup rgTypes;
    @NonNull
    public final RadioGroup rgWriters;
    /**
     * Bit 0x1 is the full invalidate and the only bit used; the constructor's invalidateAll sets
     * it.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.llType, 1);
        sViewsWithIds.put(R.id.rgTypes, 2);
        sViewsWithIds.put(R.id.llWriter, 3);
        sViewsWithIds.put(R.id.rgWriters, 4);
        sViewsWithIds.put(R.id.llOther, 5);
        sViewsWithIds.put(R.id.cbDeiveryInfo, 6);
    }

    public LayoutPrinterSettingOrderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.cbDeiveryInfo = (CheckBox) bindings[6];
        this.llOther = (LinearLayout) bindings[5];
        this.llType = (LinearLayout) bindings[1];
        this.llWriter = (LinearLayout) bindings[3];
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's layout tag is cleared once it is held; the child views are found by id, not
        // by tag.
        this.mboundView0.setTag(null);
        this.rgTypes = (RadioGroup) bindings[2];
        this.rgWriters = (RadioGroup) bindings[4];
        setRootTag(root);
        // Leaves one dirty bit so hasPendingBindings reports true until the first pass runs.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        // With no variables there is nothing to store; every call returns true whatever the id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing the bits is the pass's whole effect, since no view here depends on a value.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static LayoutPrinterSettingOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutPrinterSettingOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (LayoutPrinterSettingOrderBinding)DataBindingUtil.inflate(inflater, R.layout.layout_printer_setting_order, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LayoutPrinterSettingOrderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutPrinterSettingOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and binds the result, so the tag check in bind applies to it.
        return bind(inflater.inflate(R.layout.layout_printer_setting_order, null, false), bindingComponent);
    }
    @NonNull
    public static LayoutPrinterSettingOrderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutPrinterSettingOrderBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The expected tag names layout_printer_setting_order; a view of any other layout fails
        // here with a RuntimeException.
        if (!"layout/layout_printer_setting_order_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutPrinterSettingOrderBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor passes 0 observed fields, so nothing is registered that could report a
        // change here.
        return false;
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
