/*
 * Walks the affiliation paths from the guest login screen: a new sign-up paid online, an unpaid
 * online affiliation whose payment is cancelled, the access-code path, and reactivation through
 * the socio search. Which screen the affiliate button starts depends on what SessionManager
 * already holds, so some tests seed its affiliation id and type before tapping. The payment page
 * is driven by fetching its URL directly and handing the redirect's Location to the WebView's
 * client, as a browser would.
 */
package com.valrerio.shoescollectionapp.cuenta;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.textfield.TextInputLayout;
import com.valrerio.shoescollectionapp.R;
import com.valrerio.shoescollectionapp.StoreTest;
import com.valrerio.shoescollectionapp.activity.AfiliacionBeneficios;
import com.valrerio.shoescollectionapp.activity.AfiliacionCodigo;
import com.valrerio.shoescollectionapp.activity.AfiliacionRegistro;
import com.valrerio.shoescollectionapp.activity.Bienvenida;
import com.valrerio.shoescollectionapp.activity.InfoComboDigital;
import com.valrerio.shoescollectionapp.activity.Inicio;
import com.valrerio.shoescollectionapp.activity.WebViewPago;
import com.valrerio.shoescollectionapp.util.SessionManager;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.net.URL;

public class AfiliacionTest extends StoreTest {

    /**
     * Runs before every test, restarting the server the tests call, since the tests create and
     * change affiliations on it.
     */
    @Before
    public void freshStandIn() {
        restartServer();
    }

    private static SessionManager session() {
        // The tests seed and read the same SessionManager instance the app gets for the
        // application context.
        return SessionManager.getInstance(RuntimeEnvironment.getApplication());
    }

    private static void installWhatsApp() {
        // Only the package name is set; reactivation refuses to go on unless this package is
        // installed.
        PackageInfo whatsApp = new PackageInfo();
        whatsApp.packageName = "com.whatsapp";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(whatsApp);
    }

    /** LoginFragment (guest drawer "Socios") with the button tapped; the screen it starts. */
    private static Intent fromLogin(int button) {
        // Drawer entry 1 for a guest is "Socios", which shows LoginFragment inside the home; the
        // button is then found in the home's view tree.
        Inicio inicio = openInicio();
        clickMenu(inicio, 1);
        inicio.findViewById(button).performClick();
        return nextStarted();
    }

    private static <T extends Activity> T follow(Class<T> clazz) {
        Intent next = nextStarted();
        // Checks the started class before opening it, so a wrong screen fails here with the
        // expected name.
        assertEquals(clazz.getName(), next.getComponent().getClassName());
        return open(clazz, next);
    }

