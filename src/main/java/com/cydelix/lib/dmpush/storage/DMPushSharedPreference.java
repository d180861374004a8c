/*
 * Persists the push library's settings (device and app identifiers, the messaging token, the
 * server domain and notification appearance) in one private SharedPreferences file, through static
 * getter/setter pairs. createInstance must run before any accessor, because it is what assigns the
 * shared static mSharedPreferences; until then every getter and setter dereferences null. Each
 * setter writes one key and commits with apply(), so getters see the value at once while the disk
 * write happens in the background. Getters fall back to 0, "" or false when a key was never
 * written, and setDomainType is the one setter that also writes a second key.
 */
package com.cydelix.lib.dmpush.storage;

import android.content.Context;
import android.content.SharedPreferences;

public class DMPushSharedPreference {
    /**
     * Only records that initialization happened; the accessors never read it and go straight to
     * the static mSharedPreferences.
     */
    private static volatile DMPushSharedPreference sInst;
    /**
     * Static although assigned in the constructor, so every static accessor shares the single
     * handle produced by the first createInstance call.
     */
    private static SharedPreferences mSharedPreferences;
    private static final String PREF_NAME = "DMPush";

    private static final String KEY_DEVICE_ID = "KEY_DEVICE_ID";
    private static final String KEY_FCM_TOKEN = "KEY_FCM_TOKEN";
    /**
     * The stored key text is "KEY_INIT", not the constant's name, so data already saved on devices
     * depends on this exact string.
     */
    private static final String KEY_APP_INIT_DATA_SAVED = "KEY_INIT";
    private static final String KEY_DOMAIN_TYPE = "KEY_DOMAIN_TYPE";
    private static final String KEY_SERVICE_ID = "KEY_SERVICE_ID";
    private static final String KEY_APP_ID = "KEY_APP_ID";
    private static final String KEY_COMPANY_ID = "KEY_COMPANY_ID";
    private static final String KEY_DOMAIN_URL = "KEY_DOMAIN_URL";
    private static final String KEY_PACKAGE_NAME = "KEY_PACKAGE_NAME";
    private static final String KEY_NOTIFICATION_TITLE = "KEY_NOTIFICATION_TITLE";
    private static final String KEY_NOTIFICATION_COLOR = "KEY_NOTIFICATION_COLOR";
    private static final String KEY_NOTIFICATION_LARGE_ICON = "KEY_NOTIFICATION_LARGE_ICON";
    private static final String KEY_NOTIFICATION_SMALL_ICON = "KEY_NOTIFICATION_SMALL_ICON";
    private static final String KEY_NOTIFICATION_ACTIVITY = "KEY_NOTIFICATION_ACTIVITY";

