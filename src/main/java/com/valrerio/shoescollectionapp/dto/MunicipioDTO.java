package com.valrerio.shoescollectionapp.dto;

import java.io.Serializable;

/**
 * A municipality offered when choosing an ocurre store; shown by its name.
 */
public class MunicipioDTO implements Serializable {

    private String municipio = "";

    public String getMunicipio() {
        return municipio;
    }

    public void setMunicipio(String municipio) {
        this.municipio = municipio;
    }

    @Override
    public String toString() {
        // This is the display text. No equals is defined, so instances compare by identity.
        return municipio;
    }
}
