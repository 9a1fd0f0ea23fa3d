/*
 * Loads a socio's tickets from the shared web service and passes them asynchronously to the
 * listener. A 200 with a body gives the list, other HTTP replies give the localized error text,
 * and transport failures give the exception message.
 */
package com.valrerio.shoescollectionapp.dao;

import com.valrerio.shoescollectionapp.R;
import com.valrerio.shoescollectionapp.contract.TicketsFragmentContract;
import com.valrerio.shoescollectionapp.dto.TicketDTO;
import com.valrerio.shoescollectionapp.util.MyApplication;
import com.valrerio.shoescollectionapp.ws.Factory;
import com.valrerio.shoescollectionapp.ws.WebService;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TicketsFragmentDAOImpl implements TicketsFragmentContract.TicketsDAO {

    private final WebService service;

    public TicketsFragmentDAOImpl() {
        service = Factory.getWS();
    }

    @Override
    public void getTickets(String idSocio, OnFinishedListener listener) {
        service.getTickets(idSocio).enqueue(new Callback<List<TicketDTO>>() {
            @Override
            public void onResponse(Call<List<TicketDTO>> call, Response<List<TicketDTO>> response) {
                // An empty list is a normal result here, so callers handle the no-tickets case
                // themselves.
                if (response.isSuccessful() && response.code() == 200 && response.body() != null)
                    listener.onFinishedTickets(response.body());
                else
                    listener.onFailure(MyApplication.getRes().getString(R.string.mensaje_error));
            }

            @Override
            public void onFailure(Call<List<TicketDTO>> call, Throwable error) {
                // getLocalizedMessage may return null, so onFailureServer can receive null.
                listener.onFailureServer(error.getLocalizedMessage());
            }
        });
    }
}
