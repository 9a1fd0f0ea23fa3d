/*
 * Loads catalogs and featured items for the catalogs view. Both request methods call
 * updateProgress(false) and pass the login flag and socio id to the DAO, with this presenter as
 * the listener. Results arrive on two separate paths: onFinished carries the featured list to
 * muestraDatos, and onFinishedDatos carries the catalog list to muestraCatalogos. Both success
 * callbacks and both failure callbacks call updateProgress(true) first. onDestroy clears the view
 * so late answers are ignored.
 */
package com.valrerio.shoescollectionapp.presenter;

import com.valrerio.shoescollectionapp.contract.CatalogosContract;
import com.valrerio.shoescollectionapp.dto.CatalogoDTO;
import com.valrerio.shoescollectionapp.dto.DestacadoDTO;

import java.util.List;

public class CatalogosPresenterImpl implements CatalogosContract.CatalogosPresenter,
        CatalogosContract.CatalogosDAO.OnFinishedListener {
    private CatalogosContract.CatalogosView view;
    private final CatalogosContract.CatalogosDAO dao;

    public CatalogosPresenterImpl(CatalogosContract.CatalogosView view,
                                  CatalogosContract.CatalogosDAO dao) {
        this.view = view;
        this.dao = dao;
    }

    @Override
    public void onDestroy() {
        this.view = null;
    }

    @Override
    public void onFinished(List<DestacadoDTO> data) {
        if(this.view != null) {
            this.view.updateProgress(true);
            this.view.muestraDatos(data);
        }
    }

    @Override
    public void onFinishedDatos(List<CatalogoDTO> data) {
        if(this.view != null) {
            this.view.updateProgress(true);
            this.view.muestraCatalogos(data);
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
    public void cargaDatos(boolean isLoggedIn, String idSocio) {
        if(this.view != null) {
            this.view.updateProgress(false);
            this.dao.getDatos(isLoggedIn, idSocio, this);
        }
    }

    @Override
    public void cargaDestacados(boolean isLoggedIn, String idSocio) {
        if(this.view != null) {
            this.view.updateProgress(false);
            this.dao.getDestacados(isLoggedIn, idSocio, this);
        }
    }

}
