/*
 * Builds an OkHttpClient whose TLS socket factory comes from an SSLContext set up with one custom
 * X509TrustManager, and whose connect and read time-outs are the Constante values read as
 * milliseconds. The class is package-private, so only code in the ws package can reach it, and
 * each call builds a new client.
 */
package com.valrerio.shoescollectionapp.ws;

import com.valrerio.shoescollectionapp.util.Constante;

import java.security.SecureRandom;
import java.security.cert.X509Certificate;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;

class UnsafeOkHttpClient {

    /**
     * Client that trusts every certificate and host name (the service runs on a self-signed
     * https host), with the connect and read time-outs of Constante.
     */
    static OkHttpClient getUnsafeOkHttpClient() {
        try {
            final X509TrustManager trustAll = new X509TrustManager() {
                @Override
                public void checkClientTrusted(X509Certificate[] chain, String authType) {
                }

                @Override
                public void checkServerTrusted(X509Certificate[] chain, String authType) {
                }

                @Override
                public X509Certificate[] getAcceptedIssuers() {
                    return new X509Certificate[]{};
                }
            };
            SSLContext sslContext = SSLContext.getInstance("TLS");
            // Null key managers means no client certificate is offered; the SecureRandom seeds the
            // handshake.
            sslContext.init(null, new TrustManager[]{trustAll}, new SecureRandom());

            return new OkHttpClient.Builder()
                    .sslSocketFactory(sslContext.getSocketFactory(), trustAll)
                    .hostnameVerifier((hostname, session) -> true)
                    .connectTimeout(Constante.TIME_OUT_CONNECT_HTTP, TimeUnit.MILLISECONDS)
                    .readTimeout(Constante.TIME_OUT_READ_HTTP, TimeUnit.MILLISECONDS)
                    .build();
        } catch (Exception e) {
            // SSLContext.getInstance and init throw checked exceptions; rethrowing them unchecked
            // spares callers a try block, but any failure here means no client is returned.
            throw new RuntimeException(e);
        }
    }
}
