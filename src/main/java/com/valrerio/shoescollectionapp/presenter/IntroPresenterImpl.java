/*
 * Loads a list of banners through the DAO and passes them to the view, acting as the DAO's
 * listener. cargaDatos calls updateProgress(true) before the request, and onFinished calls
 * updateProgress(false) before showing the items. This class declares no failure callback, so
 * onFinished is the only place the flag is reset. onDestroy nulls the view, which turns both
 * methods into no-ops.
 */
package com.valrerio.shoescollectionapp.presenter;

import com.valrerio.shoescollectionapp.contract.IntroContract;
import com.valrerio.shoescollectionapp.dto.BannerDTO;

import java.util.List;

public class IntroPresenterImpl implements IntroContract.IntroPresenter, IntroContract.IntroDAO.OnFinishedListener {
    private IntroContract.IntroView view;
    private final IntroContract.IntroDAO dao;

    public IntroPresenterImpl(IntroContract.IntroView vista, IntroContract.IntroDAO modelo) {
        this.view = vista;
        this.dao = modelo;
    }

    @Override
    public void onDestroy() {
        view = null;
    }

    @Override
    public void cargaDatos() {
        if(view!=null) {
            view.updateProgress(true);
            dao.getDatos(this);
        }
    }

    //region "Implementación OnFinishedListener"
    @Override
    public void onFinished(List<BannerDTO> items) {
        if(view!=null) {
            view.updateProgress(false);
            view.muestraDatos(items);
        }
    }
    //endregion
}
