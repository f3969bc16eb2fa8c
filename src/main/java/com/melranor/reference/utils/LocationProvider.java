/*
 * Declares a one-shot location request that answers through a Receiver: onGetLocation with a fix,
 * or onFailure with a message.
 */
package com.melranor.reference.utils;

import android.location.Location;

/**
 * Callback form of a one-shot location request.
 */
public interface LocationProvider {

    interface Receiver {
        void onGetLocation(Location location);

        void onFailure(String message);
    }

    /**
     * Answers the receiver once: with a location, or with a failure when location is off or none
     * arrives in time.
     */
    void requestLocation(int timeInMilliseconds, Receiver receiver);
}
