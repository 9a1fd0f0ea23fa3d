/*
 * Tests CatalogoSeccion, reached by tapping a catalogue row in Inicio's rvCatalogos, for the
 * section list, search filtering and the PDF price list. The download and share tests go through
 * the toolbar menu and then two dialogs in order: first a section radio group, then a currency
 * spinner, both answered by eligePdf. Each dialog is taken as ShadowDialog's latest one, so the
 * order of the steps matters. The download test first calls downloads() so that a Downloads
 * directory with free space exists and a PDF viewer resolves, while the share test needs neither.
 */
package com.valrerio.shoescollectionapp.catalogo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.valrerio.shoescollectionapp.R;
import com.valrerio.shoescollectionapp.StoreTest;
import com.valrerio.shoescollectionapp.activity.CatalogoSeccion;
import com.valrerio.shoescollectionapp.activity.Inicio;
import com.valrerio.shoescollectionapp.activity.SeccionProducto;
import com.valrerio.shoescollectionapp.dto.SeccionDTO;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

/** A catalogue's sections (CatalogoSeccion) and its PDF price list. */
public class CatalogoSeccionTest extends StoreTest {

    /** Opens the home's catalogue at this position, as a tap on it does. */
    private static CatalogoSeccion catalogo(int posicion) {
        // Opens a guest's Inicio; the tap only records the started intent, which open then turns
        // into the CatalogoSeccion.
        Inicio inicio = open(Inicio.class, new Intent());
        clickRow(inicio.findViewById(R.id.rvCatalogos), posicion);
        return open(CatalogoSeccion.class, nextStarted());
    }

    /** Picks the PDF section, then the currency, as the two dialogs ask. */
    private static void eligePdf(String seccion, int moneda) {
        // This is read right after the menu action, so the latest dialog must be the section
        // dialog that the menu opened.
        Dialog secciones = ShadowDialog.getLatestDialog();
        RadioGroup grupo = secciones.findViewById(R.id.rgSecciones);
        // Three radio choices are expected for catalogue 1. The loop clicks the button whose text
        // equals the section name, for example "Tenis" or "Completo".
        assertEquals(3, grupo.getChildCount());
        for (int i = 0; i < grupo.getChildCount(); i++)
            if (((RadioButton) grupo.getChildAt(i)).getText().toString().equals(seccion))
                grupo.getChildAt(i).performClick();
        secciones.findViewById(R.id.btnAceptar).performClick();
        settle();
        // Accepting the section opens the currency dialog, which becomes the latest dialog.
        Dialog monedas = ShadowDialog.getLatestDialog();
        ((Spinner) monedas.findViewById(R.id.spMoneda)).setSelection(moneda);
        monedas.findViewById(R.id.btnAceptar).performClick();
        settle();
    }

    /** The catalogue lists its sections, the search narrows them, a section opens its products. */
    @Test
    public void sectionsListedAndOpened() {
        CatalogoSeccion seccion = catalogo(0);
        RecyclerView lista = seccion.findViewById(R.id.rvCatalogoSeccion);
        assertEquals(2, lista.getAdapter().getItemCount());
        assertTrue(texts(row(lista, 0)).contains("Tenis"));
        assertTrue(texts(row(lista, 1)).contains("Sandalias"));

        ((SearchView) seccion.findViewById(R.id.search)).setQuery("sand", false);
        // The count is read without settle, so the narrowing from two rows to one has to happen as
        // soon as setQuery is called.
        assertEquals(1, lista.getAdapter().getItemCount());
        clickRow(lista, 0);
        Intent productos = nextStarted();
        assertEquals(SeccionProducto.class.getName(), productos.getComponent().getClassName());
        // The chosen section travels as a serialized SeccionDTO that carries its id and its page
        // range, 21 to 40.
        SeccionDTO elegida = (SeccionDTO) productos.getSerializableExtra("seccion");
        assertEquals("102", elegida.getIdSeccion());
        assertEquals(21, elegida.getPagina());
        assertEquals(40, elegida.getPaginaFinal());
    }

    /** The price PDF (section, currency) is downloaded through UtilPDF and opened in a viewer. */
    @Test
    public void priceListDownloadedAndOpened() throws Exception {
        File descargas = downloads();
        CatalogoSeccion seccion = catalogo(0);
        menu(seccion, R.string.lb_descarga_pdf);
        eligePdf("Tenis", 1);

        // For catalogue 1, section Tenis and currency position 1, the file is expected under this
        // name in Downloads, and only its PDF header is checked.
        File pdf = new File(descargas, "precios-1-tenis-usd-0.pdf");
        assertTrue(new String(Files.readAllBytes(pdf.toPath())).startsWith("%PDF"));
        // The started intent wraps the viewer intent in EXTRA_INTENT, so the test unwraps it
        // before checking the action and the type.
        Intent visor = nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_VIEW, visor.getAction());
        assertEquals("application/pdf", visor.getType());
    }

    /** Sharing sends the price PDF's URL through an ACTION_SEND chooser. */
    @Test
    public void priceListShared() {
        CatalogoSeccion seccion = catalogo(0);
        menu(seccion, R.string.accion_compartir);
        eligePdf("Completo", 0);

        Intent envio = nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, envio.getAction());
        String texto = envio.getStringExtra(Intent.EXTRA_TEXT);
        // Sharing sends text rather than the file: the text holds the catalogue name and ends with
        // the PDF path for catalogue 1, Completo and currency position 0.
        assertTrue(texto, texto.contains("Primavera Verano") && texto.endsWith("/pdf/precios-1-completo-mxn-0.pdf"));
    }

    /** Rule: a catalogue without price PDFs offers neither download nor share. */
    @Test
    public void catalogWithoutPdfHasNoPdfMenu() {
        CatalogoSeccion seccion = catalogo(1);
        // The catalogue at position 1 has the single section Escolar, and menuItem returns null
        // when no toolbar entry has the given title.
        assertEquals(Arrays.asList("Escolar"), texts(row(seccion.findViewById(R.id.rvCatalogoSeccion), 0)));
        assertNull(menuItem(seccion, R.string.lb_descarga_pdf));
        assertNull(menuItem(seccion, R.string.accion_compartir));
    }
}
