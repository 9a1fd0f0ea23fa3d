/*
 * Defines the contract for the orders screen. The Presenter loads orders by status, confirms a
 * release, cancels an order and fetches transport data, each through a DAO call with an
 * OnFinishedListener. Confirmation results carry soloRmm and aprueba next to the RespuestaDTO, so
 * the view can tell which variant of confirmation it is showing. All failures share one onFailure
 * callback and one muestraError.
 */
package com.valrerio.shoescollectionapp.contract;

import com.valrerio.shoescollectionapp.dto.OrdenEnvioDTO;
import com.valrerio.shoescollectionapp.dto.RespuestaDTO;
import com.valrerio.shoescollectionapp.dto.TransporteDTO;

import java.util.List;

public interface OrdenesContract {

    interface Presenter {
        void onDestroy();

        /**
         * idEstatusPago selects the order status. idPaqueteria is handed back to the view unchanged.
         */
        void cargaDatos(String idSocio, int idEstatusPago, String idPaqueteria);

        /**
         * The DAO's confirmaLiberacion lists its flags as aprueba then soloRmm, the reverse of
         * this order, so the two booleans must be swapped when forwarding. Both result methods
         * list them as soloRmm then aprueba again.
         */
        void confirmaLiberacion(String mensaje, String deviceUniqueIdentifier, boolean soloRmm, boolean aprueba);

        void cancelaOrden(String idOrden);

        void getTransporte(String idOrden);
    }

    interface View {
        void updateProgress(boolean show);

        void muestraError(String mensaje);

        void muestraConfirmaLiberacion(RespuestaDTO respuestas, boolean soloRmm, boolean aprueba);

        void muestraDatos(List<OrdenEnvioDTO> datos,String idPaqueteria);

        /**
         * Receives the TransporteDTO delivered by onFinishedTransporte.
         */
        void muestraTransporte(TransporteDTO transporte);

        /**
         * Cancellation reports only a boolean, with no order id, so the result alone does not say
         * which order it refers to.
         */
        void muestraCancelaOrden(boolean data);
    }

    interface DAO {
        void confirmaLiberacion(String idAndroid, String idSocio, boolean aprueba,
                                boolean soloRmm, OnFinishedListener listener);

        /**
         * Here idEstatusPago is an int, as the Presenter passes it, so no conversion is
         * needed between them.
         */
        void cargaDatos(String idSocio, int idEstatusPago,String idPaqueteria, OnFinishedListener listener);

        void getTransporte(String idOrden, OnFinishedListener listener);

        void cancelaOrden(String idOrden, OnFinishedListener listener);

        interface OnFinishedListener {
            void onFinishedConfirmaLiberacion(RespuestaDTO respuestas, boolean soloRmm, boolean aprueba);

            /**
             * idPaqueteria is returned to the view in muestraDatos.
             */
            void onFinishedDatos(List<OrdenEnvioDTO> respuestas, String idPaqueteria);

            void onFailure(String mensaje);

            void onFinishedTransporte(TransporteDTO resultado);

            void onFinishedCancelaOrden(boolean result);
        }
    }
}
