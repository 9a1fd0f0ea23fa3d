/*
 * Holds a message, a url and a success flag. The empty constructor sets empty text and false. Only
 * url and exito can be read, through getPagUrl and getExito, and getExito boxes the primitive, so
 * it never returns null.
 */
package com.valrerio.shoescollectionapp.dto;

import java.io.Serializable;

public class RespuestaReferenciaDTO implements Serializable {

    private String mensaje;
    private String url;
    private boolean exito;

    public RespuestaReferenciaDTO(String mensaje, String url, boolean exito) {
        this.mensaje = mensaje;
        this.url = url;
        this.exito = exito;
    }

    public RespuestaReferenciaDTO() {
        this.exito = false;
        this.mensaje = "";
        this.url = "";
    }

    public String getPagUrl() {
        return url;
    }

    public Boolean getExito() {
        return exito;
    }

}
