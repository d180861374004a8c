/*
 * Wraps the runtime location permission and a Play Services GoogleApiClient for a BaseActivity.
 * Construction at once asks PermissionUtility for the location permissions. Once they are granted
 * and Play Services is available, a high-accuracy LocationRequest and the client are built and
 * connected, and the client's connection events are relayed to the OnLocationHelperCallback. When
 * the system dialog is shown, the owning activity must forward onRequestPermissionsResult here,
 * and getLocation reads the last known fix from the client.
 */
package com.cydelix.idelivery.store.utility;

import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.cydelix.idelivery.store.app.Constants;
import com.cydelix.idelivery.store.base.BaseActivity;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.places.Places;

public class LocationHelper implements
        GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener, PermissionUtility.PermissionResultCallback {

    public static final int REQUEST_CODE_CHECK_PERMISSION = 1;
    public static final int REQUEST_CODE_CHECK_SETTINGS = 2;

    private BaseActivity mBaseActivity;

    private Location mLastLocation;
    private GoogleApiClient mGoogleApiClient;
    private LocationRequest mLocationRequest;

    private PermissionUtility mPermissionUtility;

    private OnLocationHelperCallback mOnLocationHelperCallback;

    public LocationHelper(BaseActivity baseActivity, OnLocationHelperCallback onLocationHelperCallback) {
        mBaseActivity = baseActivity;
        mOnLocationHelperCallback = onLocationHelperCallback;
        mPermissionUtility = new PermissionUtility(mBaseActivity, this);
        // On pre-M devices, or when all permissions are already held, onPermissionGranted runs
        // right here, before the constructor returns, which is why the callback is assigned first.
        // Otherwise the answer arrives later through onRequestPermissionsResult.
        mPermissionUtility.checkPermissions(Constants.ARRAY_PERMISSIONS_LOCATION, REQUEST_CODE_CHECK_PERMISSION);
    }

    @Override
    public void onConnected(@Nullable Bundle bundle) {
        mOnLocationHelperCallback.onConnected(bundle);
    }

    @Override
    public void onConnectionSuspended(int i) {
        mOnLocationHelperCallback.onConnectionSuspended(i);
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
        mOnLocationHelperCallback.onConnectionFailed(connectionResult);
    }

    @Override
    public void onPermissionGranted(int requestCode) {
        // Without usable Play Services no client is built, so mGoogleApiClient stays null and
        // connect and disconnect do nothing.
        if (AppUtility.isGooglePlayService(mBaseActivity, false)) {
            initLocationRequest();
            initGoogleClient();
            connectGoogleApiClient();
        } else {
            mOnLocationHelperCallback.onGooglePlayServiceNotSupport();
        }
    }

    @Override
    public void onPermissionDenied(int requestCode) {
        mOnLocationHelperCallback.onLocationPermissionDenied();
    }

    private void initLocationRequest() {
        mLocationRequest = new LocationRequest();
        // Asks for an update every 10 s, but accepts updates as often as every 5 s when another
        // source supplies them.
        mLocationRequest.setInterval(10000);
        mLocationRequest.setFastestInterval(5000);
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
    }

    private void initGoogleClient() {
        // The client is built only once, so a second grant reuses the same instance and its
        // registered callbacks.
        if (mGoogleApiClient == null) {
            mGoogleApiClient = new GoogleApiClient.Builder(mBaseActivity)
                    .addConnectionCallbacks(this)
                    .addOnConnectionFailedListener(this)
                    .addApi(LocationServices.API)
                    .addApi(Places.GEO_DATA_API)
                    .build();
        }
    }

    /**
     * Must be called from the activity's own permission-result handler; otherwise a permission
     * asked for through the dialog never leads to onPermissionGranted or onPermissionDenied.
     */
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        mPermissionUtility.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void connectGoogleApiClient() {
        if (mGoogleApiClient != null) {
            mGoogleApiClient.connect();
        }
    }

    public void disconnectGoogleApiClient() {
        if (mGoogleApiClient != null) {
            mGoogleApiClient.disconnect();
        }
    }

    public GoogleApiClient getGoogleApiClient() {
        return mGoogleApiClient;
    }

    /**
     * Any exception, including a SecurityException when the permission is missing, is printed and
     * turned into null, so callers must handle a null Location.
     */
    public Location getLocation() {
        try {
            mLastLocation = LocationServices.FusedLocationApi.getLastLocation(mGoogleApiClient);
            return mLastLocation;
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public interface OnLocationHelperCallback {

        void onConnected(@Nullable Bundle bundle);

        void onConnectionSuspended(int i);

        void onConnectionFailed(@NonNull ConnectionResult connectionResult);

        void onGooglePlayServiceNotSupport();

        void onLocationPermissionDenied();
    }
}
