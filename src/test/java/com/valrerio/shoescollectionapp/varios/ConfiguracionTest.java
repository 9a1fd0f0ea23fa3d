/*
 * Opens the settings fragment at menu index 4 of an Inicio started without login and checks its
 * five row titles and the version subtitle. It then clicks each row in order and checks the intent
 * or toast that follows. The privacy row is clicked twice: first while no activity can show an
 * https link, which gives the toast, and then after browser() registers one in Robolectric's
 * package manager, so that the VIEW intent is started.
 */
package com.valrerio.shoescollectionapp.varios;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.provider.Settings;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.valrerio.shoescollectionapp.R;
import com.valrerio.shoescollectionapp.StoreTest;
import com.valrerio.shoescollectionapp.activity.Inicio;
import com.valrerio.shoescollectionapp.fragments.ConfiguracionFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

public class ConfiguracionTest extends StoreTest {

    /** The settings rows, and what each one starts (permissions, call, privacy page, cache clearing). */
    @Test
    public void rowsAndActions() {
        Fragment ajustes = menuFragment(open(Inicio.class, new Intent(RuntimeEnvironment.getApplication(), Inicio.class)), 4);
        assertEquals(ConfiguracionFragment.class, ajustes.getClass());
        RecyclerView rows = ajustes.requireView().findViewById(R.id.rv);
        assertEquals(List.of("Permisos", "Valrerio Shoes Collection", "Contacto", "Aviso de privacidad", "Liberar memoria"),
                texts(rows, R.id.tvTitulo));
        // Row 1's subtitle is the version shown to the user; clicking that row starts nothing, so
        // nextStarted gives null.
        assertEquals("1.17.1", text(row(rows, 1), R.id.tvSubtitulo));

        row(rows, 0).performClick();
        Intent permisos = nextStarted();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, permisos.getAction());
        // The permissions row opens the system app-details screen for this app's own package.
        assertEquals("package:com.valrerio.shoescollectionapp", permisos.getDataString());

        row(rows, 1).performClick();
        assertNull(nextStarted());

        row(rows, 2).performClick();
        Intent llamada = nextStarted();
        assertEquals(Intent.ACTION_DIAL, llamada.getAction());
        assertEquals("tel:5500000000", llamada.getDataString());

        row(rows, 3).performClick();
        // No activity handles https links yet, so opening the privacy page fails with this toast.
        assertEquals("No se pudo abrir la liga.", ShadowToast.getTextOfLatestToast());
        browser();
        row(rows, 3).performClick();
        Intent privacidad = nextStarted();
        assertEquals(Intent.ACTION_VIEW, privacidad.getAction());
        // Only the last path segment of the link is checked.
        assertEquals("privacidad.html", privacidad.getData().getLastPathSegment());

        row(rows, 4).performClick();
        assertEquals("Se liberó la memoria de la aplicación.", ShadowToast.getTextOfLatestToast());
    }

    /** A browser on the device, for the links the app opens. */
    private static void browser() {
        // A made-up activity that only needs to exist in the shadow package manager with a filter
        // for VIEW, DEFAULT and https, which is what resolving a web link matches.
        ComponentName browser = new ComponentName("org.example.browser", "org.example.browser.Browser");
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("https");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(browser);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(browser, web);
    }
}
