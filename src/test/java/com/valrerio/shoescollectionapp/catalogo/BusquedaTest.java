/*
 * Tests the product search from start to finish. A query submitted in Inicio's search view starts
 * Busqueda, whose list is filled from the backend server that StoreTest starts, and later queries
 * go through Busqueda's own search view into the same list. Each step settles the main looper so
 * the server's answers reach the adapter before the counts are read.
 */
package com.valrerio.shoescollectionapp.catalogo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.valrerio.shoescollectionapp.R;
import com.valrerio.shoescollectionapp.StoreTest;
import com.valrerio.shoescollectionapp.activity.Busqueda;
import com.valrerio.shoescollectionapp.activity.Inicio;
import com.valrerio.shoescollectionapp.activity.Producto;

import org.junit.Test;

/** Product search from the home's search view (Busqueda). */
public class BusquedaTest extends StoreTest {

    /** A code typed in the home's search finds its product; a word finds its matches, nonsense none. */
    @Test
    public void searchByCodeWordAndNonsense() {
        Inicio inicio = open(Inicio.class, new Intent());
        ((SearchView) inicio.findViewById(R.id.search)).setQuery("2301-05", true);
        // Submitting the query only records a started intent, so Busqueda is built from that
        // intent with open, which waits for its first search request to come back.
        Intent siguiente = nextStarted();
        assertEquals(Busqueda.class.getName(), siguiente.getComponent().getClassName());
        Busqueda busqueda = open(Busqueda.class, siguiente);
        RecyclerView resultados = busqueda.findViewById(R.id.rvBusqueda);
        assertEquals(1, resultados.getAdapter().getItemCount());
        assertTrue(texts(row(resultados, 0)).toString(), texts(row(resultados, 0)).contains("Cód. 2301-05"));

        // The resultados view is read again after each later query, so its adapter count changes
        // in place.
        SearchView otra = busqueda.findViewById(R.id.search);
        otra.setQuery("brisa", true);
        settle();
        assertEquals(2, resultados.getAdapter().getItemCount());
        clickRow(resultados, 1);
        Intent producto = nextStarted();
        assertEquals(Producto.class.getName(), producto.getComponent().getClassName());
        assertEquals("LL002", producto.getStringExtra("producto"));

        // A query with no match leaves the adapter empty and makes layoutFound visible.
        otra.setQuery("zzqx", true);
        settle();
        assertEquals(0, resultados.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, busqueda.findViewById(R.id.layoutFound).getVisibility());
    }
}
