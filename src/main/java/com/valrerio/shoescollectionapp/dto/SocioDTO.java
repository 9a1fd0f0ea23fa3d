/*
 * Holds a member's id, name, phone, email, blocked flag and sign-up date as plain fields; every
 * string starts empty, so a freshly built object already meets the not-found condition on idSocio.
 */
package com.valrerio.shoescollectionapp.dto;

import java.io.Serializable;

/**
 * Socio (member) as the login services return it; an empty idSocio means "not found".
 */
public class SocioDTO implements Serializable {

    private String idSocio = "";
    private String nombre = "";
    private String telefono = "";
    private String correo = "";
    /**
     * bloqueado defaults to false, so an object whose flag was never set reads as not blocked.
     */
    private boolean bloqueado;
    /**
     * fechaAlta is text, not a date type, and nothing here parses it or checks its format.
     */
    private String fechaAlta = "";

    public String getIdSocio() {
        return idSocio;
    }

    public void setIdSocio(String idSocio) {
        this.idSocio = idSocio;
    }

    public String getNombre() {
        return nombre;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
    }

    public String getTelefono() {
        return telefono;
    }

    public void setTelefono(String telefono) {
        this.telefono = telefono;
    }

    public String getCorreo() {
        return correo;
    }

    public void setCorreo(String correo) {
        this.correo = correo;
    }

    public boolean isBloqueado() {
        return bloqueado;
    }

    public void setBloqueado(boolean bloqueado) {
        this.bloqueado = bloqueado;
    }

    public String getFechaAlta() {
        return fechaAlta;
    }

    public void setFechaAlta(String fechaAlta) {
        this.fechaAlta = fechaAlta;
    }
}
