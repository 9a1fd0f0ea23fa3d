/*
 * A single-constant enum naming one dialog action, with no fields or methods.
 */
package com.valrerio.shoescollectionapp.enums;

public enum AccionDialogo {
    BOLSA;
}
