/*
 * Holds one section of a catalog, stored in Realm and read from or written to JSON by Gson through
 * the exposed, renamed fields. The two-argument-plus constructor builds the primary key idSeccion
 * from the catalog id and start page, while the no-argument one leaves the key null. Equality
 * looks only at the page and name, and the text form is just the name.
 */
package com.valrerio.shoescollectionapp.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.io.Serializable;
import java.util.Objects;

public class SeccionDTO extends RealmObject implements Serializable {

    @Expose
    @SerializedName("idCatalogo")
    private int idCatalogo;

    /**
     * Primary key of the Realm object; the three-argument constructor fills it, but later setter
     * calls on idCatalogo or pagina do not rebuild it.
     */
    @Expose
    @SerializedName("idSeccion")
    @PrimaryKey
    private String idSeccion;

    @Expose
    @SerializedName("nombre")
    private String nombre;

    @Expose
    @SerializedName("pagina")
    private int pagina;

    @Expose
    @SerializedName("url")
    private String url;

    /**
     * Neither constructor sets this from input: the no-argument one leaves the int default of 0
     * and the other sets 0 explicitly.
     */
    @Expose
    @SerializedName("paginaFinal")
    private int paginaFinal;

    /**
     * Only nombre and url get empty strings here; idSeccion stays null and the int fields stay 0
     * until set.
     */
    public SeccionDTO() {
        super();
        nombre="";
        url="";
    }

    /**
     * url is left null here, unlike the no-argument constructor which sets it to an empty string.
     */
    public SeccionDTO(int idCatalogo, String nombre, int pagina) {
        super();
        this.idCatalogo = idCatalogo;
        this.nombre = nombre;
        this.pagina = pagina;
        this.paginaFinal = 0;
        // The key is the two numbers joined by a dash, so catalog 1 page 23 ("1-23") and catalog
        // 12 page 3 ("12-3") stay apart.
        idSeccion = String.valueOf(idCatalogo) + "-" + String.valueOf(pagina);
    }

    public int getIdCatalogo() {
        return idCatalogo;
    }

    public void setIdCatalogo(int idCatalogo) {
        this.idCatalogo = idCatalogo;
    }

    public String getIdSeccion() {
        return idSeccion;
    }

    public void setIdSeccion(String idSeccion) {
        this.idSeccion = idSeccion;
    }

    public String getNombre() {
        return nombre;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
    }

    public int getPagina() {
        return pagina;
    }

    public void setPagina(int pagina) {
        this.pagina = pagina;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getPaginaFinal() {
        return paginaFinal;
    }

    public void setPaginaFinal(int paginaFinal) {
        this.paginaFinal = paginaFinal;
    }

    /**
     * Two sections with the same page and name are equal even when idCatalogo or idSeccion differ,
     * e.g. page 5 named "Botas" in catalog 1 and catalog 2.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        SeccionDTO that = (SeccionDTO) o;
        if (pagina != that.pagina) return false;
        return Objects.equals(nombre, that.nombre);
    }

    /**
     * Returns only the name, so an instance made with the no-argument constructor prints as an
     * empty string until setNombre is called.
     */
    @Override
    public String toString() {
        return nombre;
    }
}
