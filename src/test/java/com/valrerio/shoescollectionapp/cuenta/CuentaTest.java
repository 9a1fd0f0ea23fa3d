/*
 * Exercises CuentaFragment inside Inicio for S0001, against a server restarted before each test.
 * openCuenta logs in, opens the fragment's drawer entry and keeps the Inicio in a field that text,
 * select and changePassword read from. The tests save the preferred state, branch, price type and
 * profit and find them again after leaving and coming back. They also change the password and log
 * in with it after signing out, delete the account, and check the dialog shown with the server
 * stopped. After a sign-out the tests continue on the new Inicio that open returns.
 */
package com.valrerio.shoescollectionapp.cuenta;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.valrerio.shoescollectionapp.R;
import com.valrerio.shoescollectionapp.StoreTest;
import com.valrerio.shoescollectionapp.activity.Inicio;
import com.valrerio.shoescollectionapp.fragments.CuentaFragment;

import org.junit.Before;
import org.junit.Test;

import java.time.Duration;

public class CuentaTest extends StoreTest {

    private Inicio inicio;

    @Before
    public void freshStandIn() {
        // The password and deletion tests change S0001 on the server, and the other tests log in
        // with the original password, so each test relies on this restart.
        restartServer();
    }

    /** S0001 logged in, drawer entry "Socios" (CuentaFragment). */
    private void openCuenta() {
        inicio = login("S0001", "secreto1");
        clickMenu(inicio, 5);
        // The check is on the fragment held in frameNavHeader, the container whose fragment
        // LoginTest also checks after drawer navigation.
        assertTrue(inicio.getSupportFragmentManager().findFragmentById(R.id.frameNavHeader) instanceof CuentaFragment);
    }

    private String text(int id) {
        return ((TextView) inicio.findViewById(id)).getText().toString();
    }

    private void select(int spinner, String item) {
        Spinner s = inicio.findViewById(spinner);
        // Every item whose text equals the wanted one gets selected, so with duplicates the last
        // match wins. With no match, the selection stays as it was.
        for (int i = 0; i < s.getAdapter().getCount(); i++)
            if (s.getAdapter().getItem(i).toString().equals(item))
                s.setSelection(i);
        // Spinner selection callbacks are posted to the main looper, so the looper is idled before
        // settle. This lets the fragment react to the selection, such as reloading the branch
        // spinner for a new state.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        settle();
    }

    private void changePassword(String actual, String nueva) {
        inicio.findViewById(R.id.btnModificarPassword).performClick();
        // The password form is the latest dialog shown. The new value goes into both the new and
        // the confirmation field, so a mismatch between them is never what these tests exercise.
        Dialog d = latestDialog();
        ((TextView) d.findViewById(R.id.etPasswordActual)).setText(actual);
        ((TextView) d.findViewById(R.id.etNuevaPassword)).setText(nueva);
        ((TextView) d.findViewById(R.id.etConfirmacionPassword)).setText(nueva);
        d.findViewById(R.id.btnModificar).performClick();
        settle();
    }

    /** Preferred state, branch, price type and profit are saved and shown again on the next visit. */
    @Test
    public void preferencesAreKept() {
        openCuenta();
        assertEquals("María López Hernández", text(R.id.tvNombre));
        assertEquals("S0001", text(R.id.tvNumero));
        // The state spinner starts with three entries; choosing Jalisco then narrows the branch
        // spinner to a single branch.
        assertEquals(3, ((Spinner) inicio.findViewById(R.id.spinnerEstados)).getAdapter().getCount());

        select(R.id.spinnerEstados, "Jalisco");
        assertEquals("Jalisco", text(R.id.tvEstado));
        Spinner sucursales = inicio.findViewById(R.id.spinnerSucursales);
        assertEquals(1, sucursales.getAdapter().getCount());
        assertEquals("Tienda Guadalajara", text(R.id.tvSucursal));
        select(R.id.spinnerPrecios, "Cliente");
        // The profit spinner appears only for the Cliente price type. Further down, switching to
        // Socio makes it GONE and the label reads 0%.
        assertEquals(View.VISIBLE, inicio.findViewById(R.id.spinnerPorcentajes).getVisibility());
        select(R.id.spinnerPorcentajes, "20");
        inicio.findViewById(R.id.btnGuardar).performClick();
        // Saving is confirmed by the dialog subtitle before leaving the screen, so the visit below
        // reads what was saved.
        assertEquals(inicio.getString(R.string.mensaje_exito), dialogText(R.id.tvSubtitulo));

        // Leaving for another entry and coming back means the labels below show what was saved,
        // not what was just picked in the spinners.
        clickMenu(inicio, 0);
        clickMenu(inicio, 5);
        // The looper is idled as in select, so the restored spinner selections have fired before
        // the labels are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals("Jalisco", text(R.id.tvEstado));
        assertEquals("Tienda Guadalajara", text(R.id.tvSucursal));
        assertEquals(inicio.getString(R.string.lb_mostrar_precio, "Cliente"), text(R.id.tvPrecio));
        assertEquals("Ganancia: 20%", text(R.id.tvPorcentaje));

        select(R.id.spinnerPrecios, "Socio");
        assertEquals(View.GONE, inicio.findViewById(R.id.spinnerPorcentajes).getVisibility());
        assertEquals("Ganancia: 0%", text(R.id.tvPorcentaje));
    }

