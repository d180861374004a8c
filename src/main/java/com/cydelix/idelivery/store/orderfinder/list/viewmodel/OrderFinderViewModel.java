/*
 * Filters a held list of orders by take method, by a creation-date window and by a take-meal
 * (prefer time) window, and publishes the result, the filter summary and the picker state as
 * data-binding observables. setBaseOrders copies the incoming orders, loads the preorder preset
 * into the picker fields, then refreshDisplayOrders keeps only the orders that pass all three
 * checks. Filtering reads only the m-prefixed filter fields, and within this class only apply
 * changes them. The display int fields mirror enum codes for the picker UI: startPickFilter copies
 * the active filter into them before telling the listener that picking starts.
 */
package com.cydelix.idelivery.store.orderfinder.list.viewmodel;

import android.content.Context;
import android.databinding.BaseObservable;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ObservableList;
import android.text.TextUtils;

import com.cydelix.idelivery.store.R;
import com.cydelix.idelivery.store.app.Constants.OrderTakeMethod;
import com.cydelix.idelivery.store.orderboard.model.OrderData;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class OrderFinderViewModel extends BaseObservable {

    /**
     * Formats the start and end date strings as year-month-day. The formatter is static, so all
     * instances share it.
     */
    private static final SimpleDateFormat sDateFormate = new SimpleDateFormat("yyyy-MM-dd");

    /**
     * These hold enum value codes for the picker UI. setCustomOrder, startPickFilter and apply
     * write them. Filtering here does not read them.
     */
    public ObservableInt displayFilterTakeMethod = new ObservableInt();
    public ObservableInt displayFilterCreateTime = new ObservableInt();
    public ObservableInt displayFilterTakeMealTime = new ObservableInt();

    /**
     * Holds the one-line filter summary that refreshDisplayFilterText builds.
     */
    public ObservableField<String> displayTextFilterOther = new ObservableField<>();
    public ObservableField<String> displayTextFilterTakeMethod = new ObservableField<>();
    public ObservableField<String> displayTextFilterCreateTime = new ObservableField<>();
    public ObservableField<String> displayTextFilterTakeMealTime = new ObservableField<>();

    /**
     * Hold yyyy-MM-dd strings. initOrderDateRange sets defaults and apply overwrites them. The
     * order checks below filter by the enum fields, not by these strings.
     */
    public ObservableField<String> displayStartDate = new ObservableField<>();
    public ObservableField<String> displayEndDate = new ObservableField<>();

    /**
     * The filtered result. refreshDisplayOrders clears and refills it.
     */
    public ObservableList<OrderData> displayOrders = new ObservableArrayList<>();

    /**
     * The active filter, read by the three validity checks and by the summary text. It starts with
     * no take-method filter, no create-time filter, and take-meal within the next 1 to 15 days.
     */
    public OrderTakeMethod mFilterOrderTakeMethod = OrderTakeMethod.None;
    public CreateTimeType mFilterCreateTimeType = CreateTimeType.None;
    public TakeMealTimeType mFilterTakeMealTimeType = TakeMealTimeType.Future15Days;

    /**
     * The class owns this list. setBaseOrders replaces its contents with a copy, so later changes
     * to the caller's list do not reach it, although the order objects themselves are shared.
     */
    private List<OrderData> mBaseOrders = new ArrayList<>();
    private OnViewChangeListner mListener;
    private Context mContext;

    public  OrderFinderViewModel(Context context) {
        mContext = context;
        initOrderDateRange();
    }

    /**
     * Notified when the filter picker should open (onStartFilter) or when filtering is finished
     * (onFinishFilter).
     */
    public interface OnViewChangeListner {
        public void onStartFilter();
        public void onFinishFilter();
    }

    /**
     * Presets that fill the picker fields. fromId maps any unknown id to None, and
     * setCustomOrder's switch ignores None, so those fields keep their values.
     */
    enum CustomSetting {
        None(0),
        Preorder(1),
        TodayOrder(2),
        HistoryOrder(3);

        private int value;
        CustomSetting(int value) {
            this.value = value;
        }

        public static CustomSetting fromId(int id) {
            for (CustomSetting v :values()) {
                if (v.value == id) {
                    return v;
                }
            }
            return None;
        }
    }

    /**
     * Each constant pairs a value code with a string resource. None carries resource 0, but
     * refreshDisplayFilterText never looks it up because it skips None.
     */
    static public enum  CreateTimeType {
        None(0, 0),
        Before30Days(1, R.string.order_finder_create_time_before_1to30),
        Before15Days(2, R.string.order_finder_create_time_before_1to15),
        Today(3, R.string.order_finder_create_time_today);

        private int value;
        private int resid;
        CreateTimeType(int value, int resid) {
            this.value = value;
            this.resid = resid;
        }

        public static CreateTimeType fromId(int id) {
            for (CreateTimeType v :values()) {
                if (v.value == id) {
                    return v;
                }
            }
            return None;
        }
    }

    /**
     * Uses the same code-and-resource pairing as CreateTimeType. Today, Future15Days and
     * Future30Days cover today, days 1 to 15 ahead and days 1 to 30 ahead, as isPreferTimeValid
     * applies them.
     */
    public enum TakeMealTimeType {
        None(0, 0),
        Today(1, R.string.order_finder_takemeal_today),
        Future15Days(2, R.string.order_finder_takemeal_feature_1to15),
        Future30Days(3, R.string.order_finder_takemeal_feature_1to30);

        int value;
        int resid;
        TakeMealTimeType(int value, int resid) {
            this.value = value;
            this.resid = resid;
        }

        public static TakeMealTimeType fromId(int id) {
            for (TakeMealTimeType v :values()) {
                if (v.value == id) {
                    return v;
                }
            }
            return None;
        }
    }

    public void setOnViewChangeListner(OnViewChangeListner listener) {
        mListener = listener;
    }

    /**
     * Copies the orders, resets the picker fields to the Preorder preset and refilters with the
     * active filter.
     */
    public void setBaseOrders(List<OrderData> orders) {
        mBaseOrders.clear();
        mBaseOrders.addAll(orders);
        setCustomOrder(CustomSetting.Preorder);
        refreshDisplayOrders();
    }

    public void setCustomOrder(int id) {
        CustomSetting custom = CustomSetting.fromId(id);
        setCustomOrder(custom);
    }

    /**
     * Sets only the three picker ints; the m-filter fields stay unchanged. For example, Preorder
     * sets create time to 0 and take-meal to 3 (Future30Days), yet the summary rebuilt at the end
     * still describes the active filter.
     */
    public void setCustomOrder(CustomSetting custom) {
        switch (custom) {
            case Preorder:
                displayFilterTakeMethod.set(OrderTakeMethod.None.getValue());
                displayFilterCreateTime.set(CreateTimeType.None.value);
                displayFilterTakeMealTime.set(TakeMealTimeType.Future30Days.value);
                break;
            case TodayOrder:
                displayFilterTakeMethod.set(OrderTakeMethod.None.getValue());
                displayFilterCreateTime.set(CreateTimeType.Today.value);
                displayFilterTakeMealTime.set(TakeMealTimeType.None.value);
                break;
            case HistoryOrder:
                displayFilterTakeMethod.set(OrderTakeMethod.None.getValue());
                displayFilterCreateTime.set(CreateTimeType.Before30Days.value);
                displayFilterTakeMealTime.set(TakeMealTimeType.None.value);
                break;
        }
        refreshDisplayFilterText();
    }

    /**
     * Fills only empty fields. The start date becomes today minus ten days, so on day 20 of a
     * month it is day 10 of that month, and the end date is today.
     */
    private void initOrderDateRange() {
        if (TextUtils.isEmpty(displayStartDate.get())) {
            Calendar calendar = Calendar.getInstance();
            calendar.add(Calendar.DAY_OF_YEAR, -10);
            String firstDate = sDateFormate.format(calendar.getTime());
            displayStartDate.set(firstDate);
        }

        if (TextUtils.isEmpty(displayEndDate.get())) {
            Calendar calendar = Calendar.getInstance();
            String lastDate = sDateFormate.format(calendar.getTime());
            displayEndDate.set(lastDate);
        }
    }


    /**
     * True only when all three filters are None.
     */
    public boolean isNoFilter() {
        boolean takeMealTimeFilter = mFilterTakeMealTimeType == TakeMealTimeType.None;
        boolean createTimeFilter = mFilterCreateTimeType == CreateTimeType.None;
        boolean takeMethodFilter = mFilterOrderTakeMethod == OrderTakeMethod.None;
        return takeMealTimeFilter && createTimeFilter && takeMethodFilter;
    }

    /**
     * Joins the active filter parts with " ， ", for example "<take type title>:<delivery> ，
     * <create time title>：<today>". If no part applies, it shows the all-orders string instead.
     */
    public void refreshDisplayFilterText() {
        String displayText = "";
        String takeMethodText = getTakeMethodText();
        if (!TextUtils.isEmpty(takeMethodText)) {
            displayText = getString(R.string.order_finder_title_takemeal_type) + ":" +takeMethodText;
        }

        if (mFilterCreateTimeType != CreateTimeType.None) {
            if (!TextUtils.isEmpty(displayText)) {
                displayText += " ， ";
            }
            displayText += getString(R.string.order_finder_title_create_time)
                    + "：" + getString(mFilterCreateTimeType.resid);
        }

        if (mFilterTakeMealTimeType != TakeMealTimeType.None) {
            if (!TextUtils.isEmpty(displayText)) {
                displayText += " ， ";
            }
            displayText += getString(R.string.order_finder_title_takemeal_time)
                    + "：" + getString(mFilterTakeMealTimeType.resid);
        }

        if (TextUtils.isEmpty(displayText)) {
            displayText = getString(R.string.order_finder_order_all);
            displayTextFilterOther.set(displayText);
        } else {
            displayTextFilterOther.set(displayText);
        }
    }

    /**
     * Any lookup failure, such as an invalid resource id, yields an empty string instead of an
     * exception.
     */
    public String getString(int resid) {
        String text = "";
        try {
            text = mContext.getString(resid);
        } catch (Exception e) {
        }
        return text;
    }

    /**
     * Builds the matches in a temporary list first, then clears and refills the observable list.
     */
    public void refreshDisplayOrders() {
        List<OrderData> orders = new ArrayList<>();
        for (OrderData order : mBaseOrders) {
            if (!(isCreateTimeValid(order)
                    && isPreferTimeValid(order)
                    && isTakeMethodValid(order))) {
                continue;
            }
            orders.add(order);
        }
        displayOrders.clear();
        displayOrders.addAll(orders);
    }

    /**
     * An order with no creation date is always excluded, even when the create-time filter is None.
     */
    public boolean isCreateTimeValid(OrderData order) {
        Date createDate = order.getCreateTimeDate();
        if (createDate == null) return false;

        boolean ok = false;
        switch (mFilterCreateTimeType) {
            case None:
                ok = true;
                break;
            case Today:
                ok = isDateTimeInRange(createDate, 0, 0);
                break;
            // For example, with -15 and -1 the window runs from the start of the day 15 days ago
            // to the end of yesterday, so today's orders fail this check.
            case Before15Days:
                ok = isDateTimeInRange(createDate, -15, -1);
                break;
            case Before30Days:
                ok = isDateTimeInRange(createDate, -30, -1);
                break;
        }
        return ok;
    }


    /**
     * Future ranges start at day 1, so an order whose take-meal time falls later today fails the
     * 15-day and 30-day filters.
     */
    public boolean isPreferTimeValid(OrderData order) {
        Date preferTime = order.getPreferTimeToDate();
        // An order without a take-meal time is in no take-meal range (and would throw below).
        if (preferTime == null) return mFilterTakeMealTimeType == TakeMealTimeType.None;

        boolean ok = true;
        switch (mFilterTakeMealTimeType) {
            case None:
                break;
            case Today:
                ok = isDateTimeInRange(preferTime, 0, 0);
                break;
            case Future15Days:
                ok = isDateTimeInRange(preferTime, 1, 15);
                break;
            case Future30Days:
                ok = isDateTimeInRange(preferTime, 1, 30);
                break;
            default:
                ok = false;
        }
        return ok;
    }


    /**
     * The offsets count days from now and are swapped if they are given in reverse. The window
     * runs from 00:00:00 on day now+dayStart to 23:59:59 on day now+dayEnd, and both ends count as
     * inside. For example, (1, 15) called on day 10 spans day 11 at midnight through day 25 at
     * 23:59:59.
     */
    public boolean isDateTimeInRange(Date checkTime, int dayStart, int dayEnd) {
        if (dayStart > dayEnd) {
            int temp = dayStart;
            dayStart = dayEnd;
            dayEnd = temp;
        }

        Calendar startTime = Calendar.getInstance();
        Calendar endTime = Calendar.getInstance();

        long check = checkTime.getTime();

        startTime.add(Calendar.DAY_OF_YEAR, dayStart);
        startTime.set(Calendar.HOUR_OF_DAY, 0);
        startTime.set(Calendar.MINUTE, 0);
        startTime.set(Calendar.SECOND, 0);

        endTime.add(Calendar.DAY_OF_YEAR, dayEnd);
        endTime.set(Calendar.HOUR_OF_DAY, 23);
        endTime.set(Calendar.MINUTE, 59);
        endTime.set(Calendar.SECOND, 59);

        long start = startTime.getTimeInMillis();
        long end = endTime.getTimeInMillis();
        return start <= check && check <= end;
    }


    /**
     * Converts the order's raw take-method code with fromId. A None filter accepts every order.
     */
    public boolean isTakeMethodValid(OrderData order) {
        OrderTakeMethod method = OrderTakeMethod.fromId(order.getTakeMethod());
        return mFilterOrderTakeMethod == OrderTakeMethod.None
                || method == mFilterOrderTakeMethod;
    }

    /**
     * Stores the filter fields first, because both refresh calls at the end read them.
     */
    public void apply(OrderTakeMethod takeMethod, CreateTimeType createTime,
                      TakeMealTimeType takeMealTime, String startDate, String endDate) {
        mFilterOrderTakeMethod = takeMethod;
        mFilterCreateTimeType = createTime;
        mFilterTakeMealTimeType = takeMealTime;
        displayFilterTakeMethod.set(takeMethod.getValue());
        displayFilterCreateTime.set(createTime.value);
        displayFilterTakeMealTime.set(takeMealTime.value);
        displayStartDate.set(startDate);
        displayEndDate.set(endDate);

        refreshDisplayFilterText();
        refreshDisplayOrders();
    }


    /**
     * Only Delivery and Takeout produce text. Any other value returns "", so the summary leaves
     * out the take-method part.
     */
    public String getTakeMethodText() {
        String takeMethod = "";
        switch (mFilterOrderTakeMethod) {
            case Delivery:
                takeMethod = mContext.getString(R.string.order_take_method_delivery);
                break;
            case Takeout:
                takeMethod = mContext.getString(R.string.order_take_method_takeout);
                break;
        }
        return takeMethod;
    }

    /**
     * Despite its name, this only tells the listener that filtering has finished.
     */
    public void startRefeshFilter() {
        if (mListener != null) {
            mListener.onFinishFilter();
        }
    }

    /**
     * Resets the picker fields to the active filter, which drops any preset or unapplied picks,
     * before the picker opens.
     */
    public void startPickFilter() {
        displayFilterTakeMethod.set(mFilterOrderTakeMethod.getValue());
        displayFilterCreateTime.set(mFilterCreateTimeType.value);
        displayFilterTakeMealTime.set(mFilterTakeMealTimeType.value);
        if (mListener != null) {
            mListener.onStartFilter();
        }
    }

    public String getStartDate() {
        return displayStartDate.get();
    }

    public String getEndDate() {
        return displayEndDate.get();
    }
}
