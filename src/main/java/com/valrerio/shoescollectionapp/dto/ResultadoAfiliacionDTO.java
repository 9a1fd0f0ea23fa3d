/*
 * Keeps the result of an affiliation in final fields: a success flag, an affiliation id, the
 * online and activo flags, and two urls. The constructor takes online as a primitive boolean, so
 * getOnline never returns null. activo is passed as a Boolean and can be null. In the argument
 * list online comes before the two urls and activo comes last, an order callers must follow.
 */
package com.valrerio.shoescollectionapp.dto;

import java.io.Serializable;

public class ResultadoAfiliacionDTO implements Serializable {

    private final boolean exito;
    private final String idAfiliacion;
    private final Boolean activo;
    private final String urlExito;
    private final String urlError;
    private final Boolean online;


    public ResultadoAfiliacionDTO(boolean exito, String idAfiliacion, boolean online, String urlExito, String urlError,Boolean activo) {
        this.exito = exito;
        this.idAfiliacion = idAfiliacion;
        this.online = online;
        this.urlExito = urlExito;
        this.urlError = urlError;
        this.activo = activo;
    }

    public boolean isExito() {
        return exito;
    }

    public String getIdAfiliacion() {
        return idAfiliacion;
    }

    public Boolean getOnline() {
        return online;
    }

    public String getUrlExito() {
        return urlExito;
    }

    public String getUrlError() {
        return urlError;
    }

    public Boolean getActivo() {
        return activo;
    }

    @Override
    public String toString() {
        // Prints only exito, idAfiliacion and online, and leaves out the two urls and activo.
        return "ResultadoAfiliacionDTO{" +
                "exito=" + exito +
                ", idAfiliacion='" + idAfiliacion + '\'' +
                ", comentario='" + online + '\'' +
                '}';
    }
}
