/*
 * Carries five string fields for a registration request, each defaulting to empty, with plain
 * accessors and no checks.
 */
package com.valrerio.shoescollectionapp.dto;

import java.io.Serializable;

/**
 * Request body of registro: app access for an existing socio. password is the
 * base64(MD5) hash, as in InfoLoginDTO.
 */
public class InfoRegistroDTO implements Serializable {

    private String idSocio = "";
    private String correo = "";
    /**
     * No hashing happens here: setPassword stores whatever string it receives, so the caller must
     * pass the value already hashed.
     */
    private String password = "";
    /**
     * codigo and serie are stored as given, so an empty value cannot be told apart from an unset
     * one.
     */
    private String codigo = "";
    private String serie = "";

    public String getIdSocio() {
        return idSocio;
    }

    public void setIdSocio(String idSocio) {
        this.idSocio = idSocio;
    }

    public String getCorreo() {
        return correo;
    }

    public void setCorreo(String correo) {
        this.correo = correo;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getCodigo() {
        return codigo;
    }

    public void setCodigo(String codigo) {
        this.codigo = codigo;
    }

    public String getSerie() {
        return serie;
    }

    public void setSerie(String serie) {
        this.serie = serie;
    }
}
