/*
 * Sends an affiliation id and an access code to the web service and passes the returned SocioDTO
 * to onFinishedCode. Any non-200 response or empty body yields onFailure with the localized
 * generic message, while a failed call yields onFailureServer with the throwable's message.
 */
package com.valrerio.shoescollectionapp.dao;

import com.valrerio.shoescollectionapp.R;
import com.valrerio.shoescollectionapp.contract.AfiliacionCodigoContract;
import com.valrerio.shoescollectionapp.dto.SocioDTO;
import com.valrerio.shoescollectionapp.util.MyApplication;
import com.valrerio.shoescollectionapp.ws.Factory;
import com.valrerio.shoescollectionapp.ws.WebService;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AfiliacionCodigoDAOImpl implements AfiliacionCodigoContract.DAO {

    private final WebService service = Factory.getWS();

    @Override
    public void sendCode(String idAfiliacion, String codigoAcceso, final OnFinishedListener listener){
        service.validaCodigo(idAfiliacion, codigoAcceso).enqueue(new Callback<SocioDTO>() {
            @Override
            public void onResponse(Call<SocioDTO> call, Response<SocioDTO> response) {
                // Requiring code 200 as well as isSuccessful means that a 201 or a 204 also ends
                // in onFailure.
                if(response.isSuccessful() && response.code() == 200 && response.body() != null)
                    listener.onFinishedCode(response.body());
                else
                    listener.onFailure(MyApplication.getRes().getString(R.string.mensaje_error));
            }

            @Override
            public void onFailure(Call<SocioDTO> call, Throwable t) {
                // getLocalizedMessage can return null for an exception built without a message,
                // and that null is passed on as is.
                listener.onFailureServer(t.getLocalizedMessage());
            }
        });
    }
}
