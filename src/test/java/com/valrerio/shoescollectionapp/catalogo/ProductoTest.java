/*
 * Exercises the product screen: its data, colours, photos, options, favourite and share, then
 * adding a size to the bag through the delivery, destination and size dialogs. It also covers a
 * size refused for stock, a guest sent to the socio login, and a product opened by its key alone.
 * Dialogs are read through ShadowDialog.getLatestDialog after settle, so each step relies on the
 * previous click having shown the next dialog.
 */
package com.valrerio.shoescollectionapp.catalogo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.valrerio.shoescollectionapp.R;
import com.valrerio.shoescollectionapp.StoreTest;
import com.valrerio.shoescollectionapp.activity.Busqueda;
import com.valrerio.shoescollectionapp.activity.Inicio;
import com.valrerio.shoescollectionapp.activity.Producto;
import com.valrerio.shoescollectionapp.enums.MenusFragments;
import com.valrerio.shoescollectionapp.fragments.dialogs.DialogOpcionesNegado;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The product screen (Producto) and adding a size to the bag. */
public class ProductoTest extends StoreTest {

    /**
     * Callers pass the window's decor view so the whole screen is searched, not just one row.
     */
    private static String texto(View raiz, int id) {
        return ((TextView) raiz.findViewById(id)).getText().toString();
    }

    /** The items a spinner offers, as it shows them. */
    private static List<String> opciones(Spinner spinner) {
        // Every position is read through getItemAtPosition and String.valueOf, so the list holds
        // each adapter item as it prints, or "null" for a null item.
        List<String> items = new ArrayList<>();
        for (int i = 0; i < spinner.getCount(); i++)
            items.add(String.valueOf(spinner.getItemAtPosition(i)));
        return items;
    }

    private static void elige(Spinner spinner, String item) {
        spinner.setSelection(opciones(spinner).indexOf(item));
        // settle lets the selection listener run before the next step reads the dialog.
        settle();
    }

    /** Taps "Agregar" and answers the delivery (store) and destination dialogs of a bag with no open order. */
    private static Dialog agregaSinPedido(Producto producto) {
        // Assumes a logged-in socio with no open order. The first dialog is the delivery dialog,
        // whose store box must already be checked; accepting it shows the destination dialog.
        producto.findViewById(R.id.btnAgregar).performClick();
        settle();
        Dialog envio = ShadowDialog.getLatestDialog();
        assertTrue(((CheckBox) envio.findViewById(R.id.cbTienda)).isChecked());
        envio.findViewById(R.id.btnAceptar).performClick();
        settle();
        Dialog destino = ShadowDialog.getLatestDialog();
        // The state is picked before the branch, each followed by settle, so whatever the first
        // choice triggers has run before the branch spinner is used.
        elige(destino.findViewById(R.id.spinnerEstados), "Ciudad de México");
        elige(destino.findViewById(R.id.spinnerSucursales), "Tienda Centro");
        destino.findViewById(R.id.btnAceptar).performClick();
        settle();
        // The dialog shown after the destination is accepted is the size dialog that callers fill
        // in.
        return ShadowDialog.getLatestDialog();
    }

    /** The product's data, colours, photos, options, favourite and share; a size goes to a new order and shows in the bag. */
    @Test
    public void productDetailAndAddToBag() {
        Inicio inicio = login("S0001", "secreto1");
        // Home featured row 1 is product 2301-05 at $599.00, with 2 colours and 3 photos.
        clickRow(inicio.findViewById(R.id.rvProductos), 1);
        Producto producto = open(Producto.class, nextStarted());
        assertEquals("Código: 2301-05", texto(producto.getWindow().getDecorView(), R.id.tvCodigo));
        assertEquals("$599.00", texto(producto.getWindow().getDecorView(), R.id.tvPrecio));
        assertEquals(2, ((RecyclerView) producto.findViewById(R.id.rvColores)).getAdapter().getItemCount());
        assertEquals(3, ((ViewPager) producto.findViewById(R.id.vpProducto)).getAdapter().getCount());
        // The drawable's source resource is the filled star, so this product is already a
        // favourite of the logged-in socio.
        assertEquals(android.R.drawable.btn_star_big_on,
                shadowOf(((ImageButton) producto.findViewById(R.id.btnFavorito)).getDrawable()).getCreatedFromResId());

        producto.findViewById(R.id.btnOpciones).performClick();
        settle();
        Dialog opciones = ShadowDialog.getLatestDialog();
        // The options dialog lists 4 entries; it is dismissed before the next tap.
        assertEquals(4, ((RecyclerView) opciones.findViewById(R.id.rvOpciones)).getAdapter().getItemCount());
        opciones.dismiss();

        producto.findViewById(R.id.btnShare).performClick();
        // Share starts a chooser, so the real send Intent is nested under EXTRA_INTENT, and its
        // text carries the product code.
        Intent envio = nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, envio.getAction());
        assertTrue(envio.getStringExtra(Intent.EXTRA_TEXT).contains("2301-05"));

