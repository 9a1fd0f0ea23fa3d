/*
 * Relative service paths, each paired with a parameter template whose numbered markers are joined
 * by &. The getters expose each path and its template unchanged.
 */
package com.valrerio.shoescollectionapp.enums;

public enum WebServiceEnum {

    CATALOGOS("ValreRioAppWS/ws/catalogo", ""),
    SECCIONES ("ValreRioAppWS/ws/catalogo/seccion/",":1"),
    /**
     * PRODUCTOS has three markers, :1&:2&:3, while the other constants have one marker or an empty
     * template with no markers.
     */
    PRODUCTOS ("ValreRioAppWS/ws/catalogo/producto/", ":1&:2&:3"),
    TOP_PRODUCTOS ("ValreRioAppWS/ws/catalogo/masVendidos", ""),
    TALLAS_PRODUCTO ("ValreRioAppWS/ws/catalogo/talla/",":1");
    private final String nombre;
    private final String parametros;
    WebServiceEnum(String nombre,String parametros) {
        this.nombre = nombre;
        this.parametros = parametros;
    }

    public String getNombre() {
        return nombre;
    }
    public String getParametros() {
        return parametros;
    }
}
