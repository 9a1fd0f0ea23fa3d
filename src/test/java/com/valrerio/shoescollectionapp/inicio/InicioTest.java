/*
 * Covers Inicio's side menu for a guest and for a logged-in socio, the "fragment" extra that picks
 * the first screen, the logout of a blocked socio, and the membership card and QR. GUEST and SOCIO
 * list, in menu order, what each row opens, and walkMenu clicks every row and compares the result.
 * menuRow scrolls the menu so a row's views exist before they are read. The tests rely on the
 * helpers inherited from StoreTest and on the account S0001 (password secreto1) returned by the
 * store.
 */
package com.valrerio.shoescollectionapp.inicio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.valrerio.shoescollectionapp.R;
import com.valrerio.shoescollectionapp.StoreTest;
import com.valrerio.shoescollectionapp.activity.Chat;
import com.valrerio.shoescollectionapp.activity.Inicio;
import com.valrerio.shoescollectionapp.dto.SocioDTO;
import com.valrerio.shoescollectionapp.enums.MenusFragments;
import com.valrerio.shoescollectionapp.fragments.BolsaFragment;
import com.valrerio.shoescollectionapp.fragments.CatalogosFragment;
import com.valrerio.shoescollectionapp.fragments.ClientesFragment;
import com.valrerio.shoescollectionapp.fragments.ConfiguracionFragment;
import com.valrerio.shoescollectionapp.fragments.CuentaFragment;
import com.valrerio.shoescollectionapp.fragments.CuponesFragment;
import com.valrerio.shoescollectionapp.fragments.FavoritosFragment;
import com.valrerio.shoescollectionapp.fragments.LoginFragment;
import com.valrerio.shoescollectionapp.fragments.MembresiaFragment;
import com.valrerio.shoescollectionapp.fragments.NotificacionesFragment;
import com.valrerio.shoescollectionapp.fragments.OrdenesFragment;
import com.valrerio.shoescollectionapp.fragments.PedidosFragment;
import com.valrerio.shoescollectionapp.fragments.SucursalesFragment;
import com.valrerio.shoescollectionapp.fragments.TicketsFragment;
import com.valrerio.shoescollectionapp.fragments.ValesFragment;
import com.valrerio.shoescollectionapp.util.SessionManager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Inicio's side menu, and the membership card and QR. */
public class InicioTest extends StoreTest {

    /**
     * Order matters: walkMenu compares by position, and fragmentExtraPicksTheScreen expects
     * position 4 to be ConfiguracionFragment for a guest.
     */
    private static final Class<?>[] GUEST = {CatalogosFragment.class, LoginFragment.class, Chat.class,
            SucursalesFragment.class, ConfiguracionFragment.class};
    /**
     * Position 1 here is BolsaFragment, which fragmentExtraPicksTheScreen expects once logged in;
     * the guest and socio menus share only the catalog, chat, branches and settings entries.
     */
    private static final Class<?>[] SOCIO = {CatalogosFragment.class, BolsaFragment.class,
            PedidosFragment.class, OrdenesFragment.class, FavoritosFragment.class, CuentaFragment.class,
            MembresiaFragment.class, NotificacionesFragment.class, ClientesFragment.class,
            TicketsFragment.class, CuponesFragment.class, ValesFragment.class, Chat.class,
            SucursalesFragment.class, ConfiguracionFragment.class};

