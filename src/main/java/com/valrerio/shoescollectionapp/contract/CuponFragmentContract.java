/*
 * Loads the coupons for an idLiberacion and member, and validates one coupon against an amount.
 * Each presenter method takes the same arguments as the DAO method of the same name, which adds an
 * OnFinishedListener.
 */
package com.valrerio.shoescollectionapp.contract;

import com.valrerio.shoescollectionapp.dto.LiberaCuponDTO;
import com.valrerio.shoescollectionapp.dto.ValesDTO;

import java.util.List;

public interface CuponFragmentContract {
    interface Presenter{
        /**
         * importe is a double, so the amount is passed as floating point.
         */
        void validaCupon(String idLiberacion, String idSocio, String idCupon, double importe);
        void cargaCupon(String idLiberacion, String idSocio);
        void onDestroy();
    }

    interface View{
        void updateProgress(boolean progress);
        void muestraError(String msg);
        void muestraErrorServer(String msg);
        /**
         * Loading yields a LiberaCuponDTO list while validation yields ValesDTO, so the two calls
         * have different result types.
         */
        void muestraCupon(List<LiberaCuponDTO> liberaCuponDTOS);
        /**
         * Validation results arrive as ValesDTO.
         */
        void muestraValidacionCupon(ValesDTO vales);
    }

    interface DAO{
        interface OnFinishedListener{
            void onFailure(String msg);
            void onFailureServer(String msg);
            void onFinishedCargaCupon(List<LiberaCuponDTO> liberaCuponDTOS);
            void onFinishedValidaCupon(ValesDTO vales);
        }
        void validaCupon(String idLiberacion, String idSocio, String idCupon, double importe, OnFinishedListener listener);
        void cargaCupon(String idLiberacion, String idSocio, OnFinishedListener listener);
    }
}
