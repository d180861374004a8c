/*
 * Backs on-site ordering. It flattens the stored menu into mArray as category headers followed by
 * their items, and keeps ordered lines in mOderMenuList. From these it recomputes the count,
 * total, discount and payable amount into observable display fields. Each method that edits a line
 * calls refreshSummary and then notifies the order-list listener. mDiscountData is shared state
 * that refreshSummary reads, and it is cleared when its campaign's conditions stop matching.
 * Campaigns and purchase settings are fetched through GatewayManager into displayCampaignList or a
 * listener.
 */
package com.cydelix.idelivery.store.onsiteorder.list.viewmodel;

import android.content.Context;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableField;
import android.databinding.ObservableList;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.cydelix.idelivery.store.R;
import com.cydelix.idelivery.store.app.Constants;
import com.cydelix.idelivery.store.app.OrderPreference;
import com.cydelix.idelivery.store.app.SharedPreference;
import com.cydelix.idelivery.store.menu.menu.model.MenuData;
import com.cydelix.idelivery.store.menu.menu.model.MenuListData;
import com.cydelix.idelivery.store.menu.option.model.MenuOptionData;
import com.cydelix.idelivery.store.onsiteorder.list.model.DiscountData;
import com.cydelix.idelivery.store.onsiteorder.marketing.model.MarketingData;
import com.cydelix.idelivery.store.onsiteorder.marketing.utility.MarketingUtility;
import com.cydelix.idelivery.store.onsiteorder.purchasedetial.model.OnsitePurchaseSettingData;
import com.cydelix.idelivery.store.ordercontent.model.OrderMenuData;
import com.cydelix.idelivery.store.utility.AppUtility;
import com.cydelix.idelivery.store.webservice.GatewayManager;
import com.cydelix.idelivery.store.webservice.GatewayObserver;
import com.cydelix.idelivery.store.webservice.GatewayResult;

import java.util.ArrayList;
import java.util.List;

public class OnSiteOrderViewModel {

    /**
     * Receives the response body fetched by startGetPurchasSettingData.
     */
    public interface OnSitePurchaseSttingListener {
        void onSitePurchaseStting(OnsitePurchaseSettingData data);
    }

    public interface OnOrderMenuListChangeListner {
        void onOrderMenuListChange();
    }
    /**
     * Optional; onOrderMenuListChanged does nothing while this is null.
     */
    public OnOrderMenuListChangeListner mOnOrderMenuListChangeListner;

    public void setOnOrderMenuListChangeListner(OnOrderMenuListChangeListner onOrderMenuListChangeListner) {
        this.mOnOrderMenuListChangeListner = onOrderMenuListChangeListner;
    }

    public void onOrderMenuListChanged(){
        if(mOnOrderMenuListChangeListner != null)
            mOnOrderMenuListChangeListner.onOrderMenuListChange();
    }

    /**
     * Flattened menu built by updateData: each category adds a header row (isItem false) followed
     * by its item rows. The selection helpers and getItemMenuListData walk this list.
     */
    public ObservableArrayList<MenuListData> mArray = new ObservableArrayList<>();
    /**
     * Ordered lines: refreshSummary sums over it, and getPriceList expands it into one entry per
     * unit.
     */
    public ObservableArrayList<OrderMenuData> mOderMenuList = new ObservableArrayList<>();

    /**
     * Any structural change to mOderMenuList, including clear in clearAllOrder, is forwarded to
     * the listener. Quantity or option edits inside a line do not change the list, so those paths
     * call onOrderMenuListChanged themselves.
     */
    public OnSiteOrderViewModel() {
        initDatas();
        mOderMenuList.addOnListChangedCallback(new ObservableList.OnListChangedCallback<ObservableList<OrderMenuData>>() {
            @Override
            public void onChanged(ObservableList<OrderMenuData> sender) {
                onOrderMenuListChanged();
            }

            @Override
            public void onItemRangeChanged(ObservableList<OrderMenuData> sender, int positionStart, int itemCount) {
                onOrderMenuListChanged();
            }

            @Override
            public void onItemRangeInserted(ObservableList<OrderMenuData> sender, int positionStart, int itemCount) {
                onOrderMenuListChanged();
            }

            @Override
            public void onItemRangeMoved(ObservableList<OrderMenuData> sender, int fromPosition, int toPosition, int itemCount) {
                onOrderMenuListChanged();
            }

            @Override
            public void onItemRangeRemoved(ObservableList<OrderMenuData> sender, int positionStart, int itemCount) {
                onOrderMenuListChanged();
            }
        });
    }

