/*
 * Holds four independent unread counts, one per badge, through plain getters and setters; every
 * counter starts at zero, so one that is never set shows as zero.
 */
package com.valrerio.shoescollectionapp.dto;

import java.io.Serializable;

/**
 * Unread counters for the menu badges.
 */
public class CuentaNotificacionDTO implements Serializable {

    /**
     * Each counter is a plain int with no range check, and the setters store negative or any other
     * value as given.
     */
    private int notificaciones;
    private int chat;
    private int pedidos;
    private int ordenes;

    public int getNotificaciones() {
        return notificaciones;
    }

    public void setNotificaciones(int notificaciones) {
        this.notificaciones = notificaciones;
    }

    public int getChat() {
        return chat;
    }

    public void setChat(int chat) {
        this.chat = chat;
    }

    public int getPedidos() {
        return pedidos;
    }

    public void setPedidos(int pedidos) {
        this.pedidos = pedidos;
    }

    public int getOrdenes() {
        return ordenes;
    }

    public void setOrdenes(int ordenes) {
        this.ordenes = ordenes;
    }
}
