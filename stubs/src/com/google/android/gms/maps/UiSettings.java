// Stand-in for the Google Maps library (com.google.android.gms.maps; needs Google Play services, which this host lacks): gesture switches.
package com.google.android.gms.maps;

/** The stand-in map takes no gestures, so the switches change nothing. */
public final class UiSettings {
    UiSettings() {
    }

    public void setScrollGesturesEnabled(boolean enabled) {
    }

    public void setZoomGesturesEnabled(boolean enabled) {
    }

    public void setRotateGesturesEnabled(boolean enabled) {
    }

    public void setTiltGesturesEnabled(boolean enabled) {
    }
}
