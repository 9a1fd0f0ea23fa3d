/*
 * Defines the contract for the orders list. The Presenter searches a socio's orders with a query
 * and an offset, abandons a product, lists cancellation options, requests an extension and checks
 * the allowed extension days. Each request goes to a PedidosDAO call with a listener. Several
 * callbacks carry request values such as idSocio and the order ids, so the view can act on the
 * right item. Two onFinished overloads differ by argument type, and failures split into general
 * and server errors.
 */
package com.valrerio.shoescollectionapp.contract;

import com.valrerio.shoescollectionapp.dto.ConsultaDTO;

import java.util.List;

public interface PedidosContract {

    interface PedidosPresenter {
        void onDestroy();

        /**
         * The query and the offset reach the DAO's cargaPedidos as busqueda and offset.
         */
        void cargaPedidos(String idSocio, String query, int offset);

        void abandonarProducto(String idEstatus, int idSocio, String idProducto);

        void opcionesCancela(String idSocio, int idProveedor , String idOrdenCompra, String tipoCambio,
                             String estatus);

        void prorroga(String idSocio, int idProveedor);

        void prorrogaPermitida(String idSocio);

    }

    interface PedidosView {
        void updateProgress(boolean show);

        void muestraError(String mensaje);

        void muestraErrorServer(String mensaje);

        void muestraPedidos(List<ConsultaDTO> pedidos);

        void muestraAbandonado(boolean result);

        void muestraOpciones(List<String> opciones, String idSocio, int idPedido,
                             String idOrdenCompra, String tipoCambio, String estatus);

        /**
         * idSocio is an int here and idProveedor a String, the reverse of onFinishedProrroga, so
         * forwarding a result requires converting both values.
         */
        void muestraProrroga(boolean result, int idSocio , String idProveedor);

        /**
         * Receives the allowed days as an int together with idSocio, the same shape as
         * onFinishedProrrogaPermitida.
         */
        void muestraProrrogaPermitida(int dias, String idSocio);
    }

    interface PedidosDAO {
        void cargaPedidos(String idSocio, String busqueda, int offset, OnFinishedListener listener);

        void abandonarProducto(String idSocio, int idProducto, String mensaje,OnFinishedListener listener);

        void opcionesCancela(String idSocio, int idPedido , String idOrdenCompra, String tipoCambio, String estatus,OnFinishedListener listener);

        void prorroga(String idSocio, int idPedido,OnFinishedListener listener);

        void prorrogaPermitida(String idSocio, OnFinishedListener listener);

        interface OnFinishedListener {
            void onFinished(List<ConsultaDTO> pedido);

            /**
             * This is the only listener callback with just a boolean, and muestraAbandonado is the
             * only View method with just a boolean.
             */
            void onFinished(boolean result);

            /**
             * Carries all five request values back next to the options list, in the same order as
             * muestraOpciones.
             */
            void onFinishedOpciones(List<String> opciones, String idSocio, int idPedido, String idOrdenCompra, String tipoCambio, String estatus);

            void onFinishedProrroga(boolean result, String idSocio, int idProveedor);

            void onFinishedProrrogaPermitida(int dias, String idSocio);

            void onFailure(String mensaje);

            void onFailureServer(String mensaje);
        }
    }
}
