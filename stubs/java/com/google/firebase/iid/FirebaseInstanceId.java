/*
 * Stand-in for com.google.firebase.iid.FirebaseInstanceId (the push service client's instance id,
 * a host service, not served by a registry). Plain stand-in: the token is a random id made on the
 * first getToken() and kept in SharedPreferences; when it is made, the app's services that handle
 * "com.google.firebase.INSTANCE_ID_EVENT" (FirebaseInstanceIdService) are started, which calls
 * their onTokenRefresh(). The application context is the process's current application.
 */
package com.google.firebase.iid;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.util.Log;

import java.util.UUID;

public class FirebaseInstanceId {
    static final String ACTION_TOKEN_REFRESH = "com.google.firebase.INSTANCE_ID_EVENT";
    private static FirebaseInstanceId sInstance;
    private final Context mContext;

    private FirebaseInstanceId(Context context) {
        mContext = context;
    }

    public static synchronized FirebaseInstanceId getInstance() {
        if (sInstance == null) {
            try {
                Object application = Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null);
                sInstance = new FirebaseInstanceId((Context) application);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("no application", e);
            }
        }
        return sInstance;
    }

    public synchronized String getToken() {
        SharedPreferences prefs = mContext.getSharedPreferences("firebase_instance_id", Context.MODE_PRIVATE);
        String token = prefs.getString("token", null);
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "") + UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("token", token).apply();
            Intent intent = new Intent(ACTION_TOKEN_REFRESH).setPackage(mContext.getPackageName());
            for (ResolveInfo info : mContext.getPackageManager().queryIntentServices(intent, 0)) {
                try {
                    mContext.startService(new Intent(intent).setClassName(info.serviceInfo.packageName, info.serviceInfo.name));
                } catch (IllegalStateException e) {
                    // A background start is refused from Android 8 on; the token stays kept.
                    Log.w("FirebaseInstanceId", "token refresh not delivered", e);
                }
            }
        }
        return token;
    }
}