    /**
     * Only the SharedPreferences handle is kept; the Context itself is not stored by this class.
     */
    private DMPushSharedPreference(Context context) {
        mSharedPreferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Double-checked locking on the volatile sInst means concurrent first calls build at most one
     * instance, and later calls change nothing, even when they pass a different Context.
     */
    public static void createInstance(Context context) {
        if (sInst == null) {
            synchronized (DMPushSharedPreference.class) {
                if (sInst == null) {
                    sInst = new DMPushSharedPreference(context);
                }
            }
        }
    }

    public static void setDeviceId(int deviceId) {
        mSharedPreferences.edit().putInt(KEY_DEVICE_ID, deviceId).apply();
    }

    public static int getDeviceId() {
        // Returns 0 both for an id that was never set and for a stored 0, so callers cannot tell
        // the two apart.
        return mSharedPreferences.getInt(KEY_DEVICE_ID, 0);
    }

    public static void setFcmToken(String fcmToken) {
        mSharedPreferences.edit().putString(KEY_FCM_TOKEN, fcmToken).apply();
    }

    public static String getFcmToken() {
        // An empty string means no token has been saved yet.
        return mSharedPreferences.getString(KEY_FCM_TOKEN, "");
    }

    public static void setAppInitDataSaved(boolean appInitDataSaved) {
        mSharedPreferences.edit().putBoolean(KEY_APP_INIT_DATA_SAVED, appInitDataSaved).apply();
    }

    public static boolean getAppInitDataSaved() {
        // Stays false until setAppInitDataSaved(true) has been called against this preferences
        // file.
        return mSharedPreferences.getBoolean(KEY_APP_INIT_DATA_SAVED, false);
    }
    /**
     * Also derives and stores the domain URL. Matching ignores case, so "UAT" selects the uat URL,
     * but the type is saved exactly as given. Any unmatched value stores "" as the URL. The system
     * property store.server, when set, is stored instead (without a trailing slash).
     */
    public static void setDomainType(String domainType) {
        // The raw type is written first, and then the URL is overwritten on every call; for
        // example "prod" followed by "staging" leaves the URL as "" unless store.server is set.
        mSharedPreferences.edit().putString(KEY_DOMAIN_TYPE, domainType).apply();
        String server = System.getProperty("store.server", "");
        setDomainUrl(!server.isEmpty() ? server.replaceAll("/+$", "") :
                domainType.toLowerCase().equals("dev")? "https://dev.member.api.example" :
                domainType.toLowerCase().equals("uat")? "https://uat.member.api.example" :
                domainType.toLowerCase().equals("prod")? "https://member.api.example" : "");
    }

    public static String getDomainType() {
        return mSharedPreferences.getString(KEY_DOMAIN_TYPE, "");
    }

    /**
     * Because this is public, a caller can store a URL that does not match the saved domain type;
     * the next setDomainType call replaces it.
     */
    public static void setDomainUrl(String domainUrl) {
        mSharedPreferences.edit().putString(KEY_DOMAIN_URL, domainUrl).apply();
    }

    public static String getDomainUrl() {
        return mSharedPreferences.getString(KEY_DOMAIN_URL, "");
    }

    public static void setServiceId(int serviceId) {
        mSharedPreferences.edit().putInt(KEY_SERVICE_ID, serviceId).apply();
    }

    public static int getServiceId() {
        return mSharedPreferences.getInt(KEY_SERVICE_ID, 0);
    }

    public static void setAppId(int appId) {
        mSharedPreferences.edit().putInt(KEY_APP_ID, appId).apply();
    }

    public static int getAppId() {
        return mSharedPreferences.getInt(KEY_APP_ID, 0);
    }

    public static void setCompanyId(int companyId) {
        mSharedPreferences.edit().putInt(KEY_COMPANY_ID, companyId).apply();
    }

    public static int getCompanyId() {
        return mSharedPreferences.getInt(KEY_COMPANY_ID, 0);
    }

    public static void setPackageName(String packageName) {
        mSharedPreferences.edit().putString(KEY_PACKAGE_NAME, packageName).apply();
    }

    public static String getPackageName() {
        return mSharedPreferences.getString(KEY_PACKAGE_NAME, "");
    }

    public static void setNotificationTitle(String notificationTitle) {
        mSharedPreferences.edit().putString(KEY_NOTIFICATION_TITLE, notificationTitle).apply();
    }

    public static String getNotificationTitle() {
        return mSharedPreferences.getString(KEY_NOTIFICATION_TITLE, "");
    }

    public static void setNotificationColor(int notificationColor) {
        mSharedPreferences.edit().putInt(KEY_NOTIFICATION_COLOR, notificationColor).apply();
    }

    public static int getNotificationColor() {
        return mSharedPreferences.getInt(KEY_NOTIFICATION_COLOR, 0);
    }

    public static void setNotificationLargeIcon(int notificationLargeIcon) {
        mSharedPreferences.edit().putInt(KEY_NOTIFICATION_LARGE_ICON, notificationLargeIcon).apply();
    }

    public static int getNotificationLargeIcon() {
        return mSharedPreferences.getInt(KEY_NOTIFICATION_LARGE_ICON, 0);
    }

    public static void setNotificationSmallIcon(int notificationSmallIcon) {
        mSharedPreferences.edit().putInt(KEY_NOTIFICATION_SMALL_ICON, notificationSmallIcon).apply();
    }

    public static int getNotificationSmallIcon() {
        return mSharedPreferences.getInt(KEY_NOTIFICATION_SMALL_ICON, 0);
    }
    /**
     * Stored as plain text exactly as given; getNotificationActivity returns "" when it was never
     * set.
     */
    public static void setNotificationActivity(String notificationActivity) {
        mSharedPreferences.edit().putString(KEY_NOTIFICATION_ACTIVITY, notificationActivity).apply();
    }
    public static String getNotificationActivity() {
        return mSharedPreferences.getString(KEY_NOTIFICATION_ACTIVITY, "");
    }
}
