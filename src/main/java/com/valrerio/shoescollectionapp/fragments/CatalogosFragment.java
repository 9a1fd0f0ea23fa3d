/*
 * Shows a catalog list and a destacados list backed by a local Realm cache. Rows sorted by orden
 * are copied out of Realm when the view is created and shown at once. They are refreshed from the
 * presenter whenever the connectivity observer reports a connection or the user swipes. The
 * presenter answers through muestraCatalogos, which replaces differing catalogs in the adapter and
 * in Realm and then requests destacados, which arrive in muestraDatos and are stored the same way.
 * Search text goes to the host activity, which must implement CatalogosListener.
 */
package com.valrerio.shoescollectionapp.fragments;

import android.content.Context;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.valrerio.shoescollectionapp.R;
import com.valrerio.shoescollectionapp.adapter.CatalogosFragmentAdapter;
import com.valrerio.shoescollectionapp.adapter.DestacadosAdapter;
import com.valrerio.shoescollectionapp.contract.CatalogosContract;
import com.valrerio.shoescollectionapp.dao.CatalogosDAOImpl;
import com.valrerio.shoescollectionapp.dto.CatalogoDTO;
import com.valrerio.shoescollectionapp.dto.DestacadoDTO;
import com.valrerio.shoescollectionapp.enums.DialogPaso;
import com.valrerio.shoescollectionapp.enums.Keys;
import com.valrerio.shoescollectionapp.enums.MenusFragments;
import com.valrerio.shoescollectionapp.presenter.CatalogosPresenterImpl;
import com.valrerio.shoescollectionapp.util.ConnectivityHelper;
import com.valrerio.shoescollectionapp.util.Mensaje;
import com.valrerio.shoescollectionapp.util.MenuFragment;
import com.valrerio.shoescollectionapp.util.SessionManager;
import com.valrerio.shoescollectionapp.util.Util;

import io.realm.Realm;
import io.realm.Sort;

import java.util.HashMap;
import java.util.List;

