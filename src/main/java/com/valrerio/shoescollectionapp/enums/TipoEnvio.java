package com.valrerio.shoescollectionapp.enums;

import java.io.Serializable;

/**
 * Delivery modes the server allows for a new order (consultaEnvioDisponible, by constant name):
 * none, pick-up at a store, home delivery, or both to choose from. The id is what SessionManager
 * stores.
 */
public enum TipoEnvio implements Serializable {
    NINGUNO(0), TIENDA(1), DOMICILIO(2), AMBOS(3);

    /**
     * The stored value is this id, not the ordinal. Constants may be reordered, but an id must not
     * change.
     */
    private final int id;

    TipoEnvio(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    /**
     * Unknown ids, including -1 (nothing stored), resolve to NINGUNO.
     */
    public static TipoEnvio getTipoEnvio(int id) {
        TipoEnvio response = NINGUNO;
        for (TipoEnvio tipo : TipoEnvio.values()) {
            if (tipo.getId() == id) {
                response = tipo;
                break;
            }
        }
        return response;
    }
}
