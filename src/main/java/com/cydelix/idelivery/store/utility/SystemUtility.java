package com.cydelix.idelivery.store.utility;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.text.TextUtils;

import com.cydelix.idelivery.store.R;
import com.cydelix.idelivery.store.app.ActivityStackManager;
import com.google.firebase.iid.FirebaseInstanceId;

import java.util.Arrays;
import java.util.List;

public class SystemUtility {

    /**
     * Opens the url in the external browser. An empty url only shows a toast.
     */
    public static void startActionBrowser(Context context, String url) {
        if (TextUtils.isEmpty(url)) {
            UiUtility.showToast(context, R.string.toast_url_empty);
            return;
        }
        startAction(context, new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /**
     * Opens the dialer with the number filled in; the user places the call.
     */
    public static void startActionPhone(Context context, String phone) {
        startAction(context, new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
    }

    /**
     * Opens a map app searching for the address.
     */
    public static void startActionMap(Context context, String address) {
        startAction(context, new Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=" + Uri.encode(address))));
    }

    private static void startAction(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            // No app on the device handles the action.
            e.printStackTrace();
        }
    }

    /**
     * Closes every open screen of the app, the given one included.
     */
    public static void finishApp(Activity activity) {
        ActivityStackManager.getInstance().finishAllActivity();
        activity.finish();
    }

    /**
     * True when the app's process runs in the foreground (a screen of it is shown).
     */
    public static boolean isAppIsInForeground(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = activityManager.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo process : processes) {
                if (process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                        && process.pkgList != null && Arrays.asList(process.pkgList).contains(context.getPackageName())) {
                    return true;
                }
            }
        }
        return false;
    }

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    public static String getFCMToken() {
        return FirebaseInstanceId.getInstance().getToken();
    }

    /**
     * True when a network is connected. Otherwise, with showMsg, a loading-failed toast is shown.
     */
    public static boolean checkNetworkEnable(Context context, boolean showMsg) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager != null ? connectivityManager.getActiveNetworkInfo() : null;
        if (networkInfo != null && networkInfo.isConnected()) {
            return true;
        }
        if (showMsg) {
            UiUtility.showToastLoadingFail(context);
        }
        return false;
    }
}
