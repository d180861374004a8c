/*
 * Binds a row layout with a LinearLayout root, four TextViews and a remove button. Each setter for
 * the four strings and the colour stores its value, sets one dirty bit and requests a rebind.
 * executeBindings then rewrites only the views whose own bit, or the invalidate bit 0x40, is set,
 * and it applies the colour as the first text's text colour. btnRemove is exposed as a public
 * field and gets no listener here, so the caller wires it. The static inflate and bind methods
 * build instances, and bind first checks the view's layout tag.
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
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cydelix.idelivery.store.R;
import com.cydelix.idelivery.store.setting.SettingFragment;

/**
 * Binds one stored printer setting row: param1 (the function title, in the "color" variable's
 * colour) and param2 to param4 as texts, plus the remove button.
 */
public class ItemSettingPrintControlBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Holds the views that are reached only by id; here that is just btnRemove, at binding index
     * 5.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final Button btnRemove;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    private String mParam1;
    private String mParam2;
    private String mParam3;
    private String mParam4;
    private int mColor;
    private SettingFragment mFragment;
    /**
     * Starts with every bit set until the constructor's invalidateAll narrows it to 0x40.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.btnRemove, 5);
    }

    public ItemSettingPrintControlBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Six slots: the root at 0, the texts at 1 to 4 found by binding tag, and the button at 5
        // found by id.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        // Not untagged like the views below, because it was found by id rather than by a binding
        // tag.
        this.btnRemove = (Button) bindings[5];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags with 0x40 only; every mask in executeBindings includes
                // 0x40, so each view is rewritten.
                mDirtyFlags = 0x40L;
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

    /**
     * Unknown ids return false. A value of the wrong type throws ClassCastException, and a null
     * colour throws NullPointerException when it is unboxed for setColor.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids: color 7, fragment 12, param1..param4 25..28.
        if (25 == variableId) {
            setParam1((String) variable);
        }
        else if (26 == variableId) {
            setParam2((String) variable);
        }
        else if (27 == variableId) {
            setParam3((String) variable);
        }
        else if (28 == variableId) {
            setParam4((String) variable);
        }
        else if (7 == variableId) {
            setColor((Integer) variable);
        }
        else if (12 == variableId) {
            setFragment((SettingFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setParam1(@Nullable String Param1) {
        this.mParam1 = Param1;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners on this binding that variable 25 changed.
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    @Nullable
    public String getParam1() {
        return mParam1;
    }

    public void setParam2(@Nullable String Param2) {
        this.mParam2 = Param2;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    @Nullable
    public String getParam2() {
        return mParam2;
    }

    public void setParam3(@Nullable String Param3) {
        this.mParam3 = Param3;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    @Nullable
    public String getParam3() {
        return mParam3;
    }

    public void setParam4(@Nullable String Param4) {
        this.mParam4 = Param4;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    @Nullable
    public String getParam4() {
        return mParam4;
    }

    public void setColor(int Color) {
        this.mColor = Color;
        synchronized(this) {
            // Colour bit 0x10; it drives only the text colour of the first TextView.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    public int getColor() {
        return mColor;
    }

    /**
     * Kept for the layout; no view of the row binds to it.
     */
    public void setFragment(@Nullable SettingFragment Fragment) {
        // Unlike the other setters, this sets no dirty bit, sends no notification and requests no
        // rebind.
        this.mFragment = Fragment;
    }
    @Nullable
    public SettingFragment getFragment() {
        return mFragment;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and reset happen in one locked step, so a setter that runs mid-pass is
            // picked up next time.
            mDirtyFlags = 0;
        }

        // 0x41 is the param1 bit 0x1 plus invalidate 0x40. For example, after only setParam1 the
        // flags are 0x1, so only this block runs and the other views are left as they are.
        if ((dirtyFlags & 0x41L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, mParam1);
        }
        // 0x50 is colour 0x10 plus invalidate 0x40. Unless setColor ran before the first pass,
        // mColor is still 0 here, and 0 as an ARGB colour is fully transparent.
        if ((dirtyFlags & 0x50L) != 0) {
            this.mboundView1.setTextColor(mColor);
        }
        // 0x42 is the param2 bit plus invalidate.
        if ((dirtyFlags & 0x42L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, mParam2);
        }
        // 0x44 is the param3 bit plus invalidate.
        if ((dirtyFlags & 0x44L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, mParam3);
        }
        // 0x48 is the param4 bit plus invalidate.
        if ((dirtyFlags & 0x48L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView4, mParam4);
        }
    }

    @NonNull
    public static ItemSettingPrintControlBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemSettingPrintControlBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The parent supplies layout params and is attached to only when attachToRoot is true.
        return (ItemSettingPrintControlBinding)DataBindingUtil.inflate(inflater, R.layout.item_setting_print_control, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemSettingPrintControlBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemSettingPrintControlBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then goes through the same tag check as bind.
        return bind(inflater.inflate(R.layout.item_setting_print_control, null, false), bindingComponent);
    }
    @NonNull
    public static ItemSettingPrintControlBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemSettingPrintControlBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view inflated from item_setting_print_control carries this tag; any other view
        // throws.
        if (!"layout/item_setting_print_control_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemSettingPrintControlBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is nothing to react to.
        return false;
    }
    /* flag mapping
        flag 0 (0x1L): param1
        flag 1 (0x2L): param2
        flag 2 (0x4L): param3
        flag 3 (0x8L): param4
        flag 4 (0x10L): color
        flag 5 (0x20L): fragment
        flag 6 (0x40L): null
    flag mapping end*/
}
