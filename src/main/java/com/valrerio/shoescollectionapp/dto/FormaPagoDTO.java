/*
 * Describes one payment option with an id, three texts, a commission value and three flags; the
 * accessors store and return values unchanged, with no validation or derived values.
 */
package com.valrerio.shoescollectionapp.dto;

import java.io.Serializable;

/**
 * A payment method offered for a shipping order.
 */
public class FormaPagoDTO implements Serializable {

    /**
     * The id is numeric here, unlike the String ids used by other classes in this package.
     */
    private int id;
    private String nombre = "";
    private String descripcion = "";
    private String referencia = "";
    /**
     * comision defaults to 0.0 and is kept as a double, so sums built from it can carry binary
     * rounding error.
     */
    private double comision;
    /**
     * The three booleans are independent and all start false; nothing here stops more than one of
     * them from being true.
     */
    private boolean comprobante;
    private boolean multipagos;
    private boolean oxxoPay;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getNombre() {
        return nombre;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
    }

    public String getDescripcion() {
        return descripcion;
    }

    public void setDescripcion(String descripcion) {
        this.descripcion = descripcion;
    }

    public String getReferencia() {
        return referencia;
    }

    public void setReferencia(String referencia) {
        this.referencia = referencia;
    }

    public double getComision() {
        return comision;
    }

    public void setComision(double comision) {
        this.comision = comision;
    }

    public boolean isComprobante() {
        return comprobante;
    }

    public void setComprobante(boolean comprobante) {
        this.comprobante = comprobante;
    }

    public boolean isMultipagos() {
        return multipagos;
    }

    public void setMultipagos(boolean multipagos) {
        this.multipagos = multipagos;
    }

    public boolean isOxxoPay() {
        return oxxoPay;
    }

    public void setOxxoPay(boolean oxxoPay) {
        this.oxxoPay = oxxoPay;
    }
}