    private static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /** Benefits → type dialog → sign-up form → combo → card payment page → logged in → Bienvenida. */
    @Test
    public void newSocioAffiliatesAndPaysOnline() throws Exception {
        installWhatsApp();
        Intent beneficios = fromLogin(R.id.btnAfiliar);
        assertEquals(AfiliacionBeneficios.class.getName(), beneficios.getComponent().getClassName());
        AfiliacionBeneficios b = open(AfiliacionBeneficios.class, beneficios);
        b.findViewById(R.id.btnAfiliate).performClick();
        // Accepting the affiliation-type dialog as shown leads on to the sign-up form.
        latestDialog().findViewById(R.id.btnAceptar).performClick();

        AfiliacionRegistro form = follow(AfiliacionRegistro.class);
        // The socio search box stays hidden outside reactivation.
        assertEquals(View.GONE, form.findViewById(R.id.inputBusqueda).getVisibility());
        assertTrue(((Spinner) form.findViewById(R.id.spPais)).getAdapter().getCount() > 0);
        // Typing a postal code makes the form look it up and fill state and municipality; settle
        // lets that finish before the asserts.
        type(form, R.id.etCp, "06700");
        settle();
        assertEquals("Ciudad de México", text(form, R.id.etEstado));
        assertEquals("Cuauhtémoc", text(form, R.id.etMunicipio));
        form.findViewById(R.id.etColonia).performClick();
        ListView colonias = ((AlertDialog) latestDialog()).getListView();
        assertEquals(2, colonias.getAdapter().getCount());
        // Position 1 picks the second of the two colonias, "Roma Sur"; the view argument may be
        // null for this call.
        colonias.performItemClick(null, 1, 1);
        assertEquals("Roma Sur", text(form, R.id.etColonia));
        // A postal code the server doesn't know clears the colonia picked for the last one
        type(form, R.id.etCp, "11111");
        settle();
        assertEquals("", text(form, R.id.etColonia));
        // The known code is typed again and the colonia picked again, so the form is complete
        // before it is submitted.
        type(form, R.id.etCp, "06700");
        settle();
        form.findViewById(R.id.etColonia).performClick();
        ((AlertDialog) latestDialog()).getListView().performItemClick(null, 1, 1);
        type(form, R.id.etNombre, "Paola Ríos");
        type(form, R.id.etTelefono, "5566778899");
        type(form, R.id.etCorreo, "paola.rios@correo.example");
        type(form, R.id.etPassword, "clave123");
        type(form, R.id.etPasswordConf, "clave123");
        type(form, R.id.etDireccion, "Medellín 80");
        ((CheckBox) form.findViewById(R.id.cbPolitica)).setChecked(true);
        // With every field and the policy box set, submitting creates the affiliation and starts
        // InfoComboDigital, whose amount contains 199.
        form.findViewById(R.id.btnAfiliate).performClick();
        settle();

        InfoComboDigital combo = follow(InfoComboDigital.class);
        assertTrue(text(combo, R.id.tvImporte).contains("199"));
        combo.findViewById(R.id.btnPagar).performClick();
        WebViewPago pago = follow(WebViewPago.class);
        WebView web = pago.findViewById(R.id.webViewAfiliacion);
        // The WebView renders nothing here; the URL it was asked to load is read from its shadow.
        String page = shadowOf(web).getLastLoadedUrl();
        assertTrue(page, page.contains("/PaymentsWS/santander/pago/"));

        // The person taps "Pagar" on the page, which sends the browser to the return URL
        HttpURLConnection pagar = (HttpURLConnection) new URL(page + "/pagar").openConnection();
        // Redirects are not followed, so the 302 and its Location header stay readable. That
        // Location is passed to onPageStarted as if the page were navigating, and the client
        // treats the return URL as a successful payment.
        pagar.setInstanceFollowRedirects(false);
        assertEquals(302, pagar.getResponseCode());
        shadowOf(web).getWebViewClient().onPageStarted(web, pagar.getHeaderField("Location"), null);
        settle();

        follow(Bienvenida.class);
        // After the return URL the session is logged in under the name typed into the form.
        assertTrue(session().isLoggedIn());
        assertEquals("Paola Ríos", session().getUsuario().getNombre());
    }

    /** An online affiliation left unpaid resumes at the combo; a cancelled payment closes the page, still a guest. */
    @Test
    public void cancelledPaymentStaysGuest() throws Exception {
        // Seeding an online-type affiliation with its return and error URLs makes the affiliate
        // button resume at InfoComboDigital instead of the benefits screen.
        String pagos = "http://127.0.0.1:" + server.port() + "/PaymentsWS/santander/";
        session().setIdAfiliacion("A0001");
        session().setTipoAfiliacion("linea");
        session().setUrlReturn(pagos + "exito");
        session().setUrlError(pagos + "error");
        Intent combo = fromLogin(R.id.btnAfiliar);
        assertEquals(InfoComboDigital.class.getName(), combo.getComponent().getClassName());
        open(InfoComboDigital.class, combo).findViewById(R.id.btnPagar).performClick();
        WebViewPago pago = follow(WebViewPago.class);
        WebView web = pago.findViewById(R.id.webViewAfiliacion);

        HttpURLConnection cancelar = (HttpURLConnection) new URL(shadowOf(web).getLastLoadedUrl() + "/cancelar").openConnection();
        cancelar.setInstanceFollowRedirects(false);
        // The cancel link redirects to the error URL; the client answers with the rejection toast,
        // finishes the page and starts nothing, so the person stays a guest.
        shadowOf(web).getWebViewClient().onPageStarted(web, cancelar.getHeaderField("Location"), null);
        settle();
        assertEquals(pago.getString(R.string.mensaje_pago_rechazado), ShadowToast.getTextOfLatestToast());
        assertTrue(pago.isFinishing());
        assertNull(nextStarted());
        assertFalse(session().isLoggedIn());
    }

