/*
 * Keeps the order board state for the store screen. It fetches today's orders from the gateway on
 * a repeating Handler timer, sorts them by the chosen SortType and groups them by status. It then
 * pushes per-status order lists and step counts to the registered listeners. refreshFilter reads
 * the saved sort and refresh preferences; each setter saves its choice, then either re-sorts the
 * cached orders or restarts the timer. Full fetches and single-order edits both end in
 * nodifyRefreshOrderDisplay, which rebuilds the steps before notifying the order listeners.
 */
package com.cydelix.idelivery.store.orderboard.list.viewmodel;

import android.content.Context;
import android.databinding.BaseObservable;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.os.Handler;
import android.support.annotation.NonNull;

import com.cydelix.idelivery.store.R;
import com.cydelix.idelivery.store.app.Constants;
import com.cydelix.idelivery.store.app.OrderPreference;
import com.cydelix.idelivery.store.app.SharedPreference;
import com.cydelix.idelivery.store.app.printerManager.PrinterManager;
import com.cydelix.idelivery.store.main.MainApplication;
import com.cydelix.idelivery.store.main.model.ConfigData;
import com.cydelix.idelivery.store.orderboard.model.OrderBoardStepData;
import com.cydelix.idelivery.store.orderboard.model.OrderData;
import com.cydelix.idelivery.store.orderboard.utility.OrderUtility;
import com.cydelix.idelivery.store.ordercontent.model.OrderMenuData;
import com.cydelix.idelivery.store.utility.UiUtility;
import com.cydelix.idelivery.store.webservice.GatewayManager;
import com.cydelix.idelivery.store.webservice.GatewayObserver;
import com.cydelix.idelivery.store.webservice.GatewayResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class OrderBordMainViewModel extends BaseObservable {
    Context mContext;
    public ObservableField<String> displaySortType = new ObservableField<>();
    public ObservableField<String> displayRefreshPeriod = new ObservableField<>();
    public ObservableField<String> displayTotalOrderText = new ObservableField<>();
    public ObservableBoolean displayIsRefresh = new ObservableBoolean();
    /**
     * Orders grouped by status. A full update replaces the whole map, while single-order results
     * go through OrderUtility.updateOrderData. startGetAllOrder can also place a date-range result
     * under the All key.
     */
    public Map<Constants.OrderStatus, ArrayList<OrderData>> mHashMapOrderData = new ConcurrentHashMap<>();
    /**
     * One listener per status, so registering a second listener for the same status replaces the
     * first.
     */
    public Map<Constants.OrderStatus, OnOrderRefreshListner> mOrderRefreshListnerMap = new HashMap<>();
    List<OrderBoardStepData> mBoardStepData = new ArrayList<>();
    /**
     * Last full order list received, kept so that a new sort type can re-sort it without a network
     * call.
     */
    ArrayList<OrderData> mBaseOrders = new ArrayList<>();
    SortType mSortType = SortType.TakeTime;
    /**
     * Defaults to 60 seconds until refreshFilter or setRefreshPeriod chooses another period.
     */
    RefreshPeroidType mRefreshPeroidType = RefreshPeroidType.Sec60;
    ConfigData mConfigData;
    /**
     * Created without a Looper argument, so it binds to the constructing thread's Looper and the
     * timer runnables run on that thread.
     */
    Handler mHandler = new Handler();
    /**
     * The pending timer runnable, kept so it can be removed before a new one is scheduled.
     */
    Runnable mOrderTodayRunnable;

    OnFilterChangeListner mOnFilterChangeListner;
    OnOrderStepChangeListner mOnOrderStepChangeListner;
    OnWaitingProcessCountChangeListner mOnWaitingProcessCountChangeListner;

    public OrderBordMainViewModel(Context context) {
        mContext = context;
        // Supplies the store's default process steps that arrangeSteps filters against.
        mConfigData = ((MainApplication) mContext.getApplicationContext()).getConfigData();
    }

    public void setOnOrderRefreshListner(Constants.OrderStatus status, OnOrderRefreshListner onOrderRefreshListner) {
        mOrderRefreshListnerMap.put(status, onOrderRefreshListner);
    }

    public void setOnOrderRefreshListner(OnOrderRefreshListner onOrderRefreshListner) {
        mOrderRefreshListnerMap.put(Constants.OrderStatus.All, onOrderRefreshListner);
    }

    public void setOnOrderStepChangeListner(OnOrderStepChangeListner mOnOrderStepChangeListner) {
        this.mOnOrderStepChangeListner = mOnOrderStepChangeListner;
    }

    public void setOnFilterChangeListner(OnFilterChangeListner onFilterChangeListner) {
        mOnFilterChangeListner = onFilterChangeListner;
    }

    public void setOnWaitingProcessCountChangeListner(OnWaitingProcessCountChangeListner onWaitingProcessCountChangeListner) {
        mOnWaitingProcessCountChangeListner = onWaitingProcessCountChangeListner;
    }

    /**
     * Calling both setters re-sorts the cached orders and also starts the periodic fetch timer.
     */
    public void refreshFilter() {
        setSortType(OrderPreference.ins().getStepSortType());
        setRefreshPeriod(OrderPreference.ins().getStepRefreshPeriodType());
    }

    /**
     * The index is used as an ordinal, for example 3 gives PriceHTL. An out-of-range index throws
     * inside the try, so the exception is printed and the current sort stays.
     */
    public void setSortType(int sortIndex) {
        try {
            setSortType(SortType.values()[sortIndex]);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The choice is saved and the label updated before the cached orders are re-sorted, so
     * listeners see the new order together with its label.
     */
    public void setSortType(SortType sortType) {
        mSortType = sortType;
        OrderPreference.ins().saveStepSortType(mSortType.getValue());
        displaySortType.set(mContext.getString(mSortType.getResid()));
        refreshOrders();
    }

    /**
     * The index is used as an ordinal, for example 2 gives Sec60. An out-of-range index is caught
     * and printed, and the current period stays.
     */
    public void setRefreshPeriod(int refreshIndex) {
        try {
            setRefreshPeriod(RefreshPeroidType.values()[refreshIndex]);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setRefreshPeriod(RefreshPeroidType refreshPeroidType) {
        mRefreshPeroidType = refreshPeroidType;
        OrderPreference.ins().saveStepRefreshPeriodType(mRefreshPeroidType.getValue());
        displayRefreshPeriod.set(mContext.getString(mRefreshPeroidType.getResid()));
        // Restarting the timer applies the new period at once, but the first fetch comes only
        // after one full period.
        startGetOrderListTodayTimer();
    }

    /**
     * Each run fetches and then schedules the next run, forming a chain. Removing the old runnable
     * first keeps at most one pending. For Sec45 the delay is 45 × 1000 = 45000 ms.
     */
    public void startGetOrderListTodayTimer() {
        removeOrderListTodayTimer();
        mOrderTodayRunnable = new Runnable() {
            @Override
            public void run() {
                startGetOrderListToday();
                startGetOrderListTodayTimer();
            }
        };
        mHandler.postDelayed(mOrderTodayRunnable, mRefreshPeroidType.getPeriod() * 1000);
    }

    /**
     * Nothing else in this class breaks the self-rescheduling chain, so this must be called to
     * stop periodic fetches.
     */
    public void removeOrderListTodayTimer() {
        if (mOrderTodayRunnable != null) {
            mHandler.removeCallbacks(mOrderTodayRunnable);
            mOrderTodayRunnable = null;
        }
    }

    private void refreshOrders() {
        refreshOrders(mBaseOrders);
    }

    private void refreshOrders(ArrayList<OrderData> orders) {
        // A null response leaves the previous orders and the display unchanged.
        if (orders == null) return;
        mBaseOrders = orders;
        updateOrderListData(mBaseOrders);
    }

    /**
     * Keeps the member's step order, but only for steps the store's config also lists; the inner
     * break stops at the first match. For example, member [3,1,5] with store [1,3] gives steps for
     * 3 then 1, and 5 is dropped. A step whose status has no entry in the map keeps the count the
     * constructor gave it.
     */
    public List<OrderBoardStepData> arrangeSteps() {
        ArrayList<Integer> storeDefaultStepType = mConfigData.getProcess().getStep();
        ArrayList<Integer> memberStepType = SharedPreference.getMemberStep();
        List<OrderBoardStepData> resultSteps = new ArrayList<>();
        for (int i = 0; i < memberStepType.size(); i++) {
            for (int d = 0; d < storeDefaultStepType.size(); d++) {
                if (memberStepType.get(i).equals(storeDefaultStepType.get(d))) {
                    Constants.OrderStatus orderStatus = Constants.OrderStatus.fromId(memberStepType.get(i));
                    OrderBoardStepData stepData = new OrderBoardStepData(mContext, orderStatus);
                    if (mHashMapOrderData.containsKey(orderStatus)) {
                        stepData.setCount(mHashMapOrderData.get(orderStatus).size());
                    }
                    resultSteps.add(stepData);
                    break;
                }
            }
        }
        return resultSteps;
    }

    public void updateOrderListData(ArrayList<OrderData> sourceList) {
        // Sorts the given list in place, which is mBaseOrders on every call here, so it is sorted
        // before OrderUtility groups it.
        Collections.sort(sourceList, new OrderComparator(mSortType));
        mHashMapOrderData = OrderUtility.arrangeOrderData(sourceList);

        nodifyRefreshOrderDisplay();
    }

    /**
     * Changes one order without a refetch. The step counts are rebuilt as well, because the order
     * may have moved to another status.
     */
    public void updateOrderData(OrderData updateItem) {
        mHashMapOrderData = OrderUtility.updateOrderData(mHashMapOrderData, updateItem);
        nodifyRefreshOrderDisplay();
    }

    public void nodifyRefreshOrderDisplay() {
        // Steps are rebuilt before the order lists go out, so counts and lists come from the same
        // map.
        refreshSteps();
        notifyRefreshOrders();
    }

    public void refreshSteps() {
        mBoardStepData = arrangeSteps();
        notifyRefreshSteps();
    }

    /**
     * Every status with a listener is notified; one with no orders gets an empty list, so its tab
     * no longer shows orders that moved on. An exception from one listener is caught, so the rest
     * are still called.
     */
    private void notifyRefreshOrders() {
        Iterator refreshListnerIterator = mOrderRefreshListnerMap.keySet().iterator();
        while (refreshListnerIterator.hasNext()) {
            Constants.OrderStatus status = (Constants.OrderStatus) refreshListnerIterator.next();
            OnOrderRefreshListner listner = mOrderRefreshListnerMap.get(status);
            ArrayList<OrderData> orders = mHashMapOrderData.containsKey(status) ? mHashMapOrderData.get(status) : new ArrayList<OrderData>();
            if (orders != null && listner != null) {
                try {
                    listner.onOrderRefresh(orders);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Counts come only from the statuses in the step list. If WaitingProcess is not a step, 0 is
     * reported. For example, counts 2, 5 and 1 with WaitingProcess at 5 report a waiting count of
     * 5 and a total of 8.
     */
    private void notifyRefreshSteps() {
        if (mOnOrderStepChangeListner != null) {
            mOnOrderStepChangeListner.onOrderStepChange(mBoardStepData);
        }
        int waitingProcessCount = 0;
        int totalCount = 0;
        for (OrderBoardStepData stepData : mBoardStepData) {
            if (stepData.getStatus() == Constants.OrderStatus.WaitingProcess) {
                waitingProcessCount = stepData.getCount();
            }
            totalCount += stepData.getCount();
        }

        if (mOnWaitingProcessCountChangeListner != null) {
            mOnWaitingProcessCountChangeListner.onWaitingProcessCountChange(waitingProcessCount);
        }

        displayTotalOrderText.set(String.format(mContext.getString(R.string.order_board_filter_totalcount_formate), totalCount));
    }

    public void startGetOrderListToday() {
        // The refresh flag is cleared in both callbacks, so the indicator stops whether the
        // request succeeds or fails.
        displayIsRefresh.set(true);
        GatewayObserver gatewayObserver = new GatewayObserver<ArrayList<OrderData>>(mContext, false, new GatewayObserver.GatewayResponseListener<ArrayList<OrderData>>() {
            @Override
            public void onSuccess(@NonNull GatewayResult<ArrayList<OrderData>> result) {
                ArrayList<OrderData> data = result.getResponse();
                refreshOrders(data);
                displayIsRefresh.set(false);
            }

            @Override
            public void onFailure(@NonNull GatewayResult<ArrayList<OrderData>> result) {
                displayIsRefresh.set(false);
            }
        });

        GatewayManager.getInstance().startGetOrderListToday(mContext, gatewayObserver);

    }

    /**
     * The date-range result goes straight under the All key, unsorted. Only the order listeners
     * are notified and the steps are not rebuilt. The next full update replaces the whole map, and
     * this entry with it.
     */
    public void startGetAllOrder(String sStartDatetime, String sEndDatetime) {
        GatewayObserver gatewayObserver = new GatewayObserver<ArrayList<OrderData>>(mContext, true, new GatewayObserver.GatewayResponseListener<ArrayList<OrderData>>() {
            @Override
            public void onSuccess(@NonNull GatewayResult<ArrayList<OrderData>> result) {
                ArrayList<OrderData> data = result.getResponse();
                if (data != null) {
                    mHashMapOrderData.put(Constants.OrderStatus.All, data);
                    notifyRefreshOrders();
                }
            }

            @Override
            public void onFailure(@NonNull GatewayResult<ArrayList<OrderData>> result) {

            }
        });

        GatewayManager.getInstance().startGetOrderList(mContext, sStartDatetime, sEndDatetime, gatewayObserver);
    }


    /**
     * The fetched drivers are stored in SharedPreference for later use; a failure leaves the
     * stored list as it was.
     */
    public void startGetDeliveryDriver() {
        GatewayObserver gatewayObserver = new GatewayObserver<ArrayList<OrderData.DeliveryDriverBean>>(mContext, false, new GatewayObserver.GatewayResponseListener<ArrayList<OrderData.DeliveryDriverBean>>() {
            @Override
            public void onSuccess(@NonNull GatewayResult<ArrayList<OrderData.DeliveryDriverBean>> result) {
                ArrayList<OrderData.DeliveryDriverBean> data = result.getResponse();
                SharedPreference.setDeliveryStaffData(data);
            }

            @Override
            public void onFailure(@NonNull GatewayResult<ArrayList<OrderData.DeliveryDriverBean>> result) {

            }
        });
        GatewayManager.getInstance().startGetDeliveryDriver(mContext, gatewayObserver);

    }

    /**
     * On success a toast is shown and the returned order is merged into the grouped map.
     */
    public void assignDeliveryDriver(String sOrderUid, int deliveryId) {
        GatewayObserver gatewayObserver = new GatewayObserver<OrderData>(mContext, new GatewayObserver.GatewayResponseListener<OrderData>() {
            @Override
            public void onSuccess(@NonNull GatewayResult<OrderData> result) {
                UiUtility.showToast(mContext, R.string.toast_order_board_assign_delivery_staff_success);
                OrderData data = result.getResponse();
                updateOrderData(data);
            }

            @Override
            public void onFailure(@NonNull GatewayResult<OrderData> result) {

            }
        });
        GatewayManager.getInstance().assignDeliveryDriver(mContext, sOrderUid, deliveryId, gatewayObserver);
    }

    /**
     * The order returned by the server replaces its old entry through updateOrderData.
     */
    public void startModifyOrderItem(String sOrderUid, ArrayList<OrderMenuData> arrayListOrder) {
        GatewayObserver gatewayObserver = new GatewayObserver<OrderData>(mContext, new GatewayObserver.GatewayResponseListener<OrderData>() {
            @Override
            public void onSuccess(@NonNull GatewayResult<OrderData> result) {
                OrderData data = result.getResponse();
                updateOrderData(data);
            }

            @Override
            public void onFailure(@NonNull GatewayResult<OrderData> result) {

            }
        });

        GatewayManager.getInstance().startModifyOrderItem(mContext, sOrderUid, arrayListOrder, gatewayObserver);
    }

    /**
     * isPrevWaitingProcess tells whether the order was waiting for processing before this change.
     * The print step and the listener receive the passed orderData, while the map is updated with
     * the server's resultData.
     */
    public void startModifyOrder(OrderData orderData, boolean isPrevWaitingProcess, OnOrderModifyListener onOrderModifyListener) {
        GatewayObserver observer = new GatewayObserver<OrderData>(mContext, new GatewayObserver.GatewayResponseListener<OrderData>() {
            @Override
            public void onSuccess(@NonNull GatewayResult<OrderData> result) {
                OrderData resultData = result.getResponse();
                updateOrderData(resultData);
                if (isPrevWaitingProcess) {
                    //Preorder leaving waiting process => print take order. The status has moved on
                    // already, so the preferred time alone tells a preorder here.
                    if (OrderUtility.getOrderTimeType(orderData.getPreferTimeFromDate()) == Constants.OrderTimeType.PreOrder) {
                        PrinterManager.ins().startPrintTakeOrder(mContext, orderData);
                    }
                }
                if (onOrderModifyListener != null) {
                    onOrderModifyListener.onOrderModify(orderData);
                }

            }

            @Override
            public void onFailure(@NonNull GatewayResult<OrderData> result) {

            }
        });

        GatewayManager.getInstance().startModifyOrder(mContext, orderData, observer);
    }

    /**
     * Only hands the choice to the filter listener; with no listener set, nothing happens.
     */
    public void startPickSortType() {
        if (mOnFilterChangeListner != null) {
            mOnFilterChangeListner.onSetupSortTypes();
        }
    }

    /**
     * Only hands the choice to the filter listener; with no listener set, nothing happens.
     */
    public void startPickRefreshPeroid() {
        if (mOnFilterChangeListner != null) {
            mOnFilterChangeListner.onSetupRefreshPeroids();
        }
    }

    /**
     * Fetches at once without restarting the timer, so the next timed fetch keeps its schedule.
     */
    public void onRefreshOrder() {
        startGetOrderListToday();
    }

    public interface OnOrderRefreshListner {
        void onOrderRefresh(ArrayList<OrderData> orders);
    }

    public interface OnOrderStepChangeListner {
        void onOrderStepChange(List<OrderBoardStepData> stepData);
    }

    public interface OnOrderModifyListener {
        void onOrderModify(OrderData orderData);
    }

    public interface OnWaitingProcessCountChangeListner {
        void onWaitingProcessCountChange(int countWaitingProcess);
    }

    public interface OnFilterChangeListner {
        void onSetupSortTypes();

        void onSetupRefreshPeroids();
    }

    /**
     * Each value equals its ordinal (0 to 6 in declaration order), so a saved value read back
     * through setSortType(int) restores the same constant.
     */
    public enum SortType {
        TakeTime(0, R.string.order_board_filter_title_orderby_take_time), CreateTime(1, R.string.order_board_filter_title_orderby_create_time), DelivaryLocation(2, R.string.order_board_filter_title_orderby_delivary_location),
        PriceHTL(3, R.string.order_board_filter_title_orderby_price_htl), PriceLTH(4, R.string.order_board_filter_title_orderby_price_lth),
        CountHTL(5, R.string.order_board_filter_title_orderby_count_htl), CountLTH(6, R.string.order_board_filter_title_orderby_count_lth);

        int value;
        int resid;

        SortType(int value, int resid) {
            this.value = value;
            this.resid = resid;
        }

        public int getValue() {
            return value;
        }

        public int getResid() {
            return resid;
        }
    }

    /**
     * value equals the ordinal, so saved values round-trip through setRefreshPeriod(int). period
     * is in seconds and is multiplied by 1000 for the Handler delay.
     */
    public enum RefreshPeroidType {
        Sec30(0, R.string.sec30, 30), Sec45(1, R.string.scc45, 45), Sec60(2, R.string.sec60, 60),
        Sec90(3, R.string.sec90, 90), Sec120(4, R.string.sec120, 120);


        int value;
        int resid;
        int period;

        RefreshPeroidType(int value, int resid, int period) {
            this.value = value;
            this.resid = resid;
            this.period = period;
        }

        public int getValue() {
            return value;
        }

        public int getResid() {
            return resid;
        }

        public int getPeriod() {
            return period;
        }
    }

    /**
     * Inner class; it captures the sort type at construction, so changing the board's sort
     * afterwards does not affect a comparator already in use.
     */
    public class OrderComparator implements Comparator<OrderData> {
        SortType mSortType;

        public OrderComparator(SortType sortType) {
            mSortType = sortType;
        }

        /**
         * An order with a missing date sorts after all dated orders; any other exception makes the
         * pair compare as equal instead of breaking the sort.
         */
        @Override
        public int compare(OrderData o1, OrderData o2) {
            int result = 0;


            try {
                switch (mSortType) {
                    case TakeTime:
                        // Sorts by the preferred-to time, earliest first. For example, 10:00
                        // against 10:30 gives -1, so the 10:00 order comes first.
                        long o1Time = timeOf(o1, true);
                        long o2Time = timeOf(o2, true);
                        if (o1Time < o2Time) {
                            result = -1;
                        } else if (o1Time == o2Time) {
                            result = 0;
                        } else {
                            result = 1;
                        }
                        break;
                    case CreateTime:
                        // Sorts by creation time, oldest first, with the same three-way comparison
                        // as TakeTime.
                        long o1CreateTime = timeOf(o1, false);
                        long o2CreateTime = timeOf(o2, false);
                        if (o1CreateTime < o2CreateTime) {
                            result = -1;
                        } else if (o1CreateTime == o2CreateTime) {
                            result = 0;
                        } else {
                            result = 1;
                        }
                        break;
                    case DelivaryLocation:
                        // Nearest first. Float.compare also gives NaN a fixed place, so the
                        // ordering stays consistent.
                        result = Float.compare(o1.getDistance(), o2.getDistance());
                        break;
                    case PriceHTL:
                        // Negating flips the order to highest first. For example, 300 against 150
                        // gives 1, which negates to -1, so the 300 order comes first.
                        result = -Integer.compare(o1.getTotalPrice(), o2.getTotalPrice());
                        break;
                    case PriceLTH:
                        result = Integer.compare(o1.getTotalPrice(), o2.getTotalPrice());
                        break;
                    case CountHTL:
                        // Negated like the price case, so orders with the larger total quantity
                        // come first.
                        result = -Integer.compare(o1.getTotalQty(), o2.getTotalQty());
                        break;
                    case CountLTH:
                        result = Integer.compare(o1.getTotalQty(), o2.getTotalQty());
                        break;
                }
            } catch (Exception e) {

            }

            return result;
        }

        /**
         * A missing date throws inside the try and maps to Long.MAX_VALUE, so undated orders sort
         * last and two undated orders compare as equal.
         */
        private long timeOf(OrderData o, boolean takeTime) {
            try {
                return takeTime ? o.getPreferTimeToDate().getTime() : o.getCreateTimeDate().getTime();
            } catch (Exception e) {
                return Long.MAX_VALUE;
            }
        }
    }
}
