/*
 * Three quality states keyed by integer id, turned back from a stored number through getCalidad.
 */
package com.valrerio.shoescollectionapp.enums;

import java.io.Serializable;

public enum Calidad implements Serializable {
    NO_APROBADO(0), APROBADO(1), VALIDANDO(2);
    private final int idCalidad;
    Calidad(int id) {
        this.idCalidad = id;
    }
    private int getIdCalidad(){
        return idCalidad;
    }
    /**
     * Unknown ids fall back to VALIDANDO rather than to a separate none value, so getCalidad(5)
     * reads as still validating.
     */
    public static Calidad getCalidad(int id){
        Calidad calidad = VALIDANDO;
        for(Calidad objCalidad: Calidad.values()){
            if(objCalidad.getIdCalidad() == id){
                calidad = objCalidad;
                break;
            }
        }
        return calidad;
    }
}
