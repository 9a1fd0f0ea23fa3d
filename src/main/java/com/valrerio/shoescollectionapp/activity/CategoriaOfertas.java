/*
 * Lists offer categories loaded through the presenter on the first connected report, and opens
 * Ofertas for the tapped category. Pull to refresh and the contract's cargaOfertas both reload
 * only while connected, otherwise they show the no-internet notice.
 */
package com.valrerio.shoescollectionapp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.valrerio.shoescollectionapp.R;
import com.valrerio.shoescollectionapp.adapter.CategoriaOfertasAdapter;
import com.valrerio.shoescollectionapp.contract.CategoriaOfertasContract;
import com.valrerio.shoescollectionapp.dao.CategoriaOfertasDAOImpl;
import com.valrerio.shoescollectionapp.databinding.ActivityCategoriaOfertasBinding;
import com.valrerio.shoescollectionapp.dto.CategoriaOfertaDTO;
import com.valrerio.shoescollectionapp.enums.Keys;
import com.valrerio.shoescollectionapp.presenter.CategoriaOfertasPresenterImpl;
import com.valrerio.shoescollectionapp.util.ConnectivityHelper;
import com.valrerio.shoescollectionapp.util.Mensaje;

import java.util.List;

/**
 * Offer categories; a tap opens the category's offers. Pull to refresh reloads the list.
 */
public class CategoriaOfertas extends AppCompatActivity implements CategoriaOfertasContract.CategoriasView,
        CategoriaOfertasAdapter.CategoriaOfertasListener {

    private ActivityCategoriaOfertasBinding binding;
    private CategoriaOfertasPresenterImpl presenter;
    private CategoriaOfertasAdapter adapter;
    private boolean isConnected;
    private boolean carga;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCategoriaOfertasBinding.inflate(getLayoutInflater());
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
        presenter = new CategoriaOfertasPresenterImpl(this, new CategoriaOfertasDAOImpl());
        binding.tvSubtitulo.setText(R.string.lb_ofertas);

        // Starts with a null list; muestraDatos hands the loaded categories to the adapter through
        // setItems.
        adapter = new CategoriaOfertasAdapter(this, null);
        binding.rvCategoriaOfertas.setLayoutManager(new LinearLayoutManager(this));
        binding.rvCategoriaOfertas.setAdapter(adapter);
        // The spinner stops at once because the progress bar driven by updateProgress shows the
        // reload.
        binding.swipeRefreshLayout.setOnRefreshListener(() -> {
            cargaOfertas();
            binding.swipeRefreshLayout.setRefreshing(false);
        });

        // The first connected report loads the categories once. Before that, a disconnected report
        // shows the notice; later reports only update isConnected for the refresh path.
        new ConnectivityHelper(this).observe(this, isConnected -> {
            this.isConnected = isConnected;
            if (isConnected && !carga) {
                carga = true;
                cargaOfertas();
            } else if (!carga) {
                Mensaje.showSinInternet(this);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // presenter is always created in onCreate here, so no null check is needed.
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
    public void updateProgress(boolean update) {
        binding.progressBarCategoriaOferta.setVisibility(update ? View.GONE : View.VISIBLE);
    }

    @Override
    public void muestraError(String error) {
        Mensaje.muestraMensajeCorto(this, error);
    }

    @Override
    public void muestraDatos(List<CategoriaOfertaDTO> datos) {
        // The "no items" label shows only when the list is empty.
        binding.tvSinElementos.setVisibility(datos.isEmpty() ? View.VISIBLE : View.GONE);
        adapter.setItems(datos);
    }

    @Override
    public void cargaOfertas() {
        if (isConnected) {
            presenter.cargaDatos();
        } else {
            Mensaje.showSinInternet(this);
        }
    }

    @Override
    public void muestraProductos(CategoriaOfertaDTO categoria) {
        Intent intent = new Intent(this, Ofertas.class);
        // The category id goes under the plain key "idCategoria" and the title under
        // Keys.KEY_TITULO.
        intent.putExtra("idCategoria", categoria.getIdCategoria());
        intent.putExtra(Keys.KEY_TITULO.getKey(), categoria.getNombre());
        startActivity(intent);
    }
}
