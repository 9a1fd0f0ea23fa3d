package com.valrerio.shoescollectionapp.pedidos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.valrerio.shoescollectionapp.R;
import com.valrerio.shoescollectionapp.StoreTest;
import com.valrerio.shoescollectionapp.activity.Inicio;
import com.valrerio.shoescollectionapp.activity.LiberaOrden;
import com.valrerio.shoescollectionapp.activity.LiberaPago;
import com.valrerio.shoescollectionapp.activity.Ordenes;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Shipping orders by payment status ("Estatus pago"), their address, cancel, carrier and release. */
public class OrdenesTest extends StoreTest {

    /**
     * The tests cancel orders and change addresses. Restarting before each one keeps data such as
     * "En proceso (2)" and L0001 as the first row true in every test.
     */
    @Before
    public void fresh() {
        restartServer();
    }

    /** "Estatus pago", then the orders of the group with that name. */
    private static Ordenes group(String name) {
        Inicio inicio = socioMenu("Estatus pago");
        clickRow(inicio.findViewById(R.id.rv), name);
        // The row name carries the group's count, so a change in the seeded orders changes the
        // name to click.
        return open(Ordenes.class, nextStarted());
    }

    private static RecyclerView orders(Ordenes ordenes) {
        return ordenes.findViewById(R.id.rv);
    }

    private static String shown() {
        return String.join(" | ", dialogTexts());
    }

    /** The address form of the new order L0001 (its button "Dirección" on the address confirmation). */
    private static Dialog addressForm(Ordenes ordenes) {
        // On the address confirmation, the neutral button opens this form and the positive button
        // goes on to release.
        tap(row(orders(ordenes), 0).findViewById(R.id.btnAceptar));
        tapDialogButton(DialogInterface.BUTTON_NEUTRAL);
        return ShadowDialog.getLatestDialog();
    }

    private static LiberaOrden releaseL0001() {
        Ordenes ordenes = group("En proceso (2)");
        assertTrue(rows(orders(ordenes)).get(0).startsWith("Envío L0001"));
        tap(row(orders(ordenes), 0).findViewById(R.id.btnAceptar));
        // Release first shows the order's current address for confirmation. The positive button
        // accepts it.
        assertTrue(shown().contains("Córdoba 45 2, Roma Norte. Cuauhtémoc, Ciudad de México 06700"));
        tapDialogButton(DialogInterface.BUTTON_POSITIVE);
        Intent next = nextStarted();
        assertEquals("L0001", next.getStringExtra("orden"));
        return open(LiberaOrden.class, next);
    }

    /** A new order is confirmed to its address, its products are picked in LiberaOrden and, once confirmed, LiberaPago opens for it. */
    @Test
    public void releaseToPayment() {
        LiberaOrden release = releaseL0001();
        RecyclerView products = release.findViewById(R.id.rv);
        assertEquals(2, products.getAdapter().getItemCount());
        assertEquals("Subtotal: $599.00", text(release, R.id.tvSubTotal));
        // Tapping a product's photo only shows it
        tap(row(products, 1).findViewById(R.id.ivProducto));
        // Closed before picking, so the next dialog read is the release confirmation and not the
        // photo.
        latestDialog().dismiss();
        // Clicking a row toggles its pick. "Marea Miel" adds $399.00 (599.00 + 399.00 = 998.00),
        // and the total is $99.00 above the subtotal.
        clickRow(products, "Marea Miel, talla 24");
        assertEquals("Subtotal: $998.00", text(release, R.id.tvSubTotal));
        assertEquals("Total: $1,097.00", text(release, R.id.tvTotal));

        tap(release.findViewById(R.id.btnAceptar));
        tapDialogButton(DialogInterface.BUTTON_POSITIVE);
        assertTrue(shown().contains("Tu orden L0001 está lista para pago."));
        clickInDialog(R.id.btnAceptar);
        Intent next = nextStarted();
        assertEquals(LiberaPago.class.getName(), next.getComponent().getClassName());
        assertEquals("L0001", next.getStringExtra("orden"));
        // LiberaPago gets both the order id and the TipoLibera, the latter as a serializable extra
        // under LiberaPago.KEY_TIPO_LIBERA.
        assertEquals(Ordenes.TipoLibera.LIBERA_PAGO, next.getSerializableExtra(LiberaPago.KEY_TIPO_LIBERA));
    }

