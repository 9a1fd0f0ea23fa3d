/*
 * Connects a benefits view to its DAO. cargaUrl asks the DAO to load a URL and passes this
 * presenter as the listener. The DAO answers through onFinishedUrl or onFailure, which forward the
 * DTO or the error text to the view.
 */
package com.valrerio.shoescollectionapp.presenter;

import com.valrerio.shoescollectionapp.contract.AfiliacionBeneficiosContract;
import com.valrerio.shoescollectionapp.dto.BeneficiosDTO;

public class AfiliacionBeneficiosPresenterImpl implements AfiliacionBeneficiosContract.AfiliacionBeneficiosPresenter,
        AfiliacionBeneficiosContract.AfiliacionBeneficiosDAO.OnFinishedListener {
    /**
     * Not final, but nothing here ever clears it because this class has no onDestroy. The null
     * checks only matter if the presenter was built with a null view.
     */
    private AfiliacionBeneficiosContract.AfiliacionBeneficiosView view;
    private final AfiliacionBeneficiosContract.AfiliacionBeneficiosDAO dao;

    public AfiliacionBeneficiosPresenterImpl(AfiliacionBeneficiosContract.AfiliacionBeneficiosView view,
                                             AfiliacionBeneficiosContract.AfiliacionBeneficiosDAO dao) {
        this.view = view;
        this.dao = dao;
    }

    @Override
    public void onFinishedUrl(BeneficiosDTO dto) {
        if(this.view != null) {
            view.muestraUrl(dto);
        }
    }

    @Override
    public void onFailure(String error) {
        if(this.view != null) {
            view.muestraError(error);
        }
    }

    @Override
    public void cargaUrl() {
        if(this.view != null) {
            dao.cargaUrl(this);
        }
    }

}
