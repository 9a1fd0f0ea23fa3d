/*
 * Holds one applicable coupon's id, name, unit count, amount, validity text and image, read and
 * written through accessors that neither validate nor convert.
 */
package com.valrerio.shoescollectionapp.dto;

import java.io.Serializable;

/**
 * A coupon that can be applied to a shipping order.
 */
public class LiberaCuponDTO implements Serializable {

    private String id = "";
    private String nombre = "";
    /**
     * unidades and importe default to zero; importe is a double, so totals built from it can show
     * binary rounding.
     */
    private int unidades;
    private double importe;
    /**
     * vigencia is plain text, not a parsed date, so this object alone offers no way to compare or
     * expire it.
     */
    private String vigencia = "";
    private String imagen = "";

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNombre() {
        return nombre;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
    }

    public int getUnidades() {
        return unidades;
    }

    public void setUnidades(int unidades) {
        this.unidades = unidades;
    }

    public double getImporte() {
        return importe;
    }

    public void setImporte(double importe) {
        this.importe = importe;
    }

    public String getVigencia() {
        return vigencia;
    }

    public void setVigencia(String vigencia) {
        this.vigencia = vigencia;
    }

    public String getImagen() {
        return imagen;
    }

    public void setImagen(String imagen) {
        this.imagen = imagen;
    }
}
