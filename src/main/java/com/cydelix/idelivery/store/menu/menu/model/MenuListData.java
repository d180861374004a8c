package com.cydelix.idelivery.store.menu.menu.model;

import android.content.Context;

import com.cydelix.idelivery.store.R;
import com.cydelix.idelivery.store.utility.AppUtility;

/**
 * One row of a flattened menu list: a category section row (isItem false, only the title set) or
 * an item row carrying the item's fields, its category and its raw item bean.
 */
public class MenuListData {
    private boolean isItem;
    private int id;
    private String title;
    private String subtitle;
    private String imgUrl;
    private int price;
    private boolean hasOption;
    private String defaultOption;
    private int qty;
    private MenuData menuData;
    private MenuData.ItemsBean itemsBean;

    public boolean isItem() {
        return isItem;
    }

    public void setIsItem(boolean isItem) {
        this.isItem = isItem;
    }

    /**
     * The adapters' view type: 1 inflates a section row, 0 an item row.
     */
    public int getItemLayout() {
        return isItem ? 0 : 1;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * An item row shows its title followed by its price, e.g. "Black Tea $40". A section row
     * shows the title alone.
     */
    public String getFullTitle(Context context) {
        if (!isItem) {
            return title;
        }
        return title + " " + String.format(context.getString(R.string.dollar_unit), AppUtility.getPriceWithThousandSeperator(price));
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public void setHasOption(boolean hasOption) {
        this.hasOption = hasOption;
    }

    public String getDefaultOption() {
        return defaultOption;
    }

    public void setDefaultOption(String defaultOption) {
        this.defaultOption = defaultOption;
    }

    public int getQty() {
        return qty;
    }

    public void setQty(int qty) {
        this.qty = qty;
    }

    public void setMenuData(MenuData menuData) {
        this.menuData = menuData;
    }

    public MenuData.ItemsBean getItemsBean() {
        return itemsBean;
    }

    public void setItemsBean(MenuData.ItemsBean itemsBean) {
        this.itemsBean = itemsBean;
    }
}
