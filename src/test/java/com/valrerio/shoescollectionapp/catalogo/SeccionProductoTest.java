/*
 * Tests the product list of a catalogue section, reached through the home's first catalogue and
 * one of its sections. codigos reads each row's code text, so the asserts compare codes in display
 * order after each filter, search, sort or view change. Guests see no prices; the socio test
 * checks normal and offer prices and sorting by the price shown.
 */
package com.valrerio.shoescollectionapp.catalogo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.valrerio.shoescollectionapp.R;
import com.valrerio.shoescollectionapp.StoreTest;
import com.valrerio.shoescollectionapp.activity.CatalogoSeccion;
import com.valrerio.shoescollectionapp.activity.Inicio;
import com.valrerio.shoescollectionapp.activity.Producto;
import com.valrerio.shoescollectionapp.activity.SeccionProducto;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The products of a catalogue section (SeccionProducto) with filter, search, sort and view. */
public class SeccionProductoTest extends StoreTest {

    /** From the home: the first catalogue, then its section at this position. */
    private static SeccionProducto seccion(Inicio inicio, int posicion) {
        // Both screens are opened from the Intents their taps start, so the section's extras come
        // from the catalogue row at posicion.
        clickRow(inicio.findViewById(R.id.rvCatalogos), 0);
        CatalogoSeccion catalogo = open(CatalogoSeccion.class, nextStarted());
        clickRow(catalogo.findViewById(R.id.rvCatalogoSeccion), posicion);
        return open(SeccionProducto.class, nextStarted());
    }

    private static RecyclerView lista(SeccionProducto seccion) {
        return seccion.findViewById(R.id.rvSeccionProducto);
    }

    /** The product codes shown, in list order. */
    private static List<String> codigos(SeccionProducto seccion) {
        RecyclerView lista = lista(seccion);
        List<String> codigos = new ArrayList<>();
        for (int i = 0; i < lista.getAdapter().getItemCount(); i++)
            codigos.add(((TextView) row(lista, i).findViewById(R.id.tvCodigo)).getText().toString().replaceAll(".* ", ""));
        return codigos;
    }

    /** A guest sees the products of the section's page range, without prices; a tap opens the product. */
    @Test
    public void sectionProductsOpenProducto() {
        SeccionProducto seccion = seccion(open(Inicio.class, new Intent()), 0);
        List<String> codigos = codigos(seccion);
        assertEquals(3, codigos.size());
        // containsAll is used because the default order is not asserted here; the order is checked
        // in the sort step.
        assertTrue(codigos.containsAll(Arrays.asList("2301-05", "2301-06", "2302-10")));
        assertEquals(View.GONE, row(lista(seccion), 0).findViewById(R.id.tvPrecio).getVisibility());

        // The row is located by its code, so the tap does not depend on the default order;
        // 2302-10's key is LL003.
        int fila = codigos.indexOf("2302-10");
        clickRow(lista(seccion), fila);
        Intent producto = nextStarted();
        assertEquals(Producto.class.getName(), producto.getComponent().getClassName());
        assertEquals("LL003", producto.getStringExtra("producto"));
    }

    /** Rules: the filter dialog, the search and the sort narrow and order the list; "Vista" switches to rows. */
    @Test
    public void filterSearchSortAndView() {
        SeccionProducto seccion = seccion(open(Inicio.class, new Intent()), 0);

        seccion.findViewById(R.id.btnFiltrar).performClick();
        settle();
        DialogFragment filtro = (DialogFragment) seccion.getSupportFragmentManager().findFragmentByTag("FiltroFragment");
        View dialogo = filtro.requireView();
        dialogo.findViewById(R.id.titulo_colores).performClick();
        RecyclerView colores = dialogo.findViewById(R.id.rvColores);
        // The row showing "Negro" is found by scanning, so its position does not matter; that
        // colour leaves only 2301-06.
        for (int i = 0; i < colores.getAdapter().getItemCount(); i++)
            if (texts(row(colores, i)).contains("Negro"))
                clickRow(colores, i);
        dialogo.findViewById(R.id.btnListo).performClick();
        settle();
        assertEquals(Arrays.asList("2301-06"), codigos(seccion));

        // Reopening the filter and tapping btnBorrar clears the chosen colour and restores all 3
        // codes.
        seccion.findViewById(R.id.btnFiltrar).performClick();
        settle();
        ((DialogFragment) seccion.getSupportFragmentManager().findFragmentByTag("FiltroFragment"))
                .requireView().findViewById(R.id.btnBorrar).performClick();
        settle();
        assertEquals(3, codigos(seccion).size());

        SearchView busqueda = seccion.findViewById(R.id.search);
        // With submit false the list still filters as the text changes, and the assert needs no
        // settle. "veloz" matches only 2302-10, and an empty query restores all 3.
        busqueda.setQuery("veloz", false);
        assertEquals(Arrays.asList("2302-10"), codigos(seccion));
        busqueda.setQuery("", false);
        assertEquals(3, codigos(seccion).size());

        Spinner orden = seccion.findViewById(R.id.spinner);
        // Sort position 2 orders the three codes as 2301-05, 2302-10, 2301-06.
        orden.setSelection(2);
        settle();
        assertEquals(Arrays.asList("2301-05", "2302-10", "2301-06"), codigos(seccion));

        // Switching to the row view adds the available sizes to each row.
        menu(seccion, R.string.accion_lista);
        assertTrue(texts(row(lista(seccion), 0)).contains("Tallas disponibles: 23, 24, 26"));
    }

    /** Rule: a socio sees prices; an offer shows its price with the former one struck through, and sorts by it. */
    @Test
    public void socioSeesOfferAndNormalPrices() {
        // For a socio, section 1 holds 2403-01 at the normal $399.00 and 2405-02 on offer at
        // $349.00, formerly $499.00.
        SeccionProducto seccion = seccion(login("S0001", "secreto1"), 1);
        assertEquals(Arrays.asList("2403-01", "2405-02"), codigos(seccion));
        View normal = row(lista(seccion), 0);
        assertEquals("$399.00", ((TextView) normal.findViewById(R.id.tvPrecio)).getText().toString());
        assertEquals(View.GONE, normal.findViewById(R.id.tvPrecioRojo).getVisibility());
        View oferta = row(lista(seccion), 1);
        assertEquals("$349.00", ((TextView) oferta.findViewById(R.id.tvPrecioOferta)).getText().toString());
        TextView antes = oferta.findViewById(R.id.tvPrecioRojo);
        assertEquals("$499.00", antes.getText().toString());
        // The former price is struck through by the paint flag, not by text markup.
        assertTrue((antes.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);

        ((Spinner) seccion.findViewById(R.id.spinner)).setSelection(3);
        settle();
        assertEquals(Arrays.asList("2405-02", "2403-01"), codigos(seccion));
    }
}
