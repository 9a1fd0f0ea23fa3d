/*
 * Immutable settings row built in one constructor call. It is not Serializable and holds a
 * Drawable, so it cannot travel as a Serializable extra.
 */
package com.valrerio.shoescollectionapp.dto;

import android.graphics.drawable.Drawable;

/**
 * A row of the settings screen. icono may be null (no icon).
 */
public class ConfiguracionDTO {

    private final String titulo;
    private final String subtitulo;
    private final Drawable icono;
    /**
     * The dto.Accion chosen for the row; it is final, so changing a row's action means building a
     * new instance.
     */
    private final Accion accion;

    public ConfiguracionDTO(String titulo, String subtitulo, Drawable icono, Accion accion) {
        this.titulo = titulo;
        this.subtitulo = subtitulo;
        this.icono = icono;
        this.accion = accion;
    }

    public String getTitulo() {
        return titulo;
    }

    public String getSubtitulo() {
        return subtitulo;
    }

    public Drawable getIcono() {
        return icono;
    }

    public Accion getAccion() {
        return accion;
    }
}
