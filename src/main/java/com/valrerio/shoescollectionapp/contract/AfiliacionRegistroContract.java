/*
 * Declares the roles of an affiliation registration flow: loading countries, searching a member,
 * validating a postal code and sending the affiliation data. Each DAO method takes its presenter
 * counterpart's arguments plus an OnFinishedListener. Each success callback on that listener has a
 * view method taking the same result type.
 */
package com.valrerio.shoescollectionapp.contract;

import com.valrerio.shoescollectionapp.dto.InfoAfiliacionDTO;
import com.valrerio.shoescollectionapp.dto.PaisDTO;
import com.valrerio.shoescollectionapp.dto.ResultadoAfiliacionDTO;
import com.valrerio.shoescollectionapp.dto.ResultadoPostalDTO;

import java.util.List;

public interface AfiliacionRegistroContract {

    interface View{
        void updateProgress(boolean update);
        void muestraError(String msg);
        void muestraErrorServer(String msg);
        void muestraPais(List<PaisDTO> paises);
        void muestraSearchSocio(InfoAfiliacionDTO datos);
        void muestraRegistroCP(ResultadoPostalDTO resultadoPostalDTO);
        void muestraAfiliacion(ResultadoAfiliacionDTO resultado);
    }

    interface Presenter{
        void getPais();
        /**
         * The clean flag is passed unchanged down to the DAO's searchSocio.
         */
        void searchSocio(String busqueda, boolean clean);
        void validaRegistroCP(String cp);
        void sendAfiliacion(InfoAfiliacionDTO datos);
        void onDestroy();
    }

    interface DAO{
        interface OnFinishedListener{
            /**
             * There are two failure callbacks, each with a message, paired by name with
             * muestraError and muestraErrorServer on the view.
             */
            void onFailure(String msg);
            void onFailureServer(String msg);
            void onFinishedPais(List<PaisDTO> paises);
            /**
             * The clean flag is the one passed to searchSocio, handed back so the presenter knows
             * whether the search turned progress on.
             */
            void onFinishedSearchSocio(InfoAfiliacionDTO infoAfiliacionDTO, boolean clean);
            void onFinishedRegistroCP(ResultadoPostalDTO resultadoPostalDTO);
            void onFinishedAfiliacion(ResultadoAfiliacionDTO resultadoAfiliacionDTO);
        }
        /**
         * Takes only the listener, and the country list type matches onFinishedPais.
         */
        void getPais(OnFinishedListener listener);
        void searchSocio(String busqueda, boolean clean, OnFinishedListener listener);
        /**
         * The postal code is passed as a String, and the matching result type is
         * ResultadoPostalDTO.
         */
        void validaRegistroCP(String cp, OnFinishedListener listener);
        /**
         * Takes the same InfoAfiliacionDTO type that a member search returns, while its outcome
         * type is ResultadoAfiliacionDTO.
         */
        void sendAfiliacion(InfoAfiliacionDTO datos, OnFinishedListener listener);
    }
}
