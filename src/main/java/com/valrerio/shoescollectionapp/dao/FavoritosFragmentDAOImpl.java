/*
 * Loads the favourite products of one socio from the shared web service and delivers them
 * asynchronously to the listener. HTTP errors get a localized error text, and transport failures
 * get the exception message.
 */
package com.valrerio.shoescollectionapp.dao;

import com.valrerio.shoescollectionapp.R;
import com.valrerio.shoescollectionapp.contract.FavoritosFragmentContract;
import com.valrerio.shoescollectionapp.dto.ProductoDTO;
import com.valrerio.shoescollectionapp.util.MyApplication;
import com.valrerio.shoescollectionapp.ws.Factory;
import com.valrerio.shoescollectionapp.ws.WebService;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FavoritosFragmentDAOImpl implements FavoritosFragmentContract.DAO {

    private final WebService service;

    public FavoritosFragmentDAOImpl() {
        service = Factory.getWS();
    }

    @Override
    public void cargaFavoritos(String idSocio, OnFinishedListener listener) {
        service.getFavoritos(idSocio).enqueue(new Callback<List<ProductoDTO>>() {
            @Override
            public void onResponse(Call<List<ProductoDTO>> call, Response<List<ProductoDTO>> response) {
                // An empty list is a valid result and goes to onFinishedFavoritos. Only a non-200
                // status or a null body is an error.
                if (response.isSuccessful() && response.code() == 200 && response.body() != null)
                    listener.onFinishedFavoritos(response.body());
                else
                    listener.onFailure(MyApplication.getRes().getString(R.string.mensaje_error));
            }

            @Override
            public void onFailure(Call<List<ProductoDTO>> call, Throwable error) {
                // The message may be null when the exception carries none.
                listener.onFailureServer(error.getLocalizedMessage());
            }
        });
    }
}
