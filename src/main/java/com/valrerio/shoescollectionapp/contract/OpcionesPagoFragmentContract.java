/*
 * Defines the contract for the payment options screen. The Presenter loads a socio's payment
 * methods and inserts a payment for a pending total with one chosen FormaPagoDTO. The DAO reports
 * through OnFinishedListener, and onFinishedInserta returns the resulting PagoDTO together with a
 * FormaPagoDTO, so the view receives the method alongside the outcome. General and server failures
 * map to the View's two error methods.
 */
package com.valrerio.shoescollectionapp.contract;

import com.valrerio.shoescollectionapp.dto.FormaPagoDTO;
import com.valrerio.shoescollectionapp.dto.PagoDTO;

import java.util.List;

public interface OpcionesPagoFragmentContract {

    interface View {
        void updateProgress(boolean show);

        void muestraError(String mensaje);

        void muestraErrorServer(String mensaje);

        void muestraFormas(List<FormaPagoDTO> formas);

        void muestraInserta(PagoDTO result, FormaPagoDTO data);
    }

    interface Presenter {
        void onDestroy();

        void cargaOpciones(String idSocio);

        void insertaPago(String idSocio , double totalPendiente , FormaPagoDTO forma);

    }

    interface DAO {
        void cargaFormas(String idSocio, OnFinishedListener listener);

        /**
         * Takes the same three values as the Presenter's insertaPago, in the same order, plus the
         * listener.
         */
        void insertaPago(String idSocio , double totalPendiente , FormaPagoDTO forma, OnFinishedListener listener);

        interface OnFinishedListener {
            void onFailure(String mensaje);

            void onFailureServer(String mensaje);

            void onFinished(List<FormaPagoDTO> formas);

            void onFinishedInserta(PagoDTO result, FormaPagoDTO data);
        }
    }
}
