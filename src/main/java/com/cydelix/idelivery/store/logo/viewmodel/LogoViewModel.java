/*
 * Decides once where the splash leads: a 2000 ms timer, a button click and a back press all call
 * goNextPage. The mEnteredToNextPage flag lets only the first of them navigate, to the main page
 * when the stored login status is true and to the login page otherwise.
 */
package com.cydelix.idelivery.store.logo.viewmodel;

import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.View;

import com.cydelix.idelivery.store.app.SharedPreference;
import com.cydelix.idelivery.store.base.BaseViewModel;
import com.cydelix.idelivery.store.logo.LogoActivity;

public class LogoViewModel extends BaseViewModel {

    private static final int WAITING_TIME = 2000;
    private Handler mHandler = new Handler();
    /**
     * Set on the first goNextPage call and never cleared, so later timer fires or clicks do
     * nothing.
     */
    private boolean mEnteredToNextPage = false;
    private Runnable mRunnable = () -> goNextPage();
    private LogoActivity mLogoActivity;

    public LogoViewModel(@Nullable State state, LogoActivity logoActivity) {
        super(state, logoActivity);
        mLogoActivity = logoActivity;
    }

    public void onBtnClick(View view) {
        goNextPage();
    }

    public void goNextPage() {
        if (mEnteredToNextPage == false) {
            mEnteredToNextPage = true;
            if (SharedPreference.getLoginStatus()) {
                mLogoActivity.goToMainPage();
            } else {
                mLogoActivity.goToLoginPage();
            }
        }
    }

        /* timer ***********************************************************************************/
    public void startTimer() {
        mHandler.postDelayed(mRunnable, WAITING_TIME);
    }

    public void cancelTimer() {
        mHandler.removeCallbacks(mRunnable);
    }
}
