/*
 * Groups the socio's coupons of one status with a count, and is serialized whole when put into an
 * Intent.
 */
package com.valrerio.shoescollectionapp.dto;

import com.valrerio.shoescollectionapp.enums.EstatusCupon;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Coupons of the socio grouped by status; travels in an Intent ("cabecera").
 * estatusCupon travels by constant name.
 */
public class CabeceraCuponDTO implements Serializable {

    private EstatusCupon estatusCupon;
    /**
     * numero is stored apart from cupones and never derived from its size, so the two can disagree
     * if only one is set.
     */
    private int numero;
    /**
     * Starts as an empty list, but setCupones can replace it with null.
     */
    private List<CuponDTO> cupones = new ArrayList<>();

    public EstatusCupon getEstatusCupon() {
        return estatusCupon;
    }

    public void setEstatusCupon(EstatusCupon estatusCupon) {
        this.estatusCupon = estatusCupon;
    }

    public int getNumero() {
        return numero;
    }

    public void setNumero(int numero) {
        this.numero = numero;
    }

    public List<CuponDTO> getCupones() {
        return cupones;
    }

    public void setCupones(List<CuponDTO> cupones) {
        this.cupones = cupones;
    }
}
