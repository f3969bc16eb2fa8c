// Stand-in for the Google Maps library (com.google.android.gms.maps; needs Google Play services, which this host lacks): a marker on the map.
package com.google.android.gms.maps.model;

/**
 * A marker kept by its GoogleMap. Made only by GoogleMap.addMarker; at most one marker of a map
 * has its info window shown.
 */
public final class Marker {
    /** The owning map: it keeps which marker shows its info window, and its list of markers. */
    public interface Host {
        void showInfoWindow(Marker marker);

        void hideInfoWindow(Marker marker);

        boolean isInfoWindowShown(Marker marker);

        void remove(Marker marker);
    }

    private final String id;
    private final Host host;
    private LatLng position;
    private String title;
    private String snippet;
    private Object tag;
    private boolean removed;

    public Marker(String id, MarkerOptions options, Host host) {
        if (options.getPosition() == null)
            throw new IllegalArgumentException("no position is set for the marker");
        this.id = id;
        this.host = host;
        this.position = options.getPosition();
        this.title = options.getTitle();
        this.snippet = options.getSnippet();
    }

    public String getId() {
        return id;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        if (position == null)
            throw new IllegalArgumentException("latlng cannot be null");
        this.position = position;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSnippet() {
        return snippet;
    }

    public void setSnippet(String snippet) {
        this.snippet = snippet;
    }

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    /** Shows the info window, if the marker has a title and is still on the map. */
    public void showInfoWindow() {
        if (removed || title == null) return;
        host.showInfoWindow(this);
    }

    public void hideInfoWindow() {
        host.hideInfoWindow(this);
    }

    public boolean isInfoWindowShown() {
        return !removed && host.isInfoWindowShown(this);
    }

    public void remove() {
        if (removed) return;
        removed = true;
        host.remove(this);
    }

    @Override
    public String toString() {
        return "Marker{" + id + ", " + title + ", " + position + "}";
    }
}
