/*
 * Mediates between a payment-options screen and its data access object. The view asks for a
 * member's payment forms or posts a payment, and the DAO answers through this same object as its
 * listener. Each request sets the view's progress flag to false before calling the DAO. Each
 * callback sets the flag back to true before passing results or error text on. The only state is
 * the view reference, which onDestroy clears.
 */
package com.valrerio.shoescollectionapp.presenter;

import com.valrerio.shoescollectionapp.contract.OpcionesPagoFragmentContract;
import com.valrerio.shoescollectionapp.dto.FormaPagoDTO;
import com.valrerio.shoescollectionapp.dto.PagoDTO;

import java.util.List;

public class OpcionesPagoFragmentPresenterImpl implements OpcionesPagoFragmentContract.Presenter,OpcionesPagoFragmentContract.DAO.OnFinishedListener{

    /**
     * Not final because onDestroy nulls it; every method checks it first, so requests made and
     * callbacks arriving after the screen is gone do nothing.
     */
    private OpcionesPagoFragmentContract.View view;
    private final OpcionesPagoFragmentContract.DAO dao;

    public OpcionesPagoFragmentPresenterImpl(OpcionesPagoFragmentContract.View view, OpcionesPagoFragmentContract.DAO dao){
        this.view = view;
        this.dao = dao;
    }

    @Override
    public void onDestroy() {
        view = null;
    }

    @Override
    public void cargaOpciones(String idSocio) {
        if(view != null){
            view.updateProgress(false);
            dao.cargaFormas(idSocio,this);
        }
    }

    @Override
    public void insertaPago(String idSocio, double monto, FormaPagoDTO formaPagoDTO) {
        if(view != null){
            view.updateProgress(false);
            dao.insertaPago(idSocio,monto,formaPagoDTO, this);
        }
    }

    @Override
    public void onFinished(List<FormaPagoDTO> formas) {
        if(view != null){
            view.updateProgress(true);
            view.muestraFormas(formas);
        }
    }

    /**
     * The view receives the stored payment together with a payment form, so it can show which form
     * the payment used.
     */
    @Override
    public void onFinishedInserta(PagoDTO pagoDTO, FormaPagoDTO formaSeleccionada) {
        if(view != null){
            view.updateProgress(true);
            view.muestraInserta(pagoDTO,formaSeleccionada);
        }
    }

    @Override
    public void onFailure(String mensaje) {
        if(view != null){
            view.updateProgress(true);
            view.muestraError(mensaje);
        }
    }

    /**
     * Server-side failures reach the view through muestraErrorServer, apart from muestraError in
     * onFailure, so the view can handle the two kinds differently.
     */
    @Override
    public void onFailureServer(String mensaje) {
        if(view != null){
            view.updateProgress(true);
            view.muestraErrorServer(mensaje);
        }
    }
}
