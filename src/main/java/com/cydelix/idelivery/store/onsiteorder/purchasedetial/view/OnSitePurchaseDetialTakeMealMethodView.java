package com.cydelix.idelivery.store.onsiteorder.purchasedetial.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.cydelix.idelivery.store.databinding.LayoutOnsitePurchaseTakeMealMethodBinding;
import com.cydelix.idelivery.store.onsiteorder.purchasedetial.model.OnsitePurchaseSettingData;

/**
 * One selectable take-meal method (delivery, takeout, dine-in...) of the walk-in order page. Its
 * chip shows the method's text and follows this view's selected and enabled states.
 */
public class OnSitePurchaseDetialTakeMealMethodView extends FrameLayout {
    private LayoutOnsitePurchaseTakeMealMethodBinding mBinding;

    public OnSitePurchaseDetialTakeMealMethodView(Context context) {
        super(context);
        mBinding = LayoutOnsitePurchaseTakeMealMethodBinding.inflate(LayoutInflater.from(context), this, true);
    }

    /**
     * Shows the method; one the store has switched off cannot be picked.
     */
    public void passData(OnsitePurchaseSettingData.TakeMealBean.TakeMethod data) {
        mBinding.setModel(data);
        mBinding.executePendingBindings();
        setEnabled(data.isEnable());
    }
}
