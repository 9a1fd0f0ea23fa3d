/*
 * Drives the sign-up and reactivation form through its presenter. The first connected report loads
 * the country list. A five-character postal code triggers a lookup that fills state, municipality
 * and the colony choices, and in reactivation mode a search fills the form from an existing socio.
 * Submitting validates every field locally, hashes the password and sends an InfoAfiliacionDTO;
 * muestraAfiliacion then stores the affiliation id, return and error URLs and the affiliation type
 * in the session before opening the next screen. Shared state lives in the fields: the loaded
 * countries and colonies, and the ids of the found socio, chosen colony and country to select.
 */
package com.valrerio.shoescollectionapp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.valrerio.shoescollectionapp.R;
import com.valrerio.shoescollectionapp.contract.AfiliacionRegistroContract;
import com.valrerio.shoescollectionapp.dao.AfiliacionRegistroDAOImpl;
import com.valrerio.shoescollectionapp.databinding.ActivityAfiliacionRegistroBinding;
import com.valrerio.shoescollectionapp.dto.ColoniaDTO;
import com.valrerio.shoescollectionapp.dto.InfoAfiliacionDTO;
import com.valrerio.shoescollectionapp.dto.PaisDTO;
import com.valrerio.shoescollectionapp.dto.ResultadoAfiliacionDTO;
import com.valrerio.shoescollectionapp.dto.ResultadoPostalDTO;
import com.valrerio.shoescollectionapp.enums.Keys;
import com.valrerio.shoescollectionapp.presenter.AfiliacionRegistroPresenterImpl;
import com.valrerio.shoescollectionapp.util.AESCrypt;
import com.valrerio.shoescollectionapp.util.ConnectivityHelper;
import com.valrerio.shoescollectionapp.util.Constante;
import com.valrerio.shoescollectionapp.util.Mensaje;
import com.valrerio.shoescollectionapp.util.SessionManager;
import com.valrerio.shoescollectionapp.util.Util;

import java.util.ArrayList;
import java.util.List;

/**
 * Membership sign-up form (or reactivation, with the "reactivacion" extra: the socio is searched
 * first and the form is filled with the data found). The result decides the next screen: online
 * payment (InfoComboDigital, then WebViewPago) or the access code (AfiliacionCodigo).
 */
public class AfiliacionRegistro extends AppCompatActivity implements View.OnClickListener, AfiliacionRegistroContract.View {
    // Affiliation types kept in the session; LoginFragment reads "linea" as the online one.
    private static final String TIPO_LINEA = "linea";
    private static final String TIPO_CODIGO = "codigo";

