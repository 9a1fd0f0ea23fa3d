/*
 * Carries one socio's billing details as nine string fields, with no Gson or Realm annotations,
 * and can be passed through Java serialization. One constructor gives every field an empty string,
 * another copies each given value as it stands, and toString prints all nine fields in the same
 * order as they are declared.
 */
package com.valrerio.shoescollectionapp.dto;

import java.io.Serializable;

public class SocioFacturaDTO implements Serializable {

    /**
     * All nine fields are plain strings with no format checks anywhere in the class; any value,
     * including null, passed to a setter or the full constructor is kept unchanged.
     */
    private String idSocio;
    private String razonSocial;
    private String rfc;
    private String codigoPostal;
    private String idRegimen;
    private String claveComprobante;
    private String correo;
    private String telefono;
    private String idLiberacion;

    /**
     * Starting every field at an empty string means the getters return "" rather than null on a
     * freshly made instance.
     */
    public SocioFacturaDTO() {
        idSocio = "";
        razonSocial = "";
        rfc = "";
        codigoPostal = "";
        idRegimen = "";
        claveComprobante = "";
        correo = "";
        telefono = "";
        idLiberacion = "";
    }

    /**
     * Arguments are stored in the order given with no trimming or checks, so swapping two of the
     * string arguments would compile and silently store them in the wrong fields.
     */
    public SocioFacturaDTO(String idSocio, String razonSocial, String rfc, String codigoPostal, String idRegimen, String claveComprobante, String correo, String telefono, String idLiberacion) {
        this.idSocio = idSocio;
        this.razonSocial = razonSocial;
        this.rfc = rfc;
        this.codigoPostal = codigoPostal;
        this.idRegimen = idRegimen;
        this.claveComprobante = claveComprobante;
        this.correo = correo;
        this.telefono = telefono;
        this.idLiberacion = idLiberacion;
    }

    public String getIdSocio() {
        return idSocio;
    }

    public void setIdSocio(String idSocio) {
        this.idSocio = idSocio;
    }

    public String getRazonSocial() {
        return razonSocial;
    }

    public void setRazonSocial(String razonSocial) {
        this.razonSocial = razonSocial;
    }

    public String getRfc() {
        return rfc;
    }

    public void setRfc(String rfc) {
        this.rfc = rfc;
    }

    public String getCodigoPostal() {
        return codigoPostal;
    }

    public void setCodigoPostal(String codigoPostal) {
        this.codigoPostal = codigoPostal;
    }

    public String getIdRegimen() {
        return idRegimen;
    }

    public void setIdRegimen(String idRegimen) {
        this.idRegimen = idRegimen;
    }

    public String getClaveComprobante() {
        return claveComprobante;
    }

    public void setClaveComprobante(String claveComprobante) {
        this.claveComprobante = claveComprobante;
    }

    public String getCorreo() {
        return correo;
    }

    public void setCorreo(String correo) {
        this.correo = correo;
    }

    public String getTelefono() {
        return telefono;
    }

    public void setTelefono(String telefono) {
        this.telefono = telefono;
    }

    public String getIdLiberacion() {
        return idLiberacion;
    }

    public void setIdLiberacion(String idLiberacion) {
        this.idLiberacion = idLiberacion;
    }

    /**
     * Lists all nine fields by name with each value in single quotes, so an empty field shows as
     * '' and a null one as 'null'.
     */
    @Override
    public String toString() {
        return "SocioFacturaDTO{" +
                "idSocio='" + idSocio + '\'' +
                ", razonSocial='" + razonSocial + '\'' +
                ", rfc='" + rfc + '\'' +
                ", codigoPostal='" + codigoPostal + '\'' +
                ", idRegimen='" + idRegimen + '\'' +
                ", claveComprobante='" + claveComprobante + '\'' +
                ", correo='" + correo + '\'' +
                ", telefono='" + telefono + '\'' +
                ", idLiberacion='" + idLiberacion + '\'' +
                '}';
    }
}
