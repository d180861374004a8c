/*
 * Checks and requests runtime permissions for a BaseActivity and reports the outcome through
 * PermissionResultCallback. checkPermissions answers at once when nothing has to be asked.
 * Otherwise the system dialog is shown, and the answer comes back only when the activity forwards
 * onRequestPermissionsResult here. The request code is passed through to the callback unchanged.
 */
package com.cydelix.idelivery.store.utility;

import android.content.pm.PackageManager;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;

import com.cydelix.idelivery.store.base.BaseActivity;

import java.util.ArrayList;

public class PermissionUtility {

    private BaseActivity mBaseActivity;

    private PermissionResultCallback mPermissionResultCallback;

    public interface PermissionResultCallback {
        void onPermissionGranted(int requestCode);
        void onPermissionDenied(int requestCode);
    }

    public PermissionUtility(BaseActivity activity, PermissionResultCallback permissionResultCallback) {
        mBaseActivity = activity;
        mPermissionResultCallback = permissionResultCallback;
    }

    public void checkPermissions(String[] permissions, int requestCode) {
        // Below API 23 permissions are granted at install, so success is reported without any
        // check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if(checkAndReqeustPermissions(permissions, requestCode)) {
                mPermissionResultCallback.onPermissionGranted(requestCode);
            }
        } else {
            mPermissionResultCallback.onPermissionGranted(requestCode);
        }
    }

    public boolean checkAndReqeustPermissions(String[] permissions, int requestCode) {
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ArrayList<String> listPermissionsNeeded = new ArrayList<>();
            // Only permissions not yet granted are requested; a null or empty array requests
            // nothing and counts as all granted.
            if ( permissions!=null && permissions.length > 0 )
                for( String permission : permissions ) {
                    if ( ActivityCompat.checkSelfPermission( mBaseActivity, permission ) !=
                            PackageManager.PERMISSION_GRANTED )
                        listPermissionsNeeded.add( permission );
                }
            if ( listPermissionsNeeded != null && listPermissionsNeeded.size() > 0 ) {
                ActivityCompat.requestPermissions(mBaseActivity, listPermissionsNeeded.toArray( new String[ listPermissionsNeeded.size() ] ), requestCode );
                // false means a request is now pending, so the caller must wait for
                // onRequestPermissionsResult.
                return false;
            }
        }
        return true;
    }

    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            // Only the location request code is handled; results for any other code are dropped
            // and no callback fires.
            case LocationHelper.REQUEST_CODE_CHECK_PERMISSION:
                boolean hasAllGranted = grantResults != null && grantResults.length > 0;
                // An empty grantResults leaves hasAllGranted false, so it is reported as denied.
                if (grantResults != null && grantResults.length > 0) {
                    // One denial is enough: [GRANTED, DENIED] ends with hasAllGranted false and is
                    // reported as denied.
                    for (int i = 0; i < grantResults.length; ++i) {
                        if (grantResults[i] != PackageManager.PERMISSION_GRANTED)
                            hasAllGranted = false;
                    }
                }
                if (hasAllGranted) {
                    mPermissionResultCallback.onPermissionGranted(requestCode);
                } else {
                    mPermissionResultCallback.onPermissionDenied(requestCode);
                }
                break;
        }
    }

}
