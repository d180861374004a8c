/*
 * Declares the view fields of the activity_login layout and a view-model holder, and leaves
 * setViewModel to a subclass. The constructor only stores views that the caller has already
 * located. The static inflate and bind overloads all end in DataBindingUtil.inflate or
 * ViewDataBinding.bind for R.layout.activity_login. Overloads without a component fill in the
 * default one, and each casts the result to this type.
 */
package com.cydelix.idelivery.store.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cydelix.idelivery.store.R;
import com.cydelix.idelivery.store.login.viewmodel.LoginViewModel;

public abstract class ActivityLoginBinding extends ViewDataBinding {
    @NonNull
    public final CardView cardView;
    @NonNull
    public final EditText etAccount;
    @NonNull
    public final EditText etPassword;
    @NonNull
    public final ImageView ivLogo;
    @NonNull
    public final View lineAccount;
    @NonNull
    public final View linePassword;
    @NonNull
    public final LinearLayout llLogin;
    @NonNull
    public final TextView tvForgotPassword;
    /**
     * Protected so that an implementing subclass can assign it in setViewModel. getViewModel
     * returns whatever was last stored, or null before any set.
     */
    protected LoginViewModel mViewModel;

    /**
     * localFieldCount goes straight to ViewDataBinding and fixes how many observable fields a
     * subclass may register. Every view argument must already be resolved from root.
     */
    protected ActivityLoginBinding(@Nullable DataBindingComponent bindingComponent, @Nullable View root, int localFieldCount, CardView cardView, EditText etAccount, EditText etPassword, ImageView ivLogo, View lineAccount, View linePassword, LinearLayout llLogin, TextView tvForgotPassword) {
        super(bindingComponent, root, localFieldCount);
        this.cardView = cardView;
        this.etAccount = etAccount;
        this.etPassword = etPassword;
        this.ivLogo = ivLogo;
        this.lineAccount = lineAccount;
        this.linePassword = linePassword;
        this.llLogin = llLogin;
        this.tvForgotPassword = tvForgotPassword;
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ActivityLoginBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityLoginBinding) DataBindingUtil.inflate(inflater, R.layout.activity_login, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return ActivityLoginBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with a null parent and attachToRoot false, so the root gets no layout
        // parameters from a container.
        return (ActivityLoginBinding) DataBindingUtil.inflate(inflater, R.layout.activity_login, null, false, bindingComponent);
    }

    @NonNull
    public static ActivityLoginBinding bind(@NonNull View view) {
        return ActivityLoginBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLoginBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // No tag check is made in this method; the layout id is handed to ViewDataBinding.bind,
        // and the result is cast.
        return (ActivityLoginBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.activity_login);
    }

    /**
     * An implementation must store the model in mViewModel, because getViewModel returns only that
     * field.
     */
    public abstract void setViewModel(@Nullable LoginViewModel ViewModel);

    @Nullable
    public LoginViewModel getViewModel() {
        return mViewModel;
    }
}
