/*
 * Describes one available voucher through number, amount, validity, status and prefix. Field
 * initializers give every string "" and the amount 0.0, and getValeCompleto joins the prefix and
 * number into the full code.
 */
package com.valrerio.shoescollectionapp.dto;

import java.io.Serializable;

public class ValesDisponiblesDTO implements Serializable {

    private String numeroVale = "";
    private double importe;
    private String vigencia = "";
    private String estatus = "";
    private String prefijo = "";

    public String getNumeroVale() {
        return numeroVale;
    }

    public void setNumeroVale(String numeroVale) {
        this.numeroVale = numeroVale;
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

    public String getEstatus() {
        return estatus;
    }

    public void setEstatus(String estatus) {
        this.estatus = estatus;
    }

    public String getPrefijo() {
        return prefijo;
    }

    public void setPrefijo(String prefijo) {
        this.prefijo = prefijo;
    }

    /**
     * Prefix goes first with no separator, e.g. prefijo "VA" and numeroVale "1024" give "VA1024";
     * with both left at their defaults the result is "".
     */
    public String getValeCompleto() { return prefijo + numeroVale; }

    /**
     * The prefix is left out, so the printed text shows only the bare numeroVale and not the full
     * code from getValeCompleto.
     */
    @Override
    public String toString() {
        return "ValesDisponiblesDTO{" +
                "numeroVale='" + numeroVale + '\'' +
                ", importe=" + importe +
                ", vigencia='" + vigencia + '\'' +
                ", estatus='" + estatus + '\'' +
                '}';
    }
}
