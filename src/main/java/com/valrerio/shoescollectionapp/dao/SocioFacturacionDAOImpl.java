/*
 * Loads and saves a member's billing data through the web service: the regimen list, the uses
 * allowed for a given regimen, the member's billing record, and the update of that record. Each
 * method enqueues one Retrofit call on the service held since construction and returns before the
 * reply. Results reach the listener's per-request callbacks; the generic error string goes to
 * onFailure, and transport errors go to onFailureServer with the throwable's localized message.
 * The uses request takes a regimen as its only input, so a regimen value must be in hand before
 * those uses can be asked for.
 */
package com.valrerio.shoescollectionapp.dao;

import com.valrerio.shoescollectionapp.R;
import com.valrerio.shoescollectionapp.contract.SocioFacturacionContract;
import com.valrerio.shoescollectionapp.dto.SelectDTO;
import com.valrerio.shoescollectionapp.dto.SocioFacturaDTO;
import com.valrerio.shoescollectionapp.util.MyApplication;
import com.valrerio.shoescollectionapp.ws.Factory;
import com.valrerio.shoescollectionapp.ws.WebService;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SocioFacturacionDAOImpl implements SocioFacturacionContract.DAO {

    /**
     * Obtained once in the constructor and shared by all four requests.
     */
    private final WebService service;

    public SocioFacturacionDAOImpl() {
        this.service = Factory.getWS();
    }

    @Override
    public void getListaRegimen(final OnFinishedListener listener) {

        Call<List<SelectDTO>> call = service.getListaRegimen();

        call.enqueue(new Callback<List<SelectDTO>>() {
            @Override
            public void onResponse(Call<List<SelectDTO>> call, Response<List<SelectDTO>> response) {
                // An empty list is treated like a failed reply, so the listener never receives an
                // empty regimen list; it gets the generic error text instead.
                if(response.isSuccessful() && response.code() == 200 && response.body() != null && !response.body().isEmpty()){
                    listener.onFinishedListaRegimen(response.body());
                } else {
                    listener.onFailure(MyApplication.getRes().getString(R.string.mensaje_error));
                }
            }

            @Override
            public void onFailure(Call<List<SelectDTO>> call, Throwable t) {
                listener.onFailureServer(t.getLocalizedMessage());
            }
        });
    }

    @Override
    public void getListaUsoComprobante(String regimen, final OnFinishedListener listener) {

        Call<List<SelectDTO>> call = service.getUsoComprobante(regimen);

        call.enqueue(new Callback<List<SelectDTO>>() {
            @Override
            public void onResponse(Call<List<SelectDTO>> call, Response<List<SelectDTO>> response) {
                // The same emptiness rule applies here: a regimen for which the service returns no
                // uses produces the generic error text rather than an empty list.
                if(response.isSuccessful() && response.code() == 200 && response.body() != null && !response.body().isEmpty()){
                    listener.onFinishedListaUsoComprobante(response.body());
                } else {
                    listener.onFailure(MyApplication.getRes().getString(R.string.mensaje_error));
                }
            }

            @Override
            public void onFailure(Call<List<SelectDTO>> call, Throwable t) {
                listener.onFailureServer(t.getLocalizedMessage());
            }
        });
    }

    @Override
    public void getDatosFacturacion(String socio, final OnFinishedListener listener) {

        Call<SocioFacturaDTO> call = service.getSocioFactura(socio);

        call.enqueue(new Callback<SocioFacturaDTO>() {
            @Override
            public void onResponse(Call<SocioFacturaDTO> call, Response<SocioFacturaDTO> response) {
                // Unlike the two list requests, there is no emptiness check on the content; any
                // non-null record is passed on.
                if(response.isSuccessful() && response.code() == 200 && response.body() != null){
                    listener.onFinishedDatosFacturacion(response.body());
                } else {
                    listener.onFailure(MyApplication.getRes().getString(R.string.mensaje_error));
                }
            }

            @Override
            public void onFailure(Call<SocioFacturaDTO> call, Throwable t) {
                listener.onFailureServer(t.getLocalizedMessage());
            }
        });
    }

    @Override
    public void updateDatosFacturacion(SocioFacturaDTO dto, final OnFinishedListener listener) {

        Call<String> call = service.actualizaSocioFactura(dto);

        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // An empty body is reported as an error. Any other text that is not "true" in some
                // letter case, such as "false" or "0", still reaches
                // onFinishedUpdateDatosFacturacion as false.
                if(response.isSuccessful() && response.code() == 200 && response.body() != null && !response.body().isEmpty()){
                    listener.onFinishedUpdateDatosFacturacion(Boolean.parseBoolean(response.body()));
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
