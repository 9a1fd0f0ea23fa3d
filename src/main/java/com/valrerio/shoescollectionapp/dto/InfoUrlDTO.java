/*
 * Holds the member id, a percentage and a moneda value sent to look up URLs. The constructor sets
 * the three values once, and they are exposed only through getters.
 */
package com.valrerio.shoescollectionapp.dto;

import java.io.Serializable;

/**
 * info que se envia al consultar las url
 */

public class InfoUrlDTO implements Serializable {
    private String idSocio;
    private int porcentaje;
    private String moneda;

    public InfoUrlDTO(String idSocio, int porcentaje, String moneda) {
        this.idSocio = idSocio;
        this.porcentaje = porcentaje;
        this.moneda = moneda;
    }

    public String getIdSocio() {
        return idSocio;
    }

    public int getPorcentaje() {
        return porcentaje;
    }

    public String getMoneda() {
        return moneda;
    }
}
