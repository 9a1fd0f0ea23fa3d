/*
 * Shows and settles the payment of one shipping order. Once a connection is first reported, a
 * summary request goes to the presenter, which answers through muestraResumen. That call stores
 * porPagar and decides which ways to pay are shown. Each payment dialog gets porPagar and
 * idLiberacion and afterwards asks this activity to reload. The confirm button sends the summary
 * request with confirmation on, and muestraLiberar takes the answer. On success the invoice dialog
 * follows, and terminarPantalla decides where to go. Results from gallery, camera and permission
 * requests come back here and go to the DialogComprobante that is open at the time.
 */
package com.valrerio.shoescollectionapp.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valrerio.shoescollectionapp.R;
import com.valrerio.shoescollectionapp.adapter.PagoAdapter;
import com.valrerio.shoescollectionapp.contract.LiberaPagoContract;
import com.valrerio.shoescollectionapp.dao.LiberaPagoDAOImpl;
import com.valrerio.shoescollectionapp.dto.LineaDTO;
import com.valrerio.shoescollectionapp.dto.PagoDTO;
import com.valrerio.shoescollectionapp.dto.QuincenasDTO;
import com.valrerio.shoescollectionapp.enums.DialogPaso;
import com.valrerio.shoescollectionapp.enums.Keys;
import com.valrerio.shoescollectionapp.enums.MenusFragments;
import com.valrerio.shoescollectionapp.fragments.dialogs.DialogComprobante;
import com.valrerio.shoescollectionapp.fragments.dialogs.DialogCupon;
import com.valrerio.shoescollectionapp.fragments.dialogs.DialogOpcionesPago;
import com.valrerio.shoescollectionapp.fragments.dialogs.DialogPagoWeb;
import com.valrerio.shoescollectionapp.fragments.dialogs.DialogRMM;
import com.valrerio.shoescollectionapp.fragments.dialogs.DialogVales;
import com.valrerio.shoescollectionapp.presenter.LiberaPagoPresenterImpl;
import com.valrerio.shoescollectionapp.util.ConnectivityHelper;
import com.valrerio.shoescollectionapp.util.Dialogo;
import com.valrerio.shoescollectionapp.util.Mensaje;
import com.valrerio.shoescollectionapp.util.SessionManager;
import com.valrerio.shoescollectionapp.util.Util;
import com.valrerio.shoescollectionapp.util.UtilsMedia;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Pays a shipping order (extras "orden" = idLiberacion and KEY_TIPO_LIBERA, from Ordenes). The
 * summary (WS insertaPago with inserta and confirma false) lists the payment lines; payment
 * methods, web pay, coupon, voucher and RMM credit are added in their dialogs, which reload the
 * summary here. Confirming (confirma true) ends with the invoice question of Dialogo: yes opens
 * SocioFacturacion for this order, no goes back to the shipments screen.
 */
