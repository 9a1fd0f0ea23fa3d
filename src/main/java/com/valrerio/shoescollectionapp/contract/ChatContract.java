/*
 * Declares the roles of a member chat: loading hours, loading and sending messages, and hiding
 * messages. The DAO also has getDatosHorario, which takes a list of strings, the same type
 * onFinishedHorario delivers. The presenter has no method of that name.
 */
package com.valrerio.shoescollectionapp.contract;

import com.valrerio.shoescollectionapp.dto.ChatMensajeDTO;

import java.util.List;

public interface ChatContract {
    interface ChatPresenter{
        void getHorario();
        void cargaDatos(String idSocio);
        void enviaMensaje(String idSocio, String mensaje);
        void ocultaMensajes(String idSocio);
        void onDestroy();
    }
    interface ChatView{
        void updateProgress(boolean update);
        void muestraError(String error);
        void muestraErrorServer(String error);
        void muestraDatos(List<ChatMensajeDTO> data);
        void muestraHorario(List<String> data);
        /**
         * Takes no data, unlike muestraDatos, which receives the message list.
         */
        void cargaMensajes();
    }

    interface ChatDAO{
        void getHorario(OnFinishedListener listener);
        void getDatosHorario(List<String> data, OnFinishedListener listener);
        void getDatos(String idSocio, OnFinishedListener listener);
        void enviaMensaje(String idSocio, String mensaje, OnFinishedListener listener);
        void ocultaMensajes(String idSocio, OnFinishedListener listener);
        interface OnFinishedListener{
            void onFailure(String error);
            void onFailureServer(String error);
            void onFinishedHorario(List<String> listaResultado);
            void onFinishedDatosHorario(List<String> horarios);
            /**
             * The two onFinished overloads differ only by parameter type: a message list, or a
             * boolean named ocultar.
             */
            void onFinished(List<ChatMensajeDTO> data);
            void onFinished(boolean ocultar);
        }
    }
}
