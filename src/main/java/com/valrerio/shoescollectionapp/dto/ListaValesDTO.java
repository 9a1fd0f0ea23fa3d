/*
 * Groups ValesDisponiblesDTO items into two lists, activos and vencidos, carried together as one
 * serializable object.
 */
package com.valrerio.shoescollectionapp.dto;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ListaValesDTO implements Serializable {
    private List<ValesDisponiblesDTO> activos;
    private List<ValesDisponiblesDTO> vencidos;
    /**
     * Starts both lists empty rather than null, so callers can add items through the getters
     * without calling a setter first.
     */
    public ListaValesDTO() {
        activos = new ArrayList<>();
        vencidos = new ArrayList<>();
    }

    /**
     * Stores the given lists by reference, so later changes to them show through this object, and
     * a null argument leaves that list null.
     */
    public ListaValesDTO(List<ValesDisponiblesDTO> activos, List<ValesDisponiblesDTO> vencidos) {
        this.activos = activos;
        this.vencidos = vencidos;
    }

    public List<ValesDisponiblesDTO> getActivos() {
        return activos;
    }

    public void setActivos(List<ValesDisponiblesDTO> activos) {
        this.activos = activos;
    }

    public List<ValesDisponiblesDTO> getVencidos() {
        return vencidos;
    }

    public void setVencidos(List<ValesDisponiblesDTO> vencidos) {
        this.vencidos = vencidos;
    }

    @Override
    public String toString() {
        return "ListaValesDTO{" +
                "activos=" + activos +
                ", vencidos=" + vencidos +
                '}';
    }
}
