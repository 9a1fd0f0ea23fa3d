/*
 * Lets a socio choose the lines of shipping order idLiberacion. Every change goes through the
 * presenter's accionProducto, which answers in muestraAccion with the list and the amounts. The
 * first load is such a request with no line set. Confirming sends confirmaLiberaOrden; its answer
 * comes back in muestraConfirma, and the dialog's button ends in terminarPantalla, which opens
 * LiberaPago for the same order.
 */
package com.valrerio.shoescollectionapp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valrerio.shoescollectionapp.R;
import com.valrerio.shoescollectionapp.adapter.LiberaOrdenAdapter;
import com.valrerio.shoescollectionapp.contract.LiberaOrdenContract;
import com.valrerio.shoescollectionapp.dao.LiberaOrdenDAOImpl;
import com.valrerio.shoescollectionapp.dto.InfoLiberaOrdenDTO;
import com.valrerio.shoescollectionapp.dto.LiberaOrdenDTO;
import com.valrerio.shoescollectionapp.dto.RespuestaDTO;
import com.valrerio.shoescollectionapp.dto.ResumenLiberaOrdenDTO;
import com.valrerio.shoescollectionapp.enums.DialogPaso;
import com.valrerio.shoescollectionapp.enums.Keys;
import com.valrerio.shoescollectionapp.presenter.LiberaOrdenPresenterImpl;
import com.valrerio.shoescollectionapp.util.ConnectivityHelper;
import com.valrerio.shoescollectionapp.util.Mensaje;
import com.valrerio.shoescollectionapp.util.SessionManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Picks the products of a new shipping order (extra "orden" = idLiberacion, from Ordenes after the
 * address is confirmed). Each tick or untick registers that line (WS registraLiberaOrden) and
 * brings back the list and totals; once the order is confirmed (WS confirmaLiberaOrden) it is
 * ready to pay, and LiberaPago opens for it.
 */
