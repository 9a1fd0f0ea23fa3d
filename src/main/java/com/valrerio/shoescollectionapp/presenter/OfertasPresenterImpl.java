/*
 * Loads the products for a category through the DAO and passes them, or an error message, to the
 * view, acting as the DAO's listener. cargaDatos calls updateProgress(true) before the request,
 * and both callbacks call updateProgress(false), so either outcome resets the flag. onDestroy
 * nulls the view, after which requests are not sent and replies are dropped.
 */
package com.valrerio.shoescollectionapp.presenter;

import com.valrerio.shoescollectionapp.contract.OfertasContract;
import com.valrerio.shoescollectionapp.dto.ProductoDTO;

import java.util.List;

public class OfertasPresenterImpl implements OfertasContract.OfertasPresenter, OfertasContract.OfertasDAO.OnFinishedListener {
    private OfertasContract.OfertasView view;
    private final OfertasContract.OfertasDAO dao;

    public OfertasPresenterImpl(OfertasContract.OfertasView vista, OfertasContract.OfertasDAO modelo) {
        this.view = vista;
        this.dao = modelo;
    }

    //region "Implementación Presenter"
    @Override
    public void onDestroy() {
        view = null;
    }

    @Override
    public void cargaDatos(int idCategoria) {
        if(view!=null) {
            view.updateProgress(true);
            dao.cargaDatos(idCategoria, this);
        }
    }
    //endregion

    //region "Implementación OnFinishedListener"
    @Override
    public void onFinished(List<ProductoDTO> items) {
        if(view!=null) {
            view.updateProgress(false);
            view.muestraDatos(items);
        }
    }

    @Override
    public void onFailure(String error) {
        if(view!=null) {
            view.updateProgress(false);
            view.muestraError(error);
        }
    }
    //endregion
}
