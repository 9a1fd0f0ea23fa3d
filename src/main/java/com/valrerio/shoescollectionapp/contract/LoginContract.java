package com.valrerio.shoescollectionapp.contract;

import androidx.appcompat.app.AlertDialog;

import com.valrerio.shoescollectionapp.dto.ErrorDTO;
import com.valrerio.shoescollectionapp.dto.InfoLoginDTO;
import com.valrerio.shoescollectionapp.dto.SocioDTO;
import com.valrerio.shoescollectionapp.enums.Api;

import java.util.List;

/**
 * Interfaces de la vista, el presenter y el DAO del login.
 */

public interface LoginContract {
    /**
     * Interfaz que controlará el presenter de la pantalla login.
     */
    interface LoginPresenter {

        void onDestroy();

        void login(InfoLoginDTO infoLoginDTO);

        /**
         * The open dialog is passed through so that the result callback can close or update that
         * same dialog.
         */
        void recuperaPassword(String idSocio, String correo, AlertDialog dlgAcepta);

        void validaCorreo(String correo);

        /**
         * Fetches the list of available Api entries, which is returned through showValidaApi.
         */
        void validaApi();

    }

    /**
     * Interfaz que controla la vista.
     */
    interface LoginView {

        void updateProgress(boolean show);

        /**
         * This receives the member returned by a successful login.
         */
        void validaSocio(SocioDTO result);

        void muestraError(String mensaje);

        void muestraErrorServer(String mensaje);

        /**
         * The AlertDialog here is the same instance that was passed to recuperaPassword.
         */
        void muestraRecupera(ErrorDTO errorDTO, AlertDialog dlgAcepta);

        void validaCorreo(SocioDTO socioDTO);

        void showValidaApi(List<Api> apis);
    }

    /**
     * Interfaz que controla los métodos de la clase DAO.
     */
    interface LoginDAO {
        /**
         * Valida si el correo ya está registrado.
         *
         * @param correo   El correo del usuario
         * @param listener El listener que controlará la respuesta
         */
        void validaCorreo(String correo, OnFinishedListener listener);

        /**
         * Valida el login del usuario.
         *
         * @param infoLoginDTO el dto con los datos del inicio de sesión.
         * @param listener     El listener que controlará la respuesta
         */
        void login(InfoLoginDTO infoLoginDTO, OnFinishedListener listener);

        /**
         *
         * @param idSocio Id del socio
         * @param correo correo donde se enviará la nueva contraseña
         * @param dlgAcepta el diálogo que se está mostrando
         * @param listener listener que controlará la respuesta.
         */
        void recuperaPassword(String idSocio, String correo, AlertDialog dlgAcepta, OnFinishedListener listener);

        /**
         * Returns the available Api values through onFinishedValidaApi.
         */
        void validaApi(OnFinishedListener listener);

        interface OnFinishedListener {

            void onFinishedSocio(SocioDTO result);

            void onFailure(String mensaje);

            void onFailureServer(String mensaje);

            /**
             * This is the password-recovery result. It is named onFinished rather than after the
             * operation, and it carries the dialog along with the result.
             */
            void onFinished(ErrorDTO dto, AlertDialog dlgAcepta);

            void onFinishedCorreo(SocioDTO socioDTO);

            void onFinishedValidaApi(List<Api> data);
        }
    }
}
