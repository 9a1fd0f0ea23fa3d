/*
 * Mutable holder for a payment confirmation: release id, payment form id, amount, folio and three
 * flags (inserta, confirma, oxxoPay). It has no logic beyond getters and setters.
 */
package com.valrerio.shoescollectionapp.dto;

import java.io.Serializable;

/**
 * info que se envia al confirmar el pago
 */

public class InfoPagoDTO implements Serializable {

    private String idLiberacion;
    private int idFormadePago;
    private double importe;
    private String folio;
    private boolean inserta;
    private boolean confirma;
    private boolean oxxoPay;

    /**
     * Only idLiberacion and folio get empty strings, while idFormadePago and importe start at 0
     * and all three flags start false.
     */
    public InfoPagoDTO() {
        this.idLiberacion = "";
        this.folio = "";
    }

    public boolean isOxxoPay() {
        return oxxoPay;
    }

    public void setOxxoPay(boolean oxxoPay) {
        this.oxxoPay = oxxoPay;
    }

    public String getIdLiberacion() {
        return idLiberacion;
    }

    public void setIdLiberacion(String idLiberacion) {
        this.idLiberacion = idLiberacion;
    }

    public int getIdFormadePago() {
        return idFormadePago;
    }

    public void setIdFormadePago(int idFormadePago) {
        this.idFormadePago = idFormadePago;
    }

    public double getImporte() {
        return importe;
    }

    public void setImporte(double importe) {
        this.importe = importe;
    }

    public String getFolio() {
        return folio;
    }

    public void setFolio(String folio) {
        this.folio = folio;
    }

    public boolean isInserta() {
        return inserta;
    }

    public void setInserta(boolean inserta) {
        this.inserta = inserta;
    }

    public boolean isConfirma() {
        return confirma;
    }

    public void setConfirma(boolean confirma) {
        this.confirma = confirma;
    }
}
