/*
 * Pays order L0002 in LiberaPago through each payment kind: coupon, voucher, RMM credit, bank
 * deposit with a receipt, card through a web page, and transfer. After each payment it checks the
 * listed payment lines and the remaining amount. Every test restarts the server and reaches
 * LiberaPago from the "Estatus pago" menu, so the remaining amount always starts at $1,197.00 and
 * drops by each accepted payment. A small ContentProvider plays the phone's gallery, so the
 * receipt upload has a real file to read.
 */
package com.valrerio.shoescollectionapp.pedidos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.NumberPicker;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.valrerio.shoescollectionapp.R;
import com.valrerio.shoescollectionapp.StoreTest;
import com.valrerio.shoescollectionapp.activity.Inicio;
import com.valrerio.shoescollectionapp.activity.LiberaPago;
import com.valrerio.shoescollectionapp.activity.Ordenes;
import com.valrerio.shoescollectionapp.activity.SocioFacturacion;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Paying the released order L0002 (total $1,197.00) in LiberaPago. */
public class LiberaPagoTest extends StoreTest {

    /**
     * The server is restarted because accepted payments change the order on the server. Without
     * the restart, the next test would start with less than $1,197.00 remaining.
     */
    @Before
    public void fresh() {
        restartServer();
    }

    /** "Estatus pago" → "Pendientes de pago" → L0002 "Pagar". */
    private static LiberaPago payL0002() {
        // The path is the "Estatus pago" menu, then the "Pendientes de pago" row, then Ordenes.
        // The btnAceptar of the first row is taken as L0002's "Pagar", so L0002 must be the first
        // pending order.
        Inicio inicio = socioMenu("Estatus pago");
        clickRow(inicio.findViewById(R.id.rv), "Pendientes de pago");
        Ordenes ordenes = open(Ordenes.class, nextStarted());
        tap(row(ordenes.findViewById(R.id.rv), 0).findViewById(R.id.btnAceptar));
        return open(LiberaPago.class, nextStarted());
    }

    private static List<String> lines(LiberaPago pago) {
        return rows(pago.findViewById(R.id.rv));
    }

    private static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    private static void type(Dialog dialog, int field, String text) {
        ((EditText) dialog.findViewById(field)).setText(text);
    }

    /**
     * All texts of the latest dialog are joined into one string, so a single contains check finds
     * a message wherever it appears.
     */
    private static String shown() {
        return String.join(" | ", dialogTexts());
    }

    /** A payment method of "Agregar forma de pago" for that amount. */
    private static void payWith(LiberaPago pago, String method, String amount) {
        // tvPago opens the list of payment methods. Picking a row opens the amount dialog, and
        // dialog() is read again each time because every tap may show a new latest dialog.
        tap(pago.findViewById(R.id.tvPago));
        clickRow(dialog().findViewById(R.id.rv), method);
        type(dialog(), R.id.etImporte, amount);
        clickInDialog(R.id.btnAceptar);
    }

    /** The RMM credit form filled as the socio's card (expiry picked in DialogDatePicker). */
    private static void payWithCredit(LiberaPago pago, String amount) {
        tap(pago.findViewById(R.id.tvRMM));
        // The credit dialog is kept in a local variable because the expiry picker becomes the
        // latest dialog. The fields typed after the picker closes must go to this saved dialog.
        Dialog credit = dialog();
        type(credit, R.id.etTarjeta, "5000123456789012");
        tap(credit.findViewById(R.id.etVigencia));
        ((NumberPicker) dialog().findViewById(R.id.picker_month)).setValue(12);
        ((NumberPicker) dialog().findViewById(R.id.picker_year)).setValue(2028);
        // The picker's positive button confirms month 12 and year 2028 as the card's expiry before
        // the remaining fields are filled.
        tapDialogButton(DialogInterface.BUTTON_POSITIVE);
        type(credit, R.id.etNip, "1234");
        type(credit, R.id.etImporte, amount);
        tap(credit.findViewById(R.id.checkedTerminos));
        tap(credit.findViewById(R.id.btnPagar));
    }

    /** The coupon dialog offers CUP01 (not the expired CUP02); it pays $100. */
    @Test
    public void coupon() {
        LiberaPago pago = payL0002();
        // Before any payment, the full total of $1,197.00 is owed.
        assertEquals("Restante: $1,197.00", text(pago, R.id.tvPorPagar));
        tap(pago.findViewById(R.id.tvCupon));
        RecyclerView coupons = dialog().findViewById(R.id.rv);
        // Only one coupon is listed, and "Envío gratis" does not appear among the dialog texts.
        assertEquals(1, coupons.getAdapter().getItemCount());
        assertFalse(shown().contains("Envío gratis"));
        clickRow(coupons, "Descuento primavera");
        assertTrue(lines(pago).get(0).startsWith("Cupón Descuento primavera | Referencia: CUP01 | Monto: $100.00"));
        // The remaining amount drops by the coupon: 1,197.00 − 100.00 = 1,097.00.
        assertEquals("Restante: $1,097.00", text(pago, R.id.tvPorPagar));
    }

