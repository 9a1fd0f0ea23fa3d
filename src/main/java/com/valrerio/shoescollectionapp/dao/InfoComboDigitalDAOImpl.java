/*
 * Fetches one InfoComboDigitalDTO, with no parameters, and passes it to
 * InfoComboDigitalContract.InfoComboDigitalDAO.OnFinishedListener, or passes an error message to
 * its onFailure.
 */
package com.valrerio.shoescollectionapp.dao;

import com.valrerio.shoescollectionapp.R;
import com.valrerio.shoescollectionapp.contract.InfoComboDigitalContract;
import com.valrerio.shoescollectionapp.dto.InfoComboDigitalDTO;
import com.valrerio.shoescollectionapp.util.MyApplication;
import com.valrerio.shoescollectionapp.ws.Factory;
import com.valrerio.shoescollectionapp.ws.WebService;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InfoComboDigitalDAOImpl implements InfoComboDigitalContract.InfoComboDigitalDAO {

    private final WebService service;

    public InfoComboDigitalDAOImpl() {
        this.service = Factory.getWS();
    }

    @Override
    public void cargaInfo(InfoComboDigitalContract.InfoComboDigitalDAO.OnFinishedListener listener) {
        service.getInfoComboDigital().enqueue(new Callback<InfoComboDigitalDTO>() {
            @Override
            public void onResponse(Call<InfoComboDigitalDTO> call, Response<InfoComboDigitalDTO> response) {
                // Success needs only a 2xx code and a body, with no check for exactly 200, so a
                // 201 with a body is delivered as data.
                if(response.isSuccessful() && response.body() != null)
                    listener.onFinishedInfo(response.body());
                else
                    listener.onFailure(MyApplication.getRes().getString(R.string.mensaje_error));
            }

            @Override
            public void onFailure(Call<InfoComboDigitalDTO> call, Throwable t) {
                // Transport errors share onFailure with HTTP errors, and the message may be null
                // when the throwable has none.
                listener.onFailure(t.getLocalizedMessage());
            }
        });
    }
}
