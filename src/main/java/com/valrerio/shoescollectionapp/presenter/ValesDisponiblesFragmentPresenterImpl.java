/*
 * Presenter for the available vouchers screen: cargaVales passes the member id to the dao together
 * with this object as listener, and onFinishedVales, onFailure or onFailureServer relay the single
 * ListaValesDTO or the error text to the view. Here the dao call comes before
 * updateProgress(false), and each callback shows its data before setting progress to true.
 */
package com.valrerio.shoescollectionapp.presenter;

import com.valrerio.shoescollectionapp.contract.ValesDisponiblesFragmentContract.dao;
import com.valrerio.shoescollectionapp.contract.ValesDisponiblesFragmentContract.presenter;
import com.valrerio.shoescollectionapp.contract.ValesDisponiblesFragmentContract.view;
import com.valrerio.shoescollectionapp.dto.ListaValesDTO;

public class ValesDisponiblesFragmentPresenterImpl implements presenter, dao.OnFinishedListener {

  /**
   * Cleared by onDestroy; a null value turns every request and callback into a no-op.
   */
  private view view;
  private final dao dao;

  public ValesDisponiblesFragmentPresenterImpl(view view, dao dao) {
    this.view = view;
    this.dao = dao;
  }  //ValesDisponiblesFragmentPresenterImpl

  @Override
  public void onDestroy() {
    this.view = null;
  }  //onDestroy

  @Override
  public void cargaVales(String idSocio) {
    if(view!=null){
      dao.cargaVales(idSocio, this);
      view.updateProgress(false);
    }//if
  }  //cargaVales

  @Override
  public void onFinishedVales(ListaValesDTO listaVales) {
    if(view!=null){
      view.muestraVales(listaVales);
      view.updateProgress(true);
    }//if
  }  //onFinishedVales

  @Override
  public void onFailure(String mensajeError) {
    if(view!=null){
      view.muestraError(mensajeError);
      view.updateProgress(true);
    }//if
  }  //onFailure

  @Override
  public void onFailureServer(String mensajeError) {
    if(view!=null){
      view.muestraErrorServer(mensajeError);
      view.updateProgress(true);
    }//if
  }  //onFailureServer
}  //ValesDisponiblesFragmentPresenterImpl
