/*
 * Neighbourhood entry with an id and a name.
 */
package com.valrerio.shoescollectionapp.dto;

import java.io.Serializable;

/**
 * A neighbourhood of a postal code; shown by its name.
 */
public class ColoniaDTO implements Serializable {

    private String idColonia = "";
    private String colonia = "";

    public String getIdColonia() {
        return idColonia;
    }

    public void setIdColonia(String idColonia) {
        this.idColonia = idColonia;
    }

    public String getColonia() {
        return colonia;
    }

    public void setColonia(String colonia) {
        this.colonia = colonia;
    }

    /**
     * Returns the name, so code that renders items through toString, such as an ArrayAdapter,
     * shows the colonia text; a null name yields null.
     */
    @Override
    public String toString() {
        return colonia;
    }
}
