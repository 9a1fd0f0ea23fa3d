/*
 * Fetches and changes a member's orders through the web service and reports each outcome to the
 * caller's listener. Each of the five methods builds one Retrofit call on the service held since
 * construction, enqueues it so it runs in the background, and returns at once. The result reaches
 * the listener later. A reply counts as success only when it is successful, its status is exactly
 * 200 and its body is non-null. Any other reply sends the generic error string from resources to
 * onFailure, and a transport or conversion error sends the throwable's localized message to
 * onFailureServer. Text replies are turned into a boolean or an integer before the listener sees
 * them.
 */
package com.valrerio.shoescollectionapp.dao;

import com.valrerio.shoescollectionapp.R;
import com.valrerio.shoescollectionapp.contract.PedidosContract;
import com.valrerio.shoescollectionapp.dto.ConsultaDTO;
import com.valrerio.shoescollectionapp.util.MyApplication;
import com.valrerio.shoescollectionapp.ws.Factory;
import com.valrerio.shoescollectionapp.ws.WebService;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PedidosDAOImpl implements PedidosContract.PedidosDAO {

    /**
     * Obtained once from Factory in the constructor and shared by every request this instance
     * makes.
     */
    private final WebService service;

    public PedidosDAOImpl() {
        service = Factory.getWS();
    }

    @Override
    public void cargaPedidos(String socio, String estatus, int pagina, final OnFinishedListener listener) {

        Call<List<ConsultaDTO>> call = service.getConsultaPedidoDetalle(socio, estatus, pagina);

        // enqueue returns immediately, so nothing is known about the result when cargaPedidos
        // returns; only the callbacks below report it.
        call.enqueue(new Callback<List<ConsultaDTO>>() {
            @Override
            public void onResponse(Call<List<ConsultaDTO>> call, Response<List<ConsultaDTO>> response) {
                // A 2xx status other than 200, such as 201, fails this check and is reported as
                // the generic error, not as an empty page.
                if(response.isSuccessful() && response.code() == 200 && response.body() != null){
                    listener.onFinished(response.body());
                } else {
                    listener.onFailure(MyApplication.getRes().getString(R.string.mensaje_error));
                }
            }

            @Override
            public void onFailure(Call<List<ConsultaDTO>> call, Throwable t) {
                // getLocalizedMessage returns null for a throwable built without a message, so the
                // listener can receive null here.
                listener.onFailureServer(t.getLocalizedMessage());
            }
        });
    }

    @Override
    public void opcionesCancela(final String idPedido, final int linea, final String descripcion,
                                final String destino, final String codigo, final OnFinishedListener listener) {
        // The options request takes no arguments. The order, line, description, destination and
        // code are only captured so they can be handed back with the options in
        // onFinishedOpciones.
        Call<List<String>> call = service.getOpcionesCancelar();

        call.enqueue(new Callback<List<String>>() {
            @Override
            public void onResponse(Call<List<String>> call, Response<List<String>> response) {
                if(response.isSuccessful() && response.code() == 200 && response.body() != null){
                    listener.onFinishedOpciones(response.body(), idPedido, linea, descripcion, destino, codigo);
                } else {
                    listener.onFailure(MyApplication.getRes().getString(R.string.mensaje_error));
                }
            }

            @Override
            public void onFailure(Call<List<String>> call, Throwable t) {
                listener.onFailureServer(t.getLocalizedMessage());
            }
        });
    }

    @Override
    public void abandonarProducto(final String idPedido, final int linea, final String codigo,
                                  final OnFinishedListener listener) {
        // Only the boolean result reaches onFinished; the order, line and code are sent to the
        // service but not echoed back.
        Call<String> call = service.marcarProductoAbandonado(idPedido, linea, codigo);

        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if(response.isSuccessful() && response.code() == 200 && response.body() != null){
                    // Boolean.parseBoolean gives true only for the text "true" in any letter case;
                    // "1", "ok" or an empty body all give false.
                    listener.onFinished(Boolean.parseBoolean(response.body()));
                } else {
                    listener.onFailure(MyApplication.getRes().getString(R.string.mensaje_error));
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                listener.onFailureServer(t.getLocalizedMessage());
            }
        });
    }

    @Override
    public void prorroga(final String idPedido, final int dias, final OnFinishedListener listener) {
        Call<String> call = service.asignaProrrogaPedido(idPedido, dias);

        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if(response.isSuccessful() && response.code() == 200 && response.body() != null){
                    // idPedido and dias are echoed back with the result so the listener knows
                    // which order and how many days it refers to.
                    listener.onFinishedProrroga(Boolean.parseBoolean(response.body()), idPedido, dias);
                } else {
                    listener.onFailure(MyApplication.getRes().getString(R.string.mensaje_error));
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                listener.onFailureServer(t.getLocalizedMessage());
            }
        });
    }

    @Override
    public void prorrogaPermitida(String idPedido, final OnFinishedListener listener) {
        Call<String> call = service.getDiasPermitidosProrroga(idPedido);

        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if(response.isSuccessful() && response.code() == 200 && response.body() != null){
                    // An empty body means zero allowed days; any other body is parsed as a decimal
                    // integer, so "15" gives 15. idPedido is returned alongside.
                    listener.onFinishedProrrogaPermitida(response.body().isEmpty() ? 0 : Integer.parseInt(response.body()), idPedido);
                } else {
                    listener.onFailure(MyApplication.getRes().getString(R.string.mensaje_error));
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                listener.onFailureServer(t.getLocalizedMessage());
            }
        });
    }
}
