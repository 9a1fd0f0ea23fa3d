package com.valrerio.shoescollectionapp.dto;

import java.io.Serializable;

/**
 * Answer of eliminarCuenta: a message for the user.
 */
public class MensajeDTO implements Serializable {

    /**
     * Starts as "", so an answer without a message reads as empty, not null.
     */
    private String mensaje = "";

    public String getMensaje() {
        return mensaje;
    }

    public void setMensaje(String mensaje) {
        this.mensaje = mensaje;
    }
}