    public void initDatas() {
        // The stored menu list is cast to ArrayList. updateData appends without clearing mArray,
        // so a second call adds every row again.
        updateData((ArrayList<MenuData>) OrderPreference.ins().getMenuList());
    }

    /**
     * A null list leaves mArray untouched, and a category whose items are null still gets its
     * header row.
     */
    private void updateData(ArrayList<MenuData> menuList) {
        if (menuList == null) {
            return;
        }

        for (int i = 0; i < menuList.size(); i++) {
            MenuListData menuListData = new MenuListData();
            MenuData temp = menuList.get(i);
            menuListData.setIsItem(false);
            menuListData.setTitle(temp.getCategoryName());
            mArray.add(menuListData);
            List<MenuData.ItemsBean> items = temp.getItems();
            if (items != null) {
                for (int j = 0; j < items.size(); j++) {
                    MenuListData item = new MenuListData();
                    MenuData.ItemsBean its = items.get(j);
                    item.setIsItem(true);

                    item.setId(its.getId());
                    item.setTitle(its.getTitle());
                    item.setSubtitle(its.getSubtitle());
                    item.setImgUrl(its.getImgUrl());
                    item.setPrice(its.getPrice());
                    item.setHasOption(its.isHasOption());

                    item.setDefaultOption(its.getDefaultOption());
                    item.setMenuData(temp);
                    item.setItemsBean(its);

                    // When stored options exist for the item, their text is written onto the
                    // source bean as its option description, not onto the row.
                    MenuOptionData optionData = OrderPreference.ins().getOptions(item.getItemsBean().getId());
                    if (optionData != null) {
                        its.setOptionDescription(optionData.getOptionsText());
                    }
                    mArray.add(item);
                }
            }
        }
    }

    /**
     * Only item rows are reset; header rows are skipped.
     */
    public void resetQty() {
        if (mArray != null && mArray.size() > 0) {
            for (MenuListData m : mArray) {
                if (m.isItem()) {
                    m.setQty(0);
                }
            }
        }
    }

    /**
     * Builds one "title x qty" line per selected item, for example "Tea x 2\nCake x 1". The
     * trailing newline is trimmed, and with nothing selected the result is "".
     */
    public String getSelectedTitle(ObservableArrayList<MenuListData> array) {
        String results = "";
        if (array != null && array.size() > 0) {
            for (MenuListData m : array) {
                if (m.isItem() && m.getQty() > 0) {
                    results += m.getTitle() + " x " + m.getQty() + "\n";
                }
            }
        }
        if (!TextUtils.isEmpty(results) && results.endsWith("\n")) {
            results = results.substring(0, results.length() - 1);
        }
        return results;
    }

    public ArrayList<MenuListData> getSelectedItems(ObservableArrayList<MenuListData> array) {
        ArrayList<MenuListData> results = new ArrayList();
        if (array != null && array.size() > 0) {
            for (MenuListData m : array) {
                if (m.isItem() && m.getQty() > 0) {
                    results.add(m);
                }
            }
        }
        return results;
    }

    public int getSelectedQty(ObservableArrayList<MenuListData> array) {
        int count = 0;
        if (array != null && array.size() > 0) {
            for (MenuListData m : array) {
                if (m.isItem() && m.getQty() > 0) {
                    count += m.getQty();
                }
            }
        }
        return count;
    }

    /**
     * Sums price times quantity over selected items; for example, 2 at 50 and 1 at 80 gives 180.
     */
    public int getSelectedPrice(ObservableArrayList<MenuListData> array) {
        int price = 0;
        if (array != null && array.size() > 0) {
            for (MenuListData m : array) {
                if (m.isItem() && m.getQty() > 0) {
                    price += m.getPrice() * m.getQty();
                }
            }
        }
        return price;
    }

