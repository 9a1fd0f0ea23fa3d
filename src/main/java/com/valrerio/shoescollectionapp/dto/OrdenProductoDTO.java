/*
 * Carries one shipped product line: a photo, brand, dashed code and description for display, a
 * pre-amount, a unit count and two enum states. The accessors pass values through unchanged.
 */
package com.valrerio.shoescollectionapp.dto;

import com.valrerio.shoescollectionapp.enums.Calidad;
import com.valrerio.shoescollectionapp.enums.Estatus;

import java.io.Serializable;

/**
 * Product line of a shipping order. estatus and calidad travel by constant name.
 */
public class OrdenProductoDTO implements Serializable {

    private String foto = "";
    private String marcaComercial = "";
    /**
     * codigoGuion is stored as received, and no formatting is applied to it here.
     */
    private String codigoGuion = "";
    private String descripcion = "";
    /**
     * preImporte and unidades are stored separately, and nothing here multiplies them, so this
     * class does not fix whether preImporte is per unit or per line.
     */
    private double preImporte;
    private int unidades;
    /**
     * Both enum fields start as null, unlike the string fields, so readers must handle a missing
     * estatus or calidad.
     */
    private Estatus estatus;
    private Calidad calidad;

    public String getFoto() {
        return foto;
    }

    public void setFoto(String foto) {
        this.foto = foto;
    }

    public String getMarcaComercial() {
        return marcaComercial;
    }

    public void setMarcaComercial(String marcaComercial) {
        this.marcaComercial = marcaComercial;
    }

    public String getCodigoGuion() {
        return codigoGuion;
    }

    public void setCodigoGuion(String codigoGuion) {
        this.codigoGuion = codigoGuion;
    }

    public String getDescripcion() {
        return descripcion;
    }

    public void setDescripcion(String descripcion) {
        this.descripcion = descripcion;
    }

    public double getPreImporte() {
        return preImporte;
    }

    public void setPreImporte(double preImporte) {
        this.preImporte = preImporte;
    }

    public int getUnidades() {
        return unidades;
    }

    public void setUnidades(int unidades) {
        this.unidades = unidades;
    }

    public Estatus getEstatus() {
        return estatus;
    }

    public void setEstatus(Estatus estatus) {
        this.estatus = estatus;
    }

    public Calidad getCalidad() {
        return calidad;
    }

    public void setCalidad(Calidad calidad) {
        this.calidad = calidad;
    }
}
