/*
 * Loads per-payment-status totals for a member and the address of a tutorial, both asynchronously
 * through a WebService from Factory. The totals follow the usual rule: status 200 with a body is a
 * success, other replies get the generic error and transport failures go to onFailureServer. The
 * tutorial call is best-effort.
 */
package com.valrerio.shoescollectionapp.dao;

import com.valrerio.shoescollectionapp.R;
import com.valrerio.shoescollectionapp.contract.OrdenesFragmentContract;
import com.valrerio.shoescollectionapp.dto.TotalEstatusPagoDTO;
import com.valrerio.shoescollectionapp.util.MyApplication;
import com.valrerio.shoescollectionapp.ws.Factory;
import com.valrerio.shoescollectionapp.ws.WebService;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OrdenesFragDAOImpl implements OrdenesFragmentContract.DAO{

    private final WebService service = Factory.getWS();

    @Override
    public void cargaTotales(String idSocio, OnFinishedListener listener) {
        service.getTotalEstatusPago(idSocio).enqueue(new Callback<List<TotalEstatusPagoDTO>>() {
            @Override
            public void onResponse(Call<List<TotalEstatusPagoDTO>> call, Response<List<TotalEstatusPagoDTO>> response) {
                if(response.isSuccessful() && response.code() == 200 && response.body() != null)
                    listener.onFinished(response.body());
                else
                    listener.onFailure(MyApplication.getRes().getString(R.string.mensaje_error));
            }

            @Override
            public void onFailure(Call<List<TotalEstatusPagoDTO>> call, Throwable t) {
                listener.onFailureServer(t.getLocalizedMessage());
            }
        });
    }

    @Override
    public void cargaTutorial(OnFinishedListener listener) {
        service.getUrlTutorial().enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // The listener is called only for a non-empty body with status 200. Any other
                // reply, and any failure, produces no callback at all, so a caller must not wait
                // on one.
                if(response.isSuccessful() && response.code() == 200 && response.body() != null && !response.body().isEmpty())
                    listener.onFinishedTutorial(response.body());
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {}
        });
    }
}
