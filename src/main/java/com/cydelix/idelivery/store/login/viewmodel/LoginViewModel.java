/*
 * Backs the login screen: holds the typed account and password, runs a two-step login against the
 * gateway and records the device location. A submit is checked by the activity, then the companies
 * tied to the credentials are fetched; one company with one store logs in to that store at once,
 * and any other non-empty result goes to the activity, which calls selectCompany with the chosen
 * store. A successful login applies LoginUtility's side effects before the activity's UI handling,
 * and a 902 failure leads to the first-password screen. onRequestPermissionsResult and onConnected
 * use mLocationHelper, which is set only in initLocatiton.
 */
package com.cydelix.idelivery.store.login.viewmodel;

import android.databinding.ObservableField;
import android.location.Location;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.view.View;

import com.cydelix.idelivery.store.app.SharedPreference;
import com.cydelix.idelivery.store.base.BaseViewModel;
import com.cydelix.idelivery.store.login.LoginActivity;
import com.cydelix.idelivery.store.login.model.CompanyData;
import com.cydelix.idelivery.store.login.utility.LoginUtility;
import com.cydelix.idelivery.store.member.profile.model.ProfileData;
import com.cydelix.idelivery.store.utility.LocationHelper;
import com.cydelix.idelivery.store.webservice.GatewayManager;
import com.cydelix.idelivery.store.webservice.GatewayObserver;
import com.cydelix.idelivery.store.webservice.GatewayResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class LoginViewModel extends BaseViewModel implements LocationHelper.OnLocationHelperCallback, ActivityCompat.OnRequestPermissionsResultCallback {

    private LoginActivity mLoginActivity;

    // User information
    public ObservableField<String> mAccount = new ObservableField<>();
    /**
     * selectCompany reads both fields again, so the second login step uses whatever they hold when
     * a store is chosen.
     */
    public ObservableField<String> mPassword = new ObservableField<>();

    // Location Helper
    private LocationHelper mLocationHelper;
    /**
     * Last fix read in onConnected; its coordinates are also written to SharedPreference there.
     */
    private Location mLastLocation;

    public LoginViewModel(@Nullable State state, LoginActivity loginActivity) {
        super(state, loginActivity);
        mLoginActivity = loginActivity;
    }

    /**
     * UI view event handle
     */

    public void onForgotPasswordClick(View view) {
        mLoginActivity.clickForgotPasswordEvent();
    }

    public void onBtnLoginClick(View view) {
        mLoginActivity.clickBtnUIEvent();
        boolean isValid = mLoginActivity.checkInputValid();
        if (isValid) {
            startGetLoginCompnay(mAccount.get(), mPassword.get());
        }
    }

    /**
     * Location-----------------------------------------------------------------------------------
     */


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Forwards permission results unchanged to the helper created in initLocatiton.
        mLocationHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onLocationPermissionDenied() {

    }

    @Override
    public void onGooglePlayServiceNotSupport() {

    }

    @Override
    public void onConnected(@Nullable Bundle bundle) {
        // A null location leaves the stored latitude and longitude unchanged.
        mLastLocation = mLocationHelper.getLocation();
        if (mLastLocation != null) {
            SharedPreference.setLat(mLastLocation.getLatitude());
            SharedPreference.setLon(mLastLocation.getLongitude());
        }
    }

    @Override
    public void onConnectionSuspended(int i) {
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

    }

    /**
     * Set Getter & Setter
     */

    public void setData(String account, String password) {
        // Setting the observables also updates any views bound to them.
        mAccount.set(account);
        mPassword.set(password);
    }

    /**
     * 多間分店的UI, 使用者在dialog選擇了某一間分店後的callback
     * @param storeId
     */
    public void selectCompany(int storeId) {
        // 選擇分店後開始呼叫登入API
        startLogin(mAccount.get(), mPassword.get(), storeId);
    }

    /**
     * Webservice------------------------------------------------------------------------------
     */

    /**
     * 取得所有公司By帳號密碼
     *
     * @param account
     * @param password
     */
    private void startGetLoginCompnay(String account, String password) {
        GatewayManager.getInstance().startGetLoginCompany(mLoginActivity, account, password,
                new GatewayObserver<>(mLoginActivity, new GatewayObserver.GatewayResponseListener<JsonElement>() {
                    @Override
                    public void onSuccess(@NonNull GatewayResult<JsonElement> result) {

                        // Each step tolerates a missing piece: a non-object response, no "info"
                        // key or a parse error leaves companyDataList null, and then nothing
                        // further happens.
                        JsonObject jsonObj = null;
                        if (result.getResponse().isJsonObject()) {
                            jsonObj = result.getResponse().getAsJsonObject();
                        }

                        JsonElement companyDataElement = null;
                        if (jsonObj != null && jsonObj.has("info")) {
                            companyDataElement = jsonObj.get("info");
                        }

                        ArrayList<CompanyData> companyDataList = null;
                        if (companyDataElement != null) {
                            Type type = new TypeToken<ArrayList<CompanyData>>() {
                            }.getType();
                            try {
                                companyDataList = new Gson().fromJson(companyDataElement, type);
                            } catch (JsonSyntaxException e) {
                                e.printStackTrace();
                            }
                        }

                        // Example: one company whose store list holds one store with id 7 logs in
                        // at once with storeId 7; one company with two stores, a company with a
                        // null store list, or two companies opens the selection dialog; an empty
                        // list does nothing.
                        if (companyDataList != null && companyDataList.size() > 0) {

                            // 用戶只有一個公司可選擇，且該公司只有一間分店可選擇，不顯示dialog
                            if (companyDataList.size() == 1 && companyDataList.get(0).getStore() != null && companyDataList.get(0).getStore().size() == 1) {
                                // 直接以該分店呼叫登入API
                                startLogin(account, password, companyDataList.get(0).getStore().get(0).getId());
                            } else {
                                mLoginActivity.handleSelectedCompnayUIEvent(companyDataList);
                            }
                        }
                    }

                    @Override
                    public void onFailure(@NonNull GatewayResult<JsonElement> result) {
                    }
                }));
    }

    /**
     * 設定Callback, 登入後的設定及select Store
     *
     * @param account
     * @param password
     * @param storeId
     */
    private void startLogin(String account, String password, int storeId) {
        GatewayManager.getInstance().startLogin(mLoginActivity, account, password, storeId,
                new GatewayObserver<>(mLoginActivity, new GatewayObserver.GatewayResponseListener<ProfileData>() {
                    @Override
                    public void onSuccess(@NonNull GatewayResult<ProfileData> result) {
                        // The profile and login status are stored before handleLoginSuccessUIEvent
                        // runs, so that state is already in place when the activity reacts.
                        LoginUtility.handleLoginSuccessEvent(mLoginActivity, result.getResponse());
                        mLoginActivity.handleLoginSuccessUIEvent(result.message);
                    }

                    @Override
                    public void onFailure(@NonNull GatewayResult<ProfileData> result) {
                        if (result == null) {
                            return;
                        }

                        // Codes other than 902 take no action here; for 902 the account and
                        // storeId of this login attempt are passed to the activity.
                        switch (result.code) {
                            case 102:

                                break;
                            case 902:
                                // 新帳號首次登入辨別碼
                                // -> 進入設定密碼頁
                                mLoginActivity.handleLoginSuccessInitPasswordUIEvent(account, storeId);
                                break;
                        }
                    }
                }));
    }

    // ---------------Location STUFF ---------------
    public void initLocatiton() {
        // Passes this model as the callback, so the helper's connection and permission events
        // reach the overrides above.
        mLocationHelper = new LocationHelper(mLoginActivity, this);
    }
}
