/*
 * Confirms the release of an order and registers data from an InfoLiberaOrdenDTO, both through
 * asynchronous calls on the WebService obtained in the constructor. Results go to
 * LiberaOrdenContract.DAO.OnFinishedListener through onFinishedConfirma or onFinishedAccion. Any
 * HTTP answer other than 200 with a body, and any transport error, go to onFailure.
 */
package com.valrerio.shoescollectionapp.dao;

import com.valrerio.shoescollectionapp.R;
import com.valrerio.shoescollectionapp.contract.LiberaOrdenContract;
import com.valrerio.shoescollectionapp.dto.InfoLiberaOrdenDTO;
import com.valrerio.shoescollectionapp.dto.RespuestaDTO;
import com.valrerio.shoescollectionapp.dto.ResumenLiberaOrdenDTO;
import com.valrerio.shoescollectionapp.util.MyApplication;
import com.valrerio.shoescollectionapp.ws.Factory;
import com.valrerio.shoescollectionapp.ws.WebService;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LiberaOrdenDAOImpl implements LiberaOrdenContract.DAO {

    private final WebService service;

    public LiberaOrdenDAOImpl() {
        this.service = Factory.getWS();
    }

    @Override
    public void confirmaLiberaOrden(String idSocio, String idOrden, LiberaOrdenContract.DAO.OnFinishedListener listener) {
        // The service takes idOrden before idSocio, the reverse of this method's parameters, and a
        // fixed false as its third argument, so every confirmation sent from here carries that
        // flag as false.
        service.confirmaLiberaOrden(idOrden, idSocio, false).enqueue(new Callback<RespuestaDTO>() {
            @Override
            public void onResponse(Call<RespuestaDTO> call, Response<RespuestaDTO> response) {
                if(response.isSuccessful() && response.code() == 200 && response.body() != null)
                    listener.onFinishedConfirma(response.body());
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
    public void accionProducto(InfoLiberaOrdenDTO dto, LiberaOrdenContract.DAO.OnFinishedListener listener) {
        // The InfoLiberaOrdenDTO is sent as given, and the ResumenLiberaOrdenDTO that comes back
        // is passed on unchanged.
        service.registraLiberaOrden(dto).enqueue(new Callback<ResumenLiberaOrdenDTO>() {
            @Override
            public void onResponse(Call<ResumenLiberaOrdenDTO> call, Response<ResumenLiberaOrdenDTO> response) {
                if (response.isSuccessful() && response.code() == 200 && response.body() != null)
                    listener.onFinishedAccion(response.body());
                else
                    listener.onFailure(MyApplication.getRes().getString(R.string.mensaje_error));
            }

            @Override
            public void onFailure(Call<ResumenLiberaOrdenDTO> call, Throwable t) {
                // Transport failures reuse onFailure with the throwable's message, so the listener
                // cannot tell them from HTTP errors by the method called.
                listener.onFailure(t.getLocalizedMessage());
            }
        });
    }
}
