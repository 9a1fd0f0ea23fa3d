/*
 * Looks up states, municipalities and branches (sucursales) and a reshipping price for a member
 * and postal code, reporting to DialogOcurreContract.DAO.OnFinishedListener. A single service call
 * serves the three lookups, and the tipo argument chooses which part of the shared response is
 * handed back. HTTP errors and transport errors both go to onFailure, so the listener cannot tell
 * them apart by the method called.
 */
package com.valrerio.shoescollectionapp.dao;

import com.valrerio.shoescollectionapp.R;
import com.valrerio.shoescollectionapp.contract.DialogOcurreContract;
import com.valrerio.shoescollectionapp.dto.DataSucursalesDTO;
import com.valrerio.shoescollectionapp.util.MyApplication;
import com.valrerio.shoescollectionapp.ws.Factory;
import com.valrerio.shoescollectionapp.ws.WebService;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DialogOcurreDAOImpl implements DialogOcurreContract.DAO {

    private final WebService service;

    public DialogOcurreDAOImpl() {
        this.service = Factory.getWS();
    }

    @Override
    public void cargaSucursales(String idSocio, String cp, int tipo, String region, DialogOcurreContract.DAO.OnFinishedListener listener) {
        // tipo is sent to the server and also captured by the callback, so the same value decides
        // which list of the DataSucursalesDTO is read: 0 reads estados, 1 municipios and 2
        // sucursales.
        service.getSucursalesOcurre(idSocio, cp, tipo, region).enqueue(new Callback<DataSucursalesDTO>() {
            @Override
            public void onResponse(Call<DataSucursalesDTO> call, Response<DataSucursalesDTO> response) {
                if(response.isSuccessful() && response.code() == 200 && response.body() != null) {
                    // Only these three values reach the listener on success; tipo 3 with a 200
                    // response, for example, calls no listener method at all.
                    switch (tipo) {
                        case 0:
                            listener.onFinishedEstados(response.body().getEstados());
                            break;
                        case 1:
                            listener.onFinishedMunicipios(response.body().getMunicipios());
                            break;
                        case 2:
                            listener.onFinishedSucursales(response.body().getSucursales());
                            break;
                    }
                } else
                    listener.onFailure(MyApplication.getRes().getString(R.string.mensaje_error));
            }

            @Override
            public void onFailure(Call<DataSucursalesDTO> call, Throwable t) {
                // The throwable's message goes to onFailure, the same method used for HTTP errors,
                // and may be null.
                listener.onFailure(t.getLocalizedMessage());
            }
        });
    }

    @Override
    public void cargaPrecioReexpide(String idSocio, String cp, DialogOcurreContract.DAO.OnFinishedListener listener) {
        service.getPrecioReexpide(idSocio, cp).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // The price arrives as a raw string. An empty body is rejected along with a null
                // one, so onFinishedPrecioReexpide always gets a non-empty value.
                if(response.isSuccessful() && response.code() == 200 && response.body() != null && !response.body().isEmpty())
                    listener.onFinishedPrecioReexpide(response.body());
                else
                    listener.onFailure(MyApplication.getRes().getString(R.string.mensaje_error));
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                listener.onFailure(t.getLocalizedMessage());
            }
        });

    }
}
