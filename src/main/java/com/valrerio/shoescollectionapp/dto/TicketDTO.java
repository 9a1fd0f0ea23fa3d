/*
 * Serializable holder for one purchase ticket. It carries the identifier, date and transaction as
 * strings, the total and discount as floats, a product count, and three lists for header lines,
 * products and payments. Every String field starts empty and every list starts as a new ArrayList,
 * so a fresh instance returns no null from its getters. The setters store whatever reference they
 * get, null included.
 */
package com.valrerio.shoescollectionapp.dto;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A store purchase ticket with its header lines, products and payments.
 */
public class TicketDTO implements Serializable {

    private String idTicket = "";
    private String fecha = "";
    private String transaccion = "";
    /**
     * total and descuento are floats, so an amount such as 0.1 is only held approximately.
     * totalProductos is a separate count that nothing here derives from productos.
     */
    private float total;
    private float descuento;
    private int totalProductos;
    /**
     * The lists are handed out and taken in by reference. Adding to the list returned by
     * getCabecera, getProductos or getPagos changes this ticket directly.
     */
    private List<TicketCabeceraDTO> cabecera = new ArrayList<>();
    private List<ProductoTicketDTO> productos = new ArrayList<>();
    private List<TicketPagoDTO> pagos = new ArrayList<>();

    public String getIdTicket() {
        return idTicket;
    }

    public void setIdTicket(String idTicket) {
        this.idTicket = idTicket;
    }

    public String getFecha() {
        return fecha;
    }

    public void setFecha(String fecha) {
        this.fecha = fecha;
    }

    public String getTransaccion() {
        return transaccion;
    }

    public void setTransaccion(String transaccion) {
        this.transaccion = transaccion;
    }

    public float getTotal() {
        return total;
    }

    public void setTotal(float total) {
        this.total = total;
    }

    public float getDescuento() {
        return descuento;
    }

    public void setDescuento(float descuento) {
        this.descuento = descuento;
    }

    public int getTotalProductos() {
        return totalProductos;
    }

    public void setTotalProductos(int totalProductos) {
        this.totalProductos = totalProductos;
    }

    public List<TicketCabeceraDTO> getCabecera() {
        return cabecera;
    }

    /**
     * Replaces the whole list instead of copying its items, so later changes the caller makes to
     * the passed list show up in this ticket.
     */
    public void setCabecera(List<TicketCabeceraDTO> cabecera) {
        this.cabecera = cabecera;
    }

    public List<ProductoTicketDTO> getProductos() {
        return productos;
    }

    public void setProductos(List<ProductoTicketDTO> productos) {
        this.productos = productos;
    }

    public List<TicketPagoDTO> getPagos() {
        return pagos;
    }

    public void setPagos(List<TicketPagoDTO> pagos) {
        this.pagos = pagos;
    }
}
