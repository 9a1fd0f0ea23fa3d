/*
 * Declares the roles of the order bag screen. The presenter exposes user actions, and the DAO
 * reports through one OnFinishedListener with a callback per kind of result. The DAO also has
 * getBolsaPedidos, getPedidoDetalle and getClientesSocio, which have no presenter method of the
 * same name. The callbacks onFinishedBolsa and onFinishedCodigo have no view method taking their
 * arguments.
 */
package com.valrerio.shoescollectionapp.contract;

import com.valrerio.shoescollectionapp.dto.ClienteDTO;
import com.valrerio.shoescollectionapp.dto.ConsultaDTO;
import com.valrerio.shoescollectionapp.dto.ErrorDTO;
import com.valrerio.shoescollectionapp.dto.EstadoDTO;
import com.valrerio.shoescollectionapp.dto.EstatusProductoDTO;
import com.valrerio.shoescollectionapp.dto.InfoAgregaProductoDTO;
import com.valrerio.shoescollectionapp.dto.InfoConfirmaPedidoDTO;
import com.valrerio.shoescollectionapp.dto.TotalPedidoDTO;
import com.valrerio.shoescollectionapp.enums.TipoEnvio;

import java.util.List;

public interface BolsaContract {
    interface BolsaView{
        void updateProgress(boolean update);
        void muestraError(String msg);
        void muestraErrorServer(String msg);
        /**
         * The porcentaje value is passed back unchanged from onFinishedAgregaProducto, so the view can
         * hand it on to the alternatives dialog.
         */
        void muestraAgregaProducto(EstatusProductoDTO estatus, int porcentaje);
        /**
         * Receives the order totals and the list of query lines together, the same pair of types
         * that onFinishedBolsaPedidos delivers.
         */
        void muestraBolsaPedidos(TotalPedidoDTO totalPedidoDTO, List<ConsultaDTO> consultaDTOS);
        void muestraEliminaLinea(boolean eliminado);
        /**
         * Two values come back: the branch (sucursal) requested and the order id the server
         * returned; the view receives both.
         */
        void muestraNuevoPedido(String sucursal, String idPedido);
        /**
         * Carries two flags, the action outcome and contraentrega, mirroring the parameters of
         * onFinishedAccionPedido.
         */
        void muestraAccionPedido(boolean accion, boolean contraentrega);
        /**
         * The searched codigo comes with both the query list and the customer list.
         */
        void muestraBuscaCodigo(List<ConsultaDTO> consultaDTOS, List<ClienteDTO> clienteDTOS, String codigo);
        /**
         * Named like a presenter action, but it takes an ErrorDTO, the result type of
         * onFinishedNuevoCliente.
         */
        void nuevoCliente(ErrorDTO errorDTO);
        void muestraEstados(List<EstadoDTO> estados);
        void muestraEnvioDisponible(TipoEnvio tipoEnvio);
        /**
         * Flags named like validaPedido's isConEnvio and isConCupon come back beside the validity
         * result.
         */
        void pedidoValido(boolean isValido, boolean isConEnvio, boolean isConCupon);
    }

    interface BolsaPresenter{
        void getEstados(String pais);
        /**
         * Takes an order id, but the DAO has no method of this name. Its order and member lookups
         * are getBolsaPedidos, getPedidoDetalle and getClientesSocio.
         */
        void cargaPedido(String idPedido);
        void agregarProducto(InfoAgregaProductoDTO producto);
        /**
         * tipoPedido is an int here, while onFinishedBolsa reports an order type as a String.
         */
        void eliminarLinea(String idPedido, int tipoPedido);
        void nuevoPedido(String idAlmacen, String sucursal, String idSocio);
        /**
         * The boolean accion is passed alongside the order info, and the DAO's accionPedido takes
         * the same pair.
         */
        void accionPedido(InfoConfirmaPedidoDTO infoConfirmaPedidoDTO, boolean accion);
        void consultaEnvioDisponible(String idSocio);
        void buscaCodigo(String codigo, String tipo);
        void validaPedido(String idPedido, boolean isConEnvio, boolean isConCupon);
        /**
         * Has the same parameter list as ClientesContract's nuevoCliente, including the int
         * porcentaje.
         */
        void nuevoCliente(String telefono, String nombre, int porcentaje, String idSocio);
        void onDestroy();
    }

    interface BolsaDAO{
        void getBolsaPedidos(String codigoSocio, OnFinishedListener listener);
        /**
         * Takes a TotalPedidoDTO as well as the order id, so a caller needs a totals object
         * already in hand to ask for detail.
         */
        void getPedidoDetalle(String idPedido, TotalPedidoDTO totalPedidoDTO, OnFinishedListener listener);
        /**
         * Takes a ConsultaDTO list in addition to member and country codes. This is the same list
         * type that onFinishedBolsaPedidos and onFinishedCodigo deliver.
         */
        void getClientesSocio(List<ConsultaDTO> consultaDTOS, String codigoSocio, String codigoPais,  OnFinishedListener listener);
        void agregarProducto(InfoAgregaProductoDTO producto, OnFinishedListener listener);
        void eliminaLinea(String idPedido, int tipoPedido, OnFinishedListener listener);
        void nuevoPedido(String idAlmacen, String sucursal, String idSocio, OnFinishedListener listener);
        void accionPedido(InfoConfirmaPedidoDTO infoConfirmaPedidoDTO, boolean accion, OnFinishedListener listener);
        void consultaEnvioDisponible(String idSocio, OnFinishedListener listener);
        void buscaCodigo(String codigo, String tipo, OnFinishedListener listener);
        /**
         * Named validarPedido, unlike the presenter's validaPedido, but with the same three
         * arguments.
         */
        void validarPedido(String idPedido, boolean isConEnvio, boolean isConCupon, OnFinishedListener listener);
        void nuevoCliente(String telefono, String nombre, int porcentaje, String idSocio, OnFinishedListener listener);
        void getEstados(String pais, OnFinishedListener listener);
        interface OnFinishedListener{
            void onFailure(String msg);
            void onFailureServer(String msg);
            void onFinishedBolsaPedidos(TotalPedidoDTO totalPedidoDTO, List<ConsultaDTO> consultaDTOS);
            /**
             * Has no view counterpart, and carries a totals object with the order type as a
             * String.
             */
            void onFinishedBolsa(TotalPedidoDTO pedido, String tipoPedido);
            void onFinishedAgregaProducto(EstatusProductoDTO estatus, int porcentaje);
            void onFinishedEliminaLinea(boolean eliminado);
            void onFinishedNuevoPedido(String sucursal, String idPedido);
            void onFinishedAccionPedido(boolean accion, boolean contraentrega);
            /**
             * Has no view counterpart either. It carries a ConsultaDTO list and a member id, which
             * are two of the inputs getClientesSocio takes.
             */
            void onFinishedCodigo(List<ConsultaDTO> consultaDTOS, String codigo, String idSocio);
            void onFinishedBuscaCodigo(List<ConsultaDTO> consultaDTOS, List<ClienteDTO> clienteDTOS, String codigo);
            void onFinishedNuevoCliente(ErrorDTO errorDTO);
            void onFinishedEstados(List<EstadoDTO> estados);
            void onFinishedEnvioDisponible(TipoEnvio tipoEnvio);
            void onFinishedValidar(boolean isValido, boolean isConEnvio, boolean isConCupon);
        }
    }
}
