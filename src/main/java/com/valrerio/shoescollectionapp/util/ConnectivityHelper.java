/*
 * LiveData<Boolean> that follows network availability only while it has active observers. onActive
 * posts the current state read from the active network and registers a callback for networks with
 * internet capability. onInactive unregisters that callback. Every update goes through postValue,
 * so it reaches observers on the main thread even though the callbacks arrive on another thread.
 */
package com.valrerio.shoescollectionapp.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.NetworkRequest;

import androidx.lifecycle.LiveData;

/**
 * Estado de la conexion como LiveData: true con red, false sin ella. Al activarse publica el
 * estado actual y despues cada cambio que reporta el ConnectivityManager.
 */
public class ConnectivityHelper extends LiveData<Boolean> {

    private final ConnectivityManager connectivityManager;

    private final ConnectivityManager.NetworkCallback networkCallback = new ConnectivityManager.NetworkCallback() {
        @Override
        public void onAvailable(Network network) {
            // Any network that matches the request counts as connected.
            postValue(true);
        }

        @Override
        public void onLost(Network network) {
            // Otra red puede seguir activa, por eso se vuelve a consultar el estado
            postValue(isConectado());
        }
    };

    public ConnectivityHelper(Context context) {
        // Uses the application context, so the helper holds no reference to the activity or
        // fragment that created it.
        connectivityManager = (ConnectivityManager) context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    @Override
    protected void onActive() {
        super.onActive();
        // Observers get a value right away, even when no matching network exists and the callback
        // would never fire.
        postValue(isConectado());
        if (connectivityManager != null) {
            NetworkRequest request = new NetworkRequest.Builder()
                    .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                    .build();
            connectivityManager.registerNetworkCallback(request, networkCallback);
        }
    }

    @Override
    protected void onInactive() {
        super.onInactive();
        if (connectivityManager != null) {
            // unregisterNetworkCallback throws IllegalArgumentException for a callback that is not
            // registered. The exception is caught so onInactive ends normally.
            try {
                connectivityManager.unregisterNetworkCallback(networkCallback);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
    }

    private boolean isConectado() {
        if (connectivityManager == null) {
            return false;
        }
        // getActiveNetworkInfo returns null when there is no default network, and that counts as
        // disconnected.
        NetworkInfo info = connectivityManager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
