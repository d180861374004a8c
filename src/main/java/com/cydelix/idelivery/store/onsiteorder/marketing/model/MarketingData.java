/*
 * Holds one marketing offer, a campaign or a coupon, with field names mapped for Gson: an optional
 * store restriction, an order take method, a validity window in epoch seconds, a list of
 * conditions and a list of benefits. Type, take-method, condition and benefit codes are stored as
 * raw ints and turned into enums only when read, and any unknown code maps to the None constant.
 * Display helpers build a title with the take method, a date range and a price-condition string
 * from these fields. The nested beans can also be written to and read from an Android Parcel.
 */
package com.cydelix.idelivery.store.onsiteorder.marketing.model;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.cydelix.idelivery.store.R;
import com.cydelix.idelivery.store.app.Constants;
import com.cydelix.idelivery.store.utility.AppUtility;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

/**
 * Implements Serializable only; both nested bean classes are Serializable too, which Java
 * serialization of the two lists requires.
 */
public class MarketingData implements Serializable {
    /**
     * Raw MarketingType code; getTypeEnum maps it, and codes with no matching constant read as
     * None.
     */
    private int type;
    /**
     * Selection flag with no SerializedName, so Gson matches it by its field name.
     */
    private boolean isSelect;

    @SerializedName("store_id")
    private int storeId;
    @SerializedName("store_name")
    private String storeName;

    private String sn;
    private String title;
    private String description;
    private ArrayList<ConditionBean> condition;
    @SerializedName("offer")
    private ArrayList<BenefitBean> benefit;
    @SerializedName("offer_max_value")
    private int benefitMaxValue;
    @SerializedName("product_delivery")
    private int takeMethod;
    private String remark;
    /**
     * Only the value 1 counts as true in getStatusBoolean.
     */
    private int status;
    @SerializedName("start_at")
    private long startDate;
    @SerializedName("end_at")
    private long endDate;


    /**
     * Reads fields in a fixed order, so the parcel must have been written in exactly this
     * sequence: the boolean as one byte, where any non-zero byte is true, and both lists as typed
     * lists built through each bean's CREATOR.
     */
    protected MarketingData(Parcel in) {
        type = in.readInt();
        isSelect = in.readByte() != 0;
        storeId = in.readInt();
        storeName = in.readString();
        sn = in.readString();
        title = in.readString();
        description = in.readString();
        condition = in.createTypedArrayList(ConditionBean.CREATOR);
        benefit = in.createTypedArrayList(BenefitBean.CREATOR);
        benefitMaxValue = in.readInt();
        takeMethod = in.readInt();
        remark = in.readString();
        status = in.readInt();
        startDate = in.readLong();
        endDate = in.readLong();
    }

    public int getType() {
        return type;
    }

