/*
 * Implements the login binding with two-way text: etAccount and etPassword show the view model's
 * mAccount and mPassword fields, and edits flow back through two InverseBindingListener instances
 * that write into those fields. The view model is observed as local field 2 and its two fields as
 * 1 and 0. Each notification ORs a bit into mDirtyFlags, and executeBindings drains the bits and
 * updates only the views whose mask matches. Cached click listeners on llLogin and
 * tvForgotPassword are re-pointed at the current view model and forward to onBtnLoginClick and
 * onForgotPasswordClick.
 */
package com.cydelix.idelivery.store.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cydelix.idelivery.store.R;
import com.cydelix.idelivery.store.login.viewmodel.LoginViewModel;

public class ActivityLoginBindingImpl extends ActivityLoginBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Runs when etAccount's text changes and copies the text into viewModel.mAccount. With no view
     * model, or with a null mAccount, the edit is dropped and nothing is updated.
     */
    private InverseBindingListener etAccountandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String androidTextOneWay = TextViewBindingAdapter.getTextString(etAccount);
            LoginViewModel diViewModel = mViewModel;
            boolean viewModelNotNull = diViewModel != null;
            if (viewModelNotNull) {
                ObservableField<String> diViewModelMAccount = diViewModel.mAccount;
                boolean diViewModelMAccountNotNull = diViewModelMAccount != null;
                if (diViewModelMAccountNotNull) {
                    diViewModelMAccount.set(androidTextOneWay);
                }
            }
        }
    };
    /**
     * Works the same way as the account listener, for etPassword and viewModel.mPassword.
     */
    private InverseBindingListener etPasswordandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String androidTextOneWay = TextViewBindingAdapter.getTextString(etPassword);
            LoginViewModel diViewModel = mViewModel;
            boolean viewModelNotNull = diViewModel != null;
            if (viewModelNotNull) {
                ObservableField<String> diViewModelMPassword = diViewModel.mPassword;
                boolean diViewModelMPasswordNotNull = diViewModelMPassword != null;
                if (diViewModelMPasswordNotNull) {
                    diViewModelMPassword.set(androidTextOneWay);
                }
            }
        }
    };
    @NonNull
    private final FrameLayout mboundView0;
    /**
     * Bits: 1 means mPassword changed, 2 mAccount changed, 4 the view model was replaced or
     * notified, 8 a full invalidate.
     */
    private long mDirtyFlags;
    /**
     * Kept across passes, so each rebind reuses the same listener objects and only swaps the view
     * model they forward to.
     */
    private OnClickListenerImpl mViewModelOnForgotPasswordClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mViewModelOnBtnLoginClickAndroidViewViewOnClickListener;

    static {
        sViewsWithIds.put(R.id.cardView, 5);
        sViewsWithIds.put(R.id.line_account, 6);
        sViewsWithIds.put(R.id.line_password, 7);
        sViewsWithIds.put(R.id.iv_logo, 8);
    }

    private ActivityLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 3 observed local fields: 0 for mPassword, 1 for mAccount and 2 for the view
        // model.
        super(bindingComponent, root, 3, (CardView) bindings[5], (EditText) bindings[1], (EditText) bindings[2], (ImageView) bindings[8], (View) bindings[6], (View) bindings[7], (LinearLayout) bindings[3], (TextView) bindings[4]);
        mDirtyFlags = -1L;
        this.etAccount.setTag(null);
        this.etPassword.setTag(null);
        this.llLogin.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvForgotPassword.setTag(null);
        this.setRootTag(root);
        // Sets bit 8, so the first executeBindings also installs the text watchers, which are
        // attached only when that bit is set.
        this.invalidateAll();
    }

    public ActivityLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 8L;
        }
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        // There are no included bindings, so only this binding's own bits count.
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (39 == variableId) {
            this.setViewModel((LoginViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable LoginViewModel ViewModel) {
        // Registering first moves the observer from the old model to the new one, so notifications
        // from a replaced model no longer reach onChangeViewModel.
        this.updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        this.notifyPropertyChanged(39);
        super.requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelMPassword((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeViewModelMAccount((ObservableField<String>) object, fieldId);
            case 2:
                return onChangeViewModel((LoginViewModel) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelMPassword(ObservableField<String> ViewModelMPassword, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        return true;
    }

    private boolean onChangeViewModelMAccount(ObservableField<String> ViewModelMAccount, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        return true;
    }

    private boolean onChangeViewModel(LoginViewModel ViewModel, int fieldId) {
        // A view-model notification with fieldId 0 sets bit 4, which re-reads both text fields and
        // rebuilds the listeners. Other field ids are ignored.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        return true;
    }

    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        String viewModelMPasswordGet = null;
        String viewModelMAccountGet = null;
        ObservableField<String> viewModelMPassword = null;
        ObservableField<String> viewModelMAccount = null;
        LoginViewModel viewModel = mViewModel;
        android.view.View.OnClickListener viewModelOnBtnLoginClickAndroidViewViewOnClickListener1 = null;
        OnClickListenerImpl viewModelOnForgotPasswordClickAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 viewModelOnBtnLoginClickAndroidViewViewOnClickListener = null;
        // Mask 15 covers every bit, and the inner masks select parts: 13 (1|4|8) for the password,
        // 14 (2|4|8) for the account, 12 (4|8) for the click listeners. For example, typing in
        // etAccount sets mAccount, which sets bit 2. Since 2 & 14 is non-zero, the account text is
        // re-read; 2 & 13 and 2 & 12 are 0, so the password and the listeners are left alone.
        if ((dirtyFlags & 15L) != 0L) {
            if ((dirtyFlags & 13L) != 0L) {
                // Re-registering field 0 moves the observer to the current model's mPassword, or
                // removes it when there is no model.
                viewModelMPassword = viewModel != null ? viewModel.mPassword : null;
                this.updateRegistration(0, viewModelMPassword);
                if (viewModelMPassword != null) {
                    viewModelMPasswordGet = viewModelMPassword.get();
                }
            }
            if ((dirtyFlags & 14L) != 0L) {
                viewModelMAccount = viewModel != null ? viewModel.mAccount : null;
                this.updateRegistration(1, viewModelMAccount);
                if (viewModelMAccount != null) {
                    viewModelMAccountGet = viewModelMAccount.get();
                }
            }
            if ((dirtyFlags & 12L) != 0L) {
                // With a null view model, both local listeners stay null, so the click listeners
                // are cleared below.
                if (viewModel != null) {
                    if (mViewModelOnForgotPasswordClickAndroidViewViewOnClickListener == null) {
                        mViewModelOnForgotPasswordClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    viewModelOnForgotPasswordClickAndroidViewViewOnClickListener = mViewModelOnForgotPasswordClickAndroidViewViewOnClickListener.setValue(viewModel);
                    if (mViewModelOnBtnLoginClickAndroidViewViewOnClickListener == null) {
                        mViewModelOnBtnLoginClickAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                    }
                    viewModelOnBtnLoginClickAndroidViewViewOnClickListener = mViewModelOnBtnLoginClickAndroidViewViewOnClickListener.setValue(viewModel);
                    viewModelOnBtnLoginClickAndroidViewViewOnClickListener1 = viewModelOnBtnLoginClickAndroidViewViewOnClickListener;
                }
            }
        }
        android.view.View.OnClickListener viewModelOnForgotPasswordClickAndroidViewViewOnClickListener1 = viewModelOnForgotPasswordClickAndroidViewViewOnClickListener;
        if ((dirtyFlags & 14L) != 0L) {
            TextViewBindingAdapter.setText(this.etAccount, viewModelMAccountGet);
        }
        // Only invalidateAll sets bit 8, so the watchers are installed on a full invalidate and
        // not on field changes.
        if ((dirtyFlags & 8L) != 0L) {
            TextViewBindingAdapter.setTextWatcher(this.etAccount, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, etAccountandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.etPassword, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, etPasswordandroidTextAttrChanged);
        }
        if ((dirtyFlags & 13L) != 0L) {
            TextViewBindingAdapter.setText(this.etPassword, viewModelMPasswordGet);
        }
        if ((dirtyFlags & 12L) != 0L) {
            // The same pass sets both views, so the login and forgot-password clicks always point
            // at the same model.
            this.llLogin.setOnClickListener(viewModelOnBtnLoginClickAndroidViewViewOnClickListener1);
            this.tvForgotPassword.setOnClickListener(viewModelOnForgotPasswordClickAndroidViewViewOnClickListener1);
        }
    }

    public static class OnClickListenerImpl implements View.OnClickListener {
        private LoginViewModel value;

        public OnClickListenerImpl setValue(LoginViewModel value) {
            this.value = value;
            // Returns null for a null model, so the caller passes null to setOnClickListener and
            // the view gets no listener.
            return value == null ? null : this;
        }

        /**
         * executeBindings calls setValue only with a non-null model, so value is set whenever this
         * listener is attached to tvForgotPassword.
         */
        public void onClick(View arg0) {
            value.onForgotPasswordClick(arg0);
        }
    }

    public static class OnClickListenerImpl1 implements View.OnClickListener {
        private LoginViewModel value;

        public OnClickListenerImpl1 setValue(LoginViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        /**
         * Forwards clicks on llLogin to the onBtnLoginClick of the model last passed to setValue.
         */
        public void onClick(View arg0) {
            value.onBtnLoginClick(arg0);
        }
    }
}
