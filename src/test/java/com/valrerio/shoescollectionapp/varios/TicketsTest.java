/*
 * Robolectric test of the socio's ticket history, reached from menu entry 9 after logging in as
 * S0001. It checks the list title count and the first row, then expands a row and opens its detail
 * dialog. In that dialog it checks the receipt header, product and payment lists and totals, and
 * the save-as-image flow through the snackbar and the viewer intent. Finally it closes the dialog
 * and opens the second ticket to check that a different receipt and total are shown.
 */
package com.valrerio.shoescollectionapp.varios;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.valrerio.shoescollectionapp.R;
import com.valrerio.shoescollectionapp.StoreTest;
import com.valrerio.shoescollectionapp.activity.Inicio;
import com.valrerio.shoescollectionapp.fragments.TicketsFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

public class TicketsTest extends StoreTest {

    /**
     * Position of the Tickets entry in the navigation menu passed to menuFragment.
     */
    private static final int TICKETS = 9;

    /** The socio's tickets are listed; a ticket's detail shows its header, products and payments and saves as an image; the total is net of the discount. */
    @Test
    public void listDetailAndImage() {
        Inicio inicio = login("S0001", "secreto1");
        Fragment tickets = menuFragment(inicio, TICKETS);
        assertEquals(TicketsFragment.class, tickets.getClass());
        assertEquals("Tickets", String.valueOf(inicio.getSupportActionBar().getTitle()));
        // The count in parentheses is the number of tickets the socio has, here 2.
        assertEquals("Tickets (2)", text(tickets.requireView(), R.id.Ttitulo));
        RecyclerView list = tickets.requireView().findViewById(R.id.rvTickets);
        View first = row(list, 0);
        assertTrue(text(first, R.id.txtInfoTicket).startsWith("Ticket T-000871 del "));

        // The detail view and its verTicket button are reached only after the row header is
        // expanded.
        first.findViewById(R.id.cabecetaTicket).performClick();
        assertEquals(View.VISIBLE, first.findViewById(R.id.lvTicketDetalle).getVisibility());
        first.findViewById(R.id.verTicket).performClick();
        // The dialog is kept so the lists inside it can be searched. dialogText reads single views
        // from the latest dialog.
        Dialog ticket = ShadowDialog.getLatestDialog();
        assertEquals("Recibo: T-000871", dialogText(R.id.txtRecib));
        assertEquals("Transacción: 000871", dialogText(R.id.txtTrans));
        assertEquals(List.of("Calzado de Muestra S.A. de C.V.", "Tienda Centro", "Av. Juárez 20, Ciudad de México"),
                texts(ticket.findViewById(R.id.recyclerCabecera), R.id.textCabecera));
        assertEquals(List.of("Brisa Blanco 24", "Marea Miel 23"),
                texts(ticket.findViewById(R.id.recyclerProductos), R.id.txtDescripcion));
        assertEquals(List.of("1000.0", "2.0"), texts(ticket.findViewById(R.id.recyclerPagos), R.id.txtCantidad));
        assertEquals("2", dialogText(R.id.txtNoArticulos));
        // The expected 998.0 is 1000.0 less 2.0, the two amounts in the payments list checked
        // above.
        assertEquals("998.0", dialogText(R.id.txtTotalFinal));

        // frames() is called before the download click so the dialog's pending frames are
        // processed first.
        frames();
        ticket.findViewById(R.id.btnDownloadPdf).performClick();
        // settle() lets the save finish and the snackbar appear before it is looked up.
        settle();
        // The snackbar is attached to the dialog's window, so it is found in the dialog's decor
        // view and not the activity's.
        View decor = ticket.getWindow().getDecorView();
        assertEquals("Archivo guardado en Descargas.", text(decor, com.google.android.material.R.id.snackbar_text));
        decor.findViewById(com.google.android.material.R.id.snackbar_action).performClick();
        // The snackbar action opens the saved file through the next started intent, a view of an
        // image type.
        Intent open = nextStarted();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("image/*", open.getType());

        // The first dialog is closed before the second ticket is opened, so dialogText reads the
        // new dialog.
        ticket.findViewById(R.id.btnCancelar).performClick();
        // Row 1 must be expanded the same way as row 0 before its verTicket button is clicked.
        row(list, 1).findViewById(R.id.cabecetaTicket).performClick();
        row(list, 1).findViewById(R.id.verTicket).performClick();
        assertEquals("Recibo: T-000905", dialogText(R.id.txtRecib));
        assertEquals("649.0", dialogText(R.id.txtTotalFinal));
    }
}
