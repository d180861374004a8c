package com.cydelix.lib.dmpush.utility;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lenient org.json helpers: bad input gives null or "" instead of an exception.
 */
public class JSONUtility {

    /**
     * The JSONObject parsed from the text, or null when the text is empty or not a JSON object.
     */
    public static JSONObject getJSONObject(String jsonString) {
        if (jsonString == null || jsonString.isEmpty()) {
            return null;
        }
        try {
            return new JSONObject(jsonString);
        } catch (JSONException e) {
            LogUtility.w("not a JSON object: " + jsonString);
            return null;
        }
    }

    /**
     * The key's value as text: "" when the object is null or the key is absent, "null" for a JSON
     * null, and an array's or object's JSON text for those.
     */
    public static String getStringFromJSONObject(JSONObject jsonObject, String key) {
        return jsonObject == null ? "" : jsonObject.optString(key);
    }
}
