// Stand-in for the Google Maps library (com.google.android.gms.maps; needs Google Play services, which this host lacks): initialisation.
package com.google.android.gms.maps;

import android.content.Context;

public final class MapsInitializer {
    /** Result code of a successful initialisation (Play services' ConnectionResult.SUCCESS). */
    public static final int SUCCESS = 0;

    private MapsInitializer() {
    }

    /** Nothing to load here: the stand-in draws no tiles. */
    public static int initialize(Context context) {
        if (context == null)
            throw new NullPointerException("Context is null");
        return SUCCESS;
    }
}
