// Stand-in for the Google Maps library (com.google.android.gms.maps; needs Google Play services, which this host lacks): initialisation.
package com.google.android.gms.maps;

import android.content.Context;

public final class MapsInitializer {
    private MapsInitializer() {
    }

    /** Nothing to load here: the stand-in draws no tiles. Answers 0 (Play services' ConnectionResult.SUCCESS). */
    public static int initialize(Context context) {
        // Never reports Play services missing, unlike the real call.
        return 0;
    }
}
