/*
 * Runs the four web requests of the affiliation registration flow: the country list, a member
 * search, the affiliation submission and a postal-code check. Each method enqueues one
 * asynchronous Retrofit call and turns its outcome into one listener callback: the matching
 * onFinished method for an HTTP 200 with a non-null body, onFailure with the localized generic
 * message for any other response, and onFailureServer with the throwable's message when the call
 * itself fails. No method depends on another, so they can be called in any order.
 */
package com.valrerio.shoescollectionapp.dao;

import com.valrerio.shoescollectionapp.R;
import com.valrerio.shoescollectionapp.contract.AfiliacionRegistroContract;
import com.valrerio.shoescollectionapp.dto.InfoAfiliacionDTO;
import com.valrerio.shoescollectionapp.dto.PaisDTO;
import com.valrerio.shoescollectionapp.dto.ResultadoAfiliacionDTO;
import com.valrerio.shoescollectionapp.dto.ResultadoPostalDTO;
import com.valrerio.shoescollectionapp.util.MyApplication;
import com.valrerio.shoescollectionapp.ws.Factory;
import com.valrerio.shoescollectionapp.ws.WebService;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AfiliacionRegistroDAOImpl implements AfiliacionRegistroContract.DAO {

    /**
     * Created with the DAO and shared by all four requests; the methods keep no other state.
     */
    private final WebService service = Factory.getWS();

    @Override
    public void getPais(final OnFinishedListener listener) {
        // An empty JSON array is still a non-null body, so it reaches onFinishedPais as an empty
        // list.
        service.getListaPais().enqueue(new Callback<List<PaisDTO>>() {
            @Override
            public void onResponse(Call<List<PaisDTO>> call, Response<List<PaisDTO>> response) {
                if(response.isSuccessful() && response.code() == 200 && response.body() != null)
                    listener.onFinishedPais(response.body());
                else
                    listener.onFailure(MyApplication.getRes().getString(R.string.mensaje_error));
            }

            @Override
            public void onFailure(Call<List<PaisDTO>> call, Throwable t) {
                listener.onFailureServer(t.getLocalizedMessage());
            }
        });
    }

    @Override
    public void searchSocio(String busqueda, boolean clean, final OnFinishedListener listener) {
        // The clean flag is not sent to the server; it is returned unchanged with the result in
        // onFinishedSearchSocio.
        service.busquedaSocioAfiliacion(busqueda).enqueue(new Callback<InfoAfiliacionDTO>() {
            @Override
            public void onResponse(Call<InfoAfiliacionDTO> call, Response<InfoAfiliacionDTO> response) {
                // Example: a 200 with a parsed body gives onFinishedSearchSocio(body, clean); a
                // 404, or a 200 whose body is null, gives onFailure, and clean is not passed on
                // those paths.
                if(response.isSuccessful() && response.code() == 200 && response.body() !=null)
                    listener.onFinishedSearchSocio(response.body(), clean);
                else
                    listener.onFailure(MyApplication.getRes().getString(R.string.mensaje_error));

            }

            @Override
            public void onFailure(Call<InfoAfiliacionDTO> call, Throwable t) {
                listener.onFailureServer(t.getLocalizedMessage());
            }
        });
    }

    @Override
    public void sendAfiliacion(InfoAfiliacionDTO infoAfiliacionDTO, final OnFinishedListener listener){
        // The DTO goes to the service as given; nothing here checks its fields.
        service.sendAfiliacion(infoAfiliacionDTO).enqueue(new Callback<ResultadoAfiliacionDTO>() {
            @Override
            public void onResponse(Call<ResultadoAfiliacionDTO> call, Response<ResultadoAfiliacionDTO> response) {
                if(response.isSuccessful() && response.code() == 200 && response.body() !=null)
                    listener.onFinishedAfiliacion(response.body());
                else
                    listener.onFailure(MyApplication.getRes().getString((R.string.mensaje_error)));
            }

            @Override
            public void onFailure(Call<ResultadoAfiliacionDTO> call, Throwable t) {
                listener.onFailureServer(t.getLocalizedMessage());
            }
        });
    }

    @Override
    public void validaRegistroCP(String CP, final OnFinishedListener listener) {

        // CP is a String, so a postal code with leading zeros keeps them; no format check is made
        // here.
        service.validaRegistroCP(CP).enqueue(new Callback<ResultadoPostalDTO>() {
            @Override
            public void onResponse(Call<ResultadoPostalDTO> call, Response<ResultadoPostalDTO> response) {
                if(response.isSuccessful() && response.code() == 200 && response.body() !=null)
                    listener.onFinishedRegistroCP(response.body());
                else
                    listener.onFailure(MyApplication.getRes().getString((R.string.mensaje_error)));
            }

            @Override
            public void onFailure(Call<ResultadoPostalDTO> call, Throwable t) {
                listener.onFailureServer(t.getLocalizedMessage());
            }
        });
    }
}
