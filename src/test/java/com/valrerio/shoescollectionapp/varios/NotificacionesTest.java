/*
 * Checks the notifications fragment at menu index 7 for a logged-in socio: its three items, the
 * new mark on the first, where tapping each item goes, and hiding one item and then all of them.
 * Taps go to each row's datos view. A tap that switches the fragment shown in Inicio needs settle
 * before shown(inicio) is read, while the offers item starts CategoriaOfertas as an activity.
 * list() checks the fragment's class before returning its RecyclerView.
 */
package com.valrerio.shoescollectionapp.varios;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.valrerio.shoescollectionapp.R;
import com.valrerio.shoescollectionapp.StoreTest;
import com.valrerio.shoescollectionapp.activity.CategoriaOfertas;
import com.valrerio.shoescollectionapp.activity.Inicio;
import com.valrerio.shoescollectionapp.fragments.CatalogosFragment;
import com.valrerio.shoescollectionapp.fragments.NotificacionesFragment;
import com.valrerio.shoescollectionapp.fragments.PedidosFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

public class NotificacionesTest extends StoreTest {

    private static final int NOTIFICACIONES = 7;

    /** The socio's notifications are listed and tapping one opens the screen of its type. */
    @Test
    public void listAndOpen() {
        Inicio inicio = login("S0001", "secreto1");
        RecyclerView list = list(menuFragment(inicio, NOTIFICACIONES));
        assertEquals(List.of("Tu pedido llegó", "Nueva temporada", "Ofertas"), texts(list, R.id.tvTitulo));
        // Only the first item carries the new mark; the third has it gone.
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.ivNuevo).getVisibility());
        assertEquals(View.GONE, row(list, 2).findViewById(R.id.ivNuevo).getVisibility());

        // Ofertas starts an activity, while the other two items switch the fragment inside Inicio.
        row(list, 2).findViewById(R.id.datos).performClick();
        assertEquals(CategoriaOfertas.class.getName(), nextStarted().getComponent().getClassName());
        row(list, 0).findViewById(R.id.datos).performClick();
        settle();
        assertEquals(PedidosFragment.class, shown(inicio).getClass());

        // PedidosFragment has replaced the notifications fragment, so the list is opened again
        // from the menu before row 1 is tapped.
        list = list(menuFragment(inicio, NOTIFICACIONES));
        row(list, 1).findViewById(R.id.datos).performClick();
        settle();
        assertEquals(CatalogosFragment.class, shown(inicio).getClass());
    }

    /** Hiding one notification, then all of them, takes them off the reloaded list. */
    @Test
    public void hideOneThenAll() {
        Fragment notificaciones = menuFragment(login("S0001", "secreto1"), NOTIFICACIONES);
        RecyclerView list = list(notificaciones);
        // Hiding row 1, Nueva temporada, goes through a confirmation dialog before the list
        // reloads with the other two.
        row(list, 1).findViewById(R.id.btnElimina).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnAceptar).performClick();
        settle();
        assertEquals(List.of("Tu pedido llegó", "Ofertas"), texts(list, R.id.tvTitulo));

        // The fragment's own btnEliminar hides every item at once; afterwards the empty-list text
        // shows and the button itself is gone.
        notificaciones.requireView().findViewById(R.id.btnEliminar).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnAceptar).performClick();
        settle();
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, notificaciones.requireView().findViewById(R.id.tvSinElementos).getVisibility());
        assertEquals(View.GONE, notificaciones.requireView().findViewById(R.id.btnEliminar).getVisibility());
    }

    private static RecyclerView list(Fragment fragment) {
        // Checking the class first makes a wrong menu index fail with a class mismatch instead of
        // a missing list.
        assertEquals(NotificacionesFragment.class, fragment.getClass());
        return fragment.requireView().findViewById(R.id.rvNotificaciones);
    }
}
