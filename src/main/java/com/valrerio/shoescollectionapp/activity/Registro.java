/*
 * Registers app access: the user enters socio id, e-mail, serie, code and password twice.
 * validaDatos() checks every field, and registro() sends the data, with the password hashed,
 * through the presenter, but only while connected. The presenter answers through updateProgress(),
 * muestraRegistro() and muestraLogin(). After a successful registration the e-mail saved in correo
 * is used to log in, and a valid socio gets a session, shortcuts and the Inicio screen.
 * Connectivity is tracked by an observer that sets isConnected.
 */
package com.valrerio.shoescollectionapp.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.valrerio.shoescollectionapp.R;
import com.valrerio.shoescollectionapp.contract.RegistroContract;
import com.valrerio.shoescollectionapp.dao.RegistroDAOImpl;
import com.valrerio.shoescollectionapp.databinding.ActivityRegistroBinding;
import com.valrerio.shoescollectionapp.dto.ErrorDTO;
import com.valrerio.shoescollectionapp.dto.InfoRegistroDTO;
import com.valrerio.shoescollectionapp.dto.SocioDTO;
import com.valrerio.shoescollectionapp.enums.MenusFragments;
import com.valrerio.shoescollectionapp.presenter.RegistroPresenterImpl;
import com.valrerio.shoescollectionapp.util.AESCrypt;
import com.valrerio.shoescollectionapp.util.ConnectivityHelper;
import com.valrerio.shoescollectionapp.util.Mensaje;
import com.valrerio.shoescollectionapp.util.SessionManager;
import com.valrerio.shoescollectionapp.util.Util;

/**
 * Registers app access for an existing socio; once registered, the socio is logged in by e-mail
 * and taken to Inicio.
 */
public class Registro extends AppCompatActivity implements View.OnClickListener, RegistroContract.RegistroView {
    private ActivityRegistroBinding binding;
    private RegistroPresenterImpl presenter;
    /**
     * Set by the ConnectivityHelper observer; it is false until the first report, so a tap before
     * then shows the no-internet message.
     */
    private boolean isConnected;
    /**
     * Saved when the request is sent, because muestraRegistro() needs it later to log in.
     */
    private String correo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityRegistroBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);
        setup();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
    }

    private void setup() {
        presenter = new RegistroPresenterImpl(this, new RegistroDAOImpl());
        setSupportActionBar(binding.appBarLayout.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back);
        }
        binding.btnRegistro.setOnClickListener(this);
        // The lambda parameter hides the field, so the field is set through this.
        new ConnectivityHelper(Registro.this).observe(Registro.this, isConnected -> this.isConnected = isConnected);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btnRegistro) {
            validaDatos();
        }
    }

    /**
     * Every field is required; all errors show at once.
     */
    private void validaDatos() {
        boolean camposOk = true;
        // Old errors are cleared first, so a field fixed since the last try loses its message. The
        // checks below do not stop at the first failure.
        binding.inputIdSocio.setError(null);
        binding.inputCorreo.setError(null);
        binding.inputSerie.setError(null);
        binding.inputCodigo.setError(null);
        binding.inputPassword.setError(null);
        binding.inputPasswordConfirmar.setError(null);
        String idSocio = Util.validaEditText(binding.etIdSocio).trim();
        String correo = Util.validaEditText(binding.etCorreo).trim();
        String serie = Util.validaEditText(binding.etSerie).trim();
        String codigo = Util.validaEditText(binding.etCodigo).trim();
        // Passwords are not trimmed, so spaces count: "abc " and "abc" do not match.
        String password = Util.validaEditText(binding.etPassword);
        String confirmar = Util.validaEditText(binding.etPasswordConfirmar);
        if (idSocio.isEmpty()) {
            camposOk = false;
            binding.inputIdSocio.setError(getString(R.string.error_campo_requerido));
        }
        if (correo.isEmpty()) {
            camposOk = false;
            binding.inputCorreo.setError(getString(R.string.error_campo_requerido));
        } else if (!Util.isCorreo(correo)) {
            camposOk = false;
            binding.inputCorreo.setError(getString(R.string.error_correo));
        }
        if (serie.isEmpty()) {
            camposOk = false;
            binding.inputSerie.setError(getString(R.string.error_campo_requerido));
        }
        if (codigo.isEmpty()) {
            camposOk = false;
            binding.inputCodigo.setError(getString(R.string.error_campo_requerido));
        }
        if (password.isEmpty()) {
            camposOk = false;
            binding.inputPassword.setError(getString(R.string.error_campo_requerido));
        }
        if (confirmar.isEmpty()) {
            camposOk = false;
            binding.inputPasswordConfirmar.setError(getString(R.string.error_campo_requerido));
        } else if (!confirmar.equals(password)) {
            camposOk = false;
            binding.inputPasswordConfirmar.setError(getString(R.string.error_password_coinciden));
        }
        if (camposOk) {
            registro(idSocio, correo, serie, codigo, password);
        }
    }

    private void registro(String idSocio, String correo, String serie, String codigo, String password) {
        // An exception from hashing or from the presenter is printed and not shown to the user.
        try {
            if (isConnected) {
                Util.hideInputMethod(this, getCurrentFocus());
                this.correo = correo;
                InfoRegistroDTO registro = new InfoRegistroDTO();
                registro.setIdSocio(idSocio);
                registro.setCorreo(correo);
                // Same hash as the login (base64 of the MD5).
                registro.setPassword(AESCrypt.encryptMD5(password));
                registro.setCodigo(codigo);
                registro.setSerie(serie);
                presenter.registro(registro);
            } else {
                Mensaje.showSinInternet(Registro.this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void updateProgress(boolean isActive) {
        // true means idle: the button is enabled and the bar hidden. false disables the button
        // while the request runs, so it cannot be pressed again.
        binding.btnRegistro.setEnabled(isActive);
        binding.progressBarRegistro.setVisibility(isActive ? View.GONE : View.VISIBLE);
    }

    @Override
    public void muestraError(String message) {
        Mensaje.muestraMensajeCorto(Registro.this, message);
    }

    @Override
    public void muestraErrorServer(String message) {
        // Once the activity is finishing, both the call dialog and the message are skipped.
        if (!isFinishing()) {
            Mensaje.showLlamar(Registro.this, R.string.titulo_comunicar, R.string.mensaje_comunicar_servicio, R.string.tel_tlmkt);
            Mensaje.muestraMensajeCorto(Registro.this, message);
        }
    }

    @Override
    public void muestraRegistro(ErrorDTO errorDTO) {
        // A null result and an unsuccessful one both show the same generic error.
        if (errorDTO != null && errorDTO.isExito()) {
            // Registered: the socio is logged in through the e-mail just given.
            try {
                presenter.login(correo);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Mensaje.muestraMensajeCorto(Registro.this, getString(R.string.error_registro));
        }
    }

    @Override
    public void muestraLogin(SocioDTO socioDTO) {
        // The login counts only with a non-null, non-empty idSocio.
        if (socioDTO != null && socioDTO.getIdSocio() != null && !socioDTO.getIdSocio().isEmpty()) {
            // The session is created before the shortcuts and the navigation.
            SessionManager.getInstance(Registro.this).crearLoginSesion(socioDTO);
            Util.createShortcuts(Registro.this);
            Util.irAInicio(Registro.this, MenusFragments.FRAGMENT_CATALOGOS);
            finish();
        } else {
            // The access exists but the login failed: the socio can log in from the login screen.
            Mensaje.muestraMensajeCorto(Registro.this, getString(R.string.mensaje_registro_socio));
            finish();
        }
    }
}
