/*
 * Presenter for a product screen covering product setup, sizes, colours and images, adding a
 * product to an order, creating clients and orders, state lists, shipping availability, favourites
 * and order validation. Most request methods set the progress flag false and pass the call to the
 * DAO with this presenter as listener, and the matching callback sets it true and forwards the
 * result. Images and colours skip the flag on both sides. Setup takes two DAO steps, since
 * onFinishedProducto does not update the view but calls dao.getTallas. onDestroy clears the view,
 * after which every method does nothing.
 */
package com.valrerio.shoescollectionapp.presenter;

import com.valrerio.shoescollectionapp.contract.ProductoContract;
import com.valrerio.shoescollectionapp.dto.ClienteDTO;
import com.valrerio.shoescollectionapp.dto.ErrorDTO;
import com.valrerio.shoescollectionapp.dto.EstadoDTO;
import com.valrerio.shoescollectionapp.dto.EstatusProductoDTO;
import com.valrerio.shoescollectionapp.dto.InfoAgregaProductoDTO;
import com.valrerio.shoescollectionapp.dto.ProductoDTO;
import com.valrerio.shoescollectionapp.dto.TallaDTO;
import com.valrerio.shoescollectionapp.enums.TipoEnvio;

import java.util.List;

public class ProductoPresenterImpl implements ProductoContract.ProductoPresenter,ProductoContract.ProductoDAO.OnFinishedListener {

    /**
     * Cleared by onDestroy, so every request and callback below checks it before acting.
     */
    private ProductoContract.ProductoView view;
    private final ProductoContract.ProductoDAO dao;

    public ProductoPresenterImpl(ProductoContract.ProductoView view,ProductoContract.ProductoDAO dao){
        this.view = view;
        this.dao = dao;
    }

    @Override
    public void onDestroy() {
        view = null;
    }

    @Override
    public void setupProducto(String llave,String codigo,String idSocio,boolean oferta) {
        if(view != null){
            view.updateProgress(false);
            // The oferta flag and product key travel to the DAO with this presenter as listener;
            // the first answer of this kind reaches onFinishedProducto, not the view.
            dao.setupProducto(llave,codigo,idSocio,oferta,this);
        }
    }

    @Override
    public void nuevoCliente(String telefono, String nombre, int porcentaje, String idSocio) {
        if(view != null){
            view.updateProgress(false);
            dao.nuevoCliente(telefono,nombre,porcentaje,idSocio,this);
        }
    }

    @Override
    public void agregarProducto(InfoAgregaProductoDTO info) {
        if(view != null){
            view.updateProgress(false);
            // All fields for the addition travel in one InfoAgregaProductoDTO; the answer returns
            // a status and a percentage in onFinishedAgregado.
            dao.agregarProducto(info,this);
        }
    }

    @Override
    public void nuevoPedido(String idAlmacen, String sucursal, String idSocio) {
        if(view != null){
            view.updateProgress(false);
            dao.nuevoPedido(idAlmacen,sucursal,idSocio,this);
        }
    }

    @Override
    public void getEstados(String pais) {
        if(view != null){
            view.updateProgress(false);
            dao.getEstados(pais,this);
        }
    }

    @Override
    public void getOpciones(String llave, String idSocio) {
        if(view != null){
            view.updateProgress(false);
            dao.getOpciones(llave,idSocio,this);
        }
    }

    @Override
    public void validaPedido(String idPedido) {
        if(view != null){
            view.updateProgress(false);
            dao.validaPedido(idPedido,this);
        }
    }

    @Override
    public void getImagenes(String idProducto) {
        if(view != null){
            // No progress change here or in onFinishedImagenes, so loading images neither raises
            // nor clears the flag another request may be holding.
            dao.getImagenes(idProducto,this);
        }
    }

    @Override
    public void getColores(String llave, String idSocio) {
        if(view != null){
            // As with images, colours load without touching the progress flag on either side.
            dao.getColores(llave,idSocio,this);
        }
    }

