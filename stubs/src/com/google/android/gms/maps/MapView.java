// Stand-in for the Google Maps library (com.google.android.gms.maps; needs Google Play services, which this host lacks): the map view; no tiles.
package com.google.android.gms.maps;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A plain view holding one GoogleMap. The host forwards its lifecycle; getMapAsync calls back at
 * once.
 */
public class MapView extends FrameLayout {
    private GoogleMap map;

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The real view calls back later on the main thread, while this one calls before returning.
     */
    public void getMapAsync(OnMapReadyCallback callback) {
        if (map == null)
            map = new GoogleMap();
        callback.onMapReady(map);
    }

    // Nothing to start or stop: the stand-in loads no tiles and tracks no location.
    public void onCreate(Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
        if (map != null)
            map.clear();
    }

    public void onLowMemory() {
    }
}
