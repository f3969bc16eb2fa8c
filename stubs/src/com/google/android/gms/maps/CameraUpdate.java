// Stand-in for the Google Maps library (com.google.android.gms.maps; needs Google Play services, which this host lacks): a camera move, made by CameraUpdateFactory.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

public final class CameraUpdate {
    /** Computes the new position from the current one. */
    interface Transform {
        CameraPosition apply(CameraPosition current);
    }

    final Transform transform;

    CameraUpdate(Transform transform) {
        this.transform = transform;
    }
}
