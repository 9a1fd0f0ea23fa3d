/*
 * Shows a benefits image and lets the user join or cancel. setup creates the presenter with a new
 * DAO, then watches connectivity: a true status asks the presenter to load the image URL, and a
 * false one shows a no-internet message. The presenter answers through muestraUrl, which loads the
 * image with Glide, or through muestraError. The join button opens a Mensaje dialog whose choice
 * comes back as comunicate (a phone call), app (registration, only if WhatsApp is installed) or
 * terminar.
 */
package com.valrerio.shoescollectionapp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.valrerio.shoescollectionapp.R;
import com.valrerio.shoescollectionapp.contract.AfiliacionBeneficiosContract;
import com.valrerio.shoescollectionapp.dao.AfiliacionBeneficiosDAOImpl;
import com.valrerio.shoescollectionapp.databinding.ActivityAfiliacionBeneficiosBinding;
import com.valrerio.shoescollectionapp.dto.BeneficiosDTO;
import com.valrerio.shoescollectionapp.enums.DialogPaso;
import com.valrerio.shoescollectionapp.enums.Keys;
import com.valrerio.shoescollectionapp.presenter.AfiliacionBeneficiosPresenterImpl;
import com.valrerio.shoescollectionapp.util.ConnectivityHelper;
import com.valrerio.shoescollectionapp.util.Mensaje;
import com.valrerio.shoescollectionapp.util.Util;

import java.util.HashMap;

public class AfiliacionBeneficios extends AppCompatActivity implements View.OnClickListener, Mensaje.AfiliacionBeneficiosListener, AfiliacionBeneficiosContract.AfiliacionBeneficiosView {

    private ActivityAfiliacionBeneficiosBinding binding;
    /**
     * Built in setup before the connectivity observer is registered, so cargaUrl never runs with a
     * null presenter.
     */
    private AfiliacionBeneficiosPresenterImpl presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAfiliacionBeneficiosBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);
        setup();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void setup() {
        presenter = new AfiliacionBeneficiosPresenterImpl(this, new AfiliacionBeneficiosDAOImpl());
        binding.btnAfiliate.setOnClickListener(this);
        binding.btnCancelar.setOnClickListener(this);

        ConnectivityHelper connectivityHelper = new ConnectivityHelper(this);
        // The observer is tied to this activity's lifecycle; whenever it reports true, the URL is
        // requested again.
        connectivityHelper.observe(this, status -> {
            if(status){
                cargaUrl();
            } else {
                Mensaje.showSinInternet(AfiliacionBeneficios.this);
            }
        });

    }

    private void cargaUrl() {
        // Any exception from the presenter is printed and swallowed, so a failed load leaves the
        // screen open with no image.
        try {
            presenter.cargaUrl();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        final int viewId = view.getId();

        if (viewId == R.id.btnAfiliate) {
            // The dialog reports the user's choice back through the AfiliacionBeneficiosListener
            // methods below.
            Mensaje.muestraDialogoAfiliacionTipo(this);
        }
        else if (viewId == R.id.btnCancelar) {
            finish();
        }
    }

    @Override
    public void comunicate() {
        // Dials the number held in the tel_tlmkt_string resource.
        Util.llamarContacto(this, getString(R.string.tel_tlmkt_string));
    }

    @Override
    public void app() {
        final boolean whatsInstalled = Util.hasWhatsApp(this);

        if(whatsInstalled){
            // Opens registration with KEY_REACTIVACION set to false, then finishes so back does
            // not return here.
            final Intent intent = new Intent(this, AfiliacionRegistro.class);
            intent.putExtra(Keys.KEY_REACTIVACION.getKey(), false);
            startActivity(intent);
            finish();
        }else{
            // Without WhatsApp, the title, message and dialog step AFILIACION_ERROR_NO_WHATS are
            // packed into a map for Mensaje.showInformacion, with null as its second argument.
            final HashMap<String, Object> datos = new HashMap<>();
            datos.put(Keys.KEY_TITULO.getKey(), getString(R.string.titulo_error));
            datos.put(Keys.KEY_MENSAJE.getKey(), getString(R.string.mensaje_error_no_whats));
            datos.put(Keys.KEY_DIALOG_PASO.getKey(), DialogPaso.AFILIACION_ERROR_NO_WHATS);
            Mensaje.showInformacion(this, null, datos);
        }
    }

    @Override
    public void terminar() {
        finish();
    }

    @Override
    public void muestraUrl(BeneficiosDTO beneficiosDTO) {

        // Shows ic_loading while loading and ic_warning if the load fails; DiskCacheStrategy.ALL
        // keeps both the original and the transformed image on disk.
        Glide.with(this)
                .load(beneficiosDTO.getUrlImg())
                .placeholder(R.drawable.ic_loading)
                .fitCenter()
                .error(R.drawable.ic_warning)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .priority(Priority.NORMAL)
                .into(binding.ivBeneficios);
    }

    @Override
    public void muestraError(String error) {
        // The presenter's error text is shown as a short message.
        Mensaje.muestraMensajeCorto(this, error);
    }
}
