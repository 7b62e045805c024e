/*
 * Stand-in for com.google.android.gms.maps.model.BitmapDescriptor of the Google Maps Android SDK:
 * it only keeps the drawable resource id.
 */
package com.google.android.gms.maps.model;

public final class BitmapDescriptor {

    final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }
}
