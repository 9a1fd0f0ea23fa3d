/*
 * Checks the app version, sends a token and fetches a QR URL through the DAO, forwarding the
 * version and URL results to the view. The presenter listens for the version and URL replies.
 * validaToken passes no listener, so its outcome never reaches the view. No failure callback is
 * declared here. After onDestroy nulls the view, every request and reply is skipped.
 */
package com.valrerio.shoescollectionapp.presenter;

import com.valrerio.shoescollectionapp.contract.MyApplicationContract;

public class MyApplicationPresenterImpl implements MyApplicationContract.Presenter, MyApplicationContract.DAO.OnFinishedListener {
    private MyApplicationContract.View view;
    private final MyApplicationContract.DAO dao;

    public MyApplicationPresenterImpl(MyApplicationContract.View vista, MyApplicationContract.DAO modelo) {
        this.view = vista;
        this.dao = modelo;
    }

    //region "Implementación Presenter"
    @Override
    public void onDestroy() {
        view = null;
    }

    @Override
    public void validaVersion(String version) {
        if (view != null)
            dao.validaVersion(version, this);
    }

    @Override
    public void validaToken(String idSocio, String token) {
        if (view != null)
            dao.validaToken(idSocio, token);
    }

    @Override
    public void obtieneUrlQr(String firebaseID){
        if (view != null)
            dao.obtieneUrlQr(firebaseID, this);
    }
    //endregion

    //region "Implementación DAO"
    @Override
    public void onFinishedValidaVersion(boolean vigente) {
        if (view != null)
            view.muestraValidaVersion(vigente);
    }

    @Override
    public void onFinishedUrlQr(String url) {
        if (view != null)
            view.muestraUrlQr(url);
    }
    //endregion
}
