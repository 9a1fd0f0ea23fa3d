/*
 * Holds one catalogue product: section and code fields, the sizes, brand, model, colour, prices,
 * discount and promotion text. Three mechanisms share it. Gson maps JSON keys to fields through
 * @SerializedName, Realm stores it keyed by llave, and Android's Parcelable copies it between
 * components. writeToParcel and the Parcel constructor walk the same values in one fixed order, so
 * the two must be changed together. The display getters build text by joining brand, model,
 * colour, size or corridaVisible with fixed separators.
 */
package com.valrerio.shoescollectionapp.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.io.Serializable;
import java.util.Arrays;

/**
 * DTO con la informacion de un producto.
 */
public class ProductoDTO extends RealmObject implements Serializable, Parcelable {

    // campos para seccion
    @SerializedName("idCatalogo")
    @Expose
    private int idCatalogo;
    @SerializedName("idSeccion")
    @Expose
    private String idSeccion;
    @SerializedName("codigoVisible")
    @Expose
    private String codigoVisible;
    @SerializedName("codigo")
    @Expose
    private String codigo;
    /**
     * Realm primary key, so each stored product needs its own llave. The no-argument constructor
     * sets it to empty text, so two products saved without setting it would share the same key.
     */
    @SerializedName("llave")
    @PrimaryKey
    @Expose
    private String llave;

    //campos para detalles de producto
    @SerializedName("tallasDisponibles")
    @Expose
    private RealmList<TallaDTO> tallasDisponibles;
    @SerializedName("talla")
    @Expose
    private String talla;
    @SerializedName("marca")
    @Expose
    private String marca;
    @SerializedName("nombreMarca")
    @Expose
    private String nombreMarca;
    @SerializedName("modelo")
    @Expose
    private String modelo;
    @SerializedName("color")
    @Expose
    private String color;
    @SerializedName("nombreColor")
    @Expose
    private String nombreColor;
    @SerializedName("hexColor")
    @Expose
    private String hexColor;
    @SerializedName("corrida")
    @Expose
    private String corrida;
    @SerializedName("corridaVisible")
    @Expose
    private String corridaVisible;
    @SerializedName("material")
    @Expose
    private String material;
    @SerializedName("departamento")
    @Expose
    private String departamento;
    @SerializedName("precio")
    @Expose
    private double precio;
    @SerializedName("pagina")
    @Expose
    private int pagina;
    @SerializedName("url")
    @Expose
    private String url;
    @SerializedName("tacon")
    @Expose
    private String tacon;
    /**
     * Numeric discount, kept apart from the display texts descuentoTexto and descuentoDoble.
     * Nothing in this class derives one of these from another.
     */
    @SerializedName("descuento")
    @Expose
    private double descuento;
    @SerializedName("descuentoTexto")
    @Expose
    private String descuentoTexto;
    @SerializedName("descuentoDoble")
    @Expose
    private String descuentoDoble;
    @SerializedName("oferta")
    @Expose
    private boolean oferta;
    /**
     * Stored exactly as given. No code here computes it from precio and descuento, so the caller
     * keeps the three values consistent.
     */
    @SerializedName("precioOferta")
    @Expose
    private double precioOferta;

    @SerializedName("dimensiones")
    @Expose
    private String dimensiones;

    @SerializedName("promocionTexto")
    @Expose
    private String promocionTexto;

    /**
     * Starts every String field at empty text, so the description getters and toString yield blank
     * parts rather than the word null. The numbers stay 0, oferta stays false and
     * tallasDisponibles stays null. Gson and Realm both create objects through a no-argument
     * constructor, so JSON keys that are missing keep these defaults.
     */
    public ProductoDTO() {
        this.idSeccion = "";
        this.codigoVisible = "";
        this.codigo = "";
        this.llave = "";
        this.talla = "";
        this.marca = "";
        this.nombreMarca = "";
        this.modelo = "";
        this.color = "";
        this.nombreColor = "";
        this.hexColor = "";
        this.corrida = "";
        this.corridaVisible = "";
        this.material = "";
        this.departamento = "";
        this.url = "";
        this.tacon = "";
        this.descuentoDoble = "";
        this.dimensiones = "";
        this.promocionTexto = "";
        this.descuentoTexto = "";
    }

