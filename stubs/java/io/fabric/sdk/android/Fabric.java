/*
 * Stand-in for io.fabric.sdk.android.Fabric (the Fabric SDK that starts Crashlytics: a host
 * service, not served by a registry). Plain stand-in: with() keeps the kits and sends nothing.
 */
package io.fabric.sdk.android;

import android.content.Context;

import com.crashlytics.android.Crashlytics;

public class Fabric {
    private static Fabric sInstance;
    private final Crashlytics[] mKits;

    private Fabric(Crashlytics[] kits) {
        mKits = kits;
    }

    public static Fabric with(Context context, Crashlytics... kits) {
        sInstance = new Fabric(kits);
        return sInstance;
    }
}
