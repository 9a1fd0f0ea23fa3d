/*
 * Shows a member's vouchers in two lists, one filled from the active items and one from the
 * expired items that the presenter returns. onAttach keeps the host activity and creates the
 * connectivity helper, and setupComponentes later subscribes to it, so attach must come before the
 * view is built. Each report that the network is up calls cargaVales, which asks the presenter for
 * the session's member id. The presenter answers through updateProgress, muestraVales,
 * muestraError and muestraErrorServer. A swipe on the list runs the same load again.
 */
package com.valrerio.shoescollectionapp.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.valrerio.shoescollectionapp.R;
import com.valrerio.shoescollectionapp.adapter.ValeFragmentAdapter;
import com.valrerio.shoescollectionapp.contract.ValesDisponiblesFragmentContract;
import com.valrerio.shoescollectionapp.dao.ValesDisponiblesFragmentDAOImpl;
import com.valrerio.shoescollectionapp.dto.ListaValesDTO;
import com.valrerio.shoescollectionapp.enums.MenusFragments;
import com.valrerio.shoescollectionapp.presenter.ValesDisponiblesFragmentPresenterImpl;
import com.valrerio.shoescollectionapp.util.ConnectivityHelper;
import com.valrerio.shoescollectionapp.util.Mensaje;
import com.valrerio.shoescollectionapp.util.MenuFragment;
import com.valrerio.shoescollectionapp.util.SessionManager;

import java.util.ArrayList;

public class ValesFragment extends Fragment implements ValesDisponiblesFragmentContract.view,
        SwipeRefreshLayout.OnRefreshListener{

    public static String TAG = ValesFragment.class.getCanonicalName();

    //Session
    private SessionManager session;

    /**
     * Views found in setupComponentes; llDatos holds both lists and tvSinVales replaces it when
     * both are empty.
     */
    private LinearLayout llDatos;
    private TextView tvSinVales, tvHistorial, tvVigentes;
    private ProgressBar progressBar;
    private SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Built again each time the view is created; onDestroy hands it presenter.onDestroy.
     */
    private ValesDisponiblesFragmentPresenterImpl presenter;

    //Vales
    private ValeFragmentAdapter adapterVigentes, adapterHistorial;

    //Activity
    private Activity activity;

    //Datos
    private boolean isConnected;
    /**
     * Created in onAttach, and only when the context is an Activity; setupComponentes calls
     * observe on it.
     */
    private ConnectivityHelper connectivityHelper;

    public ValesFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_vales_disponibles, container,false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The session must be set before setupComponentes, because the connectivity observer can
        // call cargaVales, which reads the member id, as soon as it subscribes.
        session = SessionManager.getInstance(activity);
        setupComponentes(view);
    }

    //Zona Metodos
    private void cargaVales(){
        try {
            // isConnected holds the last status the observer saw. An empty member id also falls
            // through to the no-internet message.
            if(isConnected && !session.getIdSocio().isEmpty()){
                presenter.cargaVales(session.getIdSocio());
            }else if(activity != null && isAdded()){
                Mensaje.showSinInternet(activity);
            }
        }catch (Exception e){
            // Any failure while starting the load is only printed, and the screen stays as it was.
            e.printStackTrace();
        }
    }

    //Zona Componentes
    private void setupComponentes(View view){
        presenter = new ValesDisponiblesFragmentPresenterImpl(
                this, new ValesDisponiblesFragmentDAOImpl());

        llDatos = view.findViewById(R.id.llDatos);
        tvSinVales = view.findViewById(R.id.tvSinVales);
        tvHistorial = view.findViewById(R.id.tvHistorial);
        tvVigentes = view.findViewById(R.id.tvVigentes);
        progressBar = view.findViewById(R.id.progressBarVales);

        RecyclerView rvVigentes = view.findViewById(R.id.rvVigentes);
        RecyclerView rvHistorial = view.findViewById(R.id.rvHistorial);

        // Both adapters start empty, and the offline branch of the observer uses their counts to
        // decide whether a warning is needed.
        adapterVigentes = new ValeFragmentAdapter(new ArrayList<>(), activity, this);
        adapterHistorial = new ValeFragmentAdapter(new ArrayList<>(), activity, this);

        rvVigentes.setAdapter(adapterVigentes);
        rvHistorial.setAdapter(adapterHistorial);

        swipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout);
        swipeRefreshLayout.setOnRefreshListener(this);
        MenuFragment menu = new MenuFragment(activity, getActivity());
        menu.setupMenu(MenusFragments.FRAGMENT_VALES, this);

        // The observer is tied to the view lifecycle, so it stops with the view. Each "connected"
        // report reloads the lists. A "disconnected" report warns only when both lists are empty,
        // so lists already on screen stay without a message.
        connectivityHelper.observe(getViewLifecycleOwner(), networkStatus -> {  // Suscribirnos
            isConnected = networkStatus;

            if(networkStatus)
                cargaVales();
            else if(adapterVigentes.getItemCount() == 0  && adapterHistorial.getItemCount() == 0)
                Mensaje.showSinInternet(activity);
        });
    }

    //Zona Ciclo de Vida
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Both fields stay null for a non-Activity context.
        if(context instanceof Activity) {
            activity = (Activity) context;
            connectivityHelper = new ConnectivityHelper(activity);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
    }

    //Zona Interfaces
    @Override
    public void updateProgress(boolean done) {
        // done true hides the bar and false shows it, e.g. false while the presenter is still
        // loading.
        progressBar.setVisibility(done ? View.GONE : View.VISIBLE);
    }

    @Override
    public void muestraError(String error) {
        // Presenter answers can arrive after the fragment has left its activity, so every callback
        // checks activity and isAdded before touching the UI.
        if(activity != null && isAdded()){
            Mensaje.muestraMensajeCorto(activity,error);
        }
    }

    @Override
    public void muestraErrorServer(String error) {
        if(activity != null && isAdded()){
            // A server error opens the call dialog built from string resources and also shows the
            // text as a short message.
            Mensaje.showLlamar(activity, R.string.titulo_comunicar,
                    R.string.mensaje_comunicar_servicio, R.string.tel_tlmkt);
            Mensaje.muestraMensajeCorto(activity,error);
        }
    }

    @Override
    public void muestraVales(ListaValesDTO listaValesDTO) {
        if(activity != null && isAdded()){
            // With both lists empty only the empty label is shown. Otherwise both adapters are
            // refilled, so a list that became empty shows no old items.
            if(listaValesDTO.getActivos().isEmpty() && listaValesDTO.getVencidos().isEmpty()){
                tvSinVales.setVisibility(View.VISIBLE);
                llDatos.setVisibility(View.GONE);
            }else{
                tvSinVales.setVisibility(View.GONE);
                llDatos.setVisibility(View.VISIBLE);
                // The counts go into the label strings as format arguments, e.g. three active
                // vouchers put 3 into the lb_vales_vigentes text.
                tvVigentes.setText(getString(R.string.lb_vales_vigentes, listaValesDTO.getActivos().size()));
                tvHistorial.setText(getString(R.string.lb_vales_historial, listaValesDTO.getVencidos().size()));

                adapterVigentes.setItems(listaValesDTO.getActivos());
                adapterHistorial.setItems(listaValesDTO.getVencidos());
            }
        }
    }

    @Override
    public void onRefresh() {
        cargaVales();
        // The swipe spinner is stopped at once, and the load's own progress is reported through
        // updateProgress and the progress bar.
        swipeRefreshLayout.setRefreshing(false);
    }
}
