package com.valrerio.shoescollectionapp.dto;

import java.io.Serializable;

/**
 * A section of a catalog that can be downloaded as a price-list PDF.
 */
public class PdfSeccionDTO implements Serializable {

    /**
     * Starts as "" rather than null.
     */
    private String seccion = "";

    public String getSeccion() {
        return seccion;
    }

    public void setSeccion(String seccion) {
        this.seccion = seccion;
    }
}
