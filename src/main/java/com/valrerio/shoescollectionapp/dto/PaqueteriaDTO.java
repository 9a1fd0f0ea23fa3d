/*
 * Stores a delivery address and its delivery options, and derives one display string from the
 * address. Twelve string fields default to empty, the carrier type defaults to NINGUNO and the
 * four option flags default to false, and the setters overwrite fields without checks. getDestino
 * is the only method that combines fields, reading calle, numero, numeroInt, colonia, ciudad,
 * estado and cp each time it is called.
 */
package com.valrerio.shoescollectionapp.dto;

import com.valrerio.shoescollectionapp.enums.TipoPaqueteria;

import java.io.Serializable;

/**
 * Delivery address of a home-delivery order; travels in dialog arguments ("paqueteria").
 * tipoPaqueteria travels by constant name.
 */
public class PaqueteriaDTO implements Serializable {

    private String idPaqueteria = "";
    private String telefono = "";
    private String destinatario = "";
    private String calle = "";
    private String numero = "";
    /**
     * An empty numeroInt means there is no interior number; getDestino tests it with isEmpty, so
     * setNumeroInt must not be given null or getDestino throws NullPointerException.
     */
    private String numeroInt = "";
    private String colonia = "";
    private String cp = "";
    private String ciudad = "";
    private String estado = "";
    private String referencia = "";
    /**
     * idAlmacen and the four option flags are independent fields, and nothing here keeps them
     * consistent with each other or with the address.
     */
    private String idAlmacen = "";
    /**
     * Defaults to NINGUNO rather than null, so getTipoPaqueteria returns a constant until a setter
     * stores something else, which may be null.
     */
    private TipoPaqueteria tipoPaqueteria = TipoPaqueteria.NINGUNO;
    private boolean ocurre;
    private boolean reexpedicion;
    private boolean diaSiguiente;
    private boolean pickup;

    public String getIdPaqueteria() {
        return idPaqueteria;
    }

    public void setIdPaqueteria(String idPaqueteria) {
        this.idPaqueteria = idPaqueteria;
    }

    public String getTelefono() {
        return telefono;
    }

    public void setTelefono(String telefono) {
        this.telefono = telefono;
    }

    public String getDestinatario() {
        return destinatario;
    }

    public void setDestinatario(String destinatario) {
        this.destinatario = destinatario;
    }

    public String getCalle() {
        return calle;
    }

    public void setCalle(String calle) {
        this.calle = calle;
    }

    public String getNumero() {
        return numero;
    }

    public void setNumero(String numero) {
        this.numero = numero;
    }

    public String getNumeroInt() {
        return numeroInt;
    }

    public void setNumeroInt(String numeroInt) {
        this.numeroInt = numeroInt;
    }

    public String getColonia() {
        return colonia;
    }

    public void setColonia(String colonia) {
        this.colonia = colonia;
    }

    public String getCp() {
        return cp;
    }

    public void setCp(String cp) {
        this.cp = cp;
    }

    public String getCiudad() {
        return ciudad;
    }

    public void setCiudad(String ciudad) {
        this.ciudad = ciudad;
    }

    public String getEstado() {
        return estado;
    }

    public void setEstado(String estado) {
        this.estado = estado;
    }

    public String getReferencia() {
        return referencia;
    }

    public void setReferencia(String referencia) {
        this.referencia = referencia;
    }

    public String getIdAlmacen() {
        return idAlmacen;
    }

    public void setIdAlmacen(String idAlmacen) {
        this.idAlmacen = idAlmacen;
    }

    public TipoPaqueteria getTipoPaqueteria() {
        return tipoPaqueteria;
    }

    public void setTipoPaqueteria(TipoPaqueteria tipoPaqueteria) {
        this.tipoPaqueteria = tipoPaqueteria;
    }

    public boolean isOcurre() {
        return ocurre;
    }

    public void setOcurre(boolean ocurre) {
        this.ocurre = ocurre;
    }

    public boolean isReexpedicion() {
        return reexpedicion;
    }

    public void setReexpedicion(boolean reexpedicion) {
        this.reexpedicion = reexpedicion;
    }

    public boolean isDiaSiguiente() {
        return diaSiguiente;
    }

    public void setDiaSiguiente(boolean diaSiguiente) {
        this.diaSiguiente = diaSiguiente;
    }

    public boolean isPickup() {
        return pickup;
    }

    public void setPickup(boolean pickup) {
        this.pickup = pickup;
    }

    /**
     * Destination shown for the new order, built from the address, e.g.
     * "Av. Juarez 10 B, Centro. Puebla, Puebla 72000".
     */
    public String getDestino() {
        // Adds the interior number after a space only when it is present: numero "10" with
        // numeroInt "B" gives "10 B", and with numeroInt "" gives just "10".
        String numeros = numeroInt.isEmpty() ? numero : numero + " " + numeroInt;
        // Joins the parts with fixed separators and neither trims nor skips anything, so empty
        // fields keep their separators: with colonia "" the result is "Av. Juarez 10, . Puebla,
        // Puebla 72000". A null field in this expression becomes the text "null".
        return calle + " " + numeros + ", " + colonia + ". " + ciudad + ", " + estado + " " + cp;
    }
}
