/*
 * Pairs a state name with its store list and makes the name the object's identity: equals,
 * hashCode and toString all read nombreEstado and nothing else.
 */
package com.valrerio.shoescollectionapp.dto;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * A state with its stores. Equal by nombreEstado and shown by it (spinners, lists).
 */
public class EstadoDTO implements Serializable {

    private String nombreEstado = "";
    /**
     * The store list is mutable, is shared through its getter and plays no part in equality.
     */
    private List<SucursalDTO> sucursales = new ArrayList<>();

    public EstadoDTO() {
    }

    public EstadoDTO(String nombreEstado) {
        this.nombreEstado = nombreEstado;
    }

    public String getNombreEstado() {
        return nombreEstado;
    }

    public void setNombreEstado(String nombreEstado) {
        this.nombreEstado = nombreEstado;
    }

    public List<SucursalDTO> getSucursales() {
        return sucursales;
    }

    public void setSucursales(List<SucursalDTO> sucursales) {
        this.sucursales = sucursales;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses getClass rather than instanceof, so a subclass instance never equals an EstadoDTO
        // with the same name.
        if (o == null || getClass() != o.getClass()) return false;
        // Objects.equals lets two null names compare equal instead of throwing; the cast cannot
        // fail after the class check.
        return Objects.equals(nombreEstado, ((EstadoDTO) o).nombreEstado);
    }

    @Override
    public int hashCode() {
        return Objects.hash(nombreEstado);
    }

    @Override
    public String toString() {
        return nombreEstado;
    }
}
