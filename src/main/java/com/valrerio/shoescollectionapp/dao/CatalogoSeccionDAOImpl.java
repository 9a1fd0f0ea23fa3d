/*
 * Fetches catalog sections, section PDFs and currencies from the web service for a catalog or
 * socio and reports each result to the listener. Each method enqueues one asynchronous call on the
 * instance's shared WebService and returns at once; a 200 response with a body goes to a result
 * callback, any other response goes to onFailure with the generic error text, and a failed call
 * goes to onFailureServer with the exception message.
 */
package com.valrerio.shoescollectionapp.dao;

import com.valrerio.shoescollectionapp.R;
import com.valrerio.shoescollectionapp.contract.CatalogoSeccionContract;
import com.valrerio.shoescollectionapp.dto.MonedaDTO;
import com.valrerio.shoescollectionapp.dto.PdfSeccionDTO;
import com.valrerio.shoescollectionapp.dto.SeccionDTO;
import com.valrerio.shoescollectionapp.util.MyApplication;
import com.valrerio.shoescollectionapp.ws.Factory;
import com.valrerio.shoescollectionapp.ws.WebService;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CatalogoSeccionDAOImpl implements CatalogoSeccionContract.CatalogoSeccionDAO {

    /**
     * Set once in the constructor from Factory and reused by every request of this instance.
     */
    private final WebService service;

    public CatalogoSeccionDAOImpl() {
        service = Factory.getWS();
    }

    @Override
    public void getDatos(final int idCatalogo, final OnFinishedListener listener) {
        // getDatos and getListaPdf both deliver a List<SeccionDTO> to the same onFinished
        // callback, so a listener that issues both cannot tell from the callback alone which
        // request answered.
        service.getSecciones(idCatalogo).enqueue(new Callback<List<SeccionDTO>>() {
            @Override
            public void onResponse(Call<List<SeccionDTO>> call, Response<List<SeccionDTO>> response) {
                if (response.isSuccessful() && response.code() == 200 && response.body() != null)
                    listener.onFinished(response.body());
                else
                    listener.onFailure(MyApplication.getRes().getString(R.string.mensaje_error));
            }

            @Override
            public void onFailure(Call<List<SeccionDTO>> call, Throwable error) {
                listener.onFailureServer(error.getLocalizedMessage());
            }
        });
    }

    @Override
    public void getUrlPdf(final int idCatalogo, final String idSeccion, final String idSocio, final String idMoneda  , final int porcentaje, final boolean isCompartir, final OnFinishedListener listener) {
        // isCompartir is not sent to the server; it only travels back with the PDF URL so the caller
        // can tell which action asked for it.
        service.getPdfPrecio(idCatalogo, idSeccion, idSocio, idMoneda, porcentaje).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // All five request values go to getPdfPrecio in the order received; the text body
                // is forwarded untouched as the PDF URL, together with isCompartir.
                if (response.isSuccessful() && response.code() == 200 && response.body() != null)
                    listener.onFinishedPdfPrecio(response.body(), isCompartir);
                else
                    listener.onFailure(MyApplication.getRes().getString(R.string.mensaje_error));
            }

            @Override
            public void onFailure(Call<String> call, Throwable error) {
                listener.onFailureServer(error.getLocalizedMessage());
            }
        });
    }

    @Override
    public void getMonedas(final int idCatalogo, final String idSocio, final OnFinishedListener listener) {
        // The currency list depends on both the catalog and the socio; an empty list is still
        // passed on as a success.
        service.getMonedas(idCatalogo, idSocio).enqueue(new Callback<List<MonedaDTO>>() {
            @Override
            public void onResponse(Call<List<MonedaDTO>> call, Response<List<MonedaDTO>> response) {
                if (response.isSuccessful() && response.code() == 200 && response.body() != null)
                    listener.onFinishedMonedas(response.body());
                else
                    listener.onFailure(MyApplication.getRes().getString(R.string.mensaje_error));
            }

            @Override
            public void onFailure(Call<List<MonedaDTO>> call, Throwable error) {
                listener.onFailureServer(error.getLocalizedMessage());
            }
        });
    }

    @Override
    public void getListaPdf(final String idSocio, final OnFinishedListener listener) {
        // Unlike the other requests here, only the socio id is sent, with no catalog id.
        service.getListaPdfs(idSocio).enqueue(new Callback<List<SeccionDTO>>() {
            @Override
            public void onResponse(Call<List<SeccionDTO>> call, Response<List<SeccionDTO>> response) {
                if (response.isSuccessful() && response.code() == 200 && response.body() != null)
                    listener.onFinished(response.body());
                else
                    listener.onFailure(MyApplication.getRes().getString(R.string.mensaje_error));
            }

            @Override
            public void onFailure(Call<List<SeccionDTO>> call, Throwable error) {
                listener.onFailureServer(error.getLocalizedMessage());
            }
        });
    }

    @Override
    public void cargaSeccionesPdf(final int idCatalogo, final OnFinishedListener listener) {
        // Returns PdfSeccionDTO items, a different type from the SeccionDTO list of getDatos, and
        // reports them through a separate onFinishedSeccionesPdf callback.
        service.getSeccionesPdf(idCatalogo).enqueue(new Callback<List<PdfSeccionDTO>>() {
            @Override
            public void onResponse(Call<List<PdfSeccionDTO>> call, Response<List<PdfSeccionDTO>> response) {
                if (response.isSuccessful() && response.code() == 200 && response.body() != null)
                    listener.onFinishedSeccionesPdf(response.body());
                else
                    listener.onFailure(MyApplication.getRes().getString(R.string.mensaje_error));
            }

            @Override
            public void onFailure(Call<List<PdfSeccionDTO>> call, Throwable error) {
                listener.onFailureServer(error.getLocalizedMessage());
            }
        });
    }
}
