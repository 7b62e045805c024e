/*
 * Supplies Google Maps with the contents of a marker's info window. The marker is looked up in a
 * Marker-to-CommerceDTO map that setMap can replace, falling back to the marker's own title and
 * snippet when it has no commerce.
 */
package com.ixberio.klikinapp.views.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.model.entities.CommerceDTO;

import java.util.Map;

/**
 * Info window of a commerce marker: its name and short description, inside the map's default
 * frame.
 */
public class MapInfoWindowAdapter implements GoogleMap.InfoWindowAdapter {

    private final Context mContext;
    private Map<Marker, CommerceDTO> mMarkers;

    public MapInfoWindowAdapter(Context context, Map<Marker, CommerceDTO> markers) {
        mContext = context;
        mMarkers = markers;
    }

    /**
     * Replaces the markers' commerces; the second map (per-marker extras) is not used.
     */
    public void setMap(Map<Marker, CommerceDTO> markers, Map<?, ?> extras) {
        mMarkers = markers;
    }

    @Override
    public View getInfoWindow(Marker marker) {
        // Returning null makes the map call getInfoContents and wrap its view in the default
        // window frame.
        return null;
    }

    @Override
    public View getInfoContents(Marker marker) {
        CommerceDTO commerce = mMarkers.get(marker);
        // No parent exists here, so the view is inflated without a root; a new view is built on
        // every call.
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_map_info_window, null);
        TextView name = (TextView) view.findViewById(R.id.info_window_name);
        TextView description = (TextView) view.findViewById(R.id.info_window_description);
        name.setText(commerce != null ? commerce.getName() : marker.getTitle());
        description.setText(commerce != null ? commerce.getShortDescription() : marker.getSnippet());
        return view;
    }
}
