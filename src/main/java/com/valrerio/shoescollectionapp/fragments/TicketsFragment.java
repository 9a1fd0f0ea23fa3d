/*
 * Lists the customer's store tickets and opens a chosen ticket, first asking for permissions on
 * Android versions below 10. onAttach keeps the activity and a connectivity helper. onViewCreated
 * gets the session, then setupComponentes builds the presenter, an empty adapter and the views,
 * and observes connectivity so each connection reloads the tickets for the session's socio id. The
 * presenter answers through updateProgress, muestraTickets and the error callbacks. A tapped
 * ticket is kept in ticketSelect, so that if permission has to be requested,
 * onRequestPermissionsResult can still show that same ticket afterwards.
 */
package com.valrerio.shoescollectionapp.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import com.valrerio.shoescollectionapp.R;
import com.valrerio.shoescollectionapp.adapter.TicketsFragmentAdapter;
import com.valrerio.shoescollectionapp.contract.TicketsFragmentContract;
import com.valrerio.shoescollectionapp.dao.TicketsFragmentDAOImpl;
import com.valrerio.shoescollectionapp.dto.TicketDTO;
import com.valrerio.shoescollectionapp.enums.MenusFragments;
import com.valrerio.shoescollectionapp.presenter.TicketsFragmentPresenterImpl;
import com.valrerio.shoescollectionapp.util.ConnectivityHelper;
import com.valrerio.shoescollectionapp.util.Constante;
import com.valrerio.shoescollectionapp.util.Dialogo;
import com.valrerio.shoescollectionapp.util.Mensaje;
import com.valrerio.shoescollectionapp.util.MenuFragment;
import com.valrerio.shoescollectionapp.util.SessionManager;
import com.valrerio.shoescollectionapp.util.UtilPDF;

import java.util.ArrayList;
import java.util.List;

/**
 * @project ShoesCollectionApp
 * Clase Fragment que muestra todos los tickets que ha realizado el cliente en la tienda
 */
