/*
 * Tests the Registro activity reached from LoginFragment's register button: one successful
 * registration and the checks that block one. fill types all six fields, with the same fixed
 * values in etSerie and etCodigo on every call, then taps register and settles. Each call
 * therefore resubmits the whole form. Success finishes Registro and starts Inicio with the socio
 * menu. A failed check marks a field or shows a toast and starts nothing.
 */
package com.valrerio.shoescollectionapp.cuenta;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.valrerio.shoescollectionapp.R;
import com.valrerio.shoescollectionapp.StoreTest;
import com.valrerio.shoescollectionapp.activity.Inicio;
import com.valrerio.shoescollectionapp.activity.Registro;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class RegistroTest extends StoreTest {

    /**
     * Set by openRegistro, and read by fill and error.
     */
    private Registro registro;

    /** LoginFragment's register button opens Registro. */
    private void openRegistro() {
        Inicio inicio = openInicio();
        clickMenu(inicio, 1);
        inicio.findViewById(R.id.btnRegistrar).performClick();
        Intent next = nextStarted();
        // Fails early if the register button started anything other than Registro.
        assertEquals(Registro.class.getName(), next.getComponent().getClassName());
        registro = open(Registro.class, next);
    }

    private void fill(String idSocio, String correo, String password, String confirmar) {
        ((TextView) registro.findViewById(R.id.etIdSocio)).setText(idSocio);
        ((TextView) registro.findViewById(R.id.etCorreo)).setText(correo);
        ((TextView) registro.findViewById(R.id.etSerie)).setText("B7");
        ((TextView) registro.findViewById(R.id.etCodigo)).setText("4410");
        ((TextView) registro.findViewById(R.id.etPassword)).setText(password);
        ((TextView) registro.findViewById(R.id.etPasswordConfirmar)).setText(confirmar);
        registro.findViewById(R.id.btnRegistro).performClick();
        settle();
    }

    private String error(int input) {
        CharSequence e = ((TextInputLayout) registro.findViewById(input)).getError();
        // Returns null when the field has no error, so the tests can assert that a field is clear.
        return e == null ? null : e.toString();
    }

    /** S0002 registers app access and lands logged in on Inicio. */
    @Test
    public void socioRegistersAndIsLoggedIn() {
        openRegistro();
        fill("S0002", "jorge.ramirez@correo.example", "nueva22", "nueva22");
        // Registro finishes itself after a successful registration.
        assertTrue(registro.isFinishing());
        Inicio inicio = open(Inicio.class, nextStarted());
        // Fifteen drawer entries and the socio's name in the header show the user is logged in
        // right after registering.
        assertEquals(15, ((RecyclerView) inicio.findViewById(R.id.rv_menu)).getAdapter().getItemCount());
        assertEquals("Jorge Ramírez Soto", ((TextView) inicio.findViewById(R.id.tvTitulo)).getText().toString());
    }

    /** Rules: password confirmation, e-mail format, and a socio the server won't register. */
    @Test
    public void registroRules() {
        openRegistro();
        fill("S0002", "jorge.ramirez@correo.example", "nueva22", "nueva23");
        // A mismatched confirmation marks only the confirmation field; the valid e-mail carries no
        // error.
        assertEquals(registro.getString(R.string.error_password_coinciden), error(R.id.inputPasswordConfirmar));
        assertNull(error(R.id.inputCorreo));

        fill("S0002", "jorge.ramirez", "nueva22", "nueva22");
        // An address without @ and a domain fails the e-mail check, and the confirmation error
        // from the previous submit is gone.
        assertEquals(registro.getString(R.string.error_correo), error(R.id.inputCorreo));
        assertNull(error(R.id.inputPasswordConfirmar));
        assertNull(nextStarted());

        fill("S0001", "maria.lopez@correo.example", "nueva22", "nueva22");
        // The server refuses S0001. The refusal shows as a toast, not a field error, and Registro
        // stays open.
        assertEquals(registro.getString(R.string.error_registro), ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());
        assertFalse(registro.isFinishing());
    }
}