    /**
     * The line chosen for editing. replaceOrder writes into it once and then nulls it, so a second
     * replaceOrder does nothing until setCurrentReplaceOrder is called again.
     */
    private OrderMenuData mCurrentReplaceOrder;

    public void setCurrentReplaceOrder(OrderMenuData mCunrrentReplaceOrder) {
        this.mCurrentReplaceOrder = mCunrrentReplaceOrder;
    }


    /**
     * Builds a one-unit line from the menu item and its stored options; addOrder may merge it into
     * an existing line.
     */
    public void addMenu(Context context, MenuListData menuItem) {

        MenuOptionData option = OrderPreference.ins().getOptions(menuItem.getItemsBean().getId());

        OrderMenuData orderData = new OrderMenuData();
        orderData.setItemId(menuItem.getItemsBean().getId());
        orderData.setItemName(menuItem.getTitle());
        orderData.setItemPrice(menuItem.getPrice());
        orderData.setOptions(option);
        orderData.setQty(1);

        addOrder(context, orderData);
    }


    public void removeOrder(Context context, OrderMenuData orderData) {

        mOderMenuList.remove(orderData);
        refreshSummary(context);
        onOrderMenuListChanged();
    }

    public void addOrder(Context context, OrderMenuData orderData) {

        // A line that findDuplicateOptionOrder matches absorbs the new quantity; only a new line
        // gets caculateSubPrice before being added.
        OrderMenuData findOrderData = OrderMenuData.findDuplicateOptionOrder(orderData, mOderMenuList);
        if (findOrderData == null) {
            orderData.caculateSubPrice();
            mOderMenuList.add(orderData);
        } else {
            findOrderData.setQty(findOrderData.getQty() + orderData.getQty());
        }

        refreshSummary(context);
        onOrderMenuListChanged();
    }

    public void replaceOrder(Context context, OrderMenuData menuData) {
        if (mCurrentReplaceOrder != null) {
            mCurrentReplaceOrder.setQty(menuData.getQty());
            mCurrentReplaceOrder.setOptions(menuData.getOptions());
            mCurrentReplaceOrder.caculateSubPrice();
            mCurrentReplaceOrder = null;

            refreshSummary(context);
            onOrderMenuListChanged();
        }
    }

    /**
     * Quantity is capped at 99: 97 plus 5 gives 99.
     */
    public void addMenuItemCount(Context context, OrderMenuData menuData, int count) {
        int temp = menuData.getQty();
        menuData.setQty((temp + count <= 99) ? temp + count : 99);

        refreshSummary(context);
        onOrderMenuListChanged();
    }

    /**
     * Quantity never drops below 1: 2 minus 3 gives 1. removeOrder is the way to drop a line.
     */
    public void subMenuItemCount(Context context, OrderMenuData menuData, int count) {
        int temp = menuData.getQty();
        menuData.setQty((temp - count >= 1) ? temp - count : 1);

        refreshSummary(context);
        onOrderMenuListChanged();
    }

    private int mTotalCount;
    private int mTotalPrice;
    private int mDiscountValue;
    int mAmounts;

    /**
     * Totals must come first, because isCampaignValid and the discount read mTotalPrice and
     * mTotalCount. A failing campaign is cleared before the discount is taken. For example, total
     * 280 minus discount 56 shows 224, and a discount above the total clamps the amount to 0.
     */
    public void refreshSummary(Context context) {
        mTotalCount = 0;
        mTotalPrice = 0;

        for (OrderMenuData data : mOderMenuList) {
            mTotalCount += data.getQty();
            mTotalPrice += data.getSubPrice();
        }

        displayTotalItemCount.set(String.valueOf(mTotalCount));
        displayTotalPrice.set(getPriceText(context, mTotalPrice));


        // 活動條件不符時清除折扣
        if (!isCampaignValid()) {
            mDiscountData.clear();
        }
        mDiscountValue = getDiscountSubleTotal();

        // The discount is shown as a minus sign before the formatted price.
        displayCustomDiscountValue.set("-" + getPriceText(context, mDiscountValue));
        displayCustomDiscountDesc.set(getDiscountCampaignDesc());

        mAmounts = mTotalPrice - mDiscountValue;
        if (mAmounts < 0) {
            mAmounts = 0;
        }
        displayAmounts.set(getPriceText(context, mAmounts));
    }