public class CatalogosFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener,
        CatalogosContract.CatalogosView,
        SearchView.OnQueryTextListener {

    /**
     * Canonical class name, available wherever this fragment must be identified by a string.
     */
    public static String TAG = CatalogosFragment.class.getCanonicalName();

    private Context context;
    private SessionManager session;

    private TextView tvTituloDestacados, tvTituloCatalogos;
    private RecyclerView rvDestacados, rvCatalogos;
    private ProgressBar progressBar;
    private SwipeRefreshLayout swipeRefreshLayout;

    private DestacadosAdapter adapterDestacados;
    private CatalogosFragmentAdapter adapterCatalogos;
    private List<DestacadoDTO> destacados;
    private List<CatalogoDTO> catalogos;

    private CatalogosPresenterImpl presenter;

    /**
     * Latest value from the connectivity observer; cargaDatos calls the presenter only while it is
     * true.
     */
    private boolean isConnected;
    private ConnectivityHelper connectivityHelper;

    // Listener para las acciones en la vista
    public interface CatalogosListener {
        void buscaProducto(String busqueda);
    }
    private CatalogosListener listener;

    /**
     * Public no-argument constructor lets the framework recreate the fragment.
     */
    public CatalogosFragment() {}

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_catalogos, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // context is already set because onAttach runs before onViewCreated; setupComponentes
        // builds the presenter and observer before setupDatos fills the adapters from the cache.
        session = SessionManager.getInstance(context);
        setupComponentes(view);
        setupDatos();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;

        connectivityHelper = new ConnectivityHelper(context);

        listener = (CatalogosListener)context;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Lets the presenter release its work; the presenter instance is the one built in
        // setupComponentes.
        presenter.onDestroy();
    }

    private void setupComponentes(View v) {
        // Presenter
        presenter = new CatalogosPresenterImpl(this, new CatalogosDAOImpl());
        // Barra de título
        tvTituloCatalogos = v.findViewById(R.id.tvTituloCatalogos);
        tvTituloDestacados = v.findViewById(R.id.tvTituloDestacados);
        progressBar = v.findViewById(R.id.progressBarCatalogos);
        rvCatalogos = v.findViewById(R.id.rvCatalogos);
        rvDestacados = v.findViewById(R.id.rvProductos);
        // Only the destacados list gets a two-column grid here.
        RecyclerView.LayoutManager manager = new GridLayoutManager(context, 2);
        rvDestacados.setLayoutManager(manager);
        swipeRefreshLayout = v.findViewById(R.id.swipeRefreshLayout);

        setupSearchView(v);

        swipeRefreshLayout.setOnRefreshListener(this);

        // Menú
        new MenuFragment(context, getActivity()).setupMenu(MenusFragments.FRAGMENT_CATALOGOS, this);

        // Each time the connection comes up, fresh data is requested. When it drops, the
        // no-internet message appears if either adapter is empty; for example, 4 catalogs but 0
        // destacados still shows it.
        connectivityHelper.observe(getViewLifecycleOwner(), conectado -> {
            isConnected = conectado;
            if (conectado) {
                cargaDatos();
            } else {
                if (adapterCatalogos.getItemCount() == 0 || adapterDestacados.getItemCount() == 0)
                    Mensaje.showSinInternet(context);
            }
        });
    }

    private void setupSearchView(View v) {
        // SearchView
        androidx.appcompat.widget.SearchView searchView = v.findViewById(R.id.search);
        searchView.setActivated(true);
        searchView.setQueryHint(getString(R.string.hint_buscar));
        // Expanded and non-iconified so the field stays visible, while setFocusable(false) and
        // clearFocus keep it from taking focus when the screen opens.
        searchView.onActionViewExpanded();
        searchView.setFocusable(false);
        searchView.setIconified(false);
        searchView.clearFocus();
        searchView.setOnQueryTextListener(this);

        final EditText etSearchView = searchView.findViewById(androidx.appcompat.R.id.search_src_text);
        etSearchView.setGravity(8388627);
        etSearchView.setTypeface(ResourcesCompat.getFont(context, R.font.roboto_regular));
        etSearchView.setHintTextColor(getResources().getColor(R.color.gris_oscuro_valrerio));
        // setTextSize(float) takes its value in sp units.
        etSearchView.setTextSize(13);
        etSearchView.setPadding(0, 0, 0, 2);
        View searchPlate = searchView.findViewById(androidx.appcompat.R.id.search_plate);
        // SRC mode replaces the plate background's pixels with the filter color passed here.
        searchPlate.getBackground().setColorFilter(0x00000000, PorterDuff.Mode.SRC);
        ImageView ivSearch = v.findViewById(R.id.ivSearch);
        // The first tap only focuses the field, and the focus listener below then raises the
        // keyboard. A tap while focused searches, and an empty field is ignored.
        ivSearch.setOnClickListener(view -> {
            if (!etSearchView.hasFocus()) {
                etSearchView.requestFocus();
            } else {
                if (!TextUtils.isEmpty(etSearchView.getText()))
                    listener.buscaProducto(etSearchView.getText().toString());
            }
        });
        // Shows the soft keyboard whenever the field gains focus, whether by tapping it or through
        // the search icon.
        etSearchView.setOnFocusChangeListener((v12, hasFocus) -> {
            if (hasFocus)
                Util.showInputMethod(context, v12.findFocus());
        });
    }

    private void setupDatos() {
        // The results are copied out of Realm before try-with-resources closes the instance, so
        // later calls on these lists do not touch the closed instance.
        try (Realm realm = Realm.getDefaultInstance()) {
            // Both queries sort by orden ascending, so display order follows that field. These
            // lists are the baseline that muestraCatalogos and muestraDatos compare incoming lists
            // against, since the fields are assigned only here.
            catalogos = realm.copyFromRealm(realm.where(CatalogoDTO.class).sort("orden", Sort.ASCENDING).findAll());
            destacados = realm.copyFromRealm(realm.where(DestacadoDTO.class).sort("orden", Sort.ASCENDING).findAll());
        }
        adapterDestacados = new DestacadosAdapter(context, destacados);
        adapterCatalogos = new CatalogosFragmentAdapter(catalogos, context);
        rvDestacados.setAdapter(adapterDestacados);
        rvCatalogos.setAdapter(adapterCatalogos);
        // With an empty cache the titles start hidden; muestraCatalogos, muestraDatos and
        // updateProgress show them again once data arrives.
        if (catalogos.isEmpty()) tvTituloCatalogos.setVisibility(View.GONE);
        if (destacados.isEmpty()) tvTituloDestacados.setVisibility(View.GONE);
    }

    /**
     * Asks the presenter for data with the login state and socio id; an Exception is printed and
     * swallowed rather than thrown to the caller.
     */
    private void cargaDatos() {
        try {
            if (isConnected) {
                presenter.cargaDatos(session.isLoggedIn(), session.getIdSocio());
            } else {
                // Skips the message when the fragment is no longer attached.
                if (context != null && isAdded())
                    Mensaje.showSinInternet(context);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onRefresh() {
        cargaDatos();
        // The swipe indicator stops right away instead of when results arrive, so loading feedback
        // comes only through updateProgress.
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void updateProgress(boolean done) {
        // Acts only when both cached lists were empty at setup, as on a first run with no cache:
        // lists and titles stay hidden behind the progress bar until done is true. With any cached
        // data the screen is left as is while loading.
        if (catalogos.isEmpty() && destacados.isEmpty()) {
            rvCatalogos.setEnabled(done);
            rvDestacados.setEnabled(done);
            rvCatalogos.setVisibility(done ? View.VISIBLE : View.GONE);
            rvDestacados.setVisibility(done ? View.VISIBLE : View.GONE);
            // The progress bar is the inverse of the lists: done=true hides it and reveals the
            // content.
            progressBar.setVisibility(done ? View.GONE : View.VISIBLE);
            tvTituloCatalogos.setVisibility(done ? View.VISIBLE : View.GONE);
            tvTituloDestacados.setVisibility(done ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void muestraError(String message) {
        if (context != null && isAdded()) {
            Mensaje.muestraMensajeCorto(context, message);
        }
    }

    @Override
    public void muestraErrorServer(String message) {
        if (context != null && isAdded()) {
            Mensaje.showLlamar(context, R.string.titulo_comunicar,
                    R.string.mensaje_comunicar_servicio, R.string.tel_tlmkt);
            Mensaje.muestraMensajeCorto(context, message);
        }
    }

    /**
     * Runs inside one Realm transaction. A non-null, non-empty list that differs from the cached
     * one (List.equals, element by element) replaces the adapter items and the stored rows, while
     * an equal list only reveals the title. A null or empty list shows an error dialog and commits
     * a transaction with no changes.
     */
    @Override
    public void muestraDatos(List<DestacadoDTO> items) {
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.beginTransaction();
            if (items != null && !items.isEmpty()){
                if (!items.equals(destacados)) {
                    // Elimina la llave de video de los destacados que ya no vienen en la nueva lista
                    for (DestacadoDTO destacado : destacados) {
                        // Example: cached URLs A and B, incoming A and C. B matches nothing, so
                        // its session key is removed, while A keeps its key. Cached entries with a
                        // null URL are skipped.
                        boolean existe = false;
                        for (DestacadoDTO item : items) {
                            if (destacado.getUrlVideo() != null && destacado.getUrlVideo().equals(item.getUrlVideo()))
                                existe = true;
                        }
                        if (!existe && destacado.getUrlVideo() != null)
                            session.eliminaLlaveUrlVideo(destacado.getUrlVideo());
                    }

                    adapterDestacados.setItems(items);

                    // Deleting every stored row first makes the table hold exactly the new list,
                    // since createOrUpdate alone would keep rows that are no longer sent. The list
                    // is serialized with Gson so Realm builds the objects from JSON.
                    realm.where(DestacadoDTO.class).findAll().deleteAllFromRealm();

                    // Guarda en base de datos local
                    realm.createOrUpdateAllFromJson(DestacadoDTO.class, new Gson().toJson(items));
                }
                tvTituloDestacados.setVisibility(View.VISIBLE);
            } else {
                HashMap<String, Object> map = new HashMap<>();
                map.put(Keys.KEY_TITULO.getKey(), getString(R.string.titulo_error));
                map.put(Keys.KEY_MENSAJE.getKey(), getString(R.string.mensaje_error_destacados));
                map.put(Keys.KEY_DIALOG_PASO.getKey(), DialogPaso.SIN_ACCION);
                Mensaje.showInformacion(context, null, map);
            }
            // Reached on both branches, so the transaction opened above is committed before
            // try-with-resources closes the instance.
            realm.commitTransaction();
        }
    }

    /**
     * Same replace-if-different flow as muestraDatos, applied to catalogs and without the
     * video-key cleanup.
     */
    @Override
    public void muestraCatalogos(List<CatalogoDTO> items) {
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.beginTransaction();
            if (items != null && !items.isEmpty()) {
                if (!items.equals(catalogos)) {
                    adapterCatalogos.setItems(items);

                    realm.where(CatalogoDTO.class).findAll().deleteAllFromRealm();

                    realm.createOrUpdateAllFromJson(CatalogoDTO.class, new Gson().toJson(items));
                }
                tvTituloCatalogos.setVisibility(View.VISIBLE);
            } else {
                HashMap<String, Object> map = new HashMap<>();
                map.put(Keys.KEY_TITULO.getKey(), getString(R.string.titulo_error));
                map.put(Keys.KEY_MENSAJE.getKey(), getString(R.string.mensaje_error_catalogos));
                map.put(Keys.KEY_DIALOG_PASO.getKey(), DialogPaso.SIN_ACCION);
                Mensaje.showInformacion(context, null, map);
            }
            realm.commitTransaction();
        }
        // Destacados are requested only after a catalog result has been handled, on both the
        // success and the error branch, so the two loads run one after the other.
        presenter.cargaDestacados(session.isLoggedIn(), session.getIdSocio());
    }

    @Override
    public boolean onQueryTextSubmit(String s) {
        // Returning true marks the query as handled, so SearchView performs no default search
        // action.
        listener.buscaProducto(s);
        return true;
    }

    /**
     * Typing is ignored; only a submitted query triggers a search.
     */
    @Override
    public boolean onQueryTextChange(String s) { return true; }
}
