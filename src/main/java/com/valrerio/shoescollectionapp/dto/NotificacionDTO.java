/*
 * Holds one notification's contact id, title, text, date, read flag and numeric type, all through
 * plain accessors, with the strings defaulting to "".
 */
package com.valrerio.shoescollectionapp.dto;

import java.io.Serializable;

/**
 * A notification of the socio; idTipoNotificacion is read through TipoNotificacion.getEnum.
 */
public class NotificacionDTO implements Serializable {

    private String idContacto = "";
    private String titulo = "";
    private String notificacion = "";
    /**
     * fecha is plain text, so ordering by it is lexical unless the caller parses it first.
     */
    private String fecha = "";
    /**
     * leido defaults to false, so a notification built without setLeido reads as unread.
     */
    private boolean leido;
    /**
     * The field defaults to 0 when never set, so a type lookup on such an object receives 0.
     */
    private int idTipoNotificacion;

    public String getIdContacto() {
        return idContacto;
    }

    public void setIdContacto(String idContacto) {
        this.idContacto = idContacto;
    }

    public String getTitulo() {
        return titulo;
    }

    public void setTitulo(String titulo) {
        this.titulo = titulo;
    }

    public String getNotificacion() {
        return notificacion;
    }

    public void setNotificacion(String notificacion) {
        this.notificacion = notificacion;
    }

    public String getFecha() {
        return fecha;
    }

    public void setFecha(String fecha) {
        this.fecha = fecha;
    }

    public boolean isLeido() {
        return leido;
    }

    public void setLeido(boolean leido) {
        this.leido = leido;
    }

    public int getIdTipoNotificacion() {
        return idTipoNotificacion;
    }

    public void setIdTipoNotificacion(int idTipoNotificacion) {
        this.idTipoNotificacion = idTipoNotificacion;
    }
}
