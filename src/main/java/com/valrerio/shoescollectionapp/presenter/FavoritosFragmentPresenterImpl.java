/*
 * Loads a member's favourite products through the DAO and hands back either the list or an error
 * to the view. The presenter is also the DAO's completion listener. Each request calls
 * updateProgress(false) before it starts, and every callback calls updateProgress(true) before it
 * shows data or an error. Once onDestroy clears the view, requests are no longer sent and late
 * callbacks are dropped.
 */
package com.valrerio.shoescollectionapp.presenter;

import com.valrerio.shoescollectionapp.contract.FavoritosFragmentContract;
import com.valrerio.shoescollectionapp.dto.ProductoDTO;

import java.util.List;

public class FavoritosFragmentPresenterImpl implements FavoritosFragmentContract.Presenter, FavoritosFragmentContract.DAO.OnFinishedListener {
    /**
     * Not final so onDestroy can set it to null; every method checks it before doing anything.
     */
    private FavoritosFragmentContract.View view;
    private final FavoritosFragmentContract.DAO dao;

    public FavoritosFragmentPresenterImpl(FavoritosFragmentContract.View vista, FavoritosFragmentContract.DAO modelo) {
        this.view = vista;
        this.dao = modelo;
    }

    //region "Implementación Presenter"
    @Override
    public void onDestroy() {
        view = null;
    }

    @Override
    public void cargaFavoritos(String idSocio) {
        if (view != null) {
            view.updateProgress(false);
            dao.cargaFavoritos(idSocio, this);
        }
    }
    //endregion

    //region "Implementación OnFinishedListener Favoritos"
    @Override
    public void onFinishedFavoritos(List<ProductoDTO> productos) {
        if (view != null) {
            view.updateProgress(true);
            view.muestraFavoritos(productos);
        }
    }

    @Override
    public void onFailure(String error) {
        if (view != null) {
            view.updateProgress(true);
            view.muestraError(error);
        }
    }
    //endregion

    //region "Implementación OnFinishedListener Error Servidor"
    @Override
    public void onFailureServer(String error) {
        if (view != null) {
            view.updateProgress(true);
            view.muestraErrorServer(error);
        }
    }
    //endregion
}
