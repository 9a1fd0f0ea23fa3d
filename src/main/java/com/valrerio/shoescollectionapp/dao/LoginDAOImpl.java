/*
 * Drives the login flow against the web service: checking an e-mail, signing in, requesting a
 * password reset and fetching the APIs enabled for this app. Each method enqueues one asynchronous
 * call on a WebService taken from Factory at construction, and each calls its own listener method
 * on success. Success requires a successful reply, status 200 and a body; otherwise the listener
 * gets the generic error string. Network or parsing failures go to onFailureServer with the
 * throwable's message.
 */
package com.valrerio.shoescollectionapp.dao;

import androidx.appcompat.app.AlertDialog;

import com.valrerio.shoescollectionapp.R;
import com.valrerio.shoescollectionapp.contract.LoginContract;
import com.valrerio.shoescollectionapp.dto.ErrorDTO;
import com.valrerio.shoescollectionapp.dto.InfoLoginDTO;
import com.valrerio.shoescollectionapp.dto.SocioDTO;
import com.valrerio.shoescollectionapp.enums.Api;
import com.valrerio.shoescollectionapp.util.Constante;
import com.valrerio.shoescollectionapp.util.MyApplication;
import com.valrerio.shoescollectionapp.ws.Factory;
import com.valrerio.shoescollectionapp.ws.WebService;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginDAOImpl implements LoginContract.LoginDAO{

    private final WebService service = Factory.getWS();

    @Override
    public void validaCorreo(String correo, OnFinishedListener listener) {
        // The member found for the address goes to onFinishedCorreo, not onFinishedSocio, so the
        // listener can tell the e-mail check apart from a completed login.
        service.validaCorreo(correo).enqueue(new Callback<SocioDTO>() {
            @Override
            public void onResponse(Call<SocioDTO> call, Response<SocioDTO> response) {
                if(response.isSuccessful() && response.code() == 200 && response.body() != null)
                    listener.onFinishedCorreo(response.body());
                else
                    listener.onFailure(MyApplication.getRes().getString(R.string.mensaje_error));
            }

            @Override
            public void onFailure(Call<SocioDTO> call, Throwable t) {
                listener.onFailureServer(t.getLocalizedMessage());
            }
        });
    }

    @Override
    public void login(InfoLoginDTO info, OnFinishedListener listener) {
        service.login(info).enqueue(new Callback<SocioDTO>() {
            @Override
            public void onResponse(Call<SocioDTO> call, Response<SocioDTO> response) {
                if(response.isSuccessful() && response.code() == 200 && response.body() != null)
                    listener.onFinishedSocio(response.body());
                else
                    listener.onFailure(MyApplication.getRes().getString(R.string.mensaje_error));
            }

            @Override
            public void onFailure(Call<SocioDTO> call, Throwable t) {
                listener.onFailureServer(t.getLocalizedMessage());
            }
        });
    }

    @Override
    public void recuperaPassword(String idSocio, String correo, AlertDialog dialog, OnFinishedListener listener) {
        // The dialog is not used here. It is only carried through so that onFinished receives it
        // along with the ErrorDTO; neither failure callback gets it.
        service.recuperaPassword(idSocio, correo).enqueue(new Callback<ErrorDTO>() {
            @Override
            public void onResponse(Call<ErrorDTO> call, Response<ErrorDTO> response) {
                if(response.isSuccessful() && response.code() == 200 && response.body() != null)
                    listener.onFinished(response.body(), dialog);
                else
                    listener.onFailure(MyApplication.getRes().getString(R.string.mensaje_error));
            }

            @Override
            public void onFailure(Call<ErrorDTO> call, Throwable t) {
                listener.onFailureServer(t.getLocalizedMessage());
            }
        });
    }

    @Override
    public void validaApi(OnFinishedListener listener) {
        // The app id and origin id come from Constante, so the caller supplies only the listener.
        // The reply is parsed straight into a list of Api enum values.
        service.validaApi(Constante.ID_APLICATIVO, Constante.APP_ORIGEN.getIdOrigen()).enqueue(new Callback<List<Api>>() {
            @Override
            public void onResponse(Call<List<Api>> call, Response<List<Api>> response) {
                if(response.isSuccessful() && response.code() == 200 && response.body() != null)
                    listener.onFinishedValidaApi(response.body());
                else
                    listener.onFailure(MyApplication.getRes().getString(R.string.mensaje_error));
            }

            @Override
            public void onFailure(Call<List<Api>> call, Throwable t) {
                listener.onFailureServer(t.getLocalizedMessage());
            }
        });
    }
}