        Dialog tallas = agregaSinPedido(producto);
        // Only sizes 23, 24 and 26 are offered, in that order; 25 is absent.
        assertEquals(Arrays.asList("23", "24", "26"), opciones(tallas.findViewById(R.id.spinnerTallas)));
        elige(tallas.findViewById(R.id.spinnerTallas), "24");
        elige(tallas.findViewById(R.id.spinnerCliente), "Pedro Gómez");
        tallas.findViewById(R.id.btnAgregar).performClick();
        settle();

        // The bag lives in the home activity's drawer. The new order holds one line with the
        // chosen customer's name upper-cased and the branch picked in agregaSinPedido as
        // destination.
        drawer(inicio, R.string.lb_mi_bolsa);
        RecyclerView bolsa = inicio.findViewById(R.id.rvBolsa);
        assertEquals(1, bolsa.getAdapter().getItemCount());
        assertTrue(texts(row(bolsa, 0)).toString(), texts(row(bolsa, 0)).contains("PEDRO GÓMEZ"));
        assertEquals("Total: $688.85", texto(inicio.getWindow().getDecorView(), R.id.tvTotal));
        assertEquals("Destino: Tienda Centro", texto(inicio.getWindow().getDecorView(), R.id.tvDestino));
    }

    /** Rule: a size refused for stock opens DialogOpcionesNegado with the other colour as alternative. */
    @Test
    public void refusedSizeOffersAlternative() {
        Inicio inicio = login("S0001", "secreto1");
        ((SearchView) inicio.findViewById(R.id.search)).setQuery("3104-01", true);
        Busqueda busqueda = open(Busqueda.class, nextStarted());
        clickRow(busqueda.findViewById(R.id.rvBusqueda), 0);
        Producto producto = open(Producto.class, nextStarted());

        Dialog tallas = agregaSinPedido(producto);
        // Only size 28 is offered, and asking for 2 of it is refused for stock.
        assertEquals(Arrays.asList("28"), opciones(tallas.findViewById(R.id.spinnerTallas)));
        elige(tallas.findViewById(R.id.spinnerCantidad), "2");
        tallas.findViewById(R.id.btnAgregar).performClick();
        settle();

        // The refusal appears as a DialogOpcionesNegado fragment on the product screen, found by
        // its TAG; its single alternative is the other colour, 3104-02.
        DialogOpcionesNegado negado = (DialogOpcionesNegado) producto.getSupportFragmentManager()
                .findFragmentByTag(DialogOpcionesNegado.TAG);
        RecyclerView alternativas = negado.requireView().findViewById(R.id.rv);
        assertEquals(1, alternativas.getAdapter().getItemCount());
        assertTrue(texts(row(alternativas, 0)).toString(), texts(row(alternativas, 0)).toString().contains("3104-02"));
    }

    /** Rule: a guest sees no price and is asked to log in to use the bag. */
    @Test
    public void guestAskedToLogIn() {
        Inicio inicio = open(Inicio.class, new Intent());
        clickRow(inicio.findViewById(R.id.rvProductos), 1);
        Producto producto = open(Producto.class, nextStarted());
        // For a guest the price view is GONE, not merely empty.
        assertEquals(View.GONE, producto.findViewById(R.id.tvPrecio).getVisibility());

        producto.findViewById(R.id.btnAgregar).performClick();
        // The prompt is a plain AlertDialog; its positive button starts Inicio with
        // FRAGMENT_SOCIOS in the "fragment" extra.
        AlertDialog login = (AlertDialog) ShadowDialog.getLatestDialog();
        login.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
        Intent socios = nextStarted();
        assertEquals(Inicio.class.getName(), socios.getComponent().getClassName());
        assertEquals(MenusFragments.FRAGMENT_SOCIOS, socios.getSerializableExtra("fragment"));
    }

    /** Rule: opened by its llave alone (push message, bag), the product loads from its colours, listed once. */
    @Test
    public void productLoadedByKeyOnly() {
        // Only the key extra "producto" is given, so the screen loads the rest, including the
        // colour list, from it. LL002 is code 2301-06, and its 2 colours include 2301-05 at
        // position 1.
        Producto producto = open(Producto.class, new Intent().putExtra("producto", "LL002"));
        assertEquals("Código: 2301-06", texto(producto.getWindow().getDecorView(), R.id.tvCodigo));
        RecyclerView colores = producto.findViewById(R.id.rvColores);
        assertEquals(2, colores.getAdapter().getItemCount());
        clickRow(colores, 1);
        // Tapping the other colour changes the code shown on this same screen.
        assertEquals("Código: 2301-05", texto(producto.getWindow().getDecorView(), R.id.tvCodigo));
    }
}
