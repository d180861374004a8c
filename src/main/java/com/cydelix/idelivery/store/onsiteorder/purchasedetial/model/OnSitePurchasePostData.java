/*
 * Holds the body of an on-site purchase request, with Gson field names set through
 * @SerializedName. Plain getters and setters fill it in, except for the item list, which is built
 * by turning each OrderMenuData into an ItemData that keeps only the item id, options and
 * quantity. The call number is kept as a string even when it is set from an int. Marketing fields
 * are nullable boxed values, left null until they are set.
 */
package com.cydelix.idelivery.store.onsiteorder.purchasedetial.model;

import com.cydelix.idelivery.store.menu.option.model.MenuOptionData;
import com.cydelix.idelivery.store.ordercontent.model.OrderMenuData;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class OnSitePurchasePostData {

    public int getCompanyId() {
        return companyId;
    }

    public void setCompanyId(int companyId) {
        this.companyId = companyId;
    }

    public int getStoreId() {
        return storeId;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    public String getPurchaseName() {
        return purchaseName;
    }

    public void setPurchaseName(String purchaseName) {
        this.purchaseName = purchaseName;
    }

    public String getPurchasePhone() {
        return purchasePhone;
    }

    public void setPurchasePhone(String purchasePhone) {
        this.purchasePhone = purchasePhone;
    }

    public int getProductDelivery() {
        return productDelivery;
    }

    public void setProductDelivery(int productDelivery) {
        this.productDelivery = productDelivery;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public int getTotalQty() {
        return totalQty;
    }

    public void setTotalQty(int totalQty) {
        this.totalQty = totalQty;
    }

    public String getDeliveryPostCode() {
        return deliveryPostCode;
    }

    public void setDeliveryPostCode(String deliveryPostCode) {
        this.deliveryPostCode = deliveryPostCode;
    }

    public String getDelvieryAddress() {
        return delvieryAddress;
    }

    public void setDelvieryAddress(String delvieryAddress) {
        this.delvieryAddress = delvieryAddress;
    }

    /**
     * Boxed so that the coordinates can stay null when no delivery location is given.
     */
    public Double getDeliveryLng() {
        return deliveryLng;
    }

    public void setDeliveryLng(Double deliveryLng) {
        this.deliveryLng = deliveryLng;
    }

    public Double getDeliveryLat() {
        return deliveryLat;
    }

    public void setDeliveryLat(Double deliveryLat) {
        this.deliveryLat = deliveryLat;
    }

    public String getPreferDatetime() {
        return preferDatetime;
    }

    public void setPreferDatetime(String preferDatetime) {
        this.preferDatetime = preferDatetime;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * Returns null until setItemsList or setOrderItemsList has been called.
     */
    public List<ItemData> getItemsList() {
        return itemsList;
    }

    /**
     * Replaces any earlier list with a new one, copying only itemId, options and qty from each
     * entry, so other OrderMenuData fields are not sent; a null argument throws
     * NullPointerException in the for-each, and an empty one gives an empty list.
     */
    public void setItemsList(List<OrderMenuData> itemsList) {
        this.itemsList=new ArrayList<>();
        ItemData itemData=null;

        for (OrderMenuData data:itemsList){
            itemData=new ItemData();
            itemData.setItemId(data.getItemId());
            itemData.setOptions(data.getOptions());
            itemData.setQty(data.getQty());
            this.itemsList.add(itemData);
        }

    }

    /**
     * Same conversion as setItemsList, available under a second name.
     */
    public void setOrderItemsList(List<OrderMenuData> itemsList) {
        setItemsList(itemsList);
    }

    public String getBillingDay() {
        return billingDay;
    }

    public void setBillingDay(String billingDay) {
        this.billingDay = billingDay;
    }

    public String getCallNo() {
        return callNo;
    }

    public void setCallNo(String callNo) {
        this.callNo = callNo;
    }

    /**
     * 設定callNo key call_no的值為{@code callNo}直接toString丟進去而已
     *
     * @param callNo callNo 為int型態
     */
    public void setCallNo(int callNo) {
        // Stores the decimal text of the number, so 42 becomes "42" under the key call_no.
        this.callNo = String.valueOf(callNo);
    }

    public int getCustomDiscount() {
        return customDiscount;
    }

    public void setCustomDiscount(int customDiscount) {
        this.customDiscount = customDiscount;
    }

    /**
     * May return null when setMarketingType was never called, so unboxing it into an int without a
     * check would throw.
     */
    public Integer getMarketingType() {
        return marketingType;
    }

    public void setMarketingType(int marketingType) {
        this.marketingType = marketingType;
    }

    public String getMarketingSn() {
        return marketingSn;
    }

    public void setMarketingSn(String marketingSn) {
        this.marketingSn = marketingSn;
    }

    @SerializedName("company_id")
    int companyId;

    @SerializedName("store_id")
    int storeId;

    @SerializedName("purchase_name")
    String purchaseName;
    /**
     * The annotation applies to purchasePhone despite the blank line, since annotations attach to
     * the next declaration.
     */
    @SerializedName("purchase_phone")

    String purchasePhone;
    @SerializedName("product_delivery")
    int productDelivery;
    @SerializedName("amount")
    int amount;
    @SerializedName("total_qty")
    int totalQty;


    @SerializedName("delivery_post_code")
    String deliveryPostCode;
    @SerializedName("delivery_address")
    String delvieryAddress;
    @SerializedName("delivery_lng")
    Double deliveryLng;
    @SerializedName("delivery_lat")
    Double deliveryLat;
    @SerializedName("prefer_datetime")
    String preferDatetime;
    @SerializedName("token")
    String token;
    @SerializedName("items_list")
    List<ItemData> itemsList;

    @SerializedName("billing_day")
    String billingDay;

    /**
     * 要給使用者看的顯示號碼，為String
     */
    @SerializedName("call_no")
    String callNo;

    @SerializedName("custom_discount")
    int customDiscount;

    /**
     * 行銷活動類型編號
     */
    @SerializedName("marketing_type")
    Integer marketingType = null;

    /**
     * 行銷活動序號代號
     */
    @SerializedName("marketing_sn")
    String marketingSn = null;


    /**
     * Holds one line of items_list; it is a non-static inner class, so only code with an
     * OnSitePurchasePostData instance, such as setItemsList, can create it.
     */
    class ItemData {
        public int getItemId() {
            return itemId;
        }

        public void setItemId(int itemId) {
            this.itemId = itemId;
        }

        public int getQty() {
            return qty;
        }

        public void setQty(int qty) {
            this.qty = qty;
        }

        public MenuOptionData getOptions() {
            return options;
        }

        /**
         * A null argument keeps the current value, which starts as an empty MenuOptionData, so
         * options is not null unless the field is assigned directly.
         */
        public void setOptions(MenuOptionData options) {
            if (options != null) this.options = options;
        }

        @SerializedName("item_id")
        int itemId;
        @SerializedName("qty")
        int qty;
        @SerializedName("options")
        MenuOptionData options = new MenuOptionData();
    }



}
