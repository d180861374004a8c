/*
 * Connects one option row (a check box, a radio button, a subtitle text and a price text inside a
 * linear layout) to three bound values: a multiple-choice flag, an option attribute model and a
 * view model that receives check changes. Each setter records its value as a bit in a shared dirty
 * mask and requests a rebind. executeBindings later takes and clears that mask under the object
 * lock and pushes only the affected values into the views. User edits to the check state, the
 * button titles and the subtitle flow back into the model through inverse listeners. Instances
 * come from the static inflate and bind factories, which verify the root view's layout tag.
 */
package com.cydelix.idelivery.store.databinding;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.cydelix.idelivery.store.menu.option.model.MenuOptionData;
import com.cydelix.idelivery.store.menu.option.view.OrderOptionItemView;

/**
 * Setters, invalidateAll and executeBindings share mDirtyFlags: bit 0x1 is isMultiple, 0x2 is
 * model, 0x4 is viewModel, and 0x8 is a full refresh.
 */
public class LayoutOrderOptionItemBinding extends android.databinding.ViewDataBinding  {

    /**
     * Both tables are null, so there are no included layouts and no views located by id alone; all
     * five views are found through their binding tags.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Shown only when isMultiple is true; its checked state and text mirror the model's selected
     * flag and title.
     */
    @NonNull
    public final android.widget.CheckBox cb;
    @NonNull
    public final android.widget.LinearLayout llView;
    /**
     * Shown only when isMultiple is false, the exact opposite of cb, and bound to the same
     * selected flag and title.
     */
    @NonNull
    public final android.widget.RadioButton rb;
    /**
     * One-way only: filled from the model's price text, with no inverse listener writing edits
     * back.
     */
    @NonNull
    public final android.widget.TextView tvPrice;
    @NonNull
    public final android.widget.TextView tvSubtitle;
    // variables
    @Nullable
    private boolean mIsMultiple;
    /**
     * May be null; executeBindings then sets all texts to null and unchecks both buttons, and the
     * inverse listeners ignore user edits.
     */
    @Nullable
    private MenuOptionData.OptionDataBean.Attribute mModel;
    /**
     * When null, neither button gets a view model callback on the next rebind.
     */
    @Nullable
    private OrderOptionItemView mViewModel;
    // listeners
    private OnCheckedChangeListenerImpl mViewModelOnCheckedChangedCheckboxAndroidWidgetCompoundButtonOnCheckedChangeListener;
    private OnCheckedChangeListenerImpl1 mViewModelOnCheckedChangedRadioButtonAndroidWidgetCompoundButtonOnCheckedChangeListener;
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener cbandroidCheckedAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.selected
            //         is model.setSelected((boolean) modelSelected)
            boolean modelSelected = cb.isChecked();
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model
            MenuOptionData.OptionDataBean.Attribute model = mModel;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {


                model.setSelected(((boolean) (modelSelected)));
            }
        }
    };
    /**
     * Copies cb's current text into model.title; rb's text listener writes the same field, so
     * either button's text can change it.
     */
    private android.databinding.InverseBindingListener cbandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.title
            //         is model.setTitle((String) modelTitle)
            java.lang.String modelTitle = android.databinding.adapters.TextViewBindingAdapter.getTextString(cb);
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model
            MenuOptionData.OptionDataBean.Attribute model = mModel;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {


                model.setTitle(((java.lang.String) (modelTitle)));
            }
        }
    };
    /**
     * rb shares model.selected with cb, so toggling the radio button overwrites whatever the check
     * box last stored.
     */
    private android.databinding.InverseBindingListener rbandroidCheckedAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.selected
            //         is model.setSelected((boolean) modelSelected)
            boolean modelSelected = rb.isChecked();
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model
            MenuOptionData.OptionDataBean.Attribute model = mModel;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {


                model.setSelected(((boolean) (modelSelected)));
            }
        }
    };
    private android.databinding.InverseBindingListener rbandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.title
            //         is model.setTitle((String) modelTitle)
            java.lang.String modelTitle = android.databinding.adapters.TextViewBindingAdapter.getTextString(rb);
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model
            MenuOptionData.OptionDataBean.Attribute model = mModel;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {


                model.setTitle(((java.lang.String) (modelTitle)));
            }
        }
    };
    /**
     * Keeps model.subtitle equal to whatever tvSubtitle now shows, skipped while the model is
     * null.
     */
    private android.databinding.InverseBindingListener tvSubtitleandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.subtitle
            //         is model.setSubtitle((String) modelSubtitle)
            java.lang.String modelSubtitle = android.databinding.adapters.TextViewBindingAdapter.getTextString(tvSubtitle);
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model
            MenuOptionData.OptionDataBean.Attribute model = mModel;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {


                model.setSubtitle(((java.lang.String) (modelSubtitle)));
            }
        }
    };
    // dirty flag
    private long mDirtyFlags = -1L;

    public LayoutOrderOptionItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Slots follow the binding tags: 0 is the root layout, 1 the radio button, 2 the check
        // box, 3 the subtitle and 4 the price.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.cb = (android.widget.CheckBox) bindings[2];
        this.cb.setTag(null);
        this.llView = (android.widget.LinearLayout) bindings[0];
        this.llView.setTag(null);
        this.rb = (android.widget.RadioButton) bindings[1];
        this.rb.setTag(null);
        this.tvPrice = (android.widget.TextView) bindings[4];
        this.tvPrice.setTag(null);
        this.tvSubtitle = (android.widget.TextView) bindings[3];
        this.tvSubtitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x8 is in every mask and already forces every
                // value to be rebound.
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
        // Ids unknown to this layout return false so the caller can tell the variable was not
        // applied; id 17 unboxes its argument, so a null there throws.
        if (17 == variableId) {
            setIsMultiple((boolean) variable);
        }
        else if (22 == variableId) {
            setModel((com.cydelix.idelivery.store.menu.option.model.MenuOptionData.OptionDataBean.Attribute) variable);
        }
        else if (39 == variableId) {
            setViewModel((com.cydelix.idelivery.store.menu.option.view.OrderOptionItemView) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Marks bit 0x1 before requesting the rebind, so the pending pass updates the button
     * visibility and nothing else.
     */
    public void setIsMultiple(boolean IsMultiple) {
        this.mIsMultiple = IsMultiple;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Uses the same id that setVariable maps to this setter.
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    public boolean getIsMultiple() {
        return mIsMultiple;
    }
    public void setModel(@Nullable MenuOptionData.OptionDataBean.Attribute Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    @Nullable
    public MenuOptionData.OptionDataBean.Attribute getModel() {
        return mModel;
    }
    public void setViewModel(@Nullable OrderOptionItemView ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }
    @Nullable
    public OrderOptionItemView getViewModel() {
        return mViewModel;
    }

    /**
     * Always false: no bound value is observed for field changes, so only the setters and
     * invalidateAll mark bindings dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is copied and reset under the lock, so a setter called during this pass sets
        // fresh bits for the next pass rather than being cleared.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isMultiple = mIsMultiple;
        java.lang.String modelTitle = null;
        boolean modelJavaLangObjectNull = false;
        java.lang.String modelSubtitle = null;
        java.lang.String modelPriceText = null;
        boolean modelIsSelected = false;
        com.cydelix.idelivery.store.menu.option.model.MenuOptionData.OptionDataBean.Attribute model = mModel;
        com.cydelix.idelivery.store.menu.option.view.OrderOptionItemView viewModel = mViewModel;
        OnCheckedChangeListenerImpl viewModelOnCheckedChangedCheckboxAndroidWidgetCompoundButtonOnCheckedChangeListener = null;
        OnCheckedChangeListenerImpl1 viewModelOnCheckedChangedRadioButtonAndroidWidgetCompoundButtonOnCheckedChangeListener = null;
        int viewCbAndroidVisibleViewCbAndroidGone = 0;
        int viewRbAndroidVisibleViewRbAndroidGone = 0;

        // 0x9 is isMultiple or a full refresh. Example: setIsMultiple(true) alone leaves mask 0x1,
        // so cb becomes VISIBLE and rb GONE while texts and listeners stay untouched.
        if ((dirtyFlags & 0x9L) != 0) {



                // read isMultiple ? View.VISIBLE : View.GONE
                viewCbAndroidVisibleViewCbAndroidGone = ((isMultiple) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read isMultiple ? View.GONE : View.VISIBLE
                viewRbAndroidVisibleViewRbAndroidGone = ((isMultiple) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // 0xa is model or a full refresh; with a null model the locals keep their defaults of null
        // texts and false.
        if ((dirtyFlags & 0xaL) != 0) {


                // read model != null
                modelJavaLangObjectNull = (model) != (null);


            if (modelJavaLangObjectNull) {


                // read model.title
                modelTitle = model.getTitle();
                // read model.subtitle
                modelSubtitle = model.getSubtitle();
                // read model.getPriceText(getRoot().getContext())
                modelPriceText = model.getPriceText(getRoot().getContext());
                // read model.selected
                modelIsSelected = model.isSelected();
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {



                // With a null view model both listener locals stay null, and the buttons are given
                // no view model callback below.
                if (viewModel != null) {
                    // read viewModel::onCheckedChangedCheckbox
                    viewModelOnCheckedChangedCheckboxAndroidWidgetCompoundButtonOnCheckedChangeListener = (((mViewModelOnCheckedChangedCheckboxAndroidWidgetCompoundButtonOnCheckedChangeListener == null) ? (mViewModelOnCheckedChangedCheckboxAndroidWidgetCompoundButtonOnCheckedChangeListener = new OnCheckedChangeListenerImpl()) : mViewModelOnCheckedChangedCheckboxAndroidWidgetCompoundButtonOnCheckedChangeListener).setValue(viewModel));
                    // read viewModel::onCheckedChangedRadioButton
                    viewModelOnCheckedChangedRadioButtonAndroidWidgetCompoundButtonOnCheckedChangeListener = (((mViewModelOnCheckedChangedRadioButtonAndroidWidgetCompoundButtonOnCheckedChangeListener == null) ? (mViewModelOnCheckedChangedRadioButtonAndroidWidgetCompoundButtonOnCheckedChangeListener = new OnCheckedChangeListenerImpl1()) : mViewModelOnCheckedChangedRadioButtonAndroidWidgetCompoundButtonOnCheckedChangeListener).setValue(viewModel));
                }
        }
        // batch finished
        if ((dirtyFlags & 0xaL) != 0) {

            // Both buttons receive the same checked state and title, so whichever one is visible
            // shows the model's data.
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cb, modelIsSelected);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.cb, modelTitle);
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.rb, modelIsSelected);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.rb, modelTitle);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrice, modelPriceText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvSubtitle, modelSubtitle);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            this.cb.setVisibility(viewCbAndroidVisibleViewCbAndroidGone);
            this.rb.setVisibility(viewRbAndroidVisibleViewRbAndroidGone);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // Each button gets its view model callback paired with its inverse checked listener,
            // so a user toggle reaches the view model and also updates model.selected.
            android.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.cb, (android.widget.CompoundButton.OnCheckedChangeListener)viewModelOnCheckedChangedCheckboxAndroidWidgetCompoundButtonOnCheckedChangeListener, (android.databinding.InverseBindingListener)cbandroidCheckedAttrChanged);
            android.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.rb, (android.widget.CompoundButton.OnCheckedChangeListener)viewModelOnCheckedChangedRadioButtonAndroidWidgetCompoundButtonOnCheckedChangeListener, (android.databinding.InverseBindingListener)rbandroidCheckedAttrChanged);
        }
        // Text watchers are attached only on a full refresh, because the inverse text listeners
        // are fixed fields that never need replacing.
        if ((dirtyFlags & 0x8L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.cb, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null
, cbandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.rb, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null
, rbandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvSubtitle, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null
, tvSubtitleandroidTextAttrChanged);
        }
    }
    // Listener Stub Implementations
    public static class OnCheckedChangeListenerImpl implements android.widget.CompoundButton.OnCheckedChangeListener{
        /**
         * Target of the forwarded callback; onCheckedChanged reads it without a null check.
         */
        private com.cydelix.idelivery.store.menu.option.view.OrderOptionItemView value;
        public OnCheckedChangeListenerImpl setValue(com.cydelix.idelivery.store.menu.option.view.OrderOptionItemView value) {
            this.value = value;
            // Returns null for a null view model, so the caller ends up passing no listener to the
            // check box.
            return value == null ? null : this;
        }
        @Override
        public void onCheckedChanged(android.widget.CompoundButton arg0, boolean arg1) { 
            // Forwards each check box change, with its button and new state, to the view model's
            // checkbox handler.
            this.value.onCheckedChangedCheckbox(arg0, arg1); 
        }
    }
    public static class OnCheckedChangeListenerImpl1 implements android.widget.CompoundButton.OnCheckedChangeListener{
        /**
         * Same scheme as OnCheckedChangeListenerImpl, but it forwards to the radio button handler.
         */
        private com.cydelix.idelivery.store.menu.option.view.OrderOptionItemView value;
        public OnCheckedChangeListenerImpl1 setValue(com.cydelix.idelivery.store.menu.option.view.OrderOptionItemView value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onCheckedChanged(android.widget.CompoundButton arg0, boolean arg1) { 
            this.value.onCheckedChangedRadioButton(arg0, arg1); 
        }
    }
    @NonNull
    public static LayoutOrderOptionItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component and otherwise behaves like the four-argument
        // overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutOrderOptionItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the row layout under the given parent and returns its binding.
        return (LayoutOrderOptionItemBinding)DataBindingUtil.<LayoutOrderOptionItemBinding>inflate(inflater, com.cydelix.idelivery.store.R.layout.layout_order_option_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LayoutOrderOptionItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutOrderOptionItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind, which runs the
        // tag check.
        return bind(inflater.inflate(com.cydelix.idelivery.store.R.layout.layout_order_option_item, null, false), bindingComponent);
    }
    @NonNull
    public static LayoutOrderOptionItemBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutOrderOptionItemBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Rejects a view whose tag does not name this layout, so the bindings are never mapped
        // over another layout's views.
        if (!"layout/layout_order_option_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutOrderOptionItemBinding(bindingComponent, view);
    }
}
