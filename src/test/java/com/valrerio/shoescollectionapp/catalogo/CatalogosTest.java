/*
 * Exercises the home screen Inicio, both as a guest and as a logged-in socio, checking the
 * catalogue list rvCatalogos and the featured list rvProductos against the data the backend server
 * seeds. Each row tap is followed by nextStarted to read the intent the app started, because under
 * Robolectric the app only records started activities. The dispatch test registers handlers before
 * opening Inicio, a PDF viewer through downloads() and a browser for one image URL, so that those
 * intents resolve. The offline test stops the server and restarts it in finally so the class's
 * later tests can still reach it.
 */
package com.valrerio.shoescollectionapp.catalogo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valrerio.shoescollectionapp.R;
import com.valrerio.shoescollectionapp.StoreTest;
import com.valrerio.shoescollectionapp.activity.CatalogoSeccion;
import com.valrerio.shoescollectionapp.activity.CategoriaOfertas;
import com.valrerio.shoescollectionapp.activity.Inicio;
import com.valrerio.shoescollectionapp.activity.ListaSeccion;
import com.valrerio.shoescollectionapp.activity.Producto;
import com.valrerio.shoescollectionapp.dto.CatalogoDTO;
import com.valrerio.shoescollectionapp.fragments.OrdenesFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.Arrays;

/** The catalogue home (CatalogosFragment in Inicio) with its catalogues and featured items. */
public class CatalogosTest extends StoreTest {

    /** A guest sees the public catalogues and featured items; a catalogue opens its sections. */
    @Test
    public void guestSeesPublicCatalogs() {
        Inicio inicio = open(Inicio.class, new Intent());
        RecyclerView catalogos = inicio.findViewById(R.id.rvCatalogos);
        assertEquals(2, catalogos.getAdapter().getItemCount());
        assertEquals(Arrays.asList("Primavera Verano"), texts(row(catalogos, 0)));
        assertEquals(Arrays.asList("Infantil"), texts(row(catalogos, 1)));
        // A guest gets seven featured items, while the socio test expects eight.
        assertEquals(7, ((RecyclerView) inicio.findViewById(R.id.rvProductos)).getAdapter().getItemCount());

        clickRow(catalogos, 0);
        Intent next = nextStarted();
        assertEquals(CatalogoSeccion.class.getName(), next.getComponent().getClassName());
        // The catalogue travels as a serialized CatalogoDTO, and the first row carries id 1.
        assertEquals(1, ((CatalogoDTO) next.getSerializableExtra("catalogo")).getIdCatalogo());
    }

    /** A socio also gets the premium catalogue and the socio-only featured item (a menu module). */
    @Test
    public void socioSeesPremiumCatalog() {
        Inicio inicio = login("S0001", "secreto1");
        RecyclerView catalogos = inicio.findViewById(R.id.rvCatalogos);
        assertEquals(3, catalogos.getAdapter().getItemCount());
        // The premium catalogue sits at position 1, which takes the list from the guest's two rows
        // to three.
        assertEquals(Arrays.asList("Caballero (Premium)"), texts(row(catalogos, 1)));
        RecyclerView destacados = inicio.findViewById(R.id.rvProductos);
        assertEquals(8, destacados.getAdapter().getItemCount());

        // Row 7 is the eighth, socio-only item; rather than starting an activity, it swaps the
        // fragment in Inicio's frameNavHeader to OrdenesFragment.
        clickRow(destacados, 7);
        assertTrue(inicio.getSupportFragmentManager().findFragmentById(R.id.frameNavHeader) instanceof OrdenesFragment);
    }

    /** Each featured item opens what its idAccion names. */
    @Test
    public void featuredItemsDispatchByAction() {
        File descargas = downloads();
        // The browser URL is built from the server's web-service URL by replacing the service path
        // with an image path, so it points at the same host and port.
        String web = server.wsUrl().replace("/CalzadoAppWS/ws/", "/img/promociones.png");
        ResolveInfo navegador = new ResolveInfo();
        navegador.activityInfo = new ActivityInfo();
        navegador.activityInfo.packageName = "navegador";
        navegador.activityInfo.name = "navegador.Web";
        // Registers a resolver for exactly this URL, which is the data the started ACTION_VIEW
        // intent is later expected to carry.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(web)), navegador);
        Inicio inicio = open(Inicio.class, new Intent());
        RecyclerView destacados = inicio.findViewById(R.id.rvProductos);

        // Rows 0 to 6 each carry a different action, in this order: a list section, a product, a
        // catalogue, a video dialog, a PDF download, a web page and the offers category.
        clickRow(destacados, 0);
        Intent lista = nextStarted();
        assertEquals(ListaSeccion.class.getName(), lista.getComponent().getClassName());
        assertEquals(1, lista.getIntExtra("idLista", 0));

        clickRow(destacados, 1);
        Intent producto = nextStarted();
        assertEquals(Producto.class.getName(), producto.getComponent().getClassName());
        assertEquals("LL001", producto.getStringExtra("producto"));

        clickRow(destacados, 2);
        Intent catalogo = nextStarted();
        assertEquals(CatalogoSeccion.class.getName(), catalogo.getComponent().getClassName());
        assertEquals("Primavera Verano", ((CatalogoDTO) catalogo.getSerializableExtra("catalogo")).getNombre());

        clickRow(destacados, 3);
        // The video item opens a dialog instead of an activity, and the dialog is dismissed before
        // the next tap.
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.videoView));
        ShadowDialog.getLatestDialog().dismiss();

        clickRow(destacados, 4);
        // The PDF is saved in the Downloads directory that downloads() prepared, and is then
        // offered to a viewer wrapped in EXTRA_INTENT.
        assertTrue(new File(descargas, "primavera-verano.pdf").length() > 0);
        Intent pdf = nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_VIEW, pdf.getAction());
        assertEquals("application/pdf", pdf.getType());

        clickRow(destacados, 5);
        Intent navega = nextStarted();
        assertEquals(Intent.ACTION_VIEW, navega.getAction());
        assertEquals(web, navega.getDataString());

        clickRow(destacados, 6);
        assertEquals(CategoriaOfertas.class.getName(), nextStarted().getComponent().getClassName());
    }

    /** Rule: with the server unreachable the cached home stays on screen and the error is shown. */
    @Test
    public void cachedHomeShownWhenServerUnreachable() {
        // The first open fills the cache while the server is up; the second open, after the stop,
        // must show the same two catalogues and seven items from that cache.
        open(Inicio.class, new Intent());
        // The server is stopped directly instead of through stopServerNow, so the finally block
        // restarts it itself.
        server.stop();
        try {
            Inicio inicio = open(Inicio.class, new Intent());
            assertEquals(2, ((RecyclerView) inicio.findViewById(R.id.rvCatalogos)).getAdapter().getItemCount());
            assertEquals(7, ((RecyclerView) inicio.findViewById(R.id.rvProductos)).getAdapter().getItemCount());
            // The error dialog's title is compared with the communication-error string.
            Dialog error = ShadowDialog.getLatestDialog();
            assertEquals(inicio.getString(R.string.titulo_comunicar),
                    ((TextView) error.findViewById(R.id.tvTitulo)).getText().toString());
        } finally {
            startServer();
        }
    }
}