    /** The access-code path: AfiliacionCodigo with a seeded code logs the new socio in → Bienvenida. */
    @Test
    public void accessCodeLogsIn() {
        session().setIdAfiliacion("A0001");
        // An affiliation id with type "codigo" sends the affiliate button to AfiliacionCodigo.
        session().setTipoAfiliacion("codigo");
        Intent codigo = fromLogin(R.id.btnAfiliar);
        assertEquals(AfiliacionCodigo.class.getName(), codigo.getComponent().getClassName());
        AfiliacionCodigo a = open(AfiliacionCodigo.class, codigo);

        // "123" leaves the fourth box empty and "1234" is not the accepted code; both show the
        // same toast, and neither starts a screen.
        enterCode(a, "123");
        assertEquals(a.getString(R.string.error_codigo_no_valido), ShadowToast.getTextOfLatestToast());
        enterCode(a, "1234");
        assertEquals(a.getString(R.string.error_codigo_no_valido), ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());

        // "7731" is accepted for A0001; on success the session holds the new socio and its
        // affiliation id is set back to an empty string.
        enterCode(a, "7731");
        follow(Bienvenida.class);
        assertEquals("Laura Vega", session().getUsuario().getNombre());
        assertTrue(session().isLoggedIn());
        assertEquals("", session().getIdAfiliacion());
    }

    private static void enterCode(Activity a, String code) {
        // One character per box: for "123" the boxes get "1", "2", "3" and the fourth gets an
        // empty string, so earlier input is always overwritten.
        int[] boxes = {R.id.etC1, R.id.etC2, R.id.etC3, R.id.etC4};
        for (int i = 0; i < boxes.length; i++)
            type(a, boxes[i], i < code.length() ? code.substring(i, i + 1) : "");
        a.findViewById(R.id.btnSiguiente).performClick();
        settle();
    }

    /** Reactivation needs WhatsApp; the socio search fills the form, which then goes on to payment. */
    @Test
    public void reactivationSearchFillsForm() {
        Inicio inicio = openInicio();
        clickMenu(inicio, 1);
        // Without the com.whatsapp package the tap only shows an error dialog.
        inicio.findViewById(R.id.btnReactivar).performClick();
        assertEquals(inicio.getString(R.string.mensaje_error_no_whats), dialogText(R.id.tvSubtitulo));
        assertNull(nextStarted());

        installWhatsApp();
        inicio.findViewById(R.id.btnReactivar).performClick();
        Intent next = nextStarted();
        // The form is started with "reactivacion" true, which shows the search box.
        assertTrue(next.getBooleanExtra("reactivacion", false));
        AfiliacionRegistro form = open(AfiliacionRegistro.class, next);
        assertEquals(View.VISIBLE, form.findViewById(R.id.inputBusqueda).getVisibility());

        TextView busqueda = form.findViewById(R.id.etBusqueda);
        busqueda.setText("S9999");
        // onEditorAction with IME_ACTION_SEARCH runs the search as the keyboard key would; the
        // unknown S9999 sets the recovery error on the search layout.
        busqueda.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
        assertEquals(form.getString(R.string.error_datos_recuperacion),
                String.valueOf(((TextInputLayout) form.findViewById(R.id.inputBusqueda)).getError()));

        // A known socio fills name, phone, email, postal code, state and colonia, leaving only the
        // password fields and the policy box.
        busqueda.setText("S0002");
        busqueda.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
        assertEquals("Jorge Ramírez Soto", text(form, R.id.etNombre));
        assertEquals("3311223344", text(form, R.id.etTelefono));
        assertEquals("jorge.ramirez@correo.example", text(form, R.id.etCorreo));
        assertEquals("44100", text(form, R.id.etCp));
        assertEquals("Jalisco", text(form, R.id.etEstado));
        assertEquals("Centro", text(form, R.id.etColonia));

        type(form, R.id.etPassword, "nueva22");
        type(form, R.id.etPasswordConf, "nueva22");
        ((CheckBox) form.findViewById(R.id.cbPolitica)).setChecked(true);
        form.findViewById(R.id.btnAfiliate).performClick();
        settle();
        follow(InfoComboDigital.class);
        // Submitting leads to InfoComboDigital and leaves a non-empty affiliation id in the
        // session.
        assertFalse(session().getIdAfiliacion().isEmpty());
    }
}
