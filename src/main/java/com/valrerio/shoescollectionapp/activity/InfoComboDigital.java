/*
 * Loads the digital combo's information through the presenter on the first connected report.
 * muestraInfo then stores the amount in the session, shows it with the image and enables payment.
 * Pay opens WebViewPago and cancel closes the screen.
 */
package com.valrerio.shoescollectionapp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.valrerio.shoescollectionapp.R;
import com.valrerio.shoescollectionapp.contract.InfoComboDigitalContract;
import com.valrerio.shoescollectionapp.dao.InfoComboDigitalDAOImpl;
import com.valrerio.shoescollectionapp.dto.InfoComboDigitalDTO;
import com.valrerio.shoescollectionapp.presenter.InfoComboDigitalPresenterImpl;
import com.valrerio.shoescollectionapp.util.ConnectivityHelper;
import com.valrerio.shoescollectionapp.util.Mensaje;
import com.valrerio.shoescollectionapp.util.SessionManager;
import com.valrerio.shoescollectionapp.util.Util;

/**
 * Shows the digital membership combo (image and amount) of an online affiliation and goes on to
 * pay it in WebViewPago; the session already holds the affiliation id and the payment URLs.
 * Layout activity_info_combo_digital has no binding class, so views are looked up by id.
 */
public class InfoComboDigital extends AppCompatActivity implements View.OnClickListener, InfoComboDigitalContract.InfoComboDigitalView {
    private InfoComboDigitalPresenterImpl presenter;
    private ImageView ivAfiliacion;
    private TextView tvImporte;
    private Button btnPagar;
    /**
     * Becomes true on the first connected report, so the combo loads only once.
     */
    private boolean carga;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info_combo_digital);
        setup();
    }

    private void setup() {
        presenter = new InfoComboDigitalPresenterImpl(this, new InfoComboDigitalDAOImpl());
        ivAfiliacion = findViewById(R.id.ivAfiliacion);
        tvImporte = findViewById(R.id.tvImporte);
        btnPagar = findViewById(R.id.btnPagar);
        // muestraInfo enables the button once the amount is known.
        btnPagar.setOnClickListener(this);
        findViewById(R.id.btnCancelar).setOnClickListener(this);
        new ConnectivityHelper(InfoComboDigital.this).observe(InfoComboDigital.this, isConnected -> {
            // Only the first connected report loads the combo.
            if (isConnected && !carga) {
                carga = true;
                cargaInfo();
            } else if (!isConnected) {
                Mensaje.showSinInternet(InfoComboDigital.this);
            }
        });
    }

    private void cargaInfo() {
        try {
            presenter.cargaInfo();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        final int id = view.getId();
        if (id == R.id.btnPagar) {
            // No extras are passed; the amount muestraInfo saved in the session is what gets
            // charged.
            startActivity(new Intent(InfoComboDigital.this, WebViewPago.class));
        } else if (id == R.id.btnCancelar) {
            finish();
        }
    }

    @Override
    public void muestraInfo(InfoComboDigitalDTO info) {
        // The presenter keeps this view after onDestroy (its contract has no onDestroy).
        if (isFinishing() || isDestroyed()) {
            return;
        }
        // WebViewPago charges the amount kept in the session.
        SessionManager.getInstance(InfoComboDigital.this).setPrecioAfiliacion(info.getImporte());
        // The amount is formatted with Util.formatoNumero and placed in the mensaje_importe
        // string.
        tvImporte.setText(getString(R.string.mensaje_importe, Util.formatoNumero(info.getImporte())));
        btnPagar.setEnabled(true);
        // Shows a loading drawable until the image arrives and a warning drawable if it fails.
        // Disk caching is set to ALL.
        Glide.with(this)
                .load(info.getUrlImg())
                .placeholder(R.drawable.ic_loading)
                .fitCenter()
                .error(R.drawable.ic_warning)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .priority(Priority.NORMAL)
                .into(ivAfiliacion);
    }

    @Override
    public void muestraError(String mensaje) {
        Mensaje.muestraMensajeCorto(InfoComboDigital.this, mensaje);
    }
}
