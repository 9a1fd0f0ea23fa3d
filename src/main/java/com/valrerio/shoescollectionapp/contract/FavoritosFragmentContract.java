/*
 * Defines the contract for the favourites screen. The Presenter takes a socio id, the DAO loads
 * that socio's favourite products and reports through OnFinishedListener, and the View shows
 * either the list or one of two error kinds that match the listener's failure callbacks.
 */
package com.valrerio.shoescollectionapp.contract;

import com.valrerio.shoescollectionapp.dto.ProductoDTO;

import java.util.List;

public interface FavoritosFragmentContract {

    interface View {
        void updateProgress(boolean show);

        void muestraError(String mensaje);

        void muestraErrorServer(String mensaje);

        void muestraFavoritos(List<ProductoDTO> data);
    }

    interface Presenter {
        void onDestroy();

        void cargaFavoritos(String idSocio);

    }

    interface DAO {
        void cargaFavoritos(String idSocio , OnFinishedListener listener);


        interface OnFinishedListener {
            void onFailure(String mensaje);

            void onFailureServer(String mensaje);

            void onFinishedFavoritos(List<ProductoDTO> data);

        }
    }
}
