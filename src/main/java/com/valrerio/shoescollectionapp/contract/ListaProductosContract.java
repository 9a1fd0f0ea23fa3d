/*
 * Defines the contract for a product list screen. The Presenter takes a list id, a category id and
 * a socio id. The DAO has two separate loads, one for the list header and one for its products,
 * and both report to the same listener. The listener's two onFinished overloads are told apart by
 * parameter type, ListaDTO or List<ProductoDTO>, and correspond to muestraLista and muestraDatos.
 */
package com.valrerio.shoescollectionapp.contract;

import com.valrerio.shoescollectionapp.dto.ListaDTO;
import com.valrerio.shoescollectionapp.dto.ProductoDTO;

import java.util.List;

public interface ListaProductosContract {

    interface ListaProductosPresenter {
        void onDestroy();

        void cargaDatos(int idLista, int idCategoria, String idSocio);
    }

    interface ListaProductosView {
        void updateProgress(boolean show);

        void muestraError(String mensaje);

        void muestraLista(ListaDTO lista);

        void muestraDatos(List<ProductoDTO> productos);

        /**
         * Unlike the Presenter's cargaDatos, the View's cargaProductos takes no arguments.
         */
        void cargaProductos();
    }

    interface ListaProductosDAO {
        void cargaLista(int idLista, OnFinishedListener listener);

        void cargaProductos(int idLista, int idCategoria, String idSocio, OnFinishedListener listener);

        interface OnFinishedListener {
            void onFailure(String mensaje);

            void onFinished(ListaDTO lista);

            void onFinished(List<ProductoDTO> productos);
        }
    }
}
