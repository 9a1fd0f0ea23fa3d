package com.valrerio.shoescollectionapp.enums;

import java.io.Serializable;

/**
 * Author of a chat message; travels by constant name. SOCIO = sent by the socio, ASESOR = answer
 * from the store's staff.
 */
public enum ChatOrigen implements Serializable {
    /**
     * The value travels by name, so renaming a constant changes what is sent and read.
     */
    SOCIO,
    ASESOR
}
