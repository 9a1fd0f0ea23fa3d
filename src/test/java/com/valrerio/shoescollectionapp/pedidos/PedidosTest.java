/*
 * Drives the order-status screens from the socio menu and checks what they show and what their
 * line actions do. The actions covered are the per-status totals on Inicio, cancelling a received
 * line with a reason, asking for a pick-up extension, a reload by broadcast, a client's orders and
 * the dialog shown when the server is down. Each test opens Inicio with socioMenu and taps a
 * status label, and status() opens the Pedidos activity that Inicio started. The test then works
 * on that screen's RecyclerView through the row and dialog helpers inherited from StoreTest.
 * Dialogs are read as ShadowDialog's latest dialog, so each dialog assertion comes right after the
 * tap that shows it.
 */
package com.valrerio.shoescollectionapp.pedidos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valrerio.shoescollectionapp.R;
import com.valrerio.shoescollectionapp.StoreTest;
import com.valrerio.shoescollectionapp.activity.Inicio;
import com.valrerio.shoescollectionapp.activity.PedidoCliente;
import com.valrerio.shoescollectionapp.activity.Pedidos;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Order status and its line actions, and a client's orders. */
public class PedidosTest extends StoreTest {

    /**
     * Runs before every test. The fixed counts asserted below, such as 7 received lines becoming 6
     * or 4 history lines becoming 5, rely on each test starting on a restarted server.
     */
    @Before
    public void fresh() {
        restartServer();
    }

    /** Opens "Estatus pedidos" and the status of that label. */
    private static Pedidos status(Inicio inicio, int label) {
        // The label is tapped on Inicio, and the Pedidos activity that tap started is taken from
        // nextStarted and opened, so the same Inicio can open several statuses one after another.
        tap(inicio.findViewById(label));
        return open(Pedidos.class, nextStarted());
    }

    private static RecyclerView lines(Pedidos pedidos) {
        return pedidos.findViewById(R.id.rv);
    }