public class LiberaOrden extends AppCompatActivity implements LiberaOrdenContract.View,
        LiberaOrdenAdapter.LiberaOrdenListener, Mensaje.TerminarListener, View.OnClickListener {

    private LiberaOrdenPresenterImpl presenter;
    private LiberaOrdenAdapter adapter;
    private SessionManager session;
    private String idLiberacion;
    /**
     * Last connectivity report. registra and confirmaOrden check it before every request.
     */
    private boolean isConnected;
    /**
     * Set once the first load has been sent, so that later reconnections do not reload the list.
     */
    private boolean carga;

    private ProgressBar progressBar;
    private TextView tvSubTotal;
    private TextView tvEnvio;
    private TextView tvTotal;
    private Button btnAceptar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_libera_orden);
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
        presenter = new LiberaOrdenPresenterImpl(this, new LiberaOrdenDAOImpl());
        // The order id shown in the subtitle, and passed both to the confirmation and to
        // LiberaPago.
        idLiberacion = getIntent().getStringExtra(Keys.KEY_ORDEN.getKey());

        progressBar = findViewById(R.id.progressBarLiberaOrden);
        tvSubTotal = findViewById(R.id.tvSubTotal);
        tvEnvio = findViewById(R.id.tvEnvio);
        tvTotal = findViewById(R.id.tvTotal);
        btnAceptar = findViewById(R.id.btnAceptar);
        TextView tvSubtitulo = findViewById(R.id.tvSubtitulo);
        tvSubtitulo.setText(getString(R.string.lb_orden_envio, idLiberacion));

        adapter = new LiberaOrdenAdapter(this, new ArrayList<>());
        RecyclerView rv = findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(adapter);
        btnAceptar.setOnClickListener(this);

        new ConnectivityHelper(this).observe(this, conectado -> {
            isConnected = conectado;
            // The first connected report triggers the load. Until that happens, offline reports
            // show the no-internet message; after it, changes only update isConnected.
            if (conectado && !carga) {
                carga = true;
                cargaProductos();
            } else if (!carga) {
                Mensaje.showSinInternet(this);
            }
        });
    }

    /**
     * A registration that names no line changes nothing and brings back the order as it stands.
     */
    private void cargaProductos() {
        InfoLiberaOrdenDTO info = new InfoLiberaOrdenDTO();
        info.setIdSocio(session.getIdSocio());
        registra(info);
    }

    private void registra(InfoLiberaOrdenDTO info) {
        // Offline, the request is not sent and the no-internet message is shown. Exceptions from
        // the presenter are printed and swallowed.
        try {
            if (isConnected) {
                presenter.accionProducto(info);
            } else {
                Mensaje.showSinInternet(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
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

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btnAceptar) {
            // An empty selection cannot be confirmed. Otherwise a dialog asks first, and its
            // negative button only dismisses it.
            if (adapter.getSeleccionados().isEmpty()) {
                Mensaje.muestraMensajeCorto(this, getString(R.string.error_orden_no_valido));
            } else {
                new AlertDialog.Builder(this)
                        .setTitle(R.string.titulo_confirma_orden)
                        .setMessage(R.string.mensaje_liberacion)
                        .setPositiveButton(R.string.accion_confirmar, (d, w) -> confirmaOrden())
                        .setNegativeButton(R.string.accion_regresar, null)
                        .show();
            }
        }
    }

    private void confirmaOrden() {
        try {
            if (isConnected) {
                // LiberaOrdenDAOImpl.confirmaLiberaOrden takes (idSocio, idOrden) and sends the
                // order as idPaqueteria.
                presenter.confirmaLiberaOrden(session.getIdSocio(), idLiberacion);
            } else {
                Mensaje.showSinInternet(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //region LiberaOrdenContract.View
    @Override
    public void updateProgress(boolean terminado) {
        // The button is disabled while a request is running, so a confirmation cannot be sent
        // during a registration or a previous confirmation.
        progressBar.setVisibility(terminado ? View.GONE : View.VISIBLE);
        btnAceptar.setEnabled(terminado);
    }

    @Override
    public void muestraError(String mensaje) {
        Mensaje.muestraMensajeCorto(this, mensaje);
    }

    @Override
    public void muestraConfirma(RespuestaDTO respuesta) {
        String mensaje = respuesta.getMensaje();
        // In both branches, an empty or null server message is replaced by a generic text.
        if (respuesta.isRespuesta()) {
            HashMap<String, Object> datos = new HashMap<>();
            datos.put(Keys.KEY_TITULO.getKey(), getString(R.string.titulo_exito));
            datos.put(Keys.KEY_MENSAJE.getKey(), mensaje == null || mensaje.isEmpty()
                    ? getString(R.string.mensaje_orden_confirmada) : mensaje);
            // The button goes on to the payment through terminarPantalla.
            datos.put(Keys.KEY_DIALOG_PASO.getKey(), DialogPaso.CERRAR_ACTIVIDAD_BOTON);
            Mensaje.showInformacion(this, null, datos);
        } else {
            muestraError(mensaje == null || mensaje.isEmpty() ? getString(R.string.mensaje_error) : mensaje);
        }
    }

    /**
     * The summary replaces the list (its selected flags rebuild the adapter's selection) and the
     * totals: importe is the selected products, envio the shipping.
     */
    @Override
    public void muestraAccion(ResumenLiberaOrdenDTO resumen) {
        if (resumen.getList() != null) {
            adapter.setItems(resumen.getList());
        }
        tvSubTotal.setText(getString(R.string.lb_subtotal_envio, resumen.getImporte()));
        tvEnvio.setText(getString(R.string.lb_costo_envio, resumen.getEnvio()));
        // The total is computed here from the two amounts: an importe of 450 with an envio of 99
        // shows a total of 549.
        tvTotal.setText(getString(R.string.lb_total_envio, resumen.getImporte() + resumen.getEnvio()));
    }
    //endregion

    //region LiberaOrdenAdapter.LiberaOrdenListener
    @Override
    public void muestraDialogoImagen(LiberaOrdenDTO producto) {
        Mensaje.muestraDialogoImagen(this, producto.getFoto());
    }

    /**
     * The adapter has already added or removed the line from seleccionados.
     */
    @Override
    public void muestraAccionProducto(LiberaOrdenDTO producto, List<LiberaOrdenDTO> seleccionados) {
        InfoLiberaOrdenDTO info = new InfoLiberaOrdenDTO();
        info.setIdSocio(session.getIdSocio());
        info.setIdPedido(producto.getIdPedido());
        info.setLinea(producto.getLinea());
        // true means the tap ticked the line, false means it unticked it.
        info.setSeleccionado(seleccionados.contains(producto));
        registra(info);
    }
    //endregion

    /**
     * The confirmed order is ready to pay.
     */
    @Override
    public void terminarPantalla() {
        // The order id and the LIBERA_PAGO kind go to LiberaPago. finish() removes this screen, so
        // back from the payment does not come here.
        Intent intent = new Intent(this, LiberaPago.class);
        intent.putExtra(Keys.KEY_ORDEN.getKey(), idLiberacion);
        intent.putExtra(LiberaPago.KEY_TIPO_LIBERA, Ordenes.TipoLibera.LIBERA_PAGO);
        startActivity(intent);
        finish();
    }
}
