/*
 * Stand-in for the map renderer (play-services-maps), which needs the Play services runtime and
 * cannot draw or call back on the test host. Only the members the app uses; the map keeps what is
 * put on it.
 */
package com.google.android.gms.maps.model;

public final class LatLng {

    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        // Stored as given, unlike Maps, which clamps latitude to ±90 and wraps longitude into
        // -180..180.
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
