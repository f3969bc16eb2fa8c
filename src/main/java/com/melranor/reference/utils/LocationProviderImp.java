/*
 * Fetches a single device location from Android's LocationManager and hands it either to a
 * callback Receiver or to an RxJava Observable. Each request uses activeProviders to find the
 * enabled network and GPS providers and registers this object as the listener on each of them. If
 * a fix is already cached, the request answers at once; otherwise it stores the waiting receiver
 * or subscriber and posts a timeout. onLocationChanged answers whichever target is waiting, clears
 * it and unregisters. currentLocation is shared and never cleared, so once any fix arrives, later
 * requests answer immediately with it.
 */
package com.melranor.reference.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;

import java.util.HashSet;
import java.util.Set;

import rx.Observable;
import rx.Subscriber;

public class LocationProviderImp implements LocationProvider, LocationListener, LocationProviderRX {
    private final LocationManager locationManager;
    Location currentLocation;
    private Context context;
    private LocationProvider.Receiver receiver;
    Subscriber<? super LocationProviderRX.LocationResponseRx> receiverRx;

    public LocationProviderImp(Context context) {
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        this.context = context.getApplicationContext();
    }

    /**
     * Gives an empty Optional instead of an empty set when neither network nor GPS is enabled.
     * Callers test isPresent to choose between registering and reporting that the location service
     * is off.
     */
    final Optional<Set<String>> activeProviders() {
        Set<String> providers = new HashSet<>();
        if (locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER))
            providers.add(LocationManager.NETWORK_PROVIDER);
        if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER))
            providers.add(LocationManager.GPS_PROVIDER);
        if (providers.size() <= 0)
            providers = null;
        return Optional.ofNullable(providers);
    }

    /**
     * Registers for updates with zero minimum time and distance, but only when both fine and
     * coarse permissions are granted; otherwise it does nothing. It also seeds currentLocation
     * from the network provider's last known fix when none is cached yet, which lets the caller
     * answer without waiting.
     */
    private void requestLocation(String provider, int timeInMilliseconds) {
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            locationManager.requestLocationUpdates(provider, 0, 0, this);
            Location lastLocation = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            if (currentLocation == null && lastLocation != null) {
                currentLocation = lastLocation;
            }
        }
    }

    @Override
    public void requestLocation(int timeInMilliseconds, Receiver receiver) {
        Optional<Set<String>> providers = activeProviders();
        if (providers.isPresent()) {
            Stream.of(providers.get()).forEach(provider -> requestLocation(provider, timeInMilliseconds));
            // A cached or last-known fix answers at once, and the listeners just registered are
            // removed again.
            if (currentLocation != null) {
                receiver.onGetLocation(currentLocation);
                removeListener();
            } else {
                // Report failure if no location arrives before the timeout
                Handler handler = new Handler();
                // The delay is twice the timeout plus 100 ms; 1000 gives 2100 ms. Another receiver
                // here means onLocationChanged already answered or a newer request took over.
                handler.postDelayed(() -> {
                    if (this.receiver == receiver) {
                        this.receiver.onFailure("Failed while get location");
                        removeListener();
                        this.receiver = null;
                    }
                }, timeInMilliseconds * 2 + 100);
                // This is set after posting, but the timeout runs later on this thread's looper,
                // so it still sees this receiver.
                this.receiver = receiver;
            }
        } else {
            receiver.onFailure("Need turn on Location Service");
        }
    }

    @Override
    public Observable<LocationResponseRx> requestLocation(int timeInMilliseconds) {
        // The body runs on each subscription, so every subscriber triggers its own provider
        // registration. The immediate paths emit a value without calling onCompleted; only
        // onLocationChanged completes the stream.
        return Observable.create(new Observable.OnSubscribe<LocationResponseRx>() {
            @Override
            public void call(Subscriber<? super LocationResponseRx> subscriber) {
                Optional<Set<String>> providers = activeProviders();
                if (providers.isPresent()) {
                    Stream.of(providers.get()).forEach(provider -> requestLocation(provider, timeInMilliseconds));
                    if (currentLocation != null) {
                        subscriber.onNext(new LocationResponseRx(true, currentLocation));
                        removeListener();
                    } else {
                        Handler handler = new Handler();
                        // On timeout a failure value is emitted, but the stream is not completed.
                        // Only the subscriber still waiting is answered, not a newer request's.
                        handler.postDelayed(() -> {
                            if (receiverRx == subscriber) {
                                subscriber.onNext(new LocationResponseRx(false, null));
                                removeListener();
                                receiverRx = null;
                            }
                        }, timeInMilliseconds * 2 + 100);
                        receiverRx = subscriber;
                    }
                } else {
                    subscriber.onNext(new LocationResponseRx(false, null));
                }
            }
        });
    }

    /**
     * Uses the same permission check as registration. removeUpdates drops this listener from every
     * provider at once.
     */
    final void removeListener() {
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED)
            locationManager.removeUpdates(this);
    }

    @Override
    public void onLocationChanged(Location location) {
        // Every fix is cached, even when no one is waiting, and later requests answer from this
        // cache.
        currentLocation = location;
        if (receiver != null) {
            receiver.onGetLocation(location);
            receiver = null;
        }
        if (receiverRx != null) {
            receiverRx.onNext(new LocationResponseRx(true, location));
            receiverRx.onCompleted();
            receiverRx = null;
        }
        // Runs even with no waiting target, so any fix ends the listening.
        removeListener();
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {

    }

    @Override
    public void onProviderEnabled(String provider) {
        // A provider enabled while listening is registered too, under the same permission check,
        // and it may seed currentLocation.
        requestLocation(provider, 0);
    }

    @Override
    public void onProviderDisabled(String provider) {
        // Disabling any one provider removes updates from all providers, including ones still
        // enabled.
        removeListener();
    }
}
