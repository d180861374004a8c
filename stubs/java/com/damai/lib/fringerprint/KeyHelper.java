/*
 * Stand-in for the maker's request-signing library class com.damai.lib.fringerprint.KeyHelper (no
 * public artifact). The app key comes from the system property "store.appkey" (default
 * "store-app-key"); a token is the lowercase hex SHA-256 of app key + text. The replacement server
 * checks tokens the same way.
 */
package com.damai.lib.fringerprint;

import android.content.Context;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class KeyHelper {

    /** The second argument is not used: there is one app key. */
    public static String getAppKey(Context context, String name) {
        return System.getProperty("store.appkey", "store-app-key");
    }

    public static String getToken(Context context, String text) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256")
                    .digest((getAppKey(context, "") + text).getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
