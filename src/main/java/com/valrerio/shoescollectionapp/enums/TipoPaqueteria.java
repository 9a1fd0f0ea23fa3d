/*
 * Parcel-shipment states with public integer ids, converted both ways through getId and
 * getTipoPaqueteria.
 */
package com.valrerio.shoescollectionapp.enums;

import java.io.Serializable;

public enum TipoPaqueteria implements Serializable {
        NINGUNO(0), NUEVO_CON_DETALLES(1), NUEVO_SIN_DETALLES(2), PENDIENTE(3);
        private final int id ;
        TipoPaqueteria(int id) {
            this.id  = id;
        }

    public int getId() {
        return id;
    }

    /**
     * Ids 0–3 match their own constant, and any other value returns NINGUNO, just as id 0 does, so
     * an unknown id looks the same as none.
     */
    public static TipoPaqueteria getTipoPaqueteria(int id){
            TipoPaqueteria paqueteria = NINGUNO;
            for(TipoPaqueteria values: TipoPaqueteria.values()){
                if(values.getId() == id){
                    paqueteria = values;
                    break;
                }
            }
            return paqueteria;
            };
    }
