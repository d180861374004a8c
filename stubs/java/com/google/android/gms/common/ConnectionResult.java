/*
 * Stand-in for com.google.android.gms.common.ConnectionResult (Google Play services client, which
 * can't reach a Play services host here; not added from the registry): the result code of a
 * connection or availability check.
 */
package com.google.android.gms.common;

public class ConnectionResult {
    public static final int SUCCESS = 0;

    private final int mErrorCode;

    public ConnectionResult(int errorCode) {
        mErrorCode = errorCode;
    }

    public int getErrorCode() {
        return mErrorCode;
    }
}
