/*
 * Uploads a receipt image plus its payment fields as one multipart request and reports the
 * server's RespuestaDTO to the listener. The image is wrapped into a form part first, then the
 * call is enqueued, so cargarDatos returns before the upload finishes. HTTP errors get the
 * localized error text, and transport failures get the exception message.
 */
package com.valrerio.shoescollectionapp.dao;

import com.valrerio.shoescollectionapp.R;
import com.valrerio.shoescollectionapp.contract.ComprobanteFragmentContract;
import com.valrerio.shoescollectionapp.dto.RespuestaDTO;
import com.valrerio.shoescollectionapp.util.MyApplication;
import com.valrerio.shoescollectionapp.ws.Factory;
import com.valrerio.shoescollectionapp.ws.WebService;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Uploads a payment receipt. The caller (DialogComprobante) passes, whatever the contract calls
 * them: local image path, folio, liberation id, payment method, payment line and comment.
 */
public class ComprobanteFragmentDAOImpl implements ComprobanteFragmentContract.Dao {

    private final WebService service;

    public ComprobanteFragmentDAOImpl() {
        service = Factory.getWS();
    }

    @Override
    public void cargarDatos(String ruta, String referencia, String idLiberacion, int metodoPago, int linea, String comentario, OnFinishedListener listener) {
        // The path is not checked here. The file is read only when the request body is written, so
        // a missing file surfaces later through onFailure.
        File file = new File(ruta);
        RequestBody body = RequestBody.create(MediaType.parse("image/*"), file);
        // The image is sent under the form field name "archivo" with the file's own name; for
        // example, ruta "/pics/recibo.jpg" gives the filename "recibo.jpg".
        MultipartBody.Part archivo = MultipartBody.Part.createFormData("archivo", file.getName(), body);

        service.uploadArchivo(archivo, referencia, idLiberacion, metodoPago, linea, comentario).enqueue(new Callback<RespuestaDTO>() {
            @Override
            public void onResponse(Call<RespuestaDTO> call, Response<RespuestaDTO> response) {
                // Only a 200 with a body is reported as an upload result. The body's content is
                // left for the listener to judge.
                if (response.isSuccessful() && response.code() == 200 && response.body() != null)
                    listener.onFinishedUpload(response.body());
                else
                    listener.onFailure(MyApplication.getRes().getString(R.string.mensaje_error));
            }

            @Override
            public void onFailure(Call<RespuestaDTO> call, Throwable error) {
                // The message may be null for exceptions thrown without one.
                listener.onFailureServer(error.getLocalizedMessage());
            }
        });
    }
}
