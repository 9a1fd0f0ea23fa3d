/*
 * Single chat message with its text, date and time kept as separate strings, plus who sent it.
 */
package com.valrerio.shoescollectionapp.dto;

import com.valrerio.shoescollectionapp.enums.ChatOrigen;

import java.io.Serializable;

/**
 * A chat message; origen travels by constant name (SOCIO = sent by the socio).
 */
public class ChatMensajeDTO implements Serializable {

    private String mensaje = "";
    /**
     * fecha and hora are plain strings and are never parsed here; ordering or comparing them needs
     * the caller's own format rules.
     */
    private String fecha = "";
    private String hora = "";
    /**
     * Unlike the String fields, origen has no default and reads as null until set.
     */
    private ChatOrigen origen;

    public String getMensaje() {
        return mensaje;
    }

    public void setMensaje(String mensaje) {
        this.mensaje = mensaje;
    }

    public String getFecha() {
        return fecha;
    }

    public void setFecha(String fecha) {
        this.fecha = fecha;
    }

    public String getHora() {
        return hora;
    }

    public void setHora(String hora) {
        this.hora = hora;
    }

    public ChatOrigen getOrigen() {
        return origen;
    }

    public void setOrigen(ChatOrigen origen) {
        this.origen = origen;
    }
}