    /**
     * The argument must be a MenusFragments or an Integer; anything else fails the cast with
     * ClassCastException. An Integer is Serializable, so Java picks putExtra(String, Serializable)
     * for it, exactly as for the enum.
     */
    private static Intent inicioWith(Object fragment) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Inicio.class);
        if (fragment instanceof MenusFragments)
            intent.putExtra("fragment", (MenusFragments) fragment);
        else
            intent.putExtra("fragment", (Integer) fragment);
        return intent;
    }

    private static void walkMenu(Inicio inicio, Class<?>[] entries) {
        RecyclerView menu = inicio.findViewById(R.id.rv_menu);
        // Checked first, so a menu with more or fewer rows than the array fails before any click.
        assertEquals(entries.length, menu.getAdapter().getItemCount());
        for (int i = 0; i < entries.length; i++) {
            clickMenu(inicio, i);
            // Chat is an activity: its row starts Chat while Inicio keeps the previous row's
            // fragment, so Chat must never be at index 0, where entries[i - 1] would be out of
            // bounds. Both arrays have it at index 2 or 12.
            if (entries[i] == Chat.class) {
                assertEquals(Chat.class.getName(), nextStarted().getComponent().getClassName());
                assertEquals(entries[i - 1], shown(inicio).getClass());
            } else {
                // The message names the failing row, e.g. "entry 3" for OrdenesFragment in SOCIO.
                assertEquals("entry " + i, entries[i], shown(inicio).getClass());
            }
        }
    }

    /** A view of the side menu's row at the position. */
    static TextView menuRow(Inicio inicio, int position, int id) {
        RecyclerView menu = inicio.findViewById(R.id.rv_menu);
        menu.scrollToPosition(position);
        // Running the main looper lets the RecyclerView lay out the row it scrolled to; without
        // that the view holder can be null.
        shadowOf(Looper.getMainLooper()).idle();
        return menu.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    /** The guest's menu has 5 entries; each opens its screen and "chat" opens Chat. */
    @Test
    public void guestMenuOpensEachEntry() {
        Inicio inicio = open(Inicio.class, null);
        // With no extra, a guest lands on the catalogs.
        assertTrue(shown(inicio) instanceof CatalogosFragment);
        walkMenu(inicio, GUEST);
    }

    /** A socio's menu has 15 entries, each opening its screen, with the counters of getBadges. */
    @Test
    public void socioMenuOpensEachEntryWithBadges() {
        Inicio inicio = login("S0001", "secreto1");
        // The header shows the socio's full name once logged in.
        assertEquals("María López Hernández", ((TextView) inicio.findViewById(R.id.tvTitulo)).getText().toString());
        assertEquals("7", menuRow(inicio, MenusFragments.FRAGMENT_PEDIDOS.getPosicion(), R.id.badge).getText().toString());
        assertEquals("2", menuRow(inicio, MenusFragments.FRAGMENT_NOTIFICACIONES.getPosicion(), R.id.badge).getText().toString());
        // A row with no counter hides its badge instead of showing zero.
        assertEquals(View.GONE, menuRow(inicio, MenusFragments.FRAGMENT_CUENTA.getPosicion(), R.id.badge).getVisibility());
        walkMenu(inicio, SOCIO);
    }

    /** The "fragment" extra, as a MenusFragments or as a menu position, picks the screen. */
    @Test
    public void fragmentExtraPicksTheScreen() {
        // As a guest, the map entry opens the branches screen.
        assertTrue(shown(open(Inicio.class, inicioWith(MenusFragments.FRAGMENT_MAPAS))) instanceof SucursalesFragment);
        // Orders need a session, so a guest gets the login screen instead.
        assertTrue(shown(open(Inicio.class, inicioWith(MenusFragments.FRAGMENT_PEDIDOS))) instanceof LoginFragment);
        // A number is read as a position in the current menu: 4 is ConfiguracionFragment in GUEST.
        assertTrue(shown(open(Inicio.class, inicioWith(4))) instanceof ConfiguracionFragment);
        // An out-of-range position falls back to the catalogs.
        assertTrue(shown(open(Inicio.class, inicioWith(99))) instanceof CatalogosFragment);
        while (nextStarted() != null) ; // the map's location permission request
        // From here on Inicio builds the socio menu, so the same numbers point at other entries.
        login("S0001", "secreto1");
        assertTrue(shown(open(Inicio.class, inicioWith(MenusFragments.FRAGMENT_PEDIDOS))) instanceof PedidosFragment);
        // Position 1 is BolsaFragment in SOCIO, while for a guest it would be LoginFragment.
        assertTrue(shown(open(Inicio.class, inicioWith(1))) instanceof BolsaFragment);
        // For a socio the login entry opens the account screen.
        assertTrue(shown(open(Inicio.class, inicioWith(MenusFragments.FRAGMENT_SOCIOS))) instanceof CuentaFragment);
        // None of the screens above started another activity.
        assertNull(nextStarted());
        Inicio chat = open(Inicio.class, inicioWith(MenusFragments.FRAGMENT_AYUDA_SOCIO));
        assertEquals(Chat.class.getName(), nextStarted().getComponent().getClassName());
        // Chat starts as a separate activity while Inicio itself shows the catalogs.
        assertTrue(shown(chat) instanceof CatalogosFragment);
    }

    /** A socio blocked since logging in is logged out when Inicio checks him (validaSocio). */
    @Test
    public void blockedSocioIsLoggedOut() {
        SocioDTO socio = new SocioDTO();
        socio.setIdSocio("S0003");
        socio.setNombre("Socio bloqueado");
        SessionManager session = SessionManager.getInstance(RuntimeEnvironment.getApplication());
        // The session is written directly, skipping the login check, so Inicio starts with a
        // blocked socio already logged in.
        session.crearLoginSesion(socio);
        open(Inicio.class, null);
        assertEquals("Tu cuenta está bloqueada. Comunícate con nosotros.", ShadowToast.getTextOfLatestToast());
        assertFalse(session.isLoggedIn());
        Intent restart = nextStarted();
        assertEquals(Inicio.class.getName(), restart.getComponent().getClassName());
        // The restart sends the now logged-out user to the catalogs through the same "fragment"
        // extra.
        assertEquals(MenusFragments.FRAGMENT_CATALOGOS, restart.getSerializableExtra("fragment"));
    }

    /** The membership entry shows the socio's name, number, join date and barcode; the header shows the QR. */
    @Test
    public void membershipCardAndQr() {
        Inicio inicio = login("S0001", "secreto1");
        clickMenu(inicio, MenusFragments.FRAGMENT_MEMBRESIA.getPosicion());
        // shown returns the fragment now displayed; its view holds the card.
        View card = shown(inicio).getView();
        assertEquals("María López Hernández", ((TextView) card.findViewById(R.id.tvNombre)).getText().toString());
        assertEquals("S0001", ((TextView) card.findViewById(R.id.tvNumero)).getText().toString());
        // The join date is shown as day/month/year.
        assertEquals("Socio desde 15/03/2019", ((TextView) card.findViewById(R.id.tvFecha)).getText().toString());
        // The barcode is rendered as a bitmap rather than loaded as a resource.
        assertTrue(((ImageView) card.findViewById(R.id.ivBarcode)).getDrawable() instanceof BitmapDrawable);

        assertTrue(SessionManager.getInstance(inicio).getUrlQr().endsWith("/img/qr-socio.png"));
        inicio.findViewById(R.id.navHeader).performClick();
        ImageView qr = ShadowDialog.getLatestDialog().findViewById(R.id.ivQr);
        // The cast throws if the dialog's image is not a BitmapDrawable, and the non-null bitmap
        // shows the QR image was actually set.
        assertNotNull(((BitmapDrawable) qr.getDrawable()).getBitmap());
    }
}
