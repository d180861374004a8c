/*
 * Holds one ordered menu item, mapped to and from JSON through Gson field names, together with its
 * chosen options and its price totals. caculateSubPrice works out the unit price from the selected
 * base price and option extras and keeps it in localBaseSubPrice. setQty then multiplies that
 * stored unit price by the quantity, so the calculation must run before quantity changes give a
 * meaningful total. findDuplicateOptionOrder matches a new item against a list by item id and
 * option equality.
 */
package com.cydelix.idelivery.store.ordercontent.model;

import android.content.Context;
import android.databinding.BaseObservable;
import android.text.TextUtils;

import com.cydelix.idelivery.store.R;
import com.cydelix.idelivery.store.menu.option.model.MenuOptionData;
import com.cydelix.idelivery.store.utility.AppUtility;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class OrderMenuData extends BaseObservable implements Serializable
{
    @SerializedName("item_id")
    @Expose
    private int itemId;
    @SerializedName("item_name")
    @Expose
    private String itemName;
    @Expose
    private MenuOptionData options;
    @SerializedName("item_price")
    @Expose
    private int itemPrice;
    @Expose
    private int qty;
    @SerializedName("sub_price")
    @Expose
    private int subPrice;

    /**
     * Per-unit price including selected option extras; stays 0 until caculateSubPrice runs and has
     * no Gson annotations.
     */
    private int localBaseSubPrice;
    /**
     * Marked so Gson's Expose handling reads it from JSON but never writes it out.
     */
    @Expose(serialize = false)
    private boolean isContent = true;//true : 出現在order content   ,     false : 購物車列表


    public int getItemId() { return itemId;}

    public void setItemId(int itemId) { this.itemId = itemId;}

    public String getItemName() {return itemName; }

    public void setItemName(String itemName)
    {
        this.itemName = itemName;
    }

    public MenuOptionData getOptions()
    {
        return options;
    }

    public String getOptionsText()
    {
        return options != null ? options.getOptionsText() : "";
    }

    public void setOptions(MenuOptionData options)
    {
        this.options = options;
    }

    public int getItemPrice()
    {
        return itemPrice;
    }

    public void setItemPrice(int itemPrice) { this.itemPrice = itemPrice;}

    public int getQty()
    {
        return qty;
    }

    public String getQtyText()
    {
        return String.valueOf(qty);
    }

    /**
     * Recomputes subPrice from the cached unit price rather than itemPrice, so calling this before
     * caculateSubPrice yields a subPrice of 0.
     */
    public void setQty(int qty)
    {
        this.qty = qty;
        this.subPrice = localBaseSubPrice * qty;
    }

    public int getSubPrice() { return subPrice; }

    public String getSubPriceText(Context context)
    {
        return String.format(context.getString(R.string.dollar_unit),
            AppUtility.getPriceWithThousandSeperator(subPrice));
    }

    public int getLocalBaseSubPrice()
    {
        return localBaseSubPrice;
    }

    public String getLocalBaseSubPriceText(Context context)
    {
        return String.format(context.getString(R.string.dollar_unit),
            AppUtility.getPriceWithThousandSeperator(localBaseSubPrice));
    }

    /**
     * Example: itemPrice 50, a selected base price of 60, two selected attributes with extras 10
     * and 5, and qty 2 give a unit price of 60 + 10 + 5 = 75 and a subPrice of 150. Without
     * options, the unit price is just itemPrice.
     */
    public void caculateSubPrice()
    {
        this.localBaseSubPrice = this.itemPrice;

        //已有選項的情況
        if(this.options != null)
        {
            //重新計算基本售價
            if(this.options.getBasePrice() != null)
            {
                // Only the first selected base price counts, because of the break. It also
                // overwrites itemPrice, so later calls start from the chosen base price.
                for(MenuOptionData.BasePriceBean basePriceBean : this.options.getBasePrice())
                {
                    if(basePriceBean != null && basePriceBean.isSelected())
                    {
                        String compareTitle = TextUtils.isEmpty(basePriceBean.getTitle()) ? "" : basePriceBean.getTitle();
                        this.localBaseSubPrice = basePriceBean.getPrice();
                        this.itemPrice = localBaseSubPrice;
                        break;
                    }
                }
            }

            //重新加上選項的加成
            if(this.options.getOption() != null)
            {
                // Extras from every selected attribute across all option groups are summed on top
                // of the base.
                for(MenuOptionData.OptionDataBean dataBean : this.options.getOption())
                {
                    if(dataBean != null && dataBean.getAttribute() != null)
                    {
                        for(MenuOptionData.OptionDataBean.Attribute attribute : dataBean.getAttribute())
                        {
                            if(attribute.isSelected())
                                this.localBaseSubPrice = this.localBaseSubPrice + attribute.getExtraPrice();
                        }
                    }
                }
            }
        }

        this.subPrice = this.localBaseSubPrice * this.qty;
    }

    public void setSubPrice(int subPrice) { this.subPrice = subPrice; }

    public boolean isContent()
    {
        return isContent;
    }

    public void setContent(boolean content) {isContent = content; }

    /**
     * Returns the first entry with the same item id whose options are both absent or report
     * isSame; otherwise returns null. Entries whose options are null on only one side never match.
     */
    public static OrderMenuData findDuplicateOptionOrder(OrderMenuData modelNew, List<OrderMenuData> orderMenuDatas)
    {
        for(OrderMenuData oldOrderMenuData : orderMenuDatas)
        {
            if(oldOrderMenuData.getItemId() != modelNew.getItemId())
                continue;

            MenuOptionData oldMenuOptionData = oldOrderMenuData.getOptions();
            MenuOptionData newMenuOptionData = modelNew.getOptions();
            if(newMenuOptionData == null && oldMenuOptionData == null)
                return oldOrderMenuData;

            if(newMenuOptionData == null || oldMenuOptionData == null)
                continue;

            if(oldMenuOptionData.isSame(newMenuOptionData))
                return oldOrderMenuData;
        }

        return null;
    }
}
