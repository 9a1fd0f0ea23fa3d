package com.valrerio.shoescollectionapp.util;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Obtiene el tamano de un archivo remoto leyendo el encabezado Content-Length. Se ejecuta en un
 * hilo aparte; getSize() vale -1 mientras no se conozca. Es int porque UtilPDF lo guarda en un int.
 */
public class FileSize implements Runnable {

    private final String url;
    /**
     * volatile because run() writes it on its own thread while getSize() is read from another.
     */
    private volatile int size = -1;

    public FileSize(String url) {
        this.url = url;
    }

    @Override
    public void run() {
        size = consultaTamano("HEAD");
        // Algunos servidores no responden HEAD con la longitud
        if (size < 0) {
            size = consultaTamano("GET");
        }
    }

    private int consultaTamano(String metodo) {
        HttpURLConnection conexion = null;
        try {
            conexion = (HttpURLConnection) new URL(url).openConnection();
            conexion.setRequestMethod(metodo);
            conexion.setConnectTimeout(Constante.TIME_OUT_CONNECT_HTTP);
            conexion.setReadTimeout(Constante.TIME_OUT_READ_HTTP);
            conexion.connect();
            String longitud = conexion.getHeaderField("Content-Length");
            // A non-2xx status or a missing header gives -1, the same as unknown.
            if (conexion.getResponseCode() / 100 != 2 || longitud == null) {
                return -1;
            }
            // Sizes above Integer.MAX_VALUE are clamped, e.g. a 3221225472-byte file reports
            // 2147483647.
            return (int) Math.min(Long.parseLong(longitud.trim()), Integer.MAX_VALUE);
        } catch (IOException | RuntimeException e) {
            // RuntimeException here includes a Content-Length that is not a number, from
            // parseLong.
            e.printStackTrace();
            return -1;
        } finally {
            if (conexion != null) {
                conexion.disconnect();
            }
        }
    }

    public int getSize() {
        return size;
    }
}
