/*
 * Sends three kinds of request to the DAO (getResumen, eliminaLinea, getQuincenas) and routes each
 * result to a matching view method, with the presenter as listener for all of them.
 * onFinishedLiberar is a fourth success path that has no request method of its own here, so when
 * it fires is decided inside the DAO. Every request calls updateProgress(false) first, and every
 * callback, success or failure, calls updateProgress(true). onDestroy nulls the view, after which
 * everything is a no-op.
 */
package com.valrerio.shoescollectionapp.presenter;

import com.valrerio.shoescollectionapp.contract.LiberaPagoContract;
import com.valrerio.shoescollectionapp.dto.PagoDTO;
import com.valrerio.shoescollectionapp.dto.QuincenasDTO;

public class LiberaPagoPresenterImpl implements LiberaPagoContract.Presenter, LiberaPagoContract.DAO.OnFinishedListener {

    private LiberaPagoContract.View view;
    private final LiberaPagoContract.DAO dao;

    public LiberaPagoPresenterImpl(LiberaPagoContract.View vista, LiberaPagoContract.DAO modelo) {
        this.view = vista;
        this.dao = modelo;
    }

    //region "Implementación Presenter"
    @Override
    public void onDestroy() {
        view = null;
    }


    @Override
    public void getResumen(String idSocio, boolean carga, boolean liberacion) {
        if (view != null) {
            view.updateProgress(false);
            dao.getResumen(idSocio, carga, liberacion, this);
        }
    }

    @Override
    public void eliminaLinea(String idSocio, int indice, int tipoLetra) {
        if (view != null) {
            view.updateProgress(false);
            dao.eliminaLinea(idSocio, indice, tipoLetra, this);
        }
    }

    @Override
    public void getQuincenas(String idSocio) {
        if (view != null) {
            view.updateProgress(false);
            dao.getQuincenas(idSocio, this);
        }
    }
    //endregion

    //region "Implementación DAO OnFinishedListener"
    @Override
    public void onFinishedResumen(PagoDTO pagoDTO) {
        if (view != null) {
            view.updateProgress(true);
            view.muestraResumen(pagoDTO);
        }
    }

    @Override
    public void onFinishedLiberar(PagoDTO pagoDTO) {
        if (view != null) {
            view.updateProgress(true);
            view.muestraLiberar(pagoDTO);
        }
    }

    /**
     * eliminado is a boxed Boolean passed through unchanged, so the view gets whatever the DAO
     * sends, including null.
     */
    @Override
    public void onFinishedElimina(Boolean eliminado) {
        if (view != null) {
            view.updateProgress(true);
            view.muestraElimina(eliminado);
        }
    }

    @Override
    public void onFinishedQuincenas(QuincenasDTO quincenasDTO) {
        if (view != null) {
            view.updateProgress(true);
            view.muestraQuincenas(quincenasDTO);
        }
    }

    @Override
    public void onFailure(String error) {
        if (view != null) {
            view.updateProgress(true);
            view.muestraError(error);
        }
    }

    @Override
    public void onFailureServer(String error) {
        if (view != null) {
            view.updateProgress(true);
            view.muestraErrorServer(error);
        }
    }
    //endregion
}
