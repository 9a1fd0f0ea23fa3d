/*
 * Loads the products of a season category and a season list from the web service, handing each
 * result to the listener's onFinished. Both methods enqueue one asynchronous call on a WebService
 * taken from Factory at construction. Success needs a successful reply with status 200 and a
 * non-null body.
 */
package com.valrerio.shoescollectionapp.dao;

import com.valrerio.shoescollectionapp.R;
import com.valrerio.shoescollectionapp.contract.ListaProductosContract;
import com.valrerio.shoescollectionapp.dto.ListaDTO;
import com.valrerio.shoescollectionapp.dto.ProductoDTO;
import com.valrerio.shoescollectionapp.util.MyApplication;
import com.valrerio.shoescollectionapp.ws.Factory;
import com.valrerio.shoescollectionapp.ws.WebService;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ListaProductosDAOImpl implements ListaProductosContract.ListaProductosDAO {

    private final WebService service = Factory.getWS();

    @Override
    public void cargaProductos(int idTemporada, int idCategoria,  String idSocio, OnFinishedListener listener) {
        // idSocio is passed through unchanged to the service as the member id.
        service.getListaProductos(idTemporada, idCategoria, idSocio).enqueue(new Callback<List<ProductoDTO>>() {
            @Override
            public void onResponse(Call<List<ProductoDTO>> call, Response<List<ProductoDTO>> response) {
                // Retrofit treats any 2xx status as successful, but a status such as 204 fails
                // this check and still reaches onFailure.
                if(response.isSuccessful() && response.code() == 200 && response.body() != null)
                    listener.onFinished(response.body());
                else
                    listener.onFailure(MyApplication.getRes().getString(R.string.mensaje_error));
            }

            @Override
            public void onFailure(Call<List<ProductoDTO>> call, Throwable t) {
                // Network and parsing failures are reported with the same generic string as a
                // rejected reply, so the throwable's own message is dropped.
                listener.onFailure(MyApplication.getRes().getString(R.string.mensaje_error));
            }
        });
    }

    @Override
    public void cargaLista(int idLista, OnFinishedListener listener) {
        // Fetches one list by id. The call and its handling match ListaSeccionDAOImpl.cargaLista
        // exactly.
        service.getListaTemporada(idLista).enqueue(new Callback<ListaDTO>() {
            @Override
            public void onResponse(Call<ListaDTO> call, Response<ListaDTO> response) {
                if(response.isSuccessful() && response.code() == 200 && response.body() != null)
                    listener.onFinished(response.body());
                else
                    listener.onFailure(MyApplication.getRes().getString(R.string.mensaje_error));
            }

            @Override
            public void onFailure(Call<ListaDTO> call, Throwable t) {
                listener.onFailure(MyApplication.getRes().getString(R.string.mensaje_error));
            }
        });
    }
}
