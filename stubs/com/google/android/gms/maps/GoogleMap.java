/*
 * Stand-in for the map renderer (play-services-maps), which needs the Play services runtime and
 * cannot draw or call back on the test host. Only the members the app uses; the map keeps what is
 * put on it.
 */
package com.google.android.gms.maps;

import android.location.Location;

import androidx.annotation.NonNull;

import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class GoogleMap {

    public interface OnMyLocationButtonClickListener {
        boolean onMyLocationButtonClick();
    }

    public interface OnMyLocationClickListener {
        void onMyLocationClick(@NonNull Location location);
    }

    public interface OnInfoWindowClickListener {
        void onInfoWindowClick(@NonNull Marker marker);
    }

    private final List<Marker> markers = new ArrayList<>();
    private final UiSettings uiSettings = new UiSettings();
    private OnInfoWindowClickListener infoWindowClickListener;

    GoogleMap() {
    }

    public Marker addMarker(@NonNull MarkerOptions options) {
        Marker marker = new Marker(options.getPosition(), options.getTitle(), options.getSnippet());
        markers.add(marker);
        return marker;
    }

    public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
        infoWindowClickListener = listener;
    }

    // No location layer and no camera here: these only let the app's calls run.
    public void setOnMyLocationButtonClickListener(OnMyLocationButtonClickListener listener) {
    }

    public void setOnMyLocationClickListener(OnMyLocationClickListener listener) {
    }

    /**
     * Permission is not checked here, while Play services throws SecurityException without a
     * granted location permission.
     */
    public void setMyLocationEnabled(boolean enabled) {
    }

    @NonNull
    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void animateCamera(@NonNull CameraUpdate update) {
    }

    /** Stand-in only: the pins on the map, in the order they were added. */
    public List<Marker> getMarkers() {
        return Collections.unmodifiableList(markers);
    }

    /** Stand-in only: a tap on the info window of the pin (nothing happens without a listener). */
    public void clickInfoWindow(@NonNull Marker marker) {
        if (infoWindowClickListener != null)
            infoWindowClickListener.onInfoWindowClick(marker);
    }
}
