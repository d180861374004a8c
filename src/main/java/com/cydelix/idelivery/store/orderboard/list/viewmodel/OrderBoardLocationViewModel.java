/*
 * Fetches the device's location for the order board and saves its latitude and longitude in shared
 * preferences. initLocatiton has to run first: it builds the LocationHelper from the main
 * fragment's activity with this object as the callback, and does nothing once onDestroy has
 * dropped the fragment. Permission results are forwarded to the helper, and when the helper
 * reports a connection the current location is read and stored; the denial and failure callbacks
 * do nothing.
 */
package com.cydelix.idelivery.store.orderboard.list.viewmodel;

import android.location.Location;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;

import com.cydelix.idelivery.store.app.Constants;
import com.cydelix.idelivery.store.app.SharedPreference;
import com.cydelix.idelivery.store.base.BaseActivity;
import com.cydelix.idelivery.store.base.BaseFragmentViewModel;
import com.cydelix.idelivery.store.orderboard.list.OrderBoardMainFragment;
import com.cydelix.idelivery.store.orderboard.model.OrderData;
import com.cydelix.idelivery.store.utility.LocationHelper;
import com.google.android.gms.common.ConnectionResult;

import java.util.ArrayList;
import java.util.HashMap;

public class OrderBoardLocationViewModel extends BaseFragmentViewModel implements LocationHelper.OnLocationHelperCallback, ActivityCompat.OnRequestPermissionsResultCallback {

    private LocationHelper mLocationHelper;

    private Location mLastLocation;

    private OrderBoardMainFragment mOrderBoardMainFragment;

    public HashMap<Constants.OrderStatus, ArrayList<OrderData>> mHashMapOrderData = new HashMap<Constants.OrderStatus, ArrayList<OrderData>>();


    public OrderBoardLocationViewModel(@Nullable State savedInstanceState, OrderBoardMainFragment baseFragment) {
        super(savedInstanceState, baseFragment);
        mOrderBoardMainFragment = baseFragment;
    }


    @Override
    public void onLocationPermissionDenied() {

    }

    @Override
    public void onGooglePlayServiceNotSupport() {

    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Depends on initLocatiton having created mLocationHelper.
        mLocationHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onConnected(@Nullable Bundle bundle) {
        mLastLocation = mLocationHelper.getLocation();
        // A null location leaves whatever coordinates were stored earlier unchanged.
        if (mLastLocation != null) {
            SharedPreference.setLat(mLastLocation.getLatitude());
            SharedPreference.setLon(mLastLocation.getLongitude());
        }
    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // With the fragment cleared, a later initLocatiton call returns without building a helper.
        mOrderBoardMainFragment = null;
    }

    public void initLocatiton(){

        if(mOrderBoardMainFragment == null){
            return;
        }

        // The host activity must be a BaseActivity for this cast to succeed.
        mLocationHelper = new LocationHelper((BaseActivity)mOrderBoardMainFragment.getActivity(), this);
    }
}