    /**
     * Value and Rate go through DiscountData.getSubTotal. Campaign is computed by MarketingUtility
     * from the campaign, the total and the per-unit price list. None gives 0.
     */
    public int getDiscountSubleTotal() {
        int result = 0;
        switch (mDiscountData.getType()) {
            case Value:
            case Rate:
                result = getCustomDiscountValue();
                break;
            case Campaign:
                result = MarketingUtility.getMarketingSingleDiscountValue(mDiscountData.getCampaignData(), mTotalPrice, getPriceList());
                break;
            default:
                break;
        }
        if (mDiscountValue < 0) {
            mDiscountValue = 0;
        }
        return result;
    }

    public int getCustomDiscountValue() {
        return mDiscountData.getSubTotal(mTotalPrice);
    }

    public boolean isSetAnyDiscount() {
        return mDiscountData.getType() != DiscountData.Type.None;
    }

    /**
     * Returns true when no discount or no campaign data is set, so Value and Rate discounts always
     * pass. Otherwise every campaign condition is checked against the totals, the take method and
     * the member store id.
     */
    public boolean isCampaignValid() {

        if (!isSetAnyDiscount()) {
            return true;
        }

        if (mDiscountData.getCampaignData() == null) {
            return true;
        }

        return MarketingUtility.checkMatchAll(mDiscountData.getCampaignData(), mTotalPrice, mTotalCount, mOrderTakeMethod, SharedPreference.getMemberStoreId());
    }

    /**
     * Among campaigns whose conditions all match, keeps the one with the smallest value from
     * getMarketingSingleDiscountValue. The strict comparison keeps the earliest one on ties, and
     * the result is null when none match. It uses totals from the last refreshSummary.
     */
    public MarketingData findBestMarketingData() {
        List<Integer> prices = getPriceList();
        MarketingData best = null;
        int bestValue = Integer.MAX_VALUE;
        for (MarketingData data : displayCampaignList) {
            if (MarketingUtility.checkMatchAll(data, mTotalPrice, mTotalCount, mOrderTakeMethod, SharedPreference.getMemberStoreId())) {
                int marketingDiscountValue = MarketingUtility.getMarketingSingleDiscountValue(data, mTotalPrice, prices);

                if (bestValue > marketingDiscountValue) {
                    best = data;
                    bestValue = marketingDiscountValue;
                }
            }
        }
        return best;
    }

    /**
     * Fills the dollar_unit template with the price in thousands-separated form.
     */
    private String getPriceText(Context context, int price) {
        return String.format(context.getString(R.string.dollar_unit), AppUtility.getPriceWithThousandSeperator(price));
    }

    /**
     * When no campaign is set, the exception thrown while reading it is caught and "" is returned.
     */
    public String getCampaignSn() {
        String sn = "";
        try {
            sn = mDiscountData.getCampaignData().getSn();

        } catch (Exception e) {

        }

        return sn;
    }

    /**
     * Returns the first row with a matching id, header rows included, or null when none matches.
     */
    public MenuListData getItemMenuListData(int id) {
        MenuListData result = null;
        for (MenuListData data : mArray) {
            if (data.getId() == id) {
                result = data;
                break;
            }
        }
        return result;
    }

    /**
     * Copies the given quantity and options onto every line in the list.
     */
    public void setItemOrderMenuData(OrderMenuData data) {
        for (OrderMenuData d : mOderMenuList) {
            d.setQty(data.getQty());
            d.setOptions(data.getOptions());
        }
    }

    /**
     * Only the display fields are reset here. refreshSummary is not called, so mTotalPrice,
     * mTotalCount and mAmounts keep their old values until it next runs.
     */
    public void clearAllOrder(Context context) {
        mOderMenuList.clear();

        displayTotalPrice.set(getPriceText(context, 0));
        displayTotalItemCount.set("0");
        displayAmounts.set(getPriceText(context, 0));

        mDiscountData.clear();
    }

    /**
     * Copies the chosen discount, then rebuilds its text; totals pick it up on the next
     * refreshSummary.
     */
    public void setDiscountData(Context context, DiscountData data) {


        mDiscountData.setData(data);
        mDiscountData.setDiscountText(context);
    }

