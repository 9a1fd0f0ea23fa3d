/*
 * Backs the RMM credit dialog with two server calls: sending a credit for payment approval, and
 * fetching the help image address. Both are enqueued on the shared web service and report through
 * separate success callbacks on one listener. Both use the same split between a localized error
 * text for HTTP errors and the exception message for transport failures.
 */
package com.valrerio.shoescollectionapp.dao;

import com.valrerio.shoescollectionapp.R;
import com.valrerio.shoescollectionapp.contract.DialogRMMContract;
import com.valrerio.shoescollectionapp.dto.InfoCreditoRmmDTO;
import com.valrerio.shoescollectionapp.dto.RespuestaDTO;
import com.valrerio.shoescollectionapp.util.MyApplication;
import com.valrerio.shoescollectionapp.ws.Factory;
import com.valrerio.shoescollectionapp.ws.WebService;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DialogRMMDAOImpl implements DialogRMMContract.DAO {

    private final WebService service;

    public DialogRMMDAOImpl() {
        service = Factory.getWS();
    }

    @Override
    public void aprobacionRmm(InfoCreditoRmmDTO credito, OnFinishedListener listener) {
        // The credit object is posted as is. A 200 with a body passes the whole RespuestaDTO on,
        // so the listener decides what its content means.
        service.aprobacionPagoRmm(credito).enqueue(new Callback<RespuestaDTO>() {
            @Override
            public void onResponse(Call<RespuestaDTO> call, Response<RespuestaDTO> response) {
                if (response.isSuccessful() && response.code() == 200 && response.body() != null)
                    listener.onFinishedAprobacion(response.body());
                else
                    listener.onFailure(MyApplication.getRes().getString(R.string.mensaje_error));
            }

            @Override
            public void onFailure(Call<RespuestaDTO> call, Throwable error) {
                listener.onFailureServer(error.getLocalizedMessage());
            }
        });
    }

    @Override
    public void getImagenAyuda(OnFinishedListener listener) {
        // The body is the image URL as plain text.
        service.getImagenAyuda().enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // A null body is treated as an error, so onFinishedImagenAyuda never receives a
                // null address.
                if (response.isSuccessful() && response.code() == 200 && response.body() != null)
                    listener.onFinishedImagenAyuda(response.body());
                else
                    listener.onFailure(MyApplication.getRes().getString(R.string.mensaje_error));
            }

            @Override
            public void onFailure(Call<String> call, Throwable error) {
                // error.getLocalizedMessage() can be null, for example for an exception thrown
                // without a message.
                listener.onFailureServer(error.getLocalizedMessage());
            }
        });
    }
}
