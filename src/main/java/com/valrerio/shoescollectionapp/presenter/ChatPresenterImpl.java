/*
 * Relays chat requests from a view to a DAO and passes the DAO's callbacks back to that view,
 * acting itself as the DAO's listener. Each request method calls the view's updateProgress with
 * false before calling the DAO, and each result or failure callback calls it with true before
 * handing data to the view. Every method first checks that the view is still set, so after
 * onDestroy no request is sent and late callbacks are dropped.
 */
package com.valrerio.shoescollectionapp.presenter;

import com.valrerio.shoescollectionapp.contract.ChatContract;
import com.valrerio.shoescollectionapp.dto.ChatMensajeDTO;

import java.util.List;

public class ChatPresenterImpl implements ChatContract.ChatPresenter, ChatContract.ChatDAO.OnFinishedListener {

    /**
     * Not final because onDestroy clears it, and every null check in this class depends on that.
     */
    private ChatContract.ChatView view;
    private final ChatContract.ChatDAO dao;

    public ChatPresenterImpl(ChatContract.ChatView view, ChatContract.ChatDAO dao) {
        this.view = view;
        this.dao = dao;
    }

    @Override
    public void onDestroy() {
        view = null;
    }

    @Override
    public void cargaDatos(String usuario) {
        if (view != null){
            view.updateProgress(false);
            //cargar datos
            dao.getDatos(usuario,this);
        }
    }

    @Override
    public void enviaMensaje(String usuario, String mensaje) {
        if (view != null){
            view.updateProgress(false);
            //envia mensaje
            dao.enviaMensaje(usuario,mensaje,this);
        }
    }

    @Override
    public void ocultaMensajes(String usuario) {
        if (view != null){
            view.updateProgress(false);
            //oculta mensajes
            dao.ocultaMensajes(usuario,this);
        }
    }

    @Override
    public void getHorario() {
        if (view != null){
            view.updateProgress(false);
            //obtiene horario
            dao.getHorario(this);
        }
    }

    @Override
    public void onFinished(List<ChatMensajeDTO> lista) {
        if (view != null) {
            view.updateProgress(true);
            view.muestraDatos(lista);
        }
    }

    @Override
    public void onFinished(boolean resultado) {
        // The boolean is not passed on; the view is asked to reload its messages whether it is
        // true or false.
        if (view != null) {
            view.updateProgress(true);
            view.cargaMensajes();
        }
    }

    @Override
    public void onFinishedHorario(List<String> horario) {
        if (view != null) {
            view.updateProgress(true);
            view.muestraHorario(horario);
        }
    }

    @Override
    public void onFinishedDatosHorario(List<String> datosHorario) {
        // Chains a second DAO call with the received list and, unlike the other callbacks, leaves
        // progress untouched.
        if (view != null) {
            dao.getDatosHorario(datosHorario,this);
        }
    }

    @Override
    public void onFailure(String mensaje) {
        if (view != null) {
            view.updateProgress(true);
            view.muestraError(mensaje);
        }
    }

    @Override
    public void onFailureServer(String mensaje) {
        if (view != null) {
            view.updateProgress(true);
            view.muestraErrorServer(mensaje);
        }
    }
}
