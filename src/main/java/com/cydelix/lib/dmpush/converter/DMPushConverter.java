/*
 * Room type converters that store UrlParameter lists as Gson JSON arrays and JSONObject values as
 * their string form, and read both back when rows are loaded.
 */
package com.cydelix.lib.dmpush.converter;

import android.arch.persistence.room.TypeConverter;

import com.cydelix.lib.dmpush.model.DMPushData;
import com.cydelix.lib.dmpush.utility.JSONUtility;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.json.JSONObject;

public class DMPushConverter {

    @TypeConverter
    public static ArrayList<DMPushData.UrlParameter> arrayUrlParameterFromJsonArray(String jsonArrayString) {
        // An anonymous TypeToken subclass keeps the generic element type that erasure would lose,
        // so Gson builds UrlParameter objects rather than maps.
        Type collectionType = new TypeToken<ArrayList<DMPushData.UrlParameter>>(){}.getType();
        return new Gson().fromJson(jsonArrayString, collectionType);
    }
    @TypeConverter
    public static String arrayUrlParameterToJsonArray(ArrayList<DMPushData.UrlParameter> urlParameterList) {
        // Null and empty lists are both stored as null, so an empty list does not survive a round
        // trip through the database.
        if(urlParameterList != null && urlParameterList.size() > 0) {
            return new Gson().toJson(urlParameterList);
        } else {
            return null;
        }
    }

    @TypeConverter
    public static JSONObject actionParameterFromJsonElement(String jsonObjectString) {
        return JSONUtility.getJSONObject(jsonObjectString);
    }
    @TypeConverter
    public static String actionParameterToJsoElement(JSONObject jsonObject) {
        if(jsonObject != null) {
            return jsonObject.toString();
        } else {
            return null;
        }
    }
}
