/*
 * Shows the signed-in customer's order counts by status in five text labels, and tapping a label
 * opens an order list filtered by that status. onAttach keeps the host activity and builds a
 * connectivity helper. onViewCreated gets the session, then setupComponentes wires the presenter,
 * views, listeners and zero-count placeholder texts, and observes connectivity so that each
 * reported connection calls cargaProductos. The presenter answers through updateProgress,
 * muestraDatos, muestraError and muestraErrorServer, and all but updateProgress check that the
 * fragment is still attached before touching the UI. Swipe-to-refresh runs the same load, and
 * onResume/onPause report the fragment's visibility to MyApplication.
 */
package com.valrerio.shoescollectionapp.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.valrerio.shoescollectionapp.R;
import com.valrerio.shoescollectionapp.activity.Pedidos;
import com.valrerio.shoescollectionapp.contract.PedidosFragmentContract;
import com.valrerio.shoescollectionapp.dao.PedidosFragDAOImpl;
import com.valrerio.shoescollectionapp.dto.TotalEstatusPedidoDTO;
import com.valrerio.shoescollectionapp.enums.MenusFragments;
import com.valrerio.shoescollectionapp.presenter.PedidosFragPresenterImpl;
import com.valrerio.shoescollectionapp.util.ConnectivityHelper;
import com.valrerio.shoescollectionapp.util.Constante;
import com.valrerio.shoescollectionapp.util.Mensaje;
import com.valrerio.shoescollectionapp.util.MenuFragment;
import com.valrerio.shoescollectionapp.util.MyApplication;
import com.valrerio.shoescollectionapp.util.SessionManager;

/**
 * @project ShoesCollectionApp
 * Clase Fragment que muestra los pedidos realizados por el cliente
 */
public class PedidosFragment extends Fragment implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener, PedidosFragmentContract.PedidosView {
    public static String TAG = PedidosFragment.class.getName();

    /**
     * Set in onAttach only when the context is an Activity and null otherwise, which is why the
     * presenter callbacks check it before showing anything.
     */
    private Activity activity;
    private ConnectivityHelper connectivityHelper;
    private PedidosFragPresenterImpl presenter;
    private SessionManager session;

    //ELEMENTOS DE VISTA
    private SwipeRefreshLayout swipeRefreshLayout;
    private ProgressBar progressBar;
    private TextView tvEstatus, tvPedidos, tvCamino, tvHistorial, tvDisponible;

