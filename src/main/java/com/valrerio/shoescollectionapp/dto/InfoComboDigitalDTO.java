/*
 * Holds an image URL and an amount for a combo, and only the two-argument constructor can give
 * them values because there are no setters.
 */
package com.valrerio.shoescollectionapp.dto;

import java.io.Serializable;

/**
 * info que se envia al consultar el combo
 */

public class InfoComboDigitalDTO implements Serializable {
    private String urlImg;
    private double importe;
    /**
     * Leaves urlImg null and importe at 0.0.
     */
    public InfoComboDigitalDTO() {
    }

    public InfoComboDigitalDTO(String urlImg, double importe) {
        this.urlImg = urlImg;
        this.importe = importe;
    }

    public String getUrlImg() {
        return urlImg;
    }

    public double getImporte() {
        return importe;
    }
}
