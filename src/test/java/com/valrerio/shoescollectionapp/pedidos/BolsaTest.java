package com.valrerio.shoescollectionapp.pedidos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.text.Editable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.valrerio.shoescollectionapp.R;
import com.valrerio.shoescollectionapp.StoreTest;
import com.valrerio.shoescollectionapp.activity.ActivityGenerico;
import com.valrerio.shoescollectionapp.activity.Inicio;
import com.valrerio.shoescollectionapp.activity.Pedidos;
import com.valrerio.shoescollectionapp.enums.MenusFragments;
import com.valrerio.shoescollectionapp.util.SessionManager;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The bag ("Mi bolsa"), its new orders, and sending or cancelling them. */
public class BolsaTest extends StoreTest {

    /**
     * Tests send, cancel and add to orders on the server, so it restarts to keep one test's
     * changes out of the next.
     */
    @Before
    public void fresh() {
        restartServer();
    }

    /**
     * This is the singleton the app reads, so values set here are what Inicio sees.
     */
    private static SessionManager session() {
        return SessionManager.getInstance(RuntimeEnvironment.getApplication());
    }

    /** The device kept the open bag P0003 from an earlier session. */
    private static void keepsBag(String idPedido) {
        // The bag is kept only in the session, so it has to be set before "Mi bolsa" opens and
        // reads it.
        session().setIdPedido(idPedido);
        session().setAlmacenDestino("Tienda Centro");
    }

    /**
     * Logs in, keeps P0003 after the login, then opens "Mi bolsa" on that bag.
     */
    private static Inicio openBag() {
        Inicio inicio = login("S0001", "secreto1");
        keepsBag("P0003");
        drawer(inicio, "Mi bolsa");
        return inicio;
    }

    private static void addCode(Inicio inicio, String code) {
        ((EditText) inicio.findViewById(R.id.etCodigo)).setText(code);
        tap(inicio.findViewById(R.id.btnAgregarProducto));
    }

    private static void chooseDelivery(int checkBox) {
        ((CheckBox) ShadowDialog.getLatestDialog().findViewById(checkBox)).setChecked(true);
        clickInDialog(R.id.btnAceptar);
    }

    /**
     * Empty means the message is shown and the product list is gone; either one alone does not
     * count.
     */
    private static boolean empty(Inicio inicio) {
        return inicio.findViewById(R.id.tvNoCarrito).getVisibility() == View.VISIBLE
                && inicio.findViewById(R.id.llProductos).getVisibility() == View.GONE;
    }

    /** The open bag's lines and total; a code adds a size through the size dialog; a confirmed delete removes a line. */
    @Test
    public void linesAddAndDelete() {
        Inicio inicio = openBag();
        RecyclerView lines = inicio.findViewById(R.id.rvBolsa);
        assertEquals(1, lines.getAdapter().getItemCount());
        // A line reads name and size | brand | code | price | client.
        assertTrue(rows(lines).get(0).contains("Marea Miel, talla 24 | Andanza | Código: 2403-01 | $478.80 | LUCÍA MÉNDEZ"));
        assertEquals("Total: $478.80", text(inicio, R.id.tvTotal));

        addCode(inicio, "2301-05");
        assertTrue(dialogTexts().contains("Cód. 2301-05"));
        clickInDialog(R.id.btnAgregar);
        assertEquals(2, lines.getAdapter().getItemCount());
        assertTrue(rows(lines).get(1).contains("Brisa Blanco, talla 23 | Andanza | Código: 2301-05 | $718.80"));
        // $478.80 + $718.80 = $1,197.60 for 2 pairs.
        assertEquals("Total: $1,197.60", text(inicio, R.id.tvTotal));
        assertEquals("Pares: 2", text(inicio, R.id.tvProductos));

        tap(row(lines, 0).findViewById(R.id.btnEliminar));
        assertTrue(dialogTexts().contains("¿Quitar este producto de tu bolsa?"));
        clickInDialog(R.id.btnAceptar);
        assertEquals(1, lines.getAdapter().getItemCount());
        assertTrue(rows(lines).get(0).contains("Brisa Blanco"));
        assertEquals("Total: $718.80", text(inicio, R.id.tvTotal));
    }

    /** With no open bag, store pick-up asks for the branch, opens the order and adds the pair for the chosen client. */
    @Test
    public void newOrderAtStore() {
        // No bag is kept here, so the bag starts empty and the first code asks for the delivery
        // type.
        Inicio inicio = socioMenu("Mi bolsa");
        assertTrue(empty(inicio));
        addCode(inicio, "2301-05");
        chooseDelivery(R.id.cbTienda);
        assertTrue(dialogTexts().contains("Tienda Centro"));
        clickInDialog(R.id.btnAceptar);
        ((Spinner) ShadowDialog.getLatestDialog().findViewById(R.id.spinnerCliente)).setSelection(1);
        clickInDialog(R.id.btnAgregar);

        assertTrue(rows(inicio.findViewById(R.id.rvBolsa)).get(0).contains("$688.85 | PEDRO GÓMEZ | Disponible en 5 días en tienda A01"));
        assertEquals("Destino: Tienda Centro", text(inicio, R.id.tvDestino));
        // The new order's id is stored in the session and starts with "P".
        assertTrue(session().getIdPedido().startsWith("P"));
    }