    private static AlertDialog lastDialog() {
        // The cast gives the tests getButton for the positive button; if the latest dialog were of
        // another class it would throw ClassCastException.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** Starts the cancellation of the first line: the reasons dialog of DialogCancelacionAdapter. */
    private static RecyclerView cancelFirst(Pedidos pedidos) {
        tap(row(lines(pedidos), 0).findViewById(R.id.btnCancelar));
        // The reasons list is not looked up by id but found by walking the dialog window's view
        // tree from its decor view.
        return reasons(lastDialog().getWindow().getDecorView());
    }

    /**
     * Depth-first search that checks the view itself first, then each child in index order, and
     * returns the first RecyclerView met; a leaf that is not a ViewGroup, or a tree without any
     * RecyclerView, gives null.
     */
    private static RecyclerView reasons(View view) {
        if (view instanceof RecyclerView)
            return (RecyclerView) view;
        if (view instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = reasons(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null)
                    return found;
            }
        return null;
    }

    /** The totals per status, and each status lists its lines. */
    @Test
    public void linesPerStatus() {
        Inicio inicio = socioMenu("Estatus pedidos");
        // The totals on Inicio are checked before any status is opened, and they match the 2 rows
        // of En proceso and the 7 of Disponibles asserted later.
        assertEquals("En proceso: 2", text(inicio, R.id.tvProceso));
        assertEquals("Disponibles en tienda: 7", text(inicio, R.id.tvDisponible));
        Pedidos proceso = status(inicio, R.id.tvProceso);
        assertEquals("En proceso: 2", text(proceso, R.id.tvTitulo));
        List<String> rows = rows(lines(proceso));
        assertEquals(2, rows.size());
        // Worked figures of the first line: 20% of the socio price 749.00 is the gain 149.80, and
        // 749.00 + 149.80 gives the 898.80 charged to the client.
        assertTrue(rows.get(0).contains("Veloz Gris, talla 24 · Precio socio: $749.00 | Ganancia: $149.80 | Cliente: Lucía Méndez 20% · $898.80"));
        assertEquals(4, lines(status(inicio, R.id.tvHistorial)).getAdapter().getItemCount());
    }

    /** A received line is cancelled (abandoned) with a reason chosen in the reasons dialog; none chosen keeps the dialog. */
    @Test
    public void cancelReceivedLine() {
        Pedidos disponibles = status(socioMenu("Estatus pedidos"), R.id.tvDisponible);
        assertEquals(7, lines(disponibles).getAdapter().getItemCount());
        RecyclerView reasons = cancelFirst(disponibles);
        assertTrue(dialogTexts().contains("¿Por qué ya no quieres Brisa Negro, talla 23? Elige un motivo:"));
        AlertDialog dialog = lastDialog();
        // Positive with no reason chosen must give the toast while the dialog stays showing, so
        // the reason can still be picked in the same dialog.
        tap(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals("Elige o escribe el motivo de la cancelación.", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());

        clickRow(reasons, "Ya no lo quiero");
        tap(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
        assertTrue(dialogTexts().contains("El producto se canceló."));
        // One line cancelled, so the 7 received lines become 6, and no remaining row mentions
        // Brisa Negro.
        assertEquals(6, lines(disponibles).getAdapter().getItemCount());
        assertTrue(rows(lines(disponibles)).stream().noneMatch(r -> r.contains("Brisa Negro")));
    }

    /** A received line's order gets the allowed extension once (lines with no pick-up deadline keep none); asking again is refused. */
    @Test
    public void extendReceivedLine() {
        Pedidos disponibles = status(socioMenu("Estatus pedidos"), R.id.tvDisponible);
        // Row 1's text is kept so that the extension is proven by the text changing, without
        // depending on the exact form of the new date.
        String before = rows(lines(disponibles)).get(1);
        tap(row(lines(disponibles), 1).findViewById(R.id.btnProrroga));
        assertTrue(dialogTexts().contains("Puedes pedir 3 días más para recoger tu pedido. ¿Los quieres?"));
        tap(lastDialog().getButton(AlertDialog.BUTTON_POSITIVE));
        assertTrue(dialogTexts().contains("Se agregaron los días de prórroga a tu pedido."));
        String after = rows(lines(disponibles)).get(1);
        assertTrue(before.contains("Brisa Blanco") && after.contains("Brisa Blanco") && !after.equals(before));
        // Rows of Ejecutivo Café have no " antes del " part, meaning no pick-up deadline, and the
        // extension must not give them one.
        assertTrue(rows(lines(disponibles)).stream().filter(r -> r.contains("Ejecutivo Café")).noneMatch(r -> r.contains(" antes del ")));

        // Same row a second time: this request gets the refusal, so the extension is granted only
        // once per order.
        tap(row(lines(disponibles), 1).findViewById(R.id.btnProrroga));
        assertTrue(dialogTexts().contains("Este pedido ya no puede recibir más días de prórroga."));
    }

    /** The "pedidos" broadcast reloads an open status screen with what changed meanwhile. */
    @Test
    public void broadcastReloads() {
        Inicio inicio = socioMenu("Estatus pedidos");
        Pedidos historial = status(inicio, R.id.tvHistorial);
        assertEquals(4, lines(historial).getAdapter().getItemCount());
        Pedidos disponibles = status(inicio, R.id.tvDisponible);
        clickRow(cancelFirst(disponibles), "Mi cliente canceló");
        tap(lastDialog().getButton(AlertDialog.BUTTON_POSITIVE));

        // historial was loaded before the cancellation. It shows the cancelled line, going from 4
        // to 5 rows, only after the "pedidos" broadcast and settle.
        LocalBroadcastManager.getInstance(historial).sendBroadcast(new Intent("pedidos"));
        settle();
        assertEquals(5, lines(historial).getAdapter().getItemCount());
        assertTrue(rows(lines(historial)).stream().anyMatch(r -> r.contains("Brisa Negro, talla 23")));
    }

    /** A client's option "Ver pedidos" lists that client's lines of every status. */
    @Test
    public void clientOrders() {
        Inicio inicio = socioMenu("Mis clientes");
        // Row 1 of the client list is Pedro Gómez; his edit icon opens the options sheet that
        // holds "Ver pedidos".
        tap(row(inicio.findViewById(R.id.rvClientes), 1).findViewById(R.id.ivEditar));
        clickRow(ShadowDialog.getLatestDialog().findViewById(R.id.rvOpciones), "Ver pedidos");
        PedidoCliente orders = open(PedidoCliente.class, nextStarted());
        assertEquals("Pedro Gómez", text(orders, R.id.tvTitulo));
        List<String> rows = rows(orders.findViewById(R.id.rv));
        assertEquals(3, rows.size());
        // Every one of the 3 rows carries this client's name and his 15% rate, whatever the status
        // of the line.
        assertTrue(rows.stream().allMatch(r -> r.contains("Cliente: Pedro Gómez 15%")));
    }

    /** Rule: with the server unreachable, a status screen offers to call. */
    @Test
    public void serverUnreachable() {
        Inicio inicio = socioMenu("Estatus pedidos");
        // The server is stopped after Inicio has loaded, so only the status screen's request fails
        // and leads to the call dialog.
        server.stop();
        status(inicio, R.id.tvProceso);
        assertTrue(dialogTexts().contains("Comunícate con nosotros"));
    }
}
