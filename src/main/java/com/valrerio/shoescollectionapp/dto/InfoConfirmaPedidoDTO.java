/*
 * Builds the request sent to confirm an order release, either empty or pre-filled from a
 * SessionManager. The session constructor copies the order and member ids and the delivery flags
 * from the session, and builds idUsuario from the app origin. Every field can then be changed
 * through its setter.
 */
package com.valrerio.shoescollectionapp.dto;

import com.valrerio.shoescollectionapp.util.Constante;
import com.valrerio.shoescollectionapp.util.SessionManager;

import java.io.Serializable;

/**
 * info que se envia al confirmar la liberacion
 */

public class InfoConfirmaPedidoDTO implements Serializable {
    private String idPedido;
    private String idSocio;
    private String comentario;
    private boolean paqueteria;
    private String idUsuario;
    private boolean reexpide;
    private boolean ocurre;
    private boolean diaSiguiente;
    private boolean pickup;

    /**
     * Sets the four text fields to empty strings, and all booleans stay false.
     */
    public InfoConfirmaPedidoDTO() {
        this.idPedido = "";
        this.idSocio = "";
        this.comentario = "";
        this.idUsuario = "";
    }

    /**
     * With a null session nothing is assigned, so the text fields are null rather than the empty
     * strings of the no-argument constructor. With a session, comentario is never set and stays
     * null, pickup stays false, and paqueteria takes the session's isDomicilio value.
     */
    public InfoConfirmaPedidoDTO(SessionManager sesion) {
        if (sesion != null) {
            this.idPedido = sesion.getIdPedido();
            this.idSocio = sesion.getIdSocio();
            this.paqueteria = sesion.isDomicilio();

            // Example: if APP_ORIGEN.getNombre() returns "Xyz", idUsuario becomes "app.xyz".
            this.idUsuario = "app." + Constante.APP_ORIGEN.getNombre().toLowerCase();
            this.reexpide = sesion.isReexpedicion();
            this.ocurre = sesion.isOcurre();
            this.diaSiguiente = sesion.isDiaSiguiente();
        }
    }

    public String getIdSocio() {
        return idSocio;
    }

    public void setIdSocio(String idSocio) {
        this.idSocio = idSocio;
    }

    public String getIdPedido() {
        return idPedido;
    }

    public void setIdPedido(String idPedido) {
        this.idPedido = idPedido;
    }

    public String getComentario() {
        return comentario;
    }

    public void setComentario(String comentario) {
        this.comentario = comentario;
    }

    public boolean isPaqueteria() {
        return paqueteria;
    }

    public void setPaqueteria(boolean paqueteria) {
        this.paqueteria = paqueteria;
    }

    public String getIdUsuario() {
        return idUsuario;
    }

    public void setIdUsuario(String idUsuario) {
        this.idUsuario = idUsuario;
    }

    public boolean isReexpide() {
        return reexpide;
    }

    public void setReexpide(boolean reexpide) {
        this.reexpide = reexpide;
    }

    public boolean isOcurre() {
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

    public boolean isPickup() {
        return pickup;
    }

    public void setPickup(boolean pickup) {
        this.pickup = pickup;
    }

    @Override
    public String toString() {
        return "InfoConfirmaPedidoDTO{" +
                "idPedido='" + idPedido + '\'' +
                ", idSocio='" + idSocio + '\'' +
                ", comentario='" + comentario + '\'' +
                ", paqueteria=" + paqueteria +
                ", idUsuario='" + idUsuario + '\'' +
                ", reexpide=" + reexpide +
                ", ocurre=" + ocurre +
                ", diaSiguiente=" + diaSiguiente +
                ", pickup=" + pickup +
                '}';
    }
}
