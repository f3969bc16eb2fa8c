// Stand-in for the Google Maps library (com.google.android.gms.maps; needs Google Play services, which this host lacks): the map, kept in memory.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the markers and the marker click listener; draws nothing and has no camera, so camera moves
 * do nothing. A user's tap on a marker is what performMarkerClick does (stand-in only: the real map
 * gets it from touch).
 */
public final class GoogleMap {
    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    private OnMarkerClickListener onMarkerClickListener;

    GoogleMap() {
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void moveCamera(CameraUpdate update) {
    }

    public void animateCamera(CameraUpdate update) {
    }

    /**
     * The options are ignored, so the marker that is added is bare.
     */
    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker();
        markers.add(marker);
        return marker;
    }

    /** Removes every marker. */
    public void clear() {
        markers.clear();
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        onMarkerClickListener = listener;
    }

    // ------------------------- stand-in only: what the map holds and what a tap does -------------------------

    /** The markers on the map, in the order they were added. */
    public List<Marker> getMarkers() {
        return markers;
    }

    /** A tap on the marker. */
    public void performMarkerClick(Marker marker) {
        // The listener's answer is ignored, whereas the real map, on false, also centres on the
        // marker and opens its info window.
        if (onMarkerClickListener != null)
            onMarkerClickListener.onMarkerClick(marker);
    }
}