    /** The expired voucher VR100198 is refused; VR100234 pays $500. */
    @Test
    public void voucher() {
        LiberaPago pago = payL0002();
        tap(pago.findViewById(R.id.tvVale));
        Dialog vales = dialog();
        type(vales, R.id.etFolio, "VR100198");
        type(vales, R.id.etMonto, "200");
        tap(vales.findViewById(R.id.btnPagar));
        // The refusal shows on inputFolio, and the same voucher dialog then takes the second
        // folio.
        assertEquals("El vale ya no está vigente.", String.valueOf(((TextInputLayout) vales.findViewById(R.id.inputFolio)).getError()));
        type(vales, R.id.etFolio, "VR100234");
        type(vales, R.id.etMonto, "500");
        tap(vales.findViewById(R.id.btnPagar));
        assertTrue(lines(pago).get(0).startsWith("Vale VR100234 | Referencia: VR100234 | Monto: $500.00"));
        // The remaining amount drops by the voucher: 1,197.00 − 500.00 = 697.00.
        assertEquals("Restante: $697.00", text(pago, R.id.tvPorPagar));
    }

    /** RMM credit pays $1,150; then the $100 coupon is larger than the $47 left and is refused. */
    @Test
    public void creditThenCouponTooLarge() {
        LiberaPago pago = payL0002();
        payWithCredit(pago, "1150");
        assertTrue(shown().contains("Crédito aprobado"));
        assertTrue(lines(pago).get(0).startsWith("Crédito RMM | Referencia: RMM-L0002-1 | Monto: $1,150.00"));
        // The credit leaves 1,197.00 − 1,150.00 = 47.00 to pay.
        assertEquals("Restante: $47.00", text(pago, R.id.tvPorPagar));

        tap(pago.findViewById(R.id.tvCupon));
        clickRow(dialog().findViewById(R.id.rv), "Descuento primavera");
        // The $100 coupon is more than the $47 left, so it is refused with both amounts in the
        // message, and no second line is added.
        assertTrue(shown().contains("El cupón debe ser menor al total a pagar. Total: $47.00, cupón: $100.00."));
        assertEquals(1, lines(pago).size());
    }

    /** A deposit waits for its receipt; the receipt picked from the gallery is uploaded and the line goes on to validation. */
    @Test
    public void depositReceipt() throws Exception {
        LiberaPago pago = payL0002();
        payWith(pago, "Depósito bancario", "200");
        assertTrue(shown().contains("Recuerda adjuntar tu comprobante de pago."));
        // A deposit line waits with "Pendiente de comprobante" until a receipt is attached.
        assertTrue(lines(pago).get(0).endsWith("Monto: $200.00 | Sin comisión | Pendiente de comprobante"));

        tap(row(pago.findViewById(R.id.rv), 0).findViewById(R.id.ibAdjuntar));
        Dialog receipt = dialog();
        type(receipt, R.id.etFolio, "DEP-1001");
        tap(receipt.findViewById(R.id.btnEnviar));
        // A folio without an image is refused, and the error shows on inputFolio.
        assertEquals("Selecciona la imagen de tu comprobante.", String.valueOf(((TextInputLayout) receipt.findViewById(R.id.inputFolio)).getError()));

        File photo = File.createTempFile("comprobante", ".jpg");
        Files.write(photo.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        // A temporary file is written and its path put in Gallery.path, so the provider's query
        // returns it as the picked image.
        Gallery.path = photo.getAbsolutePath();
        Robolectric.buildContentProvider(Gallery.class).create("media");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        tap(receipt.findViewById(R.id.btnSeleccionar));
        // The picker is started for a result, so it appears as the next activity started for
        // result and not through nextStarted.
        Intent pick = shadowOf(pago).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pick.getData());
        // The URI's id does not matter, because Gallery's query returns the same path for any URI.
        shadowOf(pago).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        tap(receipt.findViewById(R.id.btnEnviar));

        assertTrue(shown().contains("Recibimos tu comprobante con folio DEP-1001."));
        // Once the receipt is sent, the line moves from waiting for the receipt to "Pago en
        // proceso".
        assertTrue(lines(pago).get(0).endsWith("Monto: $200.00 | Sin comisión | Pago en proceso"));
    }

