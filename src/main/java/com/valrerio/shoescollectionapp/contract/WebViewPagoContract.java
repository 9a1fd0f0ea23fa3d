/*
 * Declares the contract for a payment web view with two requests, cargaUrl and verificaPago, each
 * taking an affiliation id. The listener's onFinishedUrl and the view's muestraUrl both carry a
 * RespuestaReferenciaDTO, and onFinishedSocio and ingresaSocio both carry a SocioDTO. Unlike the
 * other contracts here, it has a single failure channel with no server-error callback.
 */
package com.valrerio.shoescollectionapp.contract;

import com.valrerio.shoescollectionapp.dto.RespuestaReferenciaDTO;
import com.valrerio.shoescollectionapp.dto.SocioDTO;

public interface WebViewPagoContract {

    interface WebViewPagoView{
        void updateProgress(boolean show);
        void muestraError(String message);
        void ingresaSocio(SocioDTO socioDTO);
        void muestraUrl(RespuestaReferenciaDTO respuestaReferenciaDTO);
    }

    interface WebViewPagoPresenter{
        void cargaUrl(String idAfiliacion, double importe);
        /**
         * A confirmed payment is reported through onFinishedSocio with the updated member.
         */
        void verificaPago(String idAfiliacion);
    }

    interface WebViewPagoDAO{
        interface OnFinishedListener{
            void onFailure(String message);
            void onFinishedSocio(SocioDTO socioDTO);
            void onFinishedUrl(RespuestaReferenciaDTO respuestaReferenciaDTO);
        }
        void cargaUrl(String idAfiliacion, double importe, OnFinishedListener listener);
        void verificaPago(String idAfiliacion, OnFinishedListener listener);
    }
}
