/*
 * Loads the catalog list and the featured items from the web service, each as one asynchronous
 * request on the instance's shared WebService. A response with status 200 and a body goes to the
 * listener's result callbacks, other responses go to onFailure with the generic error text, and
 * calls that fail outright go to onFailureServer.
 */
package com.valrerio.shoescollectionapp.dao;

import com.valrerio.shoescollectionapp.R;
import com.valrerio.shoescollectionapp.contract.CatalogosContract;
import com.valrerio.shoescollectionapp.dto.CatalogoDTO;
import com.valrerio.shoescollectionapp.dto.DestacadoDTO;
import com.valrerio.shoescollectionapp.enums.AppOrigen;
import com.valrerio.shoescollectionapp.util.MyApplication;
import com.valrerio.shoescollectionapp.ws.Factory;
import com.valrerio.shoescollectionapp.ws.WebService;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CatalogosDAOImpl implements CatalogosContract.CatalogosDAO {

    private final WebService service;

    public CatalogosDAOImpl() {
        service = Factory.getWS();
    }

    @Override
    public void getDatos(boolean esExclusivo, String idSocio, final OnFinishedListener listener) {
        // The origin id comes from AppOrigen.ANDROID rather than from the caller, so every catalog
        // request from this class names the same origin; esExclusivo and idSocio are forwarded as
        // given.
        service.getCatalogos(AppOrigen.ANDROID.getIdOrigen(), esExclusivo, idSocio).enqueue(new Callback<List<CatalogoDTO>>() {
            @Override
            public void onResponse(Call<List<CatalogoDTO>> call, Response<List<CatalogoDTO>> response) {
                if (response.isSuccessful() && response.code() == 200 && response.body() != null)
                    listener.onFinishedDatos(response.body());
                else
                    listener.onFailure(MyApplication.getRes().getString(R.string.mensaje_error));
            }

            @Override
            public void onFailure(Call<List<CatalogoDTO>> call, Throwable error) {
                listener.onFailureServer(error.getLocalizedMessage());
            }
        });
    }

    @Override
    public void getDestacados(boolean esExclusivo, String idSocio, final OnFinishedListener listener) {
        // The third argument is the fixed literal 1, not a caller value. Featured items arrive
        // through onFinished while catalogs use onFinishedDatos, which keeps the two result lists
        // apart in the listener.
        service.getDestacados(esExclusivo, idSocio, 1).enqueue(new Callback<List<DestacadoDTO>>() {
            @Override
            public void onResponse(Call<List<DestacadoDTO>> call, Response<List<DestacadoDTO>> response) {
                if (response.isSuccessful() && response.code() == 200 && response.body() != null)
                    listener.onFinished(response.body());
                else
                    listener.onFailure(MyApplication.getRes().getString(R.string.mensaje_error));
            }

            @Override
            public void onFailure(Call<List<DestacadoDTO>> call, Throwable error) {
                listener.onFailureServer(error.getLocalizedMessage());
            }
        });
    }
}