    /** A card payment goes through the stand-in's payment page in DialogPagoWeb; closing it shows the approved line. */
    @Test
    public void webPayment() throws Exception {
        LiberaPago pago = payL0002();
        payWith(pago, "Tarjeta de crédito o débito", "300");
        Dialog web = dialog();
        String page = shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl();
        // The expected page is the WS URL with its trailing "/CalzadoAppWS/ws/" removed, followed
        // by the payments path. The $ in the pattern makes only a trailing match be removed.
        assertTrue(page.startsWith(server.wsUrl().replaceAll("/CalzadoAppWS/ws/$", "") + "/PaymentsWS/santander/pago/"));
        // The test fetches the payment page itself, finds the href of the "pagar" link, and calls
        // it, playing the user's tap on the page.
        Matcher pay = Pattern.compile("id=\"pagar\" href=\"([^\"]+)\"").matcher(get(page));
        assertTrue(pay.find());
        assertTrue(get(pay.group(1)).contains("Pago aprobado"));

        // Back is sent twice, each time as a key-down followed by a key-up. After settle, the
        // dialog must be closed.
        for (int i = 0; i < 2; i++) {
            web.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            web.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        }
        settle();
        assertFalse(web.isShowing());
        // The reference is R followed by digits that change from run to run, so a regex is used
        // instead of a fixed text.
        assertTrue(lines(pago).get(0).matches("Tarjeta de crédito o débito \\| Referencia: R\\d+ \\| Monto: \\$300.00 \\| Sin comisión \\| Pago aprobado"));
        // 1,197.00 − 300.00 = 897.00.
        assertEquals("Restante: $897.00", text(pago, R.id.tvPorPagar));
    }

    /** Rule: an amount typed with more than two decimals is cut to cents, and that amount is paid. */
    @Test
    public void amountCutToCents() {
        LiberaPago pago = payL0002();
        payWith(pago, "Transferencia", "200.999");
        // The amount 200.999 is cut, not rounded, to 200.99, leaving 1,197.00 − 200.99 = 996.01.
        // Rounding would have paid 201.00 and left 996.00.
        assertTrue(lines(pago).get(0).contains("Monto: $200.99"));
        assertEquals("Restante: $996.01", text(pago, R.id.tvPorPagar));
    }

    /** A payment line still in validation is deleted after the confirmation and the amount is owed again. */
    @Test
    public void deleteLine() {
        LiberaPago pago = payL0002();
        payWith(pago, "Transferencia", "200");
        assertEquals("Restante: $997.00", text(pago, R.id.tvPorPagar));
        tap(row(pago.findViewById(R.id.rv), 0).findViewById(R.id.ibEliminar));
        // The positive button confirms the delete. The toast appears, and the full $1,197.00 is
        // owed again.
        tapDialogButton(DialogInterface.BUTTON_POSITIVE);
        assertEquals("Se eliminó la forma de pago.", ShadowToast.getTextOfLatestToast());
        assertTrue(lines(pago).isEmpty());
        assertEquals("Restante: $1,197.00", text(pago, R.id.tvPorPagar));
    }

    /** Once all is paid the payment is confirmed; answering yes to the invoice question opens SocioFacturacion for the order. */
    @Test
    public void confirmAndAskInvoice() {
        LiberaPago pago = payL0002();
        // A single credit for the whole 1197 brings the remaining amount to $0.00 before
        // confirming.
        payWithCredit(pago, "1197");
        assertEquals("Restante: $0.00", text(pago, R.id.tvPorPagar));
        tap(pago.findViewById(R.id.btnAceptar));
        // The positive answer confirms the payment. The btnAceptar of the "Pago confirmado" dialog
        // then opens SocioFacturacion with the order id in "orden".
        tapDialogButton(DialogInterface.BUTTON_POSITIVE);
        assertTrue(shown().contains("Pago confirmado"));
        clickInDialog(R.id.btnAceptar);
        Intent next = nextStarted();
        assertEquals(SocioFacturacion.class.getName(), next.getComponent().getClassName());
        assertEquals("L0002", next.getStringExtra("orden"));
    }

    /**
     * The whole response body is read as UTF-8. HttpURLConnection's getInputStream throws on an
     * error status, which fails the calling test.
     */
    private static String get(String url) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try (InputStream in = connection.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** The phone's gallery: every picked image is the test's file. */
    public static class Gallery extends ContentProvider {
        /**
         * The path is static because Robolectric creates the provider instance itself. It must be
         * set before the query runs.
         */
        static String path;

        @Override
        public boolean onCreate() {
            // Returning true reports that the provider started.
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The URI, projection, selection and sort order are all ignored. Every query returns
            // one row whose DATA column holds path.
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.ImageColumns.DATA});
            cursor.addRow(new Object[]{path});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            // Every URI reports the image/jpeg type.
            return "image/jpeg";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // The provider only serves reads, so insert returns null, and delete and update report
            // zero rows.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
