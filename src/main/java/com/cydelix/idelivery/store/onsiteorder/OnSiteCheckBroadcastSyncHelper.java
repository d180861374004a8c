/*
 * Keeps the on-site checkout steps in sync between components in the same process through
 * LocalBroadcastManager. Every intent sent by the broadcast methods carries this instance's name.
 * onReceive drops intents that carry that same name or no name, so a helper does not react to its
 * own messages. Incoming messages are dispatched by an integer type to one of three listener
 * callbacks: buyer identifier, price summary, or done. regist must run before anything is
 * received, and unregist undoes it. A flag guards both, so repeated calls do nothing.
 */
package com.cydelix.idelivery.store.onsiteorder;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

public class OnSiteCheckBroadcastSyncHelper extends BroadcastReceiver {

    private static final String ACTION_BROADCAST = "ACTION_BROADCAST_ONSITE_ORDER_CHECKOUT";
    private static final String KEY_TYPE = "KEY_TYPE";
    private static final String KEY_BUYER_IDENTIFIER = "KEY_BUYER_IDENTIFIER";
    private static final String KEY_TOTAL_PRICE = "KEY_TOTAL_PRICE";
    private static final String KEY_RECEIPT = "KEY_RECEIPT";
    private static final String KEY_NAME = "KEY_NAME";

    /**
     * The type codes are 1001, 1002 and 1003, and they are sent under KEY_TYPE so that onReceive
     * can choose the handler.
     */
    private static final int TYPE_BUYER_IDENTIFIER = 1001;
    private static final int TYPE_SUMMARY = TYPE_BUYER_IDENTIFIER + 1;
    private static final int TYPE_DONE = TYPE_BUYER_IDENTIFIER + 2;

    /**
     * This is the sender identity compared against KEY_NAME on receipt. Two helpers with equal
     * names ignore each other's broadcasts.
     */
    String mName = "";
    OnSiteCheckReceiveDataLisenter mListner;
    /**
     * Tracks whether this receiver is registered, which lets regist and unregist be called
     * repeatedly without registering twice or unregistering an unknown receiver.
     */
    boolean mIsRegisted = false;

    public OnSiteCheckBroadcastSyncHelper(String name) {
        mName = name;
    }

    public void setListner(OnSiteCheckReceiveDataLisenter listner) {
        mListner = listner;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // ignore broadcasts without a sender name or sent by this helper itself
        boolean isSame = isSameName(intent);
        if (isSame)
            return;

        // A missing KEY_TYPE yields 0, which matches no case, so such an intent is ignored.
        int type = intent.getIntExtra(KEY_TYPE, 0);

        switch (type) {
            case TYPE_BUYER_IDENTIFIER:
                onReceiveBuyerIdentifier(intent);
                break;
            case TYPE_SUMMARY:
                onReceiveSummary(intent);
                break;
            case TYPE_DONE:
                onReceiveDone();
                break;
        }
    }

    private void onReceiveBuyerIdentifier(Intent intent) {
        String buyerIdentifier = getExtraString(intent, KEY_BUYER_IDENTIFIER);
        // getExtraString maps a missing value to "", so both an absent and an empty identifier
        // stop here and never reach the listener.
        if (TextUtils.isEmpty(buyerIdentifier))
            return;

        // With no listener set, the message is received and then discarded.
        if (mListner != null)
            mListner.onSiteCheckReceiveBuyerIdentifier(buyerIdentifier);
    }

    private void onReceiveSummary(Intent intent) {
        // Missing prices default to 0 and are still delivered to the listener.
        int mustPayPrice = intent.getIntExtra(KEY_TOTAL_PRICE, 0);
        int receiptPrice = intent.getIntExtra(KEY_RECEIPT, 0);

        if (mListner != null)
            mListner.onSiteCheckReceiveSummary(mustPayPrice, receiptPrice);
    }

    private void onReceiveDone() {
        if (mListner != null)
            mListner.onSiteCheckReceiveDone();
    }

    private boolean isSameName(Intent intent) {
        String name = intent.getStringExtra(KEY_NAME);

        // An absent or empty sender name counts as "same". As a result, only intents with a
        // non-empty name different from mName are handled. For example, a helper named "list"
        // handles intents from "detail" but not from "list".
        if (TextUtils.isEmpty(name))
            return true;

        if (name.equals(mName))
            return true;

        return false;
    }

    /**
     * Returns "" instead of null so that callers can test the result without a null check.
     */
    public String getExtraString(Intent intent, String key) {
        String data = intent.getStringExtra(key);
        if (data == null)
            data = "";
        return data;
    }

    /**
     * Listens only for ACTION_BROADCAST. A second call while already registered does nothing.
     */
    public void regist(Context context) {
        if (mIsRegisted == false) {
            final String action = ACTION_BROADCAST;
            IntentFilter filter = new IntentFilter(action);
            LocalBroadcastManager.getInstance(context).registerReceiver(this, filter);
            mIsRegisted = true;
        }
    }

    public void unregist(Context context) {
        if (mIsRegisted == true) {
            LocalBroadcastManager.getInstance(context).unregisterReceiver(this);
            mIsRegisted = false;
        }
    }

    /**
     * The broadcast reaches only receivers registered with LocalBroadcastManager in this process.
     * The sender's own registered receiver also gets it but drops it by name in onReceive.
     */
    public void broadcastBuyerIdentifer(Context context, String buyerIdentifier) {
        Intent intent = new Intent();
        intent.setAction(ACTION_BROADCAST);
        intent.putExtra(KEY_TYPE, TYPE_BUYER_IDENTIFIER);
        intent.putExtra(KEY_BUYER_IDENTIFIER, buyerIdentifier);
        intent.putExtra(KEY_NAME, mName);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    public void broadcastSummary(Context context, int mustPayPrice, int receiptPrice) {
        Intent intent = new Intent();
        intent.setAction(ACTION_BROADCAST);
        intent.putExtra(KEY_TYPE, TYPE_SUMMARY);
        intent.putExtra(KEY_TOTAL_PRICE, mustPayPrice);
        intent.putExtra(KEY_RECEIPT, receiptPrice);
        intent.putExtra(KEY_NAME, mName);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    public void broadcastDone(Context context) {
        Intent intent = new Intent();
        intent.setAction(ACTION_BROADCAST);
        intent.putExtra(KEY_TYPE, TYPE_DONE);
        intent.putExtra(KEY_NAME, mName);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    /**
     * Implemented by the screen that reacts to another component's checkout steps. Each method
     * corresponds to one type code.
     */
    public interface OnSiteCheckReceiveDataLisenter {
        void onSiteCheckReceiveBuyerIdentifier(String buyerIdentifier);
        void onSiteCheckReceiveSummary(int mustPayPrice, int receiptPrice);
        void onSiteCheckReceiveDone();
    }
}
