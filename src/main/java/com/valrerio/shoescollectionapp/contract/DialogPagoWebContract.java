/*
 * Asks for a payment URL for an order and amount. The DAO reports either a message or a
 * RespuestaReferenciaDTO, and each has a view method to show it.
 */
package com.valrerio.shoescollectionapp.contract;

import com.valrerio.shoescollectionapp.dto.RespuestaReferenciaDTO;

public interface DialogPagoWebContract {
    interface Presenter{
        /**
         * Takes the same order id and double amount as the DAO's cargaUrl.
         */
        void cargaUrl(String idPedido, double importe);
        void onDestroy();
    }

    interface View{
        void updateProgress(boolean progress);
        void muestraError(String s);
        void muestraUrl(RespuestaReferenciaDTO respuestaReferenciaDTO);
    }

    interface DAO{
        interface OnFinishedListener{
            void onFailure(String msg);
            void onFinishedUrl(RespuestaReferenciaDTO respuestaReferenciaDTO);
        }
        void cargaUrl(String idPedido, double importe, OnFinishedListener listener);
    }
}
