/*
 * Searches products by text for a member. The presenter's cargaDatos and the DAO's getDatos take
 * the same text and member id. The listener returns a ProductoDTO list, an error or a server
 * error, and each has a view method to show it.
 */
package com.valrerio.shoescollectionapp.contract;

import com.valrerio.shoescollectionapp.dto.ProductoDTO;

import java.util.List;

public interface BusquedaContract {
    interface BusquedaPresenter{
        void cargaDatos(String texto, String idSocio);
        void onDestroy();
    }

    interface BusquedaView{
        void updateProgress(boolean tipo);
        void muestraError(String error);
        void muestraErrorServer(String error);
        void muestraDatos(List<ProductoDTO> datos);
    }

    interface BusquedaDAO{
        void getDatos(String texto, String idSocio, OnFinishedListener listener);
        interface OnFinishedListener{
            void onFailure(String error);
            void onFailureServer(String error);
            void onFinished(List<ProductoDTO> listaResultado);
        }
    }
}
