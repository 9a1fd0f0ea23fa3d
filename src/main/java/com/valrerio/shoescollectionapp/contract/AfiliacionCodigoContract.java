/*
 * Declares the view, presenter and DAO roles for submitting an affiliation id with an access code,
 * whose successful result is a SocioDTO.
 */
package com.valrerio.shoescollectionapp.contract;

import com.valrerio.shoescollectionapp.dto.SocioDTO;

public interface AfiliacionCodigoContract {

    interface View{
        void updateProgress(boolean update);
        void muestraError(String msg);
        void muestraErrorServer(String msg);
        void muestraCode(SocioDTO socioDTO);
    }

    interface Presenter{
        void sendCode(String idAfiliacion, String codigoAcceso);
        void onDestroy();
    }

    interface DAO{
        interface OnFinishedListener{
            void onFailure(String msg);
            /**
             * This is separate from onFailure, matching the view's split between muestraError and
             * muestraErrorServer.
             */
            void onFailureServer(String msg);
            void onFinishedCode(SocioDTO socioDTO);
        }
        void sendCode(String idAfiliacion, String codigoAcceso, OnFinishedListener listener);
    }
}