    /**
     * Rebuilds a product by reading values in exactly the order and types writeToParcel wrote
     * them. Reading a double where an int was written, or swapping two reads, shifts every later
     * value and corrupts the whole copy.
     */
    protected ProductoDTO(Parcel in) {
        idCatalogo = in.readInt();
        idSeccion = in.readString();
        codigoVisible = in.readString();
        codigo = in.readString();
        llave = in.readString();
        talla = in.readString();
        marca = in.readString();
        nombreMarca = in.readString();
        modelo = in.readString();
        color = in.readString();
        nombreColor = in.readString();
        hexColor = in.readString();
        corrida = in.readString();
        corridaVisible = in.readString();
        material = in.readString();
        departamento = in.readString();
        precio = in.readDouble();
        pagina = in.readInt();
        url = in.readString();
        tacon = in.readString();
        descuento = in.readDouble();
        descuentoTexto = in.readString();
        descuentoDoble = in.readString();
        // Any nonzero byte decodes as true, matching the 1 or 0 that writeToParcel emits for
        // oferta.
        oferta = in.readByte() != 0;
        precioOferta = in.readDouble();
        dimensiones = in.readString();
        promocionTexto =  in.readString();
    }

    /**
     * Android finds this static field by the name CREATOR when it unparcels a ProductoDTO.
     * createFromParcel delegates to the Parcel constructor, and newArray only allocates an array
     * of the requested size filled with nulls.
     */
    public static final Creator<ProductoDTO> CREATOR = new Creator<ProductoDTO>() {
        @Override
        public ProductoDTO createFromParcel(Parcel in) {
            return new ProductoDTO(in);
        }

        @Override
        public ProductoDTO[] newArray(int size) {
            return new ProductoDTO[size];
        }
    };

    public String getDescuentoTexto() {
        return descuentoTexto;
    }

    public void setDescuentoTexto(String descuentoTexto) {
        this.descuentoTexto = descuentoTexto;
    }

    public String getDescuentoDoble() {
        return descuentoDoble;
    }

    public void setDescuentoDoble(String descuentoDoble) {
        this.descuentoDoble = descuentoDoble;
    }

    public double getPrecioOferta() {
        return precioOferta;
    }

