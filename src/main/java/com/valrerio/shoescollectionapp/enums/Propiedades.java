/*
 * Property keys read through their clave string; some claves contain spaces and capitals, so they
 * must be matched exactly as written.
 */
package com.valrerio.shoescollectionapp.enums;

import java.io.Serializable;

public enum Propiedades implements Serializable {
    CHAT_INICIO("chat_inicio_opera"), CHAT_FIN("chat_fin_opera"),DIAS_PRODUCTO_DUPLICADO("Dias item duplicado"), EMPTY(""),
    HORAS_PRORROGA("Horas Prorroga App"), URL_QR("Url Qr"),VIDEO_APP("VideoApp") ;

    private final String clave;

     Propiedades(String clave) {
        this.clave = clave;
    }
    public String getClave() {
        return clave;
    }
}
