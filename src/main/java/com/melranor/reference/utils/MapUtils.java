/*
 * Shows shop points on a Google map. Each call wipes the map, adds a marker for every point that
 * has coordinates, and remembers which point each marker belongs to so the click listener can
 * report it. It then fits the camera to the bounding box of those markers, with zoomFor turning
 * the box's larger side in degrees into a zoom between MIN_ZOOM and MAX_ZOOM.
 */
package com.melranor.reference.utils;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.melranor.new_api.models.ShopPoint;
import com.melranor.reference.views.adapters.ShopPointsAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Puts shop points on a map.
 */
public class MapUtils {
    private static final float MAX_ZOOM = 15f;
    private static final float MIN_ZOOM = 2f;

    /**
     * Replaces the markers of the map by one marker per point with coordinates, moves the camera
     * over all of them, and makes a tap on a marker report its point.
     */
    public static void updateMapState(ShopPointsAdapter.OnShopPointClickListener onPointClick, GoogleMap map, List<ShopPoint> points) {
        if (map == null) {
            return;
        }
        // Clearing first keeps repeated calls from stacking markers, and the marker map below is
        // rebuilt on each call to match.
        map.clear();
        final Map<Marker, ShopPoint> markers = new HashMap<>();
        // Starting at opposite extremes lets the first point set both ends of each range.
        double minLat = Double.MAX_VALUE, maxLat = -Double.MAX_VALUE;
        double minLng = Double.MAX_VALUE, maxLng = -Double.MAX_VALUE;
        for (ShopPoint point : points) {
            // Points without coordinates get no marker and do not widen the box.
            if (!point.getCoordinates().isPresent()) {
                continue;
            }
            LatLng position = point.getCoordinates().get();
            Marker marker = map.addMarker(new MarkerOptions()
                    .position(position)
                    .title(point.getTitle())
                    .snippet(point.getAddress()));
            markers.put(marker, point);
            minLat = Math.min(minLat, position.latitude);
            maxLat = Math.max(maxLat, position.latitude);
            minLng = Math.min(minLng, position.longitude);
            maxLng = Math.max(maxLng, position.longitude);
        }
        // Returning false for an unknown marker or a missing listener leaves the map's default tap
        // handling in place.
        map.setOnMarkerClickListener(marker -> {
            ShopPoint point = markers.get(marker);
            if (point != null && onPointClick != null) {
                onPointClick.onClick(point);
                return true;
            }
            return false;
        });
        // When no marker was placed, the camera stays where it was.
        if (markers.isEmpty()) {
            return;
        }
        // The center is the midpoint of the box, so points at latitudes 55 and 57 give a center
        // latitude of 56.
        LatLng center = new LatLng((minLat + maxLat) / 2, (minLng + maxLng) / 2);
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(center, zoomFor(maxLat - minLat, maxLng - minLng)));
    }

    /**
     * The zoom at which a span of that many degrees still fits: each zoom level halves the
     * visible span, and zoom 1 shows about 180 degrees. A single point gets MAX_ZOOM.
     */
    static float zoomFor(double latSpan, double lngSpan) {
        double span = Math.max(latSpan, lngSpan);
        if (span <= 0) {
            return MAX_ZOOM;
        }
        // one level less than the exact fit leaves a margin around the outer markers
        double zoom = Math.log(180 / span) / Math.log(2);
        return (float) Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, Math.floor(zoom)));
    }
}
