/*
 * Defines the contract for the RMM dialog. The Presenter submits a credit approval or fetches a
 * help image, and the DAO answers through OnFinishedListener, whose success callbacks carry the
 * same types as the View's display methods. Its two failure callbacks match muestraError and
 * muestraErrorServer.
 */
package com.valrerio.shoescollectionapp.contract;

import com.valrerio.shoescollectionapp.dto.InfoCreditoRmmDTO;
import com.valrerio.shoescollectionapp.dto.RespuestaDTO;

public interface DialogRMMContract {

    interface View {
        void updateProgress(boolean done);

        void muestraError(String mensaje);

        void muestraErrorServer(String mensaje);

        void muestraAprobacion(RespuestaDTO respuestas);

        /**
         * The help image arrives as a String, the same type onFinishedImagenAyuda delivers.
         */
        void muestraImagenAyuda(String data);
    }

    interface Presenter {
        void onDestroy();

        void aprobacionRmm(InfoCreditoRmmDTO credito);

        void getImagenAyuda();

    }

    interface DAO {
        void aprobacionRmm(InfoCreditoRmmDTO credito, OnFinishedListener listener);

        void getImagenAyuda(OnFinishedListener listener);

        interface OnFinishedListener {
            void onFailure(String mensaje);

            void onFailureServer(String mensaje);

            void onFinishedAprobacion(RespuestaDTO respuestas);

            void onFinishedImagenAyuda(String data);
        }
    }
}
