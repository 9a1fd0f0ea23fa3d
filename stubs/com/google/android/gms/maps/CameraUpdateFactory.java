/*
 * Stand-in for the map renderer (play-services-maps), which needs the Play services runtime and
 * cannot draw or call back on the test host. Only the members the app uses; the map keeps what is
 * put on it.
 */
package com.google.android.gms.maps;

import androidx.annotation.NonNull;

import com.google.android.gms.maps.model.LatLng;

public final class CameraUpdateFactory {

    private CameraUpdateFactory() {
    }

    @NonNull
    public static CameraUpdate newLatLngZoom(@NonNull LatLng latLng, float zoom) {
        // Position and zoom are ignored here, while the Play services factory builds an update
        // that moves the camera to them.
        return new CameraUpdate();
    }
}
