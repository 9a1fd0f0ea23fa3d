/*
 * Groups three store-lookup lists, one per level, behind getters that hand out the stored list
 * itself, so a caller that adds to a returned list changes this object.
 */
package com.valrerio.shoescollectionapp.dto;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Answer of getSucursalesOcurre: only the list for the requested level (state,
 * municipality or store) is filled.
 */
public class DataSucursalesDTO implements Serializable {

    /**
     * Each list starts empty, so the two unused levels read as empty lists rather than null unless
     * a setter replaces them with null.
     */
    private List<EstadoDTO> estados = new ArrayList<>();
    private List<MunicipioDTO> municipios = new ArrayList<>();
    private List<SucursalDTO> sucursales = new ArrayList<>();

    public List<EstadoDTO> getEstados() {
        return estados;
    }

    public void setEstados(List<EstadoDTO> estados) {
        this.estados = estados;
    }

    public List<MunicipioDTO> getMunicipios() {
        return municipios;
    }

    public void setMunicipios(List<MunicipioDTO> municipios) {
        this.municipios = municipios;
    }

    public List<SucursalDTO> getSucursales() {
        return sucursales;
    }

    public void setSucursales(List<SucursalDTO> sucursales) {
        this.sucursales = sucursales;
    }
}
