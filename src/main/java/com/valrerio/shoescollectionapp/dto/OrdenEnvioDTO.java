/*
 * Carries one order's shipping data: a string id, status, date, cost and amount, the recipient's
 * address and contact fields, delivery option flags, a guia string and the order's product lines.
 * An object is identified by idLiberacion alone, which is all that equals and hashCode use.
 * getPaqueteria copies the address, contact and option fields into a new PaqueteriaDTO, and
 * getDireccion joins the address fields into one line. The address and contact getters are private
 * and feed getPaqueteria, while their setters are public.
 */
package com.valrerio.shoescollectionapp.dto;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class OrdenEnvioDTO implements Serializable {
    private double costoEnvio;
    private int idEstatus;
    private String idLiberacion, fecha, calle, numExt, numInt, colonia, municipio, estado, codigoPostal, referencia, telefono, destinatario, guia;

    private double importe;
    private boolean ocurre, diaSiguiente, reexpedicion, pickup;

    private List<OrdenProductoDTO> productos;

    /**
     * Sets only idLiberacion, so every other String field and productos stay null while numbers
     * and flags keep their defaults. getDireccion calls numInt.isEmpty(), so numInt must be set
     * before it is used on an object built this way.
     */
    public OrdenEnvioDTO(String idLiberacion) {
        this.idLiberacion = idLiberacion;
    }

    /**
     * Sets every String field to an empty string and productos to an empty list, so getDireccion
     * works without any setter calls. costoEnvio, importe and idEstatus start at zero and every
     * flag at false.
     */
    public OrdenEnvioDTO() {
        this.idLiberacion = "";
        this.fecha = "";
        this.calle = "";
        this.numExt = "";
        this.numInt = "";
        this.colonia = "";
        this.municipio = "";
        this.estado = "";
        this.codigoPostal = "";
        this.referencia = "";
        this.telefono = "";
        this.destinatario = "";
        this.guia = "";
        this.productos = new ArrayList<>();
    }

    /**
     * Builds a new PaqueteriaDTO on each call and renames fields on the way: idLiberacion becomes
     * idPaqueteria, numExt and numInt become numero and numeroInt, codigoPostal becomes cp, and
     * municipio becomes ciudad. guia, fecha, idEstatus, importe, costoEnvio and productos are not
     * copied.
     */
    public PaqueteriaDTO getPaqueteria()
    {
        PaqueteriaDTO paq = new PaqueteriaDTO();
        paq.setIdPaqueteria(getIdLiberacion());
        paq.setTelefono(getTelefono());
        paq.setDestinatario(getDestinatario());
        paq.setCalle(getCalle());
        paq.setNumero(getNumExt());
        paq.setNumeroInt(getNumInt());
        paq.setColonia(getColonia());
        paq.setCp(getCodigoPostal());
        paq.setCiudad(getMunicipio());
        paq.setEstado(getEstado());
        paq.setReferencia(getReferencia());
        paq.setOcurre(isOcurre());
        paq.setDiaSiguiente(isDiaSiguiente());
        paq.setReexpedicion(isReexpedicion());
        paq.setPickup(isPickup());

        return paq;
    }

    public String getGuia() {
        return guia;
    }

    public void setGuia(String guia) {
        this.guia = guia;
    }

    private boolean isPickup() {
        return pickup;
    }

    public void setPickup(boolean pickup) {
        this.pickup = pickup;
    }

    private String getTelefono() {
        return telefono;
    }

    public void setTelefono(String telefono) {
        this.telefono = telefono;
    }

    private String getDestinatario() {
        return destinatario;
    }

    public void setDestinatario(String destinatario) {
        this.destinatario = destinatario;
    }

    private String getReferencia() {
        return referencia;
    }

    public void setReferencia(String referencia) {
        this.referencia = referencia;
    }

    private boolean isOcurre() {
        return ocurre;
    }

    public void setOcurre(boolean ocurre) {
        this.ocurre = ocurre;
    }

    public boolean isDiaSiguiente() {
        return diaSiguiente;
    }

    public void setDiaSiguiente(boolean diaSiguiente) {
        this.diaSiguiente = diaSiguiente;
    }

    public boolean isReexpedicion() {
        return reexpedicion;
    }

    public void setReexpedicion(boolean reexpedicion) {
        this.reexpedicion = reexpedicion;
    }

    public String getIdLiberacion() {
        return idLiberacion;
    }

    public void setIdLiberacion(String idLiberacion) {
        this.idLiberacion = idLiberacion;
    }

    public double getImporte() {
        return importe;
    }

    public void setImporte(double importe) {
        this.importe = importe;
    }

    public double getCostoEnvio() {
        return costoEnvio;
    }

    public void setCostoEnvio(double costoEnvio) {
        this.costoEnvio = costoEnvio;
    }

    public String getFecha() {
        return fecha;
    }

    public void setFecha(String fecha) {
        this.fecha = fecha;
    }

    public int getIdEstatus() {
        return idEstatus;
    }

    public void setIdEstatus(int idEstatus) {
        this.idEstatus = idEstatus;
    }

    private String getCalle() {
        return calle;
    }

    public void setCalle(String calle) {
        this.calle = calle;
    }

    private String getNumExt() {
        return numExt;
    }

    public void setNumExt(String numExt) {
        this.numExt = numExt;
    }

    private String getNumInt() {
        return numInt;
    }

    public void setNumInt(String numInt) {
        this.numInt = numInt;
    }

    private String getColonia() {
        return colonia;
    }

    public void setColonia(String colonia) {
        this.colonia = colonia;
    }

    private String getMunicipio() {
        return municipio;
    }

    public void setMunicipio(String municipio) {
        this.municipio = municipio;
    }

    private String getEstado() {
        return estado;
    }

    public void setEstado(String estado) {
        this.estado = estado;
    }

    private String getCodigoPostal() {
        return codigoPostal;
    }

    public void setCodigoPostal(String codigoPostal) {
        this.codigoPostal = codigoPostal;
    }

    public List<OrdenProductoDTO> getProductos() {
        return productos;
    }

    public void setProductos(List<OrdenProductoDTO> productos) {
        this.productos = productos;
    }

    /**
     * Joins the address as calle numExt[ numInt], colonia. municipio, estado codigoPostal. For
     * example, calle C, numExt 10, colonia K, municipio M, estado E and codigoPostal 5 give "C 10,
     * K. M, E 5" when numInt is empty, and "C 10 B, K. M, E 5" when numInt is B. Fields other than
     * numInt are joined as they are, so a null field shows up as the text null.
     */
    public String getDireccion() {
        if(numInt.isEmpty())
            return calle+" "+numExt+", "+colonia+". "+municipio+", "+estado+" "+codigoPostal;
        else
            return calle+" "+numExt+" "+numInt+", "+colonia+". "+municipio+", "+estado+" "+codigoPostal;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        OrdenEnvioDTO that = (OrdenEnvioDTO) o;
        // Only idLiberacion decides equality, with Objects.equals allowing a null id on either
        // side. So two orders with the same id but different addresses or products are equal, and
        // a set keeps just one of them.
        return Objects.equals(idLiberacion, that.idLiberacion);
    }

    @Override
    public int hashCode() {
        return Objects.hash(idLiberacion);
    }
}
