package com.valrerio.shoescollectionapp.contract;

import com.valrerio.shoescollectionapp.dto.ValesDTO;

/**
 * MVP contract for validating a voucher code against an order total and product key.
 */
public interface ValesFragmentContract {

    interface Presenter{

        void cargarValidacion(String idSocio, String folio, double importe, String idLiberacion);
        void onDestroy();
    }

    interface View{

        void updateProgress(boolean show);
        void showError(String message);
        void showErrorServer(String message);
        void showValidacionVale(ValesDTO vale);
    }

    interface Dao{

        interface OnFinishedListener{

            /**
             * The method name is spelled onFailure, and implementations must override that exact
             * name.
             */
            void onFailure(String message);
            void onFailureServer(String message);
            void onFinishedValidacion(ValesDTO vale);
        }

        /**
         * importe is a double, so the amounts sent carry floating-point rounding.
         */
        void validarVales(String idSocio, String folio, double importe, String idLiberacion, OnFinishedListener listener);
    }
}
