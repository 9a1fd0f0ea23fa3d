/*
 * Describes one line of an order and the payment applied to it: amount, folio, receipt, payment
 * form and reference, commission, help image and approval state. Text fields start as empty
 * strings. The integer aprobado is exposed only after conversion through Calidad.getCalidad.
 */
package com.valrerio.shoescollectionapp.dto;

import com.valrerio.shoescollectionapp.enums.Calidad;

import java.io.Serializable;

import javax.annotation.Nonnull;

/**
 * informacion de las lineas y los pagos aplicados al pedido
 */

public class LineaDTO implements Serializable {
    private String id;
    private int linea;
    private double importe;
    private String folio;
    private String comprobante;
    private int formaPago;
    private String nombrePago;
    private String referenciaPago;
    private boolean requiereComprobante;
    private double comision;
    private String imagenAyuda;
    /**
     * No method in this class sets aprobado, so it keeps its default 0 unless filled some other
     * way, and it is read only through getTipoAprobado.
     */
    private int aprobado;
    private boolean folioBloqueado;

    /**
     * Sets the six String fields to empty strings, while numbers start at 0 and booleans at false.
     */
    public LineaDTO() {
        this.id = "";
        this.folio = "";
        this.comprobante = "";
        this.nombrePago = "";
        this.referenciaPago = "";
        this.imagenAyuda = "";
    }

    public boolean isFolioBloqueado() {
        return folioBloqueado;
    }

    public void setFolioBloqueado(boolean folioBloqueado) {
        this.folioBloqueado = folioBloqueado;
    }

    public void setLinea(int linea) {
        this.linea = linea;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImporte(double importe) {
        this.importe = importe;
    }

    public void setFolio(String folio) {
        this.folio = folio;
    }

    public void setComprobante(String comprobante) {
        this.comprobante = comprobante;
    }

    public void setFormaPago(int formaPago) {
        this.formaPago = formaPago;
    }

    public void setNombrePago(String nombrePago) {
        this.nombrePago = nombrePago;
    }

    public void setReferenciaPago(String referenciaPago) {
        this.referenciaPago = referenciaPago;
    }

    public void setRequiereComprobante(boolean requiereComprobante) {
        this.requiereComprobante = requiereComprobante;
    }

    public void setComision(double comision) {
        this.comision = comision;
    }

    public void setImagenAyuda(String imagenAyuda) {
        this.imagenAyuda = imagenAyuda;
    }

    public int getLinea() {
        return linea;
    }

    public double getImporte() {
        return importe;
    }

    public String getFolio() {
        return folio;
    }

    public String getComprobante() {
        return comprobante;
    }

    public int getFormaPago() {
        return formaPago;
    }

    public String getNombrePago() {
        return nombrePago;
    }

    public String getReferenciaPago() {
        return referenciaPago;
    }

    public boolean isRequiereComprobante() {
        return requiereComprobante;
    }

    public double getComision() {
        return comision;
    }

    public String getImagenAyuda() {
        return imagenAyuda;
    }

    public String getId() {
        return id;
    }

    /**
     * Converts the stored integer again on every call, and what an unlisted value maps to depends
     * on Calidad.getCalidad.
     */
    public Calidad getTipoAprobado() {
        return Calidad.getCalidad(aprobado);
    }

    @Nonnull
    @Override
    public String toString() {
        return "LineaDTO{" +
                "id='" + id + '\'' +
                ", linea=" + linea +
                ", importe=" + importe +
                ", folio='" + folio + '\'' +
                ", comprobante='" + comprobante + '\'' +
                ", formaPago=" + formaPago +
                ", nombrePago='" + nombrePago + '\'' +
                ", referenciaPago='" + referenciaPago + '\'' +
                ", requiereComprobante=" + requiereComprobante +
                ", comision=" + comision +
                ", imagenAyuda='" + imagenAyuda + '\'' +
                ", aprobado=" + aprobado +
                ", folioBloqueado=" + folioBloqueado +
                '}';
    }
}
