/*
 * Pairs a reference string with an amount. With no getters or setters, its values are fixed by the
 * constructor and leave the object only through toString or Java serialization.
 */
package com.valrerio.shoescollectionapp.dto;

import java.io.Serializable;

public class ReferenciaDTO implements Serializable {
    private String referencia;
    private double importe;

    public ReferenciaDTO(String referencia, double importe) {
        this.referencia = referencia;
        this.importe = importe;
    }

    @Override
    public String toString() {
        return "ReferenciaDTO{" +
                "referencia=" + referencia +
                ", importe=" + importe +
                '}';
    }
}
