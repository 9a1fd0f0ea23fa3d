/*
 * Presenter for voucher validation: cargarValidacion sends the member id, folio, amount and
 * release id to the interactor. The interactor replies with a ValesDTO result through
 * onFinishedValidacion, or with a message through onFailure or onFailureServer. The view is stored
 * as vista and nulled by onDestroy, after which neither requests nor replies touch it.
 */
package com.valrerio.shoescollectionapp.presenter;

import com.valrerio.shoescollectionapp.contract.ValesFragmentContract.Dao;
import com.valrerio.shoescollectionapp.contract.ValesFragmentContract.Presenter;
import com.valrerio.shoescollectionapp.contract.ValesFragmentContract.View;
import com.valrerio.shoescollectionapp.dto.ValesDTO;

public class ValesFragmentPresenterImpl implements Presenter, Dao.OnFinishedListener {

  private View vista;
  private final Dao interactor;

  public ValesFragmentPresenterImpl(View vista, Dao interactor) {
    this.vista = vista;
    this.interactor = interactor;
  }//ValesFragmentPresenterImpl

  @Override
  public void onDestroy() {
    this.vista = null;
  }  //onDestroy

  @Override
  public void cargarValidacion(String idSocio, String folio, double importe, String idLiberacion) {
    if(vista!=null){
      // The amount goes through as the double received, with no rounding or range check here.
      interactor.validarVales(idSocio, folio, importe, idLiberacion, this);
      vista.updateProgress(false);
    }//if
  }  //cargarValidacion

  @Override
  public void onFinishedValidacion(ValesDTO resultado) {
    if(vista!=null){
      vista.showValidacionVale(resultado);
      vista.updateProgress(true);
    }//if
  }  //onFinishedValidacion

  @Override
  public void onFailureServer(String mensajeError) {
    if(vista!=null){
      vista.showErrorServer(mensajeError);
      vista.updateProgress(true);
    }//if
  }  //onFailureServer

  @Override
  public void onFailure(String mensajeError) {
    if(vista!=null){
      vista.showError(mensajeError);
      vista.updateProgress(true);
    }//if
  }  //onFailure
}  //ValesFragmentPresenterImpl
