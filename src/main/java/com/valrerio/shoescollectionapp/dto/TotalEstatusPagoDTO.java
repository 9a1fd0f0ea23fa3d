package com.valrerio.shoescollectionapp.dto;

import java.io.Serializable;
import java.util.Objects;

/**
 * Number of shipping orders in one payment status; travels in an Intent ("idEstatus").
 * icono is a drawable name; rows are looked up by it, so equality uses only icono.
 */
public class TotalEstatusPagoDTO implements Serializable {

    private int idEstatus;
    private String nombre = "";
    private String icono = "";
    private int total;

    public int getIdEstatus() {
        return idEstatus;
    }

    public void setIdEstatus(int idEstatus) {
        this.idEstatus = idEstatus;
    }

    public String getNombre() {
        return nombre;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
    }

    public String getIcono() {
        return icono;
    }

    public void setIcono(String icono) {
        this.icono = icono;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        // Only icono counts. Two rows with different ids or totals but the same icono are equal,
        // so a lookup finds the row to update whatever its count.
        return Objects.equals(icono, ((TotalEstatusPagoDTO) o).icono);
    }

    @Override
    public int hashCode() {
        // Must hash the same single field that equals compares.
        return Objects.hash(icono);
    }
}
