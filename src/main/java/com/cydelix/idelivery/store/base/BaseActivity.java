/*
 * Ties each screen to an optional view model and to app-wide refresh work. onCreate locks
 * orientation, installs the Iconics inflater and reads intent extras. It then builds the view
 * model through createViewModel with any State saved under "viewModelState", and later forwards
 * start, stop, destroy, activity results and permission results to it. A Foreground listener,
 * registered in onCreate and removed in onDestroy, refreshes config, push token, inbox and profile
 * whenever the app comes back to the foreground. Shared toolbar, progress dialog, page transition
 * and app bar helpers are offered to subclasses.
 */
package com.cydelix.idelivery.store.base;

import android.app.Activity;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.Observer;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.LayoutInflaterCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.content.res.AppCompatResources;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;

import cc.cloudist.acplibrary.ACProgressConstant;
import cc.cloudist.acplibrary.ACProgressFlower;

import com.cydelix.idelivery.store.R;
import com.cydelix.idelivery.store.app.Constants;
import com.cydelix.idelivery.store.app.SharedPreference;
import com.cydelix.idelivery.store.main.MainApplication;
import com.cydelix.idelivery.store.main.model.ConfigData;
import com.cydelix.idelivery.store.ui.CustomDialog;
import com.cydelix.idelivery.store.utility.AppUtility;
import com.cydelix.lib.dmpush.manager.DMPushManager;
import com.cydelix.lib.dmpush.storage.DMPushDatabaseManager;
import com.mikepenz.iconics.context.IconicsContextWrapper;
import com.mikepenz.iconics.context.IconicsLayoutInflater2;

