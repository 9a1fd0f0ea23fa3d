/*
 * Drives LoginFragment inside Inicio through its fields, social buttons and password-recovery
 * dialog. It checks field errors, dialogs, the next started Intent and the SessionManager login
 * state. openLogin opens a fresh Inicio and the login drawer entry, keeping the activity for enter
 * and error. enter fills both fields, taps the button and settles, so the assertions that follow
 * see the server's answer. S0001, S0002 and S0003 cover a normal login, a socio without app access
 * and a blocked socio.
 */
package com.valrerio.shoescollectionapp.cuenta;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.valrerio.shoescollectionapp.R;
import com.valrerio.shoescollectionapp.StoreTest;
import com.valrerio.shoescollectionapp.activity.Inicio;
import com.valrerio.shoescollectionapp.enums.MenusFragments;
import com.valrerio.shoescollectionapp.fragments.CatalogosFragment;
import com.valrerio.shoescollectionapp.fragments.LoginFragment;
import com.valrerio.shoescollectionapp.util.SessionManager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class LoginTest extends StoreTest {

    private Inicio inicio;

    private void openLogin() {
        inicio = openInicio();
        clickMenu(inicio, 1);
    }

    private void enter(String socio, String password) {
        ((TextView) inicio.findViewById(R.id.etSocio)).setText(socio);
        ((TextView) inicio.findViewById(R.id.etPassword)).setText(password);
        inicio.findViewById(R.id.btnEntrar).performClick();
        settle();
    }

    private String error(int input) {
        CharSequence e = ((TextInputLayout) inicio.findViewById(input)).getError();
        // Turns a missing error into null, so the tests can assert that a field carries no error.
        return e == null ? null : e.toString();
    }

    private static boolean loggedIn() {
        // Reads the login state from the SessionManager singleton of the application,
        // independently of what the screen shows.
        return SessionManager.getInstance(RuntimeEnvironment.getApplication()).isLoggedIn();
    }

    /** S0001 logs in through LoginFragment and gets the socio menu and the catalog home. */
    @Test
    public void socioLogsIn() {
        openLogin();
        assertTrue(inicio.getSupportFragmentManager().findFragmentById(R.id.frameNavHeader) instanceof LoginFragment);
        // Both social buttons show when the server answers; serverUnreachable finds them GONE when
        // it does not.
        assertEquals(View.VISIBLE, inicio.findViewById(R.id.fb).getVisibility());
        assertEquals(View.VISIBLE, inicio.findViewById(R.id.btnGoogle).getVisibility());
        enter("S0001", "secreto1");

        Intent next = nextStarted();
        assertEquals(Inicio.class.getName(), next.getComponent().getClassName());
        // The new Inicio learns which fragment to show from the serializable "fragment" extra,
        // here the catalog.
        assertEquals(MenusFragments.FRAGMENT_CATALOGOS, next.getSerializableExtra("fragment"));
        Inicio socio = open(Inicio.class, next);
        // Fifteen drawer entries is the socio menu, against five for a guest.
        assertEquals(15, ((RecyclerView) socio.findViewById(R.id.rv_menu)).getAdapter().getItemCount());
        assertEquals("María López Hernández", ((TextView) socio.findViewById(R.id.tvTitulo)).getText().toString());
        assertTrue(socio.getSupportFragmentManager().findFragmentById(R.id.frameNavHeader) instanceof CatalogosFragment);
    }

    /** Each social button starts its SDK's activity, declared in the manifest as a device requires. */
    @Test
    public void socialButtonsStartTheirSdk() {
        // With activity checking on, Robolectric throws when starting an activity that the
        // manifest does not declare. Reaching each assertion therefore also proves that the SDK
        // activity is declared.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        openLogin();
        tap(inicio.findViewById(R.id.fb));
        assertEquals("com.facebook.FacebookActivity", nextStarted().getComponent().getClassName());
        // SignInButton hands its inner button's taps to the listener
        tap(((ViewGroup) inicio.findViewById(R.id.btnGoogle)).getChildAt(0));
        assertEquals("com.google.android.gms.auth.api.signin.internal.SignInHubActivity",
                nextStarted().getComponent().getClassName());
    }

    /** Rules: empty fields, wrong password, socio without app access, blocked socio. */
    @Test
    public void loginRules() {
        openLogin();
        String required = inicio.getString(R.string.error_campo_requerido);
        enter("", "");
        // Both fields are checked in one pass, so two empty fields get both errors at once.
        assertEquals(required, error(R.id.inputSocio));
        assertEquals(required, error(R.id.inputPassword));

        enter("S0001", "otra");
        assertEquals(inicio.getString(R.string.error_acceso), error(R.id.inputPassword));
        // A wrong password marks only the password field, and the earlier required error on the
        // socio field is cleared.
        assertNull(error(R.id.inputSocio));

        enter("S0002", "secreto2");
        assertEquals(inicio.getString(R.string.error_registro), error(R.id.inputPassword));
        // For a socio without app access nothing is started, and the session stays logged out.
        assertNull(nextStarted());
        assertFalse(loggedIn());

        enter("S0003", "secreto3");
        // A blocked socio gets a dialog instead of a field error.
        assertEquals(inicio.getString(R.string.titulo_socio_bloqueado), dialogText(R.id.tvTitulo));
        assertFalse(loggedIn());
        latestDialog().findViewById(R.id.btnAceptar).performClick();
        Intent next = nextStarted();
        // Accepting the dialog sends the user to the maps fragment through the same extra, still
        // logged out.
        assertEquals(MenusFragments.FRAGMENT_MAPAS, next.getSerializableExtra("fragment"));
        assertFalse(loggedIn());
    }

    /** Password recovery answers with the stand-in's ErrorDTO (e-mail of the socio or not). */
    @Test
    public void recoversPassword() {
        openLogin();
        inicio.findViewById(R.id.tvOlvidado).performClick();
        // The form is kept so the test can check, after each attempt, whether it is still showing.
        android.app.Dialog form = latestDialog();
        ((TextView) form.findViewById(R.id.etSocio)).setText("S0001");
        ((TextView) form.findViewById(R.id.etCorreo)).setText("otra@correo.example");
        form.findViewById(R.id.btnContinuar).performClick();
        settle();
        assertEquals(inicio.getString(R.string.error_datos_recuperacion), dialogText(R.id.tvSubtitulo));
        // A socio and e-mail that don't match keep the form open for correction. The matching
        // address below closes it.
        assertTrue(form.isShowing());

        ((TextView) form.findViewById(R.id.etCorreo)).setText("maria.lopez@correo.example");
        form.findViewById(R.id.btnContinuar).performClick();
        settle();
        assertEquals(inicio.getString(R.string.mensaje_exito_recupera_password), dialogText(R.id.tvSubtitulo));
        assertFalse(form.isShowing());
    }

    /** With the server unreachable the social buttons stay hidden and login shows the call-us dialog. */
    @Test
    public void serverUnreachable() {
        // The server is stopped before the screen opens, so the social buttons are hidden from the
        // start.
        stopServerNow();
        openLogin();
        assertEquals(View.GONE, inicio.findViewById(R.id.fb).getVisibility());
        assertEquals(View.GONE, inicio.findViewById(R.id.btnGoogle).getVisibility());
        // Opening the screen without a server shows a dialog. It is dismissed so that the dialog
        // checked below comes from the login attempt.
        latestDialog().dismiss();

        enter("S0001", "secreto1");
        assertEquals(inicio.getString(R.string.titulo_comunicar), dialogText(R.id.tvTitulo));
        assertTrue(latestDialog().isShowing());
        assertNull(nextStarted());
        assertFalse(loggedIn());
    }
}
