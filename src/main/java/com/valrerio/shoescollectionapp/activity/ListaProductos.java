package com.valrerio.shoescollectionapp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.valrerio.shoescollectionapp.R;
import com.valrerio.shoescollectionapp.adapter.SeccionProductoAdapter;
import com.valrerio.shoescollectionapp.contract.ListaProductosContract;
import com.valrerio.shoescollectionapp.dao.ListaProductosDAOImpl;
import com.valrerio.shoescollectionapp.databinding.ActivityListaProductosBinding;
import com.valrerio.shoescollectionapp.dto.ListaDTO;
import com.valrerio.shoescollectionapp.dto.ProductoDTO;
import com.valrerio.shoescollectionapp.dto.TallaDTO;
import com.valrerio.shoescollectionapp.enums.Keys;
import com.valrerio.shoescollectionapp.fragments.dialogs.FiltroFragment;
import com.valrerio.shoescollectionapp.presenter.ListaProductosPresenterImpl;
import com.valrerio.shoescollectionapp.util.ConnectivityHelper;
import com.valrerio.shoescollectionapp.util.Mensaje;
import com.valrerio.shoescollectionapp.util.SessionManager;
import com.valrerio.shoescollectionapp.util.Util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import io.realm.Realm;

/**
 * Products of a season or theme list (extra "idLista", optional "idCategoria", 0 = whole list),
 * with the same Realm-backed grid or list, filter, search and sort as SeccionProducto.
 */
public class ListaProductos extends AppCompatActivity implements ListaProductosContract.ListaProductosView,
        SeccionProductoAdapter.SeccionProductoListener, FiltroFragment.OnCompleteListener,
        SearchView.OnQueryTextListener, View.OnClickListener {

    private ActivityListaProductosBinding binding;
    private ListaProductosPresenterImpl presenter;
    private SeccionProductoAdapter adapter;
    private SessionManager session;
    private Realm realm;
    private int idLista;
    private int idCategoria;
    private List<ProductoDTO> productos = new ArrayList<>();
    private List<String> marcasS = new ArrayList<>();
    private List<String> coloresS = new ArrayList<>();
    private List<String> departamentosS = new ArrayList<>();
    private List<String> tallasS = new ArrayList<>();
    private boolean isGridView = true;
    private boolean isConnected;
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
        session = SessionManager.getInstance(this);
        realm = Realm.getDefaultInstance();
        idLista = getIntent().getIntExtra(Keys.KEY_ID_LISTA.getKey(), 0);
        idCategoria = getIntent().getIntExtra("idCategoria", 0);

        adapter = new SeccionProductoAdapter(this, session, isGridView);
        setupVista();

        binding.btnFiltrar.setOnClickListener(this);
        binding.btnOrdenar.setOnClickListener(this);
        binding.btnTipoVista.setOnClickListener(this);
        binding.searchview.search.setOnQueryTextListener(this);
        binding.searchview.ivSearch.setOnClickListener(v -> binding.searchview.search.setIconified(false));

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

    /**
     * Setting the adapter again makes the RecyclerView create holders of the new view type.
     */
    private void setupVista() {
        adapter.setGridView(isGridView);
        binding.rvListaProductos.setLayoutManager(isGridView ? new GridLayoutManager(this, 2) : new LinearLayoutManager(this));
        binding.rvListaProductos.setAdapter(adapter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
        realm.close();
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
            isGridView = !isGridView;
            setupVista();
        }
    }

    private void muestraFiltro() {
        ArrayList<String> marcas = new ArrayList<>();
        ArrayList<String> colores = new ArrayList<>();
        ArrayList<String> departamentos = new ArrayList<>();
        ArrayList<String> tallas = new ArrayList<>();
        for (ProductoDTO producto : productos) {
            agrega(marcas, producto.getNombreMarca());
            agrega(colores, producto.getNombreColor());
            agrega(departamentos, producto.getDepartamento());
            if (producto.getTallasDisponibles() != null) {
                for (TallaDTO talla : producto.getTallasDisponibles()) {
                    agrega(tallas, talla.getTallaVisible());
                }
            }
        }
        Collections.sort(marcas);
        Collections.sort(colores);
        Collections.sort(departamentos);
        Collections.sort(tallas);
        Bundle args = new Bundle();
        args.putStringArrayList("marcas", marcas);
        args.putStringArrayList("colores", colores);
        args.putStringArrayList("departamentos", departamentos);
        args.putStringArrayList("tallas", tallas);
        // Copies, because the dialog's adapters change the selection lists in place.
        args.putStringArrayList("marcasS", new ArrayList<>(marcasS));
        args.putStringArrayList("coloresS", new ArrayList<>(coloresS));
        args.putStringArrayList("departamentosS", new ArrayList<>(departamentosS));
        args.putStringArrayList("tallasS", new ArrayList<>(tallasS));
        FiltroFragment filtro = new FiltroFragment();
        filtro.setArguments(args);
        filtro.show(getSupportFragmentManager(), FiltroFragment.class.getSimpleName());
    }

    private static void agrega(List<String> lista, String valor) {
        if (valor != null && !valor.isEmpty() && !lista.contains(valor)) {
            lista.add(valor);
        }
    }

    @Override
    public void onComplete(List<String> marcas, List<String> colores, List<String> departamentos, List<String> tallas) {
        marcasS = marcas;
        coloresS = colores;
        departamentosS = departamentos;
        tallasS = tallas;
        adapter.filtra(marcas, colores, departamentos, tallas);
    }

    @Override
    public void onDimiss() {
        marcasS = new ArrayList<>();
        coloresS = new ArrayList<>();
        departamentosS = new ArrayList<>();
        tallasS = new ArrayList<>();
        adapter.removeFilter();
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        adapter.filtraBusqueda(query);
        Util.hideInputhMethod(this, binding.searchview.search);
        return true;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        adapter.filtraBusqueda(newText);
        return true;
    }

    @Override
    public void updateProgress(boolean show) {
        binding.progressBar.setVisibility(show ? View.VISIBLE : View.GONE);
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
        this.productos = productos;
        realm.beginTransaction();
        realm.createOrUpdateAllFromJson(ProductoDTO.class, new Gson().toJson(productos));
        realm.commitTransaction();
        String[] llaves = new String[productos.size()];
        for (int i = 0; i < llaves.length; i++) {
            llaves[i] = productos.get(i).getLlave();
        }
        adapter.setItems(realm.where(ProductoDTO.class).in("llave", llaves).findAll());
        if (productos.isEmpty()) {
            Mensaje.muestraMensajeCorto(this, getString(R.string.lb_sin_productos));
        }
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
    public void muestraProducto(ProductoDTO producto) {
        Intent intent = new Intent(this, Producto.class);
        intent.putExtra(Keys.KEY_PRODUCTO.getKey(), producto.getLlave());
        startActivity(intent);
    }

    @Override
    public void muestraMensaje(ProductoDTO producto) {
        Mensaje.muestraMensajeCorto(this, producto.getNombreMarca());
    }
}
