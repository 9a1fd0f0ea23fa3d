package com.valrerio.shoescollectionapp.dto;

import java.io.Serializable;

/**
 * Image with the benefits of the membership.
 */
public class BeneficiosDTO implements Serializable {

    /**
     * Starts as "" so getUrlImg is non-null unless setUrlImg(null) is called.
     */
    private String urlImg = "";

    public String getUrlImg() {
        return urlImg;
    }

    public void setUrlImg(String urlImg) {
        this.urlImg = urlImg;
    }
}
