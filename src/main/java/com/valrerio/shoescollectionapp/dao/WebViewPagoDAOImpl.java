/*
 * Runs two server calls of a payment flow for one affiliation id. cargaUrl posts a ReferenciaDTO
 * built from the id and an amount and returns a RespuestaReferenciaDTO, and verificaPago sends the
 * id to validaPagoAfiliacion and returns a SocioDTO. Both use the one WebService taken from
 * Factory when the object is built. Bad responses and transport errors both go to the single
 * onFailure callback.
 */
package com.valrerio.shoescollectionapp.dao;

import com.valrerio.shoescollectionapp.R;
import com.valrerio.shoescollectionapp.contract.WebViewPagoContract;
import com.valrerio.shoescollectionapp.dto.ReferenciaDTO;
import com.valrerio.shoescollectionapp.dto.RespuestaReferenciaDTO;
import com.valrerio.shoescollectionapp.dto.SocioDTO;
import com.valrerio.shoescollectionapp.util.MyApplication;
import com.valrerio.shoescollectionapp.ws.Factory;
import com.valrerio.shoescollectionapp.ws.WebService;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WebViewPagoDAOImpl implements WebViewPagoContract.WebViewPagoDAO {

    /**
     * Fetched once in the constructor, so both calls made through this instance share the same
     * service object.
     */
    private final WebService service;

    public WebViewPagoDAOImpl() {
        this.service = Factory.getWS();
    }

    @Override
    public void cargaUrl(String idAfiliacion, double importe, OnFinishedListener listener) {

        ReferenciaDTO referenciaDTO = new ReferenciaDTO(idAfiliacion, importe);

        // The endpoint address is given here at call time rather than coming from the service
        // setup, so changing it means editing this call.
        Call<RespuestaReferenciaDTO> call =
                service.getReferenciaSantander("https://app.payments.example:8443/PaymentsWS/santander/generaSc",
                        referenciaDTO);
        call.enqueue(new Callback<RespuestaReferenciaDTO>() {
            @Override
            public void onResponse(Call<RespuestaReferenciaDTO> call, Response<RespuestaReferenciaDTO> response) {
                // Any 2xx with a body is accepted here, looser than the exact-200 check in the
                // other DAOs; the return stops onFinishedUrl from also running.
                if (!(response.isSuccessful()&&response.body()!=null)){
                    listener.onFailure(MyApplication.getRes().getString(R.string.mensaje_error));
                    return;
                }
                listener.onFinishedUrl(response.body());
            }

            @Override
            public void onFailure(Call<RespuestaReferenciaDTO> call, Throwable t) {
                // Transport errors share onFailure with bad responses, so the listener can only
                // tell them apart by the text, which may be null.
                listener.onFailure(t.getLocalizedMessage());
            }
        });
    }

    @Override
    public void verificaPago(String idAfiliacion, OnFinishedListener listener) {

        Call<SocioDTO> call = service.validaPagoAfiliacion(idAfiliacion);
        call.enqueue(new Callback<SocioDTO>() {
            @Override
            public void onResponse(Call<SocioDTO> call, Response<SocioDTO> response) {
                // Same rule as cargaUrl: a 2xx status and a non-null body, otherwise the generic
                // error string.
                if (!(response.isSuccessful()&&response.body()!=null)){
                    listener.onFailure(MyApplication.getRes().getString(R.string.mensaje_error));
                    return;
                }
                listener.onFinishedSocio(response.body());
            }

            @Override
            public void onFailure(Call<SocioDTO> call, Throwable t) {

                listener.onFailure(t.getLocalizedMessage());
            }
        });
    }
}
