/*
 * Pairs a currency id with a display name; toString returns only nombre, never idMoneda.
 */
package com.valrerio.shoescollectionapp.dto;

import java.io.Serializable;

/**
 * A currency for price-list PDFs; shown by its name.
 */
public class MonedaDTO implements Serializable {

    private String idMoneda = "";
    private String nombre = "";

    public String getIdMoneda() {
        return idMoneda;
    }

    public void setIdMoneda(String idMoneda) {
        this.idMoneda = idMoneda;
    }

    public String getNombre() {
        return nombre;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
    }

    @Override
    public String toString() {
        // Returns null if setNombre was given null, because the field is returned as is.
        return nombre;
    }
}
