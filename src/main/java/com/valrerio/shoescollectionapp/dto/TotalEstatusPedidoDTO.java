/*
 * Groups four order counts (orders, sent, received and history) as plain ints with getters and
 * setters. The constructor sets each to zero, which matches the int default, and the class does
 * not implement Serializable, unlike most sibling types.
 */
package com.valrerio.shoescollectionapp.dto;

public class TotalEstatusPedidoDTO {
    private int totalPedidos;
    private int totalEnviados;
    private int totalRecibidos;
    private int totalHistorico;

    public TotalEstatusPedidoDTO() {
        totalPedidos = 0;
        totalEnviados = 0;
        totalRecibidos = 0;
        totalHistorico = 0;
    }

    public int getTotalPedidos() {
        return totalPedidos;
    }

    public void setTotalPedidos(int totalPedidos) {
        this.totalPedidos = totalPedidos;
    }

    public int getTotalEnviados() {
        return totalEnviados;
    }

    public void setTotalEnviados(int totalEnviados) {
        this.totalEnviados = totalEnviados;
    }

    public int getTotalRecibidos() {
        return totalRecibidos;
    }

    public void setTotalRecibidos(int totalRecibidos) {
        this.totalRecibidos = totalRecibidos;
    }

    public int getTotalHistorico() {
        return totalHistorico;
    }

    public void setTotalHistorico(int totalHistorico) {
        this.totalHistorico = totalHistorico;
    }
}
