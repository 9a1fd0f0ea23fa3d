/*
 * Wraps the product-related web service requests: a member's clients, sizes, colors, options,
 * images and shipping type, as well as adding a product, creating and validating an order, and
 * marking a favorite. Each method enqueues one Retrofit call on the service held since
 * construction and returns immediately; the result arrives later in a listener callback specific
 * to that request. Only a reply that is successful, has status 200 and has a non-null body is
 * passed on. Any other reply sends the generic error string from resources to onFailure, and a
 * transport or conversion error sends the throwable's localized message to onFailureServer.
 * Several methods hand their own arguments back with the result, and the client list from
 * setupProducto can be passed through getTallas so sizes and clients arrive together.
 */
package com.valrerio.shoescollectionapp.dao;

import com.valrerio.shoescollectionapp.R;
import com.valrerio.shoescollectionapp.contract.ProductoContract;
import com.valrerio.shoescollectionapp.dto.ClienteDTO;
import com.valrerio.shoescollectionapp.dto.ErrorDTO;
import com.valrerio.shoescollectionapp.dto.EstadoDTO;
import com.valrerio.shoescollectionapp.dto.EstatusProductoDTO;
import com.valrerio.shoescollectionapp.dto.InfoAgregaProductoDTO;
import com.valrerio.shoescollectionapp.dto.ProductoDTO;
import com.valrerio.shoescollectionapp.dto.TallaDTO;
import com.valrerio.shoescollectionapp.enums.TipoEnvio;
import com.valrerio.shoescollectionapp.util.Constante;
import com.valrerio.shoescollectionapp.util.MyApplication;
import com.valrerio.shoescollectionapp.ws.Factory;
import com.valrerio.shoescollectionapp.ws.WebService;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProductoDAOImpl implements ProductoContract.ProductoDAO {

    /**
     * Set once in the constructor and shared by all requests of this instance.
     */
    private final WebService service;

    public ProductoDAOImpl() {
        this.service = Factory.getWS();
    }

    @Override
    public void setupProducto(final String llave, final String codigo, final String idSocio,
                              final boolean oferta, final OnFinishedListener listener) {

        // Only idSocio is sent; the other arguments are final so the callback can return them.
        Call<List<ClienteDTO>> call = service.getClientesSocio(idSocio);

        call.enqueue(new Callback<List<ClienteDTO>>() {
            @Override
            public void onResponse(Call<List<ClienteDTO>> call, Response<List<ClienteDTO>> response) {
                if(response.isSuccessful() && response.code() == 200 && response.body() != null){
                    // llave, idSocio, codigo and oferta are exactly the values getTallas takes
                    // besides the client list, so the listener receives everything a size lookup
                    // needs alongside the clients.
                    listener.onFinishedProducto(response.body(), llave, idSocio, codigo, oferta);
                } else {
                    listener.onFailure(MyApplication.getRes().getString(R.string.mensaje_error));
                }
            }

            @Override
            public void onFailure(Call<List<ClienteDTO>> call, Throwable t) {
                // The localized message can be null when the throwable carries none.
                listener.onFailureServer(t.getLocalizedMessage());
            }
        });
    }

    @Override
    public void getTallas(final List<ClienteDTO> lstClientes, final String llave, final String socio,
                          final String codigo, final boolean oferta, final OnFinishedListener listener) {

        // When oferta is true, sizes come from the offer endpoint keyed by llave alone, and socio
        // is not sent. When it is false, both llave and socio go to the product endpoint.
        Call<List<TallaDTO>> call = oferta
                ? service.getTallasOferta(llave)
                : service.getTallasProducto(llave, socio);

        call.enqueue(new Callback<List<TallaDTO>>() {
            @Override
            public void onResponse(Call<List<TallaDTO>> call, Response<List<TallaDTO>> response) {
                if(response.isSuccessful() && response.code() == 200 && response.body() != null){
                    // lstClientes is not read here, only carried through so sizes and clients
                    // reach the listener in one callback; socio is not returned.
                    listener.onFinishedSetup(response.body(), lstClientes, llave, codigo, oferta);
                } else {
                    listener.onFailure(MyApplication.getRes().getString(R.string.mensaje_error));
                }
            }

            @Override
            public void onFailure(Call<List<TallaDTO>> call, Throwable t) {
                listener.onFailureServer(t.getLocalizedMessage());
            }
        });
    }

    @Override
    public void nuevoCliente(String telefono, String nombre, int porcentaje, String idSocio, final OnFinishedListener listener) {

        // The service takes its arguments in a different order from this method: idSocio comes first
        // here.
        Call<ErrorDTO> call = service.nuevoCliente(idSocio, telefono, nombre, porcentaje);

        call.enqueue(new Callback<ErrorDTO>() {
            @Override
            public void onResponse(Call<ErrorDTO> call, Response<ErrorDTO> response) {
                if(response.isSuccessful() && response.code() == 200 && response.body() != null){
                    // The ErrorDTO body goes to onFinishedNuevoCliente, not to onFailure; whatever
                    // it reports is for the listener to read.
                    listener.onFinishedNuevoCliente(response.body());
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
    public void agregarProducto(final InfoAgregaProductoDTO dto, final OnFinishedListener listener) {

        Call<EstatusProductoDTO> call = service.agregaProducto(dto);

        call.enqueue(new Callback<EstatusProductoDTO>() {
            @Override
            public void onResponse(Call<EstatusProductoDTO> call, Response<EstatusProductoDTO> response) {
                if(response.isSuccessful() && response.code() == 200 && response.body() != null){
                    // getPorcentaje is read from dto when the reply arrives, not when the request
                    // is made, so changing dto in between changes the value the listener receives.
                    listener.onFinishedAgregado(response.body(), dto.getPorcentaje());
                } else {
                    listener.onFailure(MyApplication.getRes().getString(R.string.mensaje_error));
                }
            }

            @Override
            public void onFailure(Call<EstatusProductoDTO> call, Throwable t) {
                listener.onFailureServer(t.getLocalizedMessage());
            }
        });
    }

    @Override
    public void nuevoPedido(final String idAlmacen, final String sucursal, final String idSocio,
                            final OnFinishedListener listener) {

        // The third argument is always 0 in this method, and the sucursal parameter never reaches
        // the service; it is only returned to the listener with the new order id.
        Call<String> call = service.nuevoPedido(idSocio, idAlmacen, Constante.CANAL_ANDROID);

        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if(response.isSuccessful() && response.code() == 200 && response.body() != null){
                    // The body text is passed on unparsed.
                    listener.onFinishedNuevoPedido(response.body(), sucursal);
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
    public void getEstados(String pais, final OnFinishedListener listener) {

        // pais is sent unchanged. An empty list of states still counts as success here, unlike the
        // list requests in SocioFacturacionDAOImpl.
        Call<List<EstadoDTO>> call = service.getEstadoSucursales(pais);

        call.enqueue(new Callback<List<EstadoDTO>>() {
            @Override
            public void onResponse(Call<List<EstadoDTO>> call, Response<List<EstadoDTO>> response) {
                if(response.isSuccessful() && response.code() == 200 && response.body() != null){
                    listener.onFinishedEstados(response.body());
                } else {
                    listener.onFailure(MyApplication.getRes().getString(R.string.mensaje_error));
                }
            }

            @Override
            public void onFailure(Call<List<EstadoDTO>> call, Throwable t) {
                listener.onFailureServer(t.getLocalizedMessage());
            }
        });
    }

    /**
     * getOpciones and getColores send the same llave and idSocio to different endpoints and
     * deliver the same element type to different callbacks, onFinishedOpciones and
     * onFinishedColores.
     */
    @Override
    public void getOpciones(String llave, String idSocio, final OnFinishedListener listener) {
        Call<List<ProductoDTO>> call = service.getOpcionesProducto(llave, idSocio);

        call.enqueue(new Callback<List<ProductoDTO>>() {
            @Override
            public void onResponse(Call<List<ProductoDTO>> call, Response<List<ProductoDTO>> response) {
                if(response.isSuccessful() && response.code() == 200 && response.body() != null){
                    listener.onFinishedOpciones(response.body());
                } else {
                    listener.onFailure(MyApplication.getRes().getString(R.string.mensaje_error));
                }
            }

            @Override
            public void onFailure(Call<List<ProductoDTO>> call, Throwable t) {
                listener.onFailureServer(t.getLocalizedMessage());
            }
        });
    }

    @Override
    public void validaPedido(String pedido, final OnFinishedListener listener) {
        // The reply is read as a String and converted to a boolean below.
        Call<String> call = service.validaPedido(pedido);

        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if(response.isSuccessful() && response.code() == 200 && response.body() != null){
                    // Only the text "true" in any letter case gives true; any other body,
                    // including an empty one, reaches onFinishedValidar as false.
                    listener.onFinishedValidar(Boolean.parseBoolean(response.body()));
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
    public void getImagenes(String codigo, final OnFinishedListener listener) {
        Call<List<String>> call = service.getImagenes(codigo);

        call.enqueue(new Callback<List<String>>() {
            @Override
            public void onResponse(Call<List<String>> call, Response<List<String>> response) {
                if(response.isSuccessful() && response.code() == 200 && response.body() != null){
                    // An empty image list still reaches onFinishedImagenes rather than onFailure.
                    listener.onFinishedImagenes(response.body());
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
    public void getColores(String llave, String idSocio, final OnFinishedListener listener) {
        Call<List<ProductoDTO>> call = service.getColoresProducto(llave, idSocio);

        call.enqueue(new Callback<List<ProductoDTO>>() {
            @Override
            public void onResponse(Call<List<ProductoDTO>> call, Response<List<ProductoDTO>> response) {
                if(response.isSuccessful() && response.code() == 200 && response.body() != null){
                    listener.onFinishedColores(response.body());
                } else {
                    listener.onFailure(MyApplication.getRes().getString(R.string.mensaje_error));
                }
            }

            @Override
            public void onFailure(Call<List<ProductoDTO>> call, Throwable t) {
                listener.onFailureServer(t.getLocalizedMessage());
            }
        });
    }

    @Override
    public void consultaEnvioDisponible(String socio, final OnFinishedListener listener) {
        // The call's converter turns the body straight into a TipoEnvio value; a null body fails
        // the check below and goes to onFailure.
        Call<TipoEnvio> call = service.consultaEnvioDisponible(socio);

        call.enqueue(new Callback<TipoEnvio>() {
            @Override
            public void onResponse(Call<TipoEnvio> call, Response<TipoEnvio> response) {
                if(response.isSuccessful() && response.code() == 200 && response.body() != null){
                    listener.onFinishedEnvioDisponible(response.body());
                } else {
                    listener.onFailure(MyApplication.getRes().getString(R.string.mensaje_error));
                }
            }

            @Override
            public void onFailure(Call<TipoEnvio> call, Throwable t) {
                listener.onFailureServer(t.getLocalizedMessage());
            }
        });
    }

    @Override
    public void cargaFavorito(String idSocio, String llave, String comentario, final boolean actualizar,
                              final OnFinishedListener listener) {

        // actualizar is sent to the service and also echoed back, so the listener receives the
        // same flag that was sent.
        Call<String> call = service.setFavorito(idSocio, llave, comentario, actualizar);

        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if(response.isSuccessful() && response.code() == 200 && response.body() != null){
                    // Same parse rule as above: any body other than "true" in some letter case
                    // gives false.
                    listener.onFinishedFavorito(Boolean.parseBoolean(response.body()), actualizar);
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
