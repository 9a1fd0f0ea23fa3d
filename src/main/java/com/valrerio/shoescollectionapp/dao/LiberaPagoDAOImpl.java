/*
 * Sends payment requests for a release to the web service and routes each asynchronous reply to
 * one callback of the listener. Each method enqueues a single call on the WebService taken from
 * Factory when the object is built, so results arrive only through the listener. A reply counts as
 * a success only if it is successful, has status exactly 200 and carries a body. For example, a
 * 204 reply gets the generic error string. A transport failure passes on the throwable's message,
 * which is null when the throwable has none.
 */
package com.valrerio.shoescollectionapp.dao;

import com.valrerio.shoescollectionapp.R;
import com.valrerio.shoescollectionapp.contract.LiberaPagoContract;
import com.valrerio.shoescollectionapp.dto.InfoPagoDTO;
import com.valrerio.shoescollectionapp.dto.PagoDTO;
import com.valrerio.shoescollectionapp.dto.QuincenasDTO;
import com.valrerio.shoescollectionapp.util.MyApplication;
import com.valrerio.shoescollectionapp.ws.Factory;
import com.valrerio.shoescollectionapp.ws.WebService;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LiberaPagoDAOImpl implements LiberaPagoContract.DAO {

    private final WebService service = Factory.getWS();

    @Override
    public void getResumen(String idLiberacion, boolean inserta, boolean confirma, OnFinishedListener listener) {
        // The insertaPago endpoint serves both the summary and the final release. Only the inserta
        // and confirma flags in the request tell the server which one is wanted.
        InfoPagoDTO info = new InfoPagoDTO();
        info.setIdLiberacion(idLiberacion);
        info.setInserta(inserta);
        info.setConfirma(confirma);

        service.insertaPago(info).enqueue(new Callback<PagoDTO>() {
            @Override
            public void onResponse(Call<PagoDTO> call, Response<PagoDTO> response) {
                if(response.isSuccessful() && response.code() == 200 && response.body() != null) {
                    // Reads confirma back from the request just built. So confirma true goes to
                    // onFinishedLiberar, and false goes to onFinishedResumen with the same kind of
                    // PagoDTO.
                    if(info.isConfirma())
                        listener.onFinishedLiberar(response.body());
                    else
                        listener.onFinishedResumen(response.body());
                }
                else
                    listener.onFailure(MyApplication.getRes().getString(R.string.mensaje_error));
            }

            @Override
            public void onFailure(Call<PagoDTO> call, Throwable t) {
                listener.onFailureServer(t.getLocalizedMessage());
            }
        });
    }

    @Override
    public void eliminaLinea(String idLiberacion, int idArticulo, int posicion, OnFinishedListener listener) {
        service.eliminaLinea(idLiberacion, idArticulo, posicion).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // An empty body is treated as an error. Boolean.valueOf yields true only for
                // "true" in any letter case, so a body such as "1" or "ok" is reported as false
                // rather than as a failure.
                if(response.isSuccessful() && response.code() == 200 && response.body() != null && !response.body().isEmpty())
                    listener.onFinishedElimina(Boolean.valueOf(response.body()));
                else
                    listener.onFailure(MyApplication.getRes().getString(R.string.mensaje_error));
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                listener.onFailureServer(t.getLocalizedMessage());
            }
        });
    }

    @Override
    public void getQuincenas(String idSocio, OnFinishedListener listener) {
        service.getQuincenas(idSocio).enqueue(new Callback<QuincenasDTO>() {
            @Override
            public void onResponse(Call<QuincenasDTO> call, Response<QuincenasDTO> response) {
                if(response.isSuccessful() && response.code() == 200 && response.body() != null)
                    listener.onFinishedQuincenas(response.body());
                else
                    listener.onFailure(MyApplication.getRes().getString(R.string.mensaje_error));
            }

            @Override
            public void onFailure(Call<QuincenasDTO> call, Throwable t) {
                // Transport failures here go to onFailure, not onFailureServer, so the listener
                // sees them the same way as a rejected reply.
                listener.onFailure(t.getLocalizedMessage());
            }
        });
    }
}