    /**
     * Never null: a code with no matching constant becomes MarketingType.None.
     */
    public MarketingType getTypeEnum() {
        return MarketingType.fromId(type);
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Stores the enum's numeric code, so getType and getTypeEnum stay in step.
     */
    public void setType(MarketingType type) {
        this.type = type.getValue();
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public int getStoreId() {
        return storeId;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    public boolean hasSpecificStoreUseCondition()
    {
        return getStoreId() != 0;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Works on a local copy so the field itself is not changed. Example: title "Lunch" with the
     * delivery take method gives "Lunch(" + localized delivery text + ")"; None or any other
     * method leaves the title as it is.
     */
    public String getDisplayTitle(Context context)
    {
        String title = this.title;
        String takeMethodText = "";
        switch (getTakeMethodEnum())
        {
            case Delivery:
                takeMethodText = context.getString(R.string.order_take_method_delivery);
                break;
            case Takeout:
                takeMethodText = context.getString(R.string.order_take_method_takeout);
                break;
            case Dinein:
                takeMethodText = context.getString(R.string.order_take_method_dinein);
                break;
            default:
                break;
        }

        // The text is empty for any method outside the three cases, and then no parentheses are
        // added.
        if (!TextUtils.isEmpty(takeMethodText))
        {
            title += "(" + takeMethodText + ")";
        }

        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public ArrayList<ConditionBean> getCondition() {
        return condition;
    }

    public void setCondition(ArrayList<ConditionBean> condition) {
        this.condition = condition;
    }

    public ArrayList<BenefitBean> getBenefit() {
        return benefit;
    }

    public void setBenefit(ArrayList<BenefitBean> benefit) {
        this.benefit = benefit;
    }

    public int getBenefitMaxValue() {
        return benefitMaxValue;
    }

    public boolean hasBenefitMaxValue()
    {
        // A zero cap means unlimited, so the discount clamp is skipped.
        return getBenefitMaxValue() != 0;
    }

    public void setBenefitMaxValue(int benefitMaxValue) {
        this.benefitMaxValue = benefitMaxValue;
    }

    public int getTakeMethod() {
        return takeMethod;
    }

    public Constants.OrderTakeMethod getTakeMethodEnum()
    {
        return Constants.OrderTakeMethod.fromId(takeMethod);
    }

    public void setTakeMethod(int takeMethod) {
        this.takeMethod = takeMethod;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Any other status, including 0, reads as false.
     */
    public boolean getStatusBoolean() {
       return status == 1;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getStartDate() {
        return startDate;
    }

    public void setStartDate(long startDate) {
        this.startDate = startDate;
    }

    public long getEndDate() {
        return endDate;
    }

    public void setEndDate(long endDate) {
        this.endDate = endDate;
    }

    public String getPeriod()
    {
        // Gives both dates joined by a hyphen in yyyy/MM/dd form, e.g. start and end one day apart
        // give two dates one day apart.
        return getDateFromTimestamp(startDate) + "-" + getDateFromTimestamp(endDate);
    }

    public String getDateFromTimestamp(long timestamp)
    {
        Calendar calendar = Calendar.getInstance();
        // Converts stored seconds to milliseconds; for example 86400 becomes 86,400,000 ms, one
        // day after the epoch.
        calendar.setTimeInMillis(timestamp * 1000);

        SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd");
        // Formats in the calendar's zone, which Calendar.getInstance takes from the device
        // default, so one timestamp can show a different date on devices in different zones.
        format.setTimeZone(calendar.getTimeZone());

        return format.format(calendar.getTime());
    }

    public String getConditionText(Context context)
    {
        // Only Price conditions with a non-zero value add text; Quantity and None conditions are
        // skipped. Example: [Price 1000, Quantity 2] gives just the formatted 1000. A null or
        // empty list gives "".
        StringBuilder conditionText = new StringBuilder();
        if (condition != null) {
            if (condition.size() > 0) {
                for (ConditionBean item : condition)
                {
                    if (item.getValue() != 0) {
                        if (item.getTypeEnum() == MarketingCondition.Price) {
                            conditionText.append(AppUtility.getPriceWithThousandSeperator(item.getValue()));
                            conditionText.append(" ");
                        }
                    }
                }
            }
        }

        // trim drops the space left after the last amount.
        return conditionText.toString().trim();
    }

    public static class ConditionBean implements Serializable, Parcelable {
        private int type;
        /**
         * Held as a float, while the utility compares it against int order totals and quantities.
         */
        private float value;

        /**
         * Reads type then value, the same order writeToParcel writes them.
         */
        protected ConditionBean(Parcel in) {
            type = in.readInt();
            value = in.readFloat();
        }

        public int getType() {
            return type;
        }

        public MarketingCondition getTypeEnum()
        {
            return MarketingCondition.fromId(type);
        }

        public void setType(int type) {
            this.type = type;
        }

        public float getValue() {
            return value;
        }

        public void setValue(float value) {
            this.value = value;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(type);
            dest.writeFloat(value);
        }

        public static final Creator<ConditionBean> CREATOR = new Creator<ConditionBean>() {
            @Override
            public ConditionBean createFromParcel(Parcel in) {
                return new ConditionBean(in);
            }

            @Override
            public ConditionBean[] newArray(int size) {
                return new ConditionBean[size];
            }
        };
    }

    public enum MarketingCondition {
        None(0),
        Price(1),
        Quantity(2);

        private int value;

        MarketingCondition(int value) {
            this.value = value;
        }

        /**
         * Linear scan over the constants; a value with no match returns None instead of null.
         */
        public static MarketingCondition fromId(int value) {
            for (MarketingCondition type : values()) {
                if (type.getValue() == value) {
                    return type;
                }
            }

            return None;
        }

        public int getValue() {
            return value;
        }
    }

    public static class BenefitBean implements Serializable, Parcelable {

        private int type;
        /**
         * Meaning depends on type as MarketingUtility reads it: the percentage of the total to
         * charge, a fixed amount off, or a count of free items.
         */
        private int value;
        @SerializedName("max_value")
        private int maxValue;

        /**
         * Reads type, value and maxValue in the same order writeToParcel writes them.
         */
        protected BenefitBean(Parcel in) {
            type = in.readInt();
            value = in.readInt();
            maxValue = in.readInt();
        }

        public int getType() {
            return type;
        }

        public MarketingBenefit getTypeEnum()
        {
            return MarketingBenefit.fromId(type);
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getValue() {
            return value;
        }

        public void setValue(int value) {
            this.value = value;
        }

        public int getMaxValue() {
            return maxValue;
        }

        public void setMaxValue(int maxValue) {
            this.maxValue = maxValue;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(type);
            dest.writeInt(value);
            dest.writeInt(maxValue);
        }

        public static final Creator<BenefitBean> CREATOR = new Creator<BenefitBean>() {
            @Override
            public BenefitBean createFromParcel(Parcel in) {
                return new BenefitBean(in);
            }

            @Override
            public BenefitBean[] newArray(int size) {
                return new BenefitBean[size];
            }
        };
    }

    public enum MarketingBenefit {
        None(0),
        DiscountPercent(1),
        DiscountPrice(2),
        FreeQuantity(3);

        private int value;

        MarketingBenefit(int value) {
            this.value = value;
        }

        /**
         * A value with no matching constant returns None instead of null.
         */
        public static MarketingBenefit fromId(int value) {
            for (MarketingBenefit type : values()) {
                if (type.getValue() == value) {
                    return type;
                }
            }

            return None;
        }

        public int getValue() {
            return value;
        }
    }

    public enum MarketingType {
        None(0),
        Campaign(1),
        Coupon(2);

        private int value;

        MarketingType(int value) {
            this.value = value;
        }

        /**
         * A value with no matching constant returns None instead of null.
         */
        public static MarketingType fromId(int value) {
            for (MarketingType type : values()) {
                if (type.getValue() == value) {
                    return type;
                }
            }

            return None;
        }

        public int getValue() {
            return value;
        }
    }
}