    public ObservableField<String> displayTotalItemCount = new ObservableField<>();
    public ObservableField<String> displayTotalPrice = new ObservableField<>();
    public ObservableField<String> displayCustomDiscountValue = new ObservableField<>();
    public ObservableField<String> displayCustomDiscountDesc = new ObservableField<>();
    public ObservableField<String> displayAmounts = new ObservableField<>();
    /**
     * Filled by startGetCampaign and scanned by findBestMarketingData.
     */
    public ObservableArrayList<MarketingData> displayCampaignList = new ObservableArrayList<>();
    public DiscountData mDiscountData = new DiscountData();

    public int getTotalPrice() {
        return mTotalPrice;
    }

    public int getTotalCount() {
        return mTotalCount;
    }

    /**
     * A Campaign type without campaign data lands in the catch and yields "".
     */
    public String getDiscountCampaignDesc() {
        String desc = "";
        try {
            desc = mDiscountData.getType() == DiscountData.Type.Campaign ? mDiscountData.getCampaignData().getDescription() : "";

        } catch (Exception e) {

        }

        return desc;
    }

    public int getAmounts() {
        return mAmounts;
    }

    /**
     * Read by isCampaignValid and findBestMarketingData; it stays None until setOrderTakeMethod is
     * called.
     */
    private Constants.OrderTakeMethod mOrderTakeMethod = Constants.OrderTakeMethod.None;


    // 拿marketing data
    public void startGetCampaign(Context context) {
        GatewayManager.getInstance().startGetCampaign(context, new GatewayObserver<>(context, new GatewayObserver.GatewayResponseListener<List<MarketingData>>() {
            @Override
            public void onSuccess(@NonNull GatewayResult<List<MarketingData>> response) {
                // The list is cleared first, so a null response body leaves it empty; a failure
                // leaves it unchanged.
                displayCampaignList.clear();
                if (response.getResponse() != null) {
                    displayCampaignList.addAll(response.getResponse());
                }
            }

            @Override
            public void onFailure(@NonNull GatewayResult<List<MarketingData>> response) {

            }
        }));
    }

    private void sortCampaignList(List<MarketingData> dataList) {
        int memberStanderStoreId = SharedPreference.getMemberStoreId();
        MarketingUtility.sortMarketingArray(dataList, mTotalPrice, mTotalCount, Constants.OrderTakeMethod.None, memberStanderStoreId);
    }

    // 從已點Menu 抓取值來算折扣值
    public List<Integer> getPriceList() {
        // Adds one entry per unit, so a line with quantity 3 adds its local base sub price three
        // times. Each line's caculateSubPrice runs first so the price is current.
        List<Integer> priceList = new ArrayList();
        for (OrderMenuData dataMenu : mOderMenuList) {
            dataMenu.caculateSubPrice(); // 要先算好
            for (int i = 0; i < dataMenu.getQty(); i++) {
                priceList.add(dataMenu.getLocalBaseSubPrice());
            }
        }
        return priceList;
    }


    public int getDefaultTakemealMethod() {
        int result = Constants.OrderTakeMethod.None.getValue();
        // A Campaign discount supplies its take method; every other type gives the value of None.
        if (mDiscountData.getType() == DiscountData.Type.Campaign) {

            result = mDiscountData.getCampaignData().getTakeMethod();
        }
        return result;
    }


    public void startGetPurchasSettingData(Context context, OnSitePurchaseSttingListener listener) {

        GatewayManager.getInstance().getOnSitePurchaseStting(context, new GatewayObserver<>(context, new GatewayObserver.GatewayResponseListener<OnsitePurchaseSettingData>() {
            @Override
            public void onSuccess(@io.reactivex.annotations.NonNull GatewayResult<OnsitePurchaseSettingData> response) {
                // With a null listener the result is dropped; failures are ignored.
                if (listener != null) {
                    listener.onSitePurchaseStting(response.getResponse());
                }
            }

            @Override
            public void onFailure(@io.reactivex.annotations.NonNull GatewayResult<OnsitePurchaseSettingData> response) {

            }
        }));
    }

    public void onDestroyView() {
    }

    public void setOrderTakeMethod(Constants.OrderTakeMethod orderTakeMethod) {
        mOrderTakeMethod = orderTakeMethod;
    }
}
