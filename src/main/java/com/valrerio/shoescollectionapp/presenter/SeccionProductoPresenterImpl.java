/*
 * Presenter for the product section: cargaDatos forwards the page range, catalog id and member id
 * to the DAO, passing itself as the listener, and the DAO answers through onFinished, onFailure or
 * onFailureServer. The view is held until onDestroy sets it to null. After that, loads are ignored
 * and late callbacks are dropped, so a DAO that finishes after the screen is gone never touches
 * it.
 */
package com.valrerio.shoescollectionapp.presenter;

import com.valrerio.shoescollectionapp.contract.SeccionProductoContract.SeccionDAO;
import com.valrerio.shoescollectionapp.contract.SeccionProductoContract.SeccionPresenter;
import com.valrerio.shoescollectionapp.contract.SeccionProductoContract.SeccionView;
import com.valrerio.shoescollectionapp.dto.ProductoDTO;

import java.util.List;

/**
 * Propósito: implementar la lógica de presentación de la seccion de productos
 */

public class SeccionProductoPresenterImpl implements SeccionPresenter, SeccionDAO.OnFinishedListener {

  /**
   * Not final because onDestroy clears it; every method checks it for null before using it.
   */
  private SeccionView view;
  private final SeccionDAO dao;

  public SeccionProductoPresenterImpl(SeccionView view, SeccionDAO dao) {
    this.view = view;
    this.dao = dao;
  }  //SeccionProductoPresenterImpl

  @Override
  public void onDestroy() {
    this.view = null;
  }  //onDestroy

  @Override
  public void cargaDatos(int paginaInicial, int paginaFinal, int idCatalogo, String idSocio) {
    if(view != null){
      view.updateProgress(false);
      dao.getDatos(paginaInicial, paginaFinal, idCatalogo, idSocio, this);
    }//if
  }  //cargaDatos

  @Override
  public void onFinished(List<ProductoDTO> listaProductos) {
    if(view != null){
      view.updateProgress(true);
      view.muestraDatos(listaProductos);
    }//if
  }  //onFinished

  @Override
  public void onFailure(String mensajeError) {
    if( view != null ) {
      view.updateProgress(true);
      view.muestraErrorServer(mensajeError);
    }//if
  }  //onFailure

  @Override
  public void onFailureServer(String mensajeError) {
    if(view!=null){
      view.updateProgress(true);
      view.muestraErrorServer(mensajeError);
    }//if
  }  //onFailureServer
}  //SeccionProductoPresenterImpl
