/*
 * Runs a product search through the presenter using the text in busqueda and the session's
 * idSocio, lists the results and opens Producto for a tapped item. The first connected report
 * starts the initial search. Later searches come from submitting the search view or tapping its
 * icon, and each one replaces busqueda and the title. Each result list is written into Realm
 * before it is shown, and only the product's llave goes to Producto.
 */
package com.valrerio.shoescollectionapp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.valrerio.shoescollectionapp.R;
import com.valrerio.shoescollectionapp.adapter.BusquedaAdapter;
import com.valrerio.shoescollectionapp.contract.BusquedaContract;
import com.valrerio.shoescollectionapp.dao.BusquedaDAOImpl;
import com.valrerio.shoescollectionapp.databinding.ActivityBusquedaBinding;
import com.valrerio.shoescollectionapp.dto.ProductoDTO;
import com.valrerio.shoescollectionapp.enums.Keys;
import com.valrerio.shoescollectionapp.presenter.BusquedaPresenterImpl;
import com.valrerio.shoescollectionapp.util.ConnectivityHelper;
import com.valrerio.shoescollectionapp.util.Mensaje;
import com.valrerio.shoescollectionapp.util.SessionManager;
import com.valrerio.shoescollectionapp.util.Util;

import java.util.List;

import io.realm.Realm;

/**
 * Product search. The first search is the text of extra Keys.KEY_BUSQUEDA; submitting the search
 * view searches again. Results are also stored in Realm, where Producto finds a product by its
 * llave.
 */
public class Busqueda extends AppCompatActivity implements BusquedaContract.BusquedaView,
        BusquedaAdapter.BusquedaListener, SearchView.OnQueryTextListener {

    private ActivityBusquedaBinding binding;
    private BusquedaPresenterImpl presenter;
    private BusquedaAdapter adapter;
    private SessionManager session;
    /**
     * Current search text. It is never null after setup; it is trimmed on each submit but used as
     * given when it comes from the extra.
     */
    private String busqueda;
    private boolean isConnected;
    /**
     * Turns true once the first search has started, so reconnections do not repeat it.
     */
    private boolean carga;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityBusquedaBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);
        setupComponentes();
    }

    private void setupComponentes() {
        setSupportActionBar(binding.appBarLayout.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back);
        }
        presenter = new BusquedaPresenterImpl(this, new BusquedaDAOImpl());
        session = SessionManager.getInstance(this);
        busqueda = getIntent().getStringExtra(Keys.KEY_BUSQUEDA.getKey());
        if (busqueda == null) {
            busqueda = "";
        }

        // Search results have no filter or sort.
        binding.btns.setVisibility(View.GONE);
        adapter = new BusquedaAdapter(this);
        binding.rvBusqueda.setLayoutManager(new LinearLayoutManager(this));
        binding.rvBusqueda.setAdapter(adapter);

        binding.searchview.search.setQuery(busqueda, false);
        binding.searchview.search.setOnQueryTextListener(this);
        binding.searchview.ivSearch.setOnClickListener(v -> {
            String texto = binding.searchview.search.getQuery().toString();
            // Blank text is ignored; otherwise the icon acts like submitting from the keyboard.
            if (!texto.trim().isEmpty()) {
                onQueryTextSubmit(texto);
            }
        });

        new ConnectivityHelper(this).observe(this, isConnected -> {
            this.isConnected = isConnected;
            // Offline before the first search shows the message. Later disconnections show nothing
            // here, and buscar shows the message if a search is tried while offline.
            if (isConnected && !carga) {
                carga = true;
                buscar();
            } else if (!carga) {
                Mensaje.showSinInternet(this);
            }
        });
    }

    private void buscar() {
        // The title is updated even when offline, so it always shows the last text asked for.
        binding.tvTitulo.setText(busqueda);
        if (isConnected) {
            // The DAO sends (text, idSocio) to catalogo/busqueda.
            presenter.cargaDatos(busqueda, session.getIdSocio());
        } else {
            Mensaje.showSinInternet(this);
        }
    }

    @Override
    public void onDestroy() {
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
    public boolean onQueryTextSubmit(String query) {
        busqueda = query.trim();
        Util.hideInputMethod(this, binding.searchview.search);
        buscar();
        return true;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Returning false leaves typing to the default behaviour; no search runs until the query
        // is submitted.
        return false;
    }

    @Override
    public void updateProgress(boolean done) {
        binding.progressBarBusqueda.setVisibility(done ? View.GONE : View.VISIBLE);
    }

    @Override
    public void muestraError(String error) {
        Mensaje.muestraMensajeCorto(this, error);
    }

    @Override
    public void muestraErrorServer(String error) {
        if (!isFinishing()) {
            Mensaje.showLlamar(this, R.string.titulo_comunicar, R.string.mensaje_comunicar_servicio, R.string.tel_tlmkt);
            Mensaje.muestraMensajeCorto(this, error);
        }
    }

    @Override
    public void muestraDatos(List<ProductoDTO> datos) {
        // try-with-resources closes the Realm instance. createOrUpdateAllFromJson, fed with the
        // Gson JSON of the list, adds new products and overwrites stored ones with the same
        // primary key.
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.beginTransaction();
            realm.createOrUpdateAllFromJson(ProductoDTO.class, new Gson().toJson(datos));
            realm.commitTransaction();
        }
        // An empty result shows the not-found layout, and the adapter still gets the empty list,
        // which replaces the earlier results.
        binding.layoutFound.setVisibility(datos.isEmpty() ? View.VISIBLE : View.GONE);
        adapter.setItems(datos);
    }

    @Override
    public void showProducto(ProductoDTO producto) {
        Intent intent = new Intent(this, Producto.class);
        intent.putExtra(Keys.KEY_PRODUCTO.getKey(), producto.getLlave());
        startActivity(intent);
    }

    @Override
    public void showMensaje(ProductoDTO producto) {
        Mensaje.muestraMensajeCorto(this, producto.getNombreMarca());
    }
}
