/*
 * Sends the order-bag requests to the remote web service and hands each result back through the
 * caller's listener. Every method enqueues one asynchronous Retrofit call on the single WebService
 * held by the instance and returns at once. The result arrives later in one of three ways: a
 * specific onFinished callback when the status is 200 with a body, onFailure with the generic
 * error text for any other HTTP response, or onFailureServer with the exception's message when the
 * call itself fails. Several methods pass request values straight back so the listener can start
 * the next request, such as getBolsaPedidos feeding getPedidoDetalle and buscaCodigo feeding
 * getClientesSocio.
 */
package com.valrerio.shoescollectionapp.dao;

import com.valrerio.shoescollectionapp.R;
import com.valrerio.shoescollectionapp.contract.BolsaContract;
import com.valrerio.shoescollectionapp.dto.ClienteDTO;
import com.valrerio.shoescollectionapp.dto.ConsultaDTO;
import com.valrerio.shoescollectionapp.dto.ErrorDTO;
import com.valrerio.shoescollectionapp.dto.EstadoDTO;
import com.valrerio.shoescollectionapp.dto.EstatusProductoDTO;
import com.valrerio.shoescollectionapp.dto.InfoAgregaProductoDTO;
import com.valrerio.shoescollectionapp.dto.InfoConfirmaPedidoDTO;
import com.valrerio.shoescollectionapp.dto.TotalPedidoDTO;
import com.valrerio.shoescollectionapp.enums.TipoEnvio;
import com.valrerio.shoescollectionapp.util.Constante;
import com.valrerio.shoescollectionapp.util.MyApplication;
import com.valrerio.shoescollectionapp.ws.Factory;
import com.valrerio.shoescollectionapp.ws.WebService;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BolsaDAOImpl implements BolsaContract.BolsaDAO {

    /**
     * Obtained once in the constructor and shared by every request this instance makes; nothing
     * here replaces it afterwards.
     */
    private final WebService service;

    public BolsaDAOImpl() {
        service = Factory.getWS();
    }

    @Override
    public void validarPedido(final String idPedido, final boolean envio, final boolean bandera, final OnFinishedListener listener) {
        // Only idPedido goes to the server; envio and bandera come back unchanged to
        // onFinishedValidar beside the parsed answer. Boolean.parseBoolean yields true only for
        // the text "true" in any letter case, so a body such as "1" or "yes" reads as false.
        service.validaPedido(idPedido).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // isSuccessful already means any 2xx, so the extra check on 200 also sends a 201
                // or 204 to onFailure, and a 200 with a null body lands there as well.
                if (response.isSuccessful() && response.code() == 200 && response.body() != null)
                    listener.onFinishedValidar(envio, Boolean.parseBoolean(response.body()), bandera);
                else
                    listener.onFailure(MyApplication.getRes().getString(R.string.mensaje_error));
            }

            @Override
            public void onFailure(Call<String> call, Throwable error) {
                // Reached when no HTTP response was obtained or it could not be converted;
                // getLocalizedMessage may return null, and that null is passed on as it is.
                listener.onFailureServer(error.getLocalizedMessage());
            }
        });
    }

    @Override
    public void getBolsaPedidos(final String idPedido, final OnFinishedListener listener) {
        // The order id is handed back with the totals so the listener can then call
        // getPedidoDetalle with the same id and this TotalPedidoDTO.
        service.getTotalPedido(idPedido).enqueue(new Callback<TotalPedidoDTO>() {
            @Override
            public void onResponse(Call<TotalPedidoDTO> call, Response<TotalPedidoDTO> response) {
                if (response.isSuccessful() && response.code() == 200 && response.body() != null)
                    listener.onFinishedBolsa(response.body(), idPedido);
                else
                    listener.onFailure(MyApplication.getRes().getString(R.string.mensaje_error));
            }

            @Override
            public void onFailure(Call<TotalPedidoDTO> call, Throwable error) {
                listener.onFailureServer(error.getLocalizedMessage());
            }
        });
    }

    @Override
    public void getPedidoDetalle(final String idPedido, final TotalPedidoDTO data, final OnFinishedListener listener) {
        // data is not sent to the server; it is carried along so onFinishedBolsaPedidos receives
        // the totals together with the detail lines.
        service.getPedidoDetalle(idPedido).enqueue(new Callback<List<ConsultaDTO>>() {
            @Override
            public void onResponse(Call<List<ConsultaDTO>> call, Response<List<ConsultaDTO>> response) {
                if (response.isSuccessful() && response.code() == 200 && response.body() != null)
                    listener.onFinishedBolsaPedidos(data, response.body());
                else
                    listener.onFailure(MyApplication.getRes().getString(R.string.mensaje_error));
            }

            @Override
            public void onFailure(Call<List<ConsultaDTO>> call, Throwable error) {
                listener.onFailureServer(error.getLocalizedMessage());
            }
        });
    }

    @Override
    public void buscaCodigo(final String codigo, final String idSocio, final OnFinishedListener listener) {
        // codigo and idSocio are echoed to onFinishedCodigo with the result list, which are the
        // same values getClientesSocio takes for the next step.
        service.buscarCodigo(codigo, idSocio).enqueue(new Callback<List<ConsultaDTO>>() {
            @Override
            public void onResponse(Call<List<ConsultaDTO>> call, Response<List<ConsultaDTO>> response) {
                if (response.isSuccessful() && response.code() == 200 && response.body() != null) {
                    final List<ConsultaDTO> data = response.body();
                    listener.onFinishedCodigo(data, codigo, idSocio);
                } else
                    listener.onFailure(MyApplication.getRes().getString(R.string.mensaje_error));
            }

            @Override
            public void onFailure(Call<List<ConsultaDTO>> call, Throwable error) {
                listener.onFailureServer(error.getLocalizedMessage());
            }
        });
    }

    @Override
    public void getClientesSocio(final List<ConsultaDTO> data, final String codigo, final String idSocio, final OnFinishedListener listener) {
        // Only idSocio is sent; the product list and code from the earlier search are carried to
        // onFinishedBuscaCodigo along with the socio's clients, while idSocio itself is not passed
        // back.
        service.getClientesSocio(idSocio).enqueue(new Callback<List<ClienteDTO>>() {
            @Override
            public void onResponse(Call<List<ClienteDTO>> call, Response<List<ClienteDTO>> response) {
                if (response.isSuccessful() && response.code() == 200 && response.body() != null)
                    listener.onFinishedBuscaCodigo(data, response.body(), codigo);
                else
                    listener.onFailure(MyApplication.getRes().getString(R.string.mensaje_error));
            }

            @Override
            public void onFailure(Call<List<ClienteDTO>> call, Throwable error) {
                listener.onFailureServer(error.getLocalizedMessage());
            }
        });
    }

    @Override
    public void eliminaLinea(final String idPedido, final int idLinea, final OnFinishedListener listener) {
        // A body other than "true" (any case) is reported as onFinishedEliminaLinea(false), not as
        // onFailure, so the listener must treat false as a line that was not removed.
        service.eliminarLinea(idPedido, idLinea).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.isSuccessful() && response.code() == 200 && response.body() != null)
                    listener.onFinishedEliminaLinea(Boolean.parseBoolean(response.body()));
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
    public void agregarProducto(final InfoAgregaProductoDTO data, final OnFinishedListener listener) {
        // The percentage given to the listener is read from the request DTO, not from the server
        // response, so it is the value the caller sent.
        service.agregaProducto(data).enqueue(new Callback<EstatusProductoDTO>() {
            @Override
            public void onResponse(Call<EstatusProductoDTO> call, Response<EstatusProductoDTO> response) {
                if (response.isSuccessful() && response.code() == 200 && response.body() != null)
                    listener.onFinishedAgregaProducto(response.body(), data.getPorcentaje());
                else
                    listener.onFailure(MyApplication.getRes().getString(R.string.mensaje_error));
            }

            @Override
            public void onFailure(Call<EstatusProductoDTO> call, Throwable error) {
                listener.onFailureServer(error.getLocalizedMessage());
            }
        });
    }

    @Override
    public void accionPedido(final InfoConfirmaPedidoDTO data, final boolean envia, final OnFinishedListener listener) {
        // envia picks the endpoint: true sends the whole DTO to enviarPedidoApp, false cancels
        // using only its order id. The same flag is passed back so onFinishedAccionPedido can tell
        // which action the boolean result belongs to.
        final Call<String> resp = envia ? service.enviarPedidoApp(data) : service.cancelarPedido(data.getIdPedido());
        resp.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.isSuccessful() && response.code() == 200 && response.body() != null)
                    listener.onFinishedAccionPedido(Boolean.parseBoolean(response.body()), envia);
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
    public void getEstados(final String pais, final OnFinishedListener listener) {
        // pais is sent as given; the list of states is delivered as received, and an empty list
        // still counts as success because only a null body is treated as an error.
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
    public void nuevoCliente(final String telefono, final String nombre, final int porcentaje, final String idSocio, final OnFinishedListener listener) {
        // The service receives idSocio first, then telefono, nombre and porcentaje, unlike this
        // method's parameter order. A 200 answer carrying an ErrorDTO still counts as success
        // here; reading its contents is left to onFinishedNuevoCliente.
        service.nuevoCliente(idSocio, telefono, nombre, porcentaje).enqueue(new Callback<ErrorDTO>() {
            @Override
            public void onResponse(Call<ErrorDTO> call, Response<ErrorDTO> response) {
                if (response.isSuccessful() && response.code() == 200 && response.body() != null)
                    listener.onFinishedNuevoCliente(response.body());
                else
                    listener.onFailure(MyApplication.getRes().getString(R.string.mensaje_error));
            }

            @Override
            public void onFailure(Call<ErrorDTO> call, Throwable error) {
                listener.onFailureServer(error.getLocalizedMessage());
            }
        });
    }

    @Override
    public void nuevoPedido(final String idAlmacen, final String sucursal, final String idSocio, final OnFinishedListener listener) {
        // sucursal is not sent; it is only passed to the listener with the id returned by the server.
        // The third argument is always 0 here.
        service.nuevoPedido(idSocio, idAlmacen, Constante.CANAL_ANDROID).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.isSuccessful() && response.code() == 200 && response.body() != null)
                    listener.onFinishedNuevoPedido(sucursal, response.body());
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
    public void consultaEnvioDisponible(String idSocio, OnFinishedListener listener) {
        // These parameters are not declared final but can still be used inside the callback
        // because they are never reassigned. The enum value is delivered to the listener exactly
        // as the response converter produced it.
        service.consultaEnvioDisponible(idSocio).enqueue(new Callback<TipoEnvio>() {
            @Override
            public void onResponse(Call<TipoEnvio> call, Response<TipoEnvio> response) {
                if (response.isSuccessful() && response.code() == 200 && response.body() != null)
                    listener.onFinishedEnvioDisponible(response.body());
                else
                    listener.onFailure(MyApplication.getRes().getString(R.string.mensaje_error));
            }

            @Override
            public void onFailure(Call<TipoEnvio> call, Throwable error) {
                listener.onFailureServer(error.getLocalizedMessage());
            }
        });
    }
}
