/*
 * Loads the offer categories with one asynchronous request and passes the list to the listener's
 * onFinished, reporting every kind of failure as the same generic error text.
 */
package com.valrerio.shoescollectionapp.dao;

import com.valrerio.shoescollectionapp.R;
import com.valrerio.shoescollectionapp.contract.CategoriaOfertasContract;
import com.valrerio.shoescollectionapp.dto.CategoriaOfertaDTO;
import com.valrerio.shoescollectionapp.util.MyApplication;
import com.valrerio.shoescollectionapp.ws.Factory;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CategoriaOfertasDAOImpl implements CategoriaOfertasContract.CategoriasDAO {

    @Override
    public void cargaDatos(final OnFinishedListener listener) {
        // A WebService is requested from Factory on each call instead of being kept in a field.
        Factory.getWS().getListaOfertas().enqueue(new Callback<List<CategoriaOfertaDTO>>() {
            @Override
            public void onResponse(Call<List<CategoriaOfertaDTO>> call, Response<List<CategoriaOfertaDTO>> response) {
                if (response.isSuccessful() && response.code() == 200 && response.body() != null)
                    listener.onFinished(response.body());
                else
                    listener.onFailure(MyApplication.getRes().getString(R.string.mensaje_error));
            }

            @Override
            public void onFailure(Call<List<CategoriaOfertaDTO>> call, Throwable error) {
                // Transport failures also go to onFailure with the generic text, so this listener
                // never receives onFailureServer and cannot tell a network failure from a bad HTTP
                // response.
                listener.onFailure(MyApplication.getRes().getString(R.string.mensaje_error));
            }
        });
    }
}
