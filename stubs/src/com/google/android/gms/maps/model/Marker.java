// Stand-in for the Google Maps library (com.google.android.gms.maps; needs Google Play services, which this host lacks): a marker on the map.
package com.google.android.gms.maps.model;

/**
 * A marker kept by its GoogleMap; made only by GoogleMap.addMarker.
 */
public final class Marker {
    private final LatLng position;
    private final String title;

    public Marker(MarkerOptions options) {
        if (options.getPosition() == null)
            throw new IllegalArgumentException("no position is set for the marker");
        this.position = options.getPosition();
        this.title = options.getTitle();
    }

    public LatLng getPosition() {
        return position;
    }

    @Override
    public String toString() {
        return "Marker{" + title + ", " + position + "}";
    }
}
