/*
 * Describes one order line offered for release: idPedido and linea identify it, the photo and text
 * fields describe it, and elegible, seleccionado and estatus carry its state. The accessors store
 * and return values as given, and no rule here ties seleccionado to elegible or to estatus.
 */
package com.valrerio.shoescollectionapp.dto;

import com.valrerio.shoescollectionapp.enums.Estatus;

import java.io.Serializable;

/**
 * Product line that can be released; estatus travels by constant name and may be null.
 */
public class LiberaOrdenDTO implements Serializable {

    /**
     * idPedido and linea are the same two keys that InfoLiberaOrdenDTO carries, so copying them
     * from here addresses this line in a selection request.
     */
    private String idPedido = "";
    private int linea;
    private String foto = "";
    private String marca = "";
    private String descripcion = "";
    private String codigoVisible = "";
    private String promocion = "";
    /**
     * precio is a double defaulting to 0.0, so a line whose price was never set reads as costing
     * nothing.
     */
    private double precio;
    private boolean elegible;
    /**
     * seleccionado can be true while elegible is false; a caller that must prevent this has to
     * check both fields itself.
     */
    private boolean seleccionado;
    private Estatus estatus;

    public String getIdPedido() {
        return idPedido;
    }

    public void setIdPedido(String idPedido) {
        this.idPedido = idPedido;
    }

    public int getLinea() {
        return linea;
    }

    public void setLinea(int linea) {
        this.linea = linea;
    }

    public String getFoto() {
        return foto;
    }

    public void setFoto(String foto) {
        this.foto = foto;
    }

    public String getMarca() {
        return marca;
    }

    public void setMarca(String marca) {
        this.marca = marca;
    }

    public String getDescripcion() {
        return descripcion;
    }

    public void setDescripcion(String descripcion) {
        this.descripcion = descripcion;
    }

    public String getCodigoVisible() {
        return codigoVisible;
    }

    public void setCodigoVisible(String codigoVisible) {
        this.codigoVisible = codigoVisible;
    }

    public String getPromocion() {
        return promocion;
    }

    public void setPromocion(String promocion) {
        this.promocion = promocion;
    }

    public double getPrecio() {
        return precio;
    }

    public void setPrecio(double precio) {
        this.precio = precio;
    }

    public boolean isElegible() {
        return elegible;
    }

    public void setElegible(boolean elegible) {
        this.elegible = elegible;
    }

    public boolean isSeleccionado() {
        return seleccionado;
    }

    public void setSeleccionado(boolean seleccionado) {
        this.seleccionado = seleccionado;
    }

    public Estatus getEstatus() {
        return estatus;
    }

    public void setEstatus(Estatus estatus) {
        this.estatus = estatus;
    }
}
