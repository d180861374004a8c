/*
 * Writes to Android's Log under the tag DMPush only when the stored domain type is exactly "dev"
 * or "uat", prefixing each message with the thread name and the caller's file, line and method.
 */
package com.cydelix.lib.dmpush.utility;

import android.util.Log;

import com.cydelix.lib.dmpush.storage.DMPushSharedPreference;

public class LogUtility {
    public static final String TAG = "DMPush";

    /**
     * The comparison is case-sensitive, unlike the URL matching in setDomainType, so a type saved
     * as "UAT" gets the uat URL but no logging. Preferences are read on every call, so
     * createInstance must already have run.
     */
    public static boolean isLogEnable() {
        return (DMPushSharedPreference.getDomainType().equals("dev") ||
                DMPushSharedPreference.getDomainType().equals("uat"));
    }
    private static String buildMsg(String msg) {
        Thread thread = Thread.currentThread();
        // The frame depth is fixed, so buildMsg must be called directly from v, d, w or e; any
        // other call path reports the file, line and method of a different frame.
        StackTraceElement stackTraceElement = thread.getStackTrace()[4];
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("[ ");
        stringBuilder.append(thread.getName());
        stringBuilder.append(" / ");
        stringBuilder.append(stackTraceElement.getFileName());
        stringBuilder.append(" / ");
        stringBuilder.append(stackTraceElement.getLineNumber());
        stringBuilder.append(" / ");
        stringBuilder.append(stackTraceElement.getMethodName());
        stringBuilder.append("() ]\n");
        stringBuilder.append(msg);
        stringBuilder.append("\n\n");
        return stringBuilder.toString();
    }
    public static void v(String msg) {
        // The message is built only after this check, so the stack walk is skipped while logging
        // is disabled.
        if (isLogEnable()) {
            Log.v(TAG, buildMsg(msg));
        }
    }
    public static void d(String msg) {
        if (isLogEnable()) {
            Log.d(TAG, buildMsg(msg));
        }
    }
    public static void w(String msg) {
        if (isLogEnable()) {
            Log.w(TAG, buildMsg(msg));
        }
    }
    public static void e(String msg) {
        if (isLogEnable()) {
            Log.e(TAG, buildMsg(msg));
        }
    }
}
