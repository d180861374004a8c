/*
 * Gives each fragment the same optional view model pattern as BaseActivity. onCreate reads extras,
 * builds the view model from any State saved under "viewModelState", calls its onCreate and then
 * trackPage. The remaining lifecycle steps, activity results and permission results are passed on
 * to it. Subclasses share a progress dialog and accessors for the host BaseActivity and its
 * MainApplication.
 */
package com.cydelix.idelivery.store.base;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;

import cc.cloudist.acplibrary.ACProgressConstant;
import cc.cloudist.acplibrary.ACProgressFlower;

import com.cydelix.idelivery.store.main.MainApplication;

public abstract class BaseFragment extends Fragment {
    private static final String EXTRA_VIEW_MODEL_STATE = "viewModelState";
    private BaseFragmentViewModel mBaseFragmentViewModel;
    private ACProgressFlower mProgressBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Extras are read before createViewModel so the view model can be built from them.
        getExtras();
        // Receives null on a first creation and the saved State after recreation.
        mBaseFragmentViewModel = createViewModel(savedInstanceState != null
                ? (BaseFragmentViewModel.State) savedInstanceState.getParcelable(EXTRA_VIEW_MODEL_STATE)
                : null, this);
        if (mBaseFragmentViewModel != null) {
            mBaseFragmentViewModel.onCreate(savedInstanceState);
        }
        trackPage();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (mBaseFragmentViewModel != null) {
            mBaseFragmentViewModel.onStart();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mBaseFragmentViewModel != null) {
            outState.putParcelable(EXTRA_VIEW_MODEL_STATE, mBaseFragmentViewModel.getInstanceState());
        }
    }

    @Override
    public void onStop() {
        // Here the fragment stops first and its view model after it.
        super.onStop();
        if (mBaseFragmentViewModel != null) {
            mBaseFragmentViewModel.onStop();
        }
    }

    @Override
    public void onDestroy() {
        // Dismissed before the view model is destroyed, so no progress dialog outlives the
        // fragment.
        hideProgressBar();
        if (mBaseFragmentViewModel != null) {
            mBaseFragmentViewModel.onDestroy();
        }
        super.onDestroy();
    }

    // Context
    protected abstract <T extends BaseFragment> @Nullable BaseFragmentViewModel createViewModel(@Nullable BaseFragmentViewModel.State savedViewModelState, T fragment);

    // Navigation
    public BaseActivity getBaseActivity() {
        try {
            // Returns null when the fragment is not attached; a host that is not a BaseActivity
            // throws ClassCastException, which is caught and also gives null.
            return (BaseActivity) getActivity();
        } catch (Exception aException) {
            aException.printStackTrace();
        }

        return null;
    }


    // Application
    public @Nullable MainApplication getMainApplication() {

        try {
            // Null whenever getBaseActivity would be null, since a detached fragment throws
            // NullPointerException here and it is caught.
            return ((BaseActivity)getActivity()).getMainApplication();
        } catch (Exception aException) {
            aException.printStackTrace();
        }

        return null;
    }

    // Intent
    protected abstract void getExtras();

    // Activity
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (mBaseFragmentViewModel != null) {
            mBaseFragmentViewModel.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Handed on by BaseActivity, to a view model that asks for a permission.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only view models implementing the permission callback receive the result; others are
        // skipped.
        if (mBaseFragmentViewModel instanceof ActivityCompat.OnRequestPermissionsResultCallback) {
            ((ActivityCompat.OnRequestPermissionsResultCallback) mBaseFragmentViewModel).onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    // Backstack Handling
    public boolean onBackPressed() {
        // Always true unless a subclass overrides it.
        return true;
    }

    // Tracking
    protected abstract void trackPage();

    //===============================================================================================
    // Progress Bar Function
    //===============================================================================================

    /**
     * Show progress
     */
    public void showProgressBar(){
        // Needs an attached fragment, because the builder takes getActivity(). Each call dismisses
        // and replaces the previous dialog.
        hideProgressBar();
        mProgressBar = new ACProgressFlower.Builder(getActivity())
                .direction(ACProgressConstant.DIRECT_CLOCKWISE)
                .themeColor(Color.WHITE)
                .fadeColor(Color.DKGRAY).build();
        mProgressBar.setCanceledOnTouchOutside(false);
        // Touches outside do not cancel it; it stays until hideProgressBar or onDestroy.
        mProgressBar.show();
    }

    /**
     * Hide Progress
     */
    public void hideProgressBar(){
        // Does nothing before showProgressBar or once the dialog is already hidden.
        if(mProgressBar != null && mProgressBar.isShowing()){
            mProgressBar.dismiss();
        }
    }
}
