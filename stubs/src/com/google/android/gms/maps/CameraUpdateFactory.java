// Stand-in for the Google Maps library (com.google.android.gms.maps; needs Google Play services, which this host lacks): camera moves.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

public final class CameraUpdateFactory {
    private CameraUpdateFactory() {
    }

    /**
     * Ignores both arguments, and the real factory fails unless Maps was initialised first.
     */
    public static CameraUpdate newLatLngZoom(LatLng latLng, float zoom) {
        return new CameraUpdate();
    }
}
