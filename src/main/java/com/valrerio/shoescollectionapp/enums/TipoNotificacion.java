/*
 * Notification types keyed by integer id, converted from a received id by getEnum.
 */
package com.valrerio.shoescollectionapp.enums;

import java.io.Serializable;

public enum TipoNotificacion implements Serializable {
        SIN_TIPO(0), LISTA_TEMPORADA(1), PUBLICIDAD(2), OFERTAS(3), LISTA_SECCION(4), PEDIDOS(5), ENVIOS(6);
        private final int idTipo;
        TipoNotificacion(int id) {
            this.idTipo = id;
        }
        private int getIdTipo(){
            return idTipo;
        }
        /**
         * Scans values() in order: ids 1–6 map to their type, and every other id, including 0,
         * gives SIN_TIPO, so an unrecognised type still yields a usable constant.
         */
        public static TipoNotificacion getEnum(int id){
            TipoNotificacion response = SIN_TIPO;
            for(TipoNotificacion enums: TipoNotificacion.values()){
                if(enums.getIdTipo() == id){
                    response = enums;
                    break;
                }
            }
            return response;
        }
    }
