// Stand-in for the Google Maps library (com.google.android.gms.maps; needs Google Play services, which this host lacks): what a new marker shows.
package com.google.android.gms.maps.model;

/** The stand-in draws nothing, so what a marker shows is not kept. */
public final class MarkerOptions {
    public MarkerOptions position(LatLng position) {
        return this;
    }

    public MarkerOptions title(String title) {
        return this;
    }

    public MarkerOptions snippet(String snippet) {
        return this;
    }
}
