/*
 * Presenter for a PDF download: descargaPDF asks the DAO for a week's file and passes the answer
 * to the view, with progress set false before and true after.
 */
package com.valrerio.shoescollectionapp.presenter;

import com.valrerio.shoescollectionapp.contract.PdfContract;

import okhttp3.ResponseBody;

public class PdfPresenterImpl implements PdfContract.Presenter,PdfContract.DAO.OnFinishedListener{

    private PdfContract.View view;
    private final PdfContract.DAO dao;

    public PdfPresenterImpl(PdfContract.View view, PdfContract.DAO dao){
        this.view = view;
        this.dao = dao;
    }

    @Override
    public void onDestroy() {
        view = null;
    }

    @Override
    public void descargaPDF(String idSemana) {
        if(view != null){
            view.updateProgress(false);
            dao.descargaPDF(idSemana,this);
        }
    }

    @Override
    public void onFinishedDescargaPDF(ResponseBody body, String nomArchivo) {
        if(view != null){
            view.updateProgress(true);
            // The body is passed unread; an OkHttp ResponseBody can be consumed once and must be
            // closed, which falls to the view.
            view.showDescargaPDF(body,nomArchivo);
        }
    }

    @Override
    public void onFailure(String mensaje) {
        if(view != null){
            view.updateProgress(true);
            view.showError(mensaje);
        }
    }
}
