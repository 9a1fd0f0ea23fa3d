/*
 * Shows the socio's clients and lets the user add, modify or delete them through a presenter that
 * answers on the ClientesContract view methods. A connectivity observer loads the list when the
 * device comes online. Each request to the presenter is gated by the last known connection state,
 * and an offline request only shows a no-internet message. After a successful add, change or
 * deletion the whole list is reloaded with cargaClientes, and the title shows the count. Row
 * actions arrive through the adapter's ClientesListener and open a client-orders screen, a call or
 * a message.
 */
package com.valrerio.shoescollectionapp.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.valrerio.shoescollectionapp.R;
import com.valrerio.shoescollectionapp.activity.PedidoCliente;
import com.valrerio.shoescollectionapp.adapter.ClientesFragmentAdapter;
import com.valrerio.shoescollectionapp.contract.ClientesContract;
import com.valrerio.shoescollectionapp.dao.ClientesDAOImpl;
import com.valrerio.shoescollectionapp.dto.ClienteDTO;
import com.valrerio.shoescollectionapp.dto.ErrorDTO;
import com.valrerio.shoescollectionapp.enums.DialogPaso;
import com.valrerio.shoescollectionapp.enums.Keys;
import com.valrerio.shoescollectionapp.enums.MenusFragments;
import com.valrerio.shoescollectionapp.presenter.ClientesPresenterImpl;
import com.valrerio.shoescollectionapp.util.ConnectivityHelper;
import com.valrerio.shoescollectionapp.util.Constante;
import com.valrerio.shoescollectionapp.util.Mensaje;
import com.valrerio.shoescollectionapp.util.MenuFragment;
import com.valrerio.shoescollectionapp.util.SessionManager;
import com.valrerio.shoescollectionapp.util.Util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ClientesFragment extends Fragment implements View.OnClickListener,
        ClientesContract.ClientesView,
        SwipeRefreshLayout.OnRefreshListener,
        ClientesFragmentAdapter.ClientesListener {

    public static String TAG = ClientesFragment.class.getCanonicalName();

    /**
     * Set only when attached to an Activity. It is the Context for the session, dialogs and
     * intents, and the message methods check it for null.
     */
    private Activity activity;
    private SessionManager session;

    private TextView tvTitulo, tvNoClientes;
    private ProgressBar progressBar;
    private SwipeRefreshLayout swipeRefreshLayout;
    private ImageButton btnAgregar;
    private ClientesFragmentAdapter adapter;

    private CoordinatorLayout coordinatorLayout;
    private RecyclerView recyclerView;

    private ClientesPresenterImpl presenter;

    /**
     * Last connectivity value; cargaClientes, agregarCliente and modificarCliente call the
     * presenter only while it is true.
     */
    private boolean isConnected;
    private ConnectivityHelper connectivityHelper;

    /**
     * Public no-argument constructor lets the framework recreate the fragment.
     */
    public ClientesFragment() { }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_clientes, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // activity was set in onAttach, which runs before onViewCreated.
        session = SessionManager.getInstance(activity);
        setupComponentes(view);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof Activity) {
            activity = (Activity) context;
            connectivityHelper = new ConnectivityHelper(activity);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
    }

    private void setupComponentes(View v) {
        // Presenter
        presenter = new ClientesPresenterImpl(this, new ClientesDAOImpl());

        coordinatorLayout = v.findViewById(R.id.coordinator);
        recyclerView = v.findViewById(R.id.rvClientes);
        swipeRefreshLayout = v.findViewById(R.id.swipeRefreshLayout);

        // Fixed size means adapter content changes do not resize the RecyclerView itself.
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new DividerItemDecoration(activity, DividerItemDecoration.VERTICAL));
        // Starts empty until muestraClientes delivers data. This fragment receives row actions as
        // the ClientesListener, and the session's hide-price flag is read once, when the adapter
        // is created.
        adapter = new ClientesFragmentAdapter(new ArrayList<>(), this, session.isOcultaPrecio());
        recyclerView.setAdapter(adapter);

        tvNoClientes = v.findViewById(R.id.tvNoClientes);
        tvTitulo = v.findViewById(R.id.tvTitulo);
        // The title starts at a count of 0 and is refreshed by actualizaUI.
        tvTitulo.setText(getString(R.string.lb_clientes_numero, 0));
        progressBar = v.findViewById(R.id.progressBarClientes);

        btnAgregar = v.findViewById(R.id.btnAgregar);
        btnAgregar.setOnClickListener(this);

        swipeRefreshLayout.setOnRefreshListener(this);

        // Menú
        new MenuFragment(activity, getActivity()).setupMenu(MenusFragments.FRAGMENT_CLIENTES, this);

        // Observable Internet
        connectivityHelper.observe(getViewLifecycleOwner(), conectado -> {
            isConnected = conectado;
            // Each reconnect reloads the list; losing the connection warns only while the list is
            // still empty.
            if (conectado) {
                cargaClientes();
            } else {
                if (adapter.getItemCount() == 0) {
                    Mensaje.showSinInternet(activity);
                }
            }
        });
    }

    /**
     * Requests the socio's clients; an Exception is printed and swallowed.
     */
    private void cargaClientes() {
        try {
            if (isConnected) {
                presenter.cargaClientes(session.getIdSocio());
            } else {
                if (activity != null && isAdded()) {
                    Mensaje.showSinInternet(activity);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btnAgregar) {
            // Only the add button is handled here; the dialog receives this fragment as its
            // argument.
            Mensaje.muestraDialogoAgregarCliente(this);
        }
    }

    /**
     * Sends the new client with the socio id, and the result comes back in muestraNuevoCliente.
     * When offline, nothing is queued and only the message is shown.
     */
    public void agregarCliente(String telefono, String nombre, int porcentaje) {
        try {
            if (isConnected) {
                presenter.nuevoCliente(telefono, nombre, porcentaje, session.getIdSocio());
            } else {
                if (activity != null && isAdded()) {
                    Mensaje.showSinInternet(activity);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * One entry point for both change and deletion. modificado is passed through and returned in
     * muestraModificaCliente, where true picks the modified message and false the deleted one.
     */
    public void modificarCliente(ClienteDTO item, boolean modificado) {
        try {
            if (isConnected) {
                presenter.modificaCliente(item, session.getIdSocio(), modificado);
            } else {
                if (activity != null && isAdded()) {
                    Mensaje.showSinInternet(activity);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Example: 7 clients put 7 in the title and hide the empty label; 0 clients put 0 and show
     * tvNoClientes.
     */
    private void actualizaUI(List<ClienteDTO> items) {
        tvTitulo.setText(getString(R.string.lb_clientes_numero, items.size()));

        adapter.setItems(items);

        if (items.isEmpty())
            tvNoClientes.setVisibility(View.VISIBLE);
        else
            tvNoClientes.setVisibility(View.GONE);
    }

    @Override
    public void updateProgress(boolean done) {
        // Inverse of the list: done=true hides the progress bar and shows the list and add button.
        progressBar.setVisibility(done ? View.GONE : View.VISIBLE);
        recyclerView.setVisibility(done ? View.VISIBLE : View.GONE);
        btnAgregar.setVisibility(done ? View.VISIBLE : View.GONE);
    }

    @Override
    public void muestraError(String message) {
        if (activity != null && isAdded()) {
            Mensaje.muestraMensajeCorto(activity, message);
        }
    }

    @Override
    public void muestraErrorServer(String message) {
        // Shows the call-support dialog and then the short message text.
        if (activity != null && isAdded()) {
            Mensaje.showLlamar(activity, R.string.titulo_comunicar, R.string.mensaje_comunicar_servicio, R.string.tel_tlmkt);
            Mensaje.muestraMensajeCorto(activity, message);
        }
    }

    @Override
    public void muestraClientes(List<ClienteDTO> data) {
        // Results that arrive after the fragment detaches are dropped.
        if (activity != null && isAdded()) {
            actualizaUI(data);
        }
    }

    @Override
    public void muestraNuevoCliente(ErrorDTO errorDTO) {
        // Success shows a snackbar and reloads so the new client appears. On failure,
        // isErrorIdCliente picks the already-registered message and any other failure shows the
        // generic one.
        if (activity != null & isAdded()) {
            if (errorDTO.isExito()) {
                Mensaje.muestraSnackbar(coordinatorLayout, getString(R.string.mensaje_cliente_agregado));
                cargaClientes();
            } else {
                if (errorDTO.isErrorIdCliente()) {
                    HashMap<String, Object> map = new HashMap<>();
                    map.put(Keys.KEY_TITULO.getKey(), getString(R.string.titulo_error));
                    map.put(Keys.KEY_MENSAJE.getKey(), getString(R.string.mensaje_error_cliente_registrado));
                    map.put(Keys.KEY_DIALOG_PASO.getKey(), DialogPaso.SIN_ACCION);
                    Mensaje.showInformacion(activity, null, map);
                } else {
                    HashMap<String, Object> map = new HashMap<>();
                    map.put(Keys.KEY_TITULO.getKey(), getString(R.string.titulo_error));
                    map.put(Keys.KEY_MENSAJE.getKey(), getString(R.string.mensaje_error));
                    map.put(Keys.KEY_DIALOG_PASO.getKey(), DialogPaso.SIN_ACCION);
                    Mensaje.showInformacion(activity, null, map);
                }
            }
        }
    }

    @Override
    public void muestraModificaCliente(ErrorDTO errorDTO, String nombre, boolean modificado) {
        if (activity != null && isAdded()) {
            if (errorDTO.isExito()) {
                // nombre is used only in the snackbar text.
                if (modificado) {
                    Mensaje.muestraSnackbar(coordinatorLayout,
                            getString(R.string.mensaje_cliente_modificado, nombre));
                } else {
                    Mensaje.muestraSnackbar(coordinatorLayout,
                            getString(R.string.mensaje_cliente_eliminado, nombre));
                }
                // Reloads after success so the list reflects the change or removal.
                cargaClientes();
            } else {
                // Here isErrorIdCliente selects the nonexistent-client message instead of the
                // generic error.
                if (errorDTO.isErrorIdCliente()) {
                    HashMap<String, Object> map = new HashMap<>();
                    map.put(Keys.KEY_TITULO.getKey(), getString(R.string.titulo_error));
                    map.put(Keys.KEY_MENSAJE.getKey(), getString(R.string.mensaje_error_cliente_inexistente));
                    map.put(Keys.KEY_DIALOG_PASO.getKey(), DialogPaso.SIN_ACCION);
                    Mensaje.showInformacion(activity, null, map);
                } else {
                    HashMap<String, Object> map = new HashMap<>();
                    map.put(Keys.KEY_TITULO.getKey(), getString(R.string.titulo_error));
                    map.put(Keys.KEY_MENSAJE.getKey(), getString(R.string.mensaje_error));
                    map.put(Keys.KEY_DIALOG_PASO.getKey(), DialogPaso.SIN_ACCION);
                    Mensaje.showInformacion(activity, null, map);
                }
            }
        }
    }

    @Override
    public void onRefresh() {
        cargaClientes();
        // The spinner stops at once; any loading progress comes through updateProgress.
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void lanzaIntent(int opcion, ClienteDTO item) {
        // Dispatches adapter row actions; an unknown option reaches default and does nothing.
        switch (opcion) {
            case Constante.OPCION_VER_PEDIDOS:
                Intent pedido = new Intent(activity, PedidoCliente.class);
                // putExtra with an object requires ClienteDTO to be Serializable or Parcelable;
                // the extra is stored under the key cliente.
                pedido.putExtra("cliente", item);
                startActivity(pedido);
                break;
            case Constante.OPCION_LLAMAR:
                // Both helpers receive this fragment and the client's telephone.
                Util.llamarContacto(this, item.getTelefono());
                break;
            case Constante.OPCION_MENSAJE:
                Util.mensajeContacto(this, item.getTelefono());
                break;
            default:
                break;
        }
    }

    @Override
    public void opcionesCliente(Fragment context, ClienteDTO item) {
        Mensaje.muestraDialogoOpcionesCliente(context, item);
    }
}
