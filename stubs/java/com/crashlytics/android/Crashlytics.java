/*
 * Stand-in for com.crashlytics.android.Crashlytics (Fabric Crashlytics, crash reporting: a host
 * service, not served by a registry). Plain stand-in: the kit reports nothing.
 */
package com.crashlytics.android;

import com.crashlytics.android.core.CrashlyticsCore;

public class Crashlytics {

    public static class Builder {
        public Builder core(CrashlyticsCore core) {
            return this;
        }

        public Crashlytics build() {
            return new Crashlytics();
        }
    }
}
