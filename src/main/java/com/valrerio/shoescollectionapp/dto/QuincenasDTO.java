package com.valrerio.shoescollectionapp.dto;

import java.io.Serializable;

/**
 * Range of fortnights allowed for an RMM credit; travels in dialog arguments ("quincenas").
 */
public class QuincenasDTO implements Serializable {

    /**
     * Both start at 0. Nothing here checks that minimo is at most maximo.
     */
    private int minimo;
    private int maximo;

    public int getMinimo() {
        return minimo;
    }

    public void setMinimo(int minimo) {
        this.minimo = minimo;
    }

    public int getMaximo() {
        return maximo;
    }

    public void setMaximo(int maximo) {
        this.maximo = maximo;
    }
}
