/*
 * Presenter for the payment web view: cargaUrl sends the affiliation id and amount to the DAO,
 * which returns a RespuestaReferenciaDTO through onFinishedUrl for the view to show. verificaPago
 * asks the DAO about an affiliation, and the member data comes back through onFinishedSocio. Both
 * paths set progress to false before the call and to true in the callback, and onFailure is the
 * only failure callback here.
 */
package com.valrerio.shoescollectionapp.presenter;

import com.valrerio.shoescollectionapp.contract.WebViewPagoContract.WebViewPagoDAO;
import com.valrerio.shoescollectionapp.contract.WebViewPagoContract.WebViewPagoPresenter;
import com.valrerio.shoescollectionapp.contract.WebViewPagoContract.WebViewPagoView;
import com.valrerio.shoescollectionapp.dto.RespuestaReferenciaDTO;
import com.valrerio.shoescollectionapp.dto.SocioDTO;

public class WebViewPagoPresenterImpl implements WebViewPagoPresenter, WebViewPagoDAO.OnFinishedListener{

  /**
   * Never reassigned after the constructor, so the null checks skip work only when null was passed
   * in.
   */
  private WebViewPagoView view;
  private final WebViewPagoDAO dao;

  public WebViewPagoPresenterImpl(WebViewPagoView vistaPgFolios, WebViewPagoDAO interactor){
    view = vistaPgFolios;
    dao = interactor;
  }   //WebViewPagoPresenterImpl contructor

  @Override
  public void cargaUrl(String idAfiliacion, double importe) {
    if(view!=null){
      view.updateProgress(false);
      dao.cargaUrl(idAfiliacion, importe, this);
    }//if
  }  //cargaUrl

  @Override
  public void verificaPago(String idAfiliacion) {
    if(view!=null){
      view.updateProgress(false);
      // The answer comes back through onFinishedSocio, not onFinishedUrl.
      dao.verificaPago(idAfiliacion, this);
    }//if
  }  //verificaPago

  @Override
  public void onFinishedUrl(RespuestaReferenciaDTO respuesta) {
    if( view != null ) {
      view.updateProgress(true);
      view.muestraUrl(respuesta);
    }//if
  }  //onFinishedUrl

  @Override
  public void onFinishedSocio(SocioDTO socio) {
    if( view != null ) {
      view.updateProgress(true);
      view.ingresaSocio(socio);
    }//if
  }  //onFinishedSocio

  @Override
  public void onFailure(String mensajeError) {
    if( view != null ) {
      view.updateProgress(true);
      view.muestraError(mensajeError);
    }//if
  }  //onFailure
}  //WebViewPagoPresenterImpl
