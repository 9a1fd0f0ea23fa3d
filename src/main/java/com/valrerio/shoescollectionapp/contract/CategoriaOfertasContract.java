/*
 * Loads offer categories as a CategoriaOfertaDTO list with no input, and it declares only one kind
 * of failure.
 */
package com.valrerio.shoescollectionapp.contract;

import com.valrerio.shoescollectionapp.dto.CategoriaOfertaDTO;

import java.util.List;

public interface CategoriaOfertasContract {
    interface CategoriasPresenter{
        void cargaDatos();
        void onDestroy();
    }
    interface CategoriasView{
        void updateProgress(boolean update);
        void muestraError(String error);
        void muestraDatos(List<CategoriaOfertaDTO> datos);
        /**
         * Takes no data, unlike the other view methods.
         */
        void cargaOfertas();
    }

    interface CategoriasDAO{
        void cargaDatos(OnFinishedListener listener);
        interface OnFinishedListener{
            void onFailure(String error);
            void onFinished(List<CategoriaOfertaDTO> categoriaOfertaDTOS);
        }
    }
}
