/*
 * Runs the registration screen's requests: countries, socio search, postal-code validation and
 * sending the affiliation. Each request method calls updateProgress(false) and passes this
 * presenter to the DAO as the listener. The matching callback calls updateProgress(true) and then
 * hands its DTO or list to the view. The socio search is the exception: its clean flag skips both
 * progress calls. onDestroy clears the view, and every method checks for that first.
 */
package com.valrerio.shoescollectionapp.presenter;

import com.valrerio.shoescollectionapp.contract.AfiliacionRegistroContract;
import com.valrerio.shoescollectionapp.dto.InfoAfiliacionDTO;
import com.valrerio.shoescollectionapp.dto.PaisDTO;
import com.valrerio.shoescollectionapp.dto.ResultadoAfiliacionDTO;
import com.valrerio.shoescollectionapp.dto.ResultadoPostalDTO;

import java.util.List;

public class AfiliacionRegistroPresenterImpl implements AfiliacionRegistroContract.Presenter,
        AfiliacionRegistroContract.DAO.OnFinishedListener {
    private AfiliacionRegistroContract.View view;
    private final AfiliacionRegistroContract.DAO dao;

    public AfiliacionRegistroPresenterImpl(AfiliacionRegistroContract.View view,
                                           AfiliacionRegistroContract.DAO dao) {
        this.view = view;
        this.dao = dao;
    }

    @Override
    public void onDestroy() {
        this.view = null;
    }

    @Override
    public void getPais() {
        if(this.view != null) {
            this.view.updateProgress(false);
            this.dao.getPais(this);
        }
    }

    @Override
    public void searchSocio(String busqueda, boolean clean) {
        if(this.view != null) {
            // With clean set, the search starts without the progress call. onFinishedSearchSocio
            // skips its updateProgress(true) in the same case. A failure still reaches onFailure,
            // which calls updateProgress(true) whatever clean was.
            if(!clean){
                this.view.updateProgress(false);
            }
            this.dao.searchSocio(busqueda, clean, this);
        }
    }

    @Override
    public void sendAfiliacion(InfoAfiliacionDTO dto) {
        if(this.view != null) {
            this.view.updateProgress(false);
            this.dao.sendAfiliacion(dto, this);
        }
    }

    @Override
    public void validaRegistroCP(String cp) {
        if(this.view != null) {
            this.view.updateProgress(false);
            this.dao.validaRegistroCP(cp, this);
        }
    }

    @Override
    public void onFinishedAfiliacion(ResultadoAfiliacionDTO dto) {
        if(this.view != null) {
            this.view.updateProgress(true);
            this.view.muestraAfiliacion(dto);
        }
    }

    @Override
    public void onFinishedPais(List<PaisDTO> datos) {
        if(this.view != null) {
            this.view.updateProgress(true);
            this.view.muestraPais(datos);
        }
    }

    @Override
    public void onFinishedSearchSocio(InfoAfiliacionDTO dto, boolean clean) {
        if(this.view != null) {
            // The clean value here is the one the DAO reports back, and it decides whether the
            // progress call is skipped, mirroring searchSocio.
            if(!clean){
                this.view.updateProgress(true);
            }
            this.view.muestraSearchSocio(dto);
        }
    }

    @Override
    public void onFinishedRegistroCP(ResultadoPostalDTO dto) {
        if(this.view != null) {
            this.view.updateProgress(true);
            this.view.muestraRegistroCP(dto);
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

}