    @Override
    public void consultaEnvioDisponible(String idSocio) {
        if(view != null){
            view.updateProgress(false);
            dao.consultaEnvioDisponible(idSocio,this);
        }
    }

    @Override
    public void cargaFavorito(String idSocio, String llave, String comentario, boolean actualizar) {
        if(view != null){
            view.updateProgress(false);
            // The actualizar flag is passed as is; the presenter does not decide between adding
            // and updating.
            dao.cargaFavorito(idSocio,llave,comentario,actualizar,this);
        }
    }

    @Override
    public void onFinishedSetup(List<TallaDTO> tallas, List<ClienteDTO> clientes, String idProducto, String idTalla, boolean esVenta) {
        if(view != null){
            view.updateProgress(true);
            view.muestraSetup(tallas,clientes,idProducto,idTalla,esVenta);
        }
    }

    @Override
    public void onFinishedProducto(List<ClienteDTO> clientes, String idProducto, String idColor, String idTalla, boolean esVenta) {
        if(view != null){
            // The progress flag stays false here because another DAO call follows. getTallas
            // receives the clients, ids and esVenta unchanged, with this presenter as listener.
            // onFinishedSetup takes the same values without idColor and with a size list added,
            // and sets the flag true. If the view was destroyed in between, the chain stops at
            // this check.
            dao.getTallas(clientes,idProducto,idColor,idTalla,esVenta,this);
        }
    }

    @Override
    public void onFinishedNuevoCliente(ErrorDTO mErrorNC) {
        if(view != null){
            view.updateProgress(true);
            view.muestraNuevoCliente(mErrorNC);
        }
    }

    @Override
    public void onFinishedAgregado(EstatusProductoDTO estatus, int porcentaje) {
        if(view != null){
            view.updateProgress(true);
            view.muestraAgregadoProducto(estatus,porcentaje);
        }
    }

    @Override
    public void onFinishedNuevoPedido(String idPedido, String cedulaPedido) {
        if(view != null){
            view.updateProgress(true);
            view.muestraNuevoPedido(idPedido,cedulaPedido);
        }
    }

    @Override
    public void onFinishedEstados(List<EstadoDTO> estados) {
        if(view != null){
            view.updateProgress(true);
            view.muestraEstados(estados);
        }
    }

    @Override
    public void onFinishedOpciones(List<ProductoDTO> resultado) {
        if(view != null){
            view.updateProgress(true);
            view.muestraOpciones(resultado);
        }
    }

    @Override
    public void onFailure(String mensaje) {
        if(view != null){
            view.updateProgress(true);
            // Any request that set the flag false can end here instead of in its own callback, so
            // the flag is cleared on failure too.
            view.muestraError(mensaje);
        }
    }

    @Override
    public void onFailureServer(String mensaje) {
        if(view != null){
            view.updateProgress(true);
            // Server errors use muestraErrorServer rather than muestraError but restore the flag
            // the same way.
            view.muestraErrorServer(mensaje);
        }
    }

    @Override
    public void onFinishedValidar(boolean esValido) {
        if(view != null){
            view.updateProgress(true);
            view.muestraValidaPedido(esValido);
        }
    }

    @Override
    public void onFinishedImagenes(List<String> imagenes) {
        if(view != null){
            // Images and colours never set the flag true, so any pending flagged request still
            // controls the progress state until its own callback arrives.
            view.muestraImagenes(imagenes);
        }
    }

    @Override
    public void onFinishedColores(List<ProductoDTO> colores) {
        if(view != null){
            view.muestraColores(colores);
        }
    }

    @Override
    public void onFinishedEnvioDisponible(TipoEnvio tipoEnvio) {
        if(view != null){
            view.updateProgress(true);
            view.muestraEnvioDisponible(tipoEnvio);
        }
    }

    @Override
    public void onFinishedFavorito(boolean agrego, boolean exito) {
        if(view != null){
            view.updateProgress(true);
            // Both flags reach the view unchanged; the presenter does not combine them.
            view.muestraFavorito(agrego,exito);
        }
    }
}
