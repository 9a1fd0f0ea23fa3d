/*
 * Defines the contract for the offers screen. An int identificador goes from the Presenter's
 * cargaDatos to the DAO, which returns a product list or an error message through its listener,
 * matching muestraDatos and muestraError.
 */
package com.valrerio.shoescollectionapp.contract;

import com.valrerio.shoescollectionapp.dto.ProductoDTO;

import java.util.List;

public interface OfertasContract {

    interface OfertasPresenter {
        void cargaDatos(int identificador);

        void onDestroy();
    }

    interface OfertasView {
        void updateProgress(boolean show);

        void muestraError(String mensaje);

        void muestraDatos(List<ProductoDTO> productos);

        /**
         * Takes the same int identificador that the Presenter's cargaDatos expects.
         */
        void cargaProductos(int identificador);
    }

    interface OfertasDAO {
        void cargaDatos(int identificador, OnFinishedListener listener);

        interface OnFinishedListener {
            void onFailure(String mensaje);

            void onFinished(List<ProductoDTO> productos);
        }
    }
}
