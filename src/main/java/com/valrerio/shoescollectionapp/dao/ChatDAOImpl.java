/*
 * Reads and sends socio chat messages and fetches the chat's opening hours through the web
 * service. Each method enqueues one asynchronous call on the shared WebService and answers through
 * the listener: 200 with a body goes to a result callback, other responses to onFailure with the
 * generic text, and failed calls to onFailureServer. The hours take two calls in order: getHorario
 * reads the start property and builds a one-item list, then getDatosHorario appends the end
 * property to that list, giving [start, end].
 */
package com.valrerio.shoescollectionapp.dao;

import com.valrerio.shoescollectionapp.R;
import com.valrerio.shoescollectionapp.contract.ChatContract;
import com.valrerio.shoescollectionapp.dto.ChatMensajeDTO;
import com.valrerio.shoescollectionapp.enums.Propiedades;
import com.valrerio.shoescollectionapp.util.MyApplication;
import com.valrerio.shoescollectionapp.ws.Factory;
import com.valrerio.shoescollectionapp.ws.WebService;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChatDAOImpl implements ChatContract.ChatDAO {

    private final WebService service;

    public ChatDAOImpl() {
        service = Factory.getWS();
    }

    @Override
    public void getDatos(final String idSocio, final OnFinishedListener listener) {
        // The message list is delivered as the server sent it; an empty list still counts as
        // success.
        service.getMensajesChat(idSocio).enqueue(new Callback<List<ChatMensajeDTO>>() {
            @Override
            public void onResponse(Call<List<ChatMensajeDTO>> call, Response<List<ChatMensajeDTO>> response) {
                if (response.isSuccessful() && response.code() == 200 && response.body() != null)
                    listener.onFinished(response.body());
                else
                    listener.onFailure(MyApplication.getRes().getString(R.string.mensaje_error));
            }

            @Override
            public void onFailure(Call<List<ChatMensajeDTO>> call, Throwable error) {
                listener.onFailureServer(error.getLocalizedMessage());
            }
        });
    }

    @Override
    public void enviaMensaje(final String texto, final String idSocio, final OnFinishedListener listener) {
        // idSocio is sent before texto, the reverse of this method's parameter order. The result
        // is true only for a body equal to "true" ignoring case.
        service.enviaMensajeChat(idSocio, texto).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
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

    @Override
    public void ocultaMensajes(final String idSocio, final OnFinishedListener listener) {
        // The boolean result reaches the same onFinished used by enviaMensaje, so a listener that
        // calls both must keep track of which request it made.
        service.ocultaChats(idSocio).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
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

    @Override
    public void getHorario(final OnFinishedListener listener) {
        service.getPropiedad(Propiedades.CHAT_INICIO.getClave()).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.isSuccessful() && response.code() == 200 && response.body() != null) {
                    // A new mutable list is created so getDatosHorario can later append the end
                    // time; the start time stays at index 0.
                    final List<String> data = new ArrayList<>();
                    data.add(response.body());
                    listener.onFinishedDatosHorario(data);
                } else
                    listener.onFailure(MyApplication.getRes().getString(R.string.mensaje_error));
            }

            @Override
            public void onFailure(Call<String> call, Throwable error) {
                listener.onFailureServer(error.getLocalizedMessage());
            }
        });
    }

    @Override
    public void getDatosHorario(final List<String> data, final OnFinishedListener listener) {
        // data must be the mutable list from getHorario holding the start time; the end time is
        // added to it in place, so the caller's list changes too, and an unmodifiable list would
        // make add throw UnsupportedOperationException. On any failure data is left as it was.
        service.getPropiedad(Propiedades.CHAT_FIN.getClave()).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.isSuccessful() && response.code() == 200 && response.body() != null) {
                    data.add(response.body());
                    listener.onFinishedHorario(data);
                } else
                    listener.onFailure(MyApplication.getRes().getString(R.string.mensaje_error));
            }

            @Override
            public void onFailure(Call<String> call, Throwable error) {
                listener.onFailureServer(error.getLocalizedMessage());
            }
        });
    }
}
