/*
 * Fetches one server-side property as plain text through the shared web service and reports it to
 * a listener asynchronously. enqueue returns at once, and one listener callback runs later.
 */
package com.valrerio.shoescollectionapp.dao;

import com.valrerio.shoescollectionapp.contract.BienvenidaContract;
import com.valrerio.shoescollectionapp.ws.Factory;
import com.valrerio.shoescollectionapp.ws.WebService;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BienvenidaDAOImpl implements BienvenidaContract.DAO {

    private final WebService service;

    public BienvenidaDAOImpl() {
        service = Factory.getWS();
    }

    /**
     * The value of the property (e.g. Propiedades.VIDEO_APP) is returned as plain text.
     */
    @Override
    public void getPropiedad(String propiedad, OnFinishedListener listener) {
        service.getPropiedad(propiedad).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // Only status 200 with a body counts. isSuccessful alone would also pass other 2xx
                // codes, so a 204 with no content lands in onFailure.
                if (response.isSuccessful() && response.code() == 200 && response.body() != null)
                    listener.onFinished(response.body());
                else
                    listener.onFailure();
            }

            @Override
            public void onFailure(Call<String> call, Throwable error) {
                // Transport and conversion errors give the listener no detail, so it cannot tell
                // them from an HTTP error.
                listener.onFailure();
            }
        });
    }
}
