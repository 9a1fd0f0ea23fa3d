/*
 * Fetches a member's orders and transport data, cancels an order, and confirms or rolls back a
 * release, each as one asynchronous web service call. Some arguments are not sent to the server;
 * they are only echoed back to the listener with the result, so the caller's context survives the
 * round trip. Every reply must be successful, have status 200 and carry a body; otherwise
 * onFailure gets the generic error text. A transport failure also goes to onFailure, carrying the
 * throwable's message.
 */
package com.valrerio.shoescollectionapp.dao;

import com.valrerio.shoescollectionapp.R;
import com.valrerio.shoescollectionapp.contract.OrdenesContract;
import com.valrerio.shoescollectionapp.dto.OrdenEnvioDTO;
import com.valrerio.shoescollectionapp.dto.RespuestaDTO;
import com.valrerio.shoescollectionapp.dto.TransporteDTO;
import com.valrerio.shoescollectionapp.util.MyApplication;
import com.valrerio.shoescollectionapp.ws.Factory;
import com.valrerio.shoescollectionapp.ws.WebService;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OrdenesDAOImpl implements OrdenesContract.DAO {

    private final WebService service = Factory.getWS();

    @Override
    public void cargaDatos(String idSocio, int idEstatusPago, String idPaqueteria, OnFinishedListener listener) {
        // Only idSocio and idEstatusPago are sent to the server. idPaqueteria is passed to
        // onFinishedDatos unchanged.
        service.getOrdenes(idSocio, idEstatusPago).enqueue(new Callback<List<OrdenEnvioDTO>>() {
            @Override
            public void onResponse(Call<List<OrdenEnvioDTO>> call, Response<List<OrdenEnvioDTO>> response) {
                if(response.isSuccessful() && response.code() == 200 && response.body() != null)
                    listener.onFinishedDatos(response.body(), idPaqueteria);
                else
                    listener.onFailure(MyApplication.getRes().getString(R.string.mensaje_error));
            }

            @Override
            public void onFailure(Call<List<OrdenEnvioDTO>> call, Throwable t) {
                listener.onFailure(t.getLocalizedMessage());
            }
        });
    }

    @Override
    public void cancelaOrden(String idLiberacion, OnFinishedListener listener) {
        service.cancelaOrden(idLiberacion).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // An empty body is treated as an error. Boolean.parseBoolean returns true only for
                // "true" in any letter case, so any other text reports the cancellation as false.
                if(response.isSuccessful() && response.code() == 200 && response.body() != null && !response.body().isEmpty())
                    listener.onFinishedCancelaOrden(Boolean.parseBoolean(response.body()));
                else
                    listener.onFailure(MyApplication.getRes().getString(R.string.mensaje_error));
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                listener.onFailure(t.getLocalizedMessage());
            }
        });
    }

    @Override
    public void confirmaLiberacion(String idLiberacion, String idPago, boolean esCalidad, boolean esRollback, OnFinishedListener listener) {
        // esRollback is both sent and echoed, while esCalidad is only echoed. For example,
        // esCalidad true with esRollback false sends false, and the listener receives true and
        // false.
        service.confirmaLiberaOrden(idLiberacion, idPago, esRollback).enqueue(new Callback<RespuestaDTO>() {
            @Override
            public void onResponse(Call<RespuestaDTO> call, Response<RespuestaDTO> response) {
                if(response.isSuccessful() && response.code() == 200 && response.body() != null)
                    listener.onFinishedConfirmaLiberacion(response.body(), esCalidad, esRollback);
                else
                    listener.onFailure(MyApplication.getRes().getString(R.string.mensaje_error));
            }

            @Override
            public void onFailure(Call<RespuestaDTO> call, Throwable t) {
                listener.onFailure(t.getLocalizedMessage());
            }
        });
    }

    @Override
    public void getTransporte(String idSocio, OnFinishedListener listener) {
        service.getTransporte(idSocio).enqueue(new Callback<TransporteDTO>() {
            @Override
            public void onResponse(Call<TransporteDTO> call, Response<TransporteDTO> response) {
                // The body is checked only for being non-null; its fields are not inspected before
                // it goes to onFinishedTransporte.
                if(response.isSuccessful() && response.code() == 200 && response.body() != null)
                    listener.onFinishedTransporte(response.body());
                else
                    listener.onFailure(MyApplication.getRes().getString(R.string.mensaje_error));
            }

            @Override
            public void onFailure(Call<TransporteDTO> call, Throwable t) {
                listener.onFailure(t.getLocalizedMessage());
            }
        });
    }
}
