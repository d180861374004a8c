/*
 * Stand-in for com.google.android.gms.location.LocationRequest (Google Play services location;
 * plain stand-in). Nothing asks for location updates with it (the app reads the last location),
 * so it keeps nothing.
 */
package com.google.android.gms.location;

public class LocationRequest {
    public static final int PRIORITY_HIGH_ACCURACY = 100;

    public LocationRequest setInterval(long millis) {
        return this;
    }

    public LocationRequest setFastestInterval(long millis) {
        return this;
    }

    public LocationRequest setPriority(int priority) {
        return this;
    }
}
