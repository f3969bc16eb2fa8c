// Stand-in for the Google Maps library (com.google.android.gms.maps; needs Google Play services, which this host lacks): a camera move, made by CameraUpdateFactory.
package com.google.android.gms.maps;

/** The stand-in has no camera, so a move holds nothing. */
public final class CameraUpdate {
    CameraUpdate() {
    }
}
