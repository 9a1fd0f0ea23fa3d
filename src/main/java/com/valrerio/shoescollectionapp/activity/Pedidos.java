package com.valrerio.shoescollectionapp.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valrerio.shoescollectionapp.R;
import com.valrerio.shoescollectionapp.adapter.DialogCancelacionAdapter;
import com.valrerio.shoescollectionapp.adapter.PedidosAdapter;
import com.valrerio.shoescollectionapp.contract.PedidosContract;
import com.valrerio.shoescollectionapp.dao.PedidosDAOImpl;
import com.valrerio.shoescollectionapp.databinding.ActivityPedidosBinding;
import com.valrerio.shoescollectionapp.dto.ConsultaDTO;
import com.valrerio.shoescollectionapp.enums.DialogPaso;
import com.valrerio.shoescollectionapp.enums.Keys;
import com.valrerio.shoescollectionapp.enums.MenusFragments;
import com.valrerio.shoescollectionapp.presenter.PedidosPresenterImpl;
import com.valrerio.shoescollectionapp.util.ConnectivityHelper;
import com.valrerio.shoescollectionapp.util.Constante;
import com.valrerio.shoescollectionapp.util.Mensaje;
import com.valrerio.shoescollectionapp.util.MyApplication;
import com.valrerio.shoescollectionapp.util.SessionManager;
import com.valrerio.shoescollectionapp.util.Util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Order lines of one status tab, opened from PedidosFragment with "tipo" (0 history, 1 in process,
 * 2 available in store, 3 on the way), "titulo" and "socio". A line can be cancelled (abandoned)
 * with a reason, get extra pick-up days, lead to the shipments screen or go back into the bag.
 * The "pedidos" broadcast from MessagingService reloads the list.
 */
public class Pedidos extends AppCompatActivity implements PedidosContract.PedidosView, PedidosAdapter.PedidosListener {

