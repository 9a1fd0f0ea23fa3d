/*
 * Sends member validation, notification-count and view-count requests to the DAO, and forwards the
 * validation and count results to the view. The presenter is the DAO's listener for the first two.
 * contarVista passes no listener, so nothing comes back from it. None of these paths touch a
 * progress indicator. After onDestroy nulls the view, all requests and callbacks are ignored.
 */
package com.valrerio.shoescollectionapp.presenter;

import com.valrerio.shoescollectionapp.contract.InicioContract;
import com.valrerio.shoescollectionapp.dto.ContadorClickDTO;
import com.valrerio.shoescollectionapp.dto.CuentaNotificacionDTO;
import com.valrerio.shoescollectionapp.dto.SocioDTO;

public class InicioPresenterImpl implements InicioContract.InicioPresenter, InicioContract.InicioDAO.OnFinishedListener {
    private InicioContract.InicioView view;
    private final InicioContract.InicioDAO dao;

    public InicioPresenterImpl(InicioContract.InicioView vista, InicioContract.InicioDAO modelo) {
        this.view = vista;
        this.dao = modelo;
    }

    //region "Implementación Presenter"
    @Override
    public void onDestroy() {
        view = null;
    }

    @Override
    public void validaSocio(String idSocio) {
        if (view != null)
            dao.validaSocio(idSocio, this);
    }

    @Override
    public void cargaNotificaciones(String idSocio) {
        if (view != null){
            dao.cargaNotificaciones(idSocio, this);
        }
    }
    //endregion

    //region "Implementación OnFinishedListener"
    @Override
    public void onFinishedValidaSocio(SocioDTO socio) {
        if (view != null)
            view.muestraValidaSocio(socio);
    }

    /**
     * Passes the click record to the DAO without registering a callback, so the view hears nothing
     * back from this request.
     */
    public void contarVista(ContadorClickDTO contadorClickDTO) {
        if (view != null)
            dao.contarVista(contadorClickDTO);
    }

    @Override
    public void onFinishedNotificaciones(CuentaNotificacionDTO cuenta) {
        if (view != null)
            view.muestraNotificaciones(cuenta);
    }
    //endregion
}
