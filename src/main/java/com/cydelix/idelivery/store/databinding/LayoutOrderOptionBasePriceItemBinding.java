/*
 * Binds one base-price option row: a radio button shows a BasePriceBean's title and selected
 * state, and a text view shows its price text, with user edits fed back to the model. The model
 * and view-model setters record dirty bits and request a rebind. executeBindings later reads and
 * clears those bits under the object lock and refreshes only the views tied to the bits that were
 * set. Changes to the radio button's checked state and text flow back into the model through two
 * inverse listeners. Check changes also reach the view model's handler through one reusable
 * listener object.
 */
package com.cydelix.idelivery.store.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cydelix.idelivery.store.R;
import com.cydelix.idelivery.store.menu.option.view.OrderOptionBasePriceItemView;

public class LayoutOrderOptionBasePriceItemBinding extends android.databinding.ViewDataBinding  {

    /**
     * Both are null: there are no included layouts and no id-keyed view table, so all three views
     * are found by their position in the bindings array.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.LinearLayout llView;
    @NonNull
    public final android.widget.RadioButton rb;
    @NonNull
    public final android.widget.TextView tvPrice;
    // variables
    @Nullable
    private com.cydelix.idelivery.store.menu.option.model.MenuOptionData.BasePriceBean mModel;
    @Nullable
    private OrderOptionBasePriceItemView mViewModel;
    /**
     * Two-way path for the checked state: when the radio button toggles, its new state is written
     * to setSelected on the current model, and the change is dropped when no model is set.
     */
    private android.databinding.InverseBindingListener rbandroidCheckedAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.selected
            //         is model.setSelected((boolean) callbackArg_0)
            boolean modelSelected = rb.isChecked();
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model
            com.cydelix.idelivery.store.menu.option.model.MenuOptionData.BasePriceBean model = mModel;

            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {
                model.setSelected(((boolean) (modelSelected)));
            }
        }
    };
    /**
     * Two-way path for the title: reads the radio button's text as a String and writes it to
     * setTitle on the current model, doing nothing when no model is set.
     */
    private android.databinding.InverseBindingListener rbandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.title
            //         is model.setTitle((java.lang.String) callbackArg_0)
            java.lang.String modelTitle = android.databinding.adapters.TextViewBindingAdapter.getTextString(rb);
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model
            com.cydelix.idelivery.store.menu.option.model.MenuOptionData.BasePriceBean model = mModel;

            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {
                model.setTitle(((java.lang.String) (modelTitle)));
            }
        }
    };

    /**
     * Cached check-change forwarder, created on first use in executeBindings and afterwards only
     * repointed at each new view model.
     */
    private OnCheckedChangeListenerImpl mViewModelOnCheckedChangedRadioButtonAndroidWidgetCompoundButtonOnCheckedChangeListener;

    public LayoutOrderOptionBasePriceItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        super(bindingComponent, root, 0);
        // Maps three views by index: 0 is the root LinearLayout, 1 the radio button and 2 the
        // price text.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.llView = (android.widget.LinearLayout) bindings[0];
        this.llView.setTag(null);
        this.rb = (android.widget.RadioButton) bindings[1];
        this.rb.setTag(null);
        this.tvPrice = (android.widget.TextView) bindings[2];
        this.tvPrice.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills every view and installs the
        // listeners and the text watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: the 0x4 bit alone matches the 0x5 and 0x6 masks in
                // executeBindings as well as the 0x4-only text watcher step, so it forces a full
                // refresh and replaces any finer bits already set.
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
        // Variable id 22 routes to the model and 39 to the view model; any other id leaves state
        // untouched and returns false so the caller knows it was not consumed.
        if (22 == variableId) {
            setModel((com.cydelix.idelivery.store.menu.option.model.MenuOptionData.BasePriceBean) variable);
        }
        else if (39 == variableId) {
            setViewModel((com.cydelix.idelivery.store.menu.option.view.OrderOptionBasePriceItemView) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.cydelix.idelivery.store.menu.option.model.MenuOptionData.BasePriceBean Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x1 flags the model; the rebind it requests refreshes the radio button state,
            // title and price text but not the listeners.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    @Nullable
    public com.cydelix.idelivery.store.menu.option.model.MenuOptionData.BasePriceBean getModel() {
        return mModel;
    }

    public void setViewModel(@Nullable com.cydelix.idelivery.store.menu.option.view.OrderOptionBasePriceItemView ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 flags the view model, which only affects which check-change handler is
            // attached.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }
    @Nullable
    public OrderOptionBasePriceItemView getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field: no observable fields are tracked, so model changes reach
        // the views only through setModel or invalidateAll.
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset under the lock, so bits set by another thread during this pass
            // wait for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean modelSelected = false;
        java.lang.String modelTitle = null;
        java.lang.String modelPriceTextAndroidContentContext = null;
        com.cydelix.idelivery.store.menu.option.model.MenuOptionData.BasePriceBean model = mModel;
        android.content.Context androidViewViewGetContext = null;
        com.cydelix.idelivery.store.menu.option.view.OrderOptionBasePriceItemView viewModel = mViewModel;
        OnCheckedChangeListenerImpl viewModelOnCheckedChangedRadioButtonAndroidWidgetCompoundButtonOnCheckedChangeListener = null;

        // Mask 0x5 means model-or-all. For example, after setModel the flags are 0x1, so 0x1 & 0x5
        // = 1 and these values are read, while 0x1 & 0x6 = 0 leaves the listener alone. With a
        // null model the defaults false and null are kept and pushed to the views below.
        if ((dirtyFlags & 0x5L) != 0) {
                if (model != null) {
                    // read model.selected
                    modelSelected = model.isSelected();
                    // read model.title
                    modelTitle = model.getTitle();
                    // read model.getPriceText(android.view.View.getContext())
                    androidViewViewGetContext = getRoot().getContext();
                    // The price text needs a Context, which is taken from the root view.
                    modelPriceTextAndroidContentContext = model.getPriceText(androidViewViewGetContext);
                }
        }
        // Mask 0x6 means view-model-or-all; with a null view model the listener stays null, so the
        // radio button gets no check-change handler apart from the inverse listener.
        if ((dirtyFlags & 0x6L) != 0) {
                if (viewModel != null) {
                    // read viewModel::onCheckedChangedRadioButton
                    viewModelOnCheckedChangedRadioButtonAndroidWidgetCompoundButtonOnCheckedChangeListener = (((mViewModelOnCheckedChangedRadioButtonAndroidWidgetCompoundButtonOnCheckedChangeListener == null) ? (mViewModelOnCheckedChangedRadioButtonAndroidWidgetCompoundButtonOnCheckedChangeListener = new OnCheckedChangeListenerImpl()) : mViewModelOnCheckedChangedRadioButtonAndroidWidgetCompoundButtonOnCheckedChangeListener).setValue(viewModel));
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.rb, modelSelected);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.rb, modelTitle);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrice, modelPriceTextAndroidContentContext);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Installs the view-model handler and the checked-state inverse listener together, so
            // both run on each toggle.
            android.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.rb, (android.widget.CompoundButton.OnCheckedChangeListener)viewModelOnCheckedChangedRadioButtonAndroidWidgetCompoundButtonOnCheckedChangeListener, rbandroidCheckedAttrChanged);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Runs only on a full refresh (0x4): the text watcher that drives the title inverse
            // listener depends on neither variable, so it is attached just on that pass.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.rb, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, rbandroidTextAttrChanged);
        }
    }

    @NonNull
    public static LayoutOrderOptionBasePriceItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutOrderOptionBasePriceItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<LayoutOrderOptionBasePriceItemBinding>inflate(inflater, R.layout.layout_order_option_base_price_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LayoutOrderOptionBasePriceItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutOrderOptionBasePriceItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then validates and wraps the view through
        // bind.
        return bind(inflater.inflate(R.layout.layout_order_option_base_price_item, null, false), bindingComponent);
    }
    @NonNull
    public static LayoutOrderOptionBasePriceItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutOrderOptionBasePriceItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects a view whose tag differs from this layout's marker string, so a binding is never
        // built over a different layout.
        if (!"layout/layout_order_option_base_price_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutOrderOptionBasePriceItemBinding(bindingComponent, view);
    }
    // Listener Stub Implementations
    public static class OnCheckedChangeListenerImpl implements android.widget.CompoundButton.OnCheckedChangeListener{
        /**
         * Forwards radio-button check changes to the view model's onCheckedChangedRadioButton;
         * each rebind swaps the target through setValue.
         */
        private OrderOptionBasePriceItemView value;
        public OnCheckedChangeListenerImpl setValue(OrderOptionBasePriceItemView value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onCheckedChanged(android.widget.CompoundButton arg0, boolean arg1) {
            this.value.onCheckedChangedRadioButton(arg0, arg1);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
