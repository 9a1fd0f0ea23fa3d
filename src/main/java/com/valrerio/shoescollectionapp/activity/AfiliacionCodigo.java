/*
 * Collects a four-character access code from four single-character boxes and joins them. When the
 * device is online, it hands the code and the affiliation id stored in the session to the
 * presenter, which answers through the contract callbacks. updateProgress disables both buttons
 * and shows the progress bar while a request runs. muestraCode either turns the returned socio
 * into a logged-in session or shows the invalid-code message. The connectivity observer keeps
 * isConnected current, so a submit before its first report counts as offline.
 */
package com.valrerio.shoescollectionapp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.textfield.TextInputEditText;
import com.valrerio.shoescollectionapp.R;
import com.valrerio.shoescollectionapp.contract.AfiliacionCodigoContract;
import com.valrerio.shoescollectionapp.dao.AfiliacionCodigoDAOImpl;
import com.valrerio.shoescollectionapp.databinding.ActivityAfiliacionCodigoBinding;
import com.valrerio.shoescollectionapp.dto.SocioDTO;
import com.valrerio.shoescollectionapp.enums.Keys;
import com.valrerio.shoescollectionapp.presenter.AfiliacionCodigoPresenterImpl;
import com.valrerio.shoescollectionapp.util.ConnectivityHelper;
import com.valrerio.shoescollectionapp.util.Mensaje;
import com.valrerio.shoescollectionapp.util.SessionManager;
import com.valrerio.shoescollectionapp.util.Util;

/**
 * Takes the 4-digit access code of the affiliation kept in the session; a valid code logs the new
 * socio in and opens Bienvenida.
 */
public class AfiliacionCodigo extends AppCompatActivity implements View.OnClickListener, AfiliacionCodigoContract.View {
    private ActivityAfiliacionCodigoBinding binding;
    private AfiliacionCodigoPresenterImpl presenter;
    private SessionManager session;
    /**
     * Read from the incoming extra and passed on unchanged when going back to AfiliacionRegistro,
     * so a reactivation stays a reactivation.
     */
    private boolean reactivacion;
    /**
     * Latest value reported by ConnectivityHelper; false until the first report arrives.
     */
    private boolean isConnected;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAfiliacionCodigoBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);
        setup();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // presenter is assigned in setup, called from onCreate, so it exists by the time this
        // runs.
        presenter.onDestroy();
    }

    private void setup() {
        presenter = new AfiliacionCodigoPresenterImpl(this, new AfiliacionCodigoDAOImpl());
        session = SessionManager.getInstance(AfiliacionCodigo.this);
        reactivacion = getIntent().getBooleanExtra(Keys.KEY_REACTIVACION.getKey(), false);
        setSupportActionBar(binding.appBarLayout.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back);
        }
        // Each digit moves the focus to the next box.
        siguienteDigito(binding.etC1, binding.etC2);
        siguienteDigito(binding.etC2, binding.etC3);
        siguienteDigito(binding.etC3, binding.etC4);
        binding.btnSiguiente.setOnClickListener(this);
        binding.btnNuevoCodigo.setOnClickListener(this);
        // Each report overwrites isConnected, and each disconnected report shows the no-internet
        // message again.
        new ConnectivityHelper(AfiliacionCodigo.this).observe(AfiliacionCodigo.this, isConnected -> {
            this.isConnected = isConnected;
            if (!isConnected) {
                Mensaje.showSinInternet(AfiliacionCodigo.this);
            }
        });
    }

    private void siguienteDigito(TextInputEditText actual, TextInputEditText siguiente) {
        actual.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only a length of exactly one moves the focus, so clearing a box (length 0)
                // leaves the focus where it is. etC4 gets no watcher, so the focus stops in the
                // last box.
                if (s.length() == 1) {
                    siguiente.requestFocus();
                }
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The up arrow only closes this screen, returning to whatever activity is below it on
            // the back stack.
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View view) {
        final int id = view.getId();
        if (id == R.id.btnSiguiente) {
            validaCodigo();
        } else if (id == R.id.btnNuevoCodigo) {
            // No endpoint sends a new code: the affiliation is sent again, which issues one.
            Intent intent = new Intent(AfiliacionCodigo.this, AfiliacionRegistro.class);
            intent.putExtra(Keys.KEY_REACTIVACION.getKey(), reactivacion);
            startActivity(intent);
            // Finishing leaves only the new form above the previous screen, so back from the form
            // does not return here.
            finish();
        }
    }

    private void validaCodigo() {
        String codigo = Util.validaEditText(binding.etC1) + Util.validaEditText(binding.etC2)
                + Util.validaEditText(binding.etC3) + Util.validaEditText(binding.etC4);
        // Only the joined length is checked. For example, three filled boxes give length 3 and the
        // invalid-code message, with no request sent.
        if (codigo.length() != 4) {
            Mensaje.muestraMensajeCorto(AfiliacionCodigo.this, getString(R.string.error_codigo_no_valido));
            return;
        }
        try {
            // The offline branch only shows the message; nothing is queued or retried when
            // connectivity returns.
            if (isConnected) {
                Util.hideInputMethod(this, getCurrentFocus());
                // The DAO sends (idAfiliacion, codigoAcceso).
                presenter.sendCode(session.getIdAfiliacion(), codigo);
            } else {
                Mensaje.showSinInternet(AfiliacionCodigo.this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void updateProgress(boolean update) {
        // update=true means idle: both buttons enabled and the spinner hidden. false disables both
        // buttons, so neither a second submit nor a new-code request can start mid-request.
        binding.btnSiguiente.setEnabled(update);
        binding.btnNuevoCodigo.setEnabled(update);
        binding.progressBar.setVisibility(update ? View.GONE : View.VISIBLE);
    }

    @Override
    public void muestraError(String msg) {
        Mensaje.muestraMensajeCorto(AfiliacionCodigo.this, msg);
    }

    @Override
    public void muestraErrorServer(String msg) {
        // The guard avoids opening the call dialog on an activity that is already closing.
        if (!isFinishing()) {
            Mensaje.showLlamar(AfiliacionCodigo.this, R.string.titulo_comunicar, R.string.mensaje_comunicar_servicio, R.string.tel_tlmkt);
            Mensaje.muestraMensajeCorto(AfiliacionCodigo.this, msg);
        }
    }

    @Override
    public void muestraCode(SocioDTO socioDTO) {
        // A null socio or an empty idSocio is treated as a rejected code, not as a server error.
        if (socioDTO != null && socioDTO.getIdSocio() != null && !socioDTO.getIdSocio().isEmpty()) {
            // Same ending as WebViewPago.ingresaSocio.
            session.crearLoginSesion(socioDTO);
            // Cleared only after the login session is written, since the affiliation is complete
            // once the socio is logged in.
            session.cleanIdAfiliacion();
            startActivity(new Intent(AfiliacionCodigo.this, Bienvenida.class));
            // Finishing removes the code screen, so back from Bienvenida does not return to it.
            finish();
        } else {
            Mensaje.muestraMensajeCorto(AfiliacionCodigo.this, getString(R.string.error_codigo_no_valido));
        }
    }
}
