/*
 * Loads a store's menu from the gateway and turns it into flat rows for the menu list, then offers
 * totals over the rows that have a quantity. startGetData clears mArray and requests the menu. On
 * success, updateData appends one heading row per category followed by that category's item rows,
 * while a failed request leaves the list empty. The selection helpers walk whatever list is passed
 * in and count only item rows with a quantity above zero. From those rows they derive a summary
 * text, the chosen rows, the total quantity and the total price.
 */
package com.cydelix.idelivery.store.menu.menu.viewmodel;

import android.databinding.ObservableArrayList;
import android.databinding.ObservableList;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.cydelix.idelivery.store.base.BaseViewModel;
import com.cydelix.idelivery.store.menu.menu.MenuListActivity;
import com.cydelix.idelivery.store.menu.menu.model.MenuData;
import com.cydelix.idelivery.store.menu.menu.model.MenuListData;
import com.cydelix.idelivery.store.webservice.GatewayManager;
import com.cydelix.idelivery.store.webservice.GatewayObserver;
import com.cydelix.idelivery.store.webservice.GatewayResult;

import io.reactivex.annotations.NonNull;

import java.util.ArrayList;

public class MenuListViewModel extends BaseViewModel {

    private MenuListActivity mMenuListActivity;

    /**
     * Rows for the list, headings and items in menu order; updateData is what fills it.
     */
    public ObservableList<MenuListData> mArray = new ObservableArrayList<>();

    public MenuListViewModel(@Nullable State state, MenuListActivity menuListActivity) {
        super(state, menuListActivity);
        mMenuListActivity = menuListActivity;
    }

    public void startGetData(int storeId) {

        // Cleared before each request so a reload starts from an empty list; it stays empty until
        // a successful response arrives.
        mArray.clear();

        GatewayManager.getInstance().getOrderMenuList(mMenuListActivity, storeId, new GatewayObserver<>(mMenuListActivity, new GatewayObserver.GatewayResponseListener<ArrayList<MenuData>>() {
            @Override
            public void onSuccess(@NonNull GatewayResult<ArrayList<MenuData>> result) {
                updateData(result.getResponse());
            }

            @Override
            public void onFailure(@NonNull GatewayResult<ArrayList<MenuData>> result) {

            }
        }));
    }

    // flattens categories into a section row followed by its item rows
    private void updateData(ArrayList<MenuData> response) {

        // Null or empty responses add nothing. For two categories, one with two items and one with
        // none, the loop adds four rows: heading, item, item, heading.
        if(response == null || response.size() < 1) {
            return;
        }

        MenuListData data;
        MenuListData dataItem;
        MenuData menuData;
        for(int i =0; i< response.size(); i++) {
            menuData = response.get(i);
            data = new MenuListData();
            data.setIsItem(false);
            data.setTitle(menuData.getCategoryName());
            mArray.add(data);

            if(menuData.getItems() != null && menuData.getItems().size() > 0) {
                for(int x =0; x<menuData.getItems().size(); x++) {
                    dataItem = new MenuListData();
                    dataItem.setIsItem(true);

                    dataItem.setId(menuData.getItems().get(x).getId());
                    dataItem.setTitle(menuData.getItems().get(x).getTitle());
                    dataItem.setSubtitle(menuData.getItems().get(x).getSubtitle());
                    dataItem.setImgUrl(menuData.getItems().get(x).getImgUrl());
                    dataItem.setPrice(menuData.getItems().get(x).getPrice());
                    dataItem.setHasOption(menuData.getItems().get(x).isHasOption());
                    dataItem.setDefaultOption(menuData.getItems().get(x).getDefaultOption());
                    // Each item row keeps its category and its original item bean;
                    // MenuListActivity reads the item id from that bean when opening options.
                    dataItem.setMenuData(menuData);
                    dataItem.setItemsBean(menuData.getItems().get(x));
                    mArray.add(dataItem);
                }
            }
        }
    }

    public void resetQty() {

        // Only item rows hold a quantity to clear; heading rows are skipped.
        if(mArray != null && mArray.size() > 0) {
            for(MenuListData menuListData: mArray) {
                if(menuListData.isItem()) {
                    menuListData.setQty(0);
                }
            }
        }

    }

    public String getSelectedTitle(ObservableArrayList<MenuListData> selected) {
        String str = "";

        if(selected != null && selected.size() > 0) {
            for(MenuListData menuListData: selected) {
                if(menuListData.isItem() && menuListData.getQty() > 0) {
                    str = str + menuListData.getTitle() + " x " + menuListData.getQty() + "\n";
                }
            }
        }

        // Drops the newline after the last line, so Tea at qty 2 and Cake at qty 1 give "Tea x 2",
        // a newline, then "Cake x 1". With no chosen rows the result is an empty string.
        if(!TextUtils.isEmpty(str)&& str.endsWith("\n")) {
            str = str.substring(0, str.length() - 1);
        }

        return str;
    }

    public ArrayList<MenuListData> getSelectedItems(ObservableArrayList<MenuListData> mSelected) {

        ArrayList<MenuListData> array = new ArrayList<>();

        if(mSelected != null && mSelected.size() > 0) {
            for(MenuListData menuListData: mSelected) {
                // Adds the same row objects, in list order, rather than copies.
                if(menuListData.isItem() && menuListData.getQty() > 0) {
                    array.add(menuListData);
                }
            }
        }

        return array;
    }

    public int getSelectedQty(ObservableArrayList<MenuListData> selected) {

        int count = 0;

        if(selected != null && selected.size() > 0) {
            for(MenuListData menuListData: selected) {
                if(menuListData.isItem() && menuListData.getQty() > 0) {
                    count = count + menuListData.getQty();
                }
            }
        }
        return count;
    }

    public int getSelectedPrice(ObservableArrayList<MenuListData> selected) {
        int count = 0;

        if(selected != null && selected.size() > 0) {
            for(MenuListData menuListData: selected) {
                if(menuListData.isItem() && menuListData.getQty() > 0) {
                    // Adds price times quantity for each row, so price 3000 at qty 2 plus price
                    // 1500 at qty 1 gives 7500.
                    count = count + (menuListData.getPrice() * menuListData.getQty());
                }
            }
        }
        return count;
    }
}
