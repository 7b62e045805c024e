/*
 * Stand-in for com.google.android.gms.maps.OnMapReadyCallback of the Google Maps Android SDK,
 * which is not available for this support-library build. Only the members the app calls.
 */
package com.google.android.gms.maps;

public interface OnMapReadyCallback {

    void onMapReady(GoogleMap googleMap);
}
