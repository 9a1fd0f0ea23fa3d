/*
 * Marks and unmarks a favourite from Producto and checks the drawer's favourites list, for socio
 * S0001 logged in through StoreTest.login. The star's state is read from the resource id that the
 * button's drawable was created from, either the off or the on platform star icon. This socio's
 * list already holds product 2301-05, so marking 2301-06 gives two rows.
 */
package com.valrerio.shoescollectionapp.catalogo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageButton;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.valrerio.shoescollectionapp.R;
import com.valrerio.shoescollectionapp.StoreTest;
import com.valrerio.shoescollectionapp.activity.Busqueda;
import com.valrerio.shoescollectionapp.activity.Inicio;
import com.valrerio.shoescollectionapp.activity.Producto;

import org.junit.Test;

/** Favourites marked in Producto and listed in the drawer's "Mis favoritos". */
public class FavoritosTest extends StoreTest {

    /** The product of this code, opened from the home's search. */
    private static Producto producto(Inicio inicio, String codigo) {
        ((SearchView) inicio.findViewById(R.id.search)).setQuery(codigo, true);
        // Submitting the search only records an intent, so Busqueda is opened from it, its first
        // result is tapped, and the resulting Producto intent is opened.
        Busqueda busqueda = open(Busqueda.class, nextStarted());
        clickRow(busqueda.findViewById(R.id.rvBusqueda), 0);
        return open(Producto.class, nextStarted());
    }

    /**
     * Returns the resource id that the favourite button's current drawable came from, which tells
     * whether the star is on or off.
     */
    private static int estrella(Producto producto) {
        return shadowOf(((ImageButton) producto.findViewById(R.id.btnFavorito)).getDrawable()).getCreatedFromResId();
    }

    /** A product marked favourite is listed and opens from the list; unmarked, the list drops it. */
    @Test
    public void markListOpenAndUnmark() {
        Inicio inicio = login("S0001", "secreto1");
        Producto producto = producto(inicio, "2301-06");
        assertEquals(android.R.drawable.btn_star_big_off, estrella(producto));
        producto.findViewById(R.id.btnFavorito).performClick();
        settle();
        assertEquals(android.R.drawable.btn_star_big_on, estrella(producto));

        drawer(inicio, R.string.lb_mis_favoritos);
        RecyclerView favoritos = inicio.findViewById(R.id.rvFavoritos);
        assertEquals(2, favoritos.getAdapter().getItemCount());
        // The test does not fix the row order, so it first finds the row that holds 2301-06.
        int fila = texts(row(favoritos, 0)).toString().contains("2301-06") ? 0 : 1;
        assertTrue(texts(row(favoritos, fila)).toString().contains("2301-06"));
        clickRow(favoritos, fila);
        Intent abierto = nextStarted();
        assertEquals(Producto.class.getName(), abierto.getComponent().getClassName());
        assertEquals("LL002", abierto.getStringExtra("producto"));

        Producto otraVez = open(Producto.class, abierto);
        assertEquals(android.R.drawable.btn_star_big_on, estrella(otraVez));
        otraVez.findViewById(R.id.btnFavorito).performClick();
        settle();
        assertEquals(android.R.drawable.btn_star_big_off, estrella(otraVez));
        // The list is still Inicio's view, and after the unmark in the second Producto it has
        // dropped to one row without the drawer being reopened.
        assertEquals(1, favoritos.getAdapter().getItemCount());
        assertTrue(texts(row(favoritos, 0)).toString().contains("2301-05"));
    }
}
