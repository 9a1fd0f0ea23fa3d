/*
 * Drives the shopping bag screen for one order: it reads a product code, asks BolsaPresenterImpl
 * to validate, load, add to, send or cancel the order named by the session's order id, and renders
 * what the presenter returns through the BolsaView callbacks. SessionManager holds the shared
 * state: an empty order id means there is no open order, and the order id, destination and article
 * count are written back as callbacks arrive. Each network request goes through a wrapper that
 * checks the connectivity flag set by an observer tied to the view lifecycle. Multi-step flows,
 * such as creating an order before a code can be searched, resume through validaCodigo(true).
 */
package com.valrerio.shoescollectionapp.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;
import com.valrerio.shoescollectionapp.R;
import com.valrerio.shoescollectionapp.activity.Producto;
import com.valrerio.shoescollectionapp.adapter.BolsaFragmentAdapter;
import com.valrerio.shoescollectionapp.contract.BolsaContract;
import com.valrerio.shoescollectionapp.dao.BolsaDAOImpl;
import com.valrerio.shoescollectionapp.dto.ClienteDTO;
import com.valrerio.shoescollectionapp.dto.ConsultaDTO;
import com.valrerio.shoescollectionapp.dto.ErrorDTO;
import com.valrerio.shoescollectionapp.dto.EstadoDTO;
import com.valrerio.shoescollectionapp.dto.EstatusProductoDTO;
import com.valrerio.shoescollectionapp.dto.InfoAgregaProductoDTO;
import com.valrerio.shoescollectionapp.dto.InfoConfirmaPedidoDTO;
import com.valrerio.shoescollectionapp.dto.ProductoDTO;
import com.valrerio.shoescollectionapp.dto.TotalPedidoDTO;
import com.valrerio.shoescollectionapp.enums.DialogPaso;
import com.valrerio.shoescollectionapp.enums.Estatus;
import com.valrerio.shoescollectionapp.enums.Keys;
import com.valrerio.shoescollectionapp.enums.MenusFragments;
import com.valrerio.shoescollectionapp.enums.TipoEnvio;
import com.valrerio.shoescollectionapp.events.BolsaFragmentEvent;
import com.valrerio.shoescollectionapp.fragments.dialogs.DialogOpcionesNegado;
import com.valrerio.shoescollectionapp.fragments.dialogs.DialogPedidoDomicilio;
import com.valrerio.shoescollectionapp.layout.MaskWatcher;
import com.valrerio.shoescollectionapp.presenter.BolsaPresenterImpl;
import com.valrerio.shoescollectionapp.util.ConnectivityHelper;
import com.valrerio.shoescollectionapp.util.Mensaje;
import com.valrerio.shoescollectionapp.util.MenuFragment;
import com.valrerio.shoescollectionapp.util.SessionManager;
import com.valrerio.shoescollectionapp.util.Util;

