package com.valrerio.shoescollectionapp.dto;

import java.io.Serializable;

/**
 * Result of validating a coupon or a voucher; resultado may hold HTML.
 */
public class ValesDTO implements Serializable {

    private boolean valido;
    /**
     * With the defaults the result is invalid with an empty message until the answer is set.
     */
    private String resultado = "";

    public boolean isValido() {
        return valido;
    }

    public void setValido(boolean valido) {
        this.valido = valido;
    }

    public String getResultado() {
        return resultado;
    }

    public void setResultado(String resultado) {
        this.resultado = resultado;
    }
}
