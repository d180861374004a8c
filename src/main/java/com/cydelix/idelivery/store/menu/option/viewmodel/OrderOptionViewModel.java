/*
 * View model for the order option screen that passes the optional state and the owning activity to
 * BaseViewModel and adds no behaviour.
 */
package com.cydelix.idelivery.store.menu.option.viewmodel;

import android.content.Context;
import android.support.annotation.Nullable;

import com.cydelix.idelivery.store.base.BaseActivity;
import com.cydelix.idelivery.store.base.BaseViewModel;

public class OrderOptionViewModel extends BaseViewModel {

    private Context mContext;

    public OrderOptionViewModel(@Nullable State state, BaseActivity activity) {
        super(state, activity);
    }
}
