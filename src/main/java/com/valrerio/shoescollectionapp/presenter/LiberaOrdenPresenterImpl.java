/*
 * Sends two requests through the DAO, confirmaLiberaOrden and accionProducto, and routes each
 * outcome to its own view method. The presenter is the listener for both. onFinishedConfirma and
 * onFinishedAccion match the two requests, while onFailure serves either one. Each request calls
 * updateProgress(false) first, and every callback calls updateProgress(true) before showing
 * anything. After onDestroy nulls the view, requests are skipped and late results are dropped.
 */
package com.valrerio.shoescollectionapp.presenter;

import com.valrerio.shoescollectionapp.contract.LiberaOrdenContract;
import com.valrerio.shoescollectionapp.dto.InfoLiberaOrdenDTO;
import com.valrerio.shoescollectionapp.dto.RespuestaDTO;
import com.valrerio.shoescollectionapp.dto.ResumenLiberaOrdenDTO;

public class LiberaOrdenPresenterImpl implements LiberaOrdenContract.Presenter, LiberaOrdenContract.DAO.OnFinishedListener {

    private LiberaOrdenContract.View view;
    private final LiberaOrdenContract.DAO dao;

    public LiberaOrdenPresenterImpl(LiberaOrdenContract.View vista, LiberaOrdenContract.DAO modelo) {
        this.view = vista;
        this.dao = modelo;
    }

    //region "Implementación Presenter"
    @Override
    public void onDestroy() {
        view = null;
    }


    @Override
    public void confirmaLiberaOrden(String idOrden, String idSocio) {
        if (view != null) {
            view.updateProgress(false);
            dao.confirmaLiberaOrden(idOrden, idSocio, this);
        }
    }

    @Override
    public void accionProducto(InfoLiberaOrdenDTO info) {
        if (view != null) {
            view.updateProgress(false);
            dao.accionProducto(info, this);
        }
    }
    //endregion

    //region "Implementación DAO OnFinishedListener"
    @Override
    public void onFinishedConfirma(RespuestaDTO respuestaDTO) {
        if (view != null) {
            view.updateProgress(true);
            view.muestraConfirma(respuestaDTO);
        }
    }

    @Override
    public void onFinishedAccion(ResumenLiberaOrdenDTO resumen) {
        if (view != null) {
            view.updateProgress(true);
            view.muestraAccion(resumen);
        }
    }

    /**
     * This failure callback is shared by both requests, so the view cannot tell from this call
     * alone which one failed.
     */
    @Override
    public void onFailure(String error) {
        if (view != null) {
            view.updateProgress(true);
            view.muestraError(error);
        }
    }
    //endregion
}
