/*
 * Two bare constants naming store actions, serializable like every Java enum.
 */
package com.valrerio.shoescollectionapp.enums;

import java.io.Serializable;

public enum AccionTienda implements Serializable {
    ACTUALIZAR, EXPLORADOR;
}
