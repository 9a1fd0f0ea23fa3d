package com.valrerio.shoescollectionapp.dto;

import java.io.Serializable;

/**
 * Banner image of the intro carousel.
 */
public class BannerDTO implements Serializable {

    /**
     * Starts as "" so getUrl is non-null unless setUrl(null) is called.
     */
    private String url = "";

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
