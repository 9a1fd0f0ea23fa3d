/*
 * Offer category shown with a name and a photo; it is serializable so it can be passed whole.
 */
package com.valrerio.shoescollectionapp.dto;

import java.io.Serializable;

/**
 * An offer category; idCategoria selects its products (getProductosOfertas).
 */
public class CategoriaOfertaDTO implements Serializable {

    /**
     * Primitive int, so an unset category reads as 0 rather than null.
     */
    private int idCategoria;
    private String nombre = "";
    private String urlFoto = "";

    public int getIdCategoria() {
        return idCategoria;
    }

    public void setIdCategoria(int idCategoria) {
        this.idCategoria = idCategoria;
    }

    public String getNombre() {
        return nombre;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
    }

    public String getUrlFoto() {
        return urlFoto;
    }

    public void setUrlFoto(String urlFoto) {
        this.urlFoto = urlFoto;
    }
}
