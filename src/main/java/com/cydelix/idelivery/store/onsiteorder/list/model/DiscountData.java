/*
 * Holds one observable discount for an on-site order. The discount is none, a fixed amount, a
 * rate, or a marketing campaign, and each setter fires its binding property change. getSubTotal
 * turns the current choice into an amount for a given total. setDiscountText builds a label from
 * the current type, so the type and its value, rate or campaign must be set before it is called.
 * setData copies another instance field by field, and clear restores the defaults.
 */
package com.cydelix.idelivery.store.onsiteorder.list.model;

import android.content.Context;
import android.databinding.BaseObservable;
import android.databinding.Bindable;

import com.cydelix.idelivery.store.BR;
import com.cydelix.idelivery.store.R;
import com.cydelix.idelivery.store.onsiteorder.marketing.model.MarketingData;

public class DiscountData extends BaseObservable {

    public enum Type {
        None,
        Value,
        Rate,
        Campaign
    }

    /**
     * The type decides which of value, rate or campaignData getSubTotal and setDiscountText read;
     * the other fields are kept but ignored.
     */
    Type type = Type.None;

    @Bindable
    public Type getType() {
        return type;
    }

    public void setType(Type type) {
        this.type = type;
        notifyPropertyChanged(BR.type);
    }

    // value折扣的實際值
    int value = 0;

    @Bindable
    public int getValue() {
        return value;
    }

    /**
     * Zero maps to an empty string, so no discount shows as blank; for example, 30 gives "30".
     */
    public String getValueText() {
        if (value == 0) {
            return "";
        } else {
            return String.valueOf(value);
        }
    }

    public void setValue(int value) {
        this.value = value;
        notifyPropertyChanged(BR.value);
    }

    // rate折扣折數
    float rate = 1f;

    @Bindable
    public float getRate() {
        return rate;
    }

    /**
     * Takes the off-percentage (1 - rate) × 100, rounds it to int and strips every '0' digit.
     * For example, rate 0.5 gives 50, which gives "5", and rate 1 gives "".
     */
    public String getRateText() {
        return String.valueOf(Math.round((1f - rate) * 100)).replace("0", "");
    }

    public void setRate(float rate) {
        this.rate = rate;
        notifyPropertyChanged(BR.rate);
    }

    String name = "";

    @Bindable
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
        notifyPropertyChanged(BR.name);
    }

    MarketingData campaignData;

    @Bindable
    public MarketingData getCampaignData() {
        return campaignData;
    }

    public void setCampaignData(MarketingData campaignData) {
        this.campaignData = campaignData;
        notifyPropertyChanged(BR.campaignData);
    }


    /**
     * Only setDiscountText recomputes this and only clear empties it; the type, value and rate
     * setters leave it stale, and it is null until first set.
     */
    String discountText;

    @Bindable
    public String getDiscountText() {
        return discountText;
    }

    /**
     * For Value the amount is negated, so value 30 gives the title, a space, "-30" and the dollar
     * string. Rate uses getRateText, and Campaign uses the campaign's display title, or "" when
     * there is none. With type None the old text stays, but a change is still notified.
     */
    public void setDiscountText(Context context) {
        switch (type) {
            case Value:
                discountText = context.getString(R.string.onsite_order_custom_discount_title) + " " + String.valueOf(-getValue()) + context.getString(R.string.dollar);
                break;
            case Rate:
                discountText = context.getString(R.string.onsite_order_custom_discount_title) + " " + getRateText() + context.getString(R.string.onsite_order_custom_discount_type_rate_postfix);
                break;
            case Campaign:
                discountText = campaignData == null ? "" : campaignData.getDisplayTitle(context);
                break;
            default:
                break;
        }

        notifyPropertyChanged(BR.discountText);
    }

    /**
     * Resets every field and notifies each bound property, discountText and campaignData included.
     */
    public void clear() {
        setType(Type.None);
        setValue(0);
        setRate(1f);
        setName("");
        discountText = "";
        notifyPropertyChanged(BR.discountText);
        setCampaignData(null);
    }

    /**
     * Only Value and Rate produce an amount; None and Campaign give 0. Value is returned as is,
     * skipping the clamp at zero. For example, total 280 at rate 0.2 gives floor(56.005) = 56.
     */
    public int getSubTotal(int total) {
        int subTotal = 0;
        if (getType() == Type.Rate) {
            // rate折扣; the rate holds at most two decimals, so half a cent absorbs its float
            // error (1 - 0.8f is 0.19999999, which floored 280 x 0.2 to 55).
            subTotal = (int) Math.floor(total * getRate() + 0.005);
        } else if (getType() == Type.Value) {
            return getValue();
        }

        return subTotal < 0 ? 0 : subTotal;
    }

    /**
     * Copies five fields but not discountText; setDiscountData calls setDiscountText right after
     * this to rebuild the label.
     */
    public void setData(DiscountData discountData) {
        setName(discountData.getName());
        setRate(discountData.getRate());
        setType(discountData.getType());
        setValue(discountData.getValue());
        setCampaignData(discountData.getCampaignData());
    }
}
