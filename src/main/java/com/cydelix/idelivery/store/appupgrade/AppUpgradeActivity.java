/*
 * Shows the upgrade screen for a version found by AppUpgradeIntentService. getExtras reads the
 * version data, download URL and force flag under the same keys that service writes, and onCreate
 * binds them with the view model to the layout. When the upgrade is forced, back presses leave the
 * user on this screen.
 */
package com.cydelix.idelivery.store.appupgrade;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.cydelix.idelivery.store.R;
import com.cydelix.idelivery.store.appupgrade.viewmodel.AppUpgradeViewModel;
import com.cydelix.idelivery.store.base.BaseActivity;
import com.cydelix.idelivery.store.base.BaseViewModel;
import com.cydelix.idelivery.store.databinding.ActivityAppUpgradeBinding;
import com.cydelix.idelivery.store.main.model.ConfigData;

public class AppUpgradeActivity extends BaseActivity {
    private ActivityAppUpgradeBinding mBinding;
    private AppUpgradeViewModel mAppUpgradeViewModel;

    private ConfigData.AppVersionBean.AndroidBean.VersionDataBean mVersionDataBean;
    private String mDownloadUrl;
    private boolean mIsForce;

    @Override
    protected void trackPage() {

    }

    @Override
    protected void getExtras() {
        Bundle args = getIntent().getExtras();
        if (args != null) {
            // With no extras, all three fields stay null or false, and the layout is bound with
            // those values.
            mVersionDataBean = (ConfigData.AppVersionBean.AndroidBean.VersionDataBean)args.getSerializable("KEY_DATA");
            mDownloadUrl = args.getString("KEY_URL");
            mIsForce = args.getBoolean("KEY_IS_FORCE");
        }
    }

    @Nullable
    @Override
    protected BaseViewModel createViewModel(@Nullable BaseViewModel.State savedSate, BaseActivity baseActivity) {
        // The view model is kept in a field so onCreate can bind the same instance to the layout.
        mAppUpgradeViewModel = new AppUpgradeViewModel(savedSate, this);
        return mAppUpgradeViewModel;
    }

    protected Activity thisActivity() {
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_app_upgrade);
        mBinding.setModel(mVersionDataBean);
        mBinding.setViewModel(mAppUpgradeViewModel);
        mBinding.setDownloadUrl(mDownloadUrl);
        mBinding.setIsForce(mIsForce);
    }

    @Override
    public void onBackPressed() {
        exitEvent();
    }

    public void exitEvent() {
        // For a forced upgrade, leaving is blocked, so back does nothing.
        if (mIsForce) {
           return;
        }

        finishPage();
    }

    private void finishPage() {
        // Finishes first, then plays the return transition for the previous page.
        finish();
        goPrePageAnimPulseOut();
    }
}
