/*
 * Collects identifiers, a product code, a size and a quantity for adding a product, plus two more
 * int fields, as one serializable object; every setter overwrites its field without any check.
 */
package com.valrerio.shoescollectionapp.dto;

import java.io.Serializable;

/**
 * Request body of agregaProducto; porcentaje comes back to the caller with the answer.
 */
public class InfoAgregaProductoDTO implements Serializable {

    /**
     * The six strings default to empty, so an identifier the caller forgets to set goes out as ""
     * instead of null.
     */
    private String idSocio = "";
    private String idCliente = "";
    private String idPedido = "";
    private String codigo = "";
    private String llave = "";
    private String talla = "";
    /**
     * cantidad, porcentaje and lineaReferencia default to zero, and nothing here rejects zero or
     * negative values.
     */
    private int cantidad;
    /**
     * porcentaje is an int, so a fractional percentage must be rounded before it reaches
     * setPorcentaje.
     */
    private int porcentaje;
    /**
     * lineaReferencia is stored as given, so a value of zero cannot be told apart from an unset
     * one.
     */
    private int lineaReferencia;

    public String getIdSocio() {
        return idSocio;
    }

    public void setIdSocio(String idSocio) {
        this.idSocio = idSocio;
    }

    public String getIdCliente() {
        return idCliente;
    }

    public void setIdCliente(String idCliente) {
        this.idCliente = idCliente;
    }

    public String getIdPedido() {
        return idPedido;
    }

    public void setIdPedido(String idPedido) {
        this.idPedido = idPedido;
    }

    public String getCodigo() {
        return codigo;
    }

    public void setCodigo(String codigo) {
        this.codigo = codigo;
    }

    public String getLlave() {
        return llave;
    }

    public void setLlave(String llave) {
        this.llave = llave;
    }

    public String getTalla() {
        return talla;
    }

    public void setTalla(String talla) {
        this.talla = talla;
    }

    public int getCantidad() {
        return cantidad;
    }

    public void setCantidad(int cantidad) {
        this.cantidad = cantidad;
    }

    public int getPorcentaje() {
        return porcentaje;
    }

    public void setPorcentaje(int porcentaje) {
        this.porcentaje = porcentaje;
    }

    public int getLineaReferencia() {
        return lineaReferencia;
    }

    public void setLineaReferencia(int lineaReferencia) {
        this.lineaReferencia = lineaReferencia;
    }
}
