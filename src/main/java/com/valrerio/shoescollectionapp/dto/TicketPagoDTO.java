/*
 * Holds a payment ticket's total, a change flag and the payment form, with no constructor, so new
 * instances start at 0, false and null.
 */
package com.valrerio.shoescollectionapp.dto;

import java.io.Serializable;

public class TicketPagoDTO implements Serializable {

    private float total;
    private boolean cambio;
    private String formaPago;

    public float getTotal() {
        return total;
    }

    public void setTotal(float total) {
        this.total = total;
    }

    public boolean isCambio() {
        return cambio;
    }

    public void setCambio(boolean cambio) {
        this.cambio = cambio;
    }

    public String getFormaPago() {
        return formaPago;
    }

    public void setFormaPago(String formaPago) {
        this.formaPago = formaPago;
    }
}
