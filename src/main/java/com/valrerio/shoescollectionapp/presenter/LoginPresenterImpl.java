/*
 * Runs the login screen's requests through the DAO: email check, login, password recovery and API
 * validation. Each result goes back to the view, with the presenter as the DAO's listener. Each
 * request calls updateProgress(false) first, and every success or failure callback calls
 * updateProgress(true) before handing data to the view. After onDestroy nulls the view, requests
 * are skipped and replies are dropped.
 */
package com.valrerio.shoescollectionapp.presenter;

import androidx.appcompat.app.AlertDialog;

import com.valrerio.shoescollectionapp.contract.LoginContract;
import com.valrerio.shoescollectionapp.dto.ErrorDTO;
import com.valrerio.shoescollectionapp.dto.InfoLoginDTO;
import com.valrerio.shoescollectionapp.dto.SocioDTO;
import com.valrerio.shoescollectionapp.enums.Api;

import java.util.List;

public class LoginPresenterImpl implements LoginContract.LoginPresenter, LoginContract.LoginDAO.OnFinishedListener {
    private LoginContract.LoginView view;
    private final LoginContract.LoginDAO dao;

    public LoginPresenterImpl(LoginContract.LoginView vista, LoginContract.LoginDAO modelo) {
        this.view = vista;
        this.dao = modelo;
    }

    //region "Implementación Presenter"
    @Override
    public void onDestroy() {
        view = null;
    }

    @Override
    public void validaCorreo(String correo) {
        if (view != null)
        {
            view.updateProgress(false);
            dao.validaCorreo(correo, this);
        }
    }

    @Override
    public void login(final InfoLoginDTO infoLogin) {
        if (view != null) {
            try
            {
                view.updateProgress(false);
                dao.login(infoLogin, this);
            }
            catch (Exception ex)
            {
                view.updateProgress(true);
                ex.printStackTrace();
            }
        }
    }

    @Override
    public void recuperaPassword(String idSocio, String correo, AlertDialog dialog) {
        if(view != null) {
            view.updateProgress(false);
            dao.recuperaPassword(idSocio, correo, dialog, this);
        }
    }

    @Override
    public void validaApi(){
        if(view != null) {
            view.updateProgress(false);
            dao.validaApi(this);
        }
    }
    //endregion

    //region "Implementación OnFinishedListener Correo"
    @Override
    public void onFinishedCorreo(SocioDTO socio) {
        if (view != null) {
            view.updateProgress(true);
            view.validaCorreo(socio);
        }
    }
    //endregion

    //region "Implementación OnFinishedListener"
    @Override
    public void onFinishedSocio(SocioDTO socio) {
        if (view != null) {
            view.updateProgress(true);
            view.validaSocio(socio);
        }
    }

    @Override
    public void onFinished(ErrorDTO responseBody, AlertDialog dialog) {
        if (view != null) {
            view.updateProgress(true);
            view.muestraRecupera(responseBody, dialog);
        }
    }

    @Override
    public void onFinishedValidaApi(List<Api> apiResponse) {
        if (view != null) {
            view.updateProgress(true);
            view.showValidaApi(apiResponse);
        }
    }
    //endregion

    //region "Implementación Request Error"
    @Override
    public void onFailure(String error) {
        if (view != null) {
            view.updateProgress(true);
            view.muestraError(error);
        }
    }

    /**
     * Kept apart from onFailure so the view can present server errors through muestraErrorServer
     * rather than muestraError.
     */
    @Override
    public void onFailureServer(String error) {
        if (view != null) {
            view.updateProgress(true);
            view.muestraErrorServer(error);
        }
    }
    //endregion
}
