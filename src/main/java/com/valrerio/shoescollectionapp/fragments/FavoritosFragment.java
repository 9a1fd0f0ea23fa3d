/*
 * Shows the signed-in member's favourite products and caches every delivered list in Realm. The
 * list reloads on connectivity, swipe or a FavoritosEvent. onAttach registers with EventBus and
 * creates the connectivity helper from the host activity. onViewCreated builds the presenter,
 * adapter and a connectivity observer that calls cargaDatos whenever the device goes online. The
 * presenter replies through the View methods; muestraFavoritos writes the products to Realm before
 * handing them to the adapter, and a tapped row opens the product activity by its key.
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
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.valrerio.shoescollectionapp.R;
import com.valrerio.shoescollectionapp.activity.Producto;
import com.valrerio.shoescollectionapp.adapter.FavoritosFragmentAdapter;
import com.valrerio.shoescollectionapp.contract.FavoritosFragmentContract;
import com.valrerio.shoescollectionapp.dao.FavoritosFragmentDAOImpl;
import com.valrerio.shoescollectionapp.dto.ProductoDTO;
import com.valrerio.shoescollectionapp.enums.MenusFragments;
import com.valrerio.shoescollectionapp.events.FavoritosEvent;
import com.valrerio.shoescollectionapp.presenter.FavoritosFragmentPresenterImpl;
import com.valrerio.shoescollectionapp.util.ConnectivityHelper;
import com.valrerio.shoescollectionapp.util.Mensaje;
import com.valrerio.shoescollectionapp.util.MenuFragment;
import com.valrerio.shoescollectionapp.util.SessionManager;

import io.realm.Realm;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FavoritosFragment extends Fragment implements FavoritosFragmentContract.View, SwipeRefreshLayout.OnRefreshListener,
        FavoritosFragmentAdapter.FavoritosListener {
    public static String TAG = "com.valrerio.shoescollectionapp.fragments.FavoritosFragment";
    private Activity activity;
    private SessionManager session;
    private FavoritosFragmentPresenterImpl presenter;
    private RecyclerView rvFavoritos;
    private FavoritosFragmentAdapter adapter;
    private SwipeRefreshLayout swipeRefreshLayout;
    private ProgressBar progressBar;
    private TextView tvSinElementos;
    private ConnectivityHelper connectivityHelper;
    private boolean isConnected;

    /**
     * Because the subscription is sticky, the latest FavoritosEvent is delivered on registration
     * even if it was posted earlier. It is handled on the main thread. The event's content is
     * ignored, and any event simply reloads through cargaDatos.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onFavoritosEvent(FavoritosEvent event){
        cargaDatos();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        return inflater.inflate(R.layout.fragment_favoritos, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState){
        session = SessionManager.getInstance(activity);
        setupComponentes(view);
    }

    public void cargaDatos(){
        try{
            // Requests favourites only when online with a non-empty member id; otherwise it shows
            // the no-internet message. Exceptions, such as one from a null id, are printed and
            // swallowed.
            if(isConnected && !session.getIdSocio().isEmpty()) {
                presenter.cargaFavoritos(session.getIdSocio());
            }else{
                if(activity!=null && isAdded()) Mensaje.showSinInternet(activity);
            }
        } catch(Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Registering here pairs with unregistering in onDetach, so the subscription covers the
        // whole attachment, including times when no view exists.
        EventBus.getDefault().register(this);
        if(context instanceof Activity){
            this.activity = (Activity) context;
            this.connectivityHelper = new ConnectivityHelper(activity);
        }
    }

    @Override
    public void onDetach(){
        EventBus.getDefault().unregister(this);
        super.onDetach();
    }

    @Override
    public void onDestroy(){
        // The presenter is notified before the fragment's own teardown, the reverse of the order
        // in CuponesFragment.
        presenter.onDestroy();
        super.onDestroy();
    }

    private void setupComponentes(View view){
        rvFavoritos = (RecyclerView) view.findViewById(R.id.rvFavoritos);
        swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipeRefreshLayout);
        progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
        tvSinElementos = (TextView) view.findViewById(R.id.tvSinElementos);
        presenter = new FavoritosFragmentPresenterImpl(this, new FavoritosFragmentDAOImpl());
        adapter = new FavoritosFragmentAdapter(this);
        swipeRefreshLayout.setOnRefreshListener(this);
        rvFavoritos.setAdapter(adapter);
        // Adds a vertical divider between rows; it needs the activity stored in onAttach.
        rvFavoritos.addItemDecoration(new DividerItemDecoration(activity, DividerItemDecoration.VERTICAL));
        rvFavoritos.setAdapter(adapter);
        MenuFragment menu = new MenuFragment(activity, getActivity());
        menu.setupMenu(MenusFragments.FRAGMENT_FAVORITOS, this);
        // On connect the list reloads. On disconnect it warns only when the adapter is empty, so
        // favourites already shown stay without a dialog.
        connectivityHelper.observe(getViewLifecycleOwner(), conectado -> {
            isConnected = conectado;
            if(conectado) cargaDatos();
            else{
                if(adapter.getItemCount()==0) Mensaje.showSinInternet(activity);
            }
        });
    }

    @Override
    public void updateProgress(boolean done){
        // Here the flag means loading has finished: true hides the progress bar and shows the
        // list, the opposite sense of CuponesFragment.updateProgress.
        progressBar.setVisibility( (done) ? View.GONE : View.VISIBLE );
        rvFavoritos.setVisibility( (done) ? View.VISIBLE : View.GONE );
    }

    @Override
    public void muestraError(String msg){
        if(activity!=null && isAdded()) Mensaje.muestraMensajeCorto(activity, msg);
    }

    @Override
    public void muestraErrorServer(String msg){
        if(activity!=null && isAdded()) {
            Mensaje.showLlamar(activity, R.string.titulo_comunicar, R.string.mensaje_comunicar_servicio, R.string.tel_tlmkt);
            Mensaje.muestraMensajeCorto(activity, msg);
        }
    }

    @Override
    public void muestraFavoritos(List<ProductoDTO> productos){
        // An empty list shows the no-items label, and its JSON "[]" writes nothing to Realm.
        tvSinElementos.setVisibility( ( productos.size()==0 ) ? View.VISIBLE : View.GONE );
        // The products are serialised with Gson and upserted into the default Realm in one
        // transaction. Rows whose primary key already exists are updated and the rest inserted;
        // rows missing from this list stay in Realm. Try-with-resources closes the instance, and
        // the write finishes before the adapter receives the items.
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.beginTransaction();
            Gson gson = new Gson();
            realm.createOrUpdateAllFromJson(ProductoDTO.class, gson.toJson(productos));
            realm.commitTransaction();
        }
        adapter.setItems(productos);
    }

    @Override
    public void showProducto(ProductoDTO producto){
        Intent intent = new Intent(activity, Producto.class);
        // Only the product key is sent, under "producto", not the whole object.
        intent.putExtra("producto", producto.getLlave());
        startActivity(intent);
    }

    @Override
    public void showMensaje(ProductoDTO producto){
        // Shows the product's brand name as a short message.
        Mensaje.muestraMensajeCorto(activity, producto.getNombreMarca());
    }

    @Override
    public void onRefresh(){
        cargaDatos();
        // The swipe spinner clears immediately; progress for the load comes through
        // updateProgress.
        swipeRefreshLayout.setRefreshing(false);
    }
}
