/*
 * Carries the status of one product line: a status value, a restock date and a cancellation
 * message as text, alternative products in opciones, and processed and unprocessed counters. It is
 * a plain serializable holder, and no method derives one field from another.
 */
package com.valrerio.shoescollectionapp.dto;

import com.valrerio.shoescollectionapp.enums.Estatus;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class EstatusProductoDTO implements Serializable {
    private int lineaReferencia;
    /**
     * The text fields start as empty strings, estatus as SIN_ESTATUS and opciones as an empty
     * list, so a freshly built object returns no null from these getters. A setter can still store
     * null.
     */
    private String fechaResurtido = "";
    private String mensajeCancelado = "";
    private Estatus estatus = Estatus.SIN_ESTATUS;
    private List<ProductoDTO> opciones = new ArrayList<>();
    private int noProcesados;
    private int procesados;

    public EstatusProductoDTO() {
    }

    public int getLineaReferencia() {
        return lineaReferencia;
    }

    public void setLineaReferencia(int lineaReferencia) {
        this.lineaReferencia = lineaReferencia;
    }

    public String getFechaResurtido() {
        return fechaResurtido;
    }

    public void setFechaResurtido(String fechaResurtido) {
        this.fechaResurtido = fechaResurtido;
    }

    public Estatus getEstatus() {
        return estatus;
    }

    public void setEstatus(Estatus estatus) {
        this.estatus = estatus;
    }

    /**
     * Returns the stored list itself, not a copy, so adding to or clearing the returned list
     * changes this object.
     */
    public List<ProductoDTO> getOpciones() {
        return opciones;
    }

    public void setOpciones(List<ProductoDTO> opciones) {
        this.opciones = opciones;
    }

    public int getNoProcesados() {
        return noProcesados;
    }

    public void setNoProcesados(int noProcesados) {
        this.noProcesados = noProcesados;
    }

    public int getProcesados() {
        return procesados;
    }

    public void setProcesados(int procesados) {
        this.procesados = procesados;
    }

    public String getMensajeCancelado() {
        return mensajeCancelado;
    }

    public void setMensajeCancelado(String mensajeCancelado) {
        this.mensajeCancelado = mensajeCancelado;
    }

    /**
     * Prints only estatus, opciones and the two counters; lineaReferencia, fechaResurtido and
     * mensajeCancelado are left out of the text.
     */
    @Override
    public String toString() {
        return "EstatusProductoDTO{" +
                "estatus=" + estatus +
                ", opciones=" + opciones +
                ", noProcesados=" + noProcesados +
                ", procesados=" + procesados +
                '}';
    }
}
