/*
 * Defines the contract for the home-delivery order dialog. The View shows results, the Presenter
 * takes requests, and the DAO carries them out and answers through OnFinishedListener. Each
 * Presenter method except onDestroy has a DAO twin with the same arguments plus a listener. Each
 * success callback has the same parameter types as a View display method, so a result can be
 * forwarded as it comes. The three failure callbacks line up with the three error displays, and
 * PaqueteriaDTO and isCargaInicial appear in both the requests and the results.
 */
package com.valrerio.shoescollectionapp.contract;

import com.valrerio.shoescollectionapp.dto.CostoEnvioDTO;
import com.valrerio.shoescollectionapp.dto.PaqueteriaDTO;

import java.util.List;

public interface DialogPedidoDomicilioContract {

    interface View {
        /**
         * No listener callback corresponds to updateProgress, so nothing in the DAO contract
         * reports progress.
         */
        void updateProgress(boolean show);

        void muestraError(String mensaje);

        void muestraErrorServer(String mensaje);

        /**
         * Pairs with onFailureDireccion and is kept apart from general and server errors, so an
         * address problem has its own display path.
         */
        void muestraErrorDireccion(String mensaje);

        /**
         * The isCargaInicial flag passed to validaCP comes back here unchanged, so the view
         * knows whether the lookup was for editing a carrier.
         */
        void muestraValidaCP(List<PaqueteriaDTO> data, boolean isCargaInicial);

        void muestraEnvios(List<CostoEnvioDTO> data, PaqueteriaDTO paqueteria);

        void muestraEnviaDatos(String data, PaqueteriaDTO datosPaqueteria);

        void muestraDireccionPaqueteria(PaqueteriaDTO paqueteria);

        void muestraActualizaPaqueteria(boolean actualizo, PaqueteriaDTO paqueteria);
    }

    interface Presenter {
        void onDestroy();

        void validaCP(String cp, String idSocio, boolean isCargaInicial);
        /**
         * onFinishedEnvios carries a PaqueteriaDTO next to the cost list, so the carrier can reach
         * muestraEnvios together with its costs.
         */
        void cargaEnvios(String cp, PaqueteriaDTO paqueteria);

        void enviarDatos(String codigoEnvio , PaqueteriaDTO paqueteria);

        /**
         * The result comes back through onFinishedDireccionPaqueteria as a single PaqueteriaDTO,
         * not a list.
         */
        void cargaDireccionPaqueteria(String idSocio, String idPaqueteria);

        /**
         * The result pairs a boolean with the PaqueteriaDTO, so the view gets both whether the
         * update took effect and which carrier it concerned.
         */
        void actualizaPaqueteria(PaqueteriaDTO paqueteria);

    }

    interface DAO {
        void validaCP(String cp, String idSocio, boolean isCargaInicial, OnFinishedListener listener);
        void cargaEnvios(String cp, PaqueteriaDTO paqueteria, OnFinishedListener listener);
        void enviarDatos(String codigoEnvio,PaqueteriaDTO paqueteria, OnFinishedListener listener);
        void cargaDireccionPaqueteria(String idSocio, String idPaqueteria, OnFinishedListener listener);
        void actualizaPaqueteria(PaqueteriaDTO paqueteria, OnFinishedListener listener);

        /**
         * One listener type serves all five DAO requests, so an implementer receives the callbacks
         * for every request through the same object.
         */
        interface OnFinishedListener {
            void onFailure(String mensaje);

            void onFailureServer(String mensaje);

            void onFailureDireccion(String mensaje);

            void onFinishedValidaCP(List<PaqueteriaDTO> data, boolean isCargaInicial);

            void onFinishedEnvios(List<CostoEnvioDTO> data, PaqueteriaDTO paqueteria);

            void onFinishedEnviaDatos(String data, PaqueteriaDTO paqueteria);

            void onFinishedDireccionPaqueteria(PaqueteriaDTO paqueteria);

            void onFinishedActualizaPaqueteria(boolean actualizo, PaqueteriaDTO paqueteria);
        }
    }
}
