/*
 * Stand-in for the map renderer (play-services-maps), which needs the Play services runtime and
 * cannot draw or call back on the test host. Only the members the app uses; the map keeps what is
 * put on it.
 */
package com.google.android.gms.maps.model;

/** A pin on the map: where, its info window's texts, and the object the app attached to it. */
public final class Marker {

    private final LatLng position;
    private final String title;
    private final String snippet;
    private Object tag;

    /** Made by GoogleMap.addMarker. */
    public Marker(LatLng position, String title, String snippet) {
        this.position = position;
        this.title = title;
        this.snippet = snippet;
    }

    public LatLng getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }

    public String getSnippet() {
        return snippet;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public Object getTag() {
        return tag;
    }
}
