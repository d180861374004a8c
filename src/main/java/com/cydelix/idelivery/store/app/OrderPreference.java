/*
 * Caches the menu list, per-menu option data and an on-site order counter in memory, and mirrors
 * them to the private SharedPreferences file "order", with Gson turning the collections into JSON.
 * init must run first because it opens the preferences and loads all three values, and most other
 * methods depend on what it sets up. Every write uses commit, so it completes before the method
 * returns, and saving menus or options also records a menu refresh time. The same file holds a
 * billing day and two step settings, which are read back with defaults when absent.
 */
package com.cydelix.idelivery.store.app;

import android.content.Context;
import android.content.SharedPreferences;

import com.cydelix.idelivery.store.menu.menu.model.MenuData;
import com.cydelix.idelivery.store.menu.option.model.MenuOptionData;
import com.cydelix.idelivery.store.orderboard.list.viewmodel.OrderBordMainViewModel;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class OrderPreference {

    private static final String PREF_NAME = "order";

    private static final String KEY_ONSITE_ORDER_NUMBER = "KEY_ONSITE_ORDER_NUMBER";
    private static final String KEY_MENU_LIST = "KEY_MENU_LIST";
    private static final String KEY_MENU_OPTIONS = "KEY_MENU_OPTIONS";
    private static final String KEY_BILLING_DAY = "KEY_BILLING_DAY";
    private static final String KEY_REFRESH_MENU_DATETIME = "KEY_REFRESH_MENU_DATETIME";

    private static final String KEY_STEP_REFRESH_PERIOD_TYPE = "KEY_STEP_REFRESH_PERIOD_TYPE";
    private static final String KEY_STEP_SORT_TYPE = "KEY_STEP_SORT_TYPE";

    private SharedPreferences mPreferences;
    /**
     * Keyed by menu id. It stays null until readMenuOptions runs, which init calls.
     */
    private Map<Integer, MenuOptionData> mMenuOptionMap;
    private List<MenuData> mMenuList = new ArrayList<>();
    /**
     * The current on-site order number, stored under KEY_ONSITE_ORDER_NUMBER. addOrderNumber wraps
     * it back into 1..999.
     */
    private int mOrderNo = 1;

    private static OrderPreference sIns = new OrderPreference();

    private OrderPreference() {

    }

    public static OrderPreference ins() {
        return sIns;
    }

    public void init(Context context) {
        mPreferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        readMenuList();
        readMenuOptions();
        readOrderNo();
    }

    public void saveMenuList(List<MenuData> menus) {
        // getMenuList returns this live list, so a caller may pass it straight back here. Copying
        // first keeps its contents from being wiped by the clear below.
        List<MenuData> copy = new ArrayList<>(menus);
        mMenuList.clear();
        mMenuList.addAll(copy);
        String list = new Gson().toJson(mMenuList);
        mPreferences.edit().putString(KEY_MENU_LIST, list).commit();
        saveMenuRefreshTime();
    }

    public void saveMenuOptions(int menuId,MenuOptionData options) {
        // put would replace an existing entry anyway. Afterwards the whole map, not only this
        // entry, is written back as JSON.
        if(mMenuOptionMap.containsKey(menuId)){
            mMenuOptionMap.remove(menuId);
        }
        mMenuOptionMap.put(menuId, options);
        String list = new Gson().toJson(mMenuOptionMap);
        mPreferences.edit().putString(KEY_MENU_OPTIONS, list).commit();

        saveMenuRefreshTime();
    }

    public void saveMenuOptions(Map<Integer, MenuOptionData> datas) {
        // Writes the given map straight to storage without touching mMenuOptionMap. getOptions and
        // isMenusExists see the new data only after readMenuOptions reloads it.
        String list = new Gson().toJson(datas);
        mPreferences.edit().putString(KEY_MENU_OPTIONS, list).commit();
        saveMenuRefreshTime();
    }

    public void saveMenuRefreshTime(){
        // The pattern has minute precision. getMenuRefreshTime returns this text, or an empty
        // string if it was never saved.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.TAIWAN);
        String txtNow = sdf.format(Calendar.getInstance().getTime());
        mPreferences.edit().putString(KEY_REFRESH_MENU_DATETIME, txtNow).commit();
    }

    public boolean isMenusExists(){
        // True only when both the option map and the menu list hold at least one entry.
        return !(mMenuOptionMap.isEmpty() || mMenuList.isEmpty());
    }
    public void saveOrderNumber(String no) {
        try {
            // A non-numeric value such as "A12" keeps the previous number, which is still saved
            // again. There is no range check here, so "1500" is stored as 1500 until
            // addOrderNumber turns it into 501.
            mOrderNo =Integer.valueOf(no);
        } catch (Exception e) {
            e.printStackTrace();
        }
        saveOrderNumber();
    }

    public MenuData.ItemsBean getMenuListData(int id){
        // Scans every category's items in order and returns the first item with a matching id, or
        // null when none matches.
        for(MenuData data:mMenuList){
            for(MenuData.ItemsBean bean:data.getItems()){
                if(bean.getId()==id){
                    return bean;
                }
            }
        }
        return null;
    }
    public void saveOrderNumber() {
        mPreferences.edit().putInt(KEY_ONSITE_ORDER_NUMBER, mOrderNo).commit();
    }

    public void saveBillingDay(String billingDay) {
        mPreferences.edit().putString(KEY_BILLING_DAY, billingDay).commit();
    }

    public String getBillingDay() {
        String day=mPreferences.getString(KEY_BILLING_DAY, "");
        return day;
    }

    public void readMenuOptions() {
        String json=mPreferences.getString(KEY_MENU_OPTIONS, "");

        Gson gson = new Gson();
        Type type = new TypeToken<Map<Integer, MenuOptionData>>() {
        }.getType();
        // Gson returns null for the empty default string, so when nothing was saved the fallback
        // below leaves an empty map.
        mMenuOptionMap = gson.fromJson(json, type);
        if (mMenuOptionMap == null) {
            mMenuOptionMap=new HashMap<>();
        }
    }

    public void readMenuList() {
        String json=mPreferences.getString(KEY_MENU_LIST, "");

        Gson gson = new Gson();
        Type type = new TypeToken<List<MenuData>>() {
        }.getType();
        // As with the options, an unsaved or empty value parses to null and is replaced by an
        // empty list.
        mMenuList = gson.fromJson(json, type);
        if (mMenuList == null) {
            mMenuList = new ArrayList<>();
        }
    }

    public String getMenuRefreshTime(){
        String time=mPreferences.getString(KEY_REFRESH_MENU_DATETIME,"");
        return time;
    }
    public void readOrderNo() {
        mOrderNo = mPreferences.getInt(KEY_ONSITE_ORDER_NUMBER, 1);
    }


    public void addOrderNumber() {
        // Wraps after 999: 999 becomes 1000, then 1000 % 1000 = 0, and 0 is replaced by 1, so the
        // counter never reaches 0. For example, 41 simply becomes 42.
        mOrderNo++;
        mOrderNo %= 1000;
        if (mOrderNo == 0) {
            mOrderNo = 1;
        }
        saveOrderNumber();
    }

    public int getOrderNumber() {
        return mOrderNo;
    }

    public String getOrderNumberText() {
        // Zero-pads to at least three digits, so 7 gives "007", while a stored 1500 prints as
        // "1500".
        return String.format("%03d", mOrderNo);
    }

    public List<MenuData> getMenuList() {
        // Returns the cached list itself, not a copy, so a caller's edits change the cache.
        return mMenuList;
    }

    public MenuOptionData getOptions(int id) {
        MenuOptionData data=null;
        try {
            data = mMenuOptionMap.get(id);
            // The JSON round trip returns a separate copy, so a caller can edit the options
            // without changing the cached map. For a missing id, null serializes to "null" and
            // parses back to null.
            Gson gson = new Gson();
            String json = gson.toJson(data);
            data = gson.fromJson(json, MenuOptionData.class);
        }catch (Exception e){
            e.printStackTrace();
        }
        return data;
    }

    public void clear() {
        mMenuOptionMap.clear();
        mMenuList.clear();
        // Writes an empty list and a new refresh time before the keys are removed. The
        // refresh-time key, the order number and the billing day are all left in place.
        saveMenuList(mMenuList);
        mPreferences.edit().remove(KEY_MENU_LIST).commit();
        mPreferences.edit().remove(KEY_MENU_OPTIONS).commit();

        mPreferences.edit().remove(KEY_STEP_REFRESH_PERIOD_TYPE).commit();
        mPreferences.edit().remove(KEY_STEP_SORT_TYPE).commit();
    }

    public void saveStepRefreshPeriodType(int type) {
        mPreferences.edit().putInt(KEY_STEP_REFRESH_PERIOD_TYPE, type).commit();
    }

    public void saveStepSortType(int type) {
        mPreferences.edit().putInt(KEY_STEP_SORT_TYPE, type).commit();
    }

    public int getStepRefreshPeriodType() {
        // Falls back to the Sec60 value of OrderBordMainViewModel.RefreshPeroidType when nothing
        // was saved or after clear.
        return mPreferences.getInt(KEY_STEP_REFRESH_PERIOD_TYPE, OrderBordMainViewModel.RefreshPeroidType.Sec60.getValue());
    }

    public int getStepSortType() {
        // Returns 0 when nothing was saved or after clear.
        return mPreferences.getInt(KEY_STEP_SORT_TYPE, 0);
    }

}