    private ActivityAfiliacionRegistroBinding binding;
    private AfiliacionRegistroPresenterImpl presenter;
    private SessionManager session;
    private boolean reactivacion;
    /**
     * Latest connectivity report; false until the first one arrives, so any request made before it
     * shows the no-internet message instead.
     */
    private boolean isConnected;
    /**
     * Turns true once the country list has been requested, so later reconnections do not load it
     * again.
     */
    private boolean carga;
    /**
     * Replaced by the presenter's list in muestraPais; its order matches the spinner positions
     * that seleccionaPais searches.
     */
    private List<PaisDTO> paises = new ArrayList<>();
    /**
     * Colonies of the last postal code that resolved; emptied when a lookup fails, and then the
     * colony picker shows the invalid postal code error instead of a dialog.
     */
    private List<ColoniaDTO> colonias = new ArrayList<>();
    // Socio found by the reactivation search; empty for a new membership.
    private String idSocio = "";
    /**
     * Id of the colony picked in the dialog or taken from the search result. validaDatos needs it
     * non-empty, and a postal code whose colonies do not include it clears it.
     */
    private String idColonia = "";
    /**
     * Country to select in the spinner; starts from the session and is replaced by non-empty ids
     * from the socio search or the postal code lookup.
     */
    private String idPais = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAfiliacionRegistroBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);
        setup();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // presenter is assigned in setup during onCreate, so it is set by the time the activity is
        // destroyed.
        presenter.onDestroy();
    }

    private void setup() {
        presenter = new AfiliacionRegistroPresenterImpl(this, new AfiliacionRegistroDAOImpl());
        session = SessionManager.getInstance(AfiliacionRegistro.this);
        reactivacion = getIntent().getBooleanExtra(Keys.KEY_REACTIVACION.getKey(), false);
        idPais = session.getPais();
        setSupportActionBar(binding.appBarLayout.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back);
        }
        // The socio search is only for reactivation.
        binding.inputBusqueda.setVisibility(reactivacion ? View.VISIBLE : View.GONE);
        binding.etBusqueda.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        binding.etBusqueda.setOnEditorActionListener((v, actionId, event) -> {
            // Handles both the keyboard's search action and a hardware Enter. Only the ACTION_DOWN
            // half of Enter counts, so one key press (down then up) searches once.
            if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN)) {
                buscaSocio();
                return true;
            }
            return false;
        });
        // The colony is picked from the ones of the postal code.
        binding.etColonia.setFocusable(false);
        // The field cannot take focus, so a tap arrives as a click and onClick opens the colony
        // dialog.
        binding.etColonia.setOnClickListener(this);
        binding.etCp.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit that leaves exactly five characters sends a lookup. For example,
                // changing 12345 to 12346 by retyping the last digit passes through 1234 (no call)
                // and then 12346 (one call).
                if (s.length() == 5) {
                    validaCP(s.toString());
                }
            }
        });
        binding.btnAfiliate.setOnClickListener(this);
        binding.btnCancelar.setOnClickListener(this);
        binding.tvPolitica.setOnClickListener(this);
        new ConnectivityHelper(AfiliacionRegistro.this).observe(AfiliacionRegistro.this, isConnected -> {
            this.isConnected = isConnected;
            // Only the first connected report loads the countries.
            if (isConnected && !this.carga) {
                this.carga = true;
                cargaPaises();
            } else if (!isConnected) {
                Mensaje.showSinInternet(AfiliacionRegistro.this);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void cargaPaises() {
        try {
            // The list arrives in muestraPais.
            presenter.getPais();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void buscaSocio() {
        // Clears the earlier error first, so a new empty search shows it again and a valid one
        // starts clean.
        binding.inputBusqueda.setError(null);
        // Trimmed, so text made only of spaces counts as empty and is never sent.
        String busqueda = Util.validaEditText(binding.etBusqueda).trim();
        if (busqueda.isEmpty()) {
            binding.inputBusqueda.setError(getString(R.string.error_campo_requerido));
            return;
        }
        try {
            if (isConnected) {
                Util.hideInputMethod(this, getCurrentFocus());
                // The result comes back through muestraSearchSocio.
                presenter.searchSocio(busqueda, false);
            } else {
                Mensaje.showSinInternet(AfiliacionRegistro.this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void validaCP(String cp) {
        try {
            if (isConnected) {
                // The answer comes back through muestraRegistroCP.
                presenter.validaRegistroCP(cp);
            } else {
                Mensaje.showSinInternet(AfiliacionRegistro.this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void muestraColonias() {
        // Empty until a postal code lookup succeeds, so tapping the colony field first sends the
        // user back to the postal code.
        if (colonias.isEmpty()) {
            binding.inputCp.setError(getString(R.string.error_cp_no_valido));
            return;
        }
        // Names are built in the same order as colonias, so the tapped index which maps straight
        // back to the colony and its id.
        String[] nombres = new String[colonias.size()];
        for (int i = 0; i < colonias.size(); i++) {
            nombres[i] = colonias.get(i).getColonia();
        }
        new AlertDialog.Builder(this)
                .setTitle(R.string.titulo_colonia)
                .setItems(nombres, (dialog, which) -> {
                    // Both the id and the visible name are kept, since validaDatos requires both
                    // to be non-empty.
                    idColonia = colonias.get(which).getIdColonia();
                    binding.etColonia.setText(colonias.get(which).getColonia());
                    binding.inputColonia.setError(null);
                })
                .show();
    }

    /**
     * Every field but the promoter is required; all errors show at once.
     */
    private void validaDatos() {
        // Every check runs even after one has failed, so each field shows its own error; camposOk
        // only records whether any check failed.
        boolean camposOk = true;
        binding.inputBusqueda.setError(null);
        binding.inputNombre.setError(null);
        binding.inputTelefono.setError(null);
        binding.inputCorreo.setError(null);
        binding.inputPassword.setError(null);
        binding.inputPasswordConf.setError(null);
        binding.inputCp.setError(null);
        binding.inputEstado.setError(null);
        binding.inputMunicipio.setError(null);
        binding.inputColonia.setError(null);
        binding.inputDireccion.setError(null);
        String nombre = Util.validaEditText(binding.etNombre).trim();
        String telefono = Util.validaEditText(binding.etTelefono).trim();
        String correo = Util.validaEditText(binding.etCorreo).trim();
        // Passwords are not trimmed, so leading or trailing spaces count and must match exactly in
        // both fields.
        String password = Util.validaEditText(binding.etPassword);
        String confirmar = Util.validaEditText(binding.etPasswordConf);
        String cp = Util.validaEditText(binding.etCp).trim();
        String estado = Util.validaEditText(binding.etEstado).trim();
        String municipio = Util.validaEditText(binding.etMunicipio).trim();
        String colonia = Util.validaEditText(binding.etColonia).trim();
        String direccion = Util.validaEditText(binding.etDireccion).trim();
        String promotor = Util.validaEditText(binding.etPromotor).trim();
        PaisDTO pais = (PaisDTO) binding.spPais.getSelectedItem();
        // In reactivation, a search must have found a socio before the form can be sent.
        if (reactivacion && idSocio.isEmpty()) {
            camposOk = false;
            binding.inputBusqueda.setError(getString(R.string.error_datos_recuperacion));
        }
        if (nombre.isEmpty()) {
            camposOk = false;
            binding.inputNombre.setError(getString(R.string.error_campo_requerido));
        }
        if (telefono.isEmpty()) {
            camposOk = false;
            binding.inputTelefono.setError(getString(R.string.error_campo_requerido));
        }
        if (correo.isEmpty()) {
            camposOk = false;
            binding.inputCorreo.setError(getString(R.string.error_campo_requerido));
        } else if (!Util.isCorreo(correo)) {
            camposOk = false;
            binding.inputCorreo.setError(getString(R.string.error_correo));
        }
        if (password.isEmpty()) {
            camposOk = false;
            binding.inputPassword.setError(getString(R.string.error_campo_requerido));
        }
        if (confirmar.isEmpty()) {
            camposOk = false;
            binding.inputPasswordConf.setError(getString(R.string.error_campo_requerido));
        } else if (!confirmar.equals(password)) {
            camposOk = false;
            binding.inputPasswordConf.setError(getString(R.string.error_password_coinciden));
        }
        if (cp.isEmpty()) {
            camposOk = false;
            binding.inputCp.setError(getString(R.string.error_campo_requerido));
        } else if (cp.length() != 5) {
            camposOk = false;
            binding.inputCp.setError(getString(R.string.error_cp_no_valido));
        }
        if (estado.isEmpty()) {
            camposOk = false;
            binding.inputEstado.setError(getString(R.string.error_campo_requerido));
        }
        if (municipio.isEmpty()) {
            camposOk = false;
            binding.inputMunicipio.setError(getString(R.string.error_campo_requerido));
        }
        // Typed text alone does not pass: the colony also needs an id from the dialog or from the
        // search result.
        if (colonia.isEmpty() || idColonia.isEmpty()) {
            camposOk = false;
            binding.inputColonia.setError(getString(R.string.error_campo_requerido));
        }
        if (direccion.isEmpty()) {
            camposOk = false;
            binding.inputDireccion.setError(getString(R.string.error_campo_requerido));
        }
        // A null selection happens when the country list has not arrived or is empty; it gets only
        // a generic toast.
        if (pais == null) {
            camposOk = false;
            Mensaje.muestraMensajeCorto(AfiliacionRegistro.this, getString(R.string.mensaje_error));
        }
        // The privacy checkbox is checked only when every field passes, so its message never
        // competes with field errors.
        if (camposOk && !binding.cbPolitica.isChecked()) {
            camposOk = false;
            Mensaje.muestraMensajeCorto(AfiliacionRegistro.this, getString(R.string.mensaje_politica_sin_aceptar));
        }
        // camposOk can only be true when pais is non-null, so pais.getIdPais() below always has a
        // selected country.
        if (camposOk) {
            try {
                // Same hash as the login (base64 of the MD5).
                enviaAfiliacion(new InfoAfiliacionDTO(idSocio, nombre, telefono, correo, cp, pais.getIdPais(), estado,
                        municipio, direccion, colonia, idColonia, AESCrypt.encryptMD5(password), promotor,
                        reactivacion, Constante.APP_ORIGEN.getIdOrigen()));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void enviaAfiliacion(InfoAfiliacionDTO datos) {
        try {
            if (isConnected) {
                Util.hideInputMethod(this, getCurrentFocus());
                // The answer comes back through muestraAfiliacion.
                presenter.sendAfiliacion(datos);
            } else {
                Mensaje.showSinInternet(AfiliacionRegistro.this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void seleccionaPais() {
        // Linear search by id. When nothing matches, including before the countries load, the
        // spinner keeps its current selection, and muestraPais calls this again once the list
        // arrives.
        for (int i = 0; i < paises.size(); i++) {
            if (idPais.equals(paises.get(i).getIdPais())) {
                binding.spPais.setSelection(i);
                break;
            }
        }
    }

    @Override
    public void onClick(View view) {
        final int id = view.getId();
        if (id == R.id.btnAfiliate) {
            validaDatos();
        } else if (id == R.id.btnCancelar) {
            finish();
        } else if (id == R.id.etColonia) {
            muestraColonias();
        } else if (id == R.id.tvPolitica) {
            // The page path comes from a string resource appended to a fixed base address.
            Util.openURL(AfiliacionRegistro.this, "https://app.example:8443/AppWS/" + getString(R.string.url_privacidad));
        }
    }

    @Override
    public void updateProgress(boolean update) {
        // update=true means idle. Cancel is never disabled, so the user can leave while a request
        // runs.
        binding.btnAfiliate.setEnabled(update);
        binding.progressBarAR.setVisibility(update ? View.GONE : View.VISIBLE);
    }

    @Override
    public void muestraError(String msg) {
        Mensaje.muestraMensajeCorto(AfiliacionRegistro.this, msg);
    }

    @Override
    public void muestraErrorServer(String msg) {
        // The guard avoids opening the call dialog on an activity that is already closing.
        if (!isFinishing()) {
            Mensaje.showLlamar(AfiliacionRegistro.this, R.string.titulo_comunicar, R.string.mensaje_comunicar_servicio, R.string.tel_tlmkt);
            Mensaje.muestraMensajeCorto(AfiliacionRegistro.this, msg);
        }
    }

    @Override
    public void muestraPais(List<PaisDTO> paises) {
        // Keeping the list lets seleccionaPais map an id to a spinner position. Selecting after
        // setting the adapter applies an idPais that was chosen before the countries arrived.
        this.paises = paises;
        ArrayAdapter<PaisDTO> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, paises);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.spPais.setAdapter(adapter);
        seleccionaPais();
    }

    @Override
    public void muestraSearchSocio(InfoAfiliacionDTO datos) {
        // A missing or empty idSocio clears any earlier match, so validaDatos blocks reactivation
        // until a search succeeds.
        if (datos == null || datos.getIdSocio() == null || datos.getIdSocio().isEmpty()) {
            idSocio = "";
            binding.inputBusqueda.setError(getString(R.string.error_datos_recuperacion));
            return;
        }
        binding.inputBusqueda.setError(null);
        idSocio = datos.getIdSocio();
        binding.etNombre.setText(datos.getNombre());
        binding.etTelefono.setText(datos.getTelefono());
        binding.etCorreo.setText(datos.getCorreo());
        binding.etEstado.setText(datos.getEstado());
        binding.etMunicipio.setText(datos.getMunicipio());
        binding.etDireccion.setText(datos.getDireccion());
        binding.etPromotor.setText(datos.getCodigoPromocion());
        // A null id becomes empty, which validaDatos treats as no colony chosen.
        idColonia = datos.getIdColonia() != null ? datos.getIdColonia() : "";
        binding.etColonia.setText(datos.getColonia());
        if (datos.getIdPais() != null && !datos.getIdPais().isEmpty()) {
            idPais = datos.getIdPais();
            // The spinner selection changes only if the countries are already loaded; otherwise
            // muestraPais applies the new idPais later.
            seleccionaPais();
        }
        // Setting the postal code also loads its colonies.
        binding.etCp.setText(datos.getCodigoPostal());
    }

    @Override
    public void muestraRegistroCP(ResultadoPostalDTO resultadoPostalDTO) {
        List<ColoniaDTO> lista = resultadoPostalDTO.getListaColonia();
        // A missing state or an empty colony list counts as an unknown postal code. Earlier
        // colonies and the chosen one are dropped, so a colony from a previous code cannot pass
        // validaDatos.
        if (resultadoPostalDTO.getEstado() == null || resultadoPostalDTO.getEstado().isEmpty() || lista == null || lista.isEmpty()) {
            colonias = new ArrayList<>();
            idColonia = "";
            binding.etColonia.setText("");
            binding.inputCp.setError(getString(R.string.error_cp_dato));
            return;
        }
        binding.inputCp.setError(null);
        colonias = lista;
        binding.etEstado.setText(resultadoPostalDTO.getEstado());
        binding.etMunicipio.setText(resultadoPostalDTO.getMunicipio());
        // The country from the postal code overrides the one from the session or the search.
        if (resultadoPostalDTO.getIdPais() != null && !resultadoPostalDTO.getIdPais().isEmpty()) {
            idPais = resultadoPostalDTO.getIdPais();
            seleccionaPais();
        }
        // A colony chosen before stays only if it belongs to this postal code.
        boolean enLista = false;
        for (ColoniaDTO colonia : colonias) {
            if (idColonia.equals(colonia.getIdColonia())) {
                enLista = true;
                break;
            }
        }
        if (!enLista) {
            idColonia = "";
            binding.etColonia.setText("");
        }
    }

    @Override
    public void muestraAfiliacion(ResultadoAfiliacionDTO resultado) {
        // A null or unsuccessful result stops here with the registration error, and nothing is
        // written to the session.
        if (resultado == null || !resultado.isExito()) {
            Mensaje.muestraMensajeCorto(AfiliacionRegistro.this, getString(R.string.error_registro));
            return;
        }
        if (Boolean.TRUE.equals(resultado.getActivo())) {
            // The membership is still active: nothing to pay, the socio logs in as usual.
            Mensaje.muestraMensajeCorto(AfiliacionRegistro.this, getString(R.string.mensaje_socio_activo));
            finish();
            return;
        }
        // Stored before navigating, because AfiliacionCodigo reads the affiliation id from the
        // session when it sends the code.
        session.setIdAfiliacion(resultado.getIdAfiliacion());
        // WebViewPago watches these URLs to know when the payment page has finished.
        session.setUrlReturn(resultado.getUrlExito());
        session.setUrlError(resultado.getUrlError());
        Intent intent;
        // Boolean.TRUE.equals treats a null flag as false, so a result without the online flag
        // goes down the access-code path.
        if (Boolean.TRUE.equals(resultado.getOnline())) {
            // Online payment: InfoComboDigital shows the amount, stores it and opens WebViewPago.
            session.setTipoAfiliacion(TIPO_LINEA);
            intent = new Intent(AfiliacionRegistro.this, InfoComboDigital.class);
        } else {
            // The access code is sent to the socio, who types it in AfiliacionCodigo.
            session.setTipoAfiliacion(TIPO_CODIGO);
            intent = new Intent(AfiliacionRegistro.this, AfiliacionCodigo.class);
        }
        // Passed on so the next screen keeps the reactivation mode; AfiliacionCodigo hands it back
        // here if the socio asks for a new code.
        intent.putExtra(Keys.KEY_REACTIVACION.getKey(), reactivacion);
        startActivity(intent);
        // Finishing removes the form, so back from the next screen does not return to it.
        finish();
    }
}
