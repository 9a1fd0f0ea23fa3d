/*
 * Asks the shared web service to validate a folio for a socio, with an importe and an
 * idLiberacion, and reports the ValesDTO result to a listener asynchronously. Success goes to
 * onFinishedValidacion, a bad response to onFailure with a resource string, and a call that cannot
 * complete to onFailureServer.
 */
package com.valrerio.shoescollectionapp.dao;

import com.valrerio.shoescollectionapp.R;
import com.valrerio.shoescollectionapp.contract.ValesFragmentContract;
import com.valrerio.shoescollectionapp.dto.ValesDTO;
import com.valrerio.shoescollectionapp.util.MyApplication;
import com.valrerio.shoescollectionapp.ws.Factory;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ValesFragmentDAOImpl implements ValesFragmentContract.Dao {
    @Override
    public void validarVales(String idSocio, String folio, double importe, String idLiberacion, OnFinishedListener listener) {

        Call<ValesDTO> call = Factory.getWS().validarVale(idSocio, folio, importe, idLiberacion);
        call.enqueue(new Callback<ValesDTO>() {
            @Override
            public void onResponse(Call<ValesDTO> call, Response<ValesDTO> response) {
                // A 2xx other than 200, for example 201, or a null body is reported as an error,
                // not as a validation result.
                if (response.isSuccessful() && response.code() == 200 && response.body() != null) {
                    listener.onFinishedValidacion(response.body());
                } else {
                    listener.onFailure(MyApplication.getRes().getString(R.string.mensaje_error));
                }
            }

            @Override
            public void onFailure(Call<ValesDTO> call, Throwable t) {
                // Separate from onFailure so the listener can tell a transport error from a
                // rejected response; the message may be null.
                listener.onFailureServer(t.getMessage());
            }
        });

    }
}