public class TicketsFragment extends Fragment implements TicketsFragmentContract.TicketsView,
        TicketsFragmentAdapter.TicketsListener{
    public static String TAG = "com.valrerio.shoescollectionapp.fragments.TicketsFragment";

    private Activity activity;
    private ConnectivityHelper connectivityHelper;
    private boolean isConnected;
    private SessionManager session;
    private TicketsFragmentPresenterImpl presenter;
    /**
     * Keeps the last tapped ticket across the permission request, so onRequestPermissionsResult
     * can still show it.
     */
    private TicketDTO ticketSelect;

    //ELEMENTOS DE VISTA
    private TextView Ttitulo;
    private ProgressBar progressBar;
    private TextView tvNoTickets;
    private RecyclerView recyclerView;
    private TicketsFragmentAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_tickets, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // The session must exist before setupComponentes, because the connectivity observer
        // registered there can call cargaTickets, which reads the socio id.
        this.session = SessionManager.getInstance(this.activity);
        this.setupComponentes(view);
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

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.presenter.onDestroy();
    }

    /**
     * Método para iniciar todos los elementos de vista, listeners
     * @param view  Instancia de la vista del fragment
     */
    private void setupComponentes(View view) {
        this.presenter = new TicketsFragmentPresenterImpl(this, new TicketsFragmentDAOImpl());

        this.recyclerView = view.findViewById(R.id.rvTickets);
        this.recyclerView.addItemDecoration(new DividerItemDecoration(activity, DividerItemDecoration.VERTICAL));
        // The list starts empty, and muestraTickets replaces the items once the presenter answers.
        List<TicketDTO> tickets = new ArrayList<>();
        this.adapter = new TicketsFragmentAdapter(activity, tickets, this);
        this.recyclerView.setAdapter(adapter);

        this.Ttitulo = view.findViewById(R.id.Ttitulo);
        this.tvNoTickets = view.findViewById(R.id.tvNoTickets);
        this.progressBar = view.findViewById(R.id.progressBarTickets);

        //CREACIÓN DEL MENU
        MenuFragment menuFragment = new MenuFragment(this.activity, this.getActivity());
        menuFragment.setupMenu(MenusFragments.FRAGMENT_TICKETS, this);

        // Each reported connection reloads the tickets; while offline, the no-internet dialog
        // appears only if no tickets have been shown yet.
        this.connectivityHelper.observe(getViewLifecycleOwner(), conectado -> {
            this.isConnected = conectado;
            if (conectado)
                cargaTickets();
            else {
                if (this.adapter.getItemCount() == 0)
                    Mensaje.showSinInternet(this.activity);
            }
        });
    }

    /**
     * Método para consultar los tickets del cliente
     */
    private void cargaTickets() {
        try {
            // Only the connection state is checked here, not whether the socio id is empty.
            if (this.isConnected)
                this.presenter.cargaTickets(session.getIdSocio());
            else {
                if (this.activity != null && this.isAdded())
                    Mensaje.showSinInternet(this.activity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //region TicketsContract

    @Override
    public void updateProgress(boolean done) {
        // Hides the list and shows the spinner while loading; the empty-state text is handled
        // separately in muestraTickets.
        this.progressBar.setVisibility(done ? View.GONE : View.VISIBLE);
        this.recyclerView.setVisibility(done ? View.VISIBLE : View.GONE);
    }

    @Override
    public void muestraError(String mensaje) {
        if (this.activity != null && this.isAdded())
            Mensaje.muestraMensajeCorto(this.activity, mensaje);
    }

    @Override
    public void muestraErrorServer(String mensaje) {
        if (this.activity != null && this.isAdded()) {
            Mensaje.showLlamar(this.activity, R.string.titulo_comunicar, R.string.mensaje_comunicar_servicio, R.string.tel_tlmkt);
            Mensaje.muestraMensajeCorto(this.activity, mensaje);
        }
    }

    @Override
    public void muestraTickets(List<TicketDTO> resultado) {
        if (this.activity != null && this.isAdded()) {
            // The title shows the count; for example, 4 tickets format lb_tickets_count with 4.
            // The no-tickets text is visible only for an empty result.
            this.Ttitulo.setText(getString(R.string.lb_tickets_count, resultado.size()));
            this.adapter.setItems(resultado);
            if (resultado.isEmpty())
                this.tvNoTickets.setVisibility(View.VISIBLE);
            else
                this.tvNoTickets.setVisibility(View.GONE);
        }
    }
    //endregion

    //region TicketsAdapterListener

    @Override
    public void validaInfoTicket(TicketDTO itemSelected) {
        this.ticketSelect = itemSelected;
        // On API 29 (Android 10) and above, the ticket is shown directly, with true as the third
        // argument. Below that level, the permissions in Constante.PERMISSIONS_PDF must be granted
        // first, and a missing grant starts a request whose answer lands in
        // onRequestPermissionsResult.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            //VERSION 29
            Dialogo.muestraTicket(this.activity, itemSelected, true);
        } else {
            //MENOR A API 29
            //SOLICITA PERMISOS
            if (UtilPDF.checkPermissionPDF(this.activity, Constante.PERMISSIONS_PDF))
                Dialogo.muestraTicket(this.activity, itemSelected, false);
            else
                UtilPDF.requestPermissionImg(this, Constante.PERMISSIONS_PDF);
        }
    }

    //region Permissons request

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Starts as granted and turns false at the first denied entry. Below API 23 (M),
        // permissions are granted at install time, so the loop is skipped and the flag stays true.
        boolean permisosAceptadosPDF = true;
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            for (int i=0; i<permissions.length; i++){
                if (grantResults[i]!=PackageManager.PERMISSION_GRANTED){
                    permisosAceptadosPDF = false;
                    break;
                }
            }
        }

        //Permisos PDF
        if (requestCode == 400) {
            if (permisosAceptadosPDF)
                Dialogo.muestraTicket(this.activity, this.ticketSelect, false);
            else
                Mensaje.muestraMensajeCorto(this.requireContext(), this.getString(R.string.mensaje_permisos_no_aceptado));
        }
    }
    //endregion
    //endregion
}
