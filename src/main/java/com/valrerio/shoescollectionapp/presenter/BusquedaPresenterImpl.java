/*
 * Runs product search. cargaDatos calls updateProgress(false) and asks the DAO for matches to the
 * text and socio id. The DAO answers through onFinished with a product list, or through onFailure
 * or onFailureServer with text for the view. Each callback first calls updateProgress(true).
 * onDestroy clears the view so late answers are ignored.
 */
package com.valrerio.shoescollectionapp.presenter;

import com.valrerio.shoescollectionapp.contract.BusquedaContract;
import com.valrerio.shoescollectionapp.dto.ProductoDTO;

import java.util.List;

public class BusquedaPresenterImpl implements BusquedaContract.BusquedaPresenter,
        BusquedaContract.BusquedaDAO.OnFinishedListener {
    private BusquedaContract.BusquedaView view;
    private final BusquedaContract.BusquedaDAO dao;

    public BusquedaPresenterImpl(BusquedaContract.BusquedaView view,
                                 BusquedaContract.BusquedaDAO dao) {
        this.view = view;
        this.dao = dao;
    }

    @Override
    public void onDestroy() {
        this.view = null;
    }

    @Override
    public void onFinished(List<ProductoDTO> data) {
        if(this.view != null) {
            this.view.updateProgress(true);
            this.view.muestraDatos(data);
        }
    }

    @Override
    public void onFailure(String error) {
        if(this.view != null) {
            this.view.updateProgress(true);
            this.view.muestraError(error);
        }
    }

    @Override
    public void onFailureServer(String error) {
        if(this.view != null) {
            this.view.updateProgress(true);
            this.view.muestraErrorServer(error);
        }
    }

    @Override
    public void cargaDatos(String texto, String idSocio) {
        if(this.view != null) {
            this.view.updateProgress(false);
            this.dao.getDatos(texto, idSocio, this);
        }
    }

}
