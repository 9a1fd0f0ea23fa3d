/*
 * Loads a list's products and the list's own details through the DAO in one call, and shows each
 * on the view. Both results arrive through overloaded onFinished methods chosen by argument type.
 * After onDestroy clears the view, no requests go out and callbacks are dropped.
 */
package com.valrerio.shoescollectionapp.presenter;

import com.valrerio.shoescollectionapp.contract.ListaProductosContract;
import com.valrerio.shoescollectionapp.dto.ListaDTO;
import com.valrerio.shoescollectionapp.dto.ProductoDTO;

import java.util.List;

public class ListaProductosPresenterImpl implements ListaProductosContract.ListaProductosPresenter, ListaProductosContract.ListaProductosDAO.OnFinishedListener {
    private ListaProductosContract.ListaProductosView view;
    private final ListaProductosContract.ListaProductosDAO dao;

    public ListaProductosPresenterImpl(ListaProductosContract.ListaProductosView vista, ListaProductosContract.ListaProductosDAO modelo) {
        this.view = vista;
        this.dao = modelo;
    }

    @Override
    public void onDestroy() {
        view = null;
    }

    @Override
    public void cargaDatos(int idLista, int idCategoria, String idSocio) {
        // Two requests start back to back. The updateProgress(true) set here is reset only by the
        // products reply or by a failure; the ListaDTO reply leaves the progress state alone.
        if (view != null) {
            view.updateProgress(true);
            dao.cargaProductos(idLista, idCategoria, idSocio, this);
            dao.cargaLista(idLista, this);
        }
    }

    //region "Implementación OnFinishedListener"
    @Override
    public void onFinished(List<ProductoDTO> items) {
        if (view != null) {
            view.updateProgress(false);
            view.muestraDatos(items);
        }
    }

    @Override
    public void onFinished(ListaDTO lista) {
        if (view != null)
            view.muestraLista(lista);
    }

    @Override
    public void onFailure(String error) {
        if (view != null) {
            view.updateProgress(false);
            view.muestraError(error);
        }
    }
    //endregion
}
