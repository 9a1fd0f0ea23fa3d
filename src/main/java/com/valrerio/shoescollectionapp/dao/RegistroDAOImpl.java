/*
 * Sends sign-up data and e-mail login checks to the web service and reports the results to the
 * listener. Both methods enqueue a Retrofit call on the service held since construction and return
 * before the reply arrives. A 200 reply with a body goes to that method's own success callback.
 * Other replies send the generic error string to onFailure, and transport errors send the
 * throwable's localized message to onFailureServer.
 */
package com.valrerio.shoescollectionapp.dao;

import com.valrerio.shoescollectionapp.R;
import com.valrerio.shoescollectionapp.contract.RegistroContract;
import com.valrerio.shoescollectionapp.dto.ErrorDTO;
import com.valrerio.shoescollectionapp.dto.InfoRegistroDTO;
import com.valrerio.shoescollectionapp.dto.SocioDTO;
import com.valrerio.shoescollectionapp.util.MyApplication;
import com.valrerio.shoescollectionapp.ws.Factory;
import com.valrerio.shoescollectionapp.ws.WebService;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RegistroDAOImpl implements RegistroContract.RegistroDAO {

    private final WebService service;

    public RegistroDAOImpl() {
        this.service = Factory.getWS();
    }

    @Override
    public void registro(InfoRegistroDTO registro, final OnFinishedListener listener) {
        Call<ErrorDTO> call = service.registro(registro);

        call.enqueue(new Callback<ErrorDTO>() {
            @Override
            public void onResponse(Call<ErrorDTO> call, Response<ErrorDTO> response) {
                if(response.isSuccessful() && response.code() == 200 && response.body() != null){
                    // The ErrorDTO body is delivered as success; whatever it reports is for
                    // onFinishedRegistro to read.
                    listener.onFinishedRegistro(response.body());
                } else {
                    listener.onFailure(MyApplication.getRes().getString(R.string.mensaje_error));
                }
            }

            @Override
            public void onFailure(Call<ErrorDTO> call, Throwable t) {
                listener.onFailureServer(t.getLocalizedMessage());
            }
        });

    }

    @Override
    public void login(String correo, final OnFinishedListener listener) {
        // Only the e-mail address is sent, and the reply is the member record. A 200 reply with no
        // body ends in onFailure, so the listener sees it exactly like an error status.
        Call<SocioDTO> call = service.validaCorreo(correo);

        call.enqueue(new Callback<SocioDTO>() {
            @Override
            public void onResponse(Call<SocioDTO> call, Response<SocioDTO> response) {
                if(response.isSuccessful() && response.code() == 200 && response.body() != null){
                    listener.onFinishedLogin(response.body());
                } else {
                    listener.onFailure(MyApplication.getRes().getString(R.string.mensaje_error));
                }
            }

            @Override
            public void onFailure(Call<SocioDTO> call, Throwable t) {
                listener.onFailureServer(t.getLocalizedMessage());
            }
        });
    }
}
