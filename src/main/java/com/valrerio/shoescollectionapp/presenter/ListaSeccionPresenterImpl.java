/*
 * Loads a list's details and its sections through the DAO in one call, and hands each to the view.
 * Both results arrive through overloaded onFinished methods chosen by argument type. onDestroy
 * clears the view, so later requests and replies are ignored.
 */
package com.valrerio.shoescollectionapp.presenter;

import com.valrerio.shoescollectionapp.contract.ListaSeccionContract;
import com.valrerio.shoescollectionapp.dto.ListaCategoriaDTO;
import com.valrerio.shoescollectionapp.dto.ListaDTO;

import java.util.List;

public class ListaSeccionPresenterImpl implements ListaSeccionContract.ListaSeccionPresenter, ListaSeccionContract.ListaSeccionDAO.OnFinishedListener {
    private ListaSeccionContract.ListaSeccionView view;
    private final ListaSeccionContract.ListaSeccionDAO dao;

    public ListaSeccionPresenterImpl(ListaSeccionContract.ListaSeccionView vista, ListaSeccionContract.ListaSeccionDAO modelo) {
        this.view = vista;
        this.dao = modelo;
    }

    @Override
    public void onDestroy() {
        view = null;
    }

    @Override
    public void cargaDatos(int idLista) {
        // Both requests start together. The updateProgress(true) set here is reset only by the
        // sections reply or by onFailure, never by the ListaDTO reply.
        if(view!=null) {
            view.updateProgress(true);
            dao.cargaLista(idLista, this);
            dao.cargaSecciones(idLista,this);
        }
    }

    //region "Implementación OnFinishedListener"
    @Override
    public void onFinished(List<ListaCategoriaDTO> items) {
        if(view!=null) {
            view.updateProgress(false);
            view.muestraSecciones(items);
        }
    }

    @Override
    public void onFinished(ListaDTO lista) {
        if(view!=null)
            view.muestraLista(lista);
    }

    /**
     * Whichever request the DAO reports a failure for, the same reset and error display happen.
     */
    @Override
    public void onFailure(String error) {
        if(view!=null) {
            view.updateProgress(false);
            view.muestraError(error);
        }
    }
    //endregion
}
