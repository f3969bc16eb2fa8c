// Stand-in for the Google Maps library (com.google.android.gms.maps; needs Google Play services, which this host lacks): a camera move, made by CameraUpdateFactory.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

public final class CameraUpdate {
    /** Computes the new position from the current one and the map's size in dp. */
    interface Transform {
        CameraPosition apply(CameraPosition current, float widthDp, float heightDp, float density);
    }

    final Transform transform;

    CameraUpdate(Transform transform) {
        this.transform = transform;
    }
}
