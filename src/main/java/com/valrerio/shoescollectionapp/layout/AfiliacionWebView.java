package com.valrerio.shoescollectionapp.layout;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Cliente del WebView del pago de la afiliacion: avisa el resultado cuando la pagina llega a la
 * URL de regreso (aprobado) o a la de error (rechazado).
 */
public class AfiliacionWebView extends WebViewClient {

    public interface WebViewClientListener {
        void resultado(boolean isAprobado);
    }

    private WebViewClientListener listener;
    private String urlReturn;
    private String urlError;
    // El resultado se avisa una sola vez, aunque la pagina final cargue varias veces
    private boolean avisado;

    /**
     * Call this before the payment page loads. Until then listener is null and onPageStarted
     * reports nothing.
     */
    public void setCloseWeb(WebViewClientListener listener, String urlReturn, String urlError) {
        this.listener = listener;
        this.urlReturn = urlReturn;
        this.urlError = urlError;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        // avisado is never reset, so one instance reports at most one result; a new payment needs
        // a new client.
        if (listener == null || url == null || avisado) {
            return;
        }
        // Una URL vacia en la sesion no debe coincidir con cualquier pagina
        if (urlReturn != null && !urlReturn.isEmpty() && url.startsWith(urlReturn)) {
            // The match is by prefix, so the return or error URL still counts with query
            // parameters appended.
            avisado = true;
            // Loading of the final page itself is stopped; the listener decides what the screen
            // shows next.
            view.stopLoading();
            listener.resultado(true);
        } else if (urlError != null && !urlError.isEmpty() && url.startsWith(urlError)) {
            avisado = true;
            view.stopLoading();
            listener.resultado(false);
        }
    }
}
