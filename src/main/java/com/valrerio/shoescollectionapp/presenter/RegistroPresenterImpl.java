/*
 * Presenter for sign-up and login: registro and login set the progress flag false and call the DAO
 * with this presenter as listener. Each callback sets the flag true and forwards the error result,
 * member data or failure text to the view. onDestroy clears the view so later callbacks are
 * ignored.
 */
package com.valrerio.shoescollectionapp.presenter;

import com.valrerio.shoescollectionapp.contract.RegistroContract;
import com.valrerio.shoescollectionapp.dto.ErrorDTO;
import com.valrerio.shoescollectionapp.dto.InfoRegistroDTO;
import com.valrerio.shoescollectionapp.dto.SocioDTO;

public class RegistroPresenterImpl implements RegistroContract.RegistroPresenter,RegistroContract.RegistroDAO.OnFinishedListener{

    private RegistroContract.RegistroView view;
    private final RegistroContract.RegistroDAO dao;

    public RegistroPresenterImpl(RegistroContract.RegistroView view, RegistroContract.RegistroDAO dao){
        this.view = view;
        this.dao = dao;
    }

    @Override
    public void onDestroy() {
        view = null;
    }

    @Override
    public void registro(InfoRegistroDTO info) {
        if(view != null){
            view.updateProgress(false);
            // If dao.registro throws during the call itself, the flag goes back to true and the
            // stack trace is printed, but the view gets no message. Login has no such guard, so an
            // exception there reaches the caller.
            try {
                dao.registro(info, this);
            } catch (Exception e) {
                view.updateProgress(true);
                e.printStackTrace();
            }
        }
    }

    @Override
    public void login(String correo) {
        if(view != null){
            view.updateProgress(false);
            dao.login(correo, this);
        }
    }

    @Override
    public void onFinishedRegistro(ErrorDTO error) {
        if(view != null){
            view.updateProgress(true);
            // An ErrorDTO is the registration result itself, so the view decides from it whether
            // sign-up worked.
            view.muestraRegistro(error);
        }
    }

    @Override
    public void onFinishedLogin(SocioDTO socio) {
        if(view != null){
            view.updateProgress(true);
            view.muestraLogin(socio);
        }
    }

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
