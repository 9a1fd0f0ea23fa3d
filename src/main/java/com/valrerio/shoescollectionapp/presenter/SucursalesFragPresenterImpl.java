/*
 * Presenter for the branch list screen: cargaDatos asks the DAO for the data with no parameters
 * and the DAO reports back to this object, which passes the list or the error text to the view.
 * onDestroy nulls the view so that a request still running cannot reach a destroyed screen.
 */
package com.valrerio.shoescollectionapp.presenter;

import com.valrerio.shoescollectionapp.contract.SucursalesFragContract.SucursalesDAO;
import com.valrerio.shoescollectionapp.contract.SucursalesFragContract.SucursalesPresenter;
import com.valrerio.shoescollectionapp.contract.SucursalesFragContract.SucursalesView;
import com.valrerio.shoescollectionapp.dto.SucursalDTO;

import java.util.List;

public class SucursalesFragPresenterImpl implements SucursalesPresenter, SucursalesDAO.OnFinishedListener {

  private SucursalesView view;
  private final SucursalesDAO dao;

  public SucursalesFragPresenterImpl(SucursalesView view, SucursalesDAO dao) {
    this.view = view;
    this.dao = dao;
  }  //SucursalesFragPresenterImpl

  @Override
  public void onDestroy() {
    this.view = null;
  }  //onDestroy

  @Override
  public void cargaDatos() {
    // Progress is set to false before the request, so even a DAO that calls back at once leaves
    // updateProgress(true) as the view's last progress call.
    if(view != null){
      view.updateProgress(false);
      dao.getDatos(this);
    }//if
  }  //cargaDatos

  @Override
  public void onFinished(List<SucursalDTO> listaSucursales) {
    if(view != null){
      view.updateProgress(true);
      view.muestraDatos(listaSucursales);
    }//if
  }  //onFinished

  @Override
  public void onFailure(String mensajeError) {
    if( view != null ) {
      view.updateProgress(true);
      view.muestraError(mensajeError);
    }//if
  }  //onFailure

  @Override
  public void onFailureServer(String mensajeError) {
    if(view!=null){
      view.updateProgress(true);
      view.muestraErrorServer(mensajeError);
    }//if
  }  //onFailureServer
}  //SucursalesFragPresenterImpl
