/*
 * Stand-in for com.crashlytics.android.core.CrashlyticsCore (Fabric Crashlytics, crash reporting:
 * a host service, not served by a registry). Plain stand-in: there is nothing to switch off.
 */
package com.crashlytics.android.core;

public class CrashlyticsCore {

    public static class Builder {
        public Builder disabled(boolean disabled) {
            return this;
        }

        public CrashlyticsCore build() {
            return new CrashlyticsCore();
        }
    }
}
