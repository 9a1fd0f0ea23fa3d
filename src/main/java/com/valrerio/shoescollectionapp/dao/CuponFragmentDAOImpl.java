/*
 * Loads the coupon data of a release for a member and validates a chosen coupon, using two
 * asynchronous web calls that report to CuponFragmentContract.DAO.OnFinishedListener. Both methods
 * use the WebService taken in the constructor and deliver the body on a 200 response. Any other
 * HTTP answer sends the generic error string to onFailure. When the request fails outright, the
 * throwable's message goes to onFailureServer.
 */
package com.valrerio.shoescollectionapp.dao;

import com.valrerio.shoescollectionapp.R;
import com.valrerio.shoescollectionapp.contract.CuponFragmentContract;
import com.valrerio.shoescollectionapp.dto.LiberaCuponDTO;
import com.valrerio.shoescollectionapp.dto.ValesDTO;
import com.valrerio.shoescollectionapp.util.MyApplication;
import com.valrerio.shoescollectionapp.ws.Factory;
import com.valrerio.shoescollectionapp.ws.WebService;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CuponFragmentDAOImpl implements CuponFragmentContract.DAO {

    private final WebService service;

    public CuponFragmentDAOImpl() {
        this.service = Factory.getWS();
    }

    @Override
    public void cargaCupon(String idLiberacion, String idSocio, CuponFragmentContract.DAO.OnFinishedListener listener) {
        // The list reaches the listener as received. An empty list still counts as success,
        // because only a null body is rejected.
        service.cupones(idLiberacion, idSocio).enqueue(new Callback<List<LiberaCuponDTO>>() {
            @Override
            public void onResponse(Call<List<LiberaCuponDTO>> call, Response<List<LiberaCuponDTO>> response) {
                if(response.isSuccessful() && response.code() == 200 && response.body() != null)
                    listener.onFinishedCargaCupon(response.body());
                else
                    listener.onFailure(MyApplication.getRes().getString(R.string.mensaje_error));
            }

            @Override
            public void onFailure(Call<List<LiberaCuponDTO>> call, Throwable t) {
                listener.onFailureServer(t.getLocalizedMessage());
            }
        });
    }

    /**
     * importe is sent as a double together with the coupon code, so the server validates the coupon
     * against that amount.
     */
    @Override
    public void validaCupon(String idLiberacion, String idSocio, String idCupon, double importe, CuponFragmentContract.DAO.OnFinishedListener listener) {
        // A 2xx code other than 200, such as 201, is handled as a failure here even when a
        // ValesDTO body is present.
        service.validaCupon(idLiberacion, idSocio, idCupon, importe).enqueue(new Callback<ValesDTO>() {
            @Override
            public void onResponse(Call<ValesDTO> call, Response<ValesDTO> response) {
                if(response.isSuccessful() && response.code() == 200 && response.body() != null)
                    listener.onFinishedValidaCupon(response.body());
                else
                    listener.onFailure(MyApplication.getRes().getString(R.string.mensaje_error));
            }

            @Override
            public void onFailure(Call<ValesDTO> call, Throwable t) {
                // The listener receives only the throwable's localized message, which may be null,
                // not the throwable itself.
                listener.onFailureServer(t.getLocalizedMessage());
            }
        });
    }
}
