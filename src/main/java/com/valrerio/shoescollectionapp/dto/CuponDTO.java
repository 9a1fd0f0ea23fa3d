/*
 * Carries one coupon's display data: an image, counts of available and delivered units, a validity
 * text and a status, through plain accessors with no checks linking the fields.
 */
package com.valrerio.shoescollectionapp.dto;

import com.valrerio.shoescollectionapp.enums.EstatusCupon;

import java.io.Serializable;

/**
 * A coupon of the socio; estatus travels by constant name.
 */
public class CuponDTO implements Serializable {

    /**
     * String fields start as empty strings rather than null, so a reader sees "" until a setter
     * stores something else, which may be null.
     */
    private String imagen = "";
    private int disponibles;
    private int entregados;
    private String vigencia = "";
    /**
     * Unlike the strings, estatus has no default and stays null until setEstatus is called.
     */
    private EstatusCupon estatus;

    public String getImagen() {
        return imagen;
    }

    public void setImagen(String imagen) {
        this.imagen = imagen;
    }

    public int getDisponibles() {
        return disponibles;
    }

    public void setDisponibles(int disponibles) {
        this.disponibles = disponibles;
    }

    public int getEntregados() {
        return entregados;
    }

    public void setEntregados(int entregados) {
        this.entregados = entregados;
    }

    public String getVigencia() {
        return vigencia;
    }

    public void setVigencia(String vigencia) {
        this.vigencia = vigencia;
    }

    public EstatusCupon getEstatus() {
        return estatus;
    }

    public void setEstatus(EstatusCupon estatus) {
        this.estatus = estatus;
    }
}
