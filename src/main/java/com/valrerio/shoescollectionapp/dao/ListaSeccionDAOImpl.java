/*
 * Loads the categories of a list and the list itself through asynchronous web service calls.
 * Either result goes to the listener's onFinished and any problem goes to onFailure. The
 * WebService comes from Factory when the object is created. A reply is used only if it is
 * successful, has status 200 and has a body.
 */
package com.valrerio.shoescollectionapp.dao;

import com.valrerio.shoescollectionapp.R;
import com.valrerio.shoescollectionapp.contract.ListaSeccionContract;
import com.valrerio.shoescollectionapp.dto.ListaCategoriaDTO;
import com.valrerio.shoescollectionapp.dto.ListaDTO;
import com.valrerio.shoescollectionapp.util.MyApplication;
import com.valrerio.shoescollectionapp.ws.Factory;
import com.valrerio.shoescollectionapp.ws.WebService;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ListaSeccionDAOImpl implements ListaSeccionContract.ListaSeccionDAO {

    private final WebService service = Factory.getWS();

    @Override
    public void cargaSecciones(int idLista, OnFinishedListener listener) {
        // An empty category list is still a non-null body, so it reaches onFinished rather than
        // onFailure.
        service.getListaCategorias(idLista).enqueue(new Callback<List<ListaCategoriaDTO>>() {
            @Override
            public void onResponse(Call<List<ListaCategoriaDTO>> call, Response<List<ListaCategoriaDTO>> response) {
                if(response.isSuccessful() && response.code() == 200 && response.body() != null)
                    listener.onFinished(response.body());
                else
                    listener.onFailure(MyApplication.getRes().getString(R.string.mensaje_error));
            }

            @Override
            public void onFailure(Call<List<ListaCategoriaDTO>> call, Throwable t) {
                // Connection and parsing failures collapse into the generic error text, and the
                // throwable is not passed on.
                listener.onFailure(MyApplication.getRes().getString(R.string.mensaje_error));
            }
        });
    }

    @Override
    public void cargaLista(int idLista, OnFinishedListener listener) {
        // Uses the same endpoint and the same handling as ListaProductosDAOImpl.cargaLista, so the
        // two currently behave identically.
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
