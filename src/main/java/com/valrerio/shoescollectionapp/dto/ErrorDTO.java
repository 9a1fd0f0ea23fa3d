/*
 * Bundles an outcome flag, a client-id error flag and a text for a new client; both flags default
 * to false and nuevoCliente to an empty string.
 */
package com.valrerio.shoescollectionapp.dto;

import java.io.Serializable;

/**
 * Generic result of register, new or modified client and password recovery.
 */
public class ErrorDTO implements Serializable {

    private boolean exito;
    /**
     * Kept apart from exito, so the two flags can be set in any combination.
     */
    private boolean errorIdCliente;
    private String nuevoCliente = "";

    public boolean isExito() {
        return exito;
    }

    public void setExito(boolean exito) {
        this.exito = exito;
    }

    public boolean isErrorIdCliente() {
        return errorIdCliente;
    }

    public void setErrorIdCliente(boolean errorIdCliente) {
        this.errorIdCliente = errorIdCliente;
    }

    public String getNuevoCliente() {
        return nuevoCliente;
    }

    public void setNuevoCliente(String nuevoCliente) {
        this.nuevoCliente = nuevoCliente;
    }
}
