// Stand-in for the Google Maps library (com.google.android.gms.maps; needs Google Play services, which this host lacks): a marker on the map.
package com.google.android.gms.maps.model;

/**
 * A marker kept by its GoogleMap; made only by GoogleMap.addMarker.
 */
public final class Marker {
}
