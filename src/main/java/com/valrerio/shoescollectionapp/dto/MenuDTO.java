package com.valrerio.shoescollectionapp.dto;

/**
 * An entry of the navigation drawer. icono is a drawable name, "" for none; unread is the badge
 * count.
 */
public class MenuDTO {

    private final String titulo;
    private final String icono;
    /**
     * unread starts at 0 and is the only field that can change after construction.
     */
    private int unread;

    public MenuDTO(String titulo) {
        // An entry without an icon gets "", which marks none.
        this(titulo, "");
    }

    public MenuDTO(String titulo, String icono) {
        this.titulo = titulo;
        this.icono = icono;
    }

    public String getTitulo() {
        return titulo;
    }

    public String getIcono() {
        return icono;
    }

    public int getUnread() {
        return unread;
    }

    public void setUnread(int unread) {
        this.unread = unread;
    }
}
