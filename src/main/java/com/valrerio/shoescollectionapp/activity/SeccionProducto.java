/*
 * Shows the products of one catalogue section. onCreate reads the section from the intent and
 * closes the screen if it is missing. Otherwise it sets up the toolbar, the presenter, the shared
 * product list, the sort spinner and the filter and sort buttons. Products load once, on the first
 * connected report, and muestraDatos() stores them through the base class and applies the
 * spinner's current sort. A menu item switches between grid and list.
 */
package com.valrerio.shoescollectionapp.activity;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.valrerio.shoescollectionapp.R;
import com.valrerio.shoescollectionapp.contract.SeccionProductoContract;
import com.valrerio.shoescollectionapp.dao.SeccionProductoDAOImpl;
import com.valrerio.shoescollectionapp.databinding.ActivitySeccionProductoBinding;
import com.valrerio.shoescollectionapp.dto.ProductoDTO;
import com.valrerio.shoescollectionapp.dto.SeccionDTO;
import com.valrerio.shoescollectionapp.presenter.SeccionProductoPresenterImpl;
import com.valrerio.shoescollectionapp.util.ConnectivityHelper;
import com.valrerio.shoescollectionapp.util.Mensaje;

import java.util.List;

/**
 * Products of one catalogue section (extra "seccion"), shown as a grid or a list.
 */
public class SeccionProducto extends ProductosActivity implements SeccionProductoContract.SeccionView,
        View.OnClickListener {

    /**
     * Id of the grid/list toggle item; onOptionsItemSelected() compares against it.
     */
    private static final int MENU_VISTA = Menu.FIRST;

    private ActivitySeccionProductoBinding binding;
    private SeccionProductoPresenterImpl presenter;
    private SeccionDTO seccion;
    /**
     * Set on the first connected report so that a reconnect does not load again. While it is
     * false, every disconnected report shows the no-internet message.
     */
    private boolean carga;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySeccionProductoBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);
        seccion = (SeccionDTO) getIntent().getSerializableExtra("seccion");
        if (seccion == null) {
            // Returning here leaves presenter and realm null, which is why both onDestroy()
            // methods check for null.
            finish();
            return;
        }
        setupComponentes();
    }

    private void setupComponentes() {
        setSupportActionBar(binding.cargaLayout.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back);
        }
        presenter = new SeccionProductoPresenterImpl(this, new SeccionProductoDAOImpl());
        // setupProductos() sets session, so the spinner below, which reads session, must come
        // after it.
        setupProductos();

        binding.tvTitulo.setText(seccion.getNombre());

        // Price sorting is offered only to a logged-in socio, who is the only one shown prices.
        ArrayAdapter<CharSequence> adapterOrden = ArrayAdapter.createFromResource(this,
                session.isLoggedIn() ? R.array.ordenar_lista_seccion_logged : R.array.ordenar_lista_seccion,
                android.R.layout.simple_spinner_item);
        adapterOrden.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.spinner.setAdapter(adapterOrden);
        binding.spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // The position is passed straight to the adapter as the sort choice; the spinner
                // also reports its first selection once laid out.
                adapter.ordena(i);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        binding.btnFiltrar.setOnClickListener(this);
        binding.btnOrdenar.setOnClickListener(this);
        // Tapping the icon expands the SearchView.
        binding.searchview.ivSearch.setOnClickListener(v -> binding.searchview.search.setIconified(false));

        new ConnectivityHelper(this).observe(this, isConnected -> {
            // The first connected report loads the data and sets carga, and any later report does
            // nothing.
            if (isConnected && !carga) {
                carga = true;
                // WS catalogo/producto/{idCatalogo}?pi=&pf=: the section is a page range of its catalogue.
                presenter.cargaDatos(seccion.getPagina(), seccion.getPaginaFinal(), seccion.getIdCatalogo(), session.getIdSocio());
            } else if (!carga) {
                Mensaje.showSinInternet(this);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.onDestroy();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(Menu.NONE, MENU_VISTA, Menu.NONE, R.string.accion_lista)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        } else if (item.getItemId() == MENU_VISTA) {
            isGridView = !isGridView;
            setupVista();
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
            // performClick() opens the spinner's drop-down, so the button acts as the spinner.
            binding.spinner.performClick();
        }
    }

    @Override
    public void updateProgress(boolean isActive) {
        // true hides the progress bar and the loading card; false shows them while data loads.
        binding.progressBar.setVisibility(isActive ? View.GONE : View.VISIBLE);
        binding.cvCargando.setVisibility(isActive ? View.GONE : View.VISIBLE);
    }

    @Override
    public void muestraError(String message) {
        Mensaje.muestraMensajeCorto(this, message);
    }

    @Override
    public void muestraDatos(List<ProductoDTO> productoDTOS) {
        guardaProductos(productoDTOS);
        // guardaProductos() gives the adapter new rows, so the sort is applied again. It uses the
        // spinner's current position, which keeps a choice made before the data arrived.
        adapter.ordena(binding.spinner.getSelectedItemPosition());
    }

    @Override
    public void muestraErrorServer(String message) {
        if (!isFinishing()) {
            Mensaje.showLlamar(this, R.string.titulo_comunicar, R.string.mensaje_comunicar_servicio, R.string.tel_tlmkt);
            Mensaje.muestraMensajeCorto(this, message);
        }
    }

    @Override
    protected RecyclerView lista() {
        return binding.rvSeccionProducto;
    }

    @Override
    protected SearchView buscador() {
        return binding.searchview.search;
    }
}
