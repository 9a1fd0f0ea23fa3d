/*
 * Identifies one line by socio, order id and line number and carries a selected flag; selecting
 * and deselecting use the same type and differ only in seleccionado.
 */
package com.valrerio.shoescollectionapp.dto;

import java.io.Serializable;

/**
 * Request body of registraLiberaOrden: selects (or deselects) one order line for release.
 */
public class InfoLiberaOrdenDTO implements Serializable {

    private String idSocio = "";
    private String idPedido = "";
    private int linea;
    private boolean seleccionado;

    public String getIdSocio() {
        return idSocio;
    }

    public void setIdSocio(String idSocio) {
        this.idSocio = idSocio;
    }

    public String getIdPedido() {
        return idPedido;
    }

    public void setIdPedido(String idPedido) {
        this.idPedido = idPedido;
    }

    public int getLinea() {
        return linea;
    }

    public void setLinea(int linea) {
        this.linea = linea;
    }

    public boolean isSeleccionado() {
        return seleccionado;
    }

    public void setSeleccionado(boolean seleccionado) {
        this.seleccionado = seleccionado;
    }
}
