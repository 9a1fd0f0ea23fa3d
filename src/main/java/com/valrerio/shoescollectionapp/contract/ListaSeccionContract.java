/*
 * Defines the contract for a list's sections screen. The Presenter takes only a list id, which the
 * DAO uses both to load the list header and to load its sections, each reporting through the same
 * listener. The two onFinished overloads differ by parameter type, ListaDTO or
 * List<ListaCategoriaDTO>, matching muestraLista and muestraSecciones.
 */
package com.valrerio.shoescollectionapp.contract;

import com.valrerio.shoescollectionapp.dto.ListaCategoriaDTO;
import com.valrerio.shoescollectionapp.dto.ListaDTO;

import java.util.List;

public interface ListaSeccionContract {

    interface ListaSeccionPresenter {
        void onDestroy();

        void cargaDatos(int idLista);
    }

    interface ListaSeccionView {
        void updateProgress(boolean show);

        void muestraError(String mensaje);

        void muestraLista(ListaDTO lista);

        void muestraSecciones(List<ListaCategoriaDTO> secciones);

        /**
         * Takes no arguments, unlike the Presenter's cargaDatos(int).
         */
        void cargaDatos();
    }

    interface ListaSeccionDAO {
        void cargaLista(int idLista, OnFinishedListener listener);

        void cargaSecciones(int idLista, OnFinishedListener listener);

        interface OnFinishedListener {
            void onFailure(String mensaje);

            void onFinished(ListaDTO lista);

            void onFinished(List<ListaCategoriaDTO> secciones);
        }
    }
}
