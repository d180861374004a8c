/*
 * Static logging wrappers that tag every message with one fixed tag and, through buildMsg, prefix
 * it with the calling thread, file, line and method. Each level checks isLogEnable first, and it
 * returns false, so as written no call reaches Log.
 */
package com.cydelix.idelivery.store.utility;

import android.util.Log;

public class LogUtility {
    private static final String TAG = "qn";
    private static final boolean DETAIL_ENABLE = true;

    public static void v(String str) {
        if (isLogEnable()) {
            Log.v(TAG, buildMsg(str));
        }
    }

    public static void d(String str) {
        if (isLogEnable()) {
            Log.d(TAG, buildMsg(str));
        }
    }

    public static void w(String str) {
        if (isLogEnable()) {
            Log.w(TAG, buildMsg(str));
        }
    }

    public static void e(String str) {
        if (isLogEnable()) {
            Log.e(TAG, buildMsg(str));
        }
    }

    public static boolean isLogEnable() {
        return false;
    }

    private static String buildMsg(String msg) {

        if (!DETAIL_ENABLE) // 是否加入 文件和行數信息 在 logCat
            return msg;
        StackTraceElement[] sts = Thread.currentThread().getStackTrace();
        // Uses a fixed stack depth that assumes the chain caller, then v/d/w/e, then buildMsg;
        // calling buildMsg any other way would report the wrong frame.
        StackTraceElement st = sts[4];
        StringBuilder buffer = new StringBuilder();
        buffer.append("[ ").append(Thread.currentThread().getName()).append(" / ")
                .append(st.getFileName()).append(" / ").append(st.getLineNumber()).append(" / ")
                .append(st.getMethodName()).append("() ]\n").append(msg).append("\n\n");

        return buffer.toString();
    }
}
