/*
 * Stand-in for com.google.android.gms.common.ConnectionResult (Google Play services client, which
 * can't reach a Play services host here; not added from the registry): the result of a connection
 * or availability check. The stand-in client never fails, so only SUCCESS is made.
 */
package com.google.android.gms.common;

public class ConnectionResult {
    public static final int SUCCESS = 0;
}
