/*
 * Defines the contract for the home screen. The Presenter loads a socio's notification count and
 * validates the socio, and each request goes through a DAO call whose listener returns a
 * CuentaNotificacionDTO or a SocioDTO for the matching View method. The listener has no failure
 * callbacks, so errors have no path to the view through this contract.
 */
package com.valrerio.shoescollectionapp.contract;

import com.valrerio.shoescollectionapp.dto.ContadorClickDTO;
import com.valrerio.shoescollectionapp.dto.CuentaNotificacionDTO;
import com.valrerio.shoescollectionapp.dto.SocioDTO;

public interface InicioContract {


    interface InicioPresenter {

        void onDestroy();
        void cargaNotificaciones(String idSocio);
        void validaSocio(String idSocio);

    }
    interface InicioView {

        void muestraNotificaciones(CuentaNotificacionDTO cuentaNotificacionDTO);
        void muestraValidaSocio(SocioDTO socioDTO);

    }
     interface InicioDAO{
        void cargaNotificaciones(String idSocio, OnFinishedListener listener);
        void validaSocio(String idSocio, OnFinishedListener listener);

         /**
          * contarVista takes no listener and has no Presenter counterpart, so recording a view
          * count gives the caller no result.
          */
         void contarVista(ContadorClickDTO clicks);
         interface OnFinishedListener {
            void onFinishedNotificaciones(CuentaNotificacionDTO cuenta);
            void onFinishedValidaSocio(SocioDTO socio);
        }
    }
}
