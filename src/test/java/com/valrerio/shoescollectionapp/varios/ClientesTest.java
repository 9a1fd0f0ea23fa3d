/*
 * Exercises the socio's client list in the ClientesFragment shown at menu index CLIENTES: listing,
 * adding, dialling, editing and deleting, plus the refusals for a missing name, a duplicate and a
 * stopped server. Each action opens a form, a bottom sheet or a confirmation found as
 * ShadowDialog's latest dialog, and the test then taps its accept button. Assertions on the
 * reloaded list come after settle, and the list RecyclerView taken at the start is read again each
 * time.
 */
package com.valrerio.shoescollectionapp.varios;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.valrerio.shoescollectionapp.R;
import com.valrerio.shoescollectionapp.StoreTest;
import com.valrerio.shoescollectionapp.fragments.ClientesFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

public class ClientesTest extends StoreTest {

    /**
     * Menu index of the clients entry passed to menuFragment; ConfiguracionTest uses 4 and
     * NotificacionesTest uses 7 for theirs.
     */
    private static final int CLIENTES = 8;

    /** The socio's clients are listed, and adding, modifying and deleting one shows in the reloaded list. */
    @Test
    public void listAddModifyDelete() {
        Fragment clientes = menuFragment(login("S0001", "secreto1"), CLIENTES);
        assertEquals(ClientesFragment.class, clientes.getClass());
        RecyclerView list = clientes.requireView().findViewById(R.id.rvClientes);
        // The two clients of the starting data, with the title counting them as 2.
        assertEquals(List.of("Lucía Méndez", "Pedro Gómez"), texts(list, R.id.tvNombre));
        assertEquals("Clientes (2)", text(clientes.requireView(), R.id.tvTitulo));

        clientes.requireView().findViewById(R.id.btnAgregar).performClick();
        Dialog form = ShadowDialog.getLatestDialog();
        ((EditText) form.findViewById(R.id.etNombre)).setText("Ana Torres");
        ((EditText) form.findViewById(R.id.etTelefono)).setText("5512345678");
        form.findViewById(R.id.btnAceptar).performClick();
        settle();
        List<String> names = texts(list, R.id.tvNombre);
        assertEquals(3, names.size());
        // The new client's position is found by name in the reloaded list rather than assumed.
        int ana = names.indexOf("Ana Torres");
        row(list, ana).findViewById(R.id.ivTelefono).performClick();
        Intent dial = nextStarted();
        // The phone icon starts a dial intent, not a call, with the number typed in the form.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:5512345678", dial.getDataString());

        // Option 0 of the sheet is edit, which opens an AlertDialog whose positive button saves
        // the change.
        option(list, ana, 0);
        AlertDialog edit = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) edit.findViewById(R.id.etNombre)).setText("Ana Torres Ruiz");
        edit.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals(List.of("Lucía Méndez", "Pedro Gómez", "Ana Torres Ruiz"), texts(list, R.id.tvNombre));

        // Option 2 is delete; removing Pedro Gómez at position 1 leaves two clients, so the title
        // is back to Clientes (2).
        option(list, 1, 2);
        ShadowDialog.getLatestDialog().findViewById(R.id.btnAceptar).performClick();
        settle();
        assertEquals(List.of("Lucía Méndez", "Ana Torres Ruiz"), texts(list, R.id.tvNombre));
        assertEquals("Clientes (2)", text(clientes.requireView(), R.id.tvTitulo));
    }

    /** Rules: a client needs a name, one already registered is refused, an unreachable server offers a call. */
    @Test
    public void addRefused() {
        Fragment clientes = menuFragment(login("S0001", "secreto1"), CLIENTES);
        RecyclerView list = clientes.requireView().findViewById(R.id.rvClientes);
        clientes.requireView().findViewById(R.id.btnAgregar).performClick();
        Dialog form = ShadowDialog.getLatestDialog();
        form.findViewById(R.id.btnAceptar).performClick();
        // Accepting with an empty name sets the field error "Campo requerido." and the form stays
        // open.
        assertEquals("Campo requerido.", ((TextInputLayout) form.findViewById(R.id.inputNombre)).getError());
        assertTrue(form.isShowing());

        ((EditText) form.findViewById(R.id.etNombre)).setText("Lucía Méndez");
        form.findViewById(R.id.btnAceptar).performClick();
        settle();
        // The duplicate is refused with the subtitle message, and the list keeps its 2 rows.
        assertEquals("Ya tienes un cliente registrado con ese teléfono.", dialogText(R.id.tvSubtitulo));
        assertEquals(2, list.getAdapter().getItemCount());

        // With the server stopped, the delete that follows ends in the Comunícate con nosotros
        // dialog and no row is removed.
        stopServerNow();
        option(list, 0, 2);
        ShadowDialog.getLatestDialog().findViewById(R.id.btnAceptar).performClick();
        settle();
        assertEquals("Comunícate con nosotros", dialogText(R.id.tvTitulo));
        assertEquals(2, list.getAdapter().getItemCount());
    }

    /** Taps the edit icon of the client's row, then the option of its bottom sheet. */
    private static void option(RecyclerView list, int position, int option) {
        row(list, position).findViewById(R.id.ivEditar).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        RecyclerView options = sheet.findViewById(R.id.rvOpciones);
        // Fails here, at the assertion, if the latest dialog is not the options sheet, instead of
        // with a NullPointerException on the next line.
        assertNotNull(options);
        row(options, option).performClick();
    }
}
