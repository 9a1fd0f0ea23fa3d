/*
 * Holds a list's numeric id and three display strings, all set and read through plain accessors.
 */
package com.valrerio.shoescollectionapp.dto;

import java.io.Serializable;

/**
 * Header of a season or theme list: title, image and information text.
 */
public class ListaDTO implements Serializable {

    /**
     * idLista defaults to 0, so an unset id cannot be told apart from a real id of 0.
     */
    private int idLista;
    private String nombre = "";
    /**
     * url is kept as a raw string, and nothing here checks that it is well formed or non-empty.
     */
    private String url = "";
    private String descripcion = "";

    public int getIdLista() {
        return idLista;
    }

    public void setIdLista(int idLista) {
        this.idLista = idLista;
    }

    public String getNombre() {
        return nombre;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getDescripcion() {
        return descripcion;
    }

    public void setDescripcion(String descripcion) {
        this.descripcion = descripcion;
    }
}
