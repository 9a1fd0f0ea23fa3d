/*
 * Shows the signed-in member's coupon headers in a list and reloads them when connectivity returns
 * or the user swipes. onAttach stores the host activity and builds the connectivity helper;
 * setupComponentes later creates the presenter and adapter and observes connectivity, so each
 * connected callback runs cargaCupones. The presenter answers through the CuponView methods, and a
 * tapped coupon ends in muestraDatos, which opens the detail activity.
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

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.valrerio.shoescollectionapp.R;
import com.valrerio.shoescollectionapp.activity.Cupones;
import com.valrerio.shoescollectionapp.adapter.CuponesFragmentAdapter;
import com.valrerio.shoescollectionapp.contract.CuponesFragmentContract;
import com.valrerio.shoescollectionapp.dao.CuponesFragmentDAOImpl;
import com.valrerio.shoescollectionapp.dto.CabeceraCuponDTO;
import com.valrerio.shoescollectionapp.enums.EstatusCupon;
import com.valrerio.shoescollectionapp.enums.MenusFragments;
import com.valrerio.shoescollectionapp.presenter.CuponesFragmentPresenterImpl;
import com.valrerio.shoescollectionapp.util.ConnectivityHelper;
import com.valrerio.shoescollectionapp.util.Mensaje;
import com.valrerio.shoescollectionapp.util.MenuFragment;
import com.valrerio.shoescollectionapp.util.SessionManager;

import java.util.ArrayList;
import java.util.List;

public class CuponesFragment extends Fragment implements CuponesFragmentContract.CuponView,
        SwipeRefreshLayout.OnRefreshListener, CuponesFragmentAdapter.CuponesFragmentListener
{
    public static String TAG = "com.valrerio.shoescollectionapp.fragments.CuponesFragment";
    private Activity activity;
    private SessionManager session;
    private RecyclerView rv;
    private SwipeRefreshLayout swipeRefreshLayout;
    private CuponesFragmentPresenterImpl presenter;
    private CuponesFragmentAdapter adapter;
    private ProgressBar progressBar;
    private TextView tvSubtitulo;
    private ConnectivityHelper connectivityHelper;
    /**
     * Starts false, so cargaCupones only warns until the first connected callback sets it.
     */
    private boolean isConnected;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        return inflater.inflate(R.layout.fragment_cupones, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState){
        // session is set before setupComponentes registers the connectivity observer, which is
        // what calls cargaCupones.
        session = SessionManager.getInstance(activity);
        setupComponentes(view);
    }

    private void cargaCupones(){
        try{
            // An empty member id is handled like being offline and shows the no-internet message.
            // Any exception, including one from a null id, is printed and swallowed.
            if(isConnected && !session.getIdSocio().isEmpty()) {
                presenter.cargaCupones(session.getIdSocio());
            }else{
                if(activity!=null && isAdded()) Mensaje.showSinInternet(activity);
            }
        } catch(Exception e){
            e.printStackTrace();
        }
    }

    private void setupComponentes(View v){
        presenter = new CuponesFragmentPresenterImpl(this, new CuponesFragmentDAOImpl());
        tvSubtitulo = (TextView) v.findViewById(R.id.tvSubtitulo);
        progressBar = (ProgressBar) v.findViewById(R.id.progressBarCupones);
        swipeRefreshLayout = (SwipeRefreshLayout) v.findViewById(R.id.swipeRefreshLayout);
        rv = (RecyclerView) v.findViewById(R.id.rv);
        // Starts empty so the list has an adapter before data arrives; muestraCupones replaces the
        // items.
        adapter = new CuponesFragmentAdapter(new ArrayList<>(), activity, this);
        rv.setAdapter(adapter);
        // Shows a count of 0 until muestraCupones finds a VIGENTE header.
        tvSubtitulo.setText(getString(R.string.subtitulo_cupones, 0));
        swipeRefreshLayout.setOnRefreshListener(this);
        MenuFragment menu = new MenuFragment(activity, getActivity());
        menu.setupMenu(MenusFragments.FRAGMENT_CUPONES, this);
        // Regaining connection reloads; losing it warns only while the adapter is empty, so an
        // already filled list gets no dialog.
        connectivityHelper.observe(getViewLifecycleOwner(), conectado -> {
            isConnected = conectado;
            if(conectado) cargaCupones();
            else{
                if(adapter.getItemCount()==0) Mensaje.showSinInternet(activity);
            }
        });
    }

    @Override
    public void onAttach(Context ctx){
        super.onAttach(ctx);
        if(ctx instanceof Activity){
            this.activity = (Activity) ctx;
            // setupComponentes uses connectivityHelper, so it depends on this branch having run.
            this.connectivityHelper = new ConnectivityHelper(activity);
        }
    }

    @Override
    public void onDestroy(){
        super.onDestroy();
        presenter.onDestroy();
    }

    @Override
    public void updateProgress(boolean visible){
        // true means loading: the progress bar appears and the list hides; false reverses both.
        progressBar.setVisibility( (visible) ? View.VISIBLE : View.GONE );
        rv.setVisibility( (visible) ? View.GONE : View.VISIBLE );
    }

    @Override
    public void muestraError(String msg){
        if(activity!=null && isAdded()) Mensaje.muestraMensajeCorto(activity, msg);
    }

    @Override
    public void muestraErrorServer(String msg){
        if(activity!=null && isAdded()) {
            // A server failure shows a call dialog built from string resources, then the server's
            // own message.
            Mensaje.showLlamar(activity, R.string.titulo_comunicar, R.string.mensaje_comunicar_servicio, R.string.tel_tlmkt);
            Mensaje.muestraMensajeCorto(activity, msg);
        }
    }

    @Override
    public void muestraCupones(List<CabeceraCuponDTO> cupones){
        if(activity!=null && isAdded()) {
            adapter.setItems(cupones);
            for (CabeceraCuponDTO item : cupones) {
                // Each VIGENTE header overwrites the subtitle, so the last one wins. For example,
                // [VIGENTE n=3, other, VIGENTE n=5] shows 5. With no VIGENTE header the subtitle
                // keeps its previous text.
                if (item.getEstatusCupon() == EstatusCupon.VIGENTE) {
                    tvSubtitulo.setText(getString(R.string.subtitulo_cupones, item.getNumero()));
                }
            }
        }
    }

    @Override
    public void muestraDatos(CabeceraCuponDTO cabecera){
        Intent intent = new Intent(activity, Cupones.class);
        // The whole header object is passed under the key "cabecera".
        intent.putExtra("cabecera", cabecera);
        startActivity(intent);
    }

    @Override
    public void onRefresh(){
        cargaCupones();
        // The swipe spinner is cleared as soon as the request starts; load progress is shown
        // through updateProgress instead.
        swipeRefreshLayout.setRefreshing(false);
    }

}
