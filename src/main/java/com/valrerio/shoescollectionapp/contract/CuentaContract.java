/*
 * Groups account operations: loading states for a country, updating the password from an
 * InfoLoginDTO and deleting the account. Each DAO method takes its presenter counterpart's
 * argument plus an OnFinishedListener. Each success callback has a view method with the same
 * result type.
 */
package com.valrerio.shoescollectionapp.contract;

import com.valrerio.shoescollectionapp.dto.EstadoDTO;
import com.valrerio.shoescollectionapp.dto.InfoLoginDTO;
import com.valrerio.shoescollectionapp.dto.MensajeDTO;

import java.util.List;

public interface CuentaContract {
    interface CuentaPresenter{
        void cargaEstados(String pais);
        void actualizaPassword(InfoLoginDTO infoPost);
        /**
         * The presenter names this String idSocio, while the DAO's eliminarCuenta names it
         * idCuenta.
         */
        void eliminarCuenta(String idSocio);
        void onDestroy();
    }
    interface CuentaView{
        void updateProgress(boolean updated);
        void muestraError(String msg);
        void muestraErrorServer(String msg);
        void muestraEstados(List<EstadoDTO> estadoDTOS);
        /**
         * Carries only a boolean, so the view learns whether the password changed but gets no
         * message.
         */
        void actualizaPassword(boolean pass);
        void muestraEliminarCuenta(MensajeDTO mensajeDTO);
    }
    interface CuentaDAO{
        void cargaEstados(String pais, OnFinishedListener listener);
        void actualizaPassword(InfoLoginDTO infoPost, OnFinishedListener listener);
        void eliminarCuenta(String idCuenta, OnFinishedListener listener);
        interface OnFinishedListener{
            void onFailure(String msg);
            void onFailureServer(String msg);
            void onFinishedEstados(List<EstadoDTO> estadoDTOS);
            void onFinishedActualizaPassword(boolean updated);
            void onFinishedEliminarCuenta(MensajeDTO mensajeDTO);
        }
    }
}
