/*
 * Describes one store with an id, a public name, a full address text, separate address parts and
 * coordinates. Only toString is overridden, so equality stays the default identity check and two
 * objects with the same idAlmacen are still different.
 */
package com.valrerio.shoescollectionapp.dto;

import java.io.Serializable;

/**
 * A store (branch); shown by its public name in spinners and lists.
 */
public class SucursalDTO implements Serializable {

    private String idAlmacen = "";
    private String nombrePublico = "";
    /**
     * direccion is held alongside calle, colonia, municipio, nombreEstado and codigoPostal;
     * nothing here builds it from those parts or keeps them in step.
     */
    private String direccion = "";
    /**
     * nombreEstado is the same kind of name that EstadoDTO compares by, but this class does no
     * matching against it.
     */
    private String nombreEstado = "";
    private String municipio = "";
    private String colonia = "";
    private String calle = "";
    private String codigoPostal = "";
    /**
     * The coordinates are floats defaulting to 0.0, so a store whose coordinates were never set
     * sits at latitude 0, longitude 0. A float keeps about seven significant digits; for a value
     * like 19.43261 that is about 0.00001 degree, roughly one metre.
     */
    private float latitud;
    private float longitud;

    public String getIdAlmacen() {
        return idAlmacen;
    }

    public void setIdAlmacen(String idAlmacen) {
        this.idAlmacen = idAlmacen;
    }

    public String getNombrePublico() {
        return nombrePublico;
    }

    public void setNombrePublico(String nombrePublico) {
        this.nombrePublico = nombrePublico;
    }

    public String getDireccion() {
        return direccion;
    }

    public void setDireccion(String direccion) {
        this.direccion = direccion;
    }

    public String getNombreEstado() {
        return nombreEstado;
    }

    public void setNombreEstado(String nombreEstado) {
        this.nombreEstado = nombreEstado;
    }

    public String getMunicipio() {
        return municipio;
    }

    public void setMunicipio(String municipio) {
        this.municipio = municipio;
    }

    public String getColonia() {
        return colonia;
    }

    public void setColonia(String colonia) {
        this.colonia = colonia;
    }

    public String getCalle() {
        return calle;
    }

    public void setCalle(String calle) {
        this.calle = calle;
    }

    public String getCodigoPostal() {
        return codigoPostal;
    }

    public void setCodigoPostal(String codigoPostal) {
        this.codigoPostal = codigoPostal;
    }

    public float getLatitud() {
        return latitud;
    }

    public void setLatitud(float latitud) {
        this.latitud = latitud;
    }

    public float getLongitud() {
        return longitud;
    }

    public void setLongitud(float longitud) {
        this.longitud = longitud;
    }

    @Override
    public String toString() {
        return nombrePublico;
    }
}
