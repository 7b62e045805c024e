/*
 * Stand-in for com.google.android.gms.maps.UiSettings of the Google Maps Android SDK: the flags
 * are only remembered.
 */
package com.google.android.gms.maps;

public final class UiSettings {

    private boolean mAllGesturesEnabled;
    private boolean mMyLocationButtonEnabled;
    private boolean mMapToolbarEnabled;

    UiSettings() {
    }

    public void setAllGesturesEnabled(boolean enabled) {
        mAllGesturesEnabled = enabled;
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
        mMyLocationButtonEnabled = enabled;
    }

    public void setMapToolbarEnabled(boolean enabled) {
        mMapToolbarEnabled = enabled;
    }
}
