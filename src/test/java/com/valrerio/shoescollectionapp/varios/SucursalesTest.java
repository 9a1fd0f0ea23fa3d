/*
 * Robolectric tests for the branch-locator screen, reached as a guest from menu entry 3 of Inicio
 * without logging in. One test checks the pins on the map, the dialog that a pin's info window
 * opens and the name search over branches. The other stops the server first and checks the error
 * toast and the empty map. Both tests get the GoogleMap through the map helper, so markers are
 * read only after the fragment has loaded its branches.
 */
package com.valrerio.shoescollectionapp.varios;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.Marker;
import com.valrerio.shoescollectionapp.R;
import com.valrerio.shoescollectionapp.StoreTest;
import com.valrerio.shoescollectionapp.activity.Inicio;
import com.valrerio.shoescollectionapp.fragments.SucursalesFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

public class SucursalesTest extends StoreTest {

    /** The guest's "Encontrar tienda" pins every branch on the map, tells a pin's branch and finds branches by name. */
    @Test
    public void branchesPinnedAndSearched() {
        // Inicio is started directly from an intent with no login, so this is the guest path.
        Inicio inicio = open(Inicio.class, new Intent(RuntimeEnvironment.getApplication(), Inicio.class));
        Fragment sucursales = menuFragment(inicio, 3);
        // Checking the class here makes a reordered menu fail at once instead of at a later
        // lookup.
        assertEquals(SucursalesFragment.class, sucursales.getClass());
        GoogleMap map = map(sucursales);
        List<String> titles = new ArrayList<>();
        for (Marker pin : map.getMarkers())
            titles.add(pin.getTitle());
        // The titles are compared as an ordered list, so the order in which the fragment adds
        // markers matters, not just the set.
        assertEquals(List.of("Tienda Centro", "Tienda Guadalajara", "Tienda Monterrey"), titles);
        // Index 1 is Guadalajara, as the ordered titles just asserted show.
        Marker guadalajara = map.getMarkers().get(1);
        // The 1e-4 tolerance allows for rounding, since stored coordinates need not equal these
        // decimals exactly.
        assertEquals(20.6744, guadalajara.getPosition().latitude, 1e-4);
        assertEquals(-103.3473, guadalajara.getPosition().longitude, 1e-4);

        // Clicking the info window opens a dialog whose title and subtitle views are read through
        // dialogText.
        map.clickInfoWindow(guadalajara);
        assertEquals("Tienda Guadalajara", dialogText(R.id.tvTitulo));
        assertEquals("Av. Juárez 300, Centro, Guadalajara", dialogText(R.id.tvSubtitulo));

        RecyclerView found = sucursales.requireView().findViewById(R.id.recyclerView);
        ((SearchView) sucursales.requireView().findViewById(R.id.search)).setQuery("monterrey", false);
        // The query is set without submitting (false), so the results must react to the text
        // change alone; the lowercase query matching "Tienda Monterrey" shows the search ignores
        // case.
        assertEquals(View.VISIBLE, found.getVisibility());
        assertEquals(List.of("Tienda Monterrey"), texts(found, R.id.tvNombrePublico));
        row(found, 0).performClick();
        // Picking a result hides the list again.
        assertEquals(View.GONE, found.getVisibility());
    }

    /** With the server unreachable the screen says so and pins nothing. */
    @Test
    public void serverUnreachable() {
        Inicio inicio = open(Inicio.class, new Intent(RuntimeEnvironment.getApplication(), Inicio.class));
        // The server stops after Inicio opens but before the fragment is shown, so only the branch
        // load fails.
        stopServerNow();
        GoogleMap map = map(menuFragment(inicio, 3));
        // The toast text doubles as the assertion message, so a failure prints what was actually
        // shown.
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith("Failed to connect"));
        assertEquals(0, map.getMarkers().size());
    }

    private static GoogleMap map(Fragment sucursales) {
        // A one-element array holds the map, because the lambda can only write to an effectively
        // final variable.
        GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) sucursales.getChildFragmentManager().findFragmentById(R.id.map)).getMapAsync(m -> map[0] = m);
        // settle() runs the pending work so the getMapAsync callback has fired; if it has not, the
        // helper returns null.
        settle();
        return map[0];
    }
}
