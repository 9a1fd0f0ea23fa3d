/*
 * Base activity for screens that show products. A subclass sets its content view, supplies the
 * RecyclerView and SearchView through lista() and buscador(), and then calls setupProductos().
 * When products arrive it passes them to guardaProductos(), which stores them and gives the
 * adapter the matching Realm rows. The filter dialog builds its choices from that last product
 * list and gets back the four selection lists, which are kept here between openings. Search text
 * goes to the adapter on every change, and the Realm opened in setupProductos() is closed in
 * onDestroy().
 */
package com.valrerio.shoescollectionapp.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.valrerio.shoescollectionapp.R;
import com.valrerio.shoescollectionapp.adapter.SeccionProductoAdapter;
import com.valrerio.shoescollectionapp.dto.ProductoDTO;
import com.valrerio.shoescollectionapp.dto.TallaDTO;
import com.valrerio.shoescollectionapp.enums.Keys;
import com.valrerio.shoescollectionapp.fragments.dialogs.FiltroFragment;
import com.valrerio.shoescollectionapp.util.Mensaje;
import com.valrerio.shoescollectionapp.util.SessionManager;
import com.valrerio.shoescollectionapp.util.Util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import io.realm.Realm;

/**
 * What SeccionProducto and ListaProductos share: the products are stored in Realm, where the
 * adapter filters, searches and sorts them, and where Producto finds a product by its llave; a grid
 * or a list; the filter dialog with the choices made so far; the search view.
 */
public abstract class ProductosActivity extends AppCompatActivity implements
        SeccionProductoAdapter.SeccionProductoListener, FiltroFragment.OnCompleteListener,
        SearchView.OnQueryTextListener {

    protected SeccionProductoAdapter adapter;
    protected SessionManager session;
    protected Realm realm;
    /**
     * Starts as a grid; a subclass flips this and then calls setupVista() to switch the layout.
     */
    protected boolean isGridView = true;
    /**
     * The last list given to guardaProductos(); muestraFiltro() builds its choices from it, so
     * before any load the dialog gets four empty lists.
     */
    private List<ProductoDTO> productos = new ArrayList<>();
    /**
     * These four hold the selections from the last onComplete(); onDismiss() resets them to empty.
     */
    private List<String> marcasS = new ArrayList<>();
    private List<String> coloresS = new ArrayList<>();
    private List<String> departamentosS = new ArrayList<>();
    private List<String> tallasS = new ArrayList<>();

    /** The list of products. */
    protected abstract RecyclerView lista();

    /** The search view over the products. */
    protected abstract SearchView buscador();

    /**
     * Call this only once lista() and buscador() return views, that is, after the content view is
     * set. The adapter must exist before setupVista(), which uses it.
     */
    protected void setupProductos() {
        session = SessionManager.getInstance(this);
        realm = Realm.getDefaultInstance();
        adapter = new SeccionProductoAdapter(this, session, isGridView);
        setupVista();
        buscador().setOnQueryTextListener(this);
    }

    /**
     * Setting the adapter again makes the RecyclerView create holders of the new view type.
     */
    protected void setupVista() {
        adapter.setGridView(isGridView);
        // The grid has two columns.
        lista().setLayoutManager(isGridView ? new GridLayoutManager(this, 2) : new LinearLayoutManager(this));
        lista().setAdapter(adapter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // realm is still null if setupProductos() never ran, for example when a subclass finishes
        // in onCreate before setting up.
        if (realm != null) {
            realm.close();
        }
    }

    /** Stores the products in Realm and shows them from there. */
    protected void guardaProductos(List<ProductoDTO> productos) {
        this.productos = productos;
        realm.beginTransaction();
        // Gson turns the DTO list into a JSON array, and createOrUpdate matches stored objects by
        // the class's primary key instead of adding copies.
        realm.createOrUpdateAllFromJson(ProductoDTO.class, new Gson().toJson(productos));
        realm.commitTransaction();
        // The query is limited to these llaves so that products stored by earlier loads do not
        // show. Three products give three llaves; an empty list gives an empty array, no rows and
        // the message below.
        String[] llaves = new String[productos.size()];
        for (int i = 0; i < llaves.length; i++) {
            llaves[i] = productos.get(i).getLlave();
        }
        adapter.setItems(realm.where(ProductoDTO.class).in("llave", llaves).findAll());
        if (productos.isEmpty()) {
            Mensaje.muestraMensajeCorto(this, getString(R.string.lb_sin_productos));
        }
    }

    protected void muestraFiltro() {
        ArrayList<String> marcas = new ArrayList<>();
        ArrayList<String> colores = new ArrayList<>();
        ArrayList<String> departamentos = new ArrayList<>();
        ArrayList<String> tallas = new ArrayList<>();
        // agrega() drops null, empty and repeated values, and a product whose tallas are null adds
        // no sizes.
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
        // The sort is by String order, so the size "10" comes before "9".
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
        // The dialog's lists are kept as they are; the next muestraFiltro() passes copies of them.
        marcasS = marcas;
        coloresS = colores;
        departamentosS = departamentos;
        tallasS = tallas;
        adapter.filtra(marcas, colores, departamentos, tallas);
    }

    @Override
    public void onDismiss() {
        // Dismissing clears both the stored choices and the adapter's filter, so the dialog opens
        // next time with nothing selected.
        marcasS = new ArrayList<>();
        coloresS = new ArrayList<>();
        departamentosS = new ArrayList<>();
        tallasS = new ArrayList<>();
        adapter.removeFilter();
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // The text was already applied by onQueryTextChange(); submitting applies it again and
        // also hides the keyboard.
        adapter.filtraBusqueda(query);
        Util.hideInputMethod(this, buscador());
        return true;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        adapter.filtraBusqueda(newText);
        return true;
    }

    @Override
    public void muestraProducto(ProductoDTO producto) {
        Intent intent = new Intent(this, Producto.class);
        // Only the llave goes in the intent, not the DTO.
        intent.putExtra(Keys.KEY_PRODUCTO.getKey(), producto.getLlave());
        startActivity(intent);
    }

    @Override
    public void muestraMensaje(ProductoDTO producto) {
        Mensaje.muestraMensajeCorto(this, producto.getNombreMarca());
    }
}
