/*
 * Static helpers that turn a JSON push payload into a DMPushData object and read app-level
 * configuration: the version name, notification settings declared as manifest meta-data, raw sound
 * and string resources looked up by name, and the current ringer mode. The package-info and
 * meta-data lookups catch their exceptions and return a fallback ("" or 0) instead of throwing.
 * The name-based resource lookups return 0, null or a bundled fallback when nothing matches. None
 * of the methods keep state between calls.
 */
package com.cydelix.lib.dmpush.utility;

import android.content.Context;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.net.Uri;
import android.text.TextUtils;

import com.cydelix.lib.dmpush.R;
import com.cydelix.lib.dmpush.manager.DMPushConstants;
import com.cydelix.lib.dmpush.model.DMPushData;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import org.json.JSONObject;

public class DMPushUtility {
    public static DMPushData stringToDMPushData(String data) {
        Gson gson = new GsonBuilder().serializeNulls().excludeFieldsWithoutExposeAnnotation().create();
        JsonParser jp = new JsonParser();
        JsonElement je = jp.parse(data);

        DMPushData dmPushData = gson.fromJson(je, DMPushData.class);
        /*Json's non custom field parsing*/
        JSONObject jsonObject = JSONUtility.getJSONObject(data);
        String actionParameterValue = JSONUtility.getStringFromJSONObject(jsonObject, "push_content_url_parameter");
        // Skips an empty value and the literal text "null"; in those cases the content URL
        // parameter keeps whatever the first pass set.
        if (!TextUtils.isEmpty(actionParameterValue) && !actionParameterValue.equals("null")) {
            // Plain Gson: UrlParameter's fields carry no @Expose, so the gson above would drop them.
            ArrayList<DMPushData.UrlParameter> actionParameter = new Gson().fromJson(actionParameterValue, new TypeToken<ArrayList<DMPushData.UrlParameter>>() {}.getType());
            dmPushData.setContentUrlParameter(actionParameter);
        }

        // Unlike the URL parameter, action_parameter is always assigned whatever string
        // JSONUtility returns, replacing any value from the first pass.
        String actionParameterValueKey = JSONUtility.getStringFromJSONObject(jsonObject, "action_parameter");
        dmPushData.setActionParameter(actionParameterValueKey);
        return dmPushData;
    }

    public static String getVersionName(Context context) {
        try {
            // Any failure, including a package that cannot be found, yields "" rather than an
            // exception.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static String getNotificationTitle(Context context) {
        return getMetaDataStringFromApplication(context, "com.cydelix.lib.dmpush.notification_title");
    }
    public static int getNotificationColor(Context context) {
        return getMetaDataResourceFromApplication(context, "com.cydelix.lib.dmpush.notification_color");
    }
    public static int getNotificationLargeIcon(Context context) {
        return getMetaDataResourceFromApplication(context, "com.cydelix.lib.dmpush.notification_large_icon");
    }
    public static int getNotificationSmallIcon(Context context) {
        // A value of 0 means the meta-data entry is absent or unreadable, so the library's bundled
        // ic_push icon is used instead.
        int small_icon = getMetaDataResourceFromApplication(context, "com.cydelix.lib.dmpush.notification_small_icon");
        return small_icon==0? R.mipmap.ic_push : small_icon;
    }
    public static String getNotificationActivity(Context context) {
        return getMetaDataStringFromApplication(context, "com.cydelix.lib.dmpush.notification_activity");
    }
    public static Uri getSoundUri(Context context, String resString) {
        Uri soundUri = null;
        // The full name becomes "<package>:raw/<resString>"; for example, resString "chime" in
        // package com.app looks up com.app:raw/chime.
        int resId = getResourceId(context, ":raw/" + resString);
        if (resId != 0) {
            String soundFilePath = "android.resource://" + context.getPackageName() + "/" + resId;
            soundUri = Uri.parse(soundFilePath);
        }
        return soundUri;
    }
    /**
     * Tries defaultStringResName first and falls back to titleResName only when the first has no
     * id. Both arguments must be suffixes such as ":string/name", because getResourceId prefixes
     * the package name, and the result is null when neither exists.
     */
    public static String getStringFromResources(Context context, String defaultStringResName, String titleResName) {
        int resId = getResourceId(context, defaultStringResName);
        String string;
        if (resId > 0) {
            string = context.getString(resId);
        } else {
            string = getStringFromResources(context, titleResName);
        }
        return string;
    }
    public static int getResourceId(Context context, String path) {
        // Passing null for the type and package makes getIdentifier parse the whole
        // "package:type/name" string, and it returns 0 when nothing matches.
        return context.getResources().getIdentifier(context.getPackageName() + path, null, null);
    }
    public static String getStringFromResources(Context context, String path) {
        int resId = getResourceId(context, path);
        return resId <= 0 ? null : context.getString(resId);
    }
    public static int getMetaDataResourceFromApplication(Context context, String name) {
        try {
            // A missing key gives Bundle.getInt's default of 0. An app with no meta-data leaves
            // metaData null, and the generic catch below turns the resulting exception into 0 as
            // well.
            return context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData.getInt(name);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }
    public static String getMetaDataStringFromApplication(Context context, String name) {
        try {
            // Bundle.getString returns null for a missing key, while failures such as a null
            // metaData bundle return "", so callers can receive either for an unconfigured value.
            return context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData.getString(name);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static DMPushConstants.AlarmMode getDeviceRingerdMode(Context context) {
        DMPushConstants.AlarmMode alarmMode;
        AudioManager audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // Any ringer mode outside the three known constants is treated as Normal.
        switch (audio.getRingerMode()) {
            case AudioManager.RINGER_MODE_SILENT:
                alarmMode = DMPushConstants.AlarmMode.Silent;
                break;
            case AudioManager.RINGER_MODE_VIBRATE:
                alarmMode = DMPushConstants.AlarmMode.Vibrate;
                break;
            case AudioManager.RINGER_MODE_NORMAL:
                alarmMode = DMPushConstants.AlarmMode.Normal;
                break;
            default:
                alarmMode = DMPushConstants.AlarmMode.Normal;
                break;
        }
        return alarmMode;
    }
}
