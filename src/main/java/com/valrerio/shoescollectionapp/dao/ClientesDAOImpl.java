/*
 * Wraps three client calls for a member (list, create, update) so a caller gets results through
 * ClientesContract.ClientesDAO.OnFinishedListener instead of handling Retrofit directly. Each
 * method enqueues an asynchronous call on the WebService held by the instance and returns at once,
 * and the listener is invoked later from the callback. Every call ends in one listener method. A
 * 200 response with a body goes to a specific onFinished method. Any other HTTP answer sends the
 * app's generic error string to onFailure. When no answer arrives, onFailureServer gets the
 * throwable's message.
 */
package com.valrerio.shoescollectionapp.dao;

import com.valrerio.shoescollectionapp.R;
import com.valrerio.shoescollectionapp.contract.ClientesContract;
import com.valrerio.shoescollectionapp.dto.ClienteDTO;
import com.valrerio.shoescollectionapp.dto.ErrorDTO;
import com.valrerio.shoescollectionapp.util.MyApplication;
import com.valrerio.shoescollectionapp.ws.Factory;
import com.valrerio.shoescollectionapp.ws.WebService;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ClientesDAOImpl implements ClientesContract.ClientesDAO {

    /**
     * Obtained once in the constructor and reused by every call made on this instance.
     */
    private final WebService service;

    public ClientesDAOImpl() {
        this.service = Factory.getWS();
    }

    @Override
    public void getClientes(String idSocio, ClientesContract.ClientesDAO.OnFinishedListener listener) {
        service.getClientesSocio(idSocio).enqueue(new Callback<List<ClienteDTO>>() {
            @Override
            public void onResponse(Call<List<ClienteDTO>> call, Response<List<ClienteDTO>> response) {
                // isSuccessful alone accepts any 2xx code, so the extra code check narrows success
                // to exactly 200. A 204, or a 200 with no body, goes to onFailure with the generic
                // message.
                if(response.isSuccessful() && response.code() == 200 && response.body() != null)
                    listener.onFinishedClientes(response.body());
                else
                    listener.onFailure(MyApplication.getRes().getString(R.string.mensaje_error));
            }

            @Override
            public void onFailure(Call<List<ClienteDTO>> call, Throwable t) {
                // Reached when the request produced no HTTP response at all, such as a timeout or
                // no network; the text passed may be null when the throwable carries no message.
                listener.onFailureServer(t.getLocalizedMessage());
            }
        });
    }

    @Override
    public void nuevoCliente(String telefono, String nombre, int porcentaje, String idSocio, ClientesContract.ClientesDAO.OnFinishedListener listener) {
        // The service takes idSocio first, in a different order from this method's parameters, so
        // changing either signature must keep this argument mapping intact.
        service.nuevoCliente(idSocio, telefono, nombre, porcentaje).enqueue(new Callback<ErrorDTO>() {
            @Override
            public void onResponse(Call<ErrorDTO> call, Response<ErrorDTO> response) {
                if(response.isSuccessful() && response.code() == 200 && response.body() != null)
                    listener.onFinishedNuevoCliente(response.body());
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
    public void modificaCliente(ClienteDTO dto, String idSocio, boolean activo, ClientesContract.ClientesDAO.OnFinishedListener listener) {
        // Only idCliente, nombre, porcentaje and telefono are read from dto, with activo passed
        // separately. The dto is held by reference, so the name given to the listener on success
        // is read when the response arrives, not when the call is made.
        service.modificarCliente(dto.getIdCliente(), dto.getNombre(), dto.getPorcentaje(), idSocio, dto.getTelefono(), activo)
                .enqueue(new Callback<ErrorDTO>() {
                    @Override
                    public void onResponse(Call<ErrorDTO> call, Response<ErrorDTO> response) {
                        if(response.isSuccessful() && response.code() == 200 && response.body() != null)
                            listener.onFinishedModificaCliente(response.body(), dto.getNombre(), activo);
                        else
                            listener.onFailure(MyApplication.getRes().getString(R.string.mensaje_error));
                    }

                    @Override
                    public void onFailure(Call<ErrorDTO> call, Throwable t) {
                        listener.onFailureServer(t.getLocalizedMessage());
                    }
                });
    }
}
