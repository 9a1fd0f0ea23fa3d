/*
 * Loads the list of banners and hands it to IntroContract.IntroDAO.OnFinishedListener through
 * onFinished.
 */
package com.valrerio.shoescollectionapp.dao;

import android.util.Log;

import com.valrerio.shoescollectionapp.contract.IntroContract;
import com.valrerio.shoescollectionapp.dto.BannerDTO;
import com.valrerio.shoescollectionapp.ws.Factory;
import com.valrerio.shoescollectionapp.ws.WebService;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class IntroDAOImpl implements IntroContract.IntroDAO {

    /**
     * The log tag is taken from LoginDAOImpl's canonical name, so entries from this class appear
     * under that name in the log.
     */
    private final String TAG = LoginDAOImpl.class.getCanonicalName();
    private final WebService service;

    public IntroDAOImpl() {
        this.service = Factory.getWS();
    }

    @Override
    public void getDatos(IntroContract.IntroDAO.OnFinishedListener listener) {
        service.getBanners().enqueue(new Callback<List<BannerDTO>>() {
            @Override
            public void onResponse(Call<List<BannerDTO>> call, Response<List<BannerDTO>> response) {
                // The listener is called only on success. A non-200 answer, a null body or a
                // transport error just writes a log entry, so a caller waiting on onFinished gets
                // no signal on failure.
                if(response.isSuccessful() && response.code()==200 && response.body() != null)
                    listener.onFinished(response.body());
                else Log.e(TAG,".getDatos");
            }

            @Override
            public void onFailure(Call<List<BannerDTO>> call, Throwable t) {
                Log.e(TAG, ".getDatos.onFailure");
            }
        });
    }
}
