package com.valrerio.shoescollectionapp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.valrerio.shoescollectionapp.R;
import com.valrerio.shoescollectionapp.adapter.OfertasAdapter;
import com.valrerio.shoescollectionapp.contract.OfertasContract;
import com.valrerio.shoescollectionapp.dao.OfertasDAOImpl;
import com.valrerio.shoescollectionapp.databinding.ActivityOfertasBinding;
import com.valrerio.shoescollectionapp.dto.ProductoDTO;
import com.valrerio.shoescollectionapp.dto.TallaDTO;
import com.valrerio.shoescollectionapp.enums.Keys;
import com.valrerio.shoescollectionapp.fragments.dialogs.FiltroOfertaFragment;
import com.valrerio.shoescollectionapp.presenter.OfertasPresenterImpl;
import com.valrerio.shoescollectionapp.util.ConnectivityHelper;
import com.valrerio.shoescollectionapp.util.Mensaje;
import com.valrerio.shoescollectionapp.util.SessionManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import io.realm.Realm;

/**
 * Offer products of one category (extras "idCategoria" and Keys.KEY_TITULO), with filter and
 * sort. The products are also stored in Realm, where Producto finds a product by its llave.
 */
public class Ofertas extends AppCompatActivity implements OfertasContract.OfertasView,
        OfertasAdapter.OfertasListener, FiltroOfertaFragment.OnCompleteListener, View.OnClickListener {

    private ActivityOfertasBinding binding;
    private OfertasPresenterImpl presenter;
    private OfertasAdapter adapter;
    private int idCategoria;
    private List<ProductoDTO> productos = new ArrayList<>();
    private List<String> marcasS = new ArrayList<>();
    private List<String> tallasS = new ArrayList<>();
    private List<String> departamentosS = new ArrayList<>();
    private boolean isConnected;
    private boolean carga;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityOfertasBinding.inflate(getLayoutInflater());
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
        presenter = new OfertasPresenterImpl(this, new OfertasDAOImpl());
        idCategoria = getIntent().getIntExtra("idCategoria", 0);
        binding.tvTitulo.setText(getIntent().getStringExtra(Keys.KEY_TITULO.getKey()));

        adapter = new OfertasAdapter(productos, this, SessionManager.getInstance(this));
        binding.recyclerViewOfertas.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerViewOfertas.setAdapter(adapter);
        binding.btnFiltrar.setOnClickListener(this);
        binding.btnOrdenar.setOnClickListener(this);

        new ConnectivityHelper(this).observe(this, isConnected -> {
            this.isConnected = isConnected;
            if (isConnected && !carga) {
                carga = true;
                cargaProductos(idCategoria);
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
            new AlertDialog.Builder(this)
                    .setTitle(R.string.accion_ordenar)
                    .setItems(R.array.ordenar_lista_ofertas, (dialog, which) -> adapter.ordena(which))
                    .show();
        }
    }

    private void muestraFiltro() {
        ArrayList<String> marcas = new ArrayList<>();
        ArrayList<String> tallas = new ArrayList<>();
        ArrayList<String> departamentos = new ArrayList<>();
        for (ProductoDTO producto : productos) {
            agrega(marcas, producto.getNombreMarca());
            agrega(departamentos, producto.getDepartamento());
            if (producto.getTallasDisponibles() != null) {
                for (TallaDTO talla : producto.getTallasDisponibles()) {
                    agrega(tallas, talla.getTallaVisible());
                }
            }
        }
        Collections.sort(marcas);
        Collections.sort(tallas);
        Collections.sort(departamentos);
        Bundle args = new Bundle();
        args.putStringArrayList("marcas", marcas);
        args.putStringArrayList("tallas", tallas);
        args.putStringArrayList("departamentos", departamentos);
        // Copies, because the dialog's adapters change the selection lists in place.
        args.putStringArrayList("marcasS", new ArrayList<>(marcasS));
        args.putStringArrayList("tallasS", new ArrayList<>(tallasS));
        args.putStringArrayList("departamentosS", new ArrayList<>(departamentosS));
        FiltroOfertaFragment filtro = new FiltroOfertaFragment();
        filtro.setArguments(args);
        filtro.show(getSupportFragmentManager(), FiltroOfertaFragment.class.getSimpleName());
    }

    private static void agrega(List<String> lista, String valor) {
        if (valor != null && !valor.isEmpty() && !lista.contains(valor)) {
            lista.add(valor);
        }
    }

    @Override
    public void onComplete(List<String> marcas, List<String> tallas, List<String> departamentos) {
        marcasS = marcas;
        tallasS = tallas;
        departamentosS = departamentos;
        adapter.filtra(marcas, tallas, departamentos);
        binding.layoutFound.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onDismiss() {
        marcasS = new ArrayList<>();
        tallasS = new ArrayList<>();
        departamentosS = new ArrayList<>();
        adapter.removeFilter();
        binding.layoutFound.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void updateProgress(boolean show) {
        binding.progressBarOfertas.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void muestraError(String mensaje) {
        Mensaje.muestraMensajeCorto(this, mensaje);
    }

    @Override
    public void muestraDatos(List<ProductoDTO> productos) {
        this.productos = productos;
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.beginTransaction();
            realm.createOrUpdateAllFromJson(ProductoDTO.class, new Gson().toJson(productos));
            realm.commitTransaction();
        }
        binding.layoutFound.setVisibility(productos.isEmpty() ? View.VISIBLE : View.GONE);
        adapter.setItems(productos);
    }

    @Override
    public void cargaProductos(int identificador) {
        if (isConnected) {
            presenter.cargaDatos(identificador);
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
}
