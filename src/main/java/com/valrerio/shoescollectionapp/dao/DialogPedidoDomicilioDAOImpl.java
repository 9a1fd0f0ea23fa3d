/*
 * Backs a home-delivery order with five asynchronous web calls: validating a postal code into a
 * list of PaqueteriaDTO, loading an address, loading shipping costs, updating a PaqueteriaDTO and
 * submitting the order. Each call is enqueued on the WebService obtained in the constructor and
 * reports to DialogPedidoDomicilioContract.DAO.OnFinishedListener. Several callbacks echo an
 * argument back with the result, such as isCargaInicial or the PaqueteriaDTO, so the listener can
 * continue without storing it. HTTP errors carry the generic string to onFailure and transport
 * errors go to onFailureServer, except for the address lookup, which uses onFailureDireccion for
 * both.
 */
package com.valrerio.shoescollectionapp.dao;

import com.valrerio.shoescollectionapp.R;
import com.valrerio.shoescollectionapp.contract.DialogPedidoDomicilioContract;
import com.valrerio.shoescollectionapp.dto.CostoEnvioDTO;
import com.valrerio.shoescollectionapp.dto.PaqueteriaDTO;
import com.valrerio.shoescollectionapp.util.Constante;
import com.valrerio.shoescollectionapp.util.MyApplication;
import com.valrerio.shoescollectionapp.ws.Factory;
import com.valrerio.shoescollectionapp.ws.WebService;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DialogPedidoDomicilioDAOImpl implements DialogPedidoDomicilioContract.DAO {

    private final WebService service;

    public DialogPedidoDomicilioDAOImpl() {
        this.service = Factory.getWS();
    }

    @Override
    public void validaCP(String cp, String idSocio, boolean isCargaInicial, DialogPedidoDomicilioContract.DAO.OnFinishedListener listener) {
        // isCargaInicial is never sent to the server. It is only carried through to
        // onFinishedValidaCP, so the listener can tell which request this answer belongs to.
        service.validaCodigoPostal(cp, idSocio).enqueue(new Callback<List<PaqueteriaDTO>>() {
            @Override
            public void onResponse(Call<List<PaqueteriaDTO>> call, Response<List<PaqueteriaDTO>> response) {
                if(response.isSuccessful() && response.code() == 200 && response.body() != null)
                    listener.onFinishedValidaCP(response.body(), isCargaInicial);
                else
                    listener.onFailure(MyApplication.getRes().getString(R.string.mensaje_error));
            }

            @Override
            public void onFailure(Call<List<PaqueteriaDTO>> call, Throwable t) {
                listener.onFailureServer(t.getLocalizedMessage());
            }
        });
    }

    @Override
    public void enviarDatos(String idSocio, PaqueteriaDTO dto, DialogPedidoDomicilioContract.DAO.OnFinishedListener listener) {
        // Constante.CANAL_ANDROID is sent as a fixed value alongside the member id and the
        // PaqueteriaDTO body.
        service.nuevoPedidoDomicilio(idSocio, Constante.CANAL_ANDROID, dto).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // The answer is a plain string. Null and empty bodies both fail, so
                // onFinishedEnviaDatos always receives a non-empty string together with the dto
                // that was sent.
                if(response.isSuccessful() && response.code()==200 && response.body() != null && !response.body().isEmpty())
                    listener.onFinishedEnviaDatos(response.body(), dto);
                else
                    listener.onFailure(MyApplication.getRes().getString(R.string.mensaje_error));
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                listener.onFailureServer(t.getLocalizedMessage());
            }
        });
    }

    @Override
    public void cargaDireccionPaqueteria(String idSocio, String codigoPostal, DialogPedidoDomicilioContract.DAO.OnFinishedListener listener) {
        service.getDireccionPaqueteria(idSocio, codigoPostal).enqueue(new Callback<PaqueteriaDTO>() {
            @Override
            public void onResponse(Call<PaqueteriaDTO> call, Response<PaqueteriaDTO> response) {
                // Both a rejected response and a transport error go to onFailureDireccion, so an
                // address failure is reported apart from the errors of the other calls.
                if(response.isSuccessful() && response.code() == 200 && response.body() != null)
                    listener.onFinishedDireccionPaqueteria(response.body());
                else
                    listener.onFailureDireccion(MyApplication.getRes().getString(R.string.mensaje_error));
            }

            @Override
            public void onFailure(Call<PaqueteriaDTO> call, Throwable t) {
                listener.onFailureDireccion(t.getLocalizedMessage());
            }
        });
    }

    @Override
    public void cargaEnvios(String idSocio, PaqueteriaDTO paqueteria, DialogPedidoDomicilioContract.DAO.OnFinishedListener listener) {
        // Only the isReexpedicion flag of paqueteria is sent. The whole object is handed back on
        // success, so the listener can pair the returned costs with it.
        service.getEnvios(idSocio, paqueteria.isReexpedicion()).enqueue(new Callback<List<CostoEnvioDTO>>() {
            @Override
            public void onResponse(Call<List<CostoEnvioDTO>> call, Response<List<CostoEnvioDTO>> response) {
                if(response.isSuccessful() && response.code() == 200 && response.body() != null)
                    listener.onFinishedEnvios(response.body(), paqueteria);
                else
                    listener.onFailure(MyApplication.getRes().getString(R.string.mensaje_error));
            }

            @Override
            public void onFailure(Call<List<CostoEnvioDTO>> call, Throwable t) {
                listener.onFailureServer(t.getLocalizedMessage());
            }
        });
    }

    @Override
    public void actualizaPaqueteria(PaqueteriaDTO dto, DialogPedidoDomicilioContract.DAO.OnFinishedListener listener) {
        service.actualizaPaqueteria(dto).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // Boolean.parseBoolean gives true only for the text true in any letter case. Any
                // other non-empty body, such as 1 or yes, is passed on as false, not as an error.
                if(response.isSuccessful() && response.code()==200 && response.body() != null && !response.body().isEmpty())
                    listener.onFinishedActualizaPaqueteria(Boolean.parseBoolean(response.body()), dto);
                else
                    listener.onFailure(MyApplication.getRes().getString(R.string.mensaje_error));
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                listener.onFailureServer(t.getLocalizedMessage());
            }
        });
    }
}
