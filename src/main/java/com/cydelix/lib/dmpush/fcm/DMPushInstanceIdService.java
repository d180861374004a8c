/*
 * Keeps the FCM token current: on each refresh Firebase reports, the new token is logged, saved in
 * DMPushSharedPreference and then handed to DMPushManager.updateFcmToken.
 */
package com.cydelix.lib.dmpush.fcm;

import com.cydelix.lib.dmpush.manager.DMPushManager;
import com.cydelix.lib.dmpush.storage.DMPushSharedPreference;
import com.cydelix.lib.dmpush.utility.LogUtility;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

public class DMPushInstanceIdService extends FirebaseInstanceIdService {
    @Override
    public void onTokenRefresh() {
        String refreshedToken = FirebaseInstanceId.getInstance().getToken();
        LogUtility.v("[onTokenRefresh] Refreshed token: " + refreshedToken);

        // Save to local
        DMPushSharedPreference.setFcmToken(refreshedToken);

        // Saving first keeps the local copy current even if the manager call throws.
        DMPushManager dmPushManager = DMPushManager.getInstance(DMPushInstanceIdService.this);
        dmPushManager.updateFcmToken(refreshedToken);
    }
}
