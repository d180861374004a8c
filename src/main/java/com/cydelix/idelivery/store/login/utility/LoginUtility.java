/*
 * Keeps a daily per-mobile quota of three SMS code sends, stored in SharedPreference as a Gson
 * JSON list of CaptchaCountData, and applies the side effects of a successful login. Each quota
 * method parses the whole stored string into a list and works on it in memory; save and delete
 * then write the whole list back, so every change is a full read-modify-write of one string. Dates
 * are compared as yyyyMMdd strings of the device's local day, so an entry from any other day
 * counts as stale. A parse failure is printed and handled like an empty list.
 */
package com.cydelix.idelivery.store.login.utility;

import android.text.TextUtils;

import com.cydelix.idelivery.store.app.SharedPreference;
import com.cydelix.idelivery.store.base.BaseActivity;
import com.cydelix.idelivery.store.login.model.CaptchaCountData;
import com.cydelix.idelivery.store.member.profile.model.ProfileData;
import com.cydelix.lib.dmpush.manager.DMPushManager;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

public class LoginUtility {

    /**
     * 當天在一個手機號碼允許最多發認證碼3次，本方法回傳該手機號碼當天還可以發幾次
     *
     * @param mobile
     * @return
     */
    public static int getResentCaptchaTimes(String mobile) {

        String captchaCountJsonStr = SharedPreference.getCaptchaCount();

        // 沒有符合的資料時，代表之前沒有發過認證碼，回傳可發送3次
        int remainCount = 3;

        // A null or empty stored string skips parsing and keeps the default of 3.
        if (!TextUtils.isEmpty(captchaCountJsonStr)) {
            ArrayList<CaptchaCountData> captchaCountList = new ArrayList<>();

            // 將Json字串轉成List物件
            try {
                captchaCountList = new Gson().fromJson(captchaCountJsonStr, new TypeToken<ArrayList<CaptchaCountData>>() {
                }.getType());
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }

            // 如果加出來的陣列size大於0, 表示之前有發過認證碼
            if (captchaCountList != null && captchaCountList.size() > 0) {
                String currentDate = getDate();

                // 找出 mobile & date 符合的資料
                for (int i = 0; i < captchaCountList.size(); i++) {
                    if (captchaCountList.get(i).mobile.equals(mobile)
                            && captchaCountList.get(i).date.equals(currentDate)) {
                        remainCount = captchaCountList.get(i).remainCount;
                    }
                }

            }

        }

        return remainCount;
    }

    /**
     * 手機號碼發送認證碼時，存下發送次數
     *
     * @param mobile
     */
    public static void saveResentCaptchaTimes(String mobile) {
        CaptchaCountData captchaCountData = new CaptchaCountData();

        String captchaCountJsonStr = SharedPreference.getCaptchaCount();
        // 將Json字串轉成List物件
        ArrayList<CaptchaCountData> captchaCountList = new ArrayList<>();

        if (!TextUtils.isEmpty(captchaCountJsonStr)) {
            try {
                captchaCountList = new Gson().fromJson(captchaCountJsonStr, new TypeToken<ArrayList<CaptchaCountData>>() {
                }.getType());
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
        }

        // 如果加出來的陣列size大於0，表示之前有發過認證碼
        if (captchaCountList != null && captchaCountList.size() > 0) {
            boolean isMobileExist = false;
            for (int i = 0; i < captchaCountList.size(); i++) {
                // Every entry with this mobile is updated, not just the first one found.
                if (captchaCountList.get(i).mobile.equals(mobile)) {
                    if (captchaCountList.get(i).date.equals(getDate())) {
                        // 找到符合mobile及date的資料
                        captchaCountList.get(i).remainCount--;
                    } else {
                        // 找到符合mobile的資料，但不是當天的，所以要重新計算發送次數
                        captchaCountList.get(i).remainCount = 2;
                    }

                    // 更新資料的date
                    captchaCountList.get(i).date = getDate();
                    isMobileExist = true;
                }
            }

            // A new number is appended with 2, the three-send allowance minus the send being
            // recorded.
            if (!isMobileExist) {
                captchaCountData.mobile = mobile;
                captchaCountData.remainCount = 2;
                captchaCountData.date = getDate();
                captchaCountList.add(captchaCountData);
            }

        } else {
            // 第一次發送認證碼，arrayList為空時
            captchaCountData.mobile = mobile;
            captchaCountData.remainCount = 2;
            captchaCountData.date = getDate();
            captchaCountList.add(captchaCountData);
        }

        // 回存List
        SharedPreference.setCaptchaCount(new Gson().toJson(captchaCountList, new TypeToken<ArrayList<CaptchaCountData>>() {
        }.getType()));
    }

    /**
     * 刪除CaptchaCount裡的舊資料
     */
    public static void deleteCaptchaOldData() {
        String captchaCountJsonStr = SharedPreference.getCaptchaCount();

        if (!TextUtils.isEmpty(captchaCountJsonStr)) {

            ArrayList<CaptchaCountData> captchaCountList = new ArrayList<>();

            // 將Json字串轉成List物件
            try {
                captchaCountList = new Gson().fromJson(captchaCountJsonStr, new TypeToken<ArrayList<CaptchaCountData>>() {
                }.getType());
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }

            // 如果加出來的陣列size大於0, 表示之前有發過認證碼
            if (captchaCountList != null && captchaCountList.size() > 0) {
                // If the stored string is empty, cannot be parsed or parses to an empty list,
                // nothing is written and the stored value stays as it was.
                String currentDate = getDate();

                // 找出date不符合的資料並刪除
                for (int i = captchaCountList.size()-1; i >= 0; i--) {
                    if (!captchaCountList.get(i).date.equals(currentDate)) {
                        captchaCountList.remove(i);
                    }
                }

                // 回存List
                SharedPreference.setCaptchaCount(new Gson().toJson(captchaCountList, new TypeToken<ArrayList<CaptchaCountData>>() {
                }.getType()));
            }
        }
    }

    /**
     * 取得今日日期，格式為yyyyMMdd
     *
     * @return
     */
    private static String getDate() {
        // Builds a new formatter on each call, using the default time zone, so the day changes at
        // the device's local midnight.
        return new SimpleDateFormat("yyyyMMdd").format(Calendar.getInstance().getTime());
    }

    /**
     * Login status and profile are stored only when a profile was returned, but the config refresh
     * and both push updates always run; the push updates read the company id and login token from
     * SharedPreference after any profile save above.
     */
    public static void handleLoginSuccessEvent(BaseActivity baseActivity, ProfileData profileData) {

        if (profileData != null) {
            SharedPreference.setLoginStatus(true);
            profileData.saveData(profileData);
        }

        // 取得token後，呼叫主頁的初始化相關動作
        baseActivity.getMainApplication().refreshConfig();
        DMPushManager.getInstance(baseActivity).updateCompnayId(SharedPreference.getMemberCompanyId());
        DMPushManager.getInstance(baseActivity).syncPushToken(SharedPreference.getLoginToken());
    }
}
