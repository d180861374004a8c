/*
 * Turns each incoming FCM message with a data payload into a stored inbox entry and a shown
 * notification. The data map is converted to DMPushData through JSON, handed to
 * DMPushDatabaseManager for insertion, and announced with the push-count broadcast. A notification
 * is then built from settings in DMPushSharedPreference, with a pending intent that opens the
 * configured activity or the app launcher and carries the push data as JSON.
 */
package com.cydelix.lib.dmpush.fcm;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.TaskStackBuilder;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import com.cydelix.lib.dmpush.broadcast.DMPushBroadcast;
import com.cydelix.lib.dmpush.model.DMPushData;
import com.cydelix.lib.dmpush.storage.DMPushDatabaseManager;
import com.cydelix.lib.dmpush.storage.DMPushSharedPreference;
import com.cydelix.lib.dmpush.utility.DMPushUtility;
import com.cydelix.lib.dmpush.utility.LogUtility;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;

import java.util.Map;

import org.json.JSONObject;

public class DMPushMessagingService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        LogUtility.v("[onMessageReceived]");
        DMPushData dmPushData = null;

        // Logging sits in its own try blocks so an exception while printing the payload does not
        // abort handling.
        try {
            LogUtility.v("data: "+remoteMessage.getData().toString());
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            if(remoteMessage.getNotification() != null) {
                if(!TextUtils.isEmpty(remoteMessage.getNotification().getTitle())) {
                    LogUtility.v("notification-title: "+remoteMessage.getNotification().getTitle());
                }
                if(!TextUtils.isEmpty(remoteMessage.getNotification().getBody())) {
                    LogUtility.v("notification-body: "+remoteMessage.getNotification().getBody());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (remoteMessage.getData() != null) {
            // Declare variable
            String notificationBody = "";
            // Get push body
            try {
                // The text comes from the notification body first, then a data entry named body
                // overrides it; for example notification body A and data body B shows B. With
                // neither, the text stays empty.
                if(remoteMessage.getNotification() != null && !TextUtils.isEmpty(remoteMessage.getNotification().getBody())) {
                    notificationBody = remoteMessage.getNotification().getBody();
                    if(!TextUtils.isEmpty(remoteMessage.getNotification().getBody())) {
                        LogUtility.v("notification-body: "+notificationBody);
                    }
                }
                if(remoteMessage.getData().containsKey("body")) {
                    notificationBody = remoteMessage.getData().get("body");
                    LogUtility.v("data-body: "+notificationBody);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

            // The whole data map, not only the body, becomes the stored DMPushData that supplies
            // the sound and account used below.
            dmPushData = pushStringToDMPushData(remoteMessage.getData());

            /* Handle push event */
            handleReceivePushEvent(dmPushData);

            // Notification id from the current time, so each message gets its own
            int notificationId = (int) System.currentTimeMillis();

            // The time-based id doubles as the request code; with FLAG_UPDATE_CURRENT a reused
            // code would overwrite the extras of an earlier notification's intent, so distinct
            // codes keep each tap tied to its own message.
            PendingIntent pendingIntent = getPendingIntent(dmPushData, notificationId);

            // Set custom sound
            Uri soundUri = DMPushUtility.getSoundUri(DMPushMessagingService.this, dmPushData.getSound());
            // When getSoundUri returns null, the system default notification sound is used.
            if(soundUri == null) {
                soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            }

            // Channel id "0" is passed; the collapsed text has newlines removed while the big-text
            // style below keeps them, and priority 2 is NotificationCompat.PRIORITY_MAX.
            NotificationCompat.Builder notificationBuilder =
                    new NotificationCompat.Builder(DMPushMessagingService.this, "0")
                            .setContentTitle(DMPushSharedPreference.getNotificationTitle())
                            .setContentText(notificationBody.replace("\n", ""))
                            .setAutoCancel(true)
                            .setSound(soundUri)
                            .setSmallIcon(DMPushSharedPreference.getNotificationSmallIcon())
                            .setPriority(2)
                            .setContentIntent(pendingIntent);
            // Set color
            if(DMPushSharedPreference.getNotificationColor() != 0) {
                // The stored value is a color resource id and 0 skips it; an unknown id throws
                // inside the try and the notification keeps the default color.
                try {
                    notificationBuilder.setColor(ContextCompat.getColor(this, DMPushSharedPreference.getNotificationColor()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Set large icon
            if(DMPushSharedPreference.getNotificationLargeIcon() != 0) {
                // Likewise the large icon is a drawable resource id, decoded to a bitmap only when
                // non-zero.
                try {
                    notificationBuilder.setLargeIcon(BitmapFactory.decodeResource(getResources(), DMPushSharedPreference.getNotificationLargeIcon()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Set style
            NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
            bigTextStyle.bigText(notificationBody);
            notificationBuilder.setStyle(bigTextStyle);

            NotificationManager notificationManager =
                    (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

            // Posting under the time-based id makes each message add a notification instead of
            // replacing the last one.
            notificationManager.notify(notificationId /* ID of notification */, notificationBuilder.build());
        }
    }

    /**
     * Builds a JSONObject from the data map and reparses its string form into DMPushData; if the
     * constructor throws, the empty object made first is converted instead, giving the text {}.
     */
    private DMPushData pushStringToDMPushData(Map<String,String> pushDataMap) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject = new JSONObject(pushDataMap);
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return DMPushUtility.stringToDMPushData(jsonObject.toString());
    }

    private void handleReceivePushEvent(DMPushData dmPushData) {
        /* Insert DMPushData into database via background thread */
        DMPushDatabaseManager.getInstance(this).insertDMPushBackgroundThread(dmPushData);
        /* Send broadcast to update view */
        DMPushBroadcast.getInstance(this).sendBroadcastToNotifyPushCountChange();
    }

    /**
     * Builds the tap action: an explicit intent to the activity named in preferences, or, when
     * that name is empty or cannot be loaded, an implicit MAIN/LAUNCHER intent limited to the
     * stored package.
     */
    private PendingIntent getPendingIntent(DMPushData dmPushData, int requestCode) {
        /* Get activity class from shared preference */
        Class notificationActivityClass = null;
        if(!TextUtils.isEmpty(DMPushSharedPreference.getNotificationActivity())) {
            try {
                notificationActivityClass = Class.forName(DMPushSharedPreference.getNotificationActivity());
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /* Create intent */
        Intent intent = new Intent();

        // Set class from notificationActivityClass
        if(notificationActivityClass != null) {
            intent.setClass(DMPushMessagingService.this, notificationActivityClass);
        }
        // Get class via package name
        else {
            intent.setPackage(DMPushSharedPreference.getPackageName());
            intent.setAction(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
        }

        // Add values
        Bundle bundle = new Bundle();
        bundle.putString("KEY_PUSH_DATA", new Gson().toJson(dmPushData));
        // KEY_IS_ACCOUNT_INBOX is true when the message has a non-empty account, marking it as a
        // member inbox message.
        bundle.putBoolean("KEY_IS_ACCOUNT_INBOX", !TextUtils.isEmpty(dmPushData.getAccount()));
        intent.putExtras(bundle);

        /* Build stack and get PendingIntent */
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(DMPushMessagingService.this);
        stackBuilder.addNextIntent(intent);
        // The task stack holds only this intent; the request code keeps pending intents of
        // separate notifications apart.
        return stackBuilder.getPendingIntent(requestCode, PendingIntent.FLAG_UPDATE_CURRENT);
    }
}
