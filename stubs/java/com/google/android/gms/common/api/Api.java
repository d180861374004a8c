/*
 * Stand-in for com.google.android.gms.common.api.Api (Google Play services client; plain
 * stand-in): an API a GoogleApiClient is built with.
 */
package com.google.android.gms.common.api;

public class Api {
}
