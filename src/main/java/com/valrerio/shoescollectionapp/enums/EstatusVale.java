/*
 * Voucher validity, looked up by display name rather than by the numeric field.
 */
package com.valrerio.shoescollectionapp.enums;

public enum EstatusVale {
    ACTIVO(1, "Vigente"),VENCIDO(0, "Vencido");
    private final int estatus;
    private final  String nombre;
    EstatusVale(int estatus, String nombre) {
        this.estatus = estatus;
        this.nombre = nombre;
    }

    public String getNombre() {
        return nombre;
    }

    private int getIdEstatus() {
        return estatus;
    }

    /**
     * Exact match on nombre: only "Vigente" gives ACTIVO, and any other string, including null or
     * "vigente", gives VENCIDO.
     */
    public static EstatusVale getEstatus(String nombre){
        EstatusVale response = VENCIDO;
        for(EstatusVale estatus: EstatusVale.values()){
            if(estatus.getNombre().equals(nombre)){
                response = estatus;
                break;
            }
        }
        return response;
    }
}
