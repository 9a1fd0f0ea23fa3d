package com.valrerio.shoescollectionapp.dto;

import java.io.Serializable;

/**
 * An id and description pair for spinners; shown by its description.
 */
public class SelectDTO implements Serializable {

    private String id = "";
    private String descripcion = "";

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDescripcion() {
        return descripcion;
    }

    public void setDescripcion(String descripcion) {
        this.descripcion = descripcion;
    }

    /**
     * SocioFacturacion compares the spinner's items with the saved id (a String).
     */
    @Override
    public boolean equals(Object o) {
        // This equality is one-way: dto.equals("7") can be true while "7".equals(dto) is false.
        // The SelectDTO must therefore be the receiver of the call.
        return o instanceof String ? id.equals(o) : o instanceof SelectDTO && id.equals(((SelectDTO) o).id);
    }

    @Override
    public int hashCode() {
        // Hashes id alone, which keeps hashCode consistent with equals between SelectDTO
        // instances.
        return id.hashCode();
    }

    @Override
    public String toString() {
        return descripcion;
    }
}
