/*
 * Drives an orders summary screen: it asks the DAO for a member's totals per payment status and
 * for a tutorial identifier, then relays the answers to the view. The view reference is the only
 * state, and onDestroy clears it, after which requests and callbacks do nothing.
 */
package com.valrerio.shoescollectionapp.presenter;

import com.valrerio.shoescollectionapp.contract.OrdenesFragmentContract;
import com.valrerio.shoescollectionapp.dto.TotalEstatusPagoDTO;

import java.util.List;

public class OrdenesFragmentPresenterImpl implements OrdenesFragmentContract.Presenter,OrdenesFragmentContract.DAO.OnFinishedListener{

    private OrdenesFragmentContract.View view;
    private final OrdenesFragmentContract.DAO dao;

    public OrdenesFragmentPresenterImpl(OrdenesFragmentContract.View view,OrdenesFragmentContract.DAO dao){
        this.view = view;
        this.dao = dao;
    }

    @Override
    public void onDestroy() {
        view = null;
    }

    @Override
    public void cargaTotales(String idSocio) {
        if(view != null){
            view.updateProgress(false);
            dao.cargaTotales(idSocio,this);
        }
    }

    @Override
    public void cargaTutorial() {
        // Unlike cargaTotales, this path never touches the progress flag: it hides the tutorial
        // first and onFinishedTutorial shows it, so a tutorial request neither sets nor clears the
        // flag used by the totals request.
        if(view != null){
            view.hideTutorial();
            dao.cargaTutorial(this);
        }
    }

    @Override
    public void onFinished(List<TotalEstatusPagoDTO> totales) {
        if(view != null){
            view.updateProgress(true);
            view.muestraTotales(totales);
        }
    }

    @Override
    public void onFinishedTutorial(String idTutorial) {
        if(view != null){
            view.muestraTutorial(idTutorial);
        }
    }

    /**
     * Failures from either request end here and set the flag true, even when the failed request
     * was the tutorial load that never set it false.
     */
    @Override
    public void onFailure(String mensaje) {
        if(view != null){
            view.updateProgress(true);
            view.muestraError(mensaje);
        }
    }

    @Override
    public void onFailureServer(String mensaje) {
        if(view != null){
            view.updateProgress(true);
            view.muestraErrorServer(mensaje);
        }
    }
}
