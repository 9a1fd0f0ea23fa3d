/*
 * Immutable bundle of the data sent when an affiliation is made: member id, contact details,
 * address parts, password, promotion code, a reactivation flag and a numeric origin. All fields
 * are final and set once by the single constructor. Only getters follow, so a changed value needs
 * a new instance.
 */
package com.valrerio.shoescollectionapp.dto;

import java.io.Serializable;

/**
 * info que se envia al realizar la afiliacion
 */

public class InfoAfiliacionDTO implements Serializable {
    private final String idSocio;
    private final String nombre;
    private final String telefono;
    private final String correo;
    private final String colonia;
    private final String codigoPostal;
    private final String idPais;
    private final String estado;
    private final String municipio;
    private final String direccion;
    private final String idColonia;
    private final String password;
    private final String codigoPromocion;
    private final boolean reactivacion;
    private final int origen;


    /**
     * The parameter order differs from the field order: colonia comes after direccion and before
     * idColonia, although the field is declared right after correo. Thirteen of the parameters are
     * String, so passing them in field order would still compile and silently swap values. Callers
     * must follow this signature.
     */
    public InfoAfiliacionDTO(String idSocio, String nombre, String telefono, String correo, String codigoPostal, String idPais, String estado, String municipio, String direccion, String colonia, String idColonia, String password, String codigoPromocion, boolean reactivacion, int origen) {
        // No argument is checked, so a null is stored as given and later returned by its getter.
        this.idSocio = idSocio;
        this.nombre = nombre;
        this.telefono = telefono;
        this.correo = correo;
        this.colonia = colonia;
        this.codigoPostal = codigoPostal;
        this.idPais = idPais;
        this.estado = estado;
        this.municipio = municipio;
        this.direccion = direccion;
        this.idColonia = idColonia;
        this.password = password;
        this.codigoPromocion = codigoPromocion;
        this.reactivacion = reactivacion;
        this.origen = origen;
    }

    public String getIdSocio() {
        return idSocio;
    }

    public String getNombre() {
        return nombre;
    }

    public String getTelefono() {
        return telefono;
    }

    public String getCorreo() {
        return correo;
    }


    public String getCodigoPostal() {
        return codigoPostal;
    }

    public String getIdPais() {
        return idPais;
    }

    public String getEstado() {
        return estado;
    }

    public String getMunicipio() {
        return municipio;
    }

    public String getDireccion() {
        return direccion;
    }

    public String getIdColonia() {
        return idColonia;
    }

    public String getPassword() {
        return password;
    }

    public String getCodigoPromocion() {
        return codigoPromocion;
    }

    public boolean isReactivacion() {
        return reactivacion;
    }

    public int getOrigen() {
        return origen;
    }

    public String getColonia() {
        return colonia;
    }

    /**
     * Each String value is wrapped in single quotes, so a null field prints as 'null'.
     */
    @Override
    public String toString() {
        return "InfoAfiliacionDTO{" +
                "idSocio='" + idSocio + '\'' +
                ", nombre='" + nombre + '\'' +
                ", telefono='" + telefono + '\'' +
                ", correo='" + correo + '\'' +
                ", codigoPostal='" + codigoPostal + '\'' +
                ", idPais='" + idPais + '\'' +
                ", estado='" + estado + '\'' +
                ", municipio='" + municipio + '\'' +
                ", direccion='" + direccion + '\'' +
                ", idColonia='" + idColonia + '\'' +
                ", colonia='" + colonia + '\'' +
                ", password='" + password + '\'' +
                ", codigoPromocion='" + codigoPromocion + '\'' +
                ", reactivacion=" + reactivacion +
                ", origen=" + origen +
                '}';
    }
}
