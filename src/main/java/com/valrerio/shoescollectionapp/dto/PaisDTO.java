/*
 * Pairs a country id with a name; toString uses only nombre, while idPais stays reachable through
 * its getter.
 */
package com.valrerio.shoescollectionapp.dto;

import java.io.Serializable;

/**
 * A country offered on the membership form; shown by its name.
 */
public class PaisDTO implements Serializable {

    /**
     * Both fields default to empty strings, and with no equals override two instances with the
     * same id are still distinct.
     */
    private String idPais = "";
    private String nombre = "";

    public String getIdPais() {
        return idPais;
    }

    public void setIdPais(String idPais) {
        this.idPais = idPais;
    }

    public String getNombre() {
        return nombre;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
    }

    @Override
    public String toString() {
        return nombre;
    }
}
