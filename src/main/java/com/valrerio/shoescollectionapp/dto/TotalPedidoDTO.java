/*
 * Serializable holder of the open order's totals: two amounts as double and a count of pairs. All
 * three start at zero, and nothing here ties one value to another.
 */
package com.valrerio.shoescollectionapp.dto;

import java.io.Serializable;

/**
 * Totals of the open order (bag).
 */
public class TotalPedidoDTO implements Serializable {

    private double totalImporte;
    /**
     * The order summary dialog shows this value as the total, and totalImporte as the subtotal.
     */
    private double totalCliente;
    private int totalPares;

    public double getTotalImporte() {
        return totalImporte;
    }

    public void setTotalImporte(double totalImporte) {
        this.totalImporte = totalImporte;
    }

    public double getTotalCliente() {
        return totalCliente;
    }

    public void setTotalCliente(double totalCliente) {
        this.totalCliente = totalCliente;
    }

    public int getTotalPares() {
        return totalPares;
    }

    public void setTotalPares(int totalPares) {
        this.totalPares = totalPares;
    }
}