public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Bundle key under which the view model's State is saved and read back; BaseFragment uses the
     * same string in its own bundle.
     */
    private static final String EXTRA_VIEW_MODEL_STATE = "viewModelState";
    private boolean mIsShowUpgradeLevelDialog;
    private Toolbar mToolbar;
    private CustomDialog mAppUpgradeDialog;
    private AppBarLayout mAppBarLayout;
    private ACProgressFlower mProgressBar;
    /**
     * Null when a subclass returns null from createViewModel; every forwarding call checks for
     * that.
     */
    private BaseViewModel mBaseViewModel;
    protected MainApplication mMainApplication;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate because a LayoutInflater accepts its factory only once;
        // wrapping getDelegate() lets AppCompat still swap in its own widgets while Iconics
        // processes icon attributes during inflation.
        LayoutInflaterCompat.setFactory2(getLayoutInflater(), new IconicsLayoutInflater2(getDelegate()));

        // Requested before the window is built, so a tablet starts in landscape and a phone in
        // portrait, as decided by AppUtility.isTablet.
        onCreateCheckOrientation();
        
        super.onCreate(savedInstanceState);
        
        // Both extras hooks run before createViewModel, so a subclass can use what getExtras
        // stored when it builds the view model.
        getExtrasBase();
        getExtras();
        
        // On a fresh start the view model gets null; after recreation it gets the State saved in
        // onSaveInstanceState, which is also null if no view model existed then.
        mBaseViewModel = createViewModel(savedInstanceState != null
                ? (BaseViewModel.State) savedInstanceState.getParcelable(EXTRA_VIEW_MODEL_STATE)
                : null, this);
        
        Foreground.get(this).addListener(mForegroundListener);

        mMainApplication = (MainApplication) this.getApplicationContext();

        if (mBaseViewModel != null) {
            mBaseViewModel.onCreate(savedInstanceState);
        }

        trackPage();
        observeInboxBadge();
    }

    @Override
    protected void onStart() {
        // Checked on every start, not just at creation, since the device may have turned while the
        // activity was stopped; a request is made only when the current orientation differs from
        // the target.
        onStartCheckOrientation();

        super.onStart();
        
        if (mBaseViewModel != null) {
            mBaseViewModel.onStart();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        
        if (mBaseViewModel != null) {
            // Only written when a view model exists; onCreate then reads null for the missing key.
            outState.putParcelable(EXTRA_VIEW_MODEL_STATE, mBaseViewModel.getInstanceState());
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(IconicsContextWrapper.wrap(newBase));
    }

    @Override
    protected void onStop() {
        // The view model stops before the activity does, the reverse of onStart, where the
        // activity starts first.
        if (mBaseViewModel != null) {
            mBaseViewModel.onStop();
        }
        
        super.onStop();
    }


    @Override
    protected void onDestroy() {
        // The progress dialog is dismissed first so it does not outlive the window it was shown
        // in.
        hideProgressBar();
        if (mBaseViewModel != null) {
            mBaseViewModel.onDestroy();
        }
        
        // Removing the listener keeps the foreground callbacks from reaching a destroyed activity.
        Foreground.get(this).removeListener(mForegroundListener);
        super.onDestroy();
    }

    @Override
    public void onConfigurationChanged(Configuration aConfig) {
        super.onConfigurationChanged(aConfig);
        // Only reached when the activity handles configuration changes itself; the new orientation
        // is then pinned, so a change to portrait locks portrait and a change to landscape locks
        // landscape.
        if (aConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        if (aConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow, enabled by showBtnBack, arrives as android.R.id.home and acts
        // like the back key; the return value still comes from the superclass for every item.
        if(item.getItemId() == android.R.id.home) {
            onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (mBaseViewModel != null) {
            mBaseViewModel.onActivityResult(requestCode, resultCode, data);
        }

    }

    /**
     * Permissions are requested through the activity (PermissionUtility), so the answer arrives
     * here; it goes on to a view model that asks for one, and to the fragments, which hand it to
     * theirs.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (mBaseViewModel instanceof ActivityCompat.OnRequestPermissionsResultCallback) {
            ((ActivityCompat.OnRequestPermissionsResultCallback) mBaseViewModel).onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
        // Every fragment attached to this manager receives the result whichever one asked, so
        // requestCode is what separates the callers; fragments nested inside other fragments are
        // not visited here.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }


    protected void setToolbar(Toolbar toolbar) {
        // A null toolbar is ignored and leaves any earlier toolbar in place.
        if (toolbar != null) {
            try {
                mToolbar = toolbar;
                setSupportActionBar(mToolbar);
                // The stock AppCompat back arrow is tinted with the app bar text colour; SRC_ATOP
                // keeps the arrow's shape and replaces only its colour.
                Drawable upArrow = AppCompatResources.getDrawable(this, R.drawable.abc_ic_ab_back_material);

                if (upArrow != null) {
                    upArrow.setColorFilter(ContextCompat.getColor(this, R.color.color_appbar_text), PorterDuff.Mode.SRC_ATOP);
                }

                if(getSupportActionBar() != null) {
                    getSupportActionBar().setHomeAsUpIndicator(upArrow);
                }

            } catch (NullPointerException aException) {
                aException.printStackTrace();
            } catch (Exception aException) {
                aException.printStackTrace();
            }
        }
    }
    
    //===============================================================================================
    // Intent
    //===============================================================================================

    // Init
    protected abstract void getExtras();
    protected void getExtrasBase() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            extras.getBoolean("KEY_IS_PUSH");
            extras.getString("KEY_PUSH_MSG");
        }
    }

    //===============================================================================================
    // Orientation
    //===============================================================================================

    private void onCreateCheckOrientation() {
        if (AppUtility.isTablet(this)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    private void onStartCheckOrientation() {
        int orientation = getResources().getConfiguration().orientation;

        if (AppUtility.isTablet(this)) {
            if (orientation != Configuration.ORIENTATION_LANDSCAPE) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
        }

        if (!AppUtility.isTablet(this)) {
            if (orientation != Configuration.ORIENTATION_PORTRAIT) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        }
    }
    
    //===============================================================================================
    // Foreground
    //===============================================================================================

    private Foreground.Listener mForegroundListener = new Foreground.Listener() {
        // Each return to the foreground runs, in this order, a config refresh, a push token sync
        // with the stored login token, an inbox sync, a profile fetch only when logged in, and
        // then the subclass hook.
        @Override public void onBecameForeground() {
            getMainApplication().refreshConfig();
            DMPushManager.getInstance(BaseActivity.this).syncPushToken(SharedPreference.getLoginToken());
            syncInbox();

            if(SharedPreference.getLoginStatus()) {
                startGetProfile();
            }

            doEventOnBecameForeground();
        }
        @Override public void onBecameBackground() {
            // Do nothing
        }

    };

    /**
     * Empty hook; override it to add per-screen work on each return to the foreground.
     */
    protected void doEventOnBecameForeground() {
    }

    protected abstract Activity thisActivity();

    /**
     * The observer is bound to this activity's lifecycle, so badge counts are delivered only while
     * it is at least started, and the observation ends on destroy.
     */
    private void observeInboxBadge() {
        LiveData<Integer> pushCount = DMPushDatabaseManager.getInstance(this).getInboxBadge("", "");
        pushCount.observe(this, new Observer<Integer>() {
            @Override public void onChanged(@Nullable Integer integer) {
                notifyPushCountChange(integer);
            }
        });
    }

    @CallSuper
    protected void notifyPushCountChange(int count) {
        
    }

    /**
     * Empty here; onBecameForeground calls it only when SharedPreference reports a logged-in user,
     * so a subclass override supplies the fetch.
     */
    public void startGetProfile() {

    }

    protected void syncInbox() {
        // The device inbox, which the badge counts; the push library registers the device first
        // when it has no id yet.
        DMPushManager.getInstance(this).syncInboxDevice();
    }

    protected Toolbar getToobar() {
        return mToolbar;
    }

    /**
     * Zero is taken as no resource id and leaves the title unchanged.
     */
    protected void updateToolBarTitleText(int title) {
        if (title != 0) {
                getSupportActionBar().setTitle(title);
            }
    }

    /**
     * Null or empty strings leave the current title unchanged.
     */
    protected void updateToolBarTitleText(String title) {
        if (!TextUtils.isEmpty(title)) {
                getSupportActionBar().setTitle(title);
            }
    }

    protected void updateToolBarSubtitleText(int subtitle) {
        if (subtitle != 0) {
                getSupportActionBar().setSubtitle(subtitle);
            }
    }

    protected void updateToolBarSubtitleText(String subtitle) {
        if (!TextUtils.isEmpty(subtitle)) {
                getSupportActionBar().setSubtitle(subtitle);
            }
    }

    /**
     * Has no effect without an action bar; with one, taps on the arrow come back through
     * onOptionsItemSelected as home.
     */
    protected void showBtnBack() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    // Context
    protected abstract @Nullable BaseViewModel createViewModel(@Nullable BaseViewModel.State savedViewModelState, BaseActivity activity);
    protected abstract void trackPage();
    
    //===============================================================================================
    // Progress Bar Function
    //===============================================================================================
    
    /**
     * Show progress
     */
    public void showProgressBar(){
        
        // Each call dismisses and replaces the previous dialog.
        hideProgressBar();
        mProgressBar = new ACProgressFlower.Builder(this)
                .direction(ACProgressConstant.DIRECT_CLOCKWISE)
                .themeColor(Color.WHITE)
                .fadeColor(Color.DKGRAY).build();
        // Touches outside do not dismiss it, so it stays until hideProgressBar or onDestroy.
        mProgressBar.setCanceledOnTouchOutside(false);
        mProgressBar.show();
    }


    
    /**
     * Hide Progress
     */
    public void hideProgressBar(){
        try {
            // Only a showing dialog is dismissed, so the call does nothing before showProgressBar
            // or after an earlier hide.
            if(mProgressBar != null && mProgressBar.isShowing()){
                mProgressBar.dismiss();
            }
        } catch (IllegalArgumentException aException) {
            // dismiss throws IllegalArgumentException when the dialog's window is no longer
            // attached to the window manager; it is printed and ignored.
            aException.printStackTrace();
        } catch (Exception aException) {
            aException.printStackTrace();
        }

    }
    
    //===============================================================================================
    // Transition Function
    //===============================================================================================

    public void goNextPageAnimSlideRight(){
        // Each transition helper must be called right after startActivity or finish to take
        // effect; the first resource animates the incoming screen, the second the outgoing one.
        overridePendingTransition(R.anim.push_left_in,  R.anim.push_left_out);
    }

    public void goPrePageAnimSlideLeft(){
        overridePendingTransition(R.anim.pop_left_in,   R.anim.pop_left_out);
    }
    
    public void goNextPageAnimFadeIn(){
        overridePendingTransition(R.anim.fade_in,       R.anim.fade_out);
    }

    public void goPrePageAnimFadeOut(){
        overridePendingTransition(R.anim.fade_in,       R.anim.fade_out);
    }
    
    public void goNextPageAnimSlideUp(){
        overridePendingTransition(R.anim.in_from_bottom,R.anim.fade_out);
    }

    public void goPrePageAnimSlideDonw(){
        overridePendingTransition(R.anim.fade_in,       R.anim.out_to_bottom);
    }
    
    public void goPrePageAnimPulseOut(){
        overridePendingTransition(R.anim.pulse_in,      R.anim.pulse_out);
    }
    
    public void goPageAnimNone(){
        // Zero for both means no animation for this transition.
        overridePendingTransition(0, 0);
    }
    
    
    //===============================================================================================
    // AppBar
    //===============================================================================================

    protected void setAppBarLayoutView(int aResID) {

        try {
            // A missing id stores null, while a view of another type throws ClassCastException,
            // which is swallowed and leaves the field as it was.
            mAppBarLayout = (AppBarLayout) findViewById(aResID);
        } catch (Exception aException) {

        }



    }
    
    protected void setAppBarLayoutExpand(boolean aIsExpand) {
        if (mAppBarLayout != null) {
            // The true argument animates the change; with no app bar found, the call does nothing.
            mAppBarLayout.setExpanded(aIsExpand, true);
        }
    }

    //===============================================================================================
    // Application
    //===============================================================================================
    public MainApplication getMainApplication() {
        // Set in onCreate from the application context, so null before that.
        return mMainApplication;
    }

    /***
     * Set Activity Title
     *  get Title from ConfigData.FunctionData of the given function type and set it to activity title
     *
     * @param aType function type to look up
     */
    public void initTitle(Constants.FunctionType aType) {

        // With no FunctionData for the type the title stays as it was; a found title still goes
        // through updateToolBarTitleText, which skips empty values.
        ConfigData.FunctionData tFunData = getMainApplication().getFunctionDataByFuntionType(aType);
        if (tFunData != null) {
            updateToolBarTitleText(tFunData.getTitle());
        }

    }


}
