/*
 * Fetches the coupon headers of a member in one asynchronous call and reports them to
 * CuponesFragmentContract.CuponDAO.OnFinishedListener.
 */
package com.valrerio.shoescollectionapp.dao;

import com.valrerio.shoescollectionapp.R;
import com.valrerio.shoescollectionapp.contract.CuponesFragmentContract;
import com.valrerio.shoescollectionapp.dto.CabeceraCuponDTO;
import com.valrerio.shoescollectionapp.util.MyApplication;
import com.valrerio.shoescollectionapp.ws.Factory;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CuponesFragmentDAOImpl implements CuponesFragmentContract.CuponDAO {

    @Override
    public void cargaCupones(String idSocio, CuponesFragmentContract.CuponDAO.OnFinishedListener listener) {
        // No service is kept in a field here; Factory.getWS() is called each time cargaCupones
        // runs. Success needs code 200 and a non-null body. Other HTTP answers go to onFailure
        // with the generic string, and transport errors go to onFailureServer.
        Factory.getWS().getCupones(idSocio).enqueue(new Callback<List<CabeceraCuponDTO>>() {
            @Override
            public void onResponse(Call<List<CabeceraCuponDTO>> call, Response<List<CabeceraCuponDTO>> response) {
                if(response.isSuccessful() && response.code() == 200 && response.body() != null)
                    listener.onFinishedCupones(response.body());
                else
                    listener.onFailure(MyApplication.getRes().getString(R.string.mensaje_error));
            }

            @Override
            public void onFailure(Call<List<CabeceraCuponDTO>> call, Throwable t) {
                listener.onFailureServer(t.getLocalizedMessage());
            }
        });
    }
}
