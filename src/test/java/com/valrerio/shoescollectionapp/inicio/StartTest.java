/*
 * Drives the app from its launcher intent through Splash, Bienvenida, Intro and Inicio, checking
 * which activity each step starts and what it shows. It then checks that a second launch goes from
 * Splash straight to Intro, and that a logged-in socio's Bienvenida shows his data and passes the
 * catalogs entry to Inicio. Each step takes the next started intent, checks its target class, and
 * opens it.
 */
package com.valrerio.shoescollectionapp.inicio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.valrerio.shoescollectionapp.R;
import com.valrerio.shoescollectionapp.StoreTest;
import com.valrerio.shoescollectionapp.activity.Bienvenida;
import com.valrerio.shoescollectionapp.activity.Inicio;
import com.valrerio.shoescollectionapp.activity.Intro;
import com.valrerio.shoescollectionapp.activity.Splash;
import com.valrerio.shoescollectionapp.enums.MenusFragments;
import com.valrerio.shoescollectionapp.fragments.CatalogosFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The start chain from the launcher (Splash, Bienvenida, Intro, Inicio). */
public class StartTest extends StoreTest {

    /**
     * The intent is resolved through the package manager, so the test follows the manifest's
     * launcher entry instead of naming Splash directly. The first assertion confirms that this
     * entry is Splash.
     */
    private static Intent launcher() {
        return RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
    }

    /**
     * The test fails here as soon as the chain starts a different activity than expected. The
     * intent is returned so it can be opened as the next screen.
     */
    private static Intent started(Class<? extends Activity> expected) {
        Intent intent = nextStarted();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /**
     * This casts the view with the given id to RecyclerView and reads its adapter. The id must
     * name a RecyclerView whose adapter is already set.
     */
    private static int count(Activity activity, int id) {
        return ((RecyclerView) activity.findViewById(id)).getAdapter().getItemCount();
    }

    /** First run Splash, Bienvenida (video, Saltar), Intro (banners, Continuar), Inicio's catalogs; the next run skips Bienvenida. */
    @Test
    public void firstRunThenNextRun() {
        assertEquals(Splash.class.getName(), launcher().getComponent().getClassName());
        open(Splash.class, launcher());

        Bienvenida bienvenida = open(Bienvenida.class, started(Bienvenida.class));
        // On a first run with nobody logged in, the layout shows and the socio data block stays
        // hidden.
        assertEquals(View.VISIBLE, bienvenida.findViewById(R.id.layout).getVisibility());
        assertEquals(View.GONE, bienvenida.findViewById(R.id.llDatosSocio).getVisibility());
        // Tapping btnOmitir must reveal the viewPager, and btnSaltar then leaves Bienvenida.
        bienvenida.findViewById(R.id.btnOmitir).performClick();
        assertEquals(View.VISIBLE, bienvenida.findViewById(R.id.viewPager).getVisibility());
        bienvenida.findViewById(R.id.btnSaltar).performClick();

        Intro intro = open(Intro.class, started(Intro.class));
        assertEquals(3, ((ViewPager) intro.findViewById(R.id.viewPager)).getAdapter().getCount());
        intro.findViewById(R.id.btnContinuar).performClick();

        Inicio inicio = open(Inicio.class, started(Inicio.class));
        assertTrue(shown(inicio) instanceof CatalogosFragment);
        // The catalogs screen lists the 2 catalogs and 7 products that the server returns.
        assertEquals(2, count(inicio, R.id.rvCatalogos));
        assertEquals(7, count(inicio, R.id.rvProductos));

        // On the second launch, Splash must start Intro directly. If Bienvenida came back,
        // started(Intro.class) would fail.
        open(Splash.class, launcher());
        started(Intro.class);
    }

    /** A socio (as after an affiliation payment) sees his data in Bienvenida and goes on to Inicio. */
    @Test
    public void socioBienvenidaShowsDataAndGoesToInicio() {
        // After login, Bienvenida is opened directly, without going through Splash.
        login("S0001", "secreto1");
        Bienvenida bienvenida = open(Bienvenida.class, new Intent(RuntimeEnvironment.getApplication(), Bienvenida.class));
        assertEquals(View.VISIBLE, bienvenida.findViewById(R.id.llDatosSocio).getVisibility());
        assertEquals("María López Hernández", ((TextView) bienvenida.findViewById(R.id.tvSocio)).getText().toString());
        assertEquals("maria.lopez@correo.example", ((TextView) bienvenida.findViewById(R.id.tvCorreo)).getText().toString());
        assertEquals("5512345678", ((TextView) bienvenida.findViewById(R.id.tvTelefono)).getText().toString());
        bienvenida.findViewById(R.id.btnSaltar).performClick();
        // Saltar sends Inicio the FRAGMENT_CATALOGOS entry in the "fragment" extra, which is how
        // Inicio chooses its first screen.
        assertEquals(MenusFragments.FRAGMENT_CATALOGOS, started(Inicio.class).getSerializableExtra("fragment"));
    }
}
