/*
 * Defines the contract for releasing a payment. The Presenter requests a payment summary, the
 * available quincenas or the removal of a line, and the DAO answers through OnFinishedListener.
 * The summary request carries two flags, definitivo and enviarCorreo. onFinishedResumen and
 * onFinishedLiberar both deliver a PagoDTO and correspond to muestraResumen and muestraLiberar.
 * Failures split into general and server errors, mirrored by the View's two error methods.
 */
package com.valrerio.shoescollectionapp.contract;

import com.valrerio.shoescollectionapp.dto.PagoDTO;
import com.valrerio.shoescollectionapp.dto.QuincenasDTO;

public interface LiberaPagoContract {
    interface DAO {
        void getResumen(String idSocio, boolean definitivo, boolean enviarCorreo,
                        OnFinishedListener listener);

        void getQuincenas(String idSocio, OnFinishedListener listener);

        /**
         * idLinea and pagareCorrecto are ints and come in the same order as in the Presenter's
         * eliminaLinea.
         */
        void eliminaLinea(String idSocio, int idLinea, int pagareCorrecto, OnFinishedListener listener);

        interface OnFinishedListener {
            void onFailure(String mensaje);

            void onFailureServer(String mensaje);

            void onFinishedResumen(PagoDTO pagos);

            void onFinishedQuincenas(QuincenasDTO quincenas);

            void onFinishedLiberar(PagoDTO liberacion);

            /**
             * This callback and muestraElimina both use a boxed Boolean, so a null value can pass
             * through where a primitive boolean would not allow it.
             */
            void onFinishedElimina(Boolean elimina);

        }

    }

    interface View {
        void updateProgress(boolean show);

        void muestraError(String mensaje);

        void muestraErrorServer(String mensaje);

        void muestraResumen(PagoDTO pagos);


        void muestraQuincenas(QuincenasDTO quincenas);


        void muestraElimina(Boolean elimina);

        void muestraLiberar(PagoDTO liberacion);

    }

    interface Presenter {
        void onDestroy();

        void getResumen(String idSocio, boolean definitivo, boolean enviarCorreo);

        void getQuincenas(String idSocio);

        void eliminaLinea(String idSocio, int idLinea, int pagareCorrecto);

    }
}
