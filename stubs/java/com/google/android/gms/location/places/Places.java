/*
 * Stand-in for com.google.android.gms.location.places.Places (Google Play services places; plain
 * stand-in): only the API a GoogleApiClient is built with. Nothing calls a places query.
 */
package com.google.android.gms.location.places;

import com.google.android.gms.common.api.Api;

public class Places {
    public static final Api GEO_DATA_API = new Api();
}
