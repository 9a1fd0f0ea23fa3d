package com.valrerio.shoescollectionapp.ws;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.GsonBuilder;
import com.valrerio.shoescollectionapp.util.Constante;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Builds and caches the Retrofit client of the service. The base URL is Constante.BASE_URL
 * unless the system property "ws.url" gives another one (e.g.
 * http://127.0.0.1:8080/CalzadoAppWS/ws/); then requests the DAOs send to other hosts (payment
 * references, PDF downloads) go to that scheme, host and port, keeping their path.
 * Plain-text answers (Call<String>/Call<Boolean>) are read by the scalars converter, the rest by
 * Gson.
 */
public class RetrofitClient {

    private static Retrofit retrofit;

    private RetrofitClient() {
    }

    /**
     * synchronized so only one client is ever built. ws.url is read once and stays in force until
     * destroyClient.
     */
    public static synchronized Retrofit getClient() {
        if (retrofit == null) {
            String url = System.getProperty("ws.url");
            OkHttpClient client = UnsafeOkHttpClient.getUnsafeOkHttpClient();
            if (url != null && !url.isEmpty()) {
                // HttpUrl.get and Retrofit's baseUrl throw IllegalArgumentException on a malformed
                // URL. Retrofit also rejects one without a trailing '/'.
                final HttpUrl base = HttpUrl.get(url);
                // This also rewrites absolute @Url requests to other hosts. Requests already on
                // the base host pass through unchanged.
                client = client.newBuilder().addInterceptor(chain -> {
                    // Same scheme, host and port as ws.url for every request; the path is kept.
                    HttpUrl destino = chain.request().url().newBuilder()
                            .scheme(base.scheme()).host(base.host()).port(base.port()).build();
                    return chain.proceed(chain.request().newBuilder().url(destino).build());
                }).build();
            } else {
                url = Constante.BASE_URL;
            }
            retrofit = new Retrofit.Builder()
                    .baseUrl(url)
                    .client(client)
                    // Answers reach the screens on the main thread (also where Retrofit does not
                    // detect Android, as on the JVM host of the tests).
                    .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create(new GsonBuilder().setLenient().create()))
                    .build();
        }
        return retrofit;
    }

    /**
     * The next getClient() builds a new client (and reads "ws.url" again).
     */
    public static synchronized void destroyClient() {
        retrofit = null;
    }
}
