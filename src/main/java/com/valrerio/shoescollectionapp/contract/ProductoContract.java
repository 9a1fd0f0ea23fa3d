/*
 * Declares the contract of the product screen as three nested interfaces: a DAO that runs requests
 * and answers through its OnFinishedListener, a view that displays results, and a presenter that
 * the screen calls. Most listener callbacks share parameter types and order with a view method, so
 * a presenter can forward a result without converting it. The interfaces hold no state and impose
 * no call order.
 */
package com.valrerio.shoescollectionapp.contract;

import com.valrerio.shoescollectionapp.dto.ClienteDTO;
import com.valrerio.shoescollectionapp.dto.ErrorDTO;
import com.valrerio.shoescollectionapp.dto.EstadoDTO;
import com.valrerio.shoescollectionapp.dto.EstatusProductoDTO;
import com.valrerio.shoescollectionapp.dto.InfoAgregaProductoDTO;
import com.valrerio.shoescollectionapp.dto.ProductoDTO;
import com.valrerio.shoescollectionapp.dto.TallaDTO;
import com.valrerio.shoescollectionapp.enums.TipoEnvio;

import java.util.List;

/**
 * Only a namespace for the nested interfaces; it declares no members of its own.
 */
public interface ProductoContract {

        /**
         * Every request returns void, so its outcome is only available through the listener passed
         * as the last argument.
         */
        interface ProductoDAO{

            interface OnFinishedListener{
                /**
                 * Failures have two channels, onFailure and onFailureServer, matching the view's
                 * muestraError and muestraErrorServer; each implementation chooses which one a
                 * given error uses.
                 */
                void onFailure(String message);

                void onFailureServer(String message);

                /**
                 * The only callback with no view counterpart; its parameter types and order equal
                 * the arguments of getTallas without the listener.
                 */
                void onFinishedProducto(List<ClienteDTO>clienteDTOS, String idProducto, String idColor, String idSocio, boolean esSocio);

                void onFinishedSetup(List<TallaDTO> tallaDTOS, List<ClienteDTO> clienteDTOS, String idProducto, String idSocio, boolean esSocio);

                void onFinishedFavorito(boolean favorito, boolean esSocio);
                void onFinishedImagenes(List<String> imagenes);
                void onFinishedColores(List<ProductoDTO> colores);
                void onFinishedOpciones(List<ProductoDTO> opciones);
                void onFinishedNuevoCliente(ErrorDTO error);
                /**
                 * Delivers both a message and the new order id, the same pair that
                 * muestraNuevoPedido takes.
                 */
                void onFinishedNuevoPedido(String mensaje, String idPedido);
                void onFinishedEnvioDisponible(TipoEnvio tipoEnvio);
                /**
                 * porcentaje is passed through unchanged from the result to the view.
                 */
                void onFinishedAgregado(EstatusProductoDTO estatusProductoDTO, int porcentaje);
                /**
                 * Carries the single boolean that muestraValidaPedido takes, although the method
                 * names differ.
                 */
                void onFinishedValidar(boolean valida);
                void onFinishedEstados(List<EstadoDTO>estadoDTOS);
            }

            void cargaFavorito(String idSocio, String llave, String comentario, boolean actualizar, OnFinishedListener listener);
            /**
             * The only DAO request with no ProductoPresenter counterpart, so the screen cannot
             * reach it through the presenter interface.
             */
            void getTallas(List<ClienteDTO>clienteDTOS, String idProducto, String idColor, String idSocio, boolean esProducto, OnFinishedListener listener);
            /**
             * The flag is named oferta here but esProducto or esSocio in the callbacks; each
             * implementation decides the mapping.
             */
            void setupProducto(String llave, String codigo, String idSocio, boolean oferta, OnFinishedListener listener);
            void getImagenes(String idColor, OnFinishedListener listener);
            void getColores(String llave, String idSocio, OnFinishedListener listener);
            void getOpciones(String llave, String idSocio, OnFinishedListener listener);
            /**
             * telefono is a String, so leading zeros are kept.
             */
            void nuevoCliente(String telefono, String nombre, int porcentaje, String idSocio, OnFinishedListener listener);
            void nuevoPedido(String idAlmacen, String sucursal, String idSocio, OnFinishedListener listener);
            void consultaEnvioDisponible(String idSocio, OnFinishedListener listener);
            /**
             * Unlike the other requests, it takes all its inputs bundled in one
             * InfoAgregaProductoDTO.
             */
            void agregarProducto(InfoAgregaProductoDTO infoAgregaProductoDTO, OnFinishedListener listener);
            void validaPedido(String idColor, OnFinishedListener listener);
            void getEstados(String pais, OnFinishedListener listener);


        }

        /**
         * updateProgress is the only view method with no listener counterpart.
         */
        interface ProductoView{

            void updateProgress(boolean isActive);
            void muestraError(String message);
            void muestraErrorServer(String message);
            void muestraSetup(List<TallaDTO> tallaDTOS, List<ClienteDTO> clienteDTOS, String idProducto, String idSocio, boolean esProducto);
            void muestraFavorito(boolean esFavorito, boolean esProducto);
            void muestraImagenes(List<String> imagenes);
            void muestraColores(List<ProductoDTO> colores);
            void muestraOpciones(List<ProductoDTO> opciones);
            void muestraNuevoCliente(ErrorDTO error);
            void muestraNuevoPedido(String mensaje, String idPedido);
            void muestraEnvioDisponible(TipoEnvio tipoEnvio);
            void muestraAgregadoProducto(EstatusProductoDTO estatusProductoDTO, int porcentaje);
            void muestraValidaPedido(boolean valido);
            void muestraEstados(List<EstadoDTO>estadoDTOS);
        }

        /**
         * Each method except onDestroy takes the same arguments as the DAO request of the same
         * name, minus the listener.
         */
        interface ProductoPresenter{

            void cargaFavorito(String idSocio, String llave, String comentario, boolean actualizar);
            void setupProducto(String llave, String codigo, String idSocio, boolean oferta);
            void getImagenes(String idColor);
            void getColores(String llave, String idSocio);
            void getOpciones(String llave, String idSocio);
            void nuevoCliente(String telefono, String nombre, int porcentaje, String idSocio);
            void nuevoPedido(String idAlmacen, String sucursal, String idSocio);
            void consultaEnvioDisponible(String idSocio);
            void agregarProducto(InfoAgregaProductoDTO infoAgregaProductoDTO);
            void validaPedido(String idColor);
            void getEstados(String pais);
            void onDestroy();
        }

}
