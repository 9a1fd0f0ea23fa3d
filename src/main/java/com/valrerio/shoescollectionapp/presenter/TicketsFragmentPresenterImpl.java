/*
 * Presenter for the tickets screen: cargaTickets sends the member id to the DAO and registers
 * itself as the listener. Each callback first sets progress to true and then hands the ticket list
 * or the error message to the view.
 */
package com.valrerio.shoescollectionapp.presenter;

import com.valrerio.shoescollectionapp.contract.TicketsFragmentContract.TicketsDAO;
import com.valrerio.shoescollectionapp.contract.TicketsFragmentContract.TicketsPresenter;
import com.valrerio.shoescollectionapp.contract.TicketsFragmentContract.TicketsView;
import com.valrerio.shoescollectionapp.dto.TicketDTO;

import java.util.List;

public class TicketsFragmentPresenterImpl implements TicketsPresenter, TicketsDAO.OnFinishedListener{

  private TicketsView view;
  private final TicketsDAO ticketsDAO;

  public TicketsFragmentPresenterImpl(TicketsView view, TicketsDAO ticketsDAO){
    this.view = view;
    this.ticketsDAO = ticketsDAO;
  }  //TicketsFragmentPresenterImpl

  @Override
  public void onFinishedTickets(List<TicketDTO> listaTickets) {
    // Progress goes back to true before the list is shown, closing the false set in cargaTickets.
    if(view!=null){
      view.updateProgress(true);
      view.muestraTickets(listaTickets);
    }//if
  }  //onFinishedTickets

  @Override
  public void onFailure(String mensajeError) {
    if(view!=null){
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

  @Override
  public void onDestroy() {}

  @Override
  public void cargaTickets(String idSocio) {
    // A null view makes this a no-op, so no request is sent and no callback follows.
    if(view!=null){
      view.updateProgress(false);
      ticketsDAO.getTickets(idSocio, this);
    }//if
  }  //cargaTickets
}  //TicketsFragmentPresenterImpl
