/*
 * Classifies the running device by case-sensitive substring matches on Build.MODEL, so any model
 * name that contains one of the listed fragments counts as a match.
 */
package com.cydelix.idelivery.store.utility;

import android.os.Build;

public class DeviceUtility {

    public static boolean isSunmi() {
        if(Build.MODEL.contains("T1")) {
            return true;
        } else if(Build.MODEL.contains("T2")) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean isFlytech() {
        if(Build.MODEL.contains("D16-DualLite")) {
            return true;
        } else {
            return false;
        }
    }

}
