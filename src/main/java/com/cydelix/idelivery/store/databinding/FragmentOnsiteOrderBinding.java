/*
 * Declares the binding contract for the fragment_onsite_order layout: seven public views plus a
 * fragment and a view model. A subclass must supply setFragment and setViewModel and store into
 * mFragment and mViewModel, since the getters only return those fields. Every static inflate and
 * bind goes through DataBindingUtil or ViewDataBinding.bind with this layout id and casts the
 * result to this type.
 */
package com.cydelix.idelivery.store.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class FragmentOnsiteOrderBinding extends android.databinding.ViewDataBinding {
    // views
    @NonNull
    public final android.support.v7.widget.CardView cardView;
    @NonNull
    public final android.support.v7.widget.CardView cvMenu;
    @NonNull
    public final android.widget.LinearLayout llSettle;
    @NonNull
    public final android.widget.LinearLayout llTakeMealMethod1;
    @NonNull
    public final android.widget.LinearLayout llTakeMealMethod2;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvMenu;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvSettle;
    // variables
    protected com.cydelix.idelivery.store.onsiteorder.list.OnSiteOrderFragment mFragment;
    /**
     * The getters read these protected fields directly, so a setter that does not store into them
     * leaves the getters returning stale values.
     */
    protected com.cydelix.idelivery.store.onsiteorder.list.viewmodel.OnSiteOrderViewModel mViewModel;

    /**
     * The views arrive already located. localFieldCount goes straight to ViewDataBinding as the
     * number of observable slots the binding may watch.
     */
    protected FragmentOnsiteOrderBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @Nullable View root, int localFieldCount
        , android.support.v7.widget.CardView cardView
        , android.support.v7.widget.CardView cvMenu
        , android.widget.LinearLayout llSettle
        , android.widget.LinearLayout llTakeMealMethod1
        , android.widget.LinearLayout llTakeMealMethod2
        , android.support.v7.widget.RecyclerView rvMenu
        , android.support.v7.widget.RecyclerView rvSettle
    ) {
        super(bindingComponent, root, localFieldCount);
        this.cardView = cardView;
        this.cvMenu = cvMenu;
        this.llSettle = llSettle;
        this.llTakeMealMethod1 = llTakeMealMethod1;
        this.llTakeMealMethod2 = llTakeMealMethod2;
        this.rvMenu = rvMenu;
        this.rvSettle = rvSettle;
    }
    /**
     * Left abstract; the effect on the views is up to the subclass.
     */
    public abstract void setFragment(@Nullable com.cydelix.idelivery.store.onsiteorder.list.OnSiteOrderFragment Fragment);
    @Nullable
    public com.cydelix.idelivery.store.onsiteorder.list.OnSiteOrderFragment getFragment() {
        return mFragment;
    }

    public abstract void setViewModel(@Nullable com.cydelix.idelivery.store.onsiteorder.list.viewmodel.OnSiteOrderViewModel ViewModel);
    @Nullable
    public com.cydelix.idelivery.store.onsiteorder.list.viewmodel.OnSiteOrderViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentOnsiteOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentOnsiteOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<FragmentOnsiteOrderBinding>inflate(inflater, com.cydelix.idelivery.store.R.layout.fragment_onsite_order, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentOnsiteOrderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentOnsiteOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // With no parent, this overload still uses DataBindingUtil.inflate, passing null and
        // false.
        return android.databinding.DataBindingUtil.<FragmentOnsiteOrderBinding>inflate(inflater, com.cydelix.idelivery.store.R.layout.fragment_onsite_order, null, false, bindingComponent);
    }
    @NonNull
    public static FragmentOnsiteOrderBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentOnsiteOrderBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The layout id tells ViewDataBinding.bind which layout the view belongs to. The cast
        // assumes the binding it returns is a FragmentOnsiteOrderBinding.
        return (FragmentOnsiteOrderBinding)bind(bindingComponent, view, com.cydelix.idelivery.store.R.layout.fragment_onsite_order);
    }
}
