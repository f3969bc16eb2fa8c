// Stand-in for the Google Maps library (com.google.android.gms.maps; needs Google Play services, which this host lacks): map-ready callback.
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
