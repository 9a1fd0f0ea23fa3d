/*
 * Manages a member's customers: listing them, adding one by phone, name and int percentage, and
 * modifying one. Adding and modifying both report an ErrorDTO rather than the customer object.
 */
package com.valrerio.shoescollectionapp.contract;

import com.valrerio.shoescollectionapp.dto.ClienteDTO;
import com.valrerio.shoescollectionapp.dto.ErrorDTO;

import java.util.List;

public interface ClientesContract {
    interface ClientesPresenter{
        void cargaClientes(String idSocio);
        void nuevoCliente(String telefono, String nombre, int porcentaje, String idSocio);
        void modificaCliente(ClienteDTO clienteDTO, String nombre, boolean isActualiza);
        void onDestroy();
    }

    interface ClientesView{
        void updateProgress(boolean update);
        void muestraError(String msg);
        void muestraErrorServer(String msg);
        void muestraClientes(List<ClienteDTO> clientes);
        void muestraNuevoCliente(ErrorDTO error);
        void muestraModificaCliente(ErrorDTO error, String nombre, boolean isActualiza);
    }

    interface ClientesDAO{
        void getClientes(String idSocio, OnFinishedListener listener);
        void nuevoCliente(String telefono, String nombre, int porcentaje, String idSocio, OnFinishedListener listener);
        /**
         * Takes the existing ClienteDTO plus a separate nombre and flag, rather than only an
         * edited copy.
         */
        void modificaCliente(ClienteDTO clienteDTO, String nombre, boolean isActualiza, OnFinishedListener listener);
        interface OnFinishedListener{
            void onFailure(String msg);
            void onFailureServer(String msg);
            void onFinishedClientes(List<ClienteDTO> clienteDTOS);
            void onFinishedNuevoCliente(ErrorDTO errorDTO);
            /**
             * Beside the ErrorDTO, it has parameters named like modificaCliente's nombre and
             * isActualiza, as does muestraModificaCliente on the view.
             */
            void onFinishedModificaCliente(ErrorDTO errorDTO, String nombre, boolean isActualiza);
        }
    }
}
