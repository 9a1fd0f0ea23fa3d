/*
 * Requests the full branch list from the web service, with no parameters, and reports it to the
 * listener. The service is fetched from Factory on each call. A 200 reply with a non-null body,
 * even an empty list, goes to onFinished. Other replies send the generic error string to
 * onFailure, and transport errors reach onFailureServer.
 */
package com.valrerio.shoescollectionapp.dao;

import com.valrerio.shoescollectionapp.R;
import com.valrerio.shoescollectionapp.contract.SucursalesFragContract;
import com.valrerio.shoescollectionapp.dto.SucursalDTO;
import com.valrerio.shoescollectionapp.util.MyApplication;
import com.valrerio.shoescollectionapp.ws.Factory;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SucursalesFragDAOImpl implements SucursalesFragContract.SucursalesDAO {

    @Override
    public void getDatos(final OnFinishedListener listener) {

        Call<List<SucursalDTO>> call = Factory.getWS().getSucursales();

        call.enqueue(new Callback<List<SucursalDTO>>() {
            @Override
            public void onResponse(Call<List<SucursalDTO>> call, Response<List<SucursalDTO>> response) {
                if(response.isSuccessful() && response.code() == 200 && response.body() != null){
                    listener.onFinished(response.body());
                } else {
                    listener.onFailure(MyApplication.getRes().getString(R.string.mensaje_error));
                }
            }

            @Override
            public void onFailure(Call<List<SucursalDTO>> call, Throwable t) {
                // The localized message can be null when the throwable carries none.
                listener.onFailureServer(t.getLocalizedMessage());
            }
        });
    }
}
