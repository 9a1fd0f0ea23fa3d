/*
 * Tests the socio's billing-data form, SocioFacturacion. It must open with the saved data of S0001
 * for order L0002, and a changed regime and company name must be saved and shown again by a second
 * open. It must also flag a bad postal code and e-mail on their fields. Each test first restarts
 * the server, so data saved in one test does not carry over into another.
 */
package com.valrerio.shoescollectionapp.pedidos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.Spinner;

import com.google.android.material.textfield.TextInputLayout;
import com.valrerio.shoescollectionapp.R;
import com.valrerio.shoescollectionapp.StoreTest;
import com.valrerio.shoescollectionapp.activity.SocioFacturacion;
import com.valrerio.shoescollectionapp.enums.MenusFragments;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The socio's billing data, asked for after paying order L0002. */
public class FacturacionTest extends StoreTest {

    /**
     * The server is restarted before each test, so the form always starts from the same saved name
     * and regime, whatever order JUnit runs the tests in.
     */
    @Before
    public void fresh() {
        restartServer();
    }

    /** SocioFacturacion as LiberaPago opens it, for the order L0002, with S0001 logged in. */
    private static SocioFacturacion billing() {
        // Logging in first gives the form a socio whose saved data it can load. The "orden" extra
        // names the paid order the form is opened for.
        login("S0001", "secreto1");
        return open(SocioFacturacion.class, new Intent(RuntimeEnvironment.getApplication(), SocioFacturacion.class)
                .putExtra("orden", "L0002"));
    }

    /** The regimes, the uses of the saved regime and the saved data show; a changed regime and name are saved. */
    @Test
    public void savedDataAndSave() {
        SocioFacturacion form = billing();
        assertEquals("LOHM850101AB1", text(form, R.id.etRfc));
        assertEquals("MARIA LOPEZ HERNANDEZ", text(form, R.id.etRazonSocial));
        assertEquals("06700", text(form, R.id.etCP));
        assertEquals("Personas físicas con actividades empresariales", text(form, R.id.tvRegimenFiscal));
        assertEquals("Gastos en general", text(form, R.id.tvUsoComprobante));
        // Under the saved regime, the uses spinner offers three choices.
        assertEquals(3, ((Spinner) form.findViewById(R.id.spinnerUsoComprobante)).getCount());

        ((Spinner) form.findViewById(R.id.spinnerRegimenFiscal)).setSelection(2);
        // The test waits after the regime selection so the form can refresh the regime text and
        // the use. The use stays "Gastos en general" under the new regime.
        settle();
        assertEquals("Régimen simplificado de confianza", text(form, R.id.tvRegimenFiscal));
        assertEquals("Gastos en general", text(form, R.id.tvUsoComprobante));
        ((EditText) form.findViewById(R.id.etRazonSocial)).setText("MARIA LOPEZ H");
        tap(form.findViewById(R.id.btnAceptar));
        assertTrue(dialogTexts().contains("Tus datos de facturación se guardaron."));
        clickInDialog(R.id.btnAceptar);
        // Closing the success dialog starts Inicio with FRAGMENT_ENVIOS in the "fragment" extra.
        assertEquals(MenusFragments.FRAGMENT_ENVIOS, nextStarted().getSerializableExtra("fragment"));

        // The second open has no "orden" extra. It must still show the name and regime just saved,
        // which proves the save reached the server.
        SocioFacturacion again = open(SocioFacturacion.class, new Intent(RuntimeEnvironment.getApplication(), SocioFacturacion.class));
        assertEquals("MARIA LOPEZ H", text(again, R.id.etRazonSocial));
        assertEquals("Régimen simplificado de confianza", text(again, R.id.tvRegimenFiscal));
    }

    /** Rule: a postal code of four digits and a wrong e-mail are refused before anything is sent. */
    @Test
    public void invalidFields() {
        SocioFacturacion form = billing();
        ((EditText) form.findViewById(R.id.etCP)).setText("0670");
        ((EditText) form.findViewById(R.id.etEmail)).setText("maria.lopez");
        // Both errors appear after one tap. "0670" has only four digits, one fewer than the saved
        // "06700", and "maria.lopez" has no domain.
        tap(form.findViewById(R.id.btnAceptar));
        assertEquals("Código postal no válido.", String.valueOf(((TextInputLayout) form.findViewById(R.id.inputCP)).getError()));
        assertEquals("Correo electrónico no válido.", String.valueOf(((TextInputLayout) form.findViewById(R.id.inputEmail)).getError()));
    }
}
