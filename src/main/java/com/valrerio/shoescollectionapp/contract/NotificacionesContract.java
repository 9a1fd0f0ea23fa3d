/*
 * Defines the contract for the notifications screen. The Presenter loads a socio's notifications
 * and hides one by id, and the DAO reports both through one listener. That listener's two
 * onFinished overloads are told apart by argument type: a NotificacionDTO list for loading and a
 * boolean for hiding. Failures split into general and server errors, matching the View's two error
 * displays.
 */
package com.valrerio.shoescollectionapp.contract;

import com.valrerio.shoescollectionapp.dto.NotificacionDTO;

import java.util.List;

public interface NotificacionesContract {

    interface NotificacionesPresenter {
        void onDestroy();
        void cargaDatos(String idSocio);

        void ocultaNotificaciones(String idSocio, String idNotificacion);

    }

    interface NotificacionesView {
        /**
         * Takes a second flag, mostrarEnBlanco, next to show; other contracts here use a
         * single-flag updateProgress.
         */
        void updateProgress(boolean show,boolean mostrarEnBlanco);

        void muestraError(String mensaje);

        void muestraErrorServer(String mensaje);

        void muestraDatos(List<NotificacionDTO> data);

        void muestraOculta(boolean data);
    }

    interface NotificacionesDAO {
        void getDatos(String idSocio, OnFinishedListener listener);

        void ocultaNotificacions(String idSocio,String idNotificacion, OnFinishedListener listener);

        interface OnFinishedListener {
            void onFinished (List<NotificacionDTO> data);

            void onFinished (boolean data);

            void onFailure(String mensaje);

            void onFailureServer(String mensaje);
        }
    }

}
