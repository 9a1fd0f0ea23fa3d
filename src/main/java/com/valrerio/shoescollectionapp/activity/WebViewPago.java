/*
 * Runs the membership payment inside a WebView. Setup reads the affiliation id and price from the
 * session, wires AfiliacionWebView with the session's return and error URLs, and asks the
 * presenter for a payment URL whenever connectivity reports a connection. The presenter answers
 * through muestraUrl or muestraError, and the web client reports the outcome through resultado. An
 * approved payment is passed to the presenter for checking, and a member delivered to ingresaSocio
 * becomes the logged-in session before the welcome screen opens.
 */
package com.valrerio.shoescollectionapp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebSettings;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.valrerio.shoescollectionapp.R;
import com.valrerio.shoescollectionapp.contract.WebViewPagoContract;
import com.valrerio.shoescollectionapp.dao.WebViewPagoDAOImpl;
import com.valrerio.shoescollectionapp.databinding.ActivityWebViewPagoBinding;
import com.valrerio.shoescollectionapp.dto.RespuestaReferenciaDTO;
import com.valrerio.shoescollectionapp.dto.SocioDTO;
import com.valrerio.shoescollectionapp.layout.AfiliacionWebView;
import com.valrerio.shoescollectionapp.presenter.WebViewPagoPresenterImpl;
import com.valrerio.shoescollectionapp.util.ConnectivityHelper;
import com.valrerio.shoescollectionapp.util.Mensaje;
import com.valrerio.shoescollectionapp.util.SessionManager;

public class WebViewPago extends AppCompatActivity implements WebViewPagoContract.WebViewPagoView, AfiliacionWebView.WebViewClientListener {
    private ActivityWebViewPagoBinding binding;
    private WebViewPagoPresenterImpl presenter;
    private String idAfiliacion;
    private double importe;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityWebViewPagoBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);
        setup();
    }

    @Override
    public void onBackPressed() {
        // super finishes the activity first; the cancel toast is then shown on the way out.
        super.onBackPressed();
        Log.e("TAG", "onBackPressed: SALIO" );
        Mensaje.muestraMensajeCorto(WebViewPago.this, getString(R.string.mensaje_cancelando_pago));
    }

    private void setup() {
        SessionManager session = SessionManager.getInstance(WebViewPago.this);
        this.idAfiliacion = session.getIdAfiliacion();
        this.importe = session.getPrecioAfiliacion().floatValue();
        this.presenter = new WebViewPagoPresenterImpl(this, new WebViewPagoDAOImpl());
        setSupportActionBar(binding.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back);
        }
        WebSettings settings = binding.webViewAfiliacion.getSettings();
        // JavaScript and DOM storage are enabled for the payment page loaded later.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        AfiliacionWebView afiliacionWebView = new AfiliacionWebView();
        binding.webViewAfiliacion.setWebViewClient(afiliacionWebView);
        // The client receives this activity as its listener together with the session's return and
        // error URLs.
        afiliacionWebView.setCloseWeb(WebViewPago.this, session.getUrlReturn(), session.getUrlError());
        new ConnectivityHelper(WebViewPago.this).observe( WebViewPago.this, isConnected -> {
            // Every connected signal calls cargaURL again, so a reconnection requests a new
            // payment URL.
            if (isConnected) {
                cargaURL();
            } else {
                Mensaje.showSinInternet(WebViewPago.this);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void cargaURL() {
        try {
            this.presenter.cargaUrl(this.idAfiliacion, this.importe);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    @Override
    public void updateProgress(boolean done) {
        // While loading, the WebView is INVISIBLE rather than GONE, so it keeps its layout space
        // while the progress bar shows.
        binding.webViewAfiliacion.setVisibility(done ? View.VISIBLE : View.INVISIBLE);
        binding.pb.setVisibility(done ? View.GONE : View.VISIBLE);
    }

    @Override
    public void muestraUrl(RespuestaReferenciaDTO respuestaReferencia) {
        // The page loads only when the response has a non-empty URL and reports success; anything
        // else shows the generic error toast.
        if (!respuestaReferencia.getPagUrl().isEmpty() && respuestaReferencia.getExito()) {
            binding.webViewAfiliacion.loadUrl(respuestaReferencia.getPagUrl());
        } else {
            Mensaje.muestraMensajeCorto(WebViewPago.this, getString(R.string.mensaje_error));
        }
    }

    @Override
    public void muestraError(String mensaje) {
        Mensaje.muestraMensajeCorto(WebViewPago.this, mensaje);
    }

    @Override
    public void ingresaSocio(SocioDTO socio) {
        SessionManager session = SessionManager.getInstance(this);
        // The pending affiliation id is cleared only after the login session is created, so the
        // session no longer holds it once the member is in.
        session.crearLoginSesion(socio);
        session.cleanIdAfiliacion();
        startActivity(new Intent(WebViewPago.this, Bienvenida.class));
        finish();
    }

    @Override
    public void resultado(boolean isAprobado) {
        // A rejected payment shows a toast and closes; an approved one only leads to verificaPago
        // with the stored affiliation id, and navigation waits for the presenter's answer.
        if (isAprobado) {
            this.presenter.verificaPago(this.idAfiliacion);
        } else {
            Mensaje.muestraMensajeCorto(WebViewPago.this, getString(R.string.mensaje_pago_rechazado));
            finish();
        }
    }
}
