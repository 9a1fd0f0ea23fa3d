/*
 * Presenter for an order list screen. It pages through a member's orders by status, offers cancel
 * destinations for an item, abandons a product, and checks and applies an extension of weeks. Each
 * request sets progress false and passes this presenter to the DAO as listener. Each callback sets
 * progress true and forwards the data to the view. The view reference is the only state; after
 * onDestroy clears it, both requests and callbacks are ignored.
 */
package com.valrerio.shoescollectionapp.presenter;

import com.valrerio.shoescollectionapp.contract.PedidosContract;
import com.valrerio.shoescollectionapp.dto.ConsultaDTO;

import java.util.List;

public class PedidosPresenterImpl implements PedidosContract.PedidosPresenter,PedidosContract.PedidosDAO.OnFinishedListener{

    private PedidosContract.PedidosView view;
    private final PedidosContract.PedidosDAO dao;

    public PedidosPresenterImpl(PedidosContract.PedidosView view, PedidosContract.PedidosDAO dao){
        this.view = view;
        this.dao = dao;
    }

    @Override
    public void onDestroy() {
        view = null;
    }

    @Override
    public void cargaPedidos(String idSocio, String estatus, int pagina) {
        if(view != null){
            view.updateProgress(false);
            // pagina is passed through untouched; the presenter keeps no page counter, so the
            // caller tracks which page to ask for next.
            dao.cargaPedidos(idSocio,estatus,pagina,this);
        }
    }

    @Override
    public void opcionesCancela(String idPedido, int idCompra, String idProducto, String idTalla, String idSocio) {
        if(view != null){
            view.updateProgress(false);
            dao.opcionesCancela(idPedido,idCompra,idProducto,idTalla,idSocio,this);
        }
    }

    @Override
    public void abandonarProducto(String idPedido, int idCompra, String idProducto) {
        if(view != null){
            view.updateProgress(false);
            dao.abandonarProducto(idPedido,idCompra,idProducto,this);
        }
    }

    @Override
    public void prorroga(String idPedido, int tiempoProrroga) {
        if(view != null){
            view.updateProgress(false);
            dao.prorroga(idPedido,tiempoProrroga,this);
        }
    }

    @Override
    public void prorrogaPermitida(String idPedido) {
        if(view != null){
            view.updateProgress(false);
            dao.prorrogaPermitida(idPedido,this);
        }
    }

    @Override
    public void onFinished(List<ConsultaDTO> pedidos) {
        if(view != null){
            view.updateProgress(true);
            view.muestraPedidos(pedidos);
        }
    }

    /**
     * Overload of onFinished: a boolean result reports the abandon request, while the List
     * overload carries loaded orders.
     */
    @Override
    public void onFinished(boolean abandonado) {
        if(view != null){
            view.updateProgress(true);
            view.muestraAbandonado(abandonado);
        }
    }

    @Override
    public void onFinishedProrroga(boolean actualizado, String semanas, int semanasProrroga) {
        if(view != null){
            view.updateProgress(true);
            // The listener receives semanas before semanasProrroga, but the view takes them the
            // other way round; swapping them back would not compile, since one is a String and the
            // other an int.
            view.muestraProrroga(actualizado,semanasProrroga,semanas);
        }
    }

    @Override
    public void onFinishedProrrogaPermitida(int semanas, String idPedido) {
        if(view != null){
            view.updateProgress(true);
            // The allowed number of weeks comes back with its order id, so the view can follow up
            // with prorroga for that same order.
            view.muestraProrrogaPermitida(semanas, idPedido);
        }
    }

    @Override
    public void onFinishedOpciones(List<String> destinos, String idPedido, int idCompra, String idProducto, String idTalla, String idSocio) {
        if(view != null){
            view.updateProgress(true);
            // The view gets the destinations together with the same set of identifiers that
            // opcionesCancela sends, so it can issue the follow-up request from them without
            // keeping them itself.
            view.muestraOpciones(destinos,idPedido,idCompra,idProducto,idTalla,idSocio);
        }
    }

    @Override
    public void onFailure(String mensaje) {
        if(view != null){
            view.updateProgress(true);
            view.muestraError(mensaje);
        }
    }

    /**
     * Server failures go to a separate view method from onFailure, but both set the progress flag
     * true.
     */
    @Override
    public void onFailureServer(String mensaje) {
        if(view != null){
            view.updateProgress(true);
            view.muestraErrorServer(mensaje);
        }
    }


}