    /** Home delivery goes through DialogPedidoDomicilio; the socio's shipment L0001 in process (postal code 06700) takes the new order. */
    @Test
    public void newOrderHomeDelivery() {
        Inicio inicio = socioMenu("Mi bolsa");
        addCode(inicio, "2301-05");
        chooseDelivery(R.id.cbDomicilio);
        // Home delivery attaches the order to the socio's shipment in process.
        assertTrue(dialogTexts().contains("Tu envío L0001 está en proceso."));
        clickInDialog(R.id.btnAceptar);
        clickInDialog(R.id.btnAgregar);

        assertTrue(rows(inicio.findViewById(R.id.rvBolsa)).get(0).contains("Brisa Blanco, talla 23 | Andanza | Código: 2301-05 | $718.80 | LUCÍA MÉNDEZ | Disponible para envío en 5 días"));
        assertTrue(text(inicio, R.id.tvDestino).endsWith("Ciudad de México 06700"));
        assertTrue(session().isDomicilio());
    }

    /** Sending shows the summary, empties the bag, and "Ver pedido" opens the order status with one more pair in process. */
    @Test
    public void sendMovesToOrderStatus() {
        Inicio inicio = openBag();
        tap(inicio.findViewById(R.id.btnEnviarPedido));
        // The summary of the kept bag: one pair at $478.80.
        assertTrue(dialogTexts().containsAll(java.util.Arrays.asList("Destino: Tienda Centro", "Pares: 1", "Total: $478.80")));
        clickInDialog(R.id.btnEnviarPedido);
        assertTrue(dialogTexts().contains("Tu pedido se envió."));
        assertTrue(empty(inicio));
        // After sending, the session keeps "" as the order id, not null.
        assertEquals("", session().getIdPedido());

        clickInDialog(R.id.btnAceptar);
        Intent next = nextStarted();
        assertEquals(MenusFragments.FRAGMENT_PEDIDOS, next.getSerializableExtra("fragment"));
        Inicio status = open(Inicio.class, next);
        // 3 in process includes the pair just sent.
        assertEquals("En proceso: 3", text(status, R.id.tvProceso));
    }

    /** Cancelling the bag after the confirmation empties it. */
    @Test
    public void cancelEmptiesBag() {
        Inicio inicio = openBag();
        tap(inicio.findViewById(R.id.btnCancelarPedido));
        clickInDialog(R.id.btnAceptar);
        assertTrue(dialogTexts().contains("Tu pedido se canceló."));
        assertTrue(empty(inicio));
        assertEquals("", session().getIdPedido());
    }

    /** Re-adding a past line opens the same bag in ActivityGenerico with its code looked up. */
    @Test
    public void genericoBagWithCode() {
        Inicio inicio = socioMenu("Estatus pedidos");
        keepsBag("P0003");
        tap(inicio.findViewById(R.id.tvHistorial));
        Pedidos history = open(Pedidos.class, nextStarted());
        RecyclerView lines = history.findViewById(R.id.rv);
        // Finds the row by its code; if no row has it, get runs past the end and the test fails.
        int sold = 0;
        while (!rows(lines).get(sold).contains("Código: 2403-01"))
            sold++;
        tap(row(lines, sold).findViewById(R.id.btnAgregarProducto));
        Intent next = nextStarted();
        assertEquals(ActivityGenerico.class.getName(), next.getComponent().getClassName());
        assertEquals("2403-01", next.getStringExtra("codigo"));

        ActivityGenerico bag = open(ActivityGenerico.class, next);
        assertTrue(dialogTexts().contains("Cód. 2403-01"));
        clickInDialog(R.id.btnAgregar);
        assertEquals(2, ((RecyclerView) bag.findViewById(R.id.rvBolsa)).getAdapter().getItemCount());
        // The same pair added again to P0003: $478.80 × 2 = $957.60.
        assertEquals("Total: $957.60", text(bag, R.id.tvTotal));
    }

    /** Rule: the code field masks ###-###; an empty code is required and an unknown one is rejected. */
    @Test
    public void codeMaskAndRejectedCodes() {
        Inicio inicio = openBag();
        EditText code = inicio.findViewById(R.id.etCodigo);
        Editable typed = code.getText();
        // Typing one character at a time runs the mask on each one: "230105" shows as "230-105".
        for (char c : "230105".toCharArray())
            typed.append(c);
        assertEquals("230-105", code.getText().toString());
        tap(inicio.findViewById(R.id.btnAgregarProducto));
        // The masked "230-105" is looked up as code 2301-05.
        assertTrue(dialogTexts().contains("Cód. 2301-05"));
        // Más tarde closes the size dialog without adding anything.
        clickInDialog(R.id.btnMasTarde);

        // Empty gives "Campo requerido."; "999-999" is well formed but unknown, so it gives
        // "Código no válido.".
        addCode(inicio, "");
        assertEquals("Campo requerido.", String.valueOf(code.getError()));
        addCode(inicio, "999-999");
        assertEquals("Código no válido.", String.valueOf(code.getError()));
    }

    /** Rule: a kept bag that the server no longer holds open (validaPedido false) is cancelled for lack of time. */
    @Test
    public void expiredBagIsCancelled() {
        Inicio inicio = login("S0001", "secreto1");
        // The server no longer holds P0001 open, so opening the bag cancels it and clears the
        // session's id.
        keepsBag("P0001");
        drawer(inicio, "Mi bolsa");
        assertTrue(dialogTexts().contains("Tu pedido se canceló porque venció el tiempo para completarlo."));
        assertTrue(empty(inicio));
        assertEquals("", session().getIdPedido());
    }

    /** Rule: with the server unreachable, adding a code offers to call. */
    @Test
    public void serverUnreachable() {
        Inicio inicio = openBag();
        // The server stops after the bag is open, so only the add request fails.
        server.stop();
        addCode(inicio, "2301-05");
        assertTrue(dialogTexts().contains("Comunícate con nosotros"));
    }
}
