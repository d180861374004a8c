/*
 * Binds the init-password screen, which includes an app bar, to an InitPasswordViewModel. The two
 * password EditTexts are bound both ways and the submit row gets a click listener. onFieldChange
 * maps observation slots 0–3 to mPassword, appbar, mPasswordConfirm and the view model, and each
 * change ORs a bit into mDirtyFlags. executeBindings takes those bits, re-registers the two
 * fields, writes the texts and listener, and then binds the app bar in the same pass. Text typed
 * by the user travels back through two InverseBindingListener instances that call set on the
 * matching field. The static inflate and bind helpers build instances after checking the root
 * view's tag.
 */
package com.cydelix.idelivery.store.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class ActivityInitPasswordBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nine binding slots. The app bar layout is included inside the view at index 1 and its
        // binding lands at index 5.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1, 
            new String[] {"appbar"},
            new int[] {5},
            new int[] {com.cydelix.idelivery.store.R.layout.appbar});
        // These views are found by id rather than by tag and fill indices 6–8. That is why the
        // constructor never clears their tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.cydelix.idelivery.store.R.id.cardView, 6);
        sViewsWithIds.put(com.cydelix.idelivery.store.R.id.line_password, 7);
        sViewsWithIds.put(com.cydelix.idelivery.store.R.id.line_password_confirm, 8);
    }
    
    // views
    @Nullable
    public final com.cydelix.idelivery.store.databinding.AppbarBinding appbar;
    @NonNull
    public final android.support.v7.widget.CardView cardView;
    @NonNull
    public final android.support.v4.widget.DrawerLayout drawerLayout;
    @NonNull
    public final android.widget.EditText etPassword;
    @NonNull
    public final android.widget.EditText etPasswordConfirm;
    @NonNull
    public final android.view.View linePassword;
    @NonNull
    public final android.view.View linePasswordConfirm;
    @NonNull
    public final android.widget.LinearLayout llSubmit;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    // variables
    @Nullable
    private com.cydelix.idelivery.store.login.initpassword.viewmodel.InitPasswordViewModel mViewModel;
    // listeners
    private OnClickListenerImpl mViewModelOnBtnClickSubmitAndroidViewViewOnClickListener;
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener etPasswordandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.mPassword.get()
            //         is viewModel.mPassword.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(etPassword);
            // localize variables for thread safety
            // viewModel.mPassword
            android.databinding.ObservableField<java.lang.String> viewModelMPassword = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.mPassword != null
            boolean viewModelMPasswordJavaLangObjectNull = false;
            // viewModel
            com.cydelix.idelivery.store.login.initpassword.viewmodel.InitPasswordViewModel viewModel = mViewModel;



            // With no view model, or no mPassword field, the typed text is dropped rather than
            // causing an exception.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelMPassword = viewModel.mPassword;

                viewModelMPasswordJavaLangObjectNull = (viewModelMPassword) != (null);
                if (viewModelMPasswordJavaLangObjectNull) {





                    viewModelMPassword.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same as the password listener, but for etPasswordConfirm and viewModel.mPasswordConfirm,
     * whose change marks bit 0x4.
     */
    private android.databinding.InverseBindingListener etPasswordConfirmandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.mPasswordConfirm.get()
            //         is viewModel.mPasswordConfirm.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(etPasswordConfirm);
            // localize variables for thread safety
            // viewModel
            com.cydelix.idelivery.store.login.initpassword.viewmodel.InitPasswordViewModel viewModel = mViewModel;
            // viewModel.mPasswordConfirm != null
            boolean viewModelMPasswordConfirmJavaLangObjectNull = false;
            // viewModel.mPasswordConfirm
            android.databinding.ObservableField<java.lang.String> viewModelMPasswordConfirm = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelMPasswordConfirm = viewModel.mPasswordConfirm;

                viewModelMPasswordConfirmJavaLangObjectNull = (viewModelMPasswordConfirm) != (null);
                if (viewModelMPasswordConfirmJavaLangObjectNull) {




                    viewModelMPasswordConfirm.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * Starts fully dirty; the constructor's invalidateAll narrows this to the initial bit 0x10.
     */
    private long mDirtyFlags = -1L;
    public ActivityInitPasswordBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four observable slots: 0 mPassword, 1 appbar, 2 mPasswordConfirm, 3 view model.
        super(bindingComponent, root, 4);
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.appbar = (com.cydelix.idelivery.store.databinding.AppbarBinding) bindings[5];
        // Registers the app bar's binding as contained in this one, so executeBindingsOn can drive
        // it from here.
        setContainedBinding(this.appbar);
        this.cardView = (android.support.v7.widget.CardView) bindings[6];
        // Index 0 is the root DrawerLayout, 1 the app bar host, 2 and 3 the EditTexts, 4 the
        // submit row.
        this.drawerLayout = (android.support.v4.widget.DrawerLayout) bindings[0];
        this.drawerLayout.setTag(null);
        this.etPassword = (android.widget.EditText) bindings[2];
        this.etPassword.setTag(null);
        this.etPasswordConfirm = (android.widget.EditText) bindings[3];
        this.etPasswordConfirm.setTag(null);
        this.linePassword = (android.view.View) bindings[7];
        this.linePasswordConfirm = (android.view.View) bindings[8];
        this.llSubmit = (android.widget.LinearLayout) bindings[4];
        this.llSubmit.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, which installs the text watchers and writes the initial
        // texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 falls inside every mask used in executeBindings (0x18, 0x19, 0x1c), so the
                // first pass writes everything. The app bar is invalidated as well.
                mDirtyFlags = 0x10L;
        }
        appbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Also reports pending work when only the included app bar has unbound changes.
        if (appbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 39 is accepted; any other id returns false.
        if (39 == variableId) {
            setViewModel((com.cydelix.idelivery.store.login.initpassword.viewmodel.InitPasswordViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.cydelix.idelivery.store.login.initpassword.viewmodel.InitPasswordViewModel ViewModel) {
        // Bit 0x8 is inside the 0x18, 0x19 and 0x1c masks, so a new view model refreshes the
        // listener and both fields.
        updateRegistration(3, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }
    @Nullable
    public com.cydelix.idelivery.store.login.initpassword.viewmodel.InitPasswordViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Forwards the owner to the app bar so both bindings share it.
     */
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        appbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each slot maps to its own dirty bit, and only fieldId 0 counts. Other field ids return
        // false and schedule nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMPassword((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeAppbar((com.cydelix.idelivery.store.databinding.AppbarBinding) object, fieldId);
            case 2 :
                return onChangeViewModelMPasswordConfirm((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModel((com.cydelix.idelivery.store.login.initpassword.viewmodel.InitPasswordViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMPassword(android.databinding.ObservableField<java.lang.String> ViewModelMPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAppbar(com.cydelix.idelivery.store.databinding.AppbarBinding Appbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMPasswordConfirm(android.databinding.ObservableField<java.lang.String> ViewModelMPasswordConfirm, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.cydelix.idelivery.store.login.initpassword.viewmodel.InitPasswordViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reads and clears the bits under the lock, so changes made during this pass set new bits
        // rather than being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel.mPassword.get()
        java.lang.String viewModelMPasswordGet = null;
        // viewModel.mPassword
        android.databinding.ObservableField<java.lang.String> viewModelMPassword = null;
        // viewModel.mPasswordConfirm
        android.databinding.ObservableField<java.lang.String> viewModelMPasswordConfirm = null;
        // viewModel
        com.cydelix.idelivery.store.login.initpassword.viewmodel.InitPasswordViewModel viewModel = mViewModel;
        // viewModel.mPasswordConfirm.get()
        java.lang.String viewModelMPasswordConfirmGet = null;

        OnClickListenerImpl viewModelOnBtnClickSubmitAndroidViewViewOnClickListener = null;

        // Mask 0x18 is the view model or the initial bit. A null view model leaves the local
        // listener null, so llSubmit ends up with no click listener.
        if ((dirtyFlags & 0x18L) != 0) {

                if (viewModel != null) {
                    // read viewModel::onBtnClickSubmit
                    viewModelOnBtnClickSubmitAndroidViewViewOnClickListener = (((mViewModelOnBtnClickSubmitAndroidViewViewOnClickListener == null) ? (mViewModelOnBtnClickSubmitAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnBtnClickSubmitAndroidViewViewOnClickListener).setValue(viewModel));
                }
        }
        // Mask 0x19 adds mPassword's own bit. For example, a change to mPassword alone (0x1) skips
        // the listener and confirm blocks, since 0x1 & 0x18 and 0x1 & 0x1c are both 0.
        if ((dirtyFlags & 0x19L) != 0) {

                if (viewModel != null) {
                    // read viewModel.mPassword
                    viewModelMPassword = viewModel.mPassword;
                }
                // Re-registers slot 0 on every pass through this block. A null here drops
                // observation of the previous view model's field.
                updateRegistration(0, viewModelMPassword);


                if (viewModelMPassword != null) {
                    // read viewModel.mPassword.get()
                    viewModelMPasswordGet = viewModelMPassword.get();
                }
        }
        // Mask 0x1c is the confirm field bit 0x4, the view model bit or the initial bit.
        if ((dirtyFlags & 0x1cL) != 0) {

                if (viewModel != null) {
                    // read viewModel.mPasswordConfirm
                    viewModelMPasswordConfirm = viewModel.mPasswordConfirm;
                }
                // Slot 2 follows whichever mPasswordConfirm the current view model holds.
                updateRegistration(2, viewModelMPasswordConfirm);


                if (viewModelMPasswordConfirm != null) {
                    // read viewModel.mPasswordConfirm.get()
                    viewModelMPasswordConfirmGet = viewModelMPasswordConfirm.get();
                }
        }
        if ((dirtyFlags & 0x19L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.etPassword, viewModelMPasswordGet);
        }
        // The text watchers carry the inverse listeners and are installed only once, on the
        // initial pass.
        if ((dirtyFlags & 0x10L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPassword, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etPasswordandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPasswordConfirm, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etPasswordConfirmandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.etPasswordConfirm, viewModelMPasswordConfirmGet);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            this.llSubmit.setOnClickListener(viewModelOnBtnClickSubmitAndroidViewViewOnClickListener);
        }
        // Binds the app bar after this binding's own views, within the same pass.
        executeBindingsOn(appbar);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.cydelix.idelivery.store.login.initpassword.viewmodel.InitPasswordViewModel value;
        public OnClickListenerImpl setValue(com.cydelix.idelivery.store.login.initpassword.viewmodel.InitPasswordViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onBtnClickSubmit(arg0); 
        }
    }
    public static ActivityInitPasswordBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityInitPasswordBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityInitPasswordBinding>inflate(inflater, com.cydelix.idelivery.store.R.layout.activity_init_password, root, attachToRoot, bindingComponent);
    }
    public static ActivityInitPasswordBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityInitPasswordBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.cydelix.idelivery.store.R.layout.activity_init_password, null, false), bindingComponent);
    }
    public static ActivityInitPasswordBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityInitPasswordBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag. Any other view throws RuntimeException, with the
        // actual tag in the message.
        if (!"layout/activity_init_password_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityInitPasswordBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.mPassword
        flag 1 (0x2L): appbar
        flag 2 (0x4L): viewModel.mPasswordConfirm
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
