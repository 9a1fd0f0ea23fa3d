/*
 * Client record of the socio with a name, a phone and a percentage.
 */
package com.valrerio.shoescollectionapp.dto;

import java.io.Serializable;

/**
 * A client of the socio; travels in an Intent ("cliente").
 */
public class ClienteDTO implements Serializable {

    /**
     * The identifier is a String rather than a number, so leading zeros or letters are kept.
     */
    private String idCliente = "";
    private String nombre = "";
    /**
     * Whole-number percentage; no range is enforced, so values outside 0..100 are kept as given.
     */
    private int porcentaje;
    private String telefono = "";

    public String getIdCliente() {
        return idCliente;
    }

    public void setIdCliente(String idCliente) {
        this.idCliente = idCliente;
    }

    public String getNombre() {
        return nombre;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
    }

    public int getPorcentaje() {
        return porcentaje;
    }

    public void setPorcentaje(int porcentaje) {
        this.porcentaje = porcentaje;
    }

    public String getTelefono() {
        return telefono;
    }

    public void setTelefono(String telefono) {
        this.telefono = telefono;
    }
}
