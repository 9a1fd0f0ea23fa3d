package com.valrerio.shoescollectionapp.enums;

import java.io.Serializable;

/**
 * Build the app was installed from. The id travels to the server as the origin of tokens,
 * catalogs and credits; the name, lower-cased, makes the order user "app.android".
 */
public enum AppOrigen implements Serializable {
    /**
     * These ids are the origin the server records. Changing or reusing one changes where new
     * tokens, catalogs and credits are counted.
     */
    ANDROID(1, "Android"), HUAWEI(2, "Huawei");

    private final int idOrigen;
    private final String nombre;

    AppOrigen(int idOrigen, String nombre) {
        this.idOrigen = idOrigen;
        this.nombre = nombre;
    }

    public int getIdOrigen() {
        return idOrigen;
    }

    public String getNombre() {
        return nombre;
    }
}
