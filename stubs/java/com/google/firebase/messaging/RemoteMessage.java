/*
 * Stand-in for com.google.firebase.messaging.RemoteMessage (push service client, a host service,
 * not served by a registry): a push message built from its data map. A data message has no
 * notification part, so getNotification() returns null.
 */
package com.google.firebase.messaging;

import java.util.Map;

public class RemoteMessage {
    private final Map<String, String> mData;

    public RemoteMessage(Map<String, String> data) {
        mData = data;
    }

    public Map<String, String> getData() {
        return mData;
    }

    public Notification getNotification() {
        return null;
    }

    /** The notification part that a data message lacks. */
    public abstract static class Notification {
        public abstract String getTitle();

        public abstract String getBody();
    }
}
