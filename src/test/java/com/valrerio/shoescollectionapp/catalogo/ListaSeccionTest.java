/*
 * Drives a season list opened from the home screen's first featured row through its section
 * levels, then the product list, then the product screen, and checks the extras each started
 * Intent carries. Each test builds its own list through temporada. Each next screen is opened by
 * hand from the Intent that nextStarted captured, so every step reads the Intent the previous
 * click started.
 */
package com.valrerio.shoescollectionapp.catalogo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valrerio.shoescollectionapp.R;
import com.valrerio.shoescollectionapp.StoreTest;
import com.valrerio.shoescollectionapp.activity.Inicio;
import com.valrerio.shoescollectionapp.activity.ListaProductos;
import com.valrerio.shoescollectionapp.activity.ListaSeccion;
import com.valrerio.shoescollectionapp.activity.Producto;

import org.junit.Test;

import java.util.Arrays;

/** A season list from a featured item (ListaSeccion → ListaProductos → Producto). */
public class ListaSeccionTest extends StoreTest {

    /** The season list of the home's first featured item, opened with a tap on it. */
    private static ListaSeccion temporada() {
        Inicio inicio = open(Inicio.class, new Intent());
        clickRow(inicio.findViewById(R.id.rvProductos), 0);
        // The tap does not show the season list itself; nextStarted returns the Intent it started
        // and open launches it, so the extras the home row set reach ListaSeccion.
        return open(ListaSeccion.class, nextStarted());
    }

    /** The list's sections open their children; a child opens its products, a product its screen. */
    @Test
    public void seasonListToProducto() {
        ListaSeccion lista = temporada();
        assertEquals("Temporada Primavera", ((TextView) lista.findViewById(R.id.tvTitulo)).getText().toString());
        RecyclerView secciones = lista.findViewById(R.id.rv);
        assertEquals(Arrays.asList("Dama"), texts(row(secciones, 0)));
        clickRow(secciones, 0);
        assertEquals(3, secciones.getAdapter().getItemCount());
        assertEquals(Arrays.asList("Tenis"), texts(row(secciones, 0)));

        // Tapping a leaf section starts ListaProductos instead of descending further. Both extras
        // are read with default 0, so a missing extra fails the asserts instead of passing.
        clickRow(secciones, 0);
        Intent seccion = nextStarted();
        assertEquals(1, seccion.getIntExtra("idLista", 0));
        assertEquals(11, seccion.getIntExtra("idCategoria", 0));
        ListaProductos productos = open(ListaProductos.class, seccion);
        RecyclerView rv = productos.findViewById(R.id.rvListaProductos);
        assertEquals(2, rv.getAdapter().getItemCount());
        assertTrue(texts(row(rv, 0)).contains("Código: 2301-05"));

        clickRow(rv, 0);
        Intent producto = nextStarted();
        assertEquals(Producto.class.getName(), producto.getComponent().getClassName());
        // The product screen receives the product's key string, here LL001, not its code.
        assertEquals("LL001", producto.getStringExtra("producto"));
    }

    /** Rules: "Ver todo" opens the whole parent category; back returns to the parent level. */
    @Test
    public void seeAllAndBack() {
        ListaSeccion lista = temporada();
        RecyclerView secciones = lista.findViewById(R.id.rv);
        clickRow(secciones, 0);
        assertEquals(Arrays.asList("Ver todo"), texts(row(secciones, 2)));
        clickRow(secciones, 2);
        Intent todo = nextStarted();
        assertEquals(10, todo.getIntExtra("idCategoria", 0));
        ListaProductos productos = open(ListaProductos.class, todo);
        assertEquals(5, ((RecyclerView) productos.findViewById(R.id.rvListaProductos)).getAdapter().getItemCount());

        // The first back climbs one section level and restores the single "Dama" row; only the
        // second back, at the top level, finishes the activity.
        lista.onBackPressed();
        assertEquals(1, secciones.getAdapter().getItemCount());
        lista.onBackPressed();
        assertTrue(lista.isFinishing());
    }
}
