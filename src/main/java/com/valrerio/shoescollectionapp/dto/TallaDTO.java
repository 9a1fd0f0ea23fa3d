/*
 * Describes one size entry, stored in Realm and mapped to JSON by Gson, with a key, a price, a
 * size value and its display text. Identity rests on talla alone: equals and hashCode both use
 * only that field, while toString shows the display text.
 */
package com.valrerio.shoescollectionapp.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

import java.io.Serializable;
import java.util.Objects;

/**
 * No field is marked as primary key, so Realm keeps no key for this type.
 */
public class TallaDTO extends RealmObject implements Serializable {

    @Expose
    @SerializedName("llave")
    private String llave;

    @Expose
    @SerializedName("precio")
    private double precio;

    @Expose
    @SerializedName("talla")
    private String talla;

    @Expose
    @SerializedName("tallaVisible")
    private String tallaVisible;

    public TallaDTO() {
        super();
        talla = "";
        tallaVisible = "";
        llave = "";
        precio = 0.0;
    }

    /**
     * Only the size is taken; the display text is set to empty, so toString returns "" for an
     * object made this way.
     */
    public TallaDTO(String _talla) {
        super();
        talla = _talla;
        tallaVisible = "";
        llave = "";
        precio = 0.0;
    }

    public TallaDTO(String _talla, String _tallaVisible) {
        super();
        talla = _talla;
        tallaVisible = _tallaVisible;
        llave = "";
        precio = 0.0;
    }

    public String getLlave() {
        return llave;
    }

    public void setLlave(String llave) {
        this.llave = llave;
    }

    public double getPrecio() {
        return precio;
    }

    public void setPrecio(double precio) {
        this.precio = precio;
    }

    public String getTalla() {
        return talla;
    }

    public void setTalla(String talla) {
        this.talla = talla;
    }

    public String getTallaVisible() {
        return tallaVisible;
    }

    public void setTallaVisible(String tallaVisible) {
        this.tallaVisible = tallaVisible;
    }

    @Override
    public String toString() {
        return tallaVisible;
    }

    /**
     * Sizes with the same talla are equal whatever their price, key or display text, so a set of
     * these keeps only one entry per talla.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        TallaDTO tallaDTO = (TallaDTO) o;
        return Objects.equals(talla, tallaDTO.talla);
    }

    /**
     * Hashes the same single field that equals compares, which keeps equal objects in the same
     * hash bucket.
     */
    @Override
    public int hashCode() {
        return Objects.hash(talla);
    }
}
