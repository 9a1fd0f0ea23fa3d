/*
 * Declares the registration contract: the DAO's registro and login report through an
 * OnFinishedListener whose four callbacks share parameter types with the view's four display
 * methods, and the presenter takes the same arguments as the DAO without the listener, plus
 * onDestroy.
 */
package com.valrerio.shoescollectionapp.contract;

import com.valrerio.shoescollectionapp.dto.ErrorDTO;
import com.valrerio.shoescollectionapp.dto.InfoRegistroDTO;
import com.valrerio.shoescollectionapp.dto.SocioDTO;

public interface RegistroContract {

    interface RegistroDAO{

        interface OnFinishedListener{
            void onFailure(String message);
            void onFailureServer(String message);
            void onFinishedRegistro(ErrorDTO errorDTO);
            void onFinishedLogin(SocioDTO socioDTO);
        }

        void registro(InfoRegistroDTO user, OnFinishedListener listener);
        /**
         * Takes one String and no other credential.
         */
        void login(String correo, OnFinishedListener listener);


    }

    interface RegistroView{

        void updateProgress(boolean isActive);
        void muestraError(String message);
        void muestraErrorServer(String message);
        void muestraRegistro(ErrorDTO errorDTO);
        void muestraLogin(SocioDTO socioDTO);
    }

    interface RegistroPresenter{

        void registro(InfoRegistroDTO user);
        void login(String correo);
        void onDestroy();
    }
}
