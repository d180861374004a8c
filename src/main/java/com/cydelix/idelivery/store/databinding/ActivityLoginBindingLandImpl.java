/*
 * Keeps the login form's two EditTexts and two clickable views in step with a LoginViewModel, in
 * both directions. A new view model arrives through setViewModel, and a field change arrives
 * through onFieldChange; either one sets bits in mDirtyFlags and requests a rebind.
 * executeBindings then takes and clears those bits under the lock and updates only the views each
 * bit touches. Typing in either box flows back through the two InverseBindingListener fields into
 * the model's ObservableFields, and those fields in turn flag another rebind. The click listeners
 * are reusable holders that forward to whichever view model was set last.
 */
package com.cydelix.idelivery.store.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.cydelix.idelivery.store.R;

public class ActivityLoginBindingLandImpl extends ActivityLoginBinding  {

    /**
     * No included sub-layouts, so mapBindings gets null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps views that have ids but no binding expressions to their slots in the array built by
     * mapBindings.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 5 to 8 follow the root at 0 and the four bound views at 1 to 4, making the 9 slots
        // passed to mapBindings.
        sViewsWithIds.put(R.id.cardView, 5);
        sViewsWithIds.put(R.id.line_account, 6);
        sViewsWithIds.put(R.id.line_password, 7);
        sViewsWithIds.put(R.id.iv_logo, 8);

    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootFrame;
    // listeners
    private ActivityLoginBindingLandImpl.OnClickListenerImpl forgotPasswordClickListener;
    /**
     * Both click holders are created lazily in executeBindings and then reused; only their view
     * model is swapped.
     */
    private ActivityLoginBindingLandImpl.OnClickListenerImpl1 loginClickListener;
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener accountTextListener = new android.databinding.InverseBindingListener() {
        // Runs when etAccount's text changes and copies the new text into viewModel.mAccount.
        @Override
        public void onChange() {
            // Inverse of viewModel.mAccount.get()
            //         is viewModel.mAccount.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(etAccount);
            // localize variables for thread safety
            boolean viewModelMAccountJavaLangObjectNull = false;
            // viewModel.mAccount
            android.databinding.ObservableField<java.lang.String> viewModelMAccount = null;
            // viewModel
            com.cydelix.idelivery.store.login.viewmodel.LoginViewModel viewModel = mViewModel;



            // With no view model, or with a null mAccount, the typed text is dropped and nothing
            // is written.
            viewModelMAccountJavaLangObjectNull = (viewModel) != (null);
            if (viewModelMAccountJavaLangObjectNull) {


                viewModelMAccount = viewModel.mAccount;

                viewModelMAccountJavaLangObjectNull = (viewModelMAccount) != (null);
                if (viewModelMAccountJavaLangObjectNull) {




                    // Setting the field notifies its observers, which sets bit 0x2 through
                    // onChangeViewModelMAccount and schedules a rebind that writes the same text
                    // back to etAccount.
                    viewModelMAccount.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same pattern as accountTextListener, copying etPassword into viewModel.mPassword; a write
     * here comes back as dirty bit 0x1.
     */
    private android.databinding.InverseBindingListener passwordTextListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.mPassword.get()
            //         is viewModel.mPassword.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(etPassword);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelMPasswordJavaLangObjectNull = false;
            // viewModel
            com.cydelix.idelivery.store.login.viewmodel.LoginViewModel viewModel = mViewModel;
            // viewModel.mPassword
            android.databinding.ObservableField<java.lang.String> viewModelMPassword = null;
            // viewModel.mPassword != null
            boolean viewModelMPasswordJavaLangObjectNull_1 = false;



            viewModelMPasswordJavaLangObjectNull = (viewModel) != (null);
            if (viewModelMPasswordJavaLangObjectNull) {


                viewModelMPassword = viewModel.mPassword;

                viewModelMPasswordJavaLangObjectNull_1 = (viewModelMPassword) != (null);
                if (viewModelMPasswordJavaLangObjectNull_1) {




                    viewModelMPassword.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Bits: 0x1 means mPassword changed, 0x2 means mAccount changed, 0x4 means the view model was
     * replaced or changed, and 0x8 means a full rebind. Starting at -1 sets every bit until the
     * constructor's invalidateAll replaces the value with 0x8.
     */
    private long mDirtyFlags = -1;

    public ActivityLoginBindingLandImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count of 9 must cover the highest slot used, which is 8 for iv_logo.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityLoginBindingLandImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of local observable slots, 0 to 2, used with updateRegistration and
        // onFieldChange.
        super(bindingComponent, root, 3
            , (android.support.v7.widget.CardView) bindings[5]
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.ImageView) bindings[8]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[7]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // Clearing the tags on the bound views removes the markers mapBindings used to find them;
        // the root gets its tag back from setRootTag.
        this.etAccount.setTag(null);
        this.etPassword.setTag(null);
        this.llLogin.setTag(null);
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.tvForgotPassword.setTag(null);
        setRootTag(root);
        // Makes the first executeBindings pass do everything, including attaching the text
        // watchers, which happens only under bit 0x8.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned, not or-ed: 0x8 falls inside every mask checked in executeBindings, so
                // this one bit forces a full pass.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one set by a field change, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 39 is the only variable id this binding accepts; any other id returns false and the
        // variable is ignored.
        if (39 == variableId) {
            setViewModel((com.cydelix.idelivery.store.login.viewmodel.LoginViewModel) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.cydelix.idelivery.store.login.viewmodel.LoginViewModel ViewModel) {
        // Moves the slot 2 observation from the old view model to the new one, or clears it when
        // the argument is null.
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 lies within masks 0xd, 0xe and 0xc, so a new view model re-reads both fields and
            // rebuilds both click listeners.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids match the slots registered in setViewModel and executeBindings: 0 is
        // mPassword, 1 is mAccount and 2 is the view model.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMPassword((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelMAccount((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModel((com.cydelix.idelivery.store.login.viewmodel.LoginViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMPassword(android.databinding.ObservableField<java.lang.String> ViewModelMPassword, int fieldId) {
        // Only field id 0 marks the binding dirty; any other id returns false and leaves the flags
        // alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMAccount(android.databinding.ObservableField<java.lang.String> ViewModelMAccount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.cydelix.idelivery.store.login.viewmodel.LoginViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking and clearing the flags under the lock means a change arriving during this pass
        // sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelMPasswordGet = null;
        java.lang.String viewModelMAccountGet = null;
        com.cydelix.idelivery.store.login.viewmodel.LoginViewModel viewModel = mViewModel;
        android.databinding.ObservableField<java.lang.String> viewModelMPassword = null;
        ActivityLoginBindingLandImpl.OnClickListenerImpl1 viewModelOnBtnLoginClickAndroidViewViewOnClickListener = null;
        android.databinding.ObservableField<java.lang.String> viewModelMAccount = null;
        ActivityLoginBindingLandImpl.OnClickListenerImpl viewModelOnForgotPasswordClickAndroidViewViewOnClickListener = null;

        // 0xf is the union of all four bits; when none of them is set, nothing below is read.
        if ((dirtyFlags & 0xfL) != 0) {


                // 0xd is 0x8|0x4|0x1. For example, a password-only change gives dirtyFlags 0x1:
                // 0x1&0xd is nonzero and 0x1&0xe is zero, so only etPassword is rewritten.
                if ((dirtyFlags & 0xdL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.mPassword
                        viewModelMPassword = viewModel.mPassword;
                    }
                    // Called even with null, so a view model without mPassword drops the
                    // observation of the previous field.
                    updateRegistration(0, viewModelMPassword);

                    if (viewModelMPassword != null) {
                        // read viewModel.mPassword.get()
                        viewModelMPasswordGet = viewModelMPassword.get();
                    }
                }
                if ((dirtyFlags & 0xeL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.mAccount
                        viewModelMAccount = viewModel.mAccount;
                    }
                    updateRegistration(1, viewModelMAccount);

                    if (viewModelMAccount != null) {
                        // read viewModel.mAccount.get()
                        viewModelMAccountGet = viewModelMAccount.get();
                    }
                }

                // Without a view model both listeners stay null, which clears the clicks on
                // llLogin and tvForgotPassword below.
                if ((dirtyFlags & 0xcL) != 0 && viewModel != null) {
                    // read viewModel::onBtnLoginClick
                    viewModelOnBtnLoginClickAndroidViewViewOnClickListener = (((loginClickListener == null) ? (loginClickListener = new ActivityLoginBindingLandImpl.OnClickListenerImpl1()) : loginClickListener).setValue(viewModel));
                    // read viewModel::onForgotPasswordClick
                    viewModelOnForgotPasswordClickAndroidViewViewOnClickListener = (((forgotPasswordClickListener == null) ? (forgotPasswordClickListener = new ActivityLoginBindingLandImpl.OnClickListenerImpl()) : forgotPasswordClickListener).setValue(viewModel));
                }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.etAccount, viewModelMAccountGet);
        }
        // The text watchers are attached only on a full rebind, so they are installed once rather
        // than on every field change.
        if ((dirtyFlags & 0x8L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etAccount, null, null, null, accountTextListener);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPassword, null, null, null, passwordTextListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.etPassword, viewModelMPasswordGet);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // Runs only for bits 0x4 or 0x8; field changes never touch the listeners.
            this.llLogin.setOnClickListener(viewModelOnBtnLoginClickAndroidViewViewOnClickListener);
            this.tvForgotPassword.setOnClickListener(viewModelOnForgotPasswordClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.cydelix.idelivery.store.login.viewmodel.LoginViewModel value;
        public OnClickListenerImpl setValue(com.cydelix.idelivery.store.login.viewmodel.LoginViewModel value) {
            this.value = value;
            // Returns null for a null view model, so the caller sets no listener at all.
            return this.value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click and its view to the view model held from the last setValue call.
            this.value.onForgotPasswordClick(arg0);
        }
    }
    /**
     * Same holder pattern as OnClickListenerImpl, but it forwards to onBtnLoginClick and is used
     * for llLogin.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.cydelix.idelivery.store.login.viewmodel.LoginViewModel value;
        public OnClickListenerImpl1 setValue(com.cydelix.idelivery.store.login.viewmodel.LoginViewModel value) {
            this.value = value;
            return this.value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onBtnLoginClick(arg0);
        }
    }
}
