/*
 * Shows the logo splash screen and leaves the choice of where to go next to LogoViewModel. onStart
 * arms the view model's timer, onStop cancels it, and a back press asks it to move on at once. The
 * view model then calls back into goToMainPage or goToLoginPage. The login route animates the logo
 * into the login screen before this screen finishes.
 */
package com.cydelix.idelivery.store.logo;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;

import com.cydelix.idelivery.store.R;
import com.cydelix.idelivery.store.base.BaseActivity;
import com.cydelix.idelivery.store.base.BaseViewModel;
import com.cydelix.idelivery.store.databinding.ActivityLogoBinding;
import com.cydelix.idelivery.store.login.LoginActivity;
import com.cydelix.idelivery.store.logo.viewmodel.LogoViewModel;
import com.cydelix.idelivery.store.utility.AppUtility;
import com.cydelix.idelivery.store.utility.UiUtility;

public class LogoActivity extends BaseActivity {
    private ActivityLogoBinding mBinding;
    private LogoViewModel mLogoViewModel;

    @Nullable
    @Override
    protected BaseViewModel createViewModel(@Nullable BaseViewModel.State state, BaseActivity activity) {
        // The field is assigned only here, so onCreate binds whatever this call produced, and the
        // field stays null until this method has run.
        mLogoViewModel = new LogoViewModel(state, this);
        return mLogoViewModel;
    }

    @Override
    protected void getExtras() {

    }

    @Override
    protected Activity thisActivity() {
        return this;
    }

    @Override
    protected void trackPage() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_logo);
        mBinding.setModel(mLogoViewModel);
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Paired with cancelTimer in onStop, so coming back to this screen starts a fresh full
        // wait rather than resuming the old one.
        mLogoViewModel.startTimer();
    }

    @Override
    public void onResume() {
        super.onResume();
        UiUtility.toggleHideyBar(this);
    }

    @Override
    protected void onStop() {
        mLogoViewModel.cancelTimer();

        super.onStop();
    }

    @Override
    public void onBackPressed() {
        // Back skips the wait and navigates instead of closing the splash; once the first
        // navigation has happened, the view model ignores further calls.
        mLogoViewModel.goNextPage();
    }

    public void goToMainPage() {
        AppUtility.goToMainPage(this);
    }

    public void goToLoginPage() {
        Intent intent = new Intent(this, LoginActivity.class);
        // The logo view and the transition_image name together form the shared element passed to
        // the scene transition.
        Bundle options = ActivityOptionsCompat.makeSceneTransitionAnimation(this,
                mBinding.ivLogo,
                getString(R.string.transition_image)).toBundle();
        ActivityCompat.startActivity(this, intent, options);

        // close this screen shortly after the login page has been started
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 1000);
    }
}
