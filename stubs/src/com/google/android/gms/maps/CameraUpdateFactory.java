// Stand-in for the Google Maps library (com.google.android.gms.maps; needs Google Play services, which this host lacks): camera moves.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

/**
 * Zoom levels follow the web Mercator scheme: at zoom z the world is 256 * 2^z dp wide.
 */
public final class CameraUpdateFactory {
    static final float MIN_ZOOM = 2f;
    static final float MAX_ZOOM = 21f;
    private static final double TILE_DP = 256.0;

    private CameraUpdateFactory() {
    }

    public static CameraUpdate newLatLng(LatLng latLng) {
        return new CameraUpdate((current, w, h, density) ->
                new CameraPosition(latLng, current.zoom, current.tilt, current.bearing));
    }

    public static CameraUpdate newLatLngZoom(LatLng latLng, float zoom) {
        return new CameraUpdate((current, w, h, density) ->
                new CameraPosition(latLng, clampZoom(zoom), current.tilt, current.bearing));
    }

    public static CameraUpdate newCameraPosition(CameraPosition position) {
        return new CameraUpdate((current, w, h, density) ->
                new CameraPosition(position.target, clampZoom(position.zoom), position.tilt, position.bearing));
    }

    /** The largest zoom that fits the bounds into the map, less padding (px) on each side. */
    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
        return new CameraUpdate((current, w, h, density) -> fit(bounds, w, h, padding / density));
    }

    /** As newLatLngBounds(bounds, padding), for a map of the given size (px). */
    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int width, int height, int padding) {
        return new CameraUpdate((current, w, h, density) ->
                fit(bounds, width / density, height / density, padding / density));
    }

    private static CameraPosition fit(LatLngBounds bounds, float widthDp, float heightDp, float paddingDp) {
        double w = Math.max(1.0, widthDp - 2 * paddingDp);
        double h = Math.max(1.0, heightDp - 2 * paddingDp);
        double lngFraction = (bounds.northeast.longitude - bounds.southwest.longitude) / 360.0;
        double latFraction = (mercatorY(bounds.northeast.latitude) - mercatorY(bounds.southwest.latitude)) / (2 * Math.PI);
        double zoomX = lngFraction > 0 ? log2(w / (lngFraction * TILE_DP)) : MAX_ZOOM;
        double zoomY = latFraction > 0 ? log2(h / (latFraction * TILE_DP)) : MAX_ZOOM;
        float zoom = clampZoom((float) Math.min(zoomX, zoomY));
        LatLng center = new LatLng(
                inverseMercatorY((mercatorY(bounds.northeast.latitude) + mercatorY(bounds.southwest.latitude)) / 2),
                (bounds.northeast.longitude + bounds.southwest.longitude) / 2);
        return new CameraPosition(center, zoom, 0, 0);
    }

    private static double mercatorY(double latitude) {
        double lat = Math.toRadians(Math.max(-85.05112878, Math.min(85.05112878, latitude)));
        return Math.log(Math.tan(Math.PI / 4 + lat / 2));
    }

    private static double inverseMercatorY(double y) {
        return Math.toDegrees(2 * Math.atan(Math.exp(y)) - Math.PI / 2);
    }

    private static double log2(double v) {
        return Math.log(v) / Math.log(2);
    }

    static float clampZoom(float zoom) {
        return Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom));
    }
}
