package com.valrerio.shoescollectionapp.enums;

import java.io.Serializable;

/**
 * Coupon state; travels by constant name. icono is a drawable resource name, resolved with
 * getIdentifier(icono, "drawable", package).
 */
public enum EstatusCupon implements Serializable {
    /**
     * Each icono must be the name of a drawable. getIdentifier returns 0 for a name with no
     * resource.
     */
    VIGENTE("Vigentes", "ic_vigente_bar"),
    VENCIDO("Vencidos", "ic_vencido_bar"),
    CANJEADO("Canjeados", "ic_canjeado_bar");

    private final String nombre;
    private final String icono;

    EstatusCupon(String nombre, String icono) {
        this.nombre = nombre;
        this.icono = icono;
    }

    public String getNombre() {
        return nombre;
    }

    public String getIcono() {
        return icono;
    }
}
