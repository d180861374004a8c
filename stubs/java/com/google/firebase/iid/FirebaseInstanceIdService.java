/*
 * Stand-in for com.google.firebase.iid.FirebaseInstanceIdService (push service client, a host
 * service, not served by a registry): an Android Service that calls onTokenRefresh() when it is
 * started with "com.google.firebase.INSTANCE_ID_EVENT", as FirebaseInstanceId does when it makes
 * the token.
 */
package com.google.firebase.iid;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseInstanceIdService extends Service {

    public void onTokenRefresh() {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && FirebaseInstanceId.ACTION_TOKEN_REFRESH.equals(intent.getAction())) {
            onTokenRefresh();
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
