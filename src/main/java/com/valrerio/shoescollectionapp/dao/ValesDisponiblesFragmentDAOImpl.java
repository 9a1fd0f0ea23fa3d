/*
 * Fetches a ListaValesDTO for one socio through the shared web service without blocking the
 * caller. Retrofit ends the enqueued call in exactly one of three listener methods:
 * onFinishedVales, onFailure or onFailureServer.
 */
package com.valrerio.shoescollectionapp.dao;

import com.valrerio.shoescollectionapp.R;
import com.valrerio.shoescollectionapp.contract.ValesDisponiblesFragmentContract;
import com.valrerio.shoescollectionapp.dto.ListaValesDTO;
import com.valrerio.shoescollectionapp.util.MyApplication;
import com.valrerio.shoescollectionapp.ws.Factory;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ValesDisponiblesFragmentDAOImpl implements ValesDisponiblesFragmentContract.dao {
    @Override
    public void cargaVales(String socio, OnFinishedListener listener) {

        Call<ListaValesDTO> call = Factory.getWS().getVales(socio);
        call.enqueue(new Callback<ListaValesDTO>() {
            @Override
            public void onResponse(Call<ListaValesDTO> call, Response<ListaValesDTO> response) {
                // Only status 200 with a body counts as success; another 2xx such as 204, or an
                // empty body, gets the generic error string instead.
                if (response.isSuccessful() && response.code() == 200 && response.body() != null) {
                    listener.onFinishedVales(response.body());
                } else {
                    listener.onFailure(MyApplication.getRes().getString(R.string.mensaje_error));
                }
            }

            @Override
            public void onFailure(Call<ListaValesDTO> call, Throwable t) {
                // Reached when the request cannot complete or its body cannot be converted; the
                // message passed on may be null.
                listener.onFailureServer(t.getMessage());
            }
        });

    }
}
