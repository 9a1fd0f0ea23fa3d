/*
 * Checks the one-time help overlays and the featured video on Inicio, using the screen helpers
 * inherited from StoreTest. overlay advances the paused main looper so delayed help steps attach
 * to the window, then returns the visible MaterialShowcaseView among the decor view's direct
 * children. title reads that overlay's heading, and touch sends it a single ACTION_DOWN to dismiss
 * it. Each test repeats an action and checks that the second time behaves differently: the help
 * does not reappear, and the video's button changes from closing to skipping.
 */
package com.valrerio.shoescollectionapp.inicio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valrerio.shoescollectionapp.R;
import com.valrerio.shoescollectionapp.StoreTest;
import com.valrerio.shoescollectionapp.activity.CatalogoSeccion;
import com.valrerio.shoescollectionapp.activity.Inicio;
import com.valrerio.shoescollectionapp.enums.MenusFragments;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import uk.co.deanwild.materialshowcaseview.MaterialShowcaseView;

/** Help overlays shown once, and the featured video. */
public class AyudaTest extends StoreTest {

    /** The help step on screen after its delay, or null. */
    private static MaterialShowcaseView overlay(Activity activity) {
        // Moves the main looper clock one second forward, running the delayed posts that show a
        // step; a step scheduled later than that is reported as null.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        // Only the decor view's direct children are searched, and hidden overlays are ignored.
        for (int i = 0; i < decor.getChildCount(); i++)
            if (decor.getChildAt(i) instanceof MaterialShowcaseView && decor.getChildAt(i).getVisibility() == View.VISIBLE)
                return (MaterialShowcaseView) decor.getChildAt(i);
        return null;
    }

    private static String title(MaterialShowcaseView overlay) {
        // Depends on the overlay's layout: its first child is a ViewGroup whose first child is the
        // title TextView; any other arrangement throws ClassCastException.
        return ((TextView) ((ViewGroup) overlay.getChildAt(0)).getChildAt(0)).getText().toString();
    }

    private static void touch(View view) {
        long now = SystemClock.uptimeMillis();
        // Only a down event at (1, 1) is sent, with no matching up; the test expects that alone to
        // dismiss the step.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
    }

    /** The login's help steps (mail, then social network) show one after another, and only the first time. */
    @Test
    public void loginHelpShowsOnce() {
        Inicio inicio = open(Inicio.class, null);
        // The login screen, not a menu action, is what carries the help tested here.
        clickMenu(inicio, MenusFragments.FRAGMENT_SOCIOS.getPosicion());
        MaterialShowcaseView first = overlay(inicio);
        assertEquals("Inicia sesión con tu correo", title(first));
        touch(first);
        MaterialShowcaseView second = overlay(inicio);
        assertEquals("Inicia sesión con tu red social", title(second));
        touch(second);
        // Both steps dismissed, nothing else is shown.
        assertNull(overlay(inicio));

        clickMenu(inicio, MenusFragments.FRAGMENT_CATALOGOS.getPosicion());
        clickMenu(inicio, MenusFragments.FRAGMENT_SOCIOS.getPosicion());
        // Leaving and coming back shows no help, so the first viewing was remembered.
        assertNull(overlay(inicio));
    }

    /** A featured video plays in a dialog; seen once, it can be skipped to its catalog. */
    @Test
    public void featuredVideoCanBeSkippedOnceSeen() {
        Inicio inicio = open(Inicio.class, null);
        RecyclerView destacados = inicio.findViewById(R.id.rvProductos);
        // Scrolling and idling lay out the row at position 3; without them
        // findViewHolderForAdapterPosition can return null.
        destacados.scrollToPosition(3);
        shadowOf(Looper.getMainLooper()).idle();
        View video = destacados.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.ibDestacado);

        video.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        Button boton = dialog.findViewById(R.id.btnOmitirVideo);
        assertEquals("Cerrar video", boton.getText().toString());
        boton.performClick();
        assertFalse(dialog.isShowing());
        // The first time, the button only closes the dialog and starts no screen.
        assertNull(nextStarted());

        // Each click opens a new dialog, so its button is looked up again.
        video.performClick();
        boton = ShadowDialog.getLatestDialog().findViewById(R.id.btnOmitirVideo);
        assertEquals("Omitir", boton.getText().toString());
        boton.performClick();
        assertEquals(CatalogoSeccion.class.getName(), nextStarted().getComponent().getClassName());
    }
}
