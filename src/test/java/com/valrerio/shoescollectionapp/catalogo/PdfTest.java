/*
 * Checks the PDF viewer against a file fetched from the test server, and checks the download from
 * a home featured row under two failure cases. Robolectric shadows fake the free space of the
 * downloads folder and remove a PDF viewer from the package manager. mensaje reads the subtitle of
 * the latest dialog to tell which message was shown.
 */
package com.valrerio.shoescollectionapp.catalogo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.valrerio.shoescollectionapp.R;
import com.valrerio.shoescollectionapp.StoreTest;
import com.valrerio.shoescollectionapp.activity.Inicio;
import com.valrerio.shoescollectionapp.activity.VisorPdf;
import com.valrerio.shoescollectionapp.util.Constante;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/** The PDF viewer (VisorPdf) and the PDF download through UtilPDF. */
public class PdfTest extends StoreTest {

    /**
     * Reads tvSubtitulo of the most recent dialog; if no dialog was shown, getLatestDialog returns
     * null and this throws.
     */
    private static String mensaje() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tvSubtitulo)).getText().toString();
    }

    /** VisorPdf shows the pages of a local PDF named by the extra "pdfFilename". */
    @Test
    public void viewerShowsLocalPdf() throws Exception {
        // The viewer gets only a bare file name, so the file is copied into
        // Constante.DIRECTORIO_PROPIEDAD first; mkdirs creates that folder on a fresh test file
        // system.
        File directorio = new File(Constante.DIRECTORIO_PROPIEDAD);
        directorio.mkdirs();
        // The PDF comes from the same server as the web service, reached by swapping the service
        // path in wsUrl for the PDF path; REPLACE_EXISTING lets a rerun overwrite the copy.
        try (InputStream pdf = new URL(server.wsUrl().replace("/CalzadoAppWS/ws/", "/pdf/ticket.pdf")).openStream()) {
            Files.copy(pdf, new File(directorio, "ticket.pdf").toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        VisorPdf visor = open(VisorPdf.class, new Intent().putExtra("pdfFilename", "ticket.pdf"));
        ViewPager paginas = visor.findViewById(R.id.viewPager);
        // One page in the adapter matches the one-page sample file.
        assertEquals(1, paginas.getAdapter().getCount());
        assertTrue(visor.findViewById(R.id.image) != null);
    }

    /** Rules: without free space nothing is saved; without a PDF viewer the file is saved and the store offered. */
    @Test
    public void downloadWithoutSpaceOrViewer() {
        File descargas = downloads();
        File pdf = new File(descargas, "primavera-verano.pdf");
        // Registers the downloads folder with 100000 blocks but 0 free and 0 available, so the
        // space check fails and the file is never written.
        ShadowStatFs.registerStats(descargas, 100000, 0, 0);
        Inicio inicio = open(Inicio.class, new Intent());
        RecyclerView destacados = inicio.findViewById(R.id.rvProductos);
        // Featured row 4 is the catalogue PDF item, which downloads to primavera-verano.pdf.
        clickRow(destacados, 4);
        assertFalse(pdf.exists());
        assertEquals(inicio.getString(R.string.mensaje_sin_espacio_pdf), mensaje());

        // With 50000 free and available blocks there is room now; removing the visor.pdf package's
        // resolver entry for viewing application/pdf leaves nothing to open the file.
        ShadowStatFs.registerStats(descargas, 100000, 50000, 50000);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .removeResolveInfosForIntent(new Intent(Intent.ACTION_VIEW).setType("application/pdf"), "visor.pdf");
        clickRow(destacados, 4);
        // The file is saved even without a viewer; the dialog then offers the store instead of
        // starting a screen, so nextStarted returns null.
        assertTrue(pdf.length() > 0);
        assertEquals(inicio.getString(R.string.titulo_sin_aplicacion_pdf),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tvTitulo)).getText().toString());
        assertNull(nextStarted());
    }
}
