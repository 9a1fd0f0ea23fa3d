/*
 * Holds one highlighted entry that Realm stores and Gson maps, with each field bound to the JSON
 * key named in @SerializedName and idDestacado as the Realm primary key. Every public getter and
 * setter forwards to a realmGet$/realmSet$ method instead of touching the field. A managed Realm
 * proxy overrides those methods and reads or writes the database, while an unmanaged instance uses
 * the plain fields. equals, hashCode and toString go through the same accessors for the same
 * reason.
 */
package com.valrerio.shoescollectionapp.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_valrerio_shoescollectionapp_dto_DestacadoDTORealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.io.Serializable;
import java.util.Objects;

public class DestacadoDTO extends RealmObject implements Serializable,
        com_valrerio_shoescollectionapp_dto_DestacadoDTORealmProxyInterface {
    @Expose
    @SerializedName("orden")
    private int orden;
    @Expose
    @SerializedName("idDestacado")
    @PrimaryKey
    private int idDestacado;
    @Expose
    @SerializedName("producto")
    private ProductoDTO producto;
    @Expose
    @SerializedName("urlImagen")
    private String urlImagen;
    @Expose
    @SerializedName("idLista")
    private int idLista;
    @Expose
    @SerializedName("idModulo")
    private int idModulo;
    @Expose
    @SerializedName("idAccion")
    private int idAccion;
    @Expose
    @SerializedName("dato")
    private String dato;
    @Expose
    @SerializedName("urlVideo")
    private String urlVideo;

    public String getUrlVideo() {
        return realmGet$urlVideo();
    }

    public void setUrlVideo(String urlVideo) {
        realmSet$urlVideo(urlVideo);
    }


    /**
     * Realm proxies subclass this type, and when the new object is one of them,
     * realm$injectObjectContext binds it to its Realm context before any accessor runs. For a
     * plain new DestacadoDTO() the check is false and the fields keep Java defaults: ints 0,
     * strings and producto null.
     */
    public DestacadoDTO() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public int getOrden() {
        return realmGet$orden();
    }

    public void setOrden(int orden) {
        realmSet$orden(orden);
    }

    public int getIdDestacado() {
        return realmGet$idDestacado();
    }

    public void setIdDestacado(int idDestacado) {
        realmSet$idDestacado(idDestacado);
    }

    public ProductoDTO getProducto() {
        return realmGet$producto();
    }

    public void setProducto(ProductoDTO producto) {
        realmSet$producto(producto);
    }

    public String getUrlImagen() {
        return realmGet$urlImagen();
    }

    public void setUrlImagen(String urlImagen) {
        realmSet$urlImagen(urlImagen);
    }

    public int getIdLista() {
        return realmGet$idLista();
    }

    public void setIdLista(int idLista) {
        realmSet$idLista(idLista);
    }

    public int getIdModulo() {
        return realmGet$idModulo();
    }

    public void setIdModulo(int idModulo) {
        realmSet$idModulo(idModulo);
    }

    public int getIdAccion() {
        return realmGet$idAccion();
    }

    public void setIdAccion(int idAccion) {
        realmSet$idAccion(idAccion);
    }

    public String getDato() {
        return realmGet$dato();
    }

    public void setDato(String dato) {
        realmSet$dato(dato);
    }

    @Override
    public String toString() {
        // Reads through the accessors so a managed object prints its stored values, and producto
        // is printed through its own toString.
        return "DestacadoDTO{" +
                "orden=" + realmGet$orden() +
                ", idDestacado=" + realmGet$idDestacado() +
                ", urlImagen='" + realmGet$urlImagen() + '\'' +
                ", producto=" + realmGet$producto() +
                ", idLista=" + realmGet$idLista() +
                ", idModulo=" + realmGet$idModulo() +
                ", idAccion=" + realmGet$idAccion() +
                ", dato='" + realmGet$dato() + '\'' +
                ", urlVideo='" + realmGet$urlVideo() + '\'' +
                '}';
    }

    /**
     * Equality uses only idDestacado, idLista, idModulo, urlImagen and producto, and ignores
     * orden, idAccion, dato and urlVideo. Two entries that differ only in orden are therefore
     * equal. The producto comparison defers to ProductoDTO.equals through Objects.equals, which
     * also counts two nulls as equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        // instanceof rather than a getClass() comparison lets a managed proxy, which is a
        // subclass, equal an unmanaged object with the same values.
        if (!(o instanceof DestacadoDTO)) return false;

        DestacadoDTO that = (DestacadoDTO) o;

        if (realmGet$idDestacado() != that.realmGet$idDestacado()) return false;
        if (realmGet$idLista() != that.realmGet$idLista()) return false;
        if (realmGet$idModulo() != that.realmGet$idModulo()) return false;
        if (!Objects.equals(realmGet$urlImagen(), that.realmGet$urlImagen())) return false;
        return Objects.equals(realmGet$producto(), that.realmGet$producto());
    }

    @Override
    public int hashCode() {
        // Hashes exactly the five fields that equals compares, so equal objects get equal hashes.
        // Adding a field to one of the two methods but not the other would break HashSet and
        // HashMap lookups.
        return Objects.hash(realmGet$idDestacado(), realmGet$urlImagen(), realmGet$producto(), realmGet$idLista(), realmGet$idModulo());
    }

    /**
     * These realmGet$/realmSet$ implementations are the unmanaged path: they read and write the
     * Java fields directly, while a managed proxy overrides them to go through Realm.
     */
    @Override
    public String realmGet$dato() {
        return dato;
    }

    @Override
    public int realmGet$idAccion() {
        return idAccion;
    }

    @Override
    public int realmGet$idDestacado() {
        return idDestacado;
    }

    @Override
    public int realmGet$idLista() {
        return idLista;
    }

    @Override
    public int realmGet$idModulo() {
        return idModulo;
    }

    @Override
    public int realmGet$orden() {
        return orden;
    }

    @Override
    public ProductoDTO realmGet$producto() {
        return producto;
    }

    @Override
    public String realmGet$urlImagen() {
        return urlImagen;
    }

    @Override
    public String realmGet$urlVideo() {
        return urlVideo;
    }

    @Override
    public void realmSet$dato(String dato) {
        this.dato = dato;
    }

    @Override
    public void realmSet$idAccion(int idAccion) {
        this.idAccion = idAccion;
    }

    @Override
    public void realmSet$idDestacado(int idDestacado) {
        this.idDestacado = idDestacado;
    }

    @Override
    public void realmSet$idLista(int idLista) {
        this.idLista = idLista;
    }

    @Override
    public void realmSet$idModulo(int idModulo) {
        this.idModulo = idModulo;
    }

    @Override
    public void realmSet$orden(int orden) {
        this.orden = orden;
    }

    @Override
    public void realmSet$producto(ProductoDTO producto) {
        this.producto = producto;
    }

    @Override
    public void realmSet$urlImagen(String urlImagen) {
        this.urlImagen = urlImagen;
    }

    @Override
    public void realmSet$urlVideo(String urlVideo) {
        this.urlVideo = urlVideo;
    }
}
