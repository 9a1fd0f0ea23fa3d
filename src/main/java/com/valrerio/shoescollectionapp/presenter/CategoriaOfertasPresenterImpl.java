/*
 * Loads offer categories. cargaDatos calls updateProgress(false) and asks the DAO, with this
 * presenter as the listener. The DAO answers through onFinished with a category list or through
 * onFailure with error text. Both call updateProgress(true) before updating the view. onDestroy
 * clears the view so late answers are ignored.
 */
package com.valrerio.shoescollectionapp.presenter;

import com.valrerio.shoescollectionapp.contract.CategoriaOfertasContract;
import com.valrerio.shoescollectionapp.dto.CategoriaOfertaDTO;

import java.util.List;

public class CategoriaOfertasPresenterImpl implements CategoriaOfertasContract.CategoriasPresenter,
        CategoriaOfertasContract.CategoriasDAO.OnFinishedListener {
    private CategoriaOfertasContract.CategoriasView view;
    private final CategoriaOfertasContract.CategoriasDAO dao;

    public CategoriaOfertasPresenterImpl(CategoriaOfertasContract.CategoriasView view,
                                         CategoriaOfertasContract.CategoriasDAO dao) {
        this.view = view;
        this.dao = dao;
    }

    @Override
    public void onDestroy() {
        this.view = null;
    }

    @Override
    public void onFinished(List<CategoriaOfertaDTO> data) {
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
    public void cargaDatos() {
        if(this.view != null) {
            this.view.updateProgress(false);
            this.dao.cargaDatos(this);
        }
    }

}
