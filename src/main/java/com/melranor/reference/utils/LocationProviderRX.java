/*
 * Declares the same one-shot location request as LocationProvider, delivered as an Observable of
 * LocationResponseRx, a small immutable result that holds a success flag and the location.
 */
package com.melranor.reference.utils;

import android.location.Location;

import rx.Observable;

/**
 * Rx form of a one-shot location request.
 */
public interface LocationProviderRX {

    /**
     * Emits a successful response with the location, or an unsuccessful one (location off or no
     * answer in time).
     */
    Observable<LocationResponseRx> requestLocation(int timeInMilliseconds);

    class LocationResponseRx {
        private final boolean success;
        private final Location location;

        /**
         * Both values are fixed here and never change afterwards.
         */
        public LocationResponseRx(boolean success, Location location) {
            this.success = success;
            this.location = location;
        }

        public boolean isSuccess() {
            return success;
        }

        /**
         * Null when the request failed.
         */
        public Location getLocation() {
            return location;
        }
    }
}
