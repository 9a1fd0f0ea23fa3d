/*
 * Declares the contract for a member's SocioFacturaDTO: reading and updating it, and loading two
 * SelectDTO option lists. Each presenter method except onDestroy matches a DAO method with the
 * same arguments plus a listener, and each listener success callback matches a show method on the
 * view with the same parameter type.
 */
package com.valrerio.shoescollectionapp.contract;

import com.valrerio.shoescollectionapp.dto.SelectDTO;
import com.valrerio.shoescollectionapp.dto.SocioFacturaDTO;

import java.util.List;

public interface SocioFacturacionContract {

    interface View{

        void updateProgress(boolean show);
        void showError(String error);
        void showErrorServer(String error);
        void showDatosFacturacion(SocioFacturaDTO socioFacturaDTO);
        void showListaRegimen(List<SelectDTO>list);
        void showListaUsoComprobante(List<SelectDTO>list);
        void showUpdateDatosFacturacion(boolean isUpdated);
    }

    interface Presenter{

        void getDatosFacturacion(String idSocio);
        void getListaRegimen();
        /**
         * Unlike getListaRegimen, this list request takes the member id.
         */
        void getListaUsoComprobante(String idSocio);
        void updateDatosFacturacion(SocioFacturaDTO socioFacturaDTO);
        void onDestroy();
    }

    interface DAO{

        interface OnFinishedListener{
            void onFailure(String error);
            void onFailureServer(String error);
            void onFinishedDatosFacturacion(SocioFacturaDTO socioFacturaDTO);
            void onFinishedListaRegimen(List<SelectDTO>list);
            void onFinishedListaUsoComprobante(List<SelectDTO>list);
            void onFinishedUpdateDatosFacturacion(boolean isUpdated);
        }

        void getDatosFacturacion(String idSocio, OnFinishedListener listener);
        void getListaRegimen(OnFinishedListener listener);
        void getListaUsoComprobante(String idSocio, OnFinishedListener listener);
        /**
         * The update reports only a boolean through onFinishedUpdateDatosFacturacion, not the
         * stored data.
         */
        void updateDatosFacturacion(SocioFacturaDTO socioFacturaDTO, OnFinishedListener listener);
    }
}
