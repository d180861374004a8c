/*
 * Turns clicks on the app-upgrade screen into actions on the activity it holds. The positive
 * button opens the given URL through SystemUtility.startActionBrowser, while the negative button
 * and a tap on the background both end in the activity's exitEvent.
 */
package com.cydelix.idelivery.store.appupgrade.viewmodel;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.cydelix.idelivery.store.appupgrade.AppUpgradeActivity;
import com.cydelix.idelivery.store.base.BaseViewModel;
import com.cydelix.idelivery.store.utility.SystemUtility;

public class AppUpgradeViewModel extends BaseViewModel {
    
    /**
     * Kept besides the base class so the click handlers can reach activity-only methods such as
     * exitEvent.
     */
    private AppUpgradeActivity mAppUpgradeActivity;

    public AppUpgradeViewModel(@Nullable State savedState, AppUpgradeActivity aAppUpgradeActivity) {
        super(savedState, aAppUpgradeActivity);
        mAppUpgradeActivity = aAppUpgradeActivity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public void onClickView(View view) {

    }

    public void onClickPositive(View aView, String aUrl) {
        SystemUtility.startActionBrowser(mAppUpgradeActivity, aUrl);
    }

    public void onClickNegative(View aView) {
        mAppUpgradeActivity.exitEvent();
    }

    public void onClickBg(View aView) {
        mAppUpgradeActivity.exitEvent();
    }

}
