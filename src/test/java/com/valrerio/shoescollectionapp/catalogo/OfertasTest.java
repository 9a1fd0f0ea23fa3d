/*
 * Follows the offers path for a logged-in socio: a home featured row opens the offer categories, a
 * category opens its offers, and an offer opens the product screen. It checks that the offer row
 * shows its code, discount and both prices. It also checks that picking the row's own brand and
 * department in the offer filter leaves that row listed.
 */
package com.valrerio.shoescollectionapp.catalogo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.valrerio.shoescollectionapp.R;
import com.valrerio.shoescollectionapp.StoreTest;
import com.valrerio.shoescollectionapp.activity.CategoriaOfertas;
import com.valrerio.shoescollectionapp.activity.Inicio;
import com.valrerio.shoescollectionapp.activity.Ofertas;
import com.valrerio.shoescollectionapp.activity.Producto;

import org.junit.Test;

import java.util.List;

/** Offers (CategoriaOfertas → Ofertas → Producto). */
public class OfertasTest extends StoreTest {

    /** The offers featured item lists the categories; a category shows its offers with both prices, and filters them. */
    @Test
    public void offerCategoryToProducto() {
        Inicio inicio = login("S0001", "secreto1");
        // Position 6 is the zero-based index of the offers item in the home's featured list.
        clickRow(inicio.findViewById(R.id.rvProductos), 6);
        CategoriaOfertas categorias = open(CategoriaOfertas.class, nextStarted());
        RecyclerView lista = categorias.findViewById(R.id.rvCategoriaOfertas);
        assertEquals(2, lista.getAdapter().getItemCount());
        assertTrue(texts(row(lista, 1)).contains("Niños"));

        // Category 0 is "Dama", which holds a single offer.
        clickRow(lista, 0);
        Ofertas ofertas = open(Ofertas.class, nextStarted());
        assertEquals("Dama", ((TextView) ofertas.findViewById(R.id.tvTitulo)).getText().toString());
        RecyclerView productos = ofertas.findViewById(R.id.recyclerViewOfertas);
        assertEquals(1, productos.getAdapter().getItemCount());
        List<String> fila = texts(row(productos, 0));
        // The message argument prints the whole row, so a failing containsAll shows what was
        // rendered; $349.00 is the offer price and $499.00 the former one.
        assertTrue(fila.toString(), fila.containsAll(List.of("Cód. 2405-02", "30%", "$349.00", "$499.00")));

        // Its brand and department in the filter keep it listed
        ofertas.findViewById(R.id.btnFiltrar).performClick();
        settle();
        // The filter is found by its tag only after settle has run the pending fragment
        // transaction; requireView throws if the fragment has no view yet.
        View filtro = ((DialogFragment) ofertas.getSupportFragmentManager().findFragmentByTag("FiltroOfertaFragment")).requireView();
        // Each section title is tapped before its list row is clicked, opening the brand and
        // department sections whose first rows are then chosen.
        filtro.findViewById(R.id.titulo_marcas).performClick();
        clickRow(filtro.findViewById(R.id.rvMarcas), 0);
        filtro.findViewById(R.id.titulo_departamentos).performClick();
        clickRow(filtro.findViewById(R.id.rvDepartamentos), 0);
        filtro.findViewById(R.id.btnListo).performClick();
        settle();
        assertEquals(1, productos.getAdapter().getItemCount());

        clickRow(productos, 0);
        Intent siguiente = nextStarted();
        assertEquals("LL005", siguiente.getStringExtra("producto"));
        Producto producto = open(Producto.class, siguiente);
        // The product screen opened from an offer shows the offer price, not the former $499.00.
        assertEquals("$349.00", ((TextView) producto.findViewById(R.id.tvPrecio)).getText().toString());
    }
}
