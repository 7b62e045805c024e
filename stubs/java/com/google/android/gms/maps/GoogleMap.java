/*
 * Stand-in for com.google.android.gms.maps.GoogleMap of the Google Maps Android SDK, which cannot
 * be used by this support-library build. It draws no tiles: it keeps the markers and the camera in
 * memory and shows, in the map's container view, one info window per marker (the view given by
 * the InfoWindowAdapter, or the marker's title), whose tap calls the OnInfoWindowClickListener.
 * Only the members the app calls.
 */
package com.google.android.gms.maps;

import android.Manifest;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public final class GoogleMap {

    public interface OnInfoWindowClickListener {
        void onInfoWindowClick(Marker marker);
    }

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    private final LinearLayout mMarkersLayout;
    private final UiSettings mUiSettings = new UiSettings();
    private final List<Marker> mMarkers = new ArrayList<>();
    private OnInfoWindowClickListener mInfoWindowClickListener;
    private InfoWindowAdapter mInfoWindowAdapter;
    private LatLng mCameraTarget;
    private float mZoom;
    private boolean mMyLocationEnabled;

    GoogleMap(ViewGroup container) {
        mMarkersLayout = new LinearLayout(container.getContext());
        mMarkersLayout.setOrientation(LinearLayout.VERTICAL);
        container.addView(mMarkersLayout);
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        mMarkers.add(marker);
        redraw();
        return marker;
    }

    public void clear() {
        mMarkers.clear();
        redraw();
    }

    public void setPadding(int left, int top, int right, int bottom) {
        mMarkersLayout.setPadding(left, top, right, bottom);
    }

    public UiSettings getUiSettings() {
        return mUiSettings;
    }

    /** Like the real map, refuses without a location permission. */
    public void setMyLocationEnabled(boolean enabled) {
        int fine = mMarkersLayout.getContext().checkCallingOrSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION);
        int coarse = mMarkersLayout.getContext().checkCallingOrSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION);
        if (enabled && fine != PackageManager.PERMISSION_GRANTED && coarse != PackageManager.PERMISSION_GRANTED) {
            throw new SecurityException("my location requires ACCESS_FINE_LOCATION or ACCESS_COARSE_LOCATION");
        }
        mMyLocationEnabled = enabled;
    }

    /**
     * Jumps at once with no animation, unlike the real map, which animates the camera over time.
     */
    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    /**
     * Only the target and zoom are kept and the bounds are ignored, whereas the real map fits the
     * camera to bounds.
     */
    public void moveCamera(CameraUpdate update) {
        mCameraTarget = update.target;
        mZoom = update.zoom;
    }

    public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
        mInfoWindowClickListener = listener;
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        mInfoWindowAdapter = adapter;
        redraw();
    }

    /**
     * Shows an info window for every marker at once, unlike the real map, which shows a single one
     * for the tapped marker.
     */
    private void redraw() {
        mMarkersLayout.removeAllViews();
        for (final Marker marker : mMarkers) {
            View window = null;
            if (mInfoWindowAdapter != null) {
                window = mInfoWindowAdapter.getInfoWindow(marker);
                if (window == null) {
                    window = mInfoWindowAdapter.getInfoContents(marker);
                }
            }
            if (window == null) {
                TextView title = new TextView(mMarkersLayout.getContext());
                title.setText(marker.getTitle());
                window = title;
            }
            window.setOnClickListener(v -> {
                if (mInfoWindowClickListener != null) {
                    mInfoWindowClickListener.onInfoWindowClick(marker);
                }
            });
            mMarkersLayout.addView(window);
        }
    }
}
