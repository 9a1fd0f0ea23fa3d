/*
 * Runs app-wide background checks against the shared web service: whether the installed version
 * must be updated, sending the socio's token, and fetching the QR address. The version and token
 * calls also send the origin id from Constante.APP_ORIGEN. Results reach the listener only on
 * success; every other outcome is written to the log and dropped, so callers get no answer at all
 * on failure.
 */
package com.valrerio.shoescollectionapp.dao;

import android.util.Log;

import com.valrerio.shoescollectionapp.contract.MyApplicationContract;
import com.valrerio.shoescollectionapp.util.Constante;
import com.valrerio.shoescollectionapp.ws.Factory;
import com.valrerio.shoescollectionapp.ws.WebService;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The listener has no failure callbacks, so failures are only written to the log.
 */
public class MyApplicationDAOImpl implements MyApplicationContract.DAO {

    private final WebService service;

    public MyApplicationDAOImpl() {
        this.service = Factory.getWS();
    }

    @Override
    public void validaVersion(String versionApp, MyApplicationContract.DAO.OnFinishedListener listener) {
        // versionApp is sent as given, next to the origin id.
        service.validaVersion(versionApp, Constante.APP_ORIGEN.getIdOrigen()).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // "true" means this version must be updated.
                if (response.isSuccessful() && response.code() == 200 && response.body() != null)
                    listener.onFinishedValidaVersion(Boolean.parseBoolean(response.body()));
                else
                    Log.e("validaVersion", "Error: " + response.code());
            }

            // Network and conversion errors log the throwable through its toString, which holds
            // its class and message.
            @Override
            public void onFailure(Call<String> call, Throwable t) {
                Log.e("validaVersion", "Error: " + t);
            }
        });
    }

    /**
     * The presenter passes (idSocio, token), whatever the contract calls them.
     */
    @Override
    public void validaToken(String idSocio, String token) {
        // The reply body is Void and ignored, and the only trace of the outcome is the log.
        service.enviaTokenSocio(idSocio, token, Constante.APP_ORIGEN.getIdOrigen()).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                // Any status, including 4xx or 5xx, is logged at info level, since there is no
                // listener to report to.
                Log.i("validaToken", "Code: " + response.code());
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                Log.e("validaToken", "Error: " + t);
            }
        });
    }

    /**
     * The argument is the property key of the QR address (Propiedades.URL_QR).
     */
    @Override
    public void obtieneUrlQr(String clave, MyApplicationContract.DAO.OnFinishedListener listener) {
        service.getPropiedad(clave).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // This uses the same getPropiedad endpoint as BienvenidaDAOImpl. A non-200 reply
                // only logs its code, so onFinishedUrlQr may never be called.
                if (response.isSuccessful() && response.code() == 200 && response.body() != null)
                    listener.onFinishedUrlQr(response.body());
                else
                    Log.e("obtieneUrlQr", "Error: " + response.code());
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                Log.e("obtieneUrlQr", "Error: " + t);
            }
        });
    }
}
