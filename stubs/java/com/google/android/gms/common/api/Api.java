/*
 * Stand-in for com.google.android.gms.common.api.Api (Google Play services client; plain
 * stand-in): the name of an API a GoogleApiClient is built with.
 */
package com.google.android.gms.common.api;

public class Api {
    private final String mName;

    public Api(String name) {
        mName = name;
    }
}
