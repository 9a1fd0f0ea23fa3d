/*
 * Reports an outcome as a message plus a boolean flag. The empty constructor leaves mensaje null
 * and respuesta false, while the two-argument one sets both, and the setters can change them
 * later.
 */
package com.valrerio.shoescollectionapp.dto;

import java.io.Serializable;

public class RespuestaDTO implements Serializable {
    private String mensaje;
    private boolean respuesta;

    public RespuestaDTO() {
    }

    public RespuestaDTO(String mensaje, boolean respuesta) {
        this.mensaje = mensaje;
        this.respuesta = respuesta;
    }

    public String getMensaje() {
        return mensaje;
    }

    public boolean isRespuesta() {
        return respuesta;
    }

    public void setMensaje(String mensaje) {
        this.mensaje = mensaje;
    }

    public void setRespuesta(boolean respuesta) {
        this.respuesta = respuesta;
    }
}
