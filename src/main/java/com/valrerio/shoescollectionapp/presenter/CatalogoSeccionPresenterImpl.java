/*
 * Serves a catalog's sections and PDF features: the section list, currencies, PDF section lists
 * and a PDF URL. Each request method calls updateProgress(false) and calls the DAO with this
 * presenter as the listener. Each callback calls updateProgress(true) and forwards its data to the
 * view. The PDF URL callback picks between sharing and showing based on a flag. onDestroy clears
 * the view so late answers are dropped.
 */
package com.valrerio.shoescollectionapp.presenter;

import com.valrerio.shoescollectionapp.contract.CatalogoSeccionContract;
import com.valrerio.shoescollectionapp.dto.MonedaDTO;
import com.valrerio.shoescollectionapp.dto.PdfSeccionDTO;
import com.valrerio.shoescollectionapp.dto.SeccionDTO;

import java.util.List;

public class CatalogoSeccionPresenterImpl implements CatalogoSeccionContract.CatalogoSeccionPresenter,
        CatalogoSeccionContract.CatalogoSeccionDAO.OnFinishedListener {
    private CatalogoSeccionContract.CatalogoSeccionView view;
    private final CatalogoSeccionContract.CatalogoSeccionDAO dao;

    public CatalogoSeccionPresenterImpl(CatalogoSeccionContract.CatalogoSeccionView view,
                                        CatalogoSeccionContract.CatalogoSeccionDAO dao) {
        this.view = view;
        this.dao = dao;
    }

    @Override
    public void onDestroy() {
        this.view = null;
    }

    @Override
    public void onFinished(List<SeccionDTO> data) {
        if(this.view != null) {
            this.view.updateProgress(true);
            this.view.muestraDatos(data);
        }
    }

    @Override
    public void onFinishedPdfPrecio(String propiedad, boolean descarga) {
        if(this.view != null) {
            this.view.updateProgress(true);
            if(descarga) {
                this.view.compartirCatalogo(propiedad);
            } else {
                this.view.showPdf(propiedad);
            }
        }
    }

    @Override
    public void onFinishedMonedas(List<MonedaDTO> lista) {
        if(this.view != null) {
            this.view.updateProgress(true);
            this.view.muestraMonedas(lista);
        }
    }

    @Override
    public void onFinishedSeccionesPdf(List<PdfSeccionDTO> secciones) {
        if(this.view != null) {
            this.view.updateProgress(true);
            this.view.muestraSeccionesPdf(secciones);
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
    public void cargaDatos(int idCatalogo) {
        if(this.view != null) {
            this.view.updateProgress(false);
            this.dao.getDatos(idCatalogo, this);
        }
    }

    @Override
    public void cargaUrlPdf(int idCatalogo, String seccion, String idSocio, String idMoneda, int porcentaje, boolean isCompartir) {
        if(this.view != null) {
            this.view.updateProgress(false);
            this.dao.getUrlPdf(idCatalogo, seccion, idSocio, idMoneda, porcentaje, isCompartir,  this);
        }
    }

    @Override
    public void cargarMonedas(int idCatalogo, String idSocio) {
        if(this.view != null) {
            this.view.updateProgress(false);
            this.dao.getMonedas(idCatalogo, idSocio, this);
        }
    }

    @Override
    public void loadListaPdf(String idSocio) {
        if(this.view != null) {
            this.view.updateProgress(false);
            this.dao.getListaPdf(idSocio, this);
        }
    }

    @Override
    public void cargaSeccionesPdf(int idCatalogo) {
        if(this.view != null) {
            this.view.updateProgress(false);
            this.dao.cargaSeccionesPdf(idCatalogo, this);
        }
    }

}
