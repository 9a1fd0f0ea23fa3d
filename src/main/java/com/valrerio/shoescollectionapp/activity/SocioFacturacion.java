/*
 * Lets a member enter or correct invoicing details and submit them, acting as the view for a
 * presenter built over SocioFacturacionDAOImpl. Loading is chained: the first connected signal
 * requests the tax regime list, a regime selection requests the invoice-use list for that regime,
 * and the first use list to arrive requests the member's saved billing data to prefill the form.
 * The accept button validates every field and sends one SocioFacturaDTO. The presenter answers
 * through the contract callbacks, and the success dialog ends in terminarPantalla, which returns
 * to the start screen. The selected ids, the last connectivity state and two one-shot flags are
 * shared through fields.
 */
package com.valrerio.shoescollectionapp.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.appcompat.app.AppCompatActivity;

import com.valrerio.shoescollectionapp.R;
import com.valrerio.shoescollectionapp.contract.SocioFacturacionContract;
import com.valrerio.shoescollectionapp.dao.SocioFacturacionDAOImpl;
import com.valrerio.shoescollectionapp.databinding.ActivitySocioFacturacionBinding;
import com.valrerio.shoescollectionapp.dto.SelectDTO;
import com.valrerio.shoescollectionapp.dto.SocioFacturaDTO;
import com.valrerio.shoescollectionapp.enums.DialogPaso;
import com.valrerio.shoescollectionapp.enums.Keys;
import com.valrerio.shoescollectionapp.enums.MenusFragments;
import com.valrerio.shoescollectionapp.presenter.SocioFacturacionPresenterImpl;
import com.valrerio.shoescollectionapp.util.ConnectivityHelper;
import com.valrerio.shoescollectionapp.util.Dialogo;
import com.valrerio.shoescollectionapp.util.Mensaje;
import com.valrerio.shoescollectionapp.util.SessionManager;
import com.valrerio.shoescollectionapp.util.Util;

import java.util.HashMap;
import java.util.List;

