/*
 * Binds a row with a LinearLayout root whose first TextView shows the description of a
 * MarketingData model. The radio button, detail button and warning text are found by id and
 * exposed as public fields; the binding never writes them. setModel stores the model, sets bit 0x1
 * and requests a rebind. executeBindings reads the description only when the model bit or the
 * invalidate bit is set, and writes null text when there is no model. The inflate and bind methods
 * create instances, with bind checking the view's layout tag first.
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
import android.widget.RadioButton;
import android.widget.TextView;

import com.cydelix.idelivery.store.R;
import com.cydelix.idelivery.store.onsiteorder.marketing.model.MarketingData;

/**
 * Binds one campaign row (layout_campaign_item) of the custom discount dialog. The dialog sets the
 * radio's text, tag and state and the warning itself; the binding shows the description.
 */
public class LayoutCampaignItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The three public views found by id take binding slots 2 to 4.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final RadioButton rbTitle;
    @NonNull
    public final TextView btnDetail;
    @NonNull
    public final TextView tvWarning;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @Nullable
    private MarketingData mModel;
    // 0x1 model, 0x2 full invalidate.
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.rbTitle, 2);
        sViewsWithIds.put(R.id.btnDetail, 3);
        sViewsWithIds.put(R.id.tvWarning, 4);
    }

    public LayoutCampaignItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Five slots: the root and the description text by binding tag, and the three id views.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        // The id views keep their tags; only the tagged views above are cleared.
        this.rbTitle = (RadioButton) bindings[2];
        this.btnDetail = (TextView) bindings[3];
        this.tvWarning = (TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the flags so that only the full-invalidate bit remains.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is set, that is, while a model change or an invalidate has not
            // yet been bound.
            return mDirtyFlags != 0;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 22 is the model variable id. Other ids return false, and a value that is not a
        // MarketingData throws ClassCastException.
        if (22 == variableId) {
            setModel((MarketingData) variable);
            return true;
        }
        return false;
    }

    public void setModel(@Nullable MarketingData Model) {
        this.mModel = Model;
        synchronized (this) {
            // Set under the lock that executeBindings uses to read and clear the flags.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Nullable
    public MarketingData getModel() {
        return mModel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and reset happen under one lock, so a setModel that runs during the pass
            // triggers another pass.
            mDirtyFlags = 0;
        }
        MarketingData model = mModel;
        java.lang.String modelDescription = null;
        // 0x3 is model (0x1) plus invalidate (0x2); either one makes the description be rewritten.
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null model the description stays null, so the text is cleared.
            if (model != null) {
                // read model.description
                modelDescription = model.getDescription();
            }
            TextViewBindingAdapter.setText(this.mboundView1, modelDescription);
        }
    }

    @NonNull
    public static LayoutCampaignItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutCampaignItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The generic DataBindingUtil.inflate infers this binding type, so no cast is needed.
        return DataBindingUtil.inflate(inflater, R.layout.layout_campaign_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LayoutCampaignItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view not inflated from layout_campaign_item, or one with no tag, throws.
        if (!"layout/layout_campaign_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutCampaignItemBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The model is not observed, so changes inside the same MarketingData show only after
        // setModel or invalidateAll.
        return false;
    }
}
