/*
 * Static helpers for order lists: grouping orders by status into a map, regrouping after one order
 * is replaced by serial number, and placing an order date relative to the current day.
 * updateOrderData writes into the All list it finds in the map and then hands that list to
 * arrangeOrderData, so the new map's All entry is the same list object. Date checks use the
 * device's default Calendar, so the time zone and locale decide where a day starts.
 */
package com.cydelix.idelivery.store.orderboard.utility;

import com.cydelix.idelivery.store.app.Constants;
import com.cydelix.idelivery.store.orderboard.model.OrderData;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class OrderUtility {

    /**
     * The All key holds the input list itself, unfiltered; the per-status lists leave out orders
     * that are both WaitingProcess and Taked. Example: [A WaitingProcess/Taked, B
     * WaitingProcess/other, C Done] gives All=[A,B,C], WaitingProcess=[B], Done=[C]. A null input
     * returns an empty map with no All key, and an empty list returns a map holding only All.
     */
    public static Map<Constants.OrderStatus, ArrayList<OrderData>> arrangeOrderData(
        ArrayList<OrderData> orderList) {
        Map<Constants.OrderStatus, ArrayList<OrderData>> hashMap = new ConcurrentHashMap<>();

        if (orderList == null) {
            return hashMap;
        }

        // set all list
        hashMap.put(Constants.OrderStatus.All, orderList);

        int size = orderList.size();
        for (int i=0; i<size; i++) {

            // get item
            OrderData order = orderList.get(i);
            // ConcurrentHashMap accepts no null keys, so an order whose status enum is null makes
            // containsKey throw NullPointerException.
            Constants.OrderStatus status = order.getStatusEnum();
            Constants.OrderTakeStatus takeStatus = order.getTakeStatusEnum();

            // filter wait progress and take order
            if (status == Constants.OrderStatus.WaitingProcess && takeStatus == Constants.OrderTakeStatus.Taked) {
                continue;
            }

            ArrayList<OrderData> insertList;
            // check if contain key
            if (hashMap.containsKey(status)) {
                insertList = hashMap.get(status);
            } else {
                // create new array list and put in to hash map
                insertList = new ArrayList<>();
                // The new list is put into the map before it is filled, so later orders with the
                // same status find it and append to it.
                hashMap.put(status, insertList);
            }

            // insert item to map array list
            if (insertList != null) {
                insertList.add(order);
            }
        }

        return hashMap;
    }

    /**
     * Only the first order with an equal serial number is replaced; if none matches, the list is
     * regrouped unchanged. When the map has no All key an empty list is used, and the result then
     * holds only an empty All entry.
     */
    public static Map<Constants.OrderStatus, ArrayList<OrderData>> updateOrderData(
        Map<Constants.OrderStatus, ArrayList<OrderData>> map, OrderData order) {

        ArrayList<OrderData> orderList = new ArrayList<>();
        if (map.containsKey(Constants.OrderStatus.All)) {
            orderList = map.get(Constants.OrderStatus.All);
        }

        if (orderList != null && orderList.size() > 0) {
            for (int i=0; i<orderList.size(); i++) {
                // find the order and set
                if (orderList.get(i).getSerialNumber().equals(order.getSerialNumber())) {
                    orderList.set(i, order);
                    break;
                }
            }
        }

        return arrangeOrderData(orderList);
    }

    /**
     * Get the order time type.
     *
     * @param date              order time
     * @return                  time type
     */
    public static Constants.OrderTimeType getOrderTimeType(Date date) {
        if (date == null) {
            return Constants.OrderTimeType.None;
        }

        Calendar now = Calendar.getInstance();
        int yearNow     = now.get(Calendar.YEAR);
        int monthNow    = now.get(Calendar.MONTH) + 1;
        int dayNow      = now.get(Calendar.DATE);

        Calendar orderTime = Calendar.getInstance();
        orderTime.setTime(date);
        int yearOrder   = orderTime.get(Calendar.YEAR);
        int monthOrder  = orderTime.get(Calendar.MONTH) + 1;
        int dateOrder   = orderTime.get(Calendar.DATE);

        if (yearOrder == yearNow && monthOrder == monthNow && dateOrder == dayNow) {
            // today
            return Constants.OrderTimeType.TodatOrder;
        } else if (yearOrder > yearNow || (yearOrder == yearNow && monthOrder > monthNow) ||
            (yearOrder == yearNow && monthOrder == monthNow && dateOrder > dayNow)) {
            // pre-order
            return Constants.OrderTimeType.PreOrder;
        } else {
            // history
            return Constants.OrderTimeType.HistoreOrder;
        }
    }

    /**
     * Returns the absolute number of calendar days between the date and today, so three days back
     * and three days ahead both give 3; a null date gives 0.
     */
    public static int getDiffDayFromToday(Date date) {
        if (date == null) {
            return 0;
        }

        // Both calendars are cut to midnight so that only the calendar day counts: yesterday 23:00
        // against today 01:00 gives 1, not 0.
        Calendar today = Calendar.getInstance();
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);

        Calendar toTime = Calendar.getInstance();
        toTime.setTime(date);
        toTime.set(Calendar.HOUR_OF_DAY, 0);
        toTime.set(Calendar.MINUTE, 0);
        toTime.set(Calendar.SECOND, 0);
        toTime.set(Calendar.MILLISECOND, 0);

        // 24*60*60*1000 = 86,400,000 ms per day, which fits in an int. The quotient is rounded
        // to the nearest whole day.
        int diffDays = (int) Math.round(Math.abs(today.getTimeInMillis() - toTime.getTimeInMillis()) / (double) (24 * 60 * 60 * 1000));

        return diffDays;
    }
}
