/*
 * Stand-in for the map renderer (play-services-maps), which needs the Play services runtime and
 * cannot draw or call back on the test host. Only the members the app uses; the map keeps what is
 * put on it.
 */
package com.google.android.gms.maps.model;

import androidx.annotation.NonNull;

public final class MarkerOptions {

    private LatLng position;
    private String title;
    private String snippet;

    @NonNull
    public MarkerOptions position(@NonNull LatLng latLng) {
        // Null is kept here; the real MarkerOptions throws IllegalArgumentException.
        position = latLng;
        return this;
    }

    @NonNull
    public MarkerOptions title(String title) {
        this.title = title;
        return this;
    }

    @NonNull
    public MarkerOptions snippet(String snippet) {
        this.snippet = snippet;
        return this;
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
}