    protected PedidosPresenterImpl presenter;
    protected PedidosAdapter adapter;
    protected SessionManager session;
    protected RecyclerView rv;
    protected TextView tvTitulo;
    protected TextView tvSubtitulo;
    protected TextView tvNoPedidos;
    protected ProgressBar progressBar;
    /**
     * The three values of WS getConsultaPedidoDetalle: path id (socio), client filter "idC" (empty
     * means every client) and tab "ti".
     */
    protected String idSocio;
    protected String idCliente;
    protected int tipo;
    private boolean isConnected;
    private boolean carga;
    private BroadcastReceiver receiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        session = SessionManager.getInstance(this);
        setupVista();
        setupComponentes();
    }

    /**
     * Inflates the screen and reads the extras. PedidoCliente overrides it with its own layout and
     * filter, and so registers no "pedidos" receiver.
     */
    protected void setupVista() {
        ActivityPedidosBinding binding = ActivityPedidosBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupToolbar(binding.appBarLayout.toolbar);
        rv = binding.rv;
        tvTitulo = binding.tvTitulo;
        tvSubtitulo = binding.tvSubtitulo;
        tvNoPedidos = binding.tvNoPedidos;
        progressBar = binding.progressBarPedidos;

        tipo = getIntent().getIntExtra("tipo", Constante.PEDIDOS_HISTORIAL);
        idSocio = getIntent().getStringExtra("socio");
        idCliente = "";
        tvTitulo.setText(getIntent().getStringExtra("titulo"));
        tvSubtitulo.setText(getString(R.string.lb_estatus_pedidos));

        // MessagingService sends "pedidos" when an order changes while the orders are visible.
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                cargaPedidos();
            }
        };
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, new IntentFilter("pedidos"));
    }

    protected void setupToolbar(Toolbar toolbar) {
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back);
        }
    }

    private void setupComponentes() {
        presenter = new PedidosPresenterImpl(this, new PedidosDAOImpl());
        adapter = new PedidosAdapter(this, new ArrayList<>(), session.isOcultaPrecio());
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(adapter);

        // The first connected report loads the lines; later reports do not reload them.
        new ConnectivityHelper(this).observe(this, conectado -> {
            isConnected = conectado;
            if (conectado && !carga) {
                carga = true;
                cargaPedidos();
            } else if (!carga) {
                Mensaje.showSinInternet(this);
            }
        });
    }

    protected void cargaPedidos() {
        try {
            if (isConnected) {
                presenter.cargaPedidos(idSocio, idCliente, tipo);
            } else {
                Mensaje.showSinInternet(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (receiver != null) {
            MyApplication.pedidosResumed();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (receiver != null) {
            MyApplication.pedidosPaused();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (receiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
        }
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

    private void muestraInformacion(String titulo, String mensaje) {
        HashMap<String, Object> datos = new HashMap<>();
        datos.put(Keys.KEY_TITULO.getKey(), titulo);
        datos.put(Keys.KEY_MENSAJE.getKey(), mensaje);
        datos.put(Keys.KEY_DIALOG_PASO.getKey(), DialogPaso.SIN_ACCION);
        Mensaje.showInformacion(this, null, datos);
    }

    //region PedidosContract.PedidosView
    @Override
    public void updateProgress(boolean terminado) {
        // The presenter passes false when a request starts and true when it ends.
        progressBar.setVisibility(terminado ? View.GONE : View.VISIBLE);
    }

    @Override
    public void muestraError(String mensaje) {
        Mensaje.muestraMensajeCorto(this, mensaje);
    }

    @Override
    public void muestraErrorServer(String mensaje) {
        if (!isFinishing()) {
            Mensaje.showLlamar(this, R.string.titulo_comunicar, R.string.mensaje_comunicar_servicio, R.string.tel_tlmkt);
            Mensaje.muestraMensajeCorto(this, mensaje);
        }
    }

    @Override
    public void muestraPedidos(List<ConsultaDTO> pedidos) {
        adapter.setItems(pedidos);
        tvNoPedidos.setVisibility(pedidos.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void muestraAbandonado(boolean result) {
        if (result) {
            muestraInformacion(getString(R.string.titulo_cancelado), getString(R.string.mensaje_producto_cancelado));
            cargaPedidos();
        } else {
            muestraError(getString(R.string.mensaje_error));
        }
    }

    /**
     * The reasons come back with the line they belong to (order id, line, description), so the
     * chosen reason can be sent for that line.
     */
    @Override
    public void muestraOpciones(List<String> opciones, String idPedido, int linea, String descripcion,
                                String marca, String codigo) {
        DialogCancelacionAdapter opcionesAdapter = new DialogCancelacionAdapter(opciones);
        RecyclerView lista = new RecyclerView(this);
        lista.setLayoutManager(new LinearLayoutManager(this));
        lista.setAdapter(opcionesAdapter);
        int margen = Util.convertDipToPixels(this, 16);
        lista.setPadding(margen, margen, margen, 0);

        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle(R.string.titulo_solicitar_cancelacion)
                .setMessage(getString(R.string.subtitulo_cancelacion, descripcion))
                .setView(lista)
                .setPositiveButton(R.string.accion_cancelar_producto, null)
                .setNegativeButton(R.string.accion_regresar, null)
                .create();
        dialog.show();
        // Set after show so an empty reason keeps the dialog open.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {
            String comentario = opcionesAdapter.getComentario().trim();
            if (comentario.isEmpty()) {
                Mensaje.muestraMensajeCorto(this, getString(R.string.mensaje_confirmacion_cancelacion));
            } else {
                dialog.dismiss();
                try {
                    presenter.abandonarProducto(idPedido, linea, comentario);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void muestraProrroga(boolean result, int dias, String idPedido) {
        if (result) {
            muestraInformacion(getString(R.string.titulo_prorroga), getString(R.string.mensaje_pedido_prorrogado));
            cargaPedidos();
        } else {
            muestraError(getString(R.string.mensaje_error));
        }
    }

    /**
     * Offers the allowed days for the order; zero days means it cannot be extended.
     */
    @Override
    public void muestraProrrogaPermitida(int dias, String idPedido) {
        if (dias > 0) {
            new AlertDialog.Builder(this)
                    .setTitle(R.string.titulo_prorroga)
                    .setMessage(getResources().getQuantityString(R.plurals.lb_confirma_prorroga, dias, dias))
                    .setPositiveButton(R.string.accion_aceptar, (d, w) -> {
                        try {
                            presenter.prorroga(idPedido, dias);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    })
                    .setNegativeButton(R.string.accion_regresar, null)
                    .show();
        } else {
            muestraInformacion(getString(R.string.titulo_no_prorroga), getString(R.string.mensaje_prorroga_disable));
        }
    }
    //endregion

    //region PedidosAdapter.PedidosListener
    @Override
    public void muestraDialogoImagen(ConsultaDTO producto) {
        Mensaje.muestraDialogoImagen(this, producto.getFoto());
    }

    /**
     * Explains the line's status: the cancellation message, else the restock note, else the
     * promised date.
     */
    @Override
    public void muestraDialogoAlerta(ConsultaDTO producto) {
        String mensaje;
        if (!producto.getMensajeCancelado().isEmpty()) {
            mensaje = producto.getMensajeCancelado();
        } else if (!producto.getResurtido().isEmpty()) {
            mensaje = producto.getResurtido();
        } else {
            mensaje = getString(R.string.lb_fecha_prometida, producto.getFechaPrometida());
        }
        muestraInformacion(getString(R.string.titulo_informacion), mensaje);
    }

    @Override
    public void muestraOpcionesCancelacion(ConsultaDTO producto) {
        try {
            if (isConnected) {
                presenter.opcionesCancela(producto.getIdPedido(), producto.getLinea(), producto.getDescripcion(),
                        producto.getNombreMarca(), producto.getCodigo());
            } else {
                Mensaje.showSinInternet(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void muestraProrrogaPermitida(ConsultaDTO producto) {
        try {
            if (isConnected) {
                presenter.prorrogaPermitida(producto.getIdPedido());
            } else {
                Mensaje.showSinInternet(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void irEnvios() {
        Util.irAInicio(this, MenusFragments.FRAGMENT_ENVIOS);
    }

    @Override
    public void muestraMensaje(String mensaje) {
        Mensaje.muestraMensajeCorto(this, mensaje);
    }

    @Override
    public void addProducto(String codeProducto) {
        Util.irAlCarrito(this, codeProducto);
    }
    //endregion
}
