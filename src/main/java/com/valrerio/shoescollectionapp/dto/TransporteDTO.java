/*
 * Serializable holder of three strings for a shipment's carrier. Each starts empty, so a fresh
 * instance returns no null, while the setters store null if given it.
 */
package com.valrerio.shoescollectionapp.dto;

import java.io.Serializable;

/**
 * Carrier of a shipping order: carrier name, tracking number and tracking page.
 */
public class TransporteDTO implements Serializable {

    private String nombre = "";
    private String guia = "";
    private String url = "";

    public String getNombre() {
        return nombre;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
    }

    public String getGuia() {
        return guia;
    }

    public void setGuia(String guia) {
        this.guia = guia;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
