/*
 * Downloads a PDF from a given URL and hands the raw response body to the listener along with a
 * file name taken from the URL.
 */
package com.valrerio.shoescollectionapp.dao;

import com.valrerio.shoescollectionapp.R;
import com.valrerio.shoescollectionapp.contract.PdfContract;
import com.valrerio.shoescollectionapp.util.MyApplication;
import com.valrerio.shoescollectionapp.ws.Factory;
import com.valrerio.shoescollectionapp.ws.WebService;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PdfDAOImpl implements PdfContract.DAO {

    @Override
    public void descargaPDF(final String url, final OnFinishedListener listener) {
        // The service is created on each call through Factory.getWebService, instead of being held
        // in a field as the other DAOs do.
        WebService pdf = (WebService) Factory.getWebService(WebService.class);
        Call<ResponseBody> call = pdf.descargaPDF(url);
        call.enqueue(new Callback<ResponseBody>() {

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Only isSuccessful is checked, so any 2xx status counts here, unlike the stricter
                // status 200 and non-null body test used elsewhere.
                if(response.isSuccessful()) {
                    // the file name is the last segment of the URL
                    String[] parte = url.split("/");
                    // split drops trailing empty strings, so "docs/recibo.pdf" gives "recibo.pdf"
                    // and "docs/recibos/" gives "recibos". A URL without a slash is used whole.
                    listener.onFinishedDescargaPDF(response.body(), parte[parte.length - 1].trim());
                } else
                    listener.onFailure(MyApplication.getRes().getString(R.string.mensaje_error));
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                listener.onFailure(t.getLocalizedMessage());
            }
        });
    }
}
