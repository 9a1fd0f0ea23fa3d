/*
 * Fetches a single InfoComboDigitalDTO through the DAO and passes it to the view, registering
 * itself as the DAO's listener. The class has no method that sets the view to null, so the null
 * checks only take effect when a null view is given to the constructor.
 */
package com.valrerio.shoescollectionapp.presenter;

import com.valrerio.shoescollectionapp.contract.InfoComboDigitalContract;
import com.valrerio.shoescollectionapp.dto.InfoComboDigitalDTO;

public class InfoComboDigitalPresenterImpl implements InfoComboDigitalContract.InfoComboDigitalPresenter, InfoComboDigitalContract.InfoComboDigitalDAO.OnFinishedListener {
    private InfoComboDigitalContract.InfoComboDigitalView view;
    private final InfoComboDigitalContract.InfoComboDigitalDAO dao;

    public InfoComboDigitalPresenterImpl(InfoComboDigitalContract.InfoComboDigitalView vista, InfoComboDigitalContract.InfoComboDigitalDAO modelo) {
        this.view = vista;
        this.dao = modelo;
    }

    //region "Implementación InfoComboDigitalDAO OnFinishedListener"
    @Override
    public void onFinishedInfo(InfoComboDigitalDTO info) {
        if (view != null)
            view.muestraInfo(info);
    }

    @Override
    public void onFailure(String error) {

    }
    //endregion

    //region "Implementación InfoComboDigitalPresenter"
    @Override
    public void cargaInfo() {
        // With no view the request is never sent, so no callback will arrive either.
        if(view != null)
            dao.cargaInfo(this);
    }
    //endregion
}
