/*
 * Stand-in for io.fabric.sdk.android.Fabric (the Fabric SDK that starts Crashlytics: a host
 * service, not served by a registry). Plain stand-in: with() starts nothing and sends nothing.
 */
package io.fabric.sdk.android;

import android.content.Context;

import com.crashlytics.android.Crashlytics;

public class Fabric {
    public static void with(Context context, Crashlytics... kits) {
    }
}
