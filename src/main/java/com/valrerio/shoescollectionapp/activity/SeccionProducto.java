package com.valrerio.shoescollectionapp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.valrerio.shoescollectionapp.R;
import com.valrerio.shoescollectionapp.adapter.SeccionProductoAdapter;
import com.valrerio.shoescollectionapp.contract.SeccionProductoContract;
import com.valrerio.shoescollectionapp.dao.SeccionProductoDAOImpl;
import com.valrerio.shoescollectionapp.databinding.ActivitySeccionProductoBinding;
import com.valrerio.shoescollectionapp.dto.ProductoDTO;
import com.valrerio.shoescollectionapp.dto.SeccionDTO;
import com.valrerio.shoescollectionapp.dto.TallaDTO;
import com.valrerio.shoescollectionapp.enums.Keys;
import com.valrerio.shoescollectionapp.fragments.dialogs.FiltroFragment;
import com.valrerio.shoescollectionapp.presenter.SeccionProductoPresenterImpl;
import com.valrerio.shoescollectionapp.util.ConnectivityHelper;
import com.valrerio.shoescollectionapp.util.Mensaje;
import com.valrerio.shoescollectionapp.util.SessionManager;
import com.valrerio.shoescollectionapp.util.Util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import io.realm.Realm;

/**
 * Products of one catalogue section (extra "seccion"), shown as a grid or a list. The products are
 * stored in Realm, where the adapter filters, searches and sorts them, and where Producto finds a
 * product by its llave.
 */
public class SeccionProducto extends AppCompatActivity implements SeccionProductoContract.SeccionView,
        SeccionProductoAdapter.SeccionProductoListener, FiltroFragment.OnCompleteListener,
        SearchView.OnQueryTextListener, View.OnClickListener {

    private static final int MENU_VISTA = Menu.FIRST;

    private ActivitySeccionProductoBinding binding;
    private SeccionProductoPresenterImpl presenter;
    private SeccionProductoAdapter adapter;
    private SessionManager session;
    private Realm realm;
    private SeccionDTO seccion;
    private List<ProductoDTO> productos = new ArrayList<>();
    private List<String> marcasS = new ArrayList<>();
    private List<String> coloresS = new ArrayList<>();
    private List<String> departamentosS = new ArrayList<>();
    private List<String> tallasS = new ArrayList<>();
    private boolean isGridView = true;
    private boolean carga;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySeccionProductoBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);
        seccion = (SeccionDTO) getIntent().getSerializableExtra("seccion");
        if (seccion == null) {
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
        session = SessionManager.getInstance(this);
        realm = Realm.getDefaultInstance();

        binding.tvTitulo.setText(seccion.getNombre());
        adapter = new SeccionProductoAdapter(this, session, isGridView);
        setupVista();

        // Price sorting is offered only to a logged-in socio, who is the only one shown prices.
        ArrayAdapter<CharSequence> adapterOrden = ArrayAdapter.createFromResource(this,
                session.isLoggedIn() ? R.array.ordenar_lista_seccion_logged : R.array.ordenar_lista_seccion,
                android.R.layout.simple_spinner_item);
        adapterOrden.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.spinner.setAdapter(adapterOrden);
        binding.spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                adapter.ordena(i);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        binding.btnFiltrar.setOnClickListener(this);
        binding.btnOrdenar.setOnClickListener(this);
        binding.searchview.search.setOnQueryTextListener(this);
        binding.searchview.ivSearch.setOnClickListener(v -> binding.searchview.search.setIconified(false));

        new ConnectivityHelper(this).observe(this, isConnected -> {
            if (isConnected && !carga) {
                carga = true;
                // WS catalogo/producto/{idCatalogo}?pi=&pf=: the section is a page range of its catalogue.
                presenter.cargaDatos(seccion.getPagina(), seccion.getPaginaFinal(), seccion.getIdCatalogo(), session.getIdSocio());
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
        binding.rvSeccionProducto.setLayoutManager(isGridView ? new GridLayoutManager(this, 2) : new LinearLayoutManager(this));
        binding.rvSeccionProducto.setAdapter(adapter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.onDestroy();
        }
        if (realm != null) {
            realm.close();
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
            binding.spinner.performClick();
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
    public void updateProgress(boolean isActive) {
        binding.progressBar.setVisibility(isActive ? View.GONE : View.VISIBLE);
        binding.cvCargando.setVisibility(isActive ? View.GONE : View.VISIBLE);
    }

    @Override
    public void muestraError(String message) {
        Mensaje.muestraMensajeCorto(this, message);
    }

    @Override
    public void muestraDatos(List<ProductoDTO> productoDTOS) {
        productos = productoDTOS;
        realm.beginTransaction();
        realm.createOrUpdateAllFromJson(ProductoDTO.class, new Gson().toJson(productoDTOS));
        realm.commitTransaction();
        String[] llaves = new String[productoDTOS.size()];
        for (int i = 0; i < llaves.length; i++) {
            llaves[i] = productoDTOS.get(i).getLlave();
        }
        adapter.setItems(realm.where(ProductoDTO.class).in("llave", llaves).findAll());
        adapter.ordena(binding.spinner.getSelectedItemPosition());
        if (productoDTOS.isEmpty()) {
            Mensaje.muestraMensajeCorto(this, getString(R.string.lb_sin_productos));
        }
    }

    @Override
    public void muestraErrorServer(String message) {
        if (!isFinishing()) {
            Mensaje.showLlamar(this, R.string.titulo_comunicar, R.string.mensaje_comunicar_servicio, R.string.tel_tlmkt);
            Mensaje.muestraMensajeCorto(this, message);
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
