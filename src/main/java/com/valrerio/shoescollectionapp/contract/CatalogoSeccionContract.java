/*
 * Declares the catalog section screen's roles: listing sections, listing PDF sections, listing
 * currencies and asking for a priced PDF URL. Most presenter methods take the same arguments as a
 * DAO method, which adds an OnFinishedListener. The catalog id is an int throughout.
 */
package com.valrerio.shoescollectionapp.contract;

import com.valrerio.shoescollectionapp.dto.MonedaDTO;
import com.valrerio.shoescollectionapp.dto.PdfSeccionDTO;
import com.valrerio.shoescollectionapp.dto.SeccionDTO;

import java.util.List;

public interface CatalogoSeccionContract {
    interface CatalogoSeccionPresenter{
        void cargaDatos(int idCatalogo);
        void cargaSeccionesPdf(int idCatalogo);
        void cargarMonedas(int idCatalogo, String idSocio);
        /**
         * Takes the member id, unlike the other calls that take the catalog id as an int.
         */
        void loadListaPdf(String idSocio);
        /**
         * Asks for one section's PDF with a currency and an int porcentaje. The view offers two
         * ways to use a URL, showPdf or compartirCatalogo, and isCompartir names which one is
         * wanted.
         */
        void cargaUrlPdf(int idCatalogo, String seccion, String idSocio, String idMoneda, int porcentaje, boolean isCompartir);
        void onDestroy();
    }

    interface CatalogoSeccionView{
        void updateProgress(boolean update);
        void muestraError(String error);
        void muestraErrorServer(String error);
        void muestraDatos(List<SeccionDTO> datos);
        void muestraSeccionesPdf(List<PdfSeccionDTO> datos);
        void muestraMonedas(List<MonedaDTO> monedas);
        void showPdf(String url);
        void compartirCatalogo(String ruta);
    }

    interface CatalogoSeccionDAO{
        void getDatos(int idCatalogo, OnFinishedListener listener);
        void cargaSeccionesPdf(int idCatalogo, OnFinishedListener listener);
        void getListaPdf(String idSocio, OnFinishedListener listener);
        void getMonedas(int idCatalogo, String idSocio, OnFinishedListener listener);
        /**
         * The section is called idSeccion here but seccion in the presenter. Both are Strings.
         */
        void getUrlPdf(int idCatalogo, String idSeccion, String idSocio, String idMoneda, int porcentaje, boolean isCompartir, OnFinishedListener listener);
        interface OnFinishedListener{
            void onFailure(String error);
            void onFailureServer(String error);
            /**
             * The plain onFinished carries SeccionDTO items, matching the view's muestraDatos.
             */
            void onFinished(List<SeccionDTO> listaResultado);
            void onFinishedSeccionesPdf(List<PdfSeccionDTO> listaResultado);
            void onFinishedMonedas(List<MonedaDTO> monedaDTOS);
            /**
             * Has a parameter named isCompartir like the one getUrlPdf takes, sitting next to the
             * URL.
             */
            void onFinishedPdfPrecio(String url, boolean isCompartir);
        }
    }
}
