/*
 * Runs the first-start chain Splash, Bienvenida, Intro and Inicio with the server stopped. It
 * checks that each screen still hands on to the next one, and that Inicio ends by showing the
 * contact dialog.
 */
package com.valrerio.shoescollectionapp.inicio;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.valrerio.shoescollectionapp.R;
import com.valrerio.shoescollectionapp.StoreTest;
import com.valrerio.shoescollectionapp.activity.Bienvenida;
import com.valrerio.shoescollectionapp.activity.Inicio;
import com.valrerio.shoescollectionapp.activity.Intro;
import com.valrerio.shoescollectionapp.activity.Splash;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The start chain with the server unreachable. */
public class SinServidorTest extends StoreTest {

    /** Without the server the first run still reaches Inicio, which tells the socio to get in touch. */
    @Test
    public void startChainWithoutServer() {
        // The server is stopped before Splash opens, so no request made anywhere in the chain can
        // be answered.
        server.stop();
        open(Splash.class, new Intent(RuntimeEnvironment.getApplication(), Splash.class));
        Bienvenida bienvenida = open(Bienvenida.class, nextStarted());
        // The welcome video cannot load, so Bienvenida reports this in a toast, and Saltar still
        // moves on to Intro.
        assertEquals("No fue posible cargar el video de bienvenida.", ShadowToast.getTextOfLatestToast());
        bienvenida.findViewById(R.id.btnSaltar).performClick();

        Intro intro = open(Intro.class, nextStarted());
        intro.findViewById(R.id.btnContinuar).performClick();
        Intent inicio = nextStarted();
        assertEquals(Inicio.class.getName(), inicio.getComponent().getClassName());
        open(Inicio.class, inicio);
        // The title is read from the latest dialog, so this only passes if the contact dialog is
        // the last one Inicio showed.
        assertEquals("Comunícate con nosotros", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tvTitulo)).getText().toString());
    }
}
