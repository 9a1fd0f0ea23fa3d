/*
 * Realm-persisted catalog record keyed by idCatalogo. accion is held as a String and converted to
 * and from enums.Accion by its getter and setter, so Realm stores only the constant name.
 */
package com.valrerio.shoescollectionapp.dto;

import com.valrerio.shoescollectionapp.enums.Accion;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.io.Serializable;

/**
 * A catalog, kept in Realm (sorted by orden). accion is stored as the constant name of
 * enums.Accion, as RealmMigrations declares it; color is "#RRGGBB" or "".
 */
public class CatalogoDTO extends RealmObject implements Serializable {

    /**
     * Primary key, so two stored catalogs cannot share an idCatalogo.
     */
    @PrimaryKey
    private int idCatalogo;
    private String nombre = "";
    private boolean premium;
    private String color = "";
    private boolean pdfPrecios;
    private int orden;
    private String accion = "";

    public int getIdCatalogo() {
        return idCatalogo;
    }

    public void setIdCatalogo(int idCatalogo) {
        this.idCatalogo = idCatalogo;
    }

    public String getNombre() {
        return nombre;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
    }

    public boolean isPremium() {
        return premium;
    }

    public void setPremium(boolean premium) {
        this.premium = premium;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public boolean isPdfPrecios() {
        return pdfPrecios;
    }

    public void setPdfPrecios(boolean pdfPrecios) {
        this.pdfPrecios = pdfPrecios;
    }

    public int getOrden() {
        return orden;
    }

    public void setOrden(int orden) {
        this.orden = orden;
    }

    /**
     * An empty or unknown name reads as SIN_ACCION.
     */
    public Accion getAccion() {
        // Linear scan comparing constant names. The match is case-sensitive, so a stored name
        // differing only in letter case matches no constant and falls through.
        for (Accion value : Accion.values()) {
            if (value.name().equals(accion)) {
                return value;
            }
        }
        return Accion.SIN_ACCION;
    }

    /**
     * Passing null throws NullPointerException at name(), so the stored field cannot be set to
     * null through this setter.
     */
    public void setAccion(Accion accion) {
        this.accion = accion.name();
    }
}
