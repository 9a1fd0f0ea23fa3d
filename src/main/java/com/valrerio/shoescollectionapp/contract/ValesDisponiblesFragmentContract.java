/*
 * Declares the contract for loading one ListaValesDTO by user id. Its nested interfaces are named
 * in lowercase (view, dao, presenter), so implementing classes must refer to them by exactly those
 * names.
 */
package com.valrerio.shoescollectionapp.contract;

import com.valrerio.shoescollectionapp.dto.ListaValesDTO;

public interface ValesDisponiblesFragmentContract {

    interface view{

        void updateProgress(boolean show);
        void muestraError(String message);
        void muestraErrorServer(String message);
        void muestraVales(ListaValesDTO list);
    }

    interface dao{

        interface OnFinishedListener{

            void onFailure(String message);
            void onFailureServer(String message);
            void onFinishedVales(ListaValesDTO list);
        }

        void cargaVales(String idUsuario, OnFinishedListener listener);
    }

    interface presenter{

        void cargaVales(String idUsuario);
        void onDestroy();
    }
}
