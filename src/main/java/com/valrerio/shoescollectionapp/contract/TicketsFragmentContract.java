/*
 * Declares the contract for loading a member's TicketDTO list: cargaTickets and getTickets both
 * take only idSocio, and the DAO listener answers with the list or with one of two failure
 * messages that match the view's muestraError and muestraErrorServer.
 */
package com.valrerio.shoescollectionapp.contract;

import com.valrerio.shoescollectionapp.dto.TicketDTO;

import java.util.List;

public interface TicketsFragmentContract {

    interface TicketsView{

        void updateProgress(boolean show);
        void muestraError(String message);
        void muestraErrorServer(String message);
        void muestraTickets(List<TicketDTO> list);
    }

    interface TicketsDAO{

        interface OnFinishedListener{

            void onFailure(String message);
            void onFailureServer(String message);
            void onFinishedTickets(List<TicketDTO> list);
        }

        void getTickets(String idSocio, OnFinishedListener listener);
    }

    interface  TicketsPresenter{

        void cargaTickets(String idSocio);
        void onDestroy();
    }

}
