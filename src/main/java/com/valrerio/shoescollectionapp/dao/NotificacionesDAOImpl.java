/*
 * Reads a socio's notifications and hides one or all of them through the shared web service. Both
 * calls are asynchronous and report to one listener. The listener has separate onFinished
 * overloads for the notification list and for the boolean hide result, picked by argument type.
 */
package com.valrerio.shoescollectionapp.dao;

import com.valrerio.shoescollectionapp.R;
import com.valrerio.shoescollectionapp.contract.NotificacionesContract;
import com.valrerio.shoescollectionapp.dto.NotificacionDTO;
import com.valrerio.shoescollectionapp.util.MyApplication;
import com.valrerio.shoescollectionapp.ws.Factory;
import com.valrerio.shoescollectionapp.ws.WebService;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NotificacionesDAOImpl implements NotificacionesContract.NotificacionesDAO {

    private final WebService service;

    public NotificacionesDAOImpl() {
        service = Factory.getWS();
    }

    @Override
    public void getDatos(String idSocio, OnFinishedListener listener) {
        service.getNotificaciones(idSocio).enqueue(new Callback<List<NotificacionDTO>>() {
            @Override
            public void onResponse(Call<List<NotificacionDTO>> call, Response<List<NotificacionDTO>> response) {
                // An empty list is still success. Only a non-200 status or a null body gives the
                // localized error text.
                if (response.isSuccessful() && response.code() == 200 && response.body() != null)
                    listener.onFinished(response.body());
                else
                    listener.onFailure(MyApplication.getRes().getString(R.string.mensaje_error));
            }

            @Override
            public void onFailure(Call<List<NotificacionDTO>> call, Throwable error) {
                listener.onFailureServer(error.getLocalizedMessage());
            }
        });
    }

    /**
     * idNotificacion "-1" hides every notification of the socio.
     */
    @Override
    public void ocultaNotificacions(String idSocio, String idNotificacion, OnFinishedListener listener) {
        // Both ids travel as strings, so the "-1" marker reaches the server unchanged.
        service.ocultaNotificacion(idSocio, idNotificacion).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // parseBoolean is case-insensitive: "true" or "TRUE" give true, and any other text
                // such as "1" gives false. That false still arrives through onFinished, not
                // onFailure.
                if (response.isSuccessful() && response.code() == 200 && response.body() != null)
                    listener.onFinished(Boolean.parseBoolean(response.body()));
                else
                    listener.onFailure(MyApplication.getRes().getString(R.string.mensaje_error));
            }

            @Override
            public void onFailure(Call<String> call, Throwable error) {
                listener.onFailureServer(error.getLocalizedMessage());
            }
        });
    }
}
