/*
 * Loads a member's notifications and hides individual ones through the DAO, sending results or
 * errors to the view, with the presenter as listener. The two success replies are overloaded
 * onFinished methods told apart by argument type: a list for loads and a boolean for hides. Every
 * request calls updateProgress(false, true) and every callback calls updateProgress(true, false),
 * so the two flags always move in opposite directions. onDestroy nulls the view, after which
 * nothing reaches it.
 */
package com.valrerio.shoescollectionapp.presenter;

import com.valrerio.shoescollectionapp.contract.NotificacionesContract;
import com.valrerio.shoescollectionapp.dto.NotificacionDTO;

import java.util.List;

public class NotificacionesPresenterImpl implements NotificacionesContract.NotificacionesPresenter, NotificacionesContract.NotificacionesDAO.OnFinishedListener {
    private NotificacionesContract.NotificacionesView view;
    private final NotificacionesContract.NotificacionesDAO dao;

    public NotificacionesPresenterImpl(NotificacionesContract.NotificacionesView vista, NotificacionesContract.NotificacionesDAO modelo) {
        this.view = vista;
        this.dao = modelo;
    }

    //region "Implementación NotificacionesPresenter"
    @Override
    public void onDestroy() {
        view = null;
    }

    @Override
    public void cargaDatos(String idSocio) {
        if (view != null) {
            view.updateProgress(false, true);
            dao.getDatos(idSocio, this);
        }
    }

    @Override
    public void ocultaNotificaciones(String idSocio, String idNotificacion) {
        if (view != null) {
            view.updateProgress(false, true);
            // Hiding shares the progress call and both failure callbacks with loading, so those
            // calls alone do not tell the view which request they belong to.
            dao.ocultaNotificacions(idSocio, idNotificacion, this);
        }
    }
    //endregion

    //region "Implementación Request Success"
    @Override
    public void onFinished(List<NotificacionDTO> notificaciones) {
        if (view != null) {
            view.updateProgress(true, false);
            view.muestraDatos(notificaciones);
        }
    }

    @Override
    public void onFinished(boolean oculta) {
        if (view != null) {
            view.updateProgress(true, false);
            view.muestraOculta(oculta);
        }
    }
    //endregion

    //region "Implementación Request Error"
    @Override
    public void onFailure(String error) {
        if (view != null) {
            view.updateProgress(true, false);
            view.muestraError(error);
        }
    }

    @Override
    public void onFailureServer(String error) {
        if (view != null) {
            view.updateProgress(true, false);
            view.muestraErrorServer(error);
        }
    }
    //endregion
}