import io.realm.Realm;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BolsaFragment extends Fragment implements
        View.OnClickListener, TextView.OnEditorActionListener,
        BolsaContract.BolsaView, Mensaje.AgregarListener, BolsaFragmentAdapter.BolsaFragmentListener {

    /**
     * Created in setupComponentes, so it is null until the view exists; every BolsaView callback
     * below is a reply to one of its requests.
     */
    private BolsaPresenterImpl presenter;
    /**
     * Last value reported by the connectivity observer; each request wrapper reads it and shows a
     * no-internet notice instead of calling the presenter when it is false.
     */
    private boolean isConnected;
    private BolsaFragmentAdapter adapter;
    private TextInputEditText etCodigo;
    private TextView tvTotal, tvSubtotal, tvProductos, tvDestino, tvNoProductos;
    private ImageButton btnAgregarProducto;

    private Button btnEnviarPedido, btnCancelarPedido;
    private SessionManager session;
    /**
     * Header of the loaded order; it starts as an empty TotalPedidoDTO and is replaced by each
     * muestraBolsaPedidos result, and the send button requires its pair count to be above zero.
     */
    private TotalPedidoDTO cabecera;
    private RecyclerView recyclerView;
    private LinearLayout llProductos;
    private Activity activity;
    /**
     * Code being processed; it comes from the arguments at first and later from the field, and it
     * is kept across asynchronous steps so that validaCodigo(true) and pedidoValido can reuse it
     * after the field has been cleared.
     */
    private String codigo;
    private ProgressBar progressBar;
    private ConnectivityHelper connectivityHelper;
    /**
     * Order line that a denied-inventory result referred to; it is attached to the next add
     * request and to product intents opened from the options dialog, and 0 is the cleared value
     * set by removerLineaReferencia.
     */
    private int lineaReferencia;
    /**
     * Pending add request stored by setDatos and sent by agregar, so setDatos must be called
     * before agregar.
     */
    private InfoAgregaProductoDTO info;
    /**
     * Options dialog shown after a denied-inventory result; while it is added, add results are
     * reported into it instead of opening a new one.
     */
    private DialogOpcionesNegado dialog;
    /**
     * Same object as dialog, seen through the callback interface, so progress and result messages
     * reach the dialog.
     */
    private OnDialogListener dialogListener;

    /**
     * Uses the canonical class name, so it stays unique as a fragment tag.
     */
    public static String TAG = BolsaFragment.class.getCanonicalName();

    /**
     * Sticky main-thread delivery means a refresh event posted before registration is still
     * handled once the fragment registers in onAttach.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onBolsaEvent(final BolsaFragmentEvent event) {
        // Passes false so the validation is treated as a plain refresh and not as the continuation
        // of a code search.
        validaDatos(false);
    }

    /**
     * The code is stored under KEY_CODIGO and read back in setupComponentes, where it pre-fills
     * the field and is validated once connectivity is reported.
     */
    public static BolsaFragment newInstance(String codigo) {
        Bundle arguments = new Bundle();
        arguments.putString(Keys.KEY_CODIGO.getKey(), codigo);
        BolsaFragment fragment = new BolsaFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_bolsa, container, false);
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Relies on onAttach having already set activity, which the fragment lifecycle guarantees
        // before the view is created.
        session = SessionManager.getInstance(activity.getApplicationContext());
        setupComponentes(view);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Registration lives in onAttach/onDetach, so events are received for as long as the
        // fragment is attached, even while its view is being rebuilt.
        EventBus.getDefault().register(this);
        // Only an Activity context provides the host and the connectivity helper; for any other
        // context both stay null.
        if (context instanceof Activity) {
            activity = (Activity) context;
            connectivityHelper = new ConnectivityHelper(activity);
        }
    }

    @Override
    public void onDetach() {
        EventBus.getDefault().unregister(this);
        super.onDetach();
    }

    @Override
    public void onDestroy() {
        presenter.onDestroy();
        super.onDestroy();
    }

    public ProgressBar getProgressBar() {
        return progressBar;
    }

    public TextView getTvDestino() {
        return tvDestino;
    }

    /**
     * Builds the presenter and wires every view; it must run before any callback, because the
     * callbacks write to these views without null checks.
     */
    private void setupComponentes(@NonNull View view) {
        presenter = new BolsaPresenterImpl(this, new BolsaDAOImpl());
        cabecera = new TotalPedidoDTO();
        if (getArguments() != null) {
            codigo = getArguments().getString(Keys.KEY_CODIGO.getKey());
        }
        recyclerView = view.findViewById(R.id.rvBolsa);
        etCodigo = view.findViewById(R.id.etCodigo);
        btnAgregarProducto = view.findViewById(R.id.btnAgregarProducto);
        tvTotal = view.findViewById(R.id.tvTotal);
        tvDestino = view.findViewById(R.id.tvDestino);
        tvSubtotal = view.findViewById(R.id.tvSubtotal);
        tvProductos = view.findViewById(R.id.tvProductos);
        llProductos = view.findViewById(R.id.llProductos);
        tvNoProductos = view.findViewById(R.id.tvNoCarrito);
        progressBar = view.findViewById(R.id.progressBarBolsa);
        btnEnviarPedido = view.findViewById(R.id.btnEnviarPedido);
        btnCancelarPedido = view.findViewById(R.id.btnCancelarPedido);
        // The adapter gets this fragment as its BolsaFragmentListener, so row actions such as
        // delete come back here.
        adapter = new BolsaFragmentAdapter(BolsaFragment.this);
        // Labels start at zero pairs and zero amounts until the first order load replaces them.
        tvDestino.setText(getString(R.string.lb_destino, session.getAlmacenDestino()));
        tvProductos.setText(getString(R.string.lb_total_pares, 0));
        tvSubtotal.setText(getString(R.string.lb_subtotal_importe, Util.formatoNumero(0.0)));
        tvTotal.setText(getString(R.string.lb_total_importe, Util.formatoNumero(0.0)));
        recyclerView.setAdapter(adapter);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new DividerItemDecoration(activity, DividerItemDecoration.VERTICAL));
        etCodigo.setText(codigo);
        // Formats input as three digits, a dash and three digits; validaCodigo depends on this
        // seven-character shape.
        etCodigo.addTextChangedListener(new MaskWatcher("###-###"));
        etCodigo.setOnEditorActionListener(this);
        btnAgregarProducto.setOnClickListener(this);
        btnEnviarPedido.setOnClickListener(this);
        btnCancelarPedido.setOnClickListener(this);
        tvDestino.setOnClickListener(this);
        new MenuFragment(activity, getActivity()).setupMenu(MenusFragments.FRAGMENT_CARRITO, this);
        // The callback runs on each connectivity change; on a connection it refreshes the bag and,
        // when a code came in the arguments, re-runs the code check, so a code given at creation
        // is processed once the device is online.
        connectivityHelper.observe(getViewLifecycleOwner(), connected -> {
            isConnected = connected;
            if (connected) {
                validaDatos(false);
                if (codigo != null)
                    validaCodigo(false);
            } else {
                // The no-internet notice appears only when an order is open, so an empty bag stays
                // quiet offline.
                if (!session.getIdPedido().isEmpty()) {
                    Mensaje.showSinInternet(activity);
                }
            }
        });

    }

    /**
     * destinoExiste and evento are passed through to the presenter, and evento comes back in
     * pedidoValido to choose the next step.
     */
    public void validaPedido(boolean destinoExiste, boolean evento) {
        try {
            // Same guard as in the other request wrappers: when offline, the notice appears only
            // while the fragment is attached, and any exception from the call is printed rather
            // than thrown to the UI.
            if (isConnected)
                presenter.validaPedido(session.getIdPedido(), destinoExiste, evento);
            else {
                if (activity != null && isAdded())
                    Mensaje.showSinInternet(activity);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void cargaPedido() {
        try {
            if (isConnected)
                presenter.cargaPedido(session.getIdPedido());
            else {
                if (activity != null && isAdded())
                    Mensaje.showSinInternet(activity);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Entry point for refreshing the bag: with no open order it resets the session fields and
     * shows the empty state locally, otherwise it asks the server to validate the order first.
     */
    private void validaDatos(boolean evento) {
        // Re-reads the session singleton each time; the assignment keeps the field in step with
        // what getInstance returns.
        if ((session = SessionManager.getInstance(activity.getApplicationContext())) != null) {
            if (session.getIdPedido().isEmpty()) {
                llProductos.setVisibility(View.GONE);
                tvNoProductos.setVisibility(View.VISIBLE);
                // Clears the destination and count in the session so the menu and other screens
                // don't show stale order data.
                session.setAlmacenDestino("");
                session.setNumArticulos(0);
                adapter.clear();
                tvDestino.setText(getString(R.string.lb_destino, ""));
                updateUI();
            } else
                validaPedido(false, evento);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnAgregarProducto:
                validaCodigo(false);
                break;
            case R.id.btnCancelarPedido:
                // Cancelling needs an open order; the confirmation dialog carries
                // BOLSA_ACCION_CANCELAR_PEDIDO so its answer comes back to this fragment as that
                // step.
                if (!session.getIdPedido().isEmpty()) {
                    HashMap<String, Object> datos = new HashMap<>();
                    datos.put(Keys.KEY_TITULO.getKey(), getString(R.string.titulo_confirmacion));
                    datos.put(Keys.KEY_MENSAJE.getKey(), getString(R.string.mensaje_cancelar_pedido));
                    datos.put(Keys.KEY_BTN_ACEPTAR.getKey(), getString(R.string.accion_cancelar_pedido));
                    datos.put(Keys.KEY_BTN_CANCELAR.getKey(), getString(R.string.accion_mas_tarde));
                    datos.put(Keys.KEY_DIALOG_PASO.getKey(), DialogPaso.BOLSA_ACCION_CANCELAR_PEDIDO);
                    Mensaje.showInformacion(activity, this, datos);
                } else
                    Mensaje.muestraMensajeCorto(activity,
                            getString(R.string.error_pedido_no_valido));
                break;
            case R.id.btnEnviarPedido:
                // Both checks are needed: the list may hold rows while the header from the last
                // load reports zero pairs, or the reverse.
                if (adapter.getItemCount() > 0 && cabecera.getTotalPares() > 0) {
                    Mensaje.muestraDialogoConfirmaPedido(BolsaFragment.this, cabecera, session);
                } else
                    Mensaje.muestraMensajeCorto(activity,
                            getString(R.string.error_pedido_no_valido));
                break;
            case R.id.tvDestino:
                // Shows the full destination text as a toast, for when the label is cut off on
                // screen.
                Mensaje.muestraMensajeCorto(activity, tvDestino.getText().toString());
                break;
        }
    }

    /**
     * enviado true sends the order and false cancels it; the same flag returns in
     * muestraAccionPedido to pick the success message.
     */
    public void accionPedido(boolean enviado) {
        try {
            if (isConnected)
                presenter.accionPedido(new InfoConfirmaPedidoDTO(session), enviado);
            else {
                if (activity != null && isAdded())
                    Mensaje.showSinInternet(activity);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void validaCodigo(boolean evento) {
        // With evento false the code is re-read from the field; with evento true it is a
        // continuation, such as after creating an order or a client, and the stored code is reused
        // because the field may already be empty.
        if (!evento) {
            codigo = String.valueOf(etCodigo.getText());
            // Drop the mask separator when the code is incomplete
            if (codigo.contains("-") && codigo.length() < 7)
                codigo = codigo.replace("-", "");
        }
        if (TextUtils.isEmpty(codigo)) {
            etCodigo.setError(getString(R.string.error_campo_requerido));
        } else {
            // With an existing order the field is cleared and the order is validated with evento
            // true, so pedidoValido then runs the code search; a new order first goes through the
            // shipping-availability query.
            if (!session.isPedidoNuevo()) {
                etCodigo.setText(null);
                // The repeated emptiness check always passes here, because the outer branch
                // already excluded an empty code.
                if (!TextUtils.isEmpty(codigo))
                    validaDatos(true);
            } else {
                consultaEnvioDisponible();
            }
        }
    }

    private void consultaEnvioDisponible() {
        try {
            if (isConnected)
                presenter.consultaEnvioDisponible(session.getIdSocio());
            else {
                if (activity != null && isAdded())
                    Mensaje.showSinInternet(activity);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void buscaEstados() {
        try {
            if (isConnected)
                presenter.getEstados("MX");
            else {
                if (activity != null && isAdded())
                    Mensaje.showSinInternet(activity);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void buscarCodigo(String codigo) {
        try {
            if (isConnected)
                presenter.buscaCodigo(codigo, session.getIdSocio());
            else {
                if (activity != null && isAdded())
                    Mensaje.showSinInternet(activity);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void eliminarLinea(int linea) {
        try {
            if (isConnected)
                presenter.eliminarLinea(session.getIdPedido(), linea);
            else {
                if (activity != null && isAdded())
                    Mensaje.showSinInternet(activity);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void agregarProducto(InfoAgregaProductoDTO info) {
        try {
            if (isConnected) {
                if (dialog != null && dialog.isAdded()) {
                    dialogListener.updateProgress(true);
                }
                // Stamps the denied line reference, or 0 after removerLineaReferencia, onto the
                // request before sending it.
                info.setLineaReferencia(lineaReferencia);
                presenter.agregarProducto(info);
            } else {
                if (activity != null && isAdded())
                    Mensaje.showSinInternet(activity);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void agregarCliente(String telefono, String nombre, int porcentaje) {
        try {
            if (isConnected)
                presenter.nuevoCliente(telefono, nombre, porcentaje, session.getIdSocio());
            else {
                if (activity != null && isAdded())
                    Mensaje.showSinInternet(activity);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Handles a code search result: no products marks the code invalid, no clients offers to
     * create one first (that dialog's answer comes back through this fragment), and otherwise the
     * size dialog opens for the given order.
     */
    private void setupPedido(List<ConsultaDTO> productos, List<ClienteDTO> clientes, String idPedido) {
        if (productos.isEmpty()) {
            etCodigo.setError(getString(R.string.error_codigo_no_valido));
        } else {
            if (clientes.isEmpty()) {
                HashMap<String, Object> datos = new HashMap<>();
                datos.put(Keys.KEY_TITULO.getKey(), getString(R.string.titulo_sin_clientes));
                datos.put(Keys.KEY_MENSAJE.getKey(), getString(R.string.mensaje_sin_clientes));
                datos.put(Keys.KEY_BTN_ACEPTAR.getKey(), getString(R.string.accion_agregar_cliente));
                datos.put(Keys.KEY_BTN_CANCELAR.getKey(), getString(R.string.accion_mas_tarde));
                datos.put(Keys.KEY_DIALOG_PASO.getKey(), DialogPaso.BOLSA_ACCION_AGREGAR_CLIENTE);
                Mensaje.showInformacion(activity, this, datos);
            } else {
                Mensaje.muestraDialogoProductoTallas(BolsaFragment.this,
                        productos, clientes, idPedido, session);
            }
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean handled = false;
        // Only the Done action is handled; returning false for other actions leaves them to the
        // default editor behaviour.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            InputMethodManager imm =
                    (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null)
                imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
            validaCodigo(false);
            handled = true;
        }
        return handled;
    }

    /**
     * Same end state as updateProgress(true); it is used after resetting to the empty bag, when no
     * request is running.
     */
    private void updateUI() {
        progressBar.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        btnAgregarProducto.setEnabled(true);
        btnEnviarPedido.setEnabled(true);
        btnCancelarPedido.setEnabled(true);
        etCodigo.setEnabled(true);
    }


    /**
     * Handles an order the server reports as no longer available: it shows a timeout notice,
     * clears the order from the session and resets every label to zero.
     */
    private void cancelaPedidoTiempo() {
        HashMap<String, Object> datos = new HashMap<>();
        datos.put(Keys.KEY_TITULO.getKey(), getString(R.string.titulo_pedido_cancelado));
        datos.put(Keys.KEY_MENSAJE.getKey(), getString(R.string.mensaje_pedido_cancelado_tiempo));
        datos.put(Keys.KEY_DIALOG_PASO.getKey(), DialogPaso.SIN_ACCION);
        datos.put(Keys.KEY_DRAWABLE.getKey(), R.drawable.ic_cancel);
        Mensaje.showInformacion(activity, null, datos);
        // The session is cleared after the dialog is requested, so the empty state remains even if
        // the dialog is dismissed at once.
        Util.limpiaSessionPedido(session);
        adapter.clear();
        tvDestino.setText(getString(R.string.lb_destino, ""));
        tvProductos.setText(getString(R.string.lb_total_pares, 0));
        tvSubtotal.setText(getString(R.string.lb_subtotal_importe, Util.formatoNumero(0.0)));
        tvTotal.setText(getString(R.string.lb_total_importe, Util.formatoNumero(0.0)));
        tvNoProductos.setVisibility(View.VISIBLE);
        llProductos.setVisibility(View.GONE);
    }

    public void crearPedido(String destino, String modo) {
        try {
            if (isConnected)
                presenter.nuevoPedido(destino, modo, session.getIdSocio());
            else {
                if (activity != null && isAdded())
                    Mensaje.showSinInternet(activity);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Applies a loaded order: cabecera is replaced first because the send button reads it, and the
     * session count is updated so other screens see the new pair total.
     */
    private void setupPedido(TotalPedidoDTO pedido, List<ConsultaDTO> productos) {
        cabecera = pedido;
        // The adapter also receives the home-delivery flag, so rows can be drawn differently for
        // that shipping mode.
        adapter.setItems(productos, session.isDomicilio());
        tvDestino.setText(getString(R.string.lb_destino, session.getAlmacenDestino()));
        if (productos.isEmpty()) {
            tvNoProductos.setVisibility(View.VISIBLE);
            llProductos.setVisibility(View.GONE);
            session.setNumArticulos(0);
        } else {
            tvNoProductos.setVisibility(View.GONE);
            llProductos.setVisibility(View.VISIBLE);
            tvProductos.setText(getString(R.string.lb_total_pares, cabecera.getTotalPares()));
            tvSubtotal.setText(getString(R.string.lb_subtotal_importe, Util.formatoNumero(cabecera.getTotalImporte())));
            tvTotal.setText(getString(R.string.lb_total_importe, Util.formatoNumero(cabecera.getTotalCliente())));
            session.setNumArticulos(cabecera.getTotalPares());
        }
    }

    /**
     * done true means loading has finished. It hides the spinner and enables
     * the controls. False shows the spinner, makes the list invisible and disables input.
     */
    @Override
    public void updateProgress(boolean done) {
        progressBar.setVisibility(done ? View.GONE : View.VISIBLE);
        // INVISIBLE, unlike GONE, keeps the list's space, so the layout doesn't jump while
        // loading.
        recyclerView.setVisibility(done ? View.VISIBLE : View.INVISIBLE);
        btnAgregarProducto.setEnabled(done);
        btnEnviarPedido.setEnabled(done);
        btnCancelarPedido.setEnabled(done);
        etCodigo.setEnabled(done);
    }

    @Override
    public void muestraError(String error) {
        if (activity != null && isAdded())
            Mensaje.muestraMensajeCorto(activity, error);
    }

    @Override
    public void muestraErrorServer(String error) {
        if (activity != null && isAdded()) {
            // A server error shows a call-support dialog and a toast with the message as well.
            Mensaje.showLlamar(activity, R.string.titulo_comunicar,
                    R.string.mensaje_comunicar_servicio, R.string.tel_tlmkt);
            Mensaje.muestraMensajeCorto(activity, error);
        }
    }

    @Override
    public void pedidoValido(boolean valido, boolean disponible, boolean evento) {
        if (activity != null && isAdded()) {
            if (disponible && valido && !evento)
                accionPedido(true);
            else if (disponible && !valido && evento)
                buscarCodigo(codigo);
            else if (disponible && !valido)
                cargaPedido();
            else if (!disponible)
                cancelaPedidoTiempo();
        }
    }

    @Override
    public void muestraBolsaPedidos(TotalPedidoDTO pedido, List<ConsultaDTO> productos) {
        if (activity != null && isAdded()) {
            setupPedido(pedido, productos);
        }
    }

    @Override
    public void muestraBuscaCodigo(List<ConsultaDTO> productos, List<ClienteDTO> clientes, String idPedido) {
        if (activity != null && isAdded()) {
            setupPedido(productos, clientes, idPedido);
        }
    }

    @Override
    public void muestraEliminaLinea(boolean success) {
        if (activity != null && isAdded()) {
            if (success) {
                validaDatos(false);
            } else {
                HashMap<String, Object> datos = new HashMap<>();
                datos.put(Keys.KEY_TITULO.getKey(), getString(R.string.titulo_error));
                datos.put(Keys.KEY_MENSAJE.getKey(), getString(R.string.mensaje_error));
                datos.put(Keys.KEY_DIALOG_PASO.getKey(), DialogPaso.SIN_ACCION);
                Mensaje.showInformacion(activity, null, datos);
            }
        }
    }

    @Override
    public void muestraAgregaProducto(EstatusProductoDTO estatus, int porcentaje) {
        // Each callback checks activity and isAdded, because replies can arrive after the fragment
        // has left the screen and getString or dialogs would then fail.
        if (activity != null && isAdded()) {
            // NUEVO refreshes the bag and, when the options dialog is open, reports success into
            // it without closing it.
            if (estatus.getEstatus() == Estatus.NUEVO) {
                validaDatos(false);
                if (dialog != null && dialog.isAdded()) {
                    dialogListener.updateProgress(false);
                    dialogListener.onResult(getString(R.string.mensaje_agregado_carrito), false);
                }
            } else if (estatus.getEstatus() == Estatus.NEGADO_INVENTARIO) {
                validaDatos(false);
                // Adds the units the server did process to the session count, for example 3 stored
                // plus 2 processed gives 5.
                if (estatus.getProcesados() > 0) {
                    session.setNumArticulos(session.getNumArticulos() + estatus.getProcesados());
                }
                // With the options dialog already open, a second denial ends in a plain notice
                // rather than another set of options.
                if (dialog != null && dialog.isAdded()) {
                    dialogListener.updateProgress(false);
                    HashMap<String, Object> datos = new HashMap<>();
                    datos.put(Keys.KEY_TITULO.getKey(), getString(R.string.titulo_producto_negado));
                    datos.put(Keys.KEY_MENSAJE.getKey(), getString(R.string.mensaje_negado_sin_opciones));
                    datos.put(Keys.KEY_DIALOG_PASO.getKey(), DialogPaso.SIN_ACCION);
                    datos.put(Keys.KEY_DRAWABLE.getKey(), 0);
                    Mensaje.showInformacion(activity, null, datos);
                } else {
                    if (!estatus.getOpciones().isEmpty()) {
                        // The options are converted to JSON with Gson and stored as ProductoDTO
                        // objects inside one transaction; try-with-resources closes the Realm
                        // instance afterwards.
                        try (Realm realm = Realm.getDefaultInstance()) {
                            realm.beginTransaction();
                            realm.createOrUpdateAllFromJson(ProductoDTO.class, new Gson().toJson(estatus.getOpciones()));
                            realm.commitTransaction();
                        }
                        // The line reference is kept for the next add request and for product
                        // screens opened from the dialog.
                        lineaReferencia = estatus.getLineaReferencia();
                        dialog = DialogOpcionesNegado.newInstance(estatus.getOpciones(), porcentaje, estatus.getNoProcesados(), estatus.getFechaResurtido(), estatus.getMensajeCancelado());
                        dialog.show(getChildFragmentManager(), DialogOpcionesNegado.TAG);
                        // Keeping the dialog as the listener lets later add results update its
                        // progress and message.
                        dialogListener = dialog;
                    }

                }
            } else {
                HashMap<String, Object> datos = new HashMap<>();
                datos.put(Keys.KEY_TITULO.getKey(), getString(R.string.titulo_error));
                datos.put(Keys.KEY_MENSAJE.getKey(), getString(R.string.mensaje_error));
                datos.put(Keys.KEY_DIALOG_PASO.getKey(), DialogPaso.SIN_ACCION);
                Mensaje.showInformacion(activity, null, datos);
            }
        }
    }

    @Override
    public void muestraAccionPedido(boolean success, boolean enviado) {
        if (activity != null && isAdded()) {
            // On success the bag is emptied locally and the session cleared before refreshing, so
            // validaDatos takes its empty-order path.
            if (success) {
                adapter.clear();
                Util.limpiaSessionPedido(session);
                tvDestino.setText(getString(R.string.lb_destino, ""));
                validaDatos(false);
                HashMap<String, Object> datos = new HashMap<>();
                if (enviado) {
                    datos.put(Keys.KEY_TITULO.getKey(), getString(R.string.titulo_exito));
                    datos.put(Keys.KEY_MENSAJE.getKey(), getString(R.string.mensaje_pedido_enviado));
                    datos.put(Keys.KEY_BTN_ACEPTAR.getKey(), getString(R.string.accion_ver_pedido));
                    datos.put(Keys.KEY_BTN_CANCELAR.getKey(), getString(R.string.accion_ver_inicio));
                    // Only the sent case passes this fragment as listener, so the BOLSA step can
                    // act on the buttons; the cancelled notice has no action.
                    datos.put(Keys.KEY_DIALOG_PASO.getKey(), DialogPaso.BOLSA);
                    Mensaje.showInformacion(activity, this, datos);
                } else {
                    datos.put(Keys.KEY_TITULO.getKey(), getString(R.string.titulo_cancelado));
                    datos.put(Keys.KEY_MENSAJE.getKey(), getString(R.string.mensaje_pedido_cancelado));
                    datos.put(Keys.KEY_DIALOG_PASO.getKey(), DialogPaso.SIN_ACCION);
                    Mensaje.showInformacion(activity, null, datos);
                }

            } else {
                HashMap<String, Object> datos = new HashMap<>();
                datos.put(Keys.KEY_TITULO.getKey(), getString(R.string.titulo_error));
                datos.put(Keys.KEY_MENSAJE.getKey(), getString(R.string.mensaje_error));
                datos.put(Keys.KEY_DIALOG_PASO.getKey(), DialogPaso.SIN_ACCION);
                Mensaje.showInformacion(activity, null, datos);
            }
        }
    }

    @Override
    public void muestraEstados(List<EstadoDTO> estados) {
        if (activity != null && isAdded()) {
            if (!estados.isEmpty()) {
                // A non-empty list is handed to Util.validaDestino with this fragment, which
                // continues the destination choice.
                Util.validaDestino(estados, session, activity, this);
            } else {
                HashMap<String, Object> datos = new HashMap<>();
                datos.put(Keys.KEY_TITULO.getKey(), getString(R.string.titulo_unavailable));
                datos.put(Keys.KEY_MENSAJE.getKey(), getString(R.string.mensaje_unavailable));
                datos.put(Keys.KEY_DIALOG_PASO.getKey(), DialogPaso.SIN_ACCION);
                Mensaje.showInformacion(activity, null, datos);
            }
        }
    }

    @Override
    public void nuevoCliente(ErrorDTO error) {
        if (activity != null && isAdded()) {
            // On success the new client becomes the last used one and the code search resumes with
            // the stored code.
            if (error.isExito()) {
                session.setUltimoCliente(error.getNuevoCliente());
                validaCodigo(true);
            } else {
                HashMap<String, Object> datos = new HashMap<>();
                datos.put(Keys.KEY_TITULO.getKey(), getString(R.string.titulo_error));
                datos.put(Keys.KEY_MENSAJE.getKey(), getString(R.string.mensaje_error));
                datos.put(Keys.KEY_DIALOG_PASO.getKey(), DialogPaso.SIN_ACCION);
                Mensaje.showInformacion(activity, null, datos);
            }
        }
    }

    @Override
    public void muestraNuevoPedido(String destino, String idPedido) {
        if (activity != null && isAdded()) {
            // An empty id means the order was not created; otherwise the id and destination are
            // saved before validaCodigo(true), so the order is no longer treated as new.
            if (!idPedido.isEmpty()) {
                session.setIdPedido(idPedido);
                session.setAlmacenDestino(destino);
                validaCodigo(true);
                tvDestino.setText(getString(R.string.lb_destino, session.getAlmacenDestino()));
            } else {
                HashMap<String, Object> datos = new HashMap<>();
                datos.put(Keys.KEY_TITULO.getKey(), getString(R.string.titulo_error));
                datos.put(Keys.KEY_MENSAJE.getKey(), getString(R.string.mensaje_error));
                datos.put(Keys.KEY_DIALOG_PASO.getKey(), DialogPaso.SIN_ACCION);
                Mensaje.showInformacion(activity, null, datos);
            }
        }
    }

    @Override
    public void muestraEnvioDisponible(TipoEnvio envio) {
        if (activity != null && isAdded()) {
            // NINGUNO means no shipping mode is available and the flow stops; any other value
            // opens the order dialog for that mode.
            if (envio == TipoEnvio.NINGUNO) {
                HashMap<String, Object> datos = new HashMap<>();
                datos.put(Keys.KEY_TITULO.getKey(), getString(R.string.titulo_unavailable));
                datos.put(Keys.KEY_MENSAJE.getKey(), getString(R.string.mensaje_unavailable));
                datos.put(Keys.KEY_DIALOG_PASO.getKey(), DialogPaso.SIN_ACCION);
                Mensaje.showInformacion(activity, null, datos);
            } else {
                Mensaje.muestraDialogoPedido(activity, this, session, envio);
            }

        }
    }

    /**
     * domicilio false continues with the state list for choosing a destination; true opens the
     * home-delivery dialog in the parent fragment manager.
     */
    public void accionEnvioPedido(boolean domicilio) {
        if (activity != null && isAdded()) {
            if (!domicilio) {
                buscaEstados();
            } else {
                if (getFragmentManager() != null) {
                    DialogPedidoDomicilio dialog = new DialogPedidoDomicilio();
                    dialog.show(getFragmentManager(), DialogPedidoDomicilio.TAG);
                }
            }
        }
    }

    /**
     * Opens the product screen by key; the line reference is added only for denied items, so that
     * screen can tie its add to that line.
     */
    public void muestraProducto(ProductoDTO producto, boolean negado) {
        Intent intent = new Intent(activity, Producto.class);
        intent.putExtra(Keys.KEY_PRODUCTO.getKey(), producto.getLlave());
        if (negado)
            intent.putExtra(Keys.KEY_LINEA_REFERENCIA.getKey(), lineaReferencia);
        startActivity(intent);
    }

    public void removerLineaReferencia() {
        lineaReferencia = 0;
    }

    @Override
    public void agregar() {
        agregarProducto(info);
    }

    @Override
    public void setDatos(InfoAgregaProductoDTO info) {
        this.info = info;
    }

    /**
     * Implemented by the options dialog so this fragment can report progress and results; close
     * tells whether the dialog should close after the message.
     */
    public interface OnDialogListener {
        void onResult(String mensaje, boolean close);

        void updateProgress(boolean progress);
    }

    /**
     * Asks before deleting a row; the line number travels in the dialog data under KEY_LINEA with
     * the ELIMINAR_LINEA step, and the answer returns here.
     */
    @Override
    public void muestraConfirmaEliminaLinea(ConsultaDTO producto) {
        HashMap<String, Object> datos = new HashMap<>();
        datos.put(Keys.KEY_TITULO.getKey(), getString(R.string.titulo_confirmacion));
        datos.put(Keys.KEY_MENSAJE.getKey(), getString(R.string.mensaje_confirmacion_linea));
        datos.put(Keys.KEY_DIALOG_PASO.getKey(), DialogPaso.ELIMINAR_LINEA);
        datos.put(Keys.KEY_LINEA.getKey(), producto.getLinea());
        Mensaje.showInformacion(activity, this, datos);
    }
}
