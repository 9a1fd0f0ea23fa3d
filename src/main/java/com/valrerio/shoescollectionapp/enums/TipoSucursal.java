/*
 * Three location levels with integer ids 0–2, exposed through getIdTipo, with no lookup from an id
 * back to a constant.
 */
package com.valrerio.shoescollectionapp.enums;

public enum TipoSucursal {
        ESTADO(0), MUNICIPIO(1), SUCURSAL(2);
        private final int idTipo;

        TipoSucursal(int id) {
            this.idTipo = id;
        }

        public int getIdTipo() {
            return idTipo;
        }
    }
