/*
 * Fills one slide-menu row from a ConfigData.FunctionData: the first text view takes the title and
 * the second the subtitle, and the subtitle view is hidden when its text is empty. setModel marks
 * bit 0x1 and asks for a rebind. executeBindings takes and clears the bits and rewrites both texts
 * when the model bit or the full-invalidate bit is set. The icon, badge frame and badge text are
 * found by id and are not touched by the binding.
 */
package com.cydelix.idelivery.store.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cydelix.idelivery.store.R;
import com.cydelix.idelivery.store.main.model.ConfigData;

/**
 * Binds one slide-menu row to a ConfigData.FunctionData: title, and subtitle hidden when empty.
 * The icon and badge are set by CustomSlideMenuFunctionView through the id-found fields. Dirty
 * bits: 0x1 is the model and 0x2 a full invalidate.
 */
public class LayoutSlidemenuFunctionBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 3 to 5 are the id views; slots 0 to 2 are the root and the two tagged text views,
        // giving the count of 6.
        sViewsWithIds.put(R.id.iv_icon, 3);
        sViewsWithIds.put(R.id.fl_badge, 4);
        sViewsWithIds.put(R.id.tv_inbox_badge, 5);
    }
    @NonNull
    public final FrameLayout flBadge;
    @NonNull
    public final ImageView ivIcon;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    public final TextView tvInboxBadge;
    @Nullable
    private ConfigData.FunctionData mModel;
    /**
     * Begins with every bit set until the constructor's invalidateAll narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;

    public LayoutSlidemenuFunctionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // No observed fields: edits to the FunctionData's title or subtitle after setModel don't
        // reach the row until setModel is called again.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.flBadge = (FrameLayout) bindings[4];
        this.ivIcon = (ImageView) bindings[3];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.tvInboxBadge = (TextView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only id 22 is taken and other ids return false; a value that isn't a FunctionData fails
        // the cast, while null empties the row's texts on the next pass.
        if (22 == variableId) {
            setModel((ConfigData.FunctionData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable ConfigData.FunctionData Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Reports id 22, the one setVariable routes to this setter.
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Nullable
    public ConfigData.FunctionData getModel() {
        return mModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // A setter running during this pass sets a new bit and causes another pass, so its change
        // is not dropped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ConfigData.FunctionData model = mModel;
        java.lang.String modelTitle = null;
        java.lang.String modelSubtitle = null;
        int modelSubtitleEmptyViewGONEViewVISIBLE = 0;

        // Mask 0x3 covers a new model (0x1) or a full invalidate (0x2). With no model both strings
        // stay null, so the title is emptied and the subtitle hidden.
        if ((dirtyFlags & 0x3L) != 0) {
            if (model != null) {
                // read model.title
                modelTitle = model.getTitle();
                // read model.subtitle
                modelSubtitle = model.getSubtitle();
            }
            // An empty or missing subtitle takes no room in the row.
            modelSubtitleEmptyViewGONEViewVISIBLE = ((TextUtils.isEmpty(modelSubtitle)) ? (View.GONE) : (View.VISIBLE));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // TextViewBindingAdapter.setText skips the call when the text is unchanged, so
            // rebinding the same model doesn't reset the text views.
            TextViewBindingAdapter.setText(this.mboundView1, modelTitle);
            TextViewBindingAdapter.setText(this.mboundView2, modelSubtitle);
            // TextUtils.isEmpty treats only null and "" as empty: a subtitle of " " has length 1,
            // so the view stays visible with blank text.
            this.mboundView2.setVisibility(modelSubtitleEmptyViewGONEViewVISIBLE);
        }
    }

    @NonNull
    public static LayoutSlidemenuFunctionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutSlidemenuFunctionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil, which returns this binding for the layout's tagged
        // root.
        return DataBindingUtil.<LayoutSlidemenuFunctionBinding>inflate(inflater, R.layout.layout_slidemenu_function, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LayoutSlidemenuFunctionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutSlidemenuFunctionBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated with no parent, so the root gets no layout params from its attributes until it
        // is added to one.
        return bind(inflater.inflate(R.layout.layout_slidemenu_function, null, false), bindingComponent);
    }

    @NonNull
    public static LayoutSlidemenuFunctionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutSlidemenuFunctionBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view whose tag isn't this layout's root tag is rejected with a RuntimeException that
        // shows the tag found.
        if (!"layout/layout_slidemenu_function_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutSlidemenuFunctionBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
