/*
 * Keeps app settings and the signed-in member's data in one private Android SharedPreferences
 * file, exposed as static getters and setters: app config with its ETag and last-modified strings,
 * login and member fields, invoice settings, the push flag, a captcha count and a
 * latitude/longitude pair. createInstance must run before any other call, because every accessor
 * uses the static mSharedPreference and getDefaultCompanyId uses mContext, and both stay null
 * until then. Each setter opens its own editor and commits with apply(), so reads in the same
 * process see the value at once while the disk write happens later. List values are stored as Gson
 * JSON strings, and the getters return an empty list when the key is missing or the text fails to
 * parse.
 */
package com.cydelix.idelivery.store.app;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.cydelix.idelivery.store.R;
import com.cydelix.idelivery.store.orderboard.model.OrderData;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public class SharedPreference {
    private final static String PREF_NAME = "idelivery";

    /**
     * Serves only as a created-once flag for double-checked locking, and volatile makes the check
     * outside the lock see a fully built instance; all real state is in the static fields.
     */
    private static volatile SharedPreference sInst;
    private static SharedPreferences mSharedPreference;
    /**
     * Replaced on every createInstance call, even after the instance exists, so
     * getDefaultCompanyId reads resources through the most recent caller's context.
     */
    private static Context mContext;

    private SharedPreference(Context context) {
        // The constructor fills a static field, so the lock in createInstance makes this run once
        // per process even if several threads race.
        mSharedPreference = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public static void createInstance(Context context) {
        // This assignment sits outside the lock and the null check, unlike the preferences handle,
        // which is fixed by the first call.
        mContext = context;

        if (sInst == null) {
            synchronized (SharedPreference.class) {
                if (sInst == null) {
                    sInst = new SharedPreference(context);
                }
            }
        }
    }

    /**
     * 設定檔
     */
    private final static String KEY_CONFIG_APP = "KEY_CONFIG_APP";
    private final static String KEY_CONFIG_APP_LAST_MODIFIED = "KEY_CONFIG_APP_LAST_MODIFIED";
    private final static String KEY_CONFIG_APP_ETAG = "KEY_CONFIG_APP_ETAG";

    /**
     * The config value, its ETag and its last-modified string are separate keys written by
     * separate apply() calls, so callers that need all three to agree must set each one.
     */
    public static void setConfigApp(String value) {
        mSharedPreference.edit().putString(KEY_CONFIG_APP, value).apply();
    }

    public static String getConfigApp() {
        return mSharedPreference.getString(KEY_CONFIG_APP, "");
    }

    public static String getConfigAppEtag() {
        return mSharedPreference.getString(KEY_CONFIG_APP_ETAG, "");
    }

    public static void setConfigAppEtag(String value) {
        mSharedPreference.edit().putString(KEY_CONFIG_APP_ETAG, value).apply();
    }

    public static String getConfigAppLastModified() {
        return mSharedPreference.getString(KEY_CONFIG_APP_LAST_MODIFIED, "");
    }

    public static void setConfigAppLastModified(String value) {
        mSharedPreference.edit().putString(KEY_CONFIG_APP_LAST_MODIFIED, value).apply();
    }

    /**
     * Login
     */
    private final static String KEY_LOGIN_STATUS = "KEY_LOGIN_STATUS";
    private final static String KEY_LOGIN_TOKEN = "KEY_LOGIN_TOKEN";
    private final static String KEY_MEMBER_UUID = "KEY_MEMBER_UUID";
    private final static String KEY_MEMBER_ACCOUNT = "KEY_MEMBER_ACCOUNT";
    private final static String KEY_MEMBER_NAME = "KEY_MEMBER_NAME";
    private final static String KEY_MEMBER_PHONE = "KEY_MEMBER_PHONE";
    private final static String KEY_MEMBER_EMAIL = "KEY_MEMBER_EMAIL";
    private final static String KEY_MEMBER_COMPANY_ID = "KEY_MEMBER_COMPANY_ID";
    private final static String KEY_MEMBER_COMPANY_NAME = "KEY_MEMBER_COMPANY_NAME";
    private final static String KEY_MEMBER_STORE_ID = "KEY_MEMBER_STORE_ID";
    private final static String KEY_MEMBER_STORE_NAME = "KEY_MEMBER_STORE_NAME";
    private final static String KEY_MEMBER_PRIVILEGES = "KEY_MEMBER_PRIVILEGES";
    private final static String KEY_MEMBER_STEP = "KEY_MEMBER_STEP";
    private final static String KEY_MEMBER_ROLE_TYPE = "KEY_MEMBER_ROLE_TYPE";
    private final static String KEY_DELIVERY_STAFF_DATA = "KEY_DELIVERY_STAFF_DATA";

    /**
     * Each reset is its own apply(), so another thread can briefly see a half-cleared member.
     * Delivery staff data, invoice settings, push, captcha and coordinates are left as they are.
     */
    public static void clearMemberData() {
        setLoginStatus(false);
        setLoginToken("");
        setMemberUuid("");
        setMemberAccount("");
        setMemberName("");
        setMemberPhone("");
        setMemberEmail("");
        // The company id is reset to the resource default rather than 0, so getMemberCompanyId
        // gives the same value after logout as on a fresh install.
        setMemberCompanyId(getDefaultCompanyId());
        setMemberCompanyName("");
        setMemberStoreId(0);
        setMemberStoreName("");
        // A null list is stored as the JSON text "[]", so later reads of privileges and step
        // return empty lists.
        setMemberPrivileges(null);
        setMemberStep(null);
        setMemberRoleType(0);
    }

    public static void setLoginStatus(boolean status) {
        mSharedPreference.edit().putBoolean(KEY_LOGIN_STATUS, status).apply();
    }

    public static boolean getLoginStatus() {
        return mSharedPreference.getBoolean(KEY_LOGIN_STATUS, false);
    }

    public static void setLoginToken(String token) {
        mSharedPreference.edit().putString(KEY_LOGIN_TOKEN, token).apply();
    }

    public static String getLoginToken() {
        return mSharedPreference.getString(KEY_LOGIN_TOKEN, "");
    }

    public static void setMemberUuid(String uuid) {
        mSharedPreference.edit().putString(KEY_MEMBER_UUID, uuid).apply();
    }

    /**
     * Reads the key written by setMemberUuid, despite the shorter name.
     */
    public static String getUuid() {
        return mSharedPreference.getString(KEY_MEMBER_UUID, "");
    }

    public static void setMemberAccount(String account) {
        mSharedPreference.edit().putString(KEY_MEMBER_ACCOUNT, account).apply();
    }

    public static String getMemberAccount() {
        return mSharedPreference.getString(KEY_MEMBER_ACCOUNT, "");
    }

    public static void setMemberName(String name) {
        mSharedPreference.edit().putString(KEY_MEMBER_NAME, name).apply();
    }

    public static String getMemberName() {
        return mSharedPreference.getString(KEY_MEMBER_NAME, "");
    }

    public static void setMemberPhone(String phone) {
        mSharedPreference.edit().putString(KEY_MEMBER_PHONE, phone).apply();
    }

    public static String getMemberPhone() {
        return mSharedPreference.getString(KEY_MEMBER_PHONE, "");
    }

    public static void setMemberEmail(String email) {
        mSharedPreference.edit().putString(KEY_MEMBER_EMAIL, email).apply();
    }

    public static String getMemberEmail() {
        return mSharedPreference.getString(KEY_MEMBER_EMAIL, "");
    }

    public static int getDefaultCompanyId() {
        // Throws if createInstance has not yet set mContext.
        return mContext.getResources().getInteger(R.integer.company_id);
    }

    public static void setMemberCompanyId(int companyId) {
        mSharedPreference.edit().putInt(KEY_MEMBER_COMPANY_ID, companyId).apply();
    }

    public static int getMemberCompanyId() {
        // The default is computed from resources on every call, even when a stored value exists.
        return mSharedPreference.getInt(KEY_MEMBER_COMPANY_ID, getDefaultCompanyId());
    }

    public static void setMemberCompanyName(String companyName) {
        mSharedPreference.edit().putString(KEY_MEMBER_COMPANY_NAME, companyName).apply();
    }

    public static String getMemberCompanyName() {
        return mSharedPreference.getString(KEY_MEMBER_COMPANY_NAME, "");
    }

    /**
     * Company "ABC" with store "Main" gives "ABC(Main)"; with an empty store name the result is
     * just "ABC", and with no company name it is "(Main)".
     */
    public static String getMemberFullCompanyName() {
        String companyName = getMemberCompanyName();
        if (!TextUtils.isEmpty(getMemberStoreName())) {
            companyName += "(" + getMemberStoreName() + ")";
        }
        return companyName;
    }

    public static void setMemberStoreId(int storeId) {
        mSharedPreference.edit().putInt(KEY_MEMBER_STORE_ID, storeId).apply();
    }

    public static int getMemberStoreId() {
        return mSharedPreference.getInt(KEY_MEMBER_STORE_ID, 0);
    }

    public static void setMemberStoreName(String storeName) {
        mSharedPreference.edit().putString(KEY_MEMBER_STORE_NAME, storeName).apply();
    }

    public static String getMemberStoreName() {
        return mSharedPreference.getString(KEY_MEMBER_STORE_NAME, "");
    }

    public static void setMemberPrivileges(ArrayList<String> privileges) {
        // Replacing null with an empty list keeps the stored form valid JSON ("[]") instead of
        // Gson's "null".
        if (privileges == null) privileges = new ArrayList<>();
        String dataToJson = "";
        try {
            dataToJson = new Gson().toJson(privileges);
        } catch (Exception e) {
            e.printStackTrace();
        }
        mSharedPreference.edit().putString(KEY_MEMBER_PRIVILEGES, dataToJson).apply();
    }

    public static ArrayList<String> getMemberPrivileges() {
        String orderDataJson = mSharedPreference.getString(KEY_MEMBER_PRIVILEGES, "");
        // Starts as an empty list, so a missing key or a parse failure returns this instead of a
        // value from a failed assignment.
        ArrayList<String> data = new ArrayList<>();
        if (!TextUtils.isEmpty(orderDataJson)) {
            try {
                data = new Gson().fromJson(orderDataJson, new TypeToken<ArrayList<String>>() {
                }.getType());
            } catch (JsonSyntaxException ex) {
                ex.printStackTrace();
            } catch (JsonParseException pex) {
                pex.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return data;
    }

    public static void setMemberStep(ArrayList<Integer> step) {
        if (step == null) step = new ArrayList<>();
        String dataToJson = "";
        try {
            dataToJson = new Gson().toJson(step);
        } catch (Exception e) {
            e.printStackTrace();
        }
        mSharedPreference.edit().putString(KEY_MEMBER_STEP, dataToJson).apply();
    }

    public static ArrayList<Integer> getMemberStep() {
        String orderDataJson = mSharedPreference.getString(KEY_MEMBER_STEP, "");
        ArrayList<Integer> data = new ArrayList<>();
        if (!TextUtils.isEmpty(orderDataJson)) {
            try {
                data = new Gson().fromJson(orderDataJson, new TypeToken<ArrayList<Integer>>() {
                }.getType());
            } catch (JsonSyntaxException ex) {
                ex.printStackTrace();
            } catch (JsonParseException pex) {
                pex.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return data;
    }

    /**
     * The last stored step decides the status. For example, stored [1, 3, 5] passes 5 to
     * Constants.OrderStatus.fromId, while an empty or unreadable list yields OrderStatus.None.
     */
    public static Constants.OrderStatus getMemberStepLast() {
        Constants.OrderStatus status = Constants.OrderStatus.None;
        ArrayList<Integer> step = getMemberStep();
        if (step != null && step.size() > 0) {
            status = Constants.OrderStatus.fromId(step.get(step.size() - 1));
        }
        return status;
    }

    public static void setMemberRoleType(int roleType) {
        mSharedPreference.edit().putInt(KEY_MEMBER_ROLE_TYPE, roleType).apply();
    }

    public static int getMemberRoleType() {
        return mSharedPreference.getInt(KEY_MEMBER_ROLE_TYPE, 0);
    }

    /**
     * Stored under its own key and not reset by clearMemberData, so the list outlives a logout
     * until overwritten.
     */
    public static void setDeliveryStaffData(ArrayList<OrderData.DeliveryDriverBean> data) {
        if (data == null) data = new ArrayList<>();
        String dataToJson = "";
        try {
            dataToJson = new Gson().toJson(data);
        } catch (Exception e) {
            e.printStackTrace();
        }
        mSharedPreference.edit().putString(KEY_DELIVERY_STAFF_DATA, dataToJson).apply();
    }

    public static ArrayList<OrderData.DeliveryDriverBean> getDeliveryStaffData() {
        // Decoded with a TypeToken so Gson builds DeliveryDriverBean elements rather than generic
        // maps.
        String orderDataJson = mSharedPreference.getString(KEY_DELIVERY_STAFF_DATA, "");
        ArrayList<OrderData.DeliveryDriverBean> data = new ArrayList<>();
        if (!TextUtils.isEmpty(orderDataJson)) {
            try {
                data = new Gson().fromJson(orderDataJson, new TypeToken<ArrayList<OrderData.DeliveryDriverBean>>() {
                }.getType());
            } catch (JsonSyntaxException ex) {
                ex.printStackTrace();
            } catch (JsonParseException pex) {
                pex.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return data;
    }

    /**
     * 成員設定
     */
    private final static String KEY_MEMBER_INVOICE_SELLER_IDENTIFIER = "KEY_MEMBER_INVOICE_SELLER_IDENTIFIER";
    private final static String KEY_MEMBER_INVOICE_AES_KEY = "KEY_MEMBER_INVOICE_AES_KEY";
    private final static String KEY_MEMBER_BUSINESS_REGISTRATION = "KEY_MEMBER_BUSINESS_REGISTRATION";

    /**
     * The setter, the getter and the key name spell the identifier differently, and callers must
     * use these exact method names.
     */
    public static void setMemberInvoiceSellerIdendify(String invoiceSellerIdendify) {
        mSharedPreference.edit().putString(KEY_MEMBER_INVOICE_SELLER_IDENTIFIER, invoiceSellerIdendify).apply();
    }

    public static String getMemberInvoiceSellerIdendify() {
        return mSharedPreference.getString(KEY_MEMBER_INVOICE_SELLER_IDENTIFIER, "");
    }

    public static void setMemberInvoiceAesKey(String invoiceAesKey) {
        mSharedPreference.edit().putString(KEY_MEMBER_INVOICE_AES_KEY, invoiceAesKey).apply();
    }

    public static String getMemberInvoiceAesKey() {
        return mSharedPreference.getString(KEY_MEMBER_INVOICE_AES_KEY, "");
    }

    public static void setMemberBusinessRegistration(String businessRegistration) {
        mSharedPreference.edit().putString(KEY_MEMBER_BUSINESS_REGISTRATION, businessRegistration).apply();
    }

    public static String getMemberBusinessRegistration() {
        return mSharedPreference.getString(KEY_MEMBER_BUSINESS_REGISTRATION, "");
    }

    /**
     * 是否啟用推播通知
     */
    private final static String KEY_PUSH_ENABLE = "KEY_PUSH_ENABLE";

    public static void setPushEnable(boolean pushEnable) {
        mSharedPreference.edit().putBoolean(KEY_PUSH_ENABLE, pushEnable).apply();
    }

    public static Boolean getPushEnable() {
        // Defaults to true, so push counts as enabled until it is turned off explicitly; the
        // return is a boxed Boolean.
        return mSharedPreference.getBoolean(KEY_PUSH_ENABLE, true);
    }

    private final static String KEY_CAPTCHA_COUNT = "KEY_CAPTCHA_COUNT";

    public static void setCaptchaCount(String captchaCount) {
        // Kept as text, so callers parse or compare the count themselves; the default is the empty
        // string, not "0".
        mSharedPreference.edit().putString(KEY_CAPTCHA_COUNT, captchaCount).apply();
    }

    public static String getCaptchaCount() {
        return mSharedPreference.getString(KEY_CAPTCHA_COUNT, "");
    }

    /**
     * 儲存經緯度
     */
    private final static String KEY_LAT = "KEY_LAT";
    private final static String KEY_LON = "KEY_LON";

    public static void setLat(double lat) {
        // SharedPreferences has no double type, so the raw IEEE 754 bit pattern is stored as a
        // long and Double.longBitsToDouble gives back the exact value.
        mSharedPreference.edit().putLong(KEY_LAT, Double.doubleToLongBits(lat)).apply();
    }

    public static double getLat() {
        long longVal = mSharedPreference.getLong(KEY_LAT, 0);
        // Bit pattern 0 is +0.0, so this early return matches the conversion; a missing key also
        // reads as 0.0, so "unset" and a stored 0.0 cannot be told apart. A stored -0.0 has
        // nonzero bits and comes back as -0.0.
        if (longVal == 0) return 0;
        else return Double.longBitsToDouble(longVal);
    }

    public static void setLon(double lon) {
        mSharedPreference.edit().putLong(KEY_LON, Double.doubleToLongBits(lon)).apply();
    }

    public static double getLon() {
        long longVal = mSharedPreference.getLong(KEY_LON, 0);
        // Same zero handling as getLat: a missing key and a stored 0.0 both return 0.
        if (longVal == 0) return 0;
        else return Double.longBitsToDouble(longVal);
    }
}