public class LiberaPago extends AppCompatActivity implements LiberaPagoContract.View, PagoAdapter.PagoListener,
        Dialogo.FinalizarPantallaListener, View.OnClickListener {

    /**
     * Ordenes.TipoLibera: LIBERA_PAGO_PREPARADA opens an order already paid, whose lines still
     * being validated can no longer be deleted.
     */
    public static final String KEY_TIPO_LIBERA = "tipoLibera";

    /**
     * Request codes of UtilsMedia: gallery pick and camera photo, for DialogComprobante.
     */
    private static final int CODIGO_GALERIA = 100;
    private static final int CODIGO_CAMARA = 500;

    private LiberaPagoPresenterImpl presenter;
    private PagoAdapter adapter;
    private SessionManager session;
    /**
     * Order id from the launching intent. It is used in the title, in every presenter call and in
     * the "id" argument of each dialog.
     */
    private String idLiberacion;
    /**
     * Amount still to pay: the order's importe (shipping included) less what is paid.
     */
    private double porPagar;
    /**
     * Last state reported by ConnectivityHelper. cargaResumen reads it before each request, so a
     * later disconnection blocks reloads and confirmation.
     */
    private boolean isConnected;
    /**
     * Becomes true on the first connected report, so the summary loads automatically only once.
     * Later reconnections do not reload it. While it is false, each disconnected report shows the
     * no-internet message.
     */
    private boolean carga;

    private ProgressBar progressBar;
    private TextView tvSubTotal;
    private TextView tvEnvio;
    private TextView tvTotal;
    private TextView tvPagado;
    private TextView tvPorPagar;
    private TextView tvPago;
    private TextView tvCupon;
    private TextView tvVale;
    private TextView tvRMM;
    private Button btnAceptar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_libera_pago);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back);
        }
        setupComponentes();
    }

    private void setupComponentes() {
        session = SessionManager.getInstance(this);
        presenter = new LiberaPagoPresenterImpl(this, new LiberaPagoDAOImpl());
        idLiberacion = getIntent().getStringExtra(Keys.KEY_ORDEN.getKey());
        // Uses == on the enum constant, so a missing extra (null) or any other TipoLibera gives
        // false. The adapter receives this flag.
        boolean isPagada = getIntent().getSerializableExtra(KEY_TIPO_LIBERA) == Ordenes.TipoLibera.LIBERA_PAGO_PREPARADA;

        progressBar = findViewById(R.id.progressBarLiberaPago);
        tvSubTotal = findViewById(R.id.tvSubTotal);
        tvEnvio = findViewById(R.id.tvEnvio);
        tvTotal = findViewById(R.id.tvTotal);
        tvPagado = findViewById(R.id.tvPagado);
        tvPorPagar = findViewById(R.id.tvPorPagar);
        tvPago = findViewById(R.id.tvPago);
        tvCupon = findViewById(R.id.tvCupon);
        tvVale = findViewById(R.id.tvVale);
        tvRMM = findViewById(R.id.tvRMM);
        btnAceptar = findViewById(R.id.btnAceptar);
        TextView tvTitulo = findViewById(R.id.tvTitulo);
        tvTitulo.setText(getString(R.string.lb_orden_envio, idLiberacion));

        // Starts empty; muestraResumen fills it with the order's lines.
        adapter = new PagoAdapter(this, new ArrayList<>(), isPagada);
        RecyclerView rv = findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(adapter);

        tvPago.setOnClickListener(this);
        tvCupon.setOnClickListener(this);
        tvVale.setOnClickListener(this);
        tvRMM.setOnClickListener(this);
        btnAceptar.setOnClickListener(this);

        // A first report of "disconnected" only shows the message. The first "connected" report
        // loads the summary with confirma false. After that, reports only update isConnected.
        new ConnectivityHelper(this).observe(this, conectado -> {
            isConnected = conectado;
            if (conectado && !carga) {
                carga = true;
                cargaResumen(false);
            } else if (!carga) {
                Mensaje.showSinInternet(this);
            }
        });
    }

    /**
     * Loads the summary; with confirma the payment is confirmed and muestraLiberar answers. The
     * payment dialogs call it with false after they add a payment.
     */
    public void cargaResumen(boolean confirma) {
        // Exceptions from the presenter call are only printed, so the screen keeps its last
        // summary.
        try {
            if (isConnected) {
                presenter.getResumen(idLiberacion, false, confirma);
            } else {
                Mensaje.showSinInternet(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Summary returned by DialogOpcionesPago after it inserted a payment.
     */
    public void setResumen(PagoDTO pago) {
        muestraResumen(pago);
    }

    /**
     * A Multipagos method is paid on the web page of DialogPagoWeb.
     */
    public void muestraMultipagos(String id, double importe) {
        DialogPagoWeb dialog = DialogPagoWeb.getInstance();
        Bundle datos = new Bundle();
        // Uses the same "total"/"id" keys as the other payment dialogs.
        datos.putDouble("total", importe);
        datos.putString("id", id);
        dialog.setArguments(datos);
        dialog.show(getSupportFragmentManager(), DialogPagoWeb.TAG);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * DialogComprobante starts the gallery and the camera through UtilsMedia with this activity,
     * so their results come back here.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Found by tag, so a result that arrives after the dialog was dismissed is dropped. A
        // cancelled pick (resultCode not RESULT_OK) is dropped as well.
        DialogComprobante dialog = (DialogComprobante) getSupportFragmentManager().findFragmentByTag(DialogComprobante.TAG);
        if (resultCode == RESULT_OK && dialog != null) {
            // Only the gallery result carries a Uri in data. The camera branch reads nothing from
            // data and leaves it to the dialog's setImageRuta.
            if (requestCode == CODIGO_GALERIA && data != null && data.getData() != null) {
                dialog.setImageUri(data.getData());
            } else if (requestCode == CODIGO_CAMARA) {
                dialog.setImageRuta();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty grantResults (request interrupted) counts as denied. One denied entry makes the
        // whole request denied, e.g. [GRANTED, DENIED] gives false.
        boolean concedido = grantResults.length > 0;
        for (int resultado : grantResults) {
            concedido = concedido && resultado == PackageManager.PERMISSION_GRANTED;
        }
        DialogComprobante dialog = (DialogComprobante) getSupportFragmentManager().findFragmentByTag(DialogComprobante.TAG);
        if (!concedido) {
            Mensaje.muestraMensajeCorto(this, getString(R.string.mensaje_permisos_no_aceptado));
        } else if (requestCode == CODIGO_GALERIA) {
            // The gallery is opened directly from here. The camera goes back through the dialog,
            // and nothing happens if that dialog is gone.
            UtilsMedia.openGallery(this);
        } else if (requestCode == CODIGO_CAMARA && dialog != null) {
            dialog.permisosCamera();
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tvPago) {
            DialogOpcionesPago dialog = DialogOpcionesPago.getInstance();
            Bundle datos = new Bundle();
            // porPagar comes from the last summary. It is 0.0 if no summary has arrived yet.
            datos.putDouble("total", porPagar);
            datos.putString("id", idLiberacion);
            dialog.setArguments(datos);
            dialog.show(getSupportFragmentManager(), DialogOpcionesPago.TAG);
        } else if (id == R.id.tvCupon) {
            DialogCupon dialog = DialogCupon.getInstance();
            Bundle datos = new Bundle();
            datos.putString("id", idLiberacion);
            datos.putString("idSocio", session.getIdSocio());
            datos.putDouble("total", porPagar);
            dialog.setArguments(datos);
            // Shown under its canonical class name instead of a TAG constant. Any lookup of this
            // dialog must use that name.
            dialog.show(getSupportFragmentManager(), DialogCupon.class.getCanonicalName());
        } else if (id == R.id.tvVale) {
            DialogVales dialog = DialogVales.getInstance();
            Bundle datos = new Bundle();
            datos.putDouble("total", porPagar);
            datos.putString("id", idLiberacion);
            dialog.setArguments(datos);
            dialog.show(getSupportFragmentManager(), DialogVales.TAG);
        } else if (id == R.id.tvRMM) {
            // The credit dialog needs the fortnights allowed to the socio first.
            try {
                presenter.getQuincenas(session.getIdSocio());
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (id == R.id.btnAceptar) {
            // The negative button has no listener and only closes the dialog. Nothing is sent
            // until the user confirms.
            new AlertDialog.Builder(this)
                    .setTitle(R.string.titulo_confirma_pago)
                    .setMessage(R.string.mensaje_confirma_pago)
                    .setPositiveButton(R.string.accion_confirmar, (d, w) -> cargaResumen(true))
                    .setNegativeButton(R.string.accion_regresar, null)
                    .show();
        }
    }

    //region LiberaPagoContract.View
    @Override
    public void updateProgress(boolean terminado) {
        // The button is disabled while a request runs, so a second confirmation cannot be sent
        // during one in flight.
        progressBar.setVisibility(terminado ? View.GONE : View.VISIBLE);
        btnAceptar.setEnabled(terminado);
    }

    @Override
    public void muestraError(String mensaje) {
        Mensaje.muestraMensajeCorto(this, mensaje);
    }

    @Override
    public void muestraErrorServer(String mensaje) {
        // Skips the call dialog and the toast when the activity is already finishing.
        if (!isFinishing()) {
            Mensaje.showLlamar(this, R.string.titulo_comunicar, R.string.mensaje_comunicar_servicio, R.string.tel_tlmkt);
            Mensaje.muestraMensajeCorto(this, mensaje);
        }
    }

    /**
     * importe includes the shipping, as in the orders list. The ways to pay show only while
     * something is left to pay and the order allows them.
     */
    @Override
    public void muestraResumen(PagoDTO pago) {
        adapter.setItems(pago.getLineas());
        // Example: importe 1500, totalPagado 1000 and envio 99 give porPagar 500, subtotal 1401
        // and total 1500.
        porPagar = pago.getImporte() - pago.getTotalPagado();
        tvSubTotal.setText(getString(R.string.lb_subtotal_envio, pago.getImporte() - pago.getEnvio()));
        tvEnvio.setText(getString(R.string.lb_costo_envio, pago.getEnvio()));
        tvTotal.setText(getString(R.string.lb_total_envio, pago.getImporte()));
        tvPagado.setText(getString(R.string.lb_pagado, pago.getTotalPagado()));
        // Only the remaining amount is preformatted through Util.formatoNumero. The other amounts
        // go to their format strings as raw doubles.
        tvPorPagar.setText(getString(R.string.lb_restante, Util.formatoNumero(porPagar)));

        // A zero or negative remainder (fully or over-paid) hides all four ways to pay. The
        // confirm button depends only on permiteConfirmar.
        boolean resta = porPagar > 0;
        tvPago.setVisibility(resta ? View.VISIBLE : View.GONE);
        tvCupon.setVisibility(resta && pago.isPermiteCupon() ? View.VISIBLE : View.GONE);
        tvVale.setVisibility(resta && pago.isPermiteVales() ? View.VISIBLE : View.GONE);
        tvRMM.setVisibility(resta && pago.isPermiteRmm() ? View.VISIBLE : View.GONE);
        btnAceptar.setVisibility(pago.isPermiteConfirmar() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void muestraQuincenas(QuincenasDTO quincenas) {
        DialogRMM dialog = DialogRMM.getInstance();
        Bundle datos = new Bundle();
        datos.putDouble("total", porPagar);
        datos.putString("id", idLiberacion);
        // The fortnights from the presenter go to DialogRMM as a Serializable, together with the
        // current remainder.
        datos.putSerializable("quincenas", quincenas);
        dialog.setArguments(datos);
        dialog.show(getSupportFragmentManager(), DialogRMM.TAG);
    }

    @Override
    public void muestraElimina(Boolean elimina) {
        // A null answer counts as failure, the same as false.
        if (Boolean.TRUE.equals(elimina)) {
            Mensaje.muestraMensajeCorto(this, getString(R.string.mensaje_pago_eliminado));
            // Reloads so the list and the totals drop the deleted payment.
            cargaResumen(false);
        } else {
            muestraError(getString(R.string.mensaje_error));
        }
    }

    /**
     * Answer of the confirmation: once confirmed, Dialogo asks whether an invoice is wanted and
     * calls terminarPantalla with the answer.
     */
    @Override
    public void muestraLiberar(PagoDTO liberacion) {
        // When the payment is not confirmed, the returned data still refreshes the screen before
        // the error toast.
        if (liberacion.isConfirmado()) {
            HashMap<String, Object> datos = new HashMap<>();
            datos.put(Keys.KEY_TITULO.getKey(), getString(R.string.titulo_confirmado));
            datos.put(Keys.KEY_MENSAJE.getKey(), getString(liberacion.isConfirmadoCompleto()
                    ? R.string.mensaje_pago_confirmada_completo : R.string.mensaje_pago_confirmada));
            datos.put(Keys.KEY_NOTA.getKey(), getString(R.string.mensaje_facturacion));
            datos.put(Keys.KEY_REQUIERE_COMENTARIO.getKey(), false);
            datos.put(Keys.KEY_BTN_ACEPTAR.getKey(), getString(R.string.accion_solicitar_factura));
            datos.put(Keys.KEY_BTN_CANCELAR.getKey(), getString(R.string.accion_continuar));
            datos.put(Keys.KEY_DIALOG_PASO.getKey(), DialogPaso.SOLICITAR_FACTURA);
            Dialogo.muestraDialogoConfirmacionComentario(this, null, datos);
        } else {
            muestraResumen(liberacion);
            muestraError(getString(R.string.error_pago));
        }
    }
    //endregion

    //region PagoAdapter.PagoListener
    @Override
    public void adjuntarPago(LineaDTO linea) {
        // Shown under DialogComprobante.TAG, which is the tag onActivityResult and
        // onRequestPermissionsResult search for. The gallery and camera results reach it only
        // through that tag.
        DialogComprobante dialog = new DialogComprobante();
        Bundle datos = new Bundle();
        datos.putSerializable("linea", linea);
        dialog.setArguments(datos);
        dialog.show(getSupportFragmentManager(), DialogComprobante.TAG);
    }

    /**
     * The adapter keeps the row whose delete was tapped; LiberaPagoDAOImpl.eliminaLinea takes
     * (idLiberacion, formaPago, linea).
     */
    @Override
    public void eliminarPago() {
        // Nothing is asked when the adapter holds no selected row.
        LineaDTO linea = adapter.getLinea();
        if (linea != null) {
            new AlertDialog.Builder(this)
                    .setTitle(R.string.titulo_eliminar)
                    .setMessage(R.string.lb_eliminar_linea)
                    .setPositiveButton(R.string.accion_eliminar, (d, w) -> {
                        try {
                            // Uses the row captured when delete was tapped. The outcome arrives in
                            // muestraElimina, and exceptions are only printed.
                            presenter.eliminaLinea(idLiberacion, linea.getFormaPago(), linea.getLinea());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    })
                    .setNegativeButton(R.string.accion_regresar, null)
                    .show();
        }
    }
    //endregion

    /**
     * Answer of the invoice question: with an invoice SocioFacturacion takes this order, else
     * the shipments screen opens.
     */
    @Override
    public void terminarPantalla(boolean factura) {
        if (factura) {
            Intent intent = new Intent(this, SocioFacturacion.class);
            intent.putExtra(Keys.KEY_ORDEN.getKey(), idLiberacion);
            startActivity(intent);
            // Finishes so that Back from the invoice screen does not return to this settled
            // payment.
            finish();
        } else {
            // Goes to the start screen with the shipments section selected.
            Util.irAInicio(this, MenusFragments.FRAGMENT_ENVIOS);
        }
    }
}
