/*
 * Builds a ReferenciaDTO from an id and a total, sends it to a payment endpoint, and hands the
 * RespuestaReferenciaDTO to DialogPagoWebContract.DAO.OnFinishedListener through onFinishedUrl, or
 * an error message through onFailure.
 */
package com.valrerio.shoescollectionapp.dao;

import com.valrerio.shoescollectionapp.R;
import com.valrerio.shoescollectionapp.contract.DialogPagoWebContract;
import com.valrerio.shoescollectionapp.dto.ReferenciaDTO;
import com.valrerio.shoescollectionapp.dto.RespuestaReferenciaDTO;
import com.valrerio.shoescollectionapp.util.MyApplication;
import com.valrerio.shoescollectionapp.ws.Factory;
import com.valrerio.shoescollectionapp.ws.WebService;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DialogPagoWebDAOImpl implements DialogPagoWebContract.DAO {

    private final WebService service;

    public DialogPagoWebDAOImpl() {
        this.service = Factory.getWS();
    }

    @Override
    public void cargaUrl(String id, double total, DialogPagoWebContract.DAO.OnFinishedListener listener) {
        // The request body is built from exactly these two arguments; nothing else about the order
        // is sent.
        ReferenciaDTO dto = new ReferenciaDTO(id, total);
        // Here the endpoint address is passed explicitly as the first argument, unlike the other
        // calls, which name only their parameters.
        service.getReferenciaSantander("https://pagos.tienda.example:8443/PaymentsWS/santander/generaSc", dto)
                .enqueue(new Callback<RespuestaReferenciaDTO>() {
                    @Override
                    public void onResponse(Call<RespuestaReferenciaDTO> call, Response<RespuestaReferenciaDTO> response) {
                        // There is no check for code 200 here, so any 2xx answer with a body, such
                        // as 201, counts as success.
                        if(response.isSuccessful() && response.body() != null)
                            listener.onFinishedUrl(response.body());
                        else
                            listener.onFailure(MyApplication.getRes().getString(R.string.mensaje_error));
                    }

                    @Override
                    public void onFailure(Call<RespuestaReferenciaDTO> call, Throwable t) {
                        // Transport errors also go to onFailure; this DAO uses no separate
                        // server-failure callback.
                        listener.onFailure(t.getLocalizedMessage());
                    }
                });
    }
}
