/*
 * Loads the benefits data with one asynchronous Retrofit call and reports it to the caller's
 * listener. A successful response with a body goes to onFinishedUrl, and every other outcome goes
 * to onFailure with the localized generic error text, so this DAO never calls onFailureServer.
 */
package com.valrerio.shoescollectionapp.dao;

import com.valrerio.shoescollectionapp.R;
import com.valrerio.shoescollectionapp.contract.AfiliacionBeneficiosContract;
import com.valrerio.shoescollectionapp.dto.BeneficiosDTO;
import com.valrerio.shoescollectionapp.util.MyApplication;
import com.valrerio.shoescollectionapp.ws.Factory;
import com.valrerio.shoescollectionapp.ws.WebService;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AfiliacionBeneficiosDAOImpl implements AfiliacionBeneficiosContract.AfiliacionBeneficiosDAO {

    /**
     * Obtained from Factory once per DAO instance and used for its request.
     */
    private final WebService service = Factory.getWS();

    @Override
    public void cargaUrl(final OnFinishedListener listener){
        service.getBeneficios().enqueue(new Callback<BeneficiosDTO>() {
            @Override
            public void onResponse(Call<BeneficiosDTO> call, Response<BeneficiosDTO> response) {
                // isSuccessful accepts any code from 200 to 299, but a 204 has no body, so it
                // still ends in onFailure.
                if(response.isSuccessful() && response.body() != null){
                    listener.onFinishedUrl(response.body());
                }else
                    listener.onFailure(MyApplication.getRes().getString(R.string.mensaje_error));
            }

            // Transport failures also get the generic localized error message.
            @Override
            public void onFailure(Call<BeneficiosDTO> call, Throwable t) {
                listener.onFailure(MyApplication.getRes().getString(R.string.mensaje_error));
            }
        });
    }
}
