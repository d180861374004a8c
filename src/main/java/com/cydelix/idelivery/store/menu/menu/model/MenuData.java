package com.cydelix.idelivery.store.menu.menu.model;

import android.content.Context;
import android.databinding.BaseObservable;
import android.databinding.Bindable;

import com.cydelix.idelivery.store.BR;
import com.cydelix.idelivery.store.R;
import com.cydelix.idelivery.store.utility.AppUtility;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One menu category of the store with its items, as the menu API sends it. The list is also
 * cached as JSON by OrderPreference.
 */
public class MenuData {
    @SerializedName("category_name")
    private String categoryName;
    @SerializedName("items")
    private List<ItemsBean> items;

    public String getCategoryName() {
        return categoryName;
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    /**
     * One menu item. Observable because the option screen binds it; optionDescription is filled
     * locally from the cached options and is not part of the server's answer.
     */
    public static class ItemsBean extends BaseObservable {
        @SerializedName("id")
        private int id;
        @SerializedName("title")
        private String title;
        @SerializedName("subtitle")
        private String subtitle;
        @SerializedName("img_url")
        private String imgUrl;
        @SerializedName("price")
        private int price;
        @SerializedName("has_option")
        private boolean hasOption;
        @SerializedName("default_option")
        private String defaultOption;

        private String optionDescription;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public int getPrice() {
            return price;
        }

        /**
         * The price in the dollar_unit format with thousand separators, e.g. 1200 gives "$1,200".
         */
        public String getPriceText(Context context) {
            return String.format(context.getString(R.string.dollar_unit), AppUtility.getPriceWithThousandSeperator(price));
        }

        public boolean isHasOption() {
            return hasOption;
        }

        public String getDefaultOption() {
            return defaultOption;
        }

        @Bindable
        public String getOptionDescription() {
            return optionDescription;
        }

        public void setOptionDescription(String optionDescription) {
            this.optionDescription = optionDescription;
            notifyPropertyChanged(BR.optionDescription);
        }
    }
}
