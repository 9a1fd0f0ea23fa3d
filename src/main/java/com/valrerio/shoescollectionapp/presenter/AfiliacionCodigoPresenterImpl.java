/*
 * Runs the access-code step. sendCode calls updateProgress(false) and hands the affiliation id and
 * code to the DAO, with this presenter as the listener. The DAO answers through onFinishedCode,
 * onFailure or onFailureServer. Each of these calls updateProgress(true) before passing on the
 * socio data or the error text. onDestroy drops the view, so answers that arrive later are
 * ignored.
 */
package com.valrerio.shoescollectionapp.presenter;

import com.valrerio.shoescollectionapp.contract.AfiliacionCodigoContract;
import com.valrerio.shoescollectionapp.dto.SocioDTO;

public class AfiliacionCodigoPresenterImpl implements AfiliacionCodigoContract.Presenter,
        AfiliacionCodigoContract.DAO.OnFinishedListener {
    private AfiliacionCodigoContract.View view;
    private final AfiliacionCodigoContract.DAO dao;

    public AfiliacionCodigoPresenterImpl(AfiliacionCodigoContract.View view,
                                         AfiliacionCodigoContract.DAO dao) {
        this.view = view;
        this.dao = dao;
    }

    @Override
    public void onDestroy() {
        // After this call, sendCode sends nothing and pending DAO callbacks skip the view. The DAO
        // may still finish its work.
        this.view = null;
    }

    @Override
    public void onFinishedCode(SocioDTO dto) {
        if(this.view != null) {
            this.view.updateProgress(true);
            this.view.muestraCode(dto);
        }
    }

    @Override
    public void onFailure(String error) {
        if(this.view != null) {
            this.view.updateProgress(true);
            this.view.muestraError(error);
        }
    }

    @Override
    public void onFailureServer(String error) {
        if(this.view != null) {
            this.view.updateProgress(true);
            this.view.muestraErrorServer(error);
        }
    }

    @Override
    public void sendCode(String idAfiliacion, String codigoAcceso) {
        if(this.view != null) {
            this.view.updateProgress(false);
            this.dao.sendCode(idAfiliacion, codigoAcceso, this);
        }
    }

}
