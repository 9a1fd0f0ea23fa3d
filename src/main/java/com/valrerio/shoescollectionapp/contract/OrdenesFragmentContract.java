/*
 * Defines the contract for the orders tab. The Presenter loads a socio's per-status payment totals
 * and a tutorial, and the DAO returns a TotalEstatusPagoDTO list or a tutorial String through its
 * listener. Failures come in two kinds, general and server. hideTutorial on the View has no
 * listener counterpart.
 */
package com.valrerio.shoescollectionapp.contract;

import com.valrerio.shoescollectionapp.dto.TotalEstatusPagoDTO;

import java.util.List;

public interface OrdenesFragmentContract {

    interface View {
        void updateProgress(boolean show);

        void muestraError(String mensaje);

        void muestraErrorServer(String mensaje);

        void muestraTotales(List<TotalEstatusPagoDTO> totales);

        void muestraTutorial(String data);

        /**
         * No DAO callback corresponds to hiding the tutorial.
         */
        void hideTutorial();
    }

    interface Presenter {
        void onDestroy();

        void cargaTotales(String idSocio);

        void cargaTutorial();

    }

    interface DAO {
        void cargaTotales(String idSocio, OnFinishedListener listener);

        void cargaTutorial( OnFinishedListener listener);


        interface OnFinishedListener {
            void onFailure(String mensaje);

            void onFailureServer(String mensaje);

            void onFinished(List<TotalEstatusPagoDTO> totales);

            void onFinishedTutorial(String totales);

        }
    }
}
