package com.valrerio.shoescollectionapp.inicio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.widget.TextView;

import com.valrerio.shoescollectionapp.R;
import com.valrerio.shoescollectionapp.StoreTest;
import com.valrerio.shoescollectionapp.activity.Inicio;
import com.valrerio.shoescollectionapp.fragments.BolsaFragment;
import com.valrerio.shoescollectionapp.fragments.PedidosFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.List;

/** Version check with the update prompt, and the socio's shortcuts. */
public class VersionTest extends StoreTest {

    /** Publishes a version on the stand-in (its seed's app.versionActual). */
    private static void publishVersion(String version) throws Exception {
        // Walks server.estado.app.versionActual by reflection; renaming any of these fields makes
        // it throw NoSuchFieldException.
        Field estado = server.getClass().getDeclaredField("estado");
        estado.setAccessible(true);
        Object state = estado.get(server);
        Field app = state.getClass().getDeclaredField("app");
        app.setAccessible(true);
        Object data = app.get(state);
        Field actual = data.getClass().getDeclaredField("versionActual");
        actual.setAccessible(true);
        actual.set(data, version);
    }

    /** The start whose check finds a newer version asks to update, and "Actualizar" opens the store. */
    @Test
    public void newerVersionPromptsUpdate() throws Exception {
        // one Inicio showing at a time, as on a device: the check's answer reaches the one that is showing
        ActivityController<Inicio> start = Robolectric.buildActivity(Inicio.class).setup();
        // settle lets the check's answer arrive; no dialog means the published version is not
        // newer than the app's.
        settle();
        assertNull(ShadowDialog.getLatestDialog());
        start.pause().stop().destroy();

        // The prompt then appears, so 1.18.0 has to compare as newer than the app's version.
        publishVersion("1.18.0");
        start = Robolectric.buildActivity(Inicio.class).setup();
        settle();
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertEquals("Nueva versión", ((TextView) prompt.findViewById(R.id.tvTitulo)).getText().toString());
        prompt.findViewById(R.id.btnAceptar).performClick();
        Intent store = nextStarted();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The market URI with the package id opens the store's page for this app.
        assertEquals("market://details?id=com.valrerio.shoescollectionapp", store.getDataString());
        start.pause().stop().destroy();

        // An Inicio opened with the "token" extra shows no new dialog, so the latest dialog is
        // still the old prompt.
        Intent fromApp = new Intent(RuntimeEnvironment.getApplication(), Inicio.class).putExtra("token", true);
        open(Inicio.class, fromApp);
        assertSame(prompt, ShadowDialog.getLatestDialog());
    }

    /** A socio gets the bag and order-status shortcuts, which open Inicio on those entries. */
    @Test
    public void socioShortcutsOpenTheirEntries() {
        Inicio inicio = login("S0001", "secreto1");
        List<ShortcutInfo> shortcuts = inicio.getSystemService(ShortcutManager.class).getDynamicShortcuts();
        // Exactly two shortcuts, because every id other than "shorcutBolsa" is taken for the
        // order-status one.
        assertEquals(2, shortcuts.size());
        for (ShortcutInfo shortcut : shortcuts) {
            // The id is spelled "shorcutBolsa" as the app publishes it.
            Class<?> entry = shortcut.getId().equals("shorcutBolsa") ? BolsaFragment.class : PedidosFragment.class;
            assertEquals(entry, shown(open(Inicio.class, shortcut.getIntent())).getClass());
        }
    }
}