    /**
     * Holds the last value reported by the connectivity observer; it is false until the first
     * report, so cargaProductos treats the state as offline before then.
     */
    private boolean isConnected;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_pedidos, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // The session must exist before setupComponentes, because the connectivity observer
        // registered there can call cargaProductos, which reads the socio id.
        this.session = SessionManager.getInstance(this.activity);
        this.setupComponentes(view);
    }

    @Override
    public void onResume() {
        super.onResume();
        //VARIABLE GLOBAL PARA DETECTAR CUANDO SE NECESITE
        MyApplication.pedidosResumed();
    }

    @Override
    public void onPause() {
        super.onPause();
        //VARIABLE GLOBAL PARA DETECTAR CUANDO SE NECESITE
        MyApplication.pedidosPaused();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        Activity a;
        if (context instanceof Activity){
            a = (Activity) context;
            this.activity = a;
            this.connectivityHelper = new ConnectivityHelper(activity);
        }
    }

    /**
     * Método para inicializar todos los componentes (texviews, listviews, adapters, etc.)
     * @param view    Instancia de la vista del fragment
     */
    private void setupComponentes(View view) {
        this.presenter = new PedidosFragPresenterImpl(this, new PedidosFragDAOImpl());

        this.progressBar = view.findViewById(R.id.progressBarPedidosFragment);
        this.swipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout);

        this.tvEstatus = view.findViewById(R.id.tvSubtitulo);
        this.tvPedidos = view.findViewById(R.id.tvProceso);
        this.tvCamino = view.findViewById(R.id.tvCamino);
        this.tvHistorial = view.findViewById(R.id.tvHistorial);
        this.tvDisponible = view.findViewById(R.id.tvDisponible);

        this.swipeRefreshLayout.setOnRefreshListener(this);

        this.tvPedidos.setOnClickListener(this);
        this.tvCamino.setOnClickListener(this);
        this.tvHistorial.setOnClickListener(this);
        this.tvDisponible.setOnClickListener(this);

        // Placeholder texts formatted with zero counts, so the labels read sensibly until
        // muestraDatos replaces them with the server totals.
        this.tvEstatus.setText(getString(R.string.lb_estatus_pedidos_detalle, 0, 0));
        this.tvCamino.setText(getString(R.string.lb_en_camino, 0));
        this.tvPedidos.setText(getString(R.string.lb_en_proceso, 0));
        this.tvDisponible.setText(getString(R.string.lb_disponible_tienda, 0));
        this.tvHistorial.setText(getString(R.string.lb_historial, 0));

        MenuFragment menu = new MenuFragment(this.activity, this.getActivity());
        menu.setupMenu(MenusFragments.FRAGMENT_PEDIDOS, this);

        // The observer is bound to the view's lifecycle owner, and each time it reports a
        // connection the counts are requested again.
        this.connectivityHelper.observe(getViewLifecycleOwner(), conectado -> {
            this.isConnected = conectado;
            if (conectado)
                cargaProductos();
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Lets the presenter release what it holds for this view once the fragment is destroyed.
        this.presenter.onDestroy();
    }

    /**
     * Método para consultar los productos de los pedidos en proceso y cargar los datos
     */
    private void cargaProductos() {
        try {
            // A load is requested only when online and when the session holds a non-empty socio
            // id; in either failing case the same no-internet message is shown.
            if (this.isConnected && !this.session.getIdSocio().isEmpty()) {
                this.presenter.cargaDatos(session.getIdSocio());
            } else {
                if (this.activity != null && this.isAdded())
                    Mensaje.muestraMensajeCorto(this.activity, getString(R.string.mensaje_no_internet));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        // Each clickable label maps to one order-status constant. The label's current text, count
        // included, becomes the title of the opened screen; for example, after a load with 3
        // orders on the way, the title is lb_en_camino formatted with 3.
        int id = view.getId();
        if (id == R.id.tvCamino) {
            this.lanzaIntento(Constante.PEDIDOS_ENVIADO, this.tvCamino.getText().toString());
        } else if (id == R.id.tvDisponible) {
            this.lanzaIntento(Constante.PEDIDOS_RECIBIDO, this.tvDisponible.getText().toString());
        } else if (id == R.id.tvHistorial) {
            this.lanzaIntento(Constante.PEDIDOS_HISTORIAL, this.tvHistorial.getText().toString());
        } else if (id == R.id.tvProceso) {
            this.lanzaIntento(Constante.PEDIDOS_PEDIDO, this.tvPedidos.getText().toString());
        }
    }

    /**
     * Método para iniciar la activity que muestra todos los pedidos según el filtro al que se dio clic
     * @param tipo  Tipo de filtro por el que se llama a la actividad
     * @param titulo    Título de la actividad
     */
    private void lanzaIntento(int tipo, String titulo) {
        // Builds an explicit intent for Pedidos carrying the filter constant, the tapped label
        // text and the session's socio id as extras.
        Intent intent = new Intent(this.activity, Pedidos.class);
        intent.putExtra("tipo", tipo);
        intent.putExtra("titulo", titulo);
        intent.putExtra("socio", this.session.getIdSocio());
        startActivity(intent);
    }

    //region SwipeRefresh List

    @Override
    public void onRefresh() {
        this.cargaProductos();
        // The swipe spinner is cleared right after the request is sent; the visible loading
        // feedback comes instead from the fragment's own progress bar through updateProgress.
        this.swipeRefreshLayout.setRefreshing(false);
    }
    //endregion


    //region PedidosFragmentContract

    @Override
    public void updateProgress(boolean done) {
        // done=false hides every label and shows the progress bar, and done=true does the reverse,
        // so the old counts stay hidden while a load runs.
        this.progressBar.setVisibility(done ? View.GONE : View.VISIBLE);
        this.tvEstatus.setVisibility(done ? View.VISIBLE : View.GONE);
        this.tvPedidos.setVisibility(done ? View.VISIBLE : View.GONE);
        this.tvCamino.setVisibility(done ? View.VISIBLE : View.GONE);
        this.tvDisponible.setVisibility(done ? View.VISIBLE : View.GONE);
        this.tvHistorial.setVisibility(done ? View.VISIBLE : View.GONE);
    }

    @Override
    public void muestraError(String mensaje) {
        if (this.activity != null && this.isAdded())
            Mensaje.muestraMensajeCorto(this.activity, mensaje);
    }

    @Override
    public void muestraErrorServer(String mensaje) {
        if (this.activity != null && this.isAdded()) {
            // A server error gets two responses: a dialog offering a call, built from title,
            // message and phone string resources, and a short toast with the server's message.
            Mensaje.showLlamar(this.activity, R.string.titulo_comunicar, R.string.mensaje_comunicar_servicio, R.string.tel_tlmkt);
            Mensaje.muestraMensajeCorto(this.activity, mensaje);
        }
    }

    @Override
    public void muestraDatos(TotalEstatusPedidoDTO resultado) {
        if (this.activity != null && this.isAdded()) {
            // The subtitle takes two totals in this order, received then sent; for example, 2
            // received and 5 sent fill lb_estatus_pedidos_detalle as (2, 5). The same two values
            // also fill the available-in-store and on-the-way labels.
            this.tvEstatus.setText(getString(R.string.lb_estatus_pedidos_detalle, resultado.getTotalRecibidos(), resultado.getTotalEnviados()));
            this.tvPedidos.setText(getString(R.string.lb_en_proceso, resultado.getTotalPedidos()));
            this.tvCamino.setText(getString(R.string.lb_en_camino, resultado.getTotalEnviados()));
            this.tvDisponible.setText(getString(R.string.lb_disponible_tienda, resultado.getTotalRecibidos()));
            this.tvHistorial.setText(getString(R.string.lb_historial, resultado.getTotalHistorico()));
        }
    }
    //endregion
}
