/*
 * Flat, serializable record of one order line with its product, client, dates, prices and status.
 * Every String field starts as an empty string, numbers start at zero and estatus starts null. A
 * getter therefore returns a null string only after a setter was given null. Getters and setters
 * only copy values; no price, percentage or date is computed or checked here.
 */
package com.valrerio.shoescollectionapp.dto;

import com.valrerio.shoescollectionapp.enums.Estatus;

import java.io.Serializable;

/**
 * One order line, in the bag and in the order-status lists. estatus travels by constant name
 * and may be null; idCanal is read through CanalPedido.getCanal.
 */
public class ConsultaDTO implements Serializable {

    /**
     * Product code of the line; empty until set.
     */
    private String codigo = "";
    private String descripcion = "";
    private String nombreMarca = "";
    private String foto = "";
    private String nombreCliente = "";
    private String mensajeCancelado = "";
    /**
     * resurtido is a String rather than a flag, and is passed through untouched.
     */
    private String resurtido = "";
    /**
     * All four dates are raw strings as received. Nothing here parses or orders them, so comparing
     * them requires knowing their format.
     */
    private String fechaPedido = "";
    private String fechaPrometida = "";
    private String fechaSurtido = "";
    private String fechaProrroga = "";
    private String idPaqueteria = "";
    private String idAlmacenOrigen = "";
    // Order the line belongs to: Pedidos sends it as idp to abandon or extend the line
    private String idPedido = "";
    private Estatus estatus;
    /**
     * Numeric channel id; 0 when never set.
     */
    private int idCanal;
    private int porcentaje;
    /**
     * precio, precioCliente and ganancia are independent doubles, and ganancia is not derived from
     * the two prices here. Setting one does not update the others: precio 100 and precioCliente
     * 130 leave ganancia at 0 until setGanancia is called.
     */
    private double precio;
    private double precioCliente;
    private double ganancia;
    /**
     * tiempo and linea are plain ints with no unit or range checked in this class.
     */
    private int tiempo;
    private int linea;
    // Size entry of a code search (buscarCodigo): what the size dialog shows and sends to agregaProducto
    private String llave = "";
    private String talla = "";

    public String getCodigo() {
        return codigo;
    }

    /**
     * No trimming or validation is done; the string is kept exactly as given, null included.
     */
    public void setCodigo(String codigo) {
        this.codigo = codigo;
    }

    public String getDescripcion() {
        return descripcion;
    }

    public void setDescripcion(String descripcion) {
        this.descripcion = descripcion;
    }

    public String getNombreMarca() {
        return nombreMarca;
    }

    public void setNombreMarca(String nombreMarca) {
        this.nombreMarca = nombreMarca;
    }

    public String getFoto() {
        return foto;
    }

    public void setFoto(String foto) {
        this.foto = foto;
    }

    public String getNombreCliente() {
        return nombreCliente;
    }

    public void setNombreCliente(String nombreCliente) {
        this.nombreCliente = nombreCliente;
    }

    public String getMensajeCancelado() {
        return mensajeCancelado;
    }

    public void setMensajeCancelado(String mensajeCancelado) {
        this.mensajeCancelado = mensajeCancelado;
    }

    public String getResurtido() {
        return resurtido;
    }

    public void setResurtido(String resurtido) {
        this.resurtido = resurtido;
    }

    public String getFechaPedido() {
        return fechaPedido;
    }

    public void setFechaPedido(String fechaPedido) {
        this.fechaPedido = fechaPedido;
    }

    public String getFechaPrometida() {
        return fechaPrometida;
    }

    public void setFechaPrometida(String fechaPrometida) {
        this.fechaPrometida = fechaPrometida;
    }

    public String getFechaSurtido() {
        return fechaSurtido;
    }

    public void setFechaSurtido(String fechaSurtido) {
        this.fechaSurtido = fechaSurtido;
    }

    public String getFechaProrroga() {
        return fechaProrroga;
    }

    public void setFechaProrroga(String fechaProrroga) {
        this.fechaProrroga = fechaProrroga;
    }

    public String getIdPaqueteria() {
        return idPaqueteria;
    }

    public void setIdPaqueteria(String idPaqueteria) {
        this.idPaqueteria = idPaqueteria;
    }

    public String getIdAlmacenOrigen() {
        return idAlmacenOrigen;
    }

    public void setIdAlmacenOrigen(String idAlmacenOrigen) {
        this.idAlmacenOrigen = idAlmacenOrigen;
    }

    public String getIdPedido() {
        return idPedido;
    }

    public void setIdPedido(String idPedido) {
        this.idPedido = idPedido;
    }

    public Estatus getEstatus() {
        return estatus;
    }

    /**
     * Accepts null, which getEstatus then returns.
     */
    public void setEstatus(Estatus estatus) {
        this.estatus = estatus;
    }

    public int getIdCanal() {
        return idCanal;
    }

    public void setIdCanal(int idCanal) {
        this.idCanal = idCanal;
    }

    public int getPorcentaje() {
        return porcentaje;
    }

    public void setPorcentaje(int porcentaje) {
        this.porcentaje = porcentaje;
    }

    public double getPrecio() {
        return precio;
    }

    public void setPrecio(double precio) {
        this.precio = precio;
    }

    public double getPrecioCliente() {
        return precioCliente;
    }

    public void setPrecioCliente(double precioCliente) {
        this.precioCliente = precioCliente;
    }

    public double getGanancia() {
        return ganancia;
    }

    public void setGanancia(double ganancia) {
        this.ganancia = ganancia;
    }

    public int getTiempo() {
        return tiempo;
    }

    public void setTiempo(int tiempo) {
        this.tiempo = tiempo;
    }

    public int getLinea() {
        return linea;
    }

    public void setLinea(int linea) {
        this.linea = linea;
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
}
