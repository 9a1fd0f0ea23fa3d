package com.valrerio.shoescollectionapp.contract;

import com.valrerio.shoescollectionapp.dto.OrdenEnvioDTO;
import com.valrerio.shoescollectionapp.dto.RespuestaDTO;
import com.valrerio.shoescollectionapp.dto.TransporteDTO;

import java.util.List;

/**
 * Contract for shipping orders.
 */
public interface OrdenesContract {

    interface Presenter {
        void onDestroy();

        /**
         * offset is used for paging. The meaning of mensaje is defined by the implementation.
         */
        void cargaDatos(String idSocio, int offset, String mensaje);

        void confirmaLiberacion(String mensaje, String deviceUniqueIdentifier, boolean soloRmm, boolean aprueba);

        void cancelaOrden(String idOrden);

        void getTransporte(String idOrden);
    }

    interface View {
        void updateProgress(boolean show);

        void muestraError(String mensaje);

        void muestraConfirmaLiberacion(RespuestaDTO respuestas, boolean soloRmm, boolean aprueba);

        void muestraDatos(List<OrdenEnvioDTO> datos,String spOrdenes);

        void muestraTransporte(TransporteDTO transporte);

        void muestraCancelaOrden(boolean data);
    }

    interface DAO {
        /**
         * The parameter order differs from the Presenter: here aprueba comes before soloRmm.
         * Swapping two booleans in the wrong order compiles without any error.
         */
        void confirmaLiberacion(String idAndroid, String idSocio, boolean aprueba,
                                boolean soloRmm, OnFinishedListener listener);

        /**
         * Here idSocio is an int, while the Presenter passes it as a String, so a conversion is
         * needed between them.
         */
        void cargaDatos(String idOrden, int idSocio,String tipoOrden, OnFinishedListener listener);

        void getTransporte(String idOrden, OnFinishedListener listener);

        void cancelaOrden(String idOrden, OnFinishedListener listener);

        interface OnFinishedListener {
            /**
             * soloRmm and aprueba come back in this order, matching the View rather than the DAO
             * call.
             */
            void onFinishedConfirmaLiberacion(RespuestaDTO respuestas, boolean soloRmm, boolean aprueba);

            /**
             * tipoOrden is returned to the view as spOrdenes.
             */
            void onFinishedDatos(List<OrdenEnvioDTO> respuestas, String tipoOrden);

            void onFailure(String mensaje);

            void onFinishedTransporte(TransporteDTO resultado);

            void onFinishedCancelaOrden(boolean result);
        }
    }
}