public class SocioFacturacion extends AppCompatActivity implements View.OnClickListener, SocioFacturacionContract.View, Mensaje.TerminarListener {
    private ActivitySocioFacturacionBinding binding;
    private SocioFacturacionPresenterImpl presenter;
    private SessionManager session;
    /**
     * Latest value from the connectivity observer; each request made after the regime list checks
     * it and shows the no-internet notice instead of calling the presenter when it is false.
     */
    private boolean isConnected;
    /**
     * Set once the regime list has been requested, so later reconnections neither reload it nor
     * show the no-internet message.
     */
    private boolean carga;
    /**
     * True until the first invoice-use list arrives; it makes the saved billing data load exactly
     * once, after both spinners have adapters.
     */
    private boolean cargaSocio;
    /**
     * Order id read from the launching intent; it is only forwarded inside the submitted DTO.
     */
    private String idLiberacion;
    /**
     * Ids of the current regime and invoice-use spinner choices; they stay null until a selection
     * is reported and are sent as they are.
     */
    private String idRegimen;
    private String idUsoComprobante;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySocioFacturacionBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);
        setupComponentes();
    }

    private void setupComponentes() {
        this.carga = false;
        this.cargaSocio = true;
        this.presenter = new SocioFacturacionPresenterImpl(this, new SocioFacturacionDAOImpl());
        this.session = SessionManager.getInstance(this);
        this.binding.btnAceptar.setOnClickListener(this);
        this.binding.tvRegimenFiscal.setOnClickListener(this);
        this.binding.tvUsoComprobante.setOnClickListener(this);
        this.idLiberacion = (String) getIntent().getSerializableExtra(Keys.KEY_ORDEN.getKey());
        // The observer may fire many times; only the first connected signal starts loading, and
        // the no-internet notice appears only while nothing has been requested yet.
        new ConnectivityHelper(SocioFacturacion.this).observe(SocioFacturacion.this, isConnected -> {
            this.isConnected = isConnected;
            if (isConnected && !this.carga) {
                this.carga = true;
                cargaRegimen();
            } else if(!this.carga) {
                Mensaje.showSinInternet(SocioFacturacion.this);
            }
        });
    }

    private void cargaRegimen() {
        try {
            this.presenter.getListaRegimen();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    private void cargaSocioFacturacion() {
        try {
            if (this.isConnected) {
                this.presenter.getDatosFacturacion(session.getIdSocio());
            } else {
                Mensaje.showSinInternet(SocioFacturacion.this);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    private void cargaUsoComprobante(String regimen) {
        try {
            if (this.isConnected) {
                this.presenter.getListaUsoComprobante(regimen);
            } else {
                Mensaje.showSinInternet(SocioFacturacion.this);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    private void enviaDatosFactura(SocioFacturaDTO socioFactura) {
        try {
            if (this.isConnected) {
                this.presenter.updateDatosFacturacion(socioFactura);
            } else {
                Mensaje.showSinInternet(SocioFacturacion.this);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Validates all five text fields before building the DTO; every check runs even after one
     * fails, so each bad field shows its own error at once, and nothing is sent unless all pass.
     */
    private void validaDatos() {
        String razonSocial;
        String rfc;
        String codigoPostal;
        String email;
        String telefono;
        boolean camposOk = true;
        // Earlier error messages are cleared first so fields the user has since fixed no longer
        // show them.
        this.binding.inputRazonSocial.setError(null);
        this.binding.inputRfc.setError(null);
        this.binding.inputCP.setError(null);
        this.binding.inputEmail.setError(null);
        this.binding.inputTelefono.setError(null);
        razonSocial = Util.validaEditText(this.binding.etRazonSocial);
        rfc = Util.validaEditText(this.binding.etRfc);
        codigoPostal = Util.validaEditText(this.binding.etCP);
        email = Util.validaEditText(this.binding.etEmail);
        telefono = Util.validaEditText(this.binding.etTelefono);
        if (razonSocial.isEmpty()) {
            camposOk = false;
            this.binding.inputRazonSocial.setError(getString(R.string.error_campo_requerido));
        }
        if (rfc.isEmpty()) {
            camposOk = false;
            this.binding.inputRfc.setError(getString(R.string.error_campo_requerido));
        }
        if (codigoPostal.isEmpty()) {
            camposOk = false;
            this.binding.inputCP.setError(getString(R.string.error_campo_requerido));
        } else {
            // The postal code must be exactly five characters: "06400" passes, while "0640" or
            // "064001" gets the invalid-code error.
            if (codigoPostal.length() != 5) {
                camposOk = false;
                this.binding.inputCP.setError(getString(R.string.error_cp_no_valido));
            }
        }
        if (email.isEmpty()) {
            camposOk = false;
            this.binding.inputEmail.setError(getString(R.string.error_campo_requerido));
        } else {
            if (!Util.isCorreo(email)) {
                camposOk = false;
                this.binding.inputEmail.setError(getString(R.string.error_correo));
            }
        }
        if (telefono.isEmpty()) {
            camposOk = false;
            this.binding.inputTelefono.setError(getString(R.string.error_campo_requerido));
        } else {
            // Any hyphen rejects the phone, so "55-1234-5678" fails while "5512345678" passes; no
            // other character is checked here.
            if (telefono.contains("-")) {
                camposOk = false;
                this.binding.inputTelefono.setError(getString(R.string.error_tel_no_valido_guion));
            }
        }
        if (camposOk) {
            // The regime and use ids go in as the spinners last set them; this method does not
            // check them.
            enviaDatosFactura(new SocioFacturaDTO(session.getIdSocio(), razonSocial, rfc, codigoPostal, this.idRegimen, this.idUsoComprobante, email, telefono, this.idLiberacion));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Lets the presenter release its reference to this view once the activity is gone.
        this.presenter.onDestroy();
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onClick(View view) {
        // The two labels sit in front of their spinners and open the matching spinner's dropdown
        // through performClick.
        int id = view.getId();
        if (id == R.id.btnAceptar) {
            validaDatos();
        } else if (id == R.id.tvUsoComprobante) {
            binding.spinnerUsoComprobante.performClick();
        } else if (id == R.id.tvRegimenFiscal) {
            binding.spinnerRegimenFiscal.performClick();
        }
    }

    @Override
    public void updateProgress(boolean done) {
        binding.progressBarFactura.setVisibility(done ? View.GONE : View.VISIBLE);
    }

    @Override
    public void showError(String mensaje) {
        Mensaje.muestraMensajeCorto(SocioFacturacion.this, mensaje);
    }

    @Override
    public void showErrorServer(String mensaje) {
        // Skipped when the activity is already finishing, so no dialog is attached to a closing
        // window; otherwise both the call dialog and a short toast appear.
        if (!isFinishing()) {
            Mensaje.showLlamar(SocioFacturacion.this, R.string.titulo_comunicar, R.string.mensaje_comunicar_servicio, R.string.tel_tlmkt);
            Mensaje.muestraMensajeCorto(SocioFacturacion.this, mensaje);
        }
    }

    @Override
    public void showListaRegimen(List<SelectDTO> listaRegimen) {
        ArrayAdapter<SelectDTO> adapter = new ArrayAdapter<>(this, R.layout.spinner_cuenta_item, listaRegimen);
        adapter.setDropDownViewResource(R.layout.spinner_agregar_regimen_fiscal);
        this.binding.spinnerRegimenFiscal.setAdapter(adapter);
        this.binding.spinnerRegimenFiscal.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Also runs for the spinner's initial selection, so receiving the regime list
                // leads straight into requesting the use list for its first entry; each later
                // change requests a fresh use list.
                idRegimen = listaRegimen.get(i).getId();
                binding.tvRegimenFiscal.setText(listaRegimen.get(i).getDescripcion());
                cargaUsoComprobante(idRegimen);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    @Override
    public void showListaUsoComprobante(List<SelectDTO> listaUsoComprobante) {
        ArrayAdapter<SelectDTO> adapter = new ArrayAdapter<>(this, R.layout.spinner_cuenta_item, listaUsoComprobante);
        adapter.setDropDownViewResource(R.layout.spinner_agregar_regimen_fiscal);
        this.binding.spinnerUsoComprobante.setAdapter(adapter);
        this.binding.spinnerUsoComprobante.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                idUsoComprobante = listaUsoComprobante.get(i).getId();
                binding.tvUsoComprobante.setText(listaUsoComprobante.get(i).getDescripcion());
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // A new regime's list keeps the use chosen before, when it is allowed
        for (int i = 0; i < listaUsoComprobante.size(); i++) {
            // Compares by id; while idUsoComprobante is still null, as with the first list, no
            // entry matches.
            if (listaUsoComprobante.get(i).getId().equals(idUsoComprobante)) {
                this.binding.spinnerUsoComprobante.setSelection(i);
            }
        }
        // Only the first use list triggers the billing-data request, so the form is filled once
        // both lists exist rather than on every regime change.
        if (this.cargaSocio) {
            this.cargaSocio = false;
            cargaSocioFacturacion();
        }
    }

    @Override
    public void showDatosFacturacion(SocioFacturaDTO socioFactura) {
        // An empty business name is taken as no stored billing data, and the form is left
        // untouched.
        if (!socioFactura.getRazonSocial().isEmpty()) {
            this.binding.etRazonSocial.setText(socioFactura.getRazonSocial());
            this.binding.etRfc.setText(socioFactura.getRfc());
            this.binding.etCP.setText(socioFactura.getCodigoPostal());
            String regimen = socioFactura.getIdRegimen();
            String uso = socioFactura.getClaveComprobante();
            // Each spinner item is compared with the stored regime id and the last equal position
            // is selected; the following loop does the same for the invoice use.
            for (int i = 0; i < binding.spinnerRegimenFiscal.getCount(); i++) {
                if (this.binding.spinnerRegimenFiscal.getItemAtPosition(i).equals(regimen)) {
                    this.binding.spinnerRegimenFiscal.setSelection(i);
                }
            }
            for (int ii = 0; ii < this.binding.spinnerUsoComprobante.getCount(); ii++) {
                if (this.binding.spinnerUsoComprobante.getItemAtPosition(ii).equals(uso)) {
                    this.binding.spinnerUsoComprobante.setSelection(ii);
                }
            }
            this.binding.etEmail.setText(socioFactura.getCorreo());
            this.binding.etTelefono.setText(socioFactura.getTelefono());
        }
    }

    @Override
    public void showUpdateDatosFacturacion(boolean isSuccess) {
        // The options map configures the shared dialog helpers through Keys entries: success uses
        // the close-activity step, failure uses the call step with a phone-icon accept button and
        // a continue button.
        HashMap<String, Object> options = new HashMap<>();

        if (isSuccess) {
            options.put(Keys.KEY_TITULO.getKey(), getString(R.string.titulo_facturacion));
            options.put(Keys.KEY_DIALOG_PASO.getKey(), DialogPaso.CERRAR_ACTIVIDAD_BOTON);
            options.put(Keys.KEY_DRAWABLE.getKey(), R.drawable.ic_facturacion_bar);
            options.put(Keys.KEY_MENSAJE.getKey(), getString(R.string.mensaje_facturacion_exito));
            Mensaje.showInformacion(SocioFacturacion.this, null, options);
        } else {
            options.put(Keys.KEY_TITULO.getKey(), getString(R.string.titulo_error));
            options.put(Keys.KEY_DIALOG_PASO.getKey(), DialogPaso.LLAMAR);
            options.put(Keys.KEY_DRAWABLE.getKey(), R.drawable.ic_cancel);
            options.put(Keys.KEY_IMAGEN.getKey(), R.drawable.ic_error_ups);
            options.put(Keys.KEY_MENSAJE.getKey(), getString(R.string.error_algo_salio_mal));
            options.put(Keys.KEY_BTN_ACEPTAR_DRAWABLE.getKey(), R.drawable.ic_phone_bar);
            options.put(Keys.KEY_BTN_ACEPTAR.getKey(), getString(R.string.ayuda_afiliar));
            options.put(Keys.KEY_BTN_CANCELAR.getKey(), getString(R.string.accion_continuar));
            Dialogo.muestraDialogoInfoImagenLlamar(SocioFacturacion.this, null, options);
        }
    }

    @Override
    public void terminarPantalla() {
        Util.irAInicio(SocioFacturacion.this, MenusFragments.FRAGMENT_ENVIOS);
    }
}
