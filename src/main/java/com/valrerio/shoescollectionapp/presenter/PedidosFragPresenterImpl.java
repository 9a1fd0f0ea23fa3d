/*
 * Presenter for an order-totals dashboard: cargaDatos asks the DAO for a member's totals by
 * status, and the DAO answers through onFinished, onFailure or onFailureServer on this object.
 * Every path sets the progress flag false on request and true on any answer, unless onDestroy has
 * cleared the view.
 */
package com.valrerio.shoescollectionapp.presenter;

import com.valrerio.shoescollectionapp.contract.PedidosFragmentContract;
import com.valrerio.shoescollectionapp.dto.TotalEstatusPedidoDTO;

public class PedidosFragPresenterImpl implements PedidosFragmentContract.PedidosPresenter,PedidosFragmentContract.PedidosDAO.OnFinishedListener{

    private PedidosFragmentContract.PedidosView view;
    private final PedidosFragmentContract.PedidosDAO dao;

    public PedidosFragPresenterImpl(PedidosFragmentContract.PedidosView view,PedidosFragmentContract.PedidosDAO dao){
        this.view = view;
        this.dao = dao;
    }

    @Override
    public void onDestroy() {
        view = null;
    }

    @Override
    public void cargaDatos(String idSocio) {
        if(view != null){
            view.updateProgress(false);
            // The presenter's cargaDatos maps to the DAO's getDatos; the answer is one
            // TotalEstatusPedidoDTO rather than a list.
            dao.getDatos(idSocio,this);
        }
    }

    @Override
    public void onFinished(TotalEstatusPedidoDTO totales) {
        if(view != null){
            view.updateProgress(true);
            view.muestraDatos(totales);
        }
    }

    @Override
    public void onFailure(String mensaje) {
        if(view != null){
            view.updateProgress(true);
            view.muestraError(mensaje);
        }
    }

    @Override
    public void onFailureServer(String mensaje) {
        if(view != null){
            view.updateProgress(true);
            view.muestraErrorServer(mensaje);
        }
    }
}
