/*
 * Click record with the featured item id, the socio id and an origin code; it is serializable for
 * use as a request body.
 */
package com.valrerio.shoescollectionapp.dto;

import java.io.Serializable;

/**
 * Request body of getContador: one click on a featured banner.
 */
public class ContadorClickDTO implements Serializable {

    private int idDestacado;
    private String idSocio = "";
    /**
     * Plain int origin code; 0 unless set.
     */
    private int origen;

    public int getIdDestacado() {
        return idDestacado;
    }

    public void setIdDestacado(int idDestacado) {
        this.idDestacado = idDestacado;
    }

    public String getIdSocio() {
        return idSocio;
    }

    public void setIdSocio(String idSocio) {
        this.idSocio = idSocio;
    }

    public int getOrigen() {
        return origen;
    }

    public void setOrigen(int origen) {
        this.origen = origen;
    }
}
