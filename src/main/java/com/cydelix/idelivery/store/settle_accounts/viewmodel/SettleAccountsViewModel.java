/*
 * Drives the settle-accounts screen. It holds a start and an end Calendar, shows them through
 * display, and on each date or time pick asks the gateway for orders between the two dates. The
 * response is filtered locally to orders whose creation time falls inside the exact start-to-end
 * range. Those orders are tallied into counts per take method and into income and discount sums
 * per status. Results go to display as formatted strings, and a sequence number drops responses
 * from superseded requests.
 */
package com.cydelix.idelivery.store.settle_accounts.viewmodel;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.cydelix.idelivery.store.R;
import com.cydelix.idelivery.store.base.BaseFragmentViewModel;
import com.cydelix.idelivery.store.orderboard.model.OrderData;
import com.cydelix.idelivery.store.settle_accounts.SettleAccountsFragment;
import com.cydelix.idelivery.store.settle_accounts.model.SettleAccountsDisplayData;
import com.cydelix.idelivery.store.utility.AppUtility;
import com.cydelix.idelivery.store.webservice.GatewayManager;
import com.cydelix.idelivery.store.webservice.GatewayObserver;
import com.cydelix.idelivery.store.webservice.GatewayResult;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class SettleAccountsViewModel extends BaseFragmentViewModel {

    private SettleAccountsFragment mFragment;
    private Context mContext;
    private List<OrderData> mOrderList = new ArrayList<>();
    private static final SimpleDateFormat DISPLAY_DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd", Locale.TAIWAN);
    private static final SimpleDateFormat DISPLAY_TIME_FORMAT = new SimpleDateFormat("HH:mm", Locale.TAIWAN);
    /**
     * Date only, so the request covers whole days; hour, minute and second bounds are applied
     * afterwards in isBetweenStartAneEnd.
     */
    private static final SimpleDateFormat SERVER_DATETIME_FORMAT = new SimpleDateFormat("yyyy-MM-dd", Locale.TAIWAN);



    /**
     * Bound to the layout and also passed to PrinterManager for printing.
     */
    public SettleAccountsDisplayData display = new SettleAccountsDisplayData();

    private Calendar mStartDateTime;
    private Calendar mEndDateTime;
    /**
     * Incremented by every startLoad; a response is applied only while its captured value still
     * equals this field.
     */
    private int mLoadSeq = 0;


    public SettleAccountsViewModel(@Nullable State inState, SettleAccountsFragment fragment) {
        super(inState, fragment);
        mFragment = fragment;
        mContext = mFragment .getContext();

        initStartDate();
        initEndDate();

        // One zero Count can serve all four fields because it is only read, so every figure shows
        // zero before the first response.
        Count tempCount = new Count();
        setDisplayCounts(tempCount,tempCount,tempCount,tempCount);
        setDisplayIncome(0,0,0,0,0,0);
    }


    /**
     * Start bound defaults to the start of today, 00:00:00 local time.
     */
    public void initStartDate()
    {
        mStartDateTime = Calendar.getInstance();
        mStartDateTime.set(Calendar.HOUR_OF_DAY, 0);
        mStartDateTime.set(Calendar.MINUTE, 0);
        mStartDateTime.set(Calendar.SECOND, 0);

        refreshStartDateTimeDisplay();
    }

    /**
     * End bound defaults to 23:59:59 today, so the first load covers the current day.
     */
    public void initEndDate()
    {
        mEndDateTime = Calendar.getInstance();
        mEndDateTime.set(Calendar.HOUR_OF_DAY, 23);
        mEndDateTime.set(Calendar.MINUTE, 59);
        mEndDateTime.set(Calendar.SECOND, 59);

        refreshEndDateTimeDisplay();

    }

    /**
     * 更新開始日期時間並顯示出來
     */
    public void refreshStartDateTimeDisplay() {
        String startDate = DISPLAY_DATE_FORMAT.format(mStartDateTime.getTime());
        String startTime = DISPLAY_TIME_FORMAT.format(mStartDateTime.getTime());
        display.StartDate.set(startDate);
        display.StartTime.set(startTime);
    }

    /**
     * 更新結束日期時間並顯示出來
     */
    public void refreshEndDateTimeDisplay() {
        String endDate = DISPLAY_DATE_FORMAT.format(mEndDateTime.getTime());
        String endTime = DISPLAY_TIME_FORMAT.format(mEndDateTime.getTime());

        display.EndDate.set(endDate);
        display.EndTime.set(endTime);
    }


    public void startLoad() {
        // Each pick starts a new request. Only the response to the latest request updates the
        // figures.
        final int seq = ++mLoadSeq;
        GatewayObserver gatewayObserver = new GatewayObserver<ArrayList<OrderData>>(mContext, true, new GatewayObserver.GatewayResponseListener<ArrayList<OrderData>>() {

            @Override
            public void onSuccess(@NonNull GatewayResult<ArrayList<OrderData>> result) {
                if (seq != mLoadSeq) {
                    return;
                }
                ArrayList<OrderData> orderLst = result.getResponse();
                filterOrders(orderLst);
            }

            // A failed request leaves display showing the previous figures.
            @Override
            public void onFailure(@NonNull GatewayResult<ArrayList<OrderData>> result) {
            }
        });

        // Both bounds go out as dates only; for example, a 14:00 to 23:00 range within one day
        // sends the same day as start and end.
        String startDate = SERVER_DATETIME_FORMAT.format(mStartDateTime.getTime());
        String endDate = SERVER_DATETIME_FORMAT.format(mEndDateTime.getTime());
        GatewayManager.getInstance().startGetOrderList(mContext,startDate,endDate,gatewayObserver);
    }



    //訂單篩選
    public void filterOrders(ArrayList<OrderData> orders) {

        // A null list keeps the previous figures instead of zeroing them.
        if (orders == null) {
            return;
        }

        Count processingCount = new Count();
        Count canceledCount = new Count();
        Count finishedCount = new Count();
        Count totalCount = new Count();

        int processingIncome = 0;
        int finishedIncome =0;
        int totalIncome = 0;

        int processingDiscount = 0;
        int finishedDiscount =0;
        int totalDiscount = 0;


        for (OrderData order : orders) {

            if(!isBetweenStartAneEnd(order)) continue;

            // Every in-range order counts toward the total, including one that is neither
            // processing, finished nor canceled.
            totalCount.add(order);

            // An order's discount is its marketing price value plus its custom discount.
            int discount =order.getMarketingPriceValue() + order.getCustomDiscount();

            // Processing is tested before finished and canceled, so each order lands in at most
            // one bucket. Canceled orders add to counts but not to income or discount. For
            // example, a processing order of 300 with discount 20 plus a canceled order give total
            // count 2, total income 300 and total discount 20.
            if (order.isProcessing()) {
                processingCount.add(order);
                processingIncome += order.getTotalPrice();

                totalIncome += order.getTotalPrice();

                processingDiscount += discount;

                totalDiscount += discount;
            }
            else if (order.isFinished())
            {
                finishedCount.add(order);
                finishedIncome += order.getTotalPrice();

                totalIncome += order.getTotalPrice();

                finishedDiscount += discount;

                totalDiscount += discount;
            }
            else if(order.isCanceled())
            {
                canceledCount.add(order);
            }
        }


        setDisplayCounts(processingCount, canceledCount,finishedCount, totalCount);
        setDisplayIncome(processingIncome, finishedIncome, totalIncome,processingDiscount,finishedDiscount,totalDiscount);
    }


    /**
     * Each Count renders itself through toString, using the fragment's string resources.
     */
    public void setDisplayCounts(Count processingCount,Count canceledCount,Count finishedCount,Count totalCount)
    {
        display.TotalCount.set(totalCount.toString());
        display.ProcessingCount.set(processingCount.toString());
        display.CanceledCount.set(canceledCount.toString());
        display.FinishedCount.set(finishedCount.toString());
    }


    public void setDisplayIncome(int processingIncome,int finishedIncome,int totalIncome,int processingDiscount,int finishedDiscount,int totalDiscount)
    {

        display.ProcessingIncome.set(getIncomeText(processingIncome,processingDiscount));
        display.FinishedIncome .set(getIncomeText(finishedIncome,finishedDiscount));
        display.TotalIncome.set(getIncomeText(totalIncome,totalDiscount));
    }


    /**
     * The income goes through the thousand-separator helper and the dollar_unit format, then the
     * separated discount is appended in parentheses. For example, income 1200 with discount 50
     * gives the dollar text for 1200 followed by the separated 50 in brackets.
     */
    public String getIncomeText(int income,int discount)
    {
        return String.format(mContext.getString(R.string.dollar_unit), AppUtility.getPriceWithThousandSeperator(income))
                +"("+ AppUtility.getPriceWithThousandSeperator(discount) + ")" ;
    }


    /**
     * Both bounds are inclusive. A null creation date throws inside the try, and the order is then
     * treated as out of range.
     */
    public boolean isBetweenStartAneEnd(OrderData order) {

        Date orderDate = order.getCreateTimeDate();

        boolean result = false;
        try {

            if (mStartDateTime.getTime().getTime() <= orderDate.getTime() && orderDate.getTime() <= mEndDateTime.getTime().getTime()) {
                result = true;
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return result;
    }


    /**
     * Picking a date keeps the current time of day, since Calendar.set(year, month, day) leaves
     * hour, minute and second alone; the new date triggers a reload.
     */
    public void setStartDate() {
        int year = mStartDateTime.get(Calendar.YEAR);
        int month = mStartDateTime.get(Calendar.MONTH);
        int day = mStartDateTime.get(Calendar.DAY_OF_MONTH);

        mFragment.showDatePicker(year, month, day, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
                mStartDateTime.set(year, monthOfYear, dayOfMonth);
                refreshStartDateTimeDisplay();

                startLoad();
            }
        });
    }

    /**
     * Same as setStartDate but for the end bound, keeping its time of day.
     */
    public void setEndDate() {
        int year = mEndDateTime.get(Calendar.YEAR);
        int month = mEndDateTime.get(Calendar.MONTH);
        int day = mEndDateTime.get(Calendar.DAY_OF_MONTH);

        mFragment.showDatePicker(year, month, day, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
                mEndDateTime.set(year, monthOfYear, dayOfMonth);
                refreshEndDateTimeDisplay();

                startLoad();
            }
        });
    }

    /**
     * The picker's second value overwrites SECOND, and the picker opens at second 0.
     */
    public void setStartTime() {
        int hourOfDay = mStartDateTime.get(Calendar.HOUR_OF_DAY);
        int minute = mStartDateTime.get(Calendar.MINUTE);

        mFragment.showTimePicker(hourOfDay, minute, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePickerDialog view, int hourOfDay, int minute, int second) {
                mStartDateTime.set(Calendar.HOUR_OF_DAY, hourOfDay);
                mStartDateTime.set(Calendar.MINUTE, minute);
                mStartDateTime.set(Calendar.SECOND, second);
                refreshStartDateTimeDisplay();

                startLoad();
            }
        });
    }

    /**
     * Same as setStartTime for the end bound, so the default 23:59:59 keeps its seconds only if
     * the picker reports 59.
     */
    public void setEndTime() {
        int hourOfDay = mEndDateTime.get(Calendar.HOUR_OF_DAY);
        int minute = mEndDateTime.get(Calendar.MINUTE);

        mFragment.showTimePicker(hourOfDay, minute, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePickerDialog view, int hourOfDay, int minute, int second) {
                mEndDateTime.set(Calendar.HOUR_OF_DAY, hourOfDay);
                mEndDateTime.set(Calendar.MINUTE, minute);
                mEndDateTime.set(Calendar.SECOND, second);
                refreshEndDateTimeDisplay();

                startLoad();
            }
        });
    }


    /**
     * Tallies orders by take method for one status bucket.
     */
    public class Count{
        int DeliveryCount =0;
        int TakeoutCount =0;



        /**
         * Only Delivery and Takeout increment; any other take method is ignored and adds nothing
         * to the shown total.
         */
        public void add(OrderData order)
        {
            switch (order.getTakeMethodEnum())
            {
                case Delivery:
                    DeliveryCount +=1;
                    break;
                case Takeout:
                    TakeoutCount += 1;
                    break;

            }
        }


        @Override
        public String toString() {

            String totalCount = "";

            // The plain total comes first; for example, 3 delivery and 2 takeout orders give 5
            // formatted with accounts_unit.
            totalCount = String.format(mFragment.getString(R.string.accounts_unit), DeliveryCount + TakeoutCount);

            // Falls back to the plain total when the detailed format cannot be applied
            try {
                // Arguments are passed in the order total, takeout, delivery.
                totalCount = String.format(mFragment.getString(R.string.settle_accounts_unit), DeliveryCount + TakeoutCount, TakeoutCount, DeliveryCount);
            } catch (Exception ex) {

            }

            return totalCount;
        }

    }



}
