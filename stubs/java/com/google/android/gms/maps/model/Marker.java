/*
 * Stand-in for com.google.android.gms.maps.model.Marker of the Google Maps Android SDK: a marker
 * kept in memory by the stand-in GoogleMap (identity equality, as the app keys maps by marker).
 */
package com.google.android.gms.maps.model;

public final class Marker {

    private final MarkerOptions mOptions;

    public Marker(MarkerOptions options) {
        mOptions = options;
    }

    public LatLng getPosition() {
        return mOptions.position;
    }

    public String getTitle() {
        return mOptions.title;
    }

    public String getSnippet() {
        return mOptions.snippet;
    }
}
