/*
 * Four named actions with no data beyond their names and order.
 */
package com.valrerio.shoescollectionapp.enums;

import java.io.Serializable;

public enum Accion implements Serializable {
    SIN_ACCION,
    ABRIR_CATALOGO,
    LISTA_PRECIOS_PDF,
    PREVENTA_ACTIVA;
}
