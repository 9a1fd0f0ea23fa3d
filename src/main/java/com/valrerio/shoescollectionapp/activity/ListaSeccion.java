/*
 * Walks the section tree of one list inside a single screen. secciones is the level shown now, and
 * niveles holds the levels above it as a stack. muestraSecciones sets a fresh top level,
 * muestraSeccion pushes the current level before it shows the children, and onBackPressed pops one
 * level. The toolbar home button uses that same path. Data loads once, on the first connected
 * report. muestraLista fills the header and gives muestraInformacion its content.
 */
package com.valrerio.shoescollectionapp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.valrerio.shoescollectionapp.R;
import com.valrerio.shoescollectionapp.adapter.ListaSeccionAdapter;
import com.valrerio.shoescollectionapp.contract.ListaSeccionContract;
import com.valrerio.shoescollectionapp.dao.ListaSeccionDAOImpl;
import com.valrerio.shoescollectionapp.databinding.ActivityListaSeccionBinding;
import com.valrerio.shoescollectionapp.dto.ListaCategoriaDTO;
import com.valrerio.shoescollectionapp.dto.ListaDTO;
import com.valrerio.shoescollectionapp.enums.DialogPaso;
import com.valrerio.shoescollectionapp.enums.Keys;
import com.valrerio.shoescollectionapp.presenter.ListaSeccionPresenterImpl;
import com.valrerio.shoescollectionapp.util.ConnectivityHelper;
import com.valrerio.shoescollectionapp.util.Mensaje;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;

/**
 * Sections (categories) of a season or theme list (extra Keys.KEY_ID_LISTA). A section with
 * children opens its children, where the adapter adds a "Ver todo" entry; a section without
 * children opens its products in ListaProductos. Back returns to the parent level.
 */
public class ListaSeccion extends AppCompatActivity implements ListaSeccionContract.ListaSeccionView,
        ListaSeccionAdapter.ListaSeccionListener {

    private ActivityListaSeccionBinding binding;
    private ListaSeccionPresenterImpl presenter;
    private ListaSeccionAdapter adapter;
    /**
     * null until muestraLista runs. btnInfo stays hidden until then, so muestraInformacion never
     * reads it unset.
     */
    private ListaDTO lista;
    private int idLista;
    /**
     * The level shown now. It is pushed onto niveles when a child level opens.
     */
    private List<ListaCategoriaDTO> secciones;
    /**
     * Parent levels, with the nearest one on top. An empty deque means the top level is shown.
     */
    private final Deque<List<ListaCategoriaDTO>> niveles = new ArrayDeque<>();
    private boolean isConnected;
    /**
     * Set on the first connected report so sections load automatically only once.
     */
    private boolean carga;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityListaSeccionBinding.inflate(getLayoutInflater());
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
        presenter = new ListaSeccionPresenterImpl(this, new ListaSeccionDAOImpl());
        idLista = getIntent().getIntExtra(Keys.KEY_ID_LISTA.getKey(), 0);

        // Starts with no items until muestraSecciones or a level change supplies them.
        adapter = new ListaSeccionAdapter(null, this);
        binding.rv.setLayoutManager(new LinearLayoutManager(this));
        binding.rv.setAdapter(adapter);

        // Shown once the list brings a description.
        binding.btnInfo.setVisibility(View.GONE);
        binding.btnInfo.setOnClickListener(v -> muestraInformacion());

        new ConnectivityHelper(this).observe(this, isConnected -> {
            this.isConnected = isConnected;
            if (isConnected && !carga) {
                carga = true;
                cargaDatos();
            } else if (!carga) {
                Mensaje.showSinInternet(this);
            }
        });
    }

    private void muestraInformacion() {
        HashMap<String, Object> datos = new HashMap<>();
        datos.put(Keys.KEY_TITULO.getKey(), lista.getNombre());
        datos.put(Keys.KEY_MENSAJE.getKey(), lista.getDescripcion());
        datos.put(Keys.KEY_DIALOG_PASO.getKey(), DialogPaso.SIN_ACCION);
        datos.put(Keys.KEY_DRAWABLE.getKey(), 0);
        Mensaje.showInformacion(this, null, datos);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Example: top, then open A (push top), then open A1 (push A). Back shows A, back again
        // shows top, and a third back finishes.
        if (!niveles.isEmpty()) {
            secciones = niveles.pop();
            adapter.setItems(secciones);
        } else {
            finish();
        }
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The home arrow climbs one level like Back, instead of leaving at once.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void updateProgress(boolean show) {
        binding.progressBarListaSeccion.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void muestraError(String mensaje) {
        Mensaje.muestraMensajeCorto(this, mensaje);
    }

    @Override
    public void muestraLista(ListaDTO lista) {
        this.lista = lista;
        binding.tvTitulo.setText(lista.getNombre());
        // A null or empty description keeps the info button hidden.
        binding.btnInfo.setVisibility(lista.getDescripcion() == null || lista.getDescripcion().isEmpty() ? View.GONE : View.VISIBLE);
        // Shows a loading icon while the image loads and a warning icon if it fails. The image is
        // kept in the disk cache.
        Glide.with(this)
                .load(lista.getUrl())
                .placeholder(R.drawable.ic_loading)
                .fitCenter()
                .error(R.drawable.ic_warning)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .priority(Priority.NORMAL)
                .into(binding.ivLista);
    }

    @Override
    public void muestraSecciones(List<ListaCategoriaDTO> secciones) {
        // A fresh top level drops any stacked parents, so Back cannot return to levels from an
        // earlier load.
        niveles.clear();
        this.secciones = secciones;
        adapter.setItems(secciones);
    }

    @Override
    public void cargaDatos() {
        if (isConnected) {
            presenter.cargaDatos(idLista);
        } else {
            Mensaje.showSinInternet(this);
        }
    }

    @Override
    public void muestraSeccion(ListaCategoriaDTO seccion) {
        // Null and empty children both count as a leaf, which opens its products.
        if (seccion.getHijos() != null && !seccion.getHijos().isEmpty()) {
            niveles.push(secciones);
            secciones = seccion.getHijos();
            adapter.setItems(secciones);
        } else {
            Intent intent = new Intent(this, ListaProductos.class);
            // Passes the section's own idLista, which may differ from this screen's idLista.
            intent.putExtra(Keys.KEY_ID_LISTA.getKey(), seccion.getIdLista());
            intent.putExtra("idCategoria", seccion.getIdCategoria());
            startActivity(intent);
        }
    }
}
