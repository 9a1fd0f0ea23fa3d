/*
 * Loads the products of one offer category from the shared web service and passes the list, or an
 * error text, to the listener asynchronously.
 */
package com.valrerio.shoescollectionapp.dao;

import com.valrerio.shoescollectionapp.R;
import com.valrerio.shoescollectionapp.contract.OfertasContract;
import com.valrerio.shoescollectionapp.dto.ProductoDTO;
import com.valrerio.shoescollectionapp.util.MyApplication;
import com.valrerio.shoescollectionapp.ws.Factory;
import com.valrerio.shoescollectionapp.ws.WebService;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The listener has a single failure callback, so transport failures go to onFailure too.
 */
public class OfertasDAOImpl implements OfertasContract.OfertasDAO {

    private final WebService service;

    public OfertasDAOImpl() {
        service = Factory.getWS();
    }

    /**
     * identificador is the offer category (CategoriaOfertaDTO.idCategoria).
     */
    @Override
    public void cargaDatos(int identificador, OnFinishedListener listener) {
        // identificador is sent unchecked. An empty list from the server still goes to onFinished.
        service.getProductosOfertas(identificador).enqueue(new Callback<List<ProductoDTO>>() {
            @Override
            public void onResponse(Call<List<ProductoDTO>> call, Response<List<ProductoDTO>> response) {
                // Only a 200 with a body counts. Other 2xx codes such as 204 fall to the localized
                // error text.
                if (response.isSuccessful() && response.code() == 200 && response.body() != null)
                    listener.onFinished(response.body());
                else
                    listener.onFailure(MyApplication.getRes().getString(R.string.mensaje_error));
            }

            @Override
            public void onFailure(Call<List<ProductoDTO>> call, Throwable error) {
                // Unlike the HTTP-error branch, this text comes from the exception and may be null
                // or technical, such as a timeout message.
                listener.onFailure(error.getLocalizedMessage());
            }
        });
    }
}
