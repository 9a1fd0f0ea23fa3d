package com.valrerio.shoescollectionapp.dto;

import java.io.Serializable;

/**
 * Header line of a ticket; lines are shown sorted by linea.
 */
public class TicketCabeceraDTO implements Serializable {

    private int linea;
    /**
     * Starts empty rather than null, so getTexto() returns null only after setTexto(null).
     */
    private String texto = "";

    public int getLinea() {
        return linea;
    }

    public void setLinea(int linea) {
        this.linea = linea;
    }

    public String getTexto() {
        return texto;
    }

    public void setTexto(String texto) {
        this.texto = texto;
    }
}
