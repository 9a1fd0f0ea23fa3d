/*
 * Carries the user name, the current password and the new password sent to log in or to set a new
 * password.
 */
package com.valrerio.shoescollectionapp.dto;

import java.io.Serializable;

/**
 * informacion que se envia al iniciar sesion o al crear una contraseña nueva
 */

public class InfoLoginDTO implements Serializable {
    private String usuario;
    private String password;
    private String nuevaPassword;

    /**
     * Stores the arguments as given, nulls included.
     */
    public InfoLoginDTO(String usuario, String password, String nuevaPassword) {
        this.usuario = usuario;
        this.password = password;
        this.nuevaPassword = nuevaPassword;
    }

    /**
     * Uses empty strings instead of null, so the getters return "" until a setter is called.
     */
    public InfoLoginDTO() {
        this.usuario = "";
        this.password = "";
        this.nuevaPassword = "";
    }

    public String getUsuario() {
        return usuario;
    }

    public String getNuevaPassword() {
        return nuevaPassword;
    }

    public void setNuevaPassword(String nuevaPassword) {
        this.nuevaPassword = nuevaPassword;
    }


    public void setUsuario(String usuario) {
        this.usuario = usuario;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    @Override
    public String toString() {
        return "InfoLoginDTO{" +
                "usuario=" + usuario +
                ", password=" + password +
                ", nuevaPassword=" + nuevaPassword +
                '}';
    }
}
