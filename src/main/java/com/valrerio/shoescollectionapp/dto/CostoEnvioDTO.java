/*
 * Shipping option with a name, a price and a next-day flag.
 */
package com.valrerio.shoescollectionapp.dto;

import java.io.Serializable;

/**
 * One shipping option with its price; shown by its name.
 */
public class CostoEnvioDTO implements Serializable {

    private String nombre = "";
    /**
     * Price as a double, 0.0 until set; no currency or rounding is applied here.
     */
    private double precio;
    private boolean diaSiguiente;

    public String getNombre() {
        return nombre;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
    }

    public double getPrecio() {
        return precio;
    }

    public void setPrecio(double precio) {
        this.precio = precio;
    }

    public boolean isDiaSiguiente() {
        return diaSiguiente;
    }

    public void setDiaSiguiente(boolean diaSiguiente) {
        this.diaSiguiente = diaSiguiente;
    }

    /**
     * Lets list widgets that call toString show the option's name rather than its price.
     */
    @Override
    public String toString() {
        return nombre;
    }
}
