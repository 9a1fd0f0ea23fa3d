/*
 * Menu entries tied to position numbers, where positions 1–4 are each shared by one entry from the
 * first group and one from the second. getEstatus picks between the two by login state, relying on
 * declaration order.
 */
package com.valrerio.shoescollectionapp.enums;

import java.io.Serializable;

public enum MenusFragments implements Serializable {
    FRAGMENT_CATALOGOS(0),
    FRAGMENT_SOCIOS(1),
    FRAGMENT_AYUDA(2) ,
    FRAGMENT_MAPAS(3) ,
    FRAGMENT_AJUSTES(4),
    /**
     * Positions restart here, so FRAGMENT_CARRITO through FRAGMENT_FAVORITOS reuse 1–4, and these
     * entries must stay after the first group.
     */
    FRAGMENT_CARRITO (1),
    FRAGMENT_PEDIDOS(2),
    FRAGMENT_ENVIOS (3),
    FRAGMENT_FAVORITOS (4),
    FRAGMENT_CUENTA (5),
    FRAGMENT_MEMBRESIA(6),
    FRAGMENT_NOTIFICACIONES(7),
    FRAGMENT_CLIENTES(8),
    FRAGMENT_TICKETS(9),
    FRAGMENT_CUPONES(10),
    FRAGMENT_VALES(11),
    FRAGMENT_AYUDA_SOCIO(12),
    FRAGMENT_MAPAS_SOCIO(13),
    FRAGMENT_AJUSTES_SOCIO(14);
    private final int posicion;
    MenusFragments(int posicion) {
        this.posicion = posicion;
    }

    public int getPosicion() {
        return posicion;
    }

    /**
     * Without login the first match wins, so getEstatus(2,false) is FRAGMENT_AYUDA. With login, a
     * position of 1–4 skips its first match, so getEstatus(2,true) is FRAGMENT_PEDIDOS. Position 0
     * with login, or any unknown position, gives FRAGMENT_CATALOGOS.
     */
    public static MenusFragments getEstatus(int posicion, boolean login){
        MenusFragments fragments =  MenusFragments.FRAGMENT_CATALOGOS;
        boolean loginActivo = false;
        for(MenusFragments fragment: MenusFragments.values()){
            if(fragment.getPosicion() == posicion){
                if(!login){
                    fragments = fragment;
                    break;
                }else if(loginActivo ||posicion > 4){
                 fragments = fragment;
                break;
                }else{
                    // With login, positions 1-4 resolve to the second match (logged-in menu)
                    loginActivo = true;
                }
            }
        }
        return fragments;
    }
}
