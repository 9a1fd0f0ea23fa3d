/*
 * Fetches one page range of a catalog's products for a socio and hands the list to the listener
 * asynchronously. HTTP errors are kept separate from transport failures.
 */
package com.valrerio.shoescollectionapp.dao;

import com.valrerio.shoescollectionapp.R;
import com.valrerio.shoescollectionapp.contract.SeccionProductoContract;
import com.valrerio.shoescollectionapp.dto.ProductoDTO;
import com.valrerio.shoescollectionapp.util.MyApplication;
import com.valrerio.shoescollectionapp.ws.Factory;
import com.valrerio.shoescollectionapp.ws.WebService;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The presenter passes (first page, last page, catalog id, idSocio), whatever the contract calls them.
 */
public class SeccionProductoDAOImpl implements SeccionProductoContract.SeccionDAO {

    private final WebService service;

    public SeccionProductoDAOImpl() {
        service = Factory.getWS();
    }

    @Override
    public void getDatos(int paginaInicial, int paginaFinal, int idCatalogo, String idSocio, OnFinishedListener listener) {
        // The arguments are reordered because the web service takes the catalog first: getDatos(1,
        // 3, 7, "S1") calls getProductos(7, 1, 3, "S1"). Swapping them here would request the
        // wrong catalog or pages.
        service.getProductos(idCatalogo, paginaInicial, paginaFinal, idSocio).enqueue(new Callback<List<ProductoDTO>>() {
            @Override
            public void onResponse(Call<List<ProductoDTO>> call, Response<List<ProductoDTO>> response) {
                // An empty list still arrives through onFinished. Only a non-200 status or a null
                // body gives the localized error text.
                if (response.isSuccessful() && response.code() == 200 && response.body() != null)
                    listener.onFinished(response.body());
                else
                    listener.onFailure(MyApplication.getRes().getString(R.string.mensaje_error));
            }

            @Override
            public void onFailure(Call<List<ProductoDTO>> call, Throwable error) {
                listener.onFailureServer(error.getLocalizedMessage());
            }
        });
    }
}
