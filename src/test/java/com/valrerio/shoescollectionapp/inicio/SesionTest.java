/*
 * Checks SessionManager's login state through one cycle: logged out at first, logged in with a
 * socio's data, updated in place, then logged out with its values cleared. The shared instance
 * from getInstance does the writes, and a second instance built with the constructor reads them
 * back.
 */
package com.valrerio.shoescollectionapp.inicio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.valrerio.shoescollectionapp.StoreTest;
import com.valrerio.shoescollectionapp.dto.SocioDTO;
import com.valrerio.shoescollectionapp.util.SessionManager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Issue 2: the login state kept by SessionManager. */
public class SesionTest extends StoreTest {

    /** Login state: crearLoginSesion logs in, updateSesion refreshes the data, logout forgets it all. */
    @Test
    public void loginUpdateLogout() {
        // Before any login, both isLoggedIn and isSocioValido must be false, so the test expects a
        // run that starts with no saved session.
        SessionManager session = SessionManager.getInstance(RuntimeEnvironment.getApplication());
        assertFalse(session.isLoggedIn());
        assertFalse(session.isSocioValido());

        SocioDTO socio = new SocioDTO();
        socio.setIdSocio("S0001");
        socio.setNombre("María López Hernández");
        socio.setCorreo("maria.lopez@correo.example");
        socio.setTelefono("5512345678");
        socio.setFechaAlta("15/03/2019");
        session.crearLoginSesion(socio);
        // A new SessionManager built on the same application reads what crearLoginSesion wrote, so
        // the login is checked through a separate object and not only through the instance that
        // stored it.
        SessionManager reread = new SessionManager(RuntimeEnvironment.getApplication());
        assertTrue(reread.isLoggedIn());
        assertTrue(reread.isSocioValido());
        assertEquals("S0001", reread.getUsuario().getIdSocio());
        assertEquals("maria.lopez@correo.example", reread.getCorreo());
        assertEquals("15/03/2019", reread.getUsuario().getFechaAlta());

        // The same SocioDTO is changed and passed to updateSesion, which must replace the stored
        // name and date while leaving isLoggedIn true.
        socio.setNombre("María López");
        socio.setFechaAlta("01/01/2020");
        session.updateSesion(socio);
        assertEquals("María López", session.getUsuario().getNombre());
        assertEquals("01/01/2020", session.getUsuario().getFechaAlta());
        assertTrue(session.isLoggedIn());

        // A QR URL is set before logout so the last assertion shows that logout clears it along
        // with the socio id. Both then read back as empty strings.
        session.setUrlQr("http://qr");
        session.logout();
        assertFalse(session.isLoggedIn());
        assertFalse(session.isSocioValido());
        assertEquals("", session.getIdSocio());
        assertEquals("", session.getUrlQr());
    }
}
