package com.valrerio.shoescollectionapp.layout;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.valrerio.shoescollectionapp.contract.DialogPagoWebContract;

/**
 * Cliente del WebView del pago en linea (DialogPagoWeb): muestra el progreso mientras carga cada
 * pagina y lo oculta al terminar.
 */
public class MyWebViewClient extends WebViewClient {

    private final DialogPagoWebContract.View view;

    /**
     * view must not be null, since both callbacks use it without a check.
     */
    public MyWebViewClient(DialogPagoWebContract.View view) {
        this.view = view;
    }

    @Override
    public void onPageStarted(WebView webView, String url, Bitmap favicon) {
        super.onPageStarted(webView, url, favicon);
        // The argument says whether loading has ended: false shows the progress, true hides it.
        view.updateProgress(false);
    }

    @Override
    public void onPageFinished(WebView webView, String url) {
        super.onPageFinished(webView, url);
        view.updateProgress(true);
    }
}
