/*
 * Holds the data sent to process a payment on credit spread over a number of quincenas, and
 * valido() reports whether it is complete. The constructor fills every text field with an empty
 * string and takes origen from Constante.APP_ORIGEN. A new object fails valido() until idSocio,
 * the card data, importe, quincenas and idLiberacion are set.
 */
package com.valrerio.shoescollectionapp.dto;

import com.valrerio.shoescollectionapp.util.Constante;

import java.io.Serializable;

/**
 * info que se envia al procesar el pago
 */

public class InfoCreditoRmmDTO implements Serializable {
    private String idLiberacion;
    private String idSocio;
    private String noTarjeta;
    private String vigencia;
    private String nip;
    private double importe;
    private int quincenas;
    private int origen;

    public InfoCreditoRmmDTO() {
        this.idLiberacion = "";
        this.idSocio = "";
        this.noTarjeta = "";
        this.vigencia = "";
        this.nip = "";
        // origen starts as the app origin id, and setOrigen can replace it.
        this.origen = Constante.APP_ORIGEN.getIdOrigen();
    }

    /**
     * Returns false at the first failing check. In order: idSocio, noTarjeta, vigencia and nip
     * must be non-null and non-empty, importe must be above 0, quincenas must lie in 2..8, and
     * idLiberacion must be non-null and non-empty. Example: quincenas 1 or 9 gives false, while 2
     * or 8 passes that check.
     */
    public boolean valido() {
        if (idSocio == null || idSocio.isEmpty()) {
            return false;
        }
        if (noTarjeta == null || noTarjeta.isEmpty()) {
            return false;
        }
        if (vigencia == null || vigencia.isEmpty()) {
            return false;
        }
        if (nip == null || nip.isEmpty()) {
            return false;
        }
        // Zero and negative amounts are rejected, but NaN passes because NaN <= 0 is false.
        if (importe <= 0) {
            return false;
        }
        if (quincenas <= 1 || quincenas > 8) {
            return false;
        }
        return idLiberacion != null && !idLiberacion.isEmpty();
    }

    public String getIdLiberacion() {
        return idLiberacion;
    }

    public void setIdLiberacion(String idLiberacion) {
        this.idLiberacion = idLiberacion;
    }

    public String getIdSocio() {
        return idSocio;
    }

    public void setIdSocio(String idSocio) {
        this.idSocio = idSocio;
    }

    public String getNoTarjeta() {
        return noTarjeta;
    }

    public void setNoTarjeta(String noTarjeta) {
        this.noTarjeta = noTarjeta;
    }

    public String getVigencia() {
        return vigencia;
    }

    public void setVigencia(String vigencia) {
        this.vigencia = vigencia;
    }

    public String getNip() {
        return nip;
    }

    public void setNip(String nip) {
        this.nip = nip;
    }

    public double getImporte() {
        return importe;
    }

    public void setImporte(double importe) {
        this.importe = importe;
    }

    public int getQuincenas() {
        return quincenas;
    }

    public void setQuincenas(int quincenas) {
        this.quincenas = quincenas;
    }

    public int getOrigen() {
        return origen;
    }

    public void setOrigen(int origen) {
        this.origen = origen;
    }

    @Override
    public String toString() {
        return "InfoCreditoRmmDTO{" +
                "idLiberacion=" + idLiberacion +
                ", idSocio=" + idSocio +
                ", noTarjeta=" + noTarjeta +
                ", vigencia=" + vigencia +
                ", nip=" + nip +
                ", importe=" + importe +
                ", quincenas=" + quincenas +
                ", origen=" + origen +
                '}';
    }
}
