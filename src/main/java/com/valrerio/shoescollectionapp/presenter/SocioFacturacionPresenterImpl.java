package com.valrerio.shoescollectionapp.presenter;

import com.valrerio.shoescollectionapp.contract.SocioFacturacionContract;
import com.valrerio.shoescollectionapp.contract.SocioFacturacionContract.DAO;
import com.valrerio.shoescollectionapp.contract.SocioFacturacionContract.Presenter;
import com.valrerio.shoescollectionapp.contract.SocioFacturacionContract.View;
import com.valrerio.shoescollectionapp.dto.SelectDTO;
import com.valrerio.shoescollectionapp.dto.SocioFacturaDTO;

import java.util.List;

/**
 * Each request sets progress to false, and each matching callback sets it back to true after
 * showing its result.
 */
public class SocioFacturacionPresenterImpl implements Presenter, SocioFacturacionContract.DAO.OnFinishedListener{

  private View view;
  private final DAO dao;

  public SocioFacturacionPresenterImpl(View vista, DAO interactor){
    view = vista;
    dao = interactor;
  }

  @Override
  public void onDestroy() {
    // After this, pending callbacks reach no view and do nothing.
    this.view = null;
  }

  @Override
  public void getListaRegimen() {
//    Se solicita la lista de regimen fiscal del cliente
    if(view!=null){
      // Here the DAO is called before progress is set to false. If the DAO answered at once, its
      // true would be followed by this false.
      dao.getListaRegimen(this);
      view.updateProgress(false);
    }//if
  }  //getListaRegimen

  @Override
  public void getListaUsoComprobante(String idRegimen) {
//    Se solicita la lista de uso comprobante del cliente
    if(view!=null){
      // The chosen regimen id goes to the DAO unchanged.
      dao.getListaUsoComprobante(idRegimen, this);
      view.updateProgress(false);
    }//if
  }  //getListaUsoComprobante

  @Override
  public void getDatosFacturacion(String idSocio) {
//    Se solicitan los datos de facturacion del cliente
    if(view!=null){
      dao.getDatosFacturacion(idSocio, this);
      view.updateProgress(false);
    }//if
  }  //getDatosFacturacion

  @Override
  public void updateDatosFacturacion(SocioFacturaDTO datosFacturacion) {
//    Se envian los datos de facturacion del cliente para su actualización/ingreso en la base de datos.
    if(view!=null){
      // One call covers both update and insert. The result comes back as a boolean in
      // onFinishedUpdateDatosFacturacion.
      dao.updateDatosFacturacion(datosFacturacion, this);
      view.updateProgress(false);
    }//if
  }  //updateDatosFacturacion

  @Override
  public void onFailure(String mensajeError) {
    if(view!=null){
      // Failures and server failures go to separate view methods, unlike a single shared path.
      view.showError(mensajeError);
      view.updateProgress(true);
    }//if
  }  //onFailure

  @Override
  public void onFailureServer(String mensajeError) {
    if(view!=null){
      view.showErrorServer(mensajeError);
      view.updateProgress(true);
    }//if
  }  //onFailureServer

  @Override
  public void onFinishedListaRegimen(List<SelectDTO> listaDatos) {
    if(view!=null){
      view.showListaRegimen(listaDatos);
      view.updateProgress(true);
    }//if
  }  //onFinishedListaRegimen

  @Override
  public void onFinishedListaUsoComprobante(List<SelectDTO> listaDatos) {
    if(view!=null){
      view.showListaUsoComprobante(listaDatos);
      view.updateProgress(true);
    }//if
  }  //onFinishedListaUsoComprobante

  @Override
  public void onFinishedDatosFacturacion(SocioFacturaDTO datosFacturacion) {
    if(view!=null){
      view.showDatosFacturacion(datosFacturacion);
      view.updateProgress(true);
    }//if
  }  //onFinishedDatosFacturacion

  @Override
  public void onFinishedUpdateDatosFacturacion(boolean actualizado) {
    if(view!=null){
      // The boolean is passed on as-is. Deciding how to present false is left to the view.
      view.showUpdateDatosFacturacion(actualizado);
      view.updateProgress(true);
    }//if
  }  //onFinishedUpdateDatosFacturacion
}  //SocioFacturacionPresenterImpl
