package com.cydelix.idelivery.store.onsiteorder.purchasedetial.model;

import com.cydelix.idelivery.store.app.Constants;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The store's on-site purchase settings: the take-meal methods it offers. Serializable because
 * the order screen hands it on to the purchase detail screen.
 */
public class OnsitePurchaseSettingData implements Serializable {
    @SerializedName("take_meal")
    private TakeMealBean takeMeal;

    public TakeMealBean getTakeMeal() {
        return takeMeal;
    }

    public static class TakeMealBean implements Serializable {
        @SerializedName("take_method")
        private ArrayList<TakeMethod> takeMethod;

        public ArrayList<TakeMethod> getTakeMethod() {
            return takeMethod;
        }

        /**
         * One take-meal method; its id is a Constants.OrderTakeMethod value and text is its label.
         */
        public static class TakeMethod implements Serializable {
            @SerializedName("id")
            private int id;
            @SerializedName("enable")
            private boolean enable;
            @SerializedName("text")
            private String text;

            public void setId(int id) {
                this.id = id;
            }

            public boolean isEnable() {
                return enable;
            }

            public void setEnable(boolean enable) {
                this.enable = enable;
            }

            public String getText() {
                return text;
            }

            public void setText(String text) {
                this.text = text;
            }

            /**
             * An id outside 1..3 gives None.
             */
            public Constants.OrderTakeMethod getTakeMethod() {
                return Constants.OrderTakeMethod.fromId(id);
            }
        }
    }
}
