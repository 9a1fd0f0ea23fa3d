/*
 * Carries the state of one payment: the amount, the shipping cost and the total paid, flags for
 * vales, confirmation, cupon and rmm, and whether it is confirmed, fully confirmed or inserted,
 * plus its LineaDTO lines. It has no logic of its own, and values arrive only through the setters.
 */
package com.valrerio.shoescollectionapp.dto;

import java.io.Serializable;
import java.util.List;

/**
 * There is no explicit constructor, so importe, envio and totalPagado start at 0.0, every flag at
 * false, and lineas at null until setLineas is called. equals and hashCode are not overridden, so
 * two instances are equal only when they are the same object.
 */
public class PagoDTO implements Serializable {
    private double importe;
    private double envio;
    private boolean permiteVales, permiteConfirmar, permiteCupon, permiteRmm, confirmado, insertado, confirmadoCompleto;
    private double totalPagado;

    private List<LineaDTO> lineas;

    public void setConfirmadoCompleto(boolean confirmadoCompleto) {
        this.confirmadoCompleto = confirmadoCompleto;
    }

    public boolean isConfirmadoCompleto() {
        return confirmadoCompleto;
    }

    public boolean isInsertado() {
        return insertado;
    }

    public void setInsertado(boolean insertado) {
        this.insertado = insertado;
    }

    public void setConfirmado(boolean confirmado) {
        this.confirmado = confirmado;
    }

    public void setTotalPagado(double totalPagado) {
        this.totalPagado = totalPagado;
    }

    public void setImporte(double importe) {
        this.importe = importe;
    }

    public void setEnvio(double envio) {
        this.envio = envio;
    }

    public void setPermiteVales(boolean permiteVales) {
        this.permiteVales = permiteVales;
    }

    public void setPermiteConfirmar(boolean permiteConfirmar) {
        this.permiteConfirmar = permiteConfirmar;
    }

    public void setLineas(List<LineaDTO> lineas) {
        this.lineas = lineas;
    }

    public double getImporte() {
        return importe;
    }

    public double getEnvio() {
        return envio;
    }

    public boolean isPermiteVales() {
        return permiteVales;
    }

    public boolean isPermiteConfirmar() {
        return permiteConfirmar;
    }

    public List<LineaDTO> getLineas() {
        return lineas;
    }

    public double getTotalPagado() {
        return totalPagado;
    }

    public boolean isConfirmado() {
        return confirmado;
    }

    public boolean isPermiteCupon() {
        return permiteCupon;
    }

    public void setPermiteCupon(boolean permiteCupon) {
        this.permiteCupon = permiteCupon;
    }

    public boolean isPermiteRmm() {
        return permiteRmm;
    }

    public void setPermiteRmm(boolean permiteRmm) {
        this.permiteRmm = permiteRmm;
    }

    @Override
    public String toString() {
        // The text shows importe, envio, permiteVales, permiteConfirmar, totalPagado, confirmado,
        // insertado and lineas. permiteCupon, permiteRmm and confirmadoCompleto do not appear in
        // it.
        return "PagoDTO{" +
                "importe=" + importe +
                ", envio=" + envio +
                ", permiteVales=" + permiteVales +
                ", permiteConfirmar=" + permiteConfirmar +
                ", totalPagado=" + totalPagado +
                ", confirmado=" + confirmado +
                ", insertado=" + insertado +
                ", lineas=" + lineas +
                '}';
    }
}
