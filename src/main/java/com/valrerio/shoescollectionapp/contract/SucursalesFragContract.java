/*
 * Declares the contract for loading a list of SucursalDTO: neither the presenter's cargaDatos nor
 * the DAO's getDatos takes any input besides the listener, and the listener answers with the list
 * or with one of two failure messages that mirror the view's.
 */
package com.valrerio.shoescollectionapp.contract;

import com.valrerio.shoescollectionapp.dto.SucursalDTO;

import java.util.List;

public interface SucursalesFragContract {

    interface SucursalesDAO{

        interface OnFinishedListener{

            void onFailure(String message);
            void onFailureServer(String message);
            void onFinished(List<SucursalDTO> sucursales);
        }

        void getDatos(OnFinishedListener listener);
    }

    interface SucursalesView{

        void updateProgress(boolean showProgress);
        void muestraDatos(List<SucursalDTO> sucursales);
        void muestraError(String message);
        void muestraErrorServer(String message);
    }

    interface SucursalesPresenter{

        void cargaDatos();
        void onDestroy();
    }
}
