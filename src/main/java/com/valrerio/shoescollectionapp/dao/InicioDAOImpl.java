/*
 * Supports the start screen by validating a member, loading notification counts and recording a
 * view. The first two report through InicioContract.InicioDAO.OnFinishedListener but pass null
 * instead of calling an error method, so the listener must treat a null argument as a failure of
 * any kind. The view counter reports nothing to the caller and only writes to the log.
 */
package com.valrerio.shoescollectionapp.dao;

import android.util.Log;

import com.valrerio.shoescollectionapp.contract.InicioContract;
import com.valrerio.shoescollectionapp.dto.ContadorClickDTO;
import com.valrerio.shoescollectionapp.dto.CuentaNotificacionDTO;
import com.valrerio.shoescollectionapp.dto.SocioDTO;
import com.valrerio.shoescollectionapp.ws.Factory;
import com.valrerio.shoescollectionapp.ws.WebService;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InicioDAOImpl implements InicioContract.InicioDAO {

    private final WebService service;

    public InicioDAOImpl() {
        this.service = Factory.getWS();
    }

    @Override
    public void validaSocio(String idSocio, InicioContract.InicioDAO.OnFinishedListener listener) {
        service.validaSocio(idSocio).enqueue(new Callback<SocioDTO>() {
            @Override
            public void onResponse(Call<SocioDTO> call, Response<SocioDTO> response) {
                // A non-200 answer, a missing body and a transport error all end in
                // onFinishedValidaSocio(null), so a null member stands both for a rejected id and
                // for a network problem.
                if(response.isSuccessful() && response.code()==200 && response.body() != null)
                    listener.onFinishedValidaSocio(response.body());
                else
                    listener.onFinishedValidaSocio(null);
            }

            @Override
            public void onFailure(Call<SocioDTO> call, Throwable t) {
                listener.onFinishedValidaSocio(null);
            }
        });
    }

    @Override
    public void cargaNotificaciones(String idSocio, InicioContract.InicioDAO.OnFinishedListener listener) {
        service.getBadges(idSocio).enqueue(new Callback<CuentaNotificacionDTO>() {
            @Override
            public void onResponse(Call<CuentaNotificacionDTO> call, Response<CuentaNotificacionDTO> response) {
                // This follows the same convention as validaSocio: null stands for every failure,
                // so the listener must check for it before reading the counts.
                if(response.isSuccessful() && response.code() == 200 && response.body() != null)
                    listener.onFinishedNotificaciones(response.body());
                else
                    listener.onFinishedNotificaciones(null);

            }

            @Override
            public void onFailure(Call<CuentaNotificacionDTO> call, Throwable t) {
                listener.onFinishedNotificaciones(null);
            }
        });
    }

    @Override
    public void contarVista(ContadorClickDTO dto) {
        // The Boolean body is never read, only checked for null, and the outcome is written to the
        // log under the tag censoDestacados, so callers get no result.
        service.getContador(dto).enqueue(new Callback<Boolean>() {
            @Override
            public void onResponse(Call<Boolean> call, Response<Boolean> response) {
                if(response.isSuccessful() && response.code() == 200 && response.body() != null)
                    Log.i("censoDestacados","Success");
            }

            @Override
            public void onFailure(Call<Boolean> call, Throwable t) {
                Log.i("censoDestacados","Error: "+t);
            }
        });
    }
}
