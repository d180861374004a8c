/*
 * Schedules a repeating wake-up alarm whose receiver, on each tick, calls startGetOrderListToday,
 * broadcasts the waiting-process count it reports, and uploads invoice data. start and stop build
 * the same broadcast PendingIntent (request code REQUEST_CODE_ALARM, the AlarmReceiver class,
 * action "repeating"), so the one built in stop matches the alarm set by start and cancel removes
 * it. One instance is shared through ins; the receiver keeps no state between ticks and creates
 * new view models every time.
 */
package com.cydelix.idelivery.store.app;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.cydelix.idelivery.store.invoice.main.viewmodel.InvoiceMainViewModel;
import com.cydelix.idelivery.store.orderboard.list.viewmodel.OrderBordMainViewModel;
import com.cydelix.idelivery.store.utility.LogUtility;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class CheckWaitingProcessTimer {

    public static CheckWaitingProcessTimer ins() {
        return sIns;
    }

    private static CheckWaitingProcessTimer sIns = new CheckWaitingProcessTimer();

    private static final int SEC = 1 * 1000;
    private static final int MINUTE = 60 * SEC;
    /**
     * 5 × 60 × 1000 = 300000 ms, passed to setRepeating both as the trigger time and as the repeat
     * interval.
     */
    private static final int CHECK_PEROID = 5*MINUTE; // every 5 munites

    private CheckWaitingProcessTimer() {

    }

    public void start(Context context) {
        Intent intent = new Intent("AlarmReceiver");
        intent.setClass(context.getApplicationContext(), AlarmReceiver.class); // AlarmReceiver define as follow.
        intent.setAction("repeating");
        // An alarm set for a matching PendingIntent replaces any earlier one, so calling start
        // twice still leaves a single repeating alarm.
        PendingIntent sender = PendingIntent.getBroadcast(context, REQUEST_CODE_ALARM, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager alarm = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarm.setRepeating(AlarmManager.RTC_WAKEUP, CHECK_PEROID, CHECK_PEROID, sender); // repeating schedule.
        LogUtility.d("[tick] start = " + dateFormat.format(Calendar.getInstance().getTime()));
    }

    public void stop(Context context) {
        if (mViewModel == null) {
            mViewModel = new OrderBordMainViewModel(context.getApplicationContext());
        }

        Intent intent = new Intent("AlarmReceiver");
        intent.setClass(context.getApplicationContext(), AlarmReceiver.class); // AlarmReceiver define as follow.
        intent.setAction("repeating");
        PendingIntent sender = PendingIntent.getBroadcast(context, REQUEST_CODE_ALARM, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager alarm = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarm.cancel(sender); // stop.
        LogUtility.d("[tick] stop " + dateFormat.format(Calendar.getInstance().getTime()));
    }

    OrderBordMainViewModel mViewModel;

    private static final int REQUEST_CODE_ALARM = 1000;

    /**
     * Shared by every log line in this class, including those from the receiver, only to stamp the
     * current time into the message.
     */
    static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    public static class AlarmReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            OrderBordMainViewModel viewModel = new OrderBordMainViewModel(context.getApplicationContext());
            // The listener is attached before startGetOrderListToday so the callback is in place
            // when a count arrives. Each call sends ACTION_BROADCAST_WAITING_PROCESS with the size
            // as an int extra under KEY_DATA.
            viewModel.setOnWaitingProcessCountChangeListner(new OrderBordMainViewModel.OnWaitingProcessCountChangeListner() {
                @Override
                public void onWaitingProcessCountChange(int size) {
                    LogUtility.d("[tick]  get order data = " + dateFormat.format(Calendar.getInstance().getTime()));
                    Intent intent = new Intent(Constants.ACTION_BROADCAST_WAITING_PROCESS);
                    intent.putExtra(Constants.KEY_DATA, size);
                    context.sendBroadcast(intent);
                }
            });
            viewModel.startGetOrderListToday();
            LogUtility.d("[tick]  receive = " + dateFormat.format(Calendar.getInstance().getTime()));
            // The invoice upload runs on every tick through its own view model, whether or not the
            // order query has reported yet.
            InvoiceMainViewModel mViewModel = new InvoiceMainViewModel(context.getApplicationContext());
            mViewModel.uploadInvoiceDatas();
        }
    }
}