    /** A wrong current password is refused, the right one changes it; after signing out the new one logs in. */
    @Test
    public void changesPasswordSignsOutAndLogsInAgain() {
        openCuenta();
        changePassword("otra", "nueva99");
        assertEquals(inicio.getString(R.string.error_password_actual), dialogText(R.id.tvSubtitulo));
        changePassword("secreto1", "nueva99");
        assertEquals(inicio.getString(R.string.mensaje_password_modificada), dialogText(R.id.tvSubtitulo));
        // Dismissed so that the next latestDialog call finds the sign-out confirmation instead of
        // this message.
        latestDialog().dismiss();

        shadowOf(inicio).clickMenuItem(R.id.menu_cerrar_sesion);
        latestDialog().findViewById(R.id.btnAceptar).performClick();
        // Signing out starts a fresh Inicio. Five drawer entries is the guest menu, against
        // fifteen for the logged-in socio below.
        Inicio guest = open(Inicio.class, nextStarted());
        assertEquals(5, ((RecyclerView) guest.findViewById(R.id.rv_menu)).getAdapter().getItemCount());

        Inicio socio = login("S0001", "nueva99");
        assertEquals(15, ((RecyclerView) socio.findViewById(R.id.rv_menu)).getAdapter().getItemCount());
    }

    /** Deleting the account shows the server's message and signs out; the socio no longer has app access. */
    @Test
    public void deletesAccount() {
        openCuenta();
        inicio.findViewById(R.id.tvEliminarCuenta).performClick();
        assertEquals(inicio.getString(R.string.titulo_eliminar_cuenta), dialogText(R.id.tvTitulo));
        // Accepting the confirmation sends the delete request. The subtitle then holds the
        // server's own text, so only part of it is matched.
        latestDialog().findViewById(R.id.btnAceptar).performClick();
        settle();
        assertTrue(dialogText(R.id.tvSubtitulo).contains("fue eliminada"));
        // Accepting the result dialog signs out and starts Inicio as a guest.
        latestDialog().findViewById(R.id.btnAceptar).performClick();

        Inicio guest = open(Inicio.class, nextStarted());
        assertEquals(5, ((RecyclerView) guest.findViewById(R.id.rv_menu)).getAdapter().getItemCount());
        clickMenu(guest, 1);
        ((TextView) guest.findViewById(R.id.etSocio)).setText("S0001");
        ((TextView) guest.findViewById(R.id.etPassword)).setText("secreto1");
        guest.findViewById(R.id.btnEntrar).performClick();
        settle();
        // The old credentials now get error_registro, the same error LoginTest sees for a socio
        // without app access.
        assertEquals(guest.getString(R.string.error_registro),
                String.valueOf(((TextInputLayout) guest.findViewById(R.id.inputPassword)).getError()));
    }

    /** With the server unreachable a password change shows the call-us dialog. */
    @Test
    public void serverUnreachable() {
        openCuenta();
        stopServerNow();
        changePassword("secreto1", "nueva99");
        assertEquals(inicio.getString(R.string.titulo_comunicar), dialogText(R.id.tvTitulo));
        // The button is enabled again after the failure, so the user can retry.
        assertTrue(inicio.findViewById(R.id.btnModificarPassword).isEnabled());
    }
}