    public void setPrecioOferta(double precioOferta) {
        this.precioOferta = precioOferta;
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

    public RealmList<TallaDTO> getTallasDisponibles() {
        return tallasDisponibles;
    }

    // Lista de tallas separadas por comas, sin corchetes
    public String getTallasTexto() {
        // Arrays.toString renders each element through its own toString as [a, b], and the two
        // replace calls then strip every bracket. For elements that print as 22 and 23.5 the
        // result is 22, 23.5, and an empty list gives empty text. tallasDisponibles must be
        // non-null here because toArray is called on it directly. Brackets inside an element's own
        // text are removed as well.
        String newString = Arrays.toString(tallasDisponibles.toArray()).replace("[", "");
        return newString.replace("]", "");
    }

    public void setTallasDisponibles(RealmList<TallaDTO> tallasDisponibles) {
        this.tallasDisponibles = tallasDisponibles;
    }

    public double getDescuento() {
        return descuento;
    }

    public void setDescuento(double descuento) {
        this.descuento = descuento;
    }

    public boolean isOferta() {
        return oferta;
    }

    public void setOferta(boolean oferta) {
        this.oferta = oferta;
    }

    public String getTacon() {
        return tacon;
    }

    public void setTacon(String tacon) {
        this.tacon = tacon;
    }

    public String getDepartamento() {
        return departamento;
    }

    public void setDepartamento(String departamento) {
        this.departamento = departamento;
    }

    public String getHexColor() {
        return hexColor;
    }

    public void setHexColor(String hexColor) {
        this.hexColor = hexColor;
    }

    public String getNombreColor() {
        return nombreColor;
    }

    public void setNombreColor(String nombreColor) {
        this.nombreColor = nombreColor;
    }

    public String getCorrida() {
        return corrida;
    }

    public void setCorrida(String corrida) {
        this.corrida = corrida;
    }

    public String getCorridaVisible() {
        return corridaVisible;
    }

    public void setCorridaVisible(String corridaVisible) {
        this.corridaVisible = corridaVisible;
    }

    public String getMaterial() {
        return material;
    }

    public void setMaterial(String material) {
        this.material = material;
    }

    public String getNombreMarca() {
        return nombreMarca;
    }

    public void setNombreMarca(String nombreMarca) {
        this.nombreMarca = nombreMarca;
    }

    public String getCodigoVisible() {
        return codigoVisible;
    }

    public void setCodigoVisible(String codigoVisible) {
        this.codigoVisible = codigoVisible;
    }

    public String getCodigo() {
        return codigo;
    }

    public void setCodigo(String codigo) {
        this.codigo = codigo;
    }

    public String getLlave() {
        return llave;
    }

    public void setLlave(String llave) {
        this.llave = llave;
    }

    public String getTalla() {
        return talla;
    }

    public void setTalla(String talla) {
        this.talla = talla;
    }

    public String getMarca() {
        return marca;
    }

    public void setMarca(String marca) {
        this.marca = marca;
    }

    public String getModelo() {
        return modelo;
    }

    public void setModelo(String modelo) {
        this.modelo = modelo;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public double getPrecio() {
        return precio;
    }

    public void setPrecio(double precio) {
        this.precio = precio;
    }

    public String getDescripcion() {
        // Joins marca, modelo and color with single spaces: marca X, modelo Y and color Z give X Y
        // Z. The expression starts with a String, so the char spaces are appended as text and not
        // added together as numbers.
        return marca + ' ' + modelo + ' ' + color;
    }

    public String getDescripcionProducto() {
        // Uses corridaVisible rather than corrida and separates the parts with slashes, so modelo
        // Y, color Z and corridaVisible R give Y / Z / R.
        return modelo + " / " + color + " / " + corridaVisible;
    }

    public String getDescripcionOferta() {
        // Same slash format as getDescripcionProducto without the corridaVisible part, so Y and Z
        // give Y / Z.
        return modelo + " / " + color;
    }

    public String getDescripcionCompleta() {
        // getDescripcion's text with the chosen talla after a dash, so X Y Z with talla 24 gives X
        // Y Z - 24.
        return marca + ' ' + modelo + ' ' + color + " - " + talla;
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

    public String getDimensiones() {
        return dimensiones;
    }

    public void setDimensiones(String dimensiones) {
        this.dimensiones = dimensiones;
    }

    public String getPromocionTexto() {
        return promocionTexto;
    }

    public void setPromocionTexto(String promocionTexto) {
        this.promocionTexto = promocionTexto;
    }

    @Override
    public String toString() {
        // Lists every field, including tallasDisponibles. That list prints through RealmList's own
        // toString, or as null when no list was set, because string concatenation turns a null
        // reference into null.
        return "ProductoDTO{" +
                "idCatalogo=" + idCatalogo +
                ", idSeccion='" + idSeccion + '\'' +
                ", codigoVisible='" + codigoVisible + '\'' +
                ", codigo='" + codigo + '\'' +
                ", llave='" + llave + '\'' +
                ", talla='" + talla + '\'' +
                ", marca='" + marca + '\'' +
                ", nombreMarca='" + nombreMarca + '\'' +
                ", modelo='" + modelo + '\'' +
                ", color='" + color + '\'' +
                ", nombreColor='" + nombreColor + '\'' +
                ", hexColor='" + hexColor + '\'' +
                ", corrida='" + corrida + '\'' +
                ", corridaVisible='" + corridaVisible + '\'' +
                ", material='" + material + '\'' +
                ", departamento='" + departamento + '\'' +
                ", precio=" + precio +
                ", pagina=" + pagina +
                ", url='" + url + '\'' +
                ", tacon='" + tacon + '\'' +
                ", descuento=" + descuento +
                ", descuentoTexto='" + descuentoTexto + '\'' +
                ", descuentoDoble='" + descuentoDoble + '\'' +
                ", oferta=" + oferta +
                ", precioOferta=" + precioOferta +
                ", tallasDisponibles=" + tallasDisponibles +
                ", dimensiones='" + dimensiones + '\'' +
                ", promocionTexto='" + promocionTexto + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor needing special parcel handling.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes values in the fixed order the Parcel constructor reads them, so a new field must
        // go in at the same position in both methods. The flags argument is not used.
        dest.writeInt(idCatalogo);
        dest.writeString(idSeccion);
        dest.writeString(codigoVisible);
        dest.writeString(codigo);
        dest.writeString(llave);
        dest.writeString(talla);
        dest.writeString(marca);
        dest.writeString(nombreMarca);
        dest.writeString(modelo);
        dest.writeString(color);
        dest.writeString(nombreColor);
        dest.writeString(hexColor);
        dest.writeString(corrida);
        dest.writeString(corridaVisible);
        dest.writeString(material);
        dest.writeString(departamento);
        dest.writeDouble(precio);
        dest.writeInt(pagina);
        dest.writeString(url);
        dest.writeString(tacon);
        dest.writeDouble(descuento);
        dest.writeString(descuentoTexto);
        dest.writeString(descuentoDoble);
        // Encodes oferta as the byte 1 or 0. The Parcel constructor turns it back into a boolean
        // with its != 0 test.
        dest.writeByte((byte) (oferta ? 1 : 0));
        dest.writeDouble(precioOferta);
        dest.writeString(dimensiones);
        dest.writeString(promocionTexto);
    }
}
