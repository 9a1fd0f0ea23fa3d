/*
 * Lists the products of one list and category, using the list and search hooks of
 * ProductosActivity. The session, the adapter, isGridView, setupProductos, guardaProductos,
 * muestraFiltro and setupVista all come from the parent class. This class supplies the
 * RecyclerView and the SearchView, and it loads data through the presenter. The first connected
 * report triggers cargaProductos once. The presenter answers with muestraLista for the title and
 * muestraDatos for the products.
 */
package com.valrerio.shoescollectionapp.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.valrerio.shoescollectionapp.R;
import com.valrerio.shoescollectionapp.contract.ListaProductosContract;
import com.valrerio.shoescollectionapp.dao.ListaProductosDAOImpl;
import com.valrerio.shoescollectionapp.databinding.ActivityListaProductosBinding;
import com.valrerio.shoescollectionapp.dto.ListaDTO;
import com.valrerio.shoescollectionapp.dto.ProductoDTO;
import com.valrerio.shoescollectionapp.enums.Keys;
import com.valrerio.shoescollectionapp.presenter.ListaProductosPresenterImpl;
import com.valrerio.shoescollectionapp.util.ConnectivityHelper;
import com.valrerio.shoescollectionapp.util.Mensaje;

import java.util.List;

/**
 * Products of a season or theme list (extra "idLista", optional "idCategoria", 0 = whole list).
 */
public class ListaProductos extends ProductosActivity implements ListaProductosContract.ListaProductosView,
        View.OnClickListener {

    private ActivityListaProductosBinding binding;
    private ListaProductosPresenterImpl presenter;
    private int idLista;
    private int idCategoria;
    private boolean isConnected;
    /**
     * Set on the first connected report so products load automatically only once. Until then, each
     * disconnected report shows the no-internet message.
     */
    private boolean carga;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityListaProductosBinding.inflate(getLayoutInflater());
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
        presenter = new ListaProductosPresenterImpl(this, new ListaProductosDAOImpl());
        // binding is already inflated at this point, so lista() and buscador() return real views
        // to the parent class.
        setupProductos();
        idLista = getIntent().getIntExtra(Keys.KEY_ID_LISTA.getKey(), 0);
        // Missing extras give 0 for both ids.
        idCategoria = getIntent().getIntExtra("idCategoria", 0);

        binding.btnFiltrar.setOnClickListener(this);
        binding.btnOrdenar.setOnClickListener(this);
        binding.btnTipoVista.setOnClickListener(this);
        // Tapping the icon expands the search field, the same as tapping the SearchView itself.
        binding.searchview.ivSearch.setOnClickListener(v -> binding.searchview.search.setIconified(false));

        // Later reconnections only update isConnected; they do not reload the list.
        new ConnectivityHelper(this).observe(this, isConnected -> {
            this.isConnected = isConnected;
            if (isConnected && !carga) {
                carga = true;
                cargaProductos();
            } else if (!carga) {
                Mensaje.showSinInternet(this);
            }
        });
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
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btnFiltrar) {
            muestraFiltro();
        } else if (id == R.id.btnOrdenar) {
            // Price sorting is offered only to a logged-in socio, who is the only one shown prices.
            new AlertDialog.Builder(this)
                    .setTitle(R.string.accion_ordenar)
                    .setItems(session.isLoggedIn() ? R.array.ordenar_lista_temporada_logged : R.array.ordenar_lista_temporada,
                            (dialog, which) -> adapter.ordenaListaTemporada(which))
                    .show();
        } else if (id == R.id.btnTipoVista) {
            // Flips the inherited layout flag, and setupVista then applies it to the list.
            isGridView = !isGridView;
            setupVista();
        }
    }

    @Override
    public void updateProgress(boolean show) {
        binding.progressBar.setVisibility(show ? View.VISIBLE : View.GONE);
        // The loading card shows and hides together with the progress bar.
        binding.cvCargando.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void muestraError(String mensaje) {
        Mensaje.muestraMensajeCorto(this, mensaje);
    }

    @Override
    public void muestraLista(ListaDTO lista) {
        binding.tvTitulo.setText(lista.getNombre());
    }

    @Override
    public void muestraDatos(List<ProductoDTO> productos) {
        // The products go to the parent class, which owns how the list is filled.
        guardaProductos(productos);
    }

    @Override
    public void cargaProductos() {
        if (isConnected) {
            // The DAO sends the third argument as the idSocio of banner/productosTemporadas.
            presenter.cargaDatos(idLista, idCategoria, session.getIdSocio());
        } else {
            Mensaje.showSinInternet(this);
        }
    }

    @Override
    protected RecyclerView lista() {
        return binding.rvListaProductos;
    }

    @Override
    protected SearchView buscador() {
        return binding.searchview.search;
    }
}
