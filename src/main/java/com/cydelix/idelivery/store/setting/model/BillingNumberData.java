/*
 * Gson-mapped holder for a store's billing day and its call numbers, read from the JSON keys
 * billing_day and call_no.
 */
package com.cydelix.idelivery.store.setting.model;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BillingNumberData {
    @SerializedName("billing_day")
    String billingDay;
    @SerializedName("call_no")
    List<String> callNo;

    public String getBillingDay() {
        return billingDay;
    }

    public void setBillingDay(String billingDay) {
        this.billingDay = billingDay;
    }

    public List<String> getCallNo() {
        return callNo;
    }

    public void setCallNo(List<String> callNo) {
        this.callNo = callNo;
    }

    /**
     * The store counts as opened whenever billingDay is neither null nor empty.
     */
    public boolean isStoreOpened() {
        return !TextUtils.isEmpty(billingDay);
    }
}
