/*
 * Summarizes a list of LiberaOrdenDTO entries with two amounts, importe and envio. All three are
 * plain mutable fields: the amounts start at 0, and the list stays null until setList is called.
 */
package com.valrerio.shoescollectionapp.dto;

import java.io.Serializable;
import java.util.List;

public class ResumenLiberaOrdenDTO implements Serializable {
    private double importe;
    private double envio;
    private List<LiberaOrdenDTO> list;


    public double getEnvio() {
        return envio;
    }

    public void setEnvio(double envio) {
        this.envio = envio;
    }

    public double getImporte() {
        return importe;
    }

    public void setImporte(double importe) {
        this.importe = importe;
    }

    public List<LiberaOrdenDTO> getList() {
        return list;
    }

    public void setList(List<LiberaOrdenDTO> list) {
        this.list = list;
    }
}
