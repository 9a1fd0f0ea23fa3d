/*
 * Asks the web service for a member's order totals by status and hands the reply to the listener.
 * The call is enqueued, so getDatos returns before any result. Only a 200 reply with a body
 * reaches onFinished; other replies send the generic error text to onFailure, and transport errors
 * reach onFailureServer.
 */
package com.valrerio.shoescollectionapp.dao;

import com.valrerio.shoescollectionapp.R;
import com.valrerio.shoescollectionapp.contract.PedidosFragmentContract;
import com.valrerio.shoescollectionapp.dto.TotalEstatusPedidoDTO;
import com.valrerio.shoescollectionapp.util.MyApplication;
import com.valrerio.shoescollectionapp.ws.Factory;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PedidosFragDAOImpl implements PedidosFragmentContract.PedidosDAO {

    @Override
    public void getDatos(String socio, final OnFinishedListener listener) {

        // Unlike the DAOs that keep a service field, this one fetches the service from Factory on
        // each call.
        Call<TotalEstatusPedidoDTO> call = Factory.getWS().getTotalEstatusPedido(socio);

        call.enqueue(new Callback<TotalEstatusPedidoDTO>() {
            @Override
            public void onResponse(Call<TotalEstatusPedidoDTO> call, Response<TotalEstatusPedidoDTO> response) {
                if(response.isSuccessful() && response.code() == 200 && response.body() != null){
                    listener.onFinished(response.body());
                } else {
                    listener.onFailure(MyApplication.getRes().getString(R.string.mensaje_error));
                }
            }

            @Override
            public void onFailure(Call<TotalEstatusPedidoDTO> call, Throwable t) {
                listener.onFailureServer(t.getLocalizedMessage());
            }
        });
    }
}
