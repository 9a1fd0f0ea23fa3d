package com.valrerio.shoescollectionapp;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the device's PDF engine, which Robolectric lacks (registered for every test in
 * robolectric.properties): the page count is read from the file's page objects, and each page is an
 * A4 sheet that renders blank.
 */
@Implements(PdfRenderer.class)
public class ShadowPdfRenderer {

    @RealObject
    private PdfRenderer real;
    private int paginas;

    @Implementation
    protected void __constructor__(ParcelFileDescriptor input) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        new FileInputStream(input.getFileDescriptor()).transferTo(bytes);
        // ISO_8859_1 maps each byte to exactly one char, so binary content cannot break the match.
        // The lookahead skips /Pages tree nodes: "/Type/Page" counts but "/Type /Pages" does not.
        Matcher pagina = Pattern.compile("/Type\\s*/Page(?![A-Za-z])").matcher(bytes.toString(StandardCharsets.ISO_8859_1));
        while (pagina.find())
            paginas++;
        // Input with no page object fails with IOException, as the real renderer does on a
        // non-PDF.
        if (paginas == 0)
            throw new IOException("not a PDF");
    }

    @Implementation
    protected int getPageCount() {
        return paginas;
    }

    @Implementation
    protected PdfRenderer.Page openPage(int index) {
        // A real Page is built so that ShadowPage's methods answer for it. The index is not
        // range-checked.
        return ReflectionHelpers.callConstructor(PdfRenderer.Page.class,
                ClassParameter.from(PdfRenderer.class, real), ClassParameter.from(int.class, index));
    }

    @Implementation
    protected void close() {
    }

    /** An A4 page in points, as the PDFs of the backend stand-in. */
    @Implements(PdfRenderer.Page.class)
    public static class ShadowPage {

        @Implementation
        protected void __constructor__(PdfRenderer renderer, int index) {
        }

        @Implementation
        protected int getWidth() {
            // 595 × 842 points is A4 (210 × 297 mm at 72 points per inch).
            return 595;
        }

        @Implementation
        protected int getHeight() {
            return 842;
        }

        @Implementation
        protected void render(Bitmap destination, Rect clip, Matrix transform, int renderMode) {
        }

        @Implementation
        protected void close() {
        }
    }
}
