/*
 * Order and shipment statuses with integer ids and display names, rebuilt from stored ids by
 * getEstatus. The ids fall into three ranges, 1–14, 201–203 and 210–215, plus -1 for SIN_ESTATUS.
 * The ids must stay unique, because the lookup returns the first match.
 */
package com.valrerio.shoescollectionapp.enums;

import java.io.Serializable;

public enum Estatus implements Serializable {
    SIN_ESTATUS(-1, "Sin estatus"),
    NUEVO(1, "Nuevo"),
    PEDIDO(2, "Pedido"),
    SURTIDO(3, "Surtido"),
    ENVIADO(4, "Enviado"),
    RECIBIDO(5, "Recibido"),
    REVISADO(6, "Revisado"),
    VENDIDO(7, "Vendido"),
    DOMICILIO(8, "Domicilio"),
    ABANDONADO(9, "Abandonado"),
    NEGADO_INVENTARIO(10, "Negado inventario"),
    /**
     * The Unicode escape keeps the accented character independent of the source file's encoding.
     */
    NEGADO_OPERACION(11, "Negado operaci\u00f3n"),
    CANCELADO(12, "Cancelado"),
    CANCELADO_OPERACION(13, "Cancelado Operaci\u00f3n"),
    OPCION(14, "Opcion"),
    ABIERTA_PAQUETERIA(201, "Abierta P"),
    ENVIADA_PAQUETERIA(202, "Enviada P"),
    CANCELADA_PAQUETERIA(203, "Cancelada P"),
    NUEVA_LIBERACION(210, "Nueva"),
    CALIDAD_LIBERACION(211, "Calidad"),
    PREPARADA_LIBERACION(212, "Preparada"),
    PAGADA_LIBERACION(213, "Pagada"),
    CONCILIADA_LIBERACION(214, "Conciliada"),
    COBRADA_LIBERACION(215, "Cobrada");

    private final int idEstatus;
    private final String nombre;
    Estatus(int id, String nombre) {
        this.idEstatus = id;
        this.nombre = nombre;
    }

    private int getIdEstatus() {
     return idEstatus;
    }
    public String getNombre() {
        return nombre;
    }

    /**
     * Unmatched ids return NUEVO, not SIN_ESTATUS. Only getEstatus(-1) gives SIN_ESTATUS, while
     * getEstatus(0) or getEstatus(200) come back as NUEVO.
     */
    public static Estatus getEstatus(int id) {
        Estatus response = NUEVO;
        for(Estatus estatus : Estatus.values()){
            if(estatus.getIdEstatus() == id){
                response = estatus;
                break;
            }
        }
        return response;
    }
}
