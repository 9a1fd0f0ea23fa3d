/*
 * Holds one ticket line's codes, description, brand, image address, price and return flag, each
 * read and written through plain accessors without checks.
 */
package com.valrerio.shoescollectionapp.dto;

import java.io.Serializable;

/**
 * Product line of a ticket.
 */
public class ProductoTicketDTO implements Serializable {

    private String codigo = "";
    /**
     * codigo and codigoBar are separate strings; nothing here derives one from the other or checks
     * that they match.
     */
    private String codigoBar = "";
    private String descripcion = "";
    private String marca = "";
    private String url = "";
    private double precio;
    /**
     * devolucion defaults to false, so a line built without setDevolucion reads as not returned,
     * and precio likewise defaults to 0.0.
     */
    private boolean devolucion;

    public String getCodigo() {
        return codigo;
    }

    public void setCodigo(String codigo) {
        this.codigo = codigo;
    }

    public String getCodigoBar() {
        return codigoBar;
    }

    public void setCodigoBar(String codigoBar) {
        this.codigoBar = codigoBar;
    }

    public String getDescripcion() {
        return descripcion;
    }

    public void setDescripcion(String descripcion) {
        this.descripcion = descripcion;
    }

    public String getMarca() {
        return marca;
    }

    public void setMarca(String marca) {
        this.marca = marca;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public double getPrecio() {
        return precio;
    }

    public void setPrecio(double precio) {
        this.precio = precio;
    }

    public boolean isDevolucion() {
        return devolucion;
    }

    public void setDevolucion(boolean devolucion) {
        this.devolucion = devolucion;
    }
}
