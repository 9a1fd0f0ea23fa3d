/*
 * Loads one property by key for the welcome view. cargaPropiedad calls updateProgress(false) and
 * asks the DAO. The DAO answers through onFinished, whose string goes to muestraURL, or through
 * onFailure, which carries no detail.
 */
package com.valrerio.shoescollectionapp.presenter;

import com.valrerio.shoescollectionapp.contract.BienvenidaContract;

public class BienvenidaPresenterImpl implements BienvenidaContract.Presenter,
        BienvenidaContract.DAO.OnFinishedListener {
    private BienvenidaContract.View view;
    private final BienvenidaContract.DAO dao;

    public BienvenidaPresenterImpl(BienvenidaContract.View view,
                                   BienvenidaContract.DAO dao) {
        this.view = view;
        this.dao = dao;
    }

    @Override
    public void onDestroy() {
        this.view = null;
    }

    @Override
    public void cargaPropiedad(String clave) {
        if(this.view != null) {
            this.view.updateProgress(false);
            this.dao.getPropiedad(clave, this);
        }
    }

    @Override
    public void onFinished(String data) {
        if(this.view != null) {
            this.view.muestraURL(data);
        }
    }

    @Override
    public void onFailure() {
        if(this.view != null) {
            this.view.onFailure();
        }
    }

}
