/*
 * Loads the featured items (DestacadoDTO) and the catalogs (CatalogoDTO) for a user who may or may
 * not be logged in. Both presenter methods and both DAO methods take the same isLoggedIn flag and
 * member id. The listener results match the view methods by type.
 */
package com.valrerio.shoescollectionapp.contract;

import com.valrerio.shoescollectionapp.dto.CatalogoDTO;
import com.valrerio.shoescollectionapp.dto.DestacadoDTO;

import java.util.List;

public interface CatalogosContract {
    interface CatalogosPresenter{
        void cargaDatos(boolean isLoggedIn, String idSocio);
        void cargaDestacados(boolean isLoggedIn, String idSocio);
        void onDestroy();
    }

    interface CatalogosView {
        void updateProgress(boolean update);
        void muestraError(String error);
        void muestraErrorServer(String error);
        void muestraDatos(List<DestacadoDTO> datos);
        void muestraCatalogos(List<CatalogoDTO> datos);
    }

    interface CatalogosDAO{
        void getDestacados(boolean isLoggedIn, String idSocio, OnFinishedListener listener);
        void getDatos(boolean isLoggedIn, String idSocio, OnFinishedListener listener);
        interface OnFinishedListener{
            void onFailure(String error);
            void onFailureServer(String error);
            /**
             * Despite its generic name, onFinished carries the featured list and onFinishedDatos
             * carries catalogs. The view pairs them the same way, with muestraDatos taking
             * DestacadoDTO.
             */
            void onFinished(List<DestacadoDTO> listaResultado);
            void onFinishedDatos(List<CatalogoDTO> listaResultado);
        }
    }
}
