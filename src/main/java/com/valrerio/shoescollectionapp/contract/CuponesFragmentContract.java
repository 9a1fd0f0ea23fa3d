/*
 * Loads a member's coupon headers as a CabeceraCuponDTO list, with failures split into general and
 * server messages.
 */
package com.valrerio.shoescollectionapp.contract;

import com.valrerio.shoescollectionapp.dto.CabeceraCuponDTO;

import java.util.List;

public interface CuponesFragmentContract {
    interface CuponPresenter{
        /**
         * The member code is named usrCodigoSocio here and idSocio on the DAO call. Both are
         * Strings.
         */
        void cargaCupones(String usrCodigoSocio);
        void onDestroy();
    }
    interface CuponView{
        void updateProgress(boolean updated);
        void muestraError(String msg);
        void muestraErrorServer(String msg);
        void muestraCupones(List<CabeceraCuponDTO> data);
    }

    interface CuponDAO{
        interface OnFinishedListener{
            void onFailure(String msg);
            void onFailureServer(String msg);
            void onFinishedCupones(List<CabeceraCuponDTO> data);
        }
        void cargaCupones(String idSocio, OnFinishedListener listener);
    }
}
