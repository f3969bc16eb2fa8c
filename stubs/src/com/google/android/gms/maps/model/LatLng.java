// Stand-in for the Google Maps library (com.google.android.gms.maps; needs Google Play services, which this host lacks): a point.
package com.google.android.gms.maps.model;

public final class LatLng {
    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        // Not clamped or wrapped, unlike the real LatLng.
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
