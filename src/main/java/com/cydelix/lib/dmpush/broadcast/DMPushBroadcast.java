/*
 * Tells in-process listeners that the push count changed by posting a local broadcast with action
 * ACTION_PUSH_COUNT_CHANGE through one shared instance.
 */
package com.cydelix.lib.dmpush.broadcast;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

public class DMPushBroadcast {
    private static volatile DMPushBroadcast sInst;
    private Context mContext;

    public DMPushBroadcast(Context context) {
        mContext = context;
    }

    /**
     * Double-checked locking on the volatile field builds the instance once, so only the first
     * caller's context is kept and later arguments are ignored.
     */
    public static DMPushBroadcast getInstance(Context context) {
        if (sInst == null) {
            synchronized (DMPushBroadcast.class) {
                if (sInst == null) {
                    sInst = new DMPushBroadcast(context);
                }
            }
        }
        return sInst;
    }

    public void sendBroadcastToNotifyPushCountChange() {
        Intent intent = new Intent("ACTION_PUSH_COUNT_CHANGE");
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
    }
}
