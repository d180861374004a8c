/*
 * Holds the account, store id and the two bound password fields for the first-password screen, and
 * sends the request. A submit goes through the activity: keyboard hidden, inputs checked, and only
 * when checkInputValid returns true does startInitPassword run with the first field's value. On
 * success the activity shows a toast and leaves the screen.
 */
package com.cydelix.idelivery.store.login.initpassword.viewmodel;

import android.databinding.ObservableField;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.cydelix.idelivery.store.base.BaseViewModel;
import com.cydelix.idelivery.store.login.initpassword.InitPasswordActivity;
import com.cydelix.idelivery.store.webservice.GatewayManager;
import com.cydelix.idelivery.store.webservice.GatewayObserver;
import com.cydelix.idelivery.store.webservice.GatewayResult;
import com.google.gson.JsonElement;

public class InitPasswordViewModel extends BaseViewModel {

    private InitPasswordActivity mInitPasswordActivity;

    /**
     * Filled through setData from the activity's intent extras; null and 0 when none were passed.
     */
    public String mAccount;
    public int mStoreId;

    /**
     * Only mPassword is sent; the match with mPasswordConfirm is checked on the activity's
     * EditText views, not on these fields.
     */
    public ObservableField<String> mPassword = new ObservableField<>();
    public ObservableField<String> mPasswordConfirm = new ObservableField<>();


    public InitPasswordViewModel(@Nullable State state, InitPasswordActivity initPasswordActivity) {
        super(state, initPasswordActivity);
        mInitPasswordActivity = initPasswordActivity;
    }

    public void onBtnClickSubmit(View view) {
        mInitPasswordActivity.clickBtnUIEvent();
        boolean isValid = mInitPasswordActivity.checkInputValid();
        if (isValid) {
            startInitPassword(mAccount, mPassword.get(), mStoreId);
        }
    }

    public void setData(String account, int storeId) {
        mAccount = account;
        mStoreId = storeId;
    }

    /**
     * Start init password
     */
    private void startInitPassword(String account, String password, int storeId) {
        // The activity is passed both to the gateway call and to the observer that wraps the
        // listener; onSuccess only hands off to the activity.
        GatewayManager.getInstance().startInitPassword(mInitPasswordActivity, account, password, storeId,
                new GatewayObserver<>(mInitPasswordActivity, new GatewayObserver.GatewayResponseListener<JsonElement>() {
                    @Override
                    public void onSuccess(@NonNull GatewayResult<JsonElement> result) {
                        mInitPasswordActivity.handleSetSuccessUIEvent();
                    }

                    @Override
                    public void onFailure(@NonNull GatewayResult<JsonElement> result) {

                    }
                }));
    }
}