    /** Rule: an order can't be released with no product picked. */
    @Test
    public void releaseNeedsAProduct() {
        LiberaOrden release = releaseL0001();
        // "Brisa Blanco" starts picked (the $599.00 subtotal), so this click unpicks it and leaves
        // none.
        clickRow(release.findViewById(R.id.rv), "Brisa Blanco, talla 23");
        tap(release.findViewById(R.id.btnAceptar));
        assertEquals("Selecciona al menos un producto para tu envío.", ShadowToast.getTextOfLatestToast());
    }

    /** The address is changed in DialogPedidoDomicilio (postal code 06700), a shipping option chosen, and the order shows it. */
    @Test
    public void changeAddress() {
        Ordenes ordenes = group("En proceso (2)");
        Dialog form = addressForm(ordenes);
        // The form opens filled with the order's current address.
        assertEquals("06700", ((EditText) form.findViewById(R.id.etCodigoPostal)).getText().toString());
        ((EditText) form.findViewById(R.id.etCalle)).setText("Durango");
        tap(form.findViewById(R.id.btnAceptar));
        // Saving the form offers shipping options with their costs. The one chosen becomes the
        // order's "Costo de envío".
        assertTrue(shown().contains("Día siguiente | $189.00"));
        clickRow(ShadowDialog.getLatestDialog().findViewById(R.id.rv), "Día siguiente");
        clickInDialog(R.id.btnAceptar);

        assertEquals("Dirección actualizada.", ShadowToast.getTextOfLatestToast());
        // Only the street changed. The number, colonia, city and postal code are kept.
        assertTrue(shown().contains("Durango 45 2, Roma Norte. Cuauhtémoc, Ciudad de México 06700"));
        assertTrue(rows(orders(ordenes)).get(0).contains("Costo de envío: $189.00"));
    }

    /** Rule: a postal code without coverage offers a call; one of four digits is not valid. */
    @Test
    public void wrongPostalCode() {
        Dialog form = addressForm(group("En proceso (2)"));
        EditText cp = form.findViewById(R.id.etCodigoPostal);
        // A five-digit code with no coverage gets a dialog offering a call.
        cp.setText("23000");
        tap(form.findViewById(R.id.btnBusca));
        assertTrue(shown().contains("No hay cobertura de envío para este código postal."));
        // A four-digit code is rejected on the field itself, through the TextInputLayout error.
        cp.setText("0670");
        tap(form.findViewById(R.id.btnBusca));
        assertEquals("Código postal no válido.", String.valueOf(((TextInputLayout) form.findViewById(R.id.inputCodigoPostal)).getError()));
    }

    /** A new order is cancelled after the confirmation and leaves the list. */
    @Test
    public void cancelNewOrder() {
        Ordenes ordenes = group("En proceso (2)");
        tap(row(orders(ordenes), 0).findViewById(R.id.btnCancelar));
        tapDialogButton(DialogInterface.BUTTON_POSITIVE);
        assertTrue(shown().contains("Tu envío se canceló."));
        // From 2 to 1. L0006 moves up to the first row.
        assertEquals(1, orders(ordenes).getAdapter().getItemCount());
        assertTrue(rows(orders(ordenes)).get(0).startsWith("Envío L0006"));
    }

    /** A sent order shows its carrier and tracking number. */
    @Test
    public void carrier() {
        Ordenes ordenes = group("Enviadas");
        tap(row(orders(ordenes), 0).findViewById(R.id.btnAceptar));
        // dialogTexts().contains matches a whole text, whereas shown() matches any substring of
        // all the texts joined.
        assertTrue(dialogTexts().contains("Paquetería: Paquetería Express"));
        assertTrue(dialogTexts().contains("7701234567"));
    }
}
