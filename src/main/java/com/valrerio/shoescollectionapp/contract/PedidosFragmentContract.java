/*
 * Defines the contract for the orders summary tab. The Presenter's cargaDatos passes a socio id to
 * the DAO's getDatos. The listener returns a TotalEstatusPedidoDTO for muestraDatos, or a general
 * or server error message for the matching View error method.
 */
package com.valrerio.shoescollectionapp.contract;

import com.valrerio.shoescollectionapp.dto.TotalEstatusPedidoDTO;

public interface PedidosFragmentContract {

    interface PedidosPresenter {
        void onDestroy();

        void cargaDatos(String idSocio);

    }

    interface PedidosView {
        void updateProgress(boolean show);

        void muestraError(String mensaje);

        void muestraErrorServer(String mensaje);

        void muestraDatos(TotalEstatusPedidoDTO totales);
    }

    interface PedidosDAO {
        void getDatos(String idSocio, OnFinishedListener listener);

        interface OnFinishedListener {
            void onFailure(String mensaje);

            void onFailureServer(String mensaje);

            void onFinished(TotalEstatusPedidoDTO totales);
        }
    }
}
