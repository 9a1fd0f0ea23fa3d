/*
 * Declares the contract for a paged product list: the presenter's cargaDatos takes the same four
 * arguments in the same order as the DAO's getDatos, and the listener answers with a list of
 * ProductoDTO or with one of two failure messages that mirror the view's muestraError and
 * muestraErrorServer.
 */
package com.valrerio.shoescollectionapp.contract;

import com.valrerio.shoescollectionapp.dto.ProductoDTO;

import java.util.List;

public interface SeccionProductoContract {

    interface SeccionDAO{
        interface OnFinishedListener{

            void onFailure(String message);
            void onFailureServer(String message);
            void onFinished(List<ProductoDTO> productoDTOS);
        }

        /**
         * Paging is by first and last page number; idSocio is the member id.
         */
        void getDatos(int paginaInicial, int paginaFinal, int idCatalogo,String idSocio,  OnFinishedListener listener);

    }

    interface SeccionView{

        void updateProgress(boolean isActive);
        void muestraError(String message);
        void muestraDatos(List<ProductoDTO> productoDTOS);
        void muestraErrorServer(String message);
    }

    interface SeccionPresenter{

        void cargaDatos(int paginaInicial, int paginaFinal, int idCatalogo, String idSocio);
        void onDestroy();
    }
}
