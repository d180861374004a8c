/*
 * Stand-in for com.crashlytics.android.core.CrashlyticsCore (Fabric Crashlytics, crash reporting:
 * a host service, not served by a registry). Plain stand-in: it only holds its settings.
 */
package com.crashlytics.android.core;

public class CrashlyticsCore {
    private final boolean mDisabled;

    private CrashlyticsCore(boolean disabled) {
        mDisabled = disabled;
    }

    public static class Builder {
        private boolean mDisabled;

        public Builder disabled(boolean disabled) {
            mDisabled = disabled;
            return this;
        }

        public CrashlyticsCore build() {
            return new CrashlyticsCore(mDisabled);
        }
    }
}
