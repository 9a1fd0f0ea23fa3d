/*
 * Serves the account screen with three independent server calls: the state list for a country, a
 * password change and an account deletion. Each call is enqueued on the shared web service and
 * answers through its own success callback on one listener. All three share the same split: a
 * localized error text for HTTP errors, and the exception message for transport failures.
 */
package com.valrerio.shoescollectionapp.dao;

import com.valrerio.shoescollectionapp.R;
import com.valrerio.shoescollectionapp.contract.CuentaContract;
import com.valrerio.shoescollectionapp.dto.EstadoDTO;
import com.valrerio.shoescollectionapp.dto.InfoLoginDTO;
import com.valrerio.shoescollectionapp.dto.MensajeDTO;
import com.valrerio.shoescollectionapp.util.MyApplication;
import com.valrerio.shoescollectionapp.ws.Factory;
import com.valrerio.shoescollectionapp.ws.WebService;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CuentaDAOImpl implements CuentaContract.CuentaDAO {

    private final WebService service;

    public CuentaDAOImpl() {
        service = Factory.getWS();
    }

    @Override
    public void cargaEstados(String pais, OnFinishedListener listener) {
        // pais is passed unchanged. An empty list from the server still counts as success and goes
        // to onFinishedEstados.
        service.getEstadoSucursales(pais).enqueue(new Callback<List<EstadoDTO>>() {
            @Override
            public void onResponse(Call<List<EstadoDTO>> call, Response<List<EstadoDTO>> response) {
                if (response.isSuccessful() && response.code() == 200 && response.body() != null)
                    listener.onFinishedEstados(response.body());
                else
                    listener.onFailure(MyApplication.getRes().getString(R.string.mensaje_error));
            }

            @Override
            public void onFailure(Call<List<EstadoDTO>> call, Throwable error) {
                listener.onFailureServer(error.getLocalizedMessage());
            }
        });
    }

    @Override
    public void actualizaPassword(InfoLoginDTO infoPost, OnFinishedListener listener) {
        // The result arrives as a String body and is turned into a boolean in onResponse.
        service.cambiaPassword(infoPost).enqueue(new Callback<String>() {
            // Boolean.parseBoolean ignores case, so "TRUE" also reads as changed, while "1" or
            // "ok" read as not changed and still arrive through onFinishedActualizaPassword.
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // Any body other than "true" means the password was not changed.
                if (response.isSuccessful() && response.code() == 200 && response.body() != null)
                    listener.onFinishedActualizaPassword(Boolean.parseBoolean(response.body()));
                else
                    listener.onFailure(MyApplication.getRes().getString(R.string.mensaje_error));
            }

            @Override
            public void onFailure(Call<String> call, Throwable error) {
                listener.onFailureServer(error.getLocalizedMessage());
            }
        });
    }

    @Override
    public void eliminarCuenta(String idCuenta, OnFinishedListener listener) {
        // The MensajeDTO is handed over without inspection; the listener reads the outcome from
        // it.
        service.eliminarCuenta(idCuenta).enqueue(new Callback<MensajeDTO>() {
            @Override
            public void onResponse(Call<MensajeDTO> call, Response<MensajeDTO> response) {
                if (response.isSuccessful() && response.code() == 200 && response.body() != null)
                    listener.onFinishedEliminarCuenta(response.body());
                else
                    listener.onFailure(MyApplication.getRes().getString(R.string.mensaje_error));
            }

            @Override
            public void onFailure(Call<MensajeDTO> call, Throwable error) {
                listener.onFailureServer(error.getLocalizedMessage());
            }
        });
    }
}
