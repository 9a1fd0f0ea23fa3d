package com.valrerio.shoescollectionapp.enums;

import java.io.Serializable;

/**
 * Sales channel an order line was placed through (ConsultaDTO.idCanal). The app itself sends
 * Constante.CANAL_ANDROID = 0.
 */
public enum CanalPedido implements Serializable {
    /**
     * OTRO comes first and its -1 is also the fallback in getCanal. APP's 0 matches what the app
     * itself sends.
     */
    OTRO(-1, "Otro"), APP(0, "App"), TIENDA(1, "Tienda"), TELEMARKETING(2, "Telemarketing"), WEB(3, "Web");

    private final int idCanal;
    private final String nombre;

    CanalPedido(int idCanal, String nombre) {
        this.idCanal = idCanal;
        this.nombre = nombre;
    }

    /**
     * Private, so outside code maps ids only through getCanal and its OTRO fallback.
     */
    private int getIdCanal() {
        return idCanal;
    }

    public String getNombre() {
        return nombre;
    }

    /**
     * Unknown ids resolve to OTRO, so the label is never missing.
     */
    public static CanalPedido getCanal(int idCanal) {
        CanalPedido response = OTRO;
        for (CanalPedido canal : CanalPedido.values()) {
            if (canal.getIdCanal() == idCanal) {
                response = canal;
                break;
            }
        }
        return response;
    }
}
