/*
 * Binds one option section layout to an option data model: a text view that is visible only when
 * the model is required, and a unit title text that is synced both ways with the model. A
 * container layout is also exposed for callers to fill. setModel marks a dirty bit and requests a
 * rebind; executeBindings takes and clears the mask under the lock and updates the affected views.
 * Instances come from the inflate and bind factories, which check the root's layout tag.
 */
package com.cydelix.idelivery.store.databinding;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.cydelix.idelivery.store.R;
import com.cydelix.idelivery.store.menu.option.model.MenuOptionData;

public class LayoutOrderOptionSectionBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // ll_container has an id but no binding expression, so it is located by id and placed in
        // binding slot 3.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_container, 3);
    }
    /**
     * Exposed for callers only; executeBindings never writes to it.
     */
    @NonNull
    public final android.widget.LinearLayout llContainer;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Only its visibility is bound; when the model is not required it becomes INVISIBLE rather
     * than GONE, so it still takes its layout space.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    /**
     * Two-way: shows the model's unit title, and its text changes go back through the inverse
     * listener below.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    // variables
    @Nullable
    private MenuOptionData.OptionDataBean mModel;
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener mboundView2androidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.unitTitle
            //         is model.setUnitTitle((String) modelUnitTitle)
            java.lang.String modelUnitTitle = android.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView2);
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model
            MenuOptionData.OptionDataBean model = mModel;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {


                model.setUnitTitle(((java.lang.String) (modelUnitTitle)));
            }
        }
    };
    // dirty flag
    private long mDirtyFlags = -1L;

    public LayoutOrderOptionSectionBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Four slots: the root layout at 0, the two bound texts at 1 and 2, and the container
        // located by id at 3.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.llContainer = (android.widget.LinearLayout) bindings[3];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 marks a model change and 0x2 a full refresh; both appear in the 0x3 mask
                // used by executeBindings.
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
        // Only id 22 is handled here; any other id returns false and leaves the model unchanged.
        if (22 == variableId) {
            setModel((com.cydelix.idelivery.store.menu.option.model.MenuOptionData.OptionDataBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable MenuOptionData.OptionDataBean Model) {
        this.mModel = Model;
        synchronized(this) {
            // The rebind this requests updates the visibility and unit title, but not the text
            // watcher.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    @Nullable
    public MenuOptionData.OptionDataBean getModel() {
        return mModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No bound value is observed for field changes, so only setModel and invalidateAll trigger
        // rebinding.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock keeps a concurrent setModel from losing its bit.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.cydelix.idelivery.store.menu.option.model.MenuOptionData.OptionDataBean model = mModel;
        java.lang.String modelUnitTitle = null;
        int mboundView1AndroidVisibleMboundView1AndroidInvisible = 0;
        boolean modelJavaLangObjectNull = false;
        boolean modelRequired = false;

        // Runs on a model change or a full refresh; with a null model the unit title stays null
        // and required stays false.
        if ((dirtyFlags & 0x3L) != 0) {



                // read model != null
                modelJavaLangObjectNull = (model) != (null);


            if (modelJavaLangObjectNull) {


                // read model.unitTitle
                modelUnitTitle = model.getUnitTitle();
                // read model.required
                modelRequired = model.isRequired();
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(modelRequired) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read model.required ? View.VISIBLE : View.INVISIBLE
                mboundView1AndroidVisibleMboundView1AndroidInvisible = ((modelRequired) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView1.setVisibility(mboundView1AndroidVisibleMboundView1AndroidInvisible);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, modelUnitTitle);
        }
        // The text watcher is installed only on a full refresh, because its inverse listener is a
        // fixed field.
        if ((dirtyFlags & 0x2L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView2, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null
, mboundView2androidTextAttrChanged);
        }
    }
    @NonNull
    public static LayoutOrderOptionSectionBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutOrderOptionSectionBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (LayoutOrderOptionSectionBinding)DataBindingUtil.<LayoutOrderOptionSectionBinding>inflate(inflater, com.cydelix.idelivery.store.R.layout.layout_order_option_section, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LayoutOrderOptionSectionBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutOrderOptionSectionBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.cydelix.idelivery.store.R.layout.layout_order_option_section, null, false), bindingComponent);
    }
    @NonNull
    public static LayoutOrderOptionSectionBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutOrderOptionSectionBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Rejects a view whose tag does not name this layout before any of its views are mapped.
        if (!"layout/layout_order_option_section_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutOrderOptionSectionBinding(bindingComponent, view);
    }
}
