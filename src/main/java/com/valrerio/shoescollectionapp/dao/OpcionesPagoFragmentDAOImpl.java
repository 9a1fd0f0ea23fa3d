/*
 * Loads the payment methods available to a member and registers a payment for a release with the
 * chosen method. Both calls run asynchronously on a WebService from Factory. A reply is accepted
 * only when it is successful, has status 200 and has a body; otherwise onFailure gets the generic
 * error text. A transport failure goes to onFailureServer.
 */
package com.valrerio.shoescollectionapp.dao;

import com.valrerio.shoescollectionapp.R;
import com.valrerio.shoescollectionapp.contract.OpcionesPagoFragmentContract;
import com.valrerio.shoescollectionapp.dto.FormaPagoDTO;
import com.valrerio.shoescollectionapp.dto.InfoPagoDTO;
import com.valrerio.shoescollectionapp.dto.PagoDTO;
import com.valrerio.shoescollectionapp.util.MyApplication;
import com.valrerio.shoescollectionapp.ws.Factory;
import com.valrerio.shoescollectionapp.ws.WebService;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OpcionesPagoFragmentDAOImpl implements OpcionesPagoFragmentContract.DAO {

    private final WebService service = Factory.getWS();

    @Override
    public void cargaFormas(String idSocio, OnFinishedListener listener) {
        service.getMetodosPago(idSocio).enqueue(new Callback<List<FormaPagoDTO>>() {
            @Override
            public void onResponse(Call<List<FormaPagoDTO>> call, Response<List<FormaPagoDTO>> response) {
                if(response.isSuccessful() && response.code() == 200 && response.body() != null)
                    listener.onFinished(response.body());
                else
                    listener.onFailure(MyApplication.getRes().getString(R.string.mensaje_error));
            }

            @Override
            public void onFailure(Call<List<FormaPagoDTO>> call, Throwable t) {
                listener.onFailureServer(t.getLocalizedMessage());
            }
        });
    }

    @Override
    public void insertaPago(String idLiberacion, double importe, FormaPagoDTO forma, OnFinishedListener listener) {
        // forma is dereferenced for its id and its OxxoPay flag, so a null forma throws before any
        // request is sent.
        InfoPagoDTO info = new InfoPagoDTO();
        info.setIdLiberacion(idLiberacion);
        info.setIdFormadePago(forma.getId());
        info.setImporte(importe);
        // Marks the request as an insertion. Unlike the request built in
        // LiberaPagoDAOImpl.getResumen, no confirma flag is set here.
        info.setInserta(true);
        info.setOxxoPay(forma.isOxxoPay());

        service.insertaPago(info).enqueue(new Callback<PagoDTO>() {
            @Override
            public void onResponse(Call<PagoDTO> call, Response<PagoDTO> response) {
                if(response.isSuccessful() && response.code() == 200 && response.body() != null)
                    listener.onFinishedInserta(response.body(), forma);
                else
                    listener.onFailure(MyApplication.getRes().getString(R.string.mensaje_error));
            }

            @Override
            public void onFailure(Call<PagoDTO> call, Throwable t) {
                listener.onFailureServer(t.getLocalizedMessage());
            }
        });
    }
}
