package com.valrerio.shoescollectionapp.util;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URI;

/**
 * Comprueba si hay salida a internet abriendo un socket contra un servidor conocido.
 */
public class NetworkUtil {

    private static volatile NetworkUtil instance;

    private NetworkUtil() {
    }

    /**
     * volatile makes the instance written inside the lock visible to threads that check it outside
     * the lock.
     */
    public static NetworkUtil getInstance() {
        if (instance == null) {
            synchronized (NetworkUtil.class) {
                if (instance == null) {
                    instance = new NetworkUtil();
                }
            }
        }
        return instance;
    }

    /**
     * Intenta conectar un socket con el tiempo limite de Constante.HOST_TIMEOUT_GOOGLE.
     *
     * @return true si la conexion se abrio
     */
    public boolean isOnline() {
        String host = Constante.HOST_GOOGLE;
        int port = Constante.HOST_PORT_GOOGLE;
        try (Socket socket = new Socket()) {
            // With the ws.url setting (local runs and tests) the probe goes to that server, never to the fixed address.
            String wsUrl = System.getProperty("ws.url");
            if (wsUrl != null && !wsUrl.isEmpty()) {
                URI uri = URI.create(wsUrl);
                host = uri.getHost();
                port = uri.getPort() != -1 ? uri.getPort() : ("https".equalsIgnoreCase(uri.getScheme()) ? 443 : 80);
            }
            // This blocks for up to the timeout, so it must not run on Android's main thread.
            socket.connect(new InetSocketAddress(host, port), Constante.HOST_TIMEOUT_GOOGLE);
            return true;
        } catch (IOException | IllegalArgumentException e) {
            // A malformed ws.url, or one without a host, counts as offline, the same as a failed
            // connection.
            return false;
        }
    }
}
