/*
 * Serves a dialog that loads a price string and a list of branches for a member and postal code.
 * The listener and view also declare callbacks for state and municipality lists.
 */
package com.valrerio.shoescollectionapp.contract;

import com.valrerio.shoescollectionapp.dto.EstadoDTO;
import com.valrerio.shoescollectionapp.dto.MunicipioDTO;
import com.valrerio.shoescollectionapp.dto.SucursalDTO;

import java.util.List;

public interface DialogOcurreContract {
    interface Presenter{
        void cargaPrecioReexpide(String idSocio, String cp);
        /**
         * Branches are filtered by postal code, type and region.
         */
        void cargaSucursales(String idSocio, String cp, int tipo, String region);
        void onDestroy();
    }

    interface View{
        void updateProgress(boolean update);
        void muestraError(String ms);
        /**
         * The price is a String at both the listener and the view, so no numeric type is part of
         * this contract.
         */
        void muestraPrecioReexpide(String precio);
        void muestraEstados(List<EstadoDTO> estados);
        void muestraMunicipios(List<MunicipioDTO> municipios);
        void muestraSucursales(List<SucursalDTO> sucursales);
    }

    interface DAO{
        interface OnFinishedListener{
            /**
             * There is only one failure callback, so this contract does not separate server errors
             * from other failures.
             */
            void onFailure(String msg);
            void onFinishedPrecioReexpide(String precioReexpide);
            void onFinishedEstados(List<EstadoDTO> estados);
            void onFinishedMunicipios(List<MunicipioDTO> municipios);
            void onFinishedSucursales(List<SucursalDTO> sucursales);
        }
        void cargaPrecioReexpide(String idSocio, String cp, OnFinishedListener listener);
        /**
         * tipo is an int and region a String, and both are passed alongside the member id and
         * postal code.
         */
        void cargaSucursales(String idSocio, String cp, int tipo, String region, OnFinishedListener listener);
    }
}
