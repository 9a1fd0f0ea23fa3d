/*
 * Holds one node of a category tree: a category id, the id of the list it belongs to, a name, a
 * url, a flag, and a list of child nodes of the same type. A whole tree is built by adding nodes
 * to getHijos() or by passing a list to setHijos(). Equality and hashing use only the list id, the
 * category id and the name.
 */
package com.valrerio.shoescollectionapp.dto;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class ListaCategoriaDTO implements Serializable {
    private int idCategoria;
    private int idLista;
    private List<ListaCategoriaDTO> hijos;
    private String nombre, url;
    private boolean isCategoriaAccion;

    /**
     * The id argument becomes idCategoria. url starts as an empty string and hijos as an empty
     * mutable list, so children can be added at once through getHijos().
     */
    public ListaCategoriaDTO(int idLista, String nombre, int id, boolean isCategoriaAccion) {
        this.idCategoria = id;
        this.idLista = idLista;
        this.nombre = nombre;
        this.url = "";
        this.hijos = new ArrayList<>();
        this.isCategoriaAccion = isCategoriaAccion;
    }


    public List<ListaCategoriaDTO> getHijos() {
        return hijos;
    }

    public void setHijos(List<ListaCategoriaDTO> hijos) {
        this.hijos = hijos;
    }

    public int getIdCategoria() {
        return idCategoria;
    }

    public void setIdCategoria(int idCategoria) {
        this.idCategoria = idCategoria;
    }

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

    /**
     * Returns the isCategoriaAccion flag, which only the constructor sets because there is no
     * setter for it.
     */
    public boolean getIsCategoria() {
        return isCategoriaAccion;
    }

    @Override
    public String toString() {
        // Children are printed through the list's own toString, which calls toString on each
        // child, so printing one node prints its whole subtree.
        return "ListaCategoriaDTO{" +
                "idCategoria=" + idCategoria +
                ", idLista=" + idLista +
                ", hijos=" + hijos +
                ", nombre='" + nombre + '\'' +
                ", url='" + url + '\'' +
                ", isCategoriaAccion=" + isCategoriaAccion +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ListaCategoriaDTO that = (ListaCategoriaDTO) o;
        // hijos, url and the flag are not compared, so two nodes with the same list id, category
        // id and name are equal even when their children differ; this matches the three fields
        // hashed in hashCode.
        return idLista == that.idLista && idCategoria == that.idCategoria && nombre.equals(that.nombre);
    }

    @Override
    public int hashCode() {
        return Objects.hash(idLista, nombre, idCategoria);
    }
}
