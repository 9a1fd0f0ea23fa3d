/*
 * Builds and shows modal AlertDialogs: a PDF section picker, QR and CODE_39 barcode views,
 * informational and confirmation prompts driven by a key/value parameter map, product material
 * details read from JSON, a video player and a purchase ticket. Each static method inflates its
 * own layout, fills the views from its arguments, calls show() and then attaches button listeners,
 * which still fire because click listeners work on views that are already on screen. Results go
 * back to the caller by casting the passed Context to one of the nested listener interfaces, so
 * the hosting Activity must implement the matching interface. No state is shared between calls;
 * each dialog lives only in its own lambdas.
 */
package com.valrerio.shoescollectionapp.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.os.Build;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Space;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.journeyapps.barcodescanner.BarcodeEncoder;
import com.valrerio.shoescollectionapp.R;
import com.valrerio.shoescollectionapp.activity.LiberaPago;
import com.valrerio.shoescollectionapp.adapter.CabeceraAdapter;
import com.valrerio.shoescollectionapp.adapter.PagoTicketAdapter;
import com.valrerio.shoescollectionapp.adapter.ProductoTicketAdapter;
import com.valrerio.shoescollectionapp.dto.PdfSeccionDTO;
import com.valrerio.shoescollectionapp.dto.TicketCabeceraDTO;
import com.valrerio.shoescollectionapp.dto.TicketDTO;
import com.valrerio.shoescollectionapp.dto.ValesDisponiblesDTO;
import com.valrerio.shoescollectionapp.enums.DialogPaso;
import com.valrerio.shoescollectionapp.enums.Keys;
import com.valrerio.shoescollectionapp.enums.MenusFragments;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class Dialogo {

    /* interface para escuchar los datos del Dialog */
    public interface SeleccionPdfListener {
        /**
         * Receives the section whose name matched the checked radio button, plus the isTicket flag
         * passed through unchanged from muestraSeccionesPDF.
         */
        void setDatos(PdfSeccionDTO pdfSeccionDTO, boolean isTicket);
    }

    /* se mandan llamar los datos del PDF */
    public static void muestraSeccionesPDF(Context context, final List<PdfSeccionDTO> data, final boolean isTicket) {
        View layout = View.inflate(context, R.layout.dialogo_seleccion_pdf, null);
        Button btnAceptar = layout.findViewById(R.id.btnAceptar);
        Button btnCancelar = layout.findViewById(R.id.btnCancelar);

        RadioGroup radioGroup = (RadioGroup) layout.findViewById(R.id.rgSecciones);
        RadioButton rdbtn;
        // A one-element array lets the lambdas below update the selected section name, since
        // locals captured by a lambda must be effectively final.
        final String[] text = {""};

        int cont = 0;
        for (final PdfSeccionDTO pdfSeccionDTO : data) {
            rdbtn = new RadioButton(context);
            rdbtn.setText(pdfSeccionDTO.getSeccion());
            // Ids are the list positions 0, 1, 2 and so on, so the first item gets id 0 and starts
            // checked. With an empty list nothing is checked, text stays empty, and Aceptar finds
            // no match and leaves the dialog open.
            rdbtn.setId(cont);
            if (cont == 0) {
                rdbtn.setChecked(true);
                text[0] = pdfSeccionDTO.getSeccion();
            }
            cont++;
            radioGroup.addView(rdbtn);

        }

        // Finds the checked button by id and stores its label; the label, not the index, is what
        // Aceptar later matches against.
        radioGroup.setOnCheckedChangeListener((group, checkedId) -> text[0] = ((RadioButton) layout.findViewById(radioGroup.getCheckedRadioButtonId())).getText().toString());

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(layout);
        final AlertDialog alertDialog = builder.create();
        alertDialog.show();

        btnAceptar.setOnClickListener(view -> {
            for (PdfSeccionDTO pdfSeccionDTO : data) {
                // Matching is by section name, so when two sections share a name the first one in
                // the list is returned. The context must implement SeleccionPdfListener, or the
                // cast throws ClassCastException.
                if (pdfSeccionDTO.getSeccion().equals(text[0])) {
                    ((SeleccionPdfListener) context).setDatos(pdfSeccionDTO, isTicket);
                    alertDialog.dismiss();
                    break;
                }
            }
        });

        btnCancelar.setOnClickListener(view -> alertDialog.dismiss());
    }

    /* muestra el codigo qr en un dialog dependiendo la cadena */
    public static void muestraQr(Context context, final String cadenaQR) {
        View layout = View.inflate(context, R.layout.dialog_qr, null);
        ImageView ivQR = layout.findViewById(R.id.ivQr);

        MultiFormatWriter multiFormatWriter = new MultiFormatWriter();
        try {
            // Both sides are 400 dp converted to pixels, giving a square bitmap scaled to the
            // screen density.
            int width = Util.convertDipToPixels(context, 400);
            int height = Util.convertDipToPixels(context, 400);
            BitMatrix bitMatrix = multiFormatWriter.encode(cadenaQR, BarcodeFormat.QR_CODE, width, height);
            BarcodeEncoder barcodeEncoder = new BarcodeEncoder();
            Bitmap bitmap = barcodeEncoder.createBitmap(bitMatrix);
            ivQR.setImageBitmap(bitmap);
        } catch (WriterException e) {
            // If encoding fails, the trace is printed and the dialog still opens with the
            // ImageView left empty.
            e.printStackTrace();
        }

        // The QR dialog has no buttons of its own; it closes through the AlertDialog's default
        // back-press and outside-touch cancelling.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(layout);
        AlertDialog alertDialog = builder.create();
        alertDialog.show();

    }

    /* muestra un vale especificado en un Dialog */
    public static void muestraVale(Context context, final ValesDisponiblesDTO consultaValeDTO) {
        View layout = View.inflate(context, R.layout.dialog_vale_disponible, null);
        TextView tvNombre = (TextView) layout.findViewById(R.id.tvValeNombre);
        TextView tvMonto = (TextView) layout.findViewById(R.id.tvValeMonto);
        TextView tvVigencia = (TextView) layout.findViewById(R.id.tvValeVigencia);
        ImageView imageBarcode = (ImageView) layout.findViewById(R.id.ivBarcode);
        ImageView ivCabecera = (ImageView) layout.findViewById(R.id.ivSuperior);
        ImageView ivSalida = (ImageView) layout.findViewById(R.id.ivInferior);

        // A non-empty status swaps the top and bottom artwork for the colourless variants. An
        // empty status keeps the images the layout defines.
        if (!consultaValeDTO.getEstatus().isEmpty()) {
            // Both images load from drawables at a 250 by 250 override with disk caching off,
            // showing a loading icon meanwhile and a warning icon on failure.
            Glide.with(context)
                    .load(R.drawable.vale_no_color_superior)
                    .placeholder(R.drawable.ic_loading)
                    .fitCenter()
                    .error(R.drawable.ic_warning)
                    .override(250, 250)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .priority(Priority.NORMAL)
                    .into(ivCabecera);
            Glide.with(context)
                    .load(R.drawable.vale_no_color_inferior)
                    .placeholder(R.drawable.ic_loading)
                    .fitCenter()
                    .error(R.drawable.ic_warning)
                    .override(250, 250)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .priority(Priority.NORMAL)
                    .into(ivSalida);
        }

        // The amount is inserted into the lb_vale_saldo format resource, while validity and full
        // name are set as given.
        tvMonto.setText(context.getString(R.string.lb_vale_saldo, consultaValeDTO.getImporte()));
        tvVigencia.setText(consultaValeDTO.getVigencia());
        tvNombre.setText(consultaValeDTO.getValeCompleto());

        MultiFormatWriter writer = new MultiFormatWriter();
        try {
            int width = Util.convertDipToPixels(context, 400);
            // The barcode is 400 dp wide and 60 dp tall, a strip fitting a linear format, and it
            // encodes the vale number rather than the displayed name.
            int height = Util.convertDipToPixels(context, 60);
            BitMatrix matrix = writer.encode(consultaValeDTO.getNumeroVale(), BarcodeFormat.CODE_39, width, height);
            BarcodeEncoder barcodeEncoder = new BarcodeEncoder();
            Bitmap bitmap = barcodeEncoder.createBitmap(matrix);
            imageBarcode.setImageBitmap(bitmap);

        } catch (WriterException e) {
            // On an encoding failure the trace is printed and the dialog opens without a barcode
            // image.
            e.printStackTrace();
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(layout);
        AlertDialog alertDialog = builder.create();
        alertDialog.show();

    }

    /* muestra un dialog con datos especificos */
    public static void muestraDialogoInfoImagenLlamar(final Context context, final Fragment fragment, final HashMap<String, Object> parametros) {
        // A null context returns without inflating or showing anything.
        if (context != null) {
            View layout = View.inflate(context, R.layout.dialog_info_imagen, null);

            Button btnAceptar = (Button) layout.findViewById(R.id.btnAceptar);
            Button btnCancelar = (Button) layout.findViewById(R.id.btnCancelar);
            TextView tvTitulo = (TextView) layout.findViewById(R.id.tvTitulo);
            TextView tvMensaje = (TextView) layout.findViewById(R.id.tvMensaje);
            TextView tvNota = layout.findViewById(R.id.tvNota);
            ImageView img = (ImageView) layout.findViewById(R.id.img);
            LinearLayout botones = (LinearLayout) layout.findViewById(R.id.botones);

            // Title and message fall back to an empty string when their key is absent, and an
            // empty value leaves the layout's own text in place.
            String titulo = parametros.containsKey(Keys.KEY_TITULO.getKey()) ? (String) parametros.get(Keys.KEY_TITULO.getKey()) : "";
            String mensaje = parametros.containsKey(Keys.KEY_MENSAJE.getKey()) ? (String) parametros.get(Keys.KEY_MENSAJE.getKey()) : "";

            if (titulo != null && !titulo.isEmpty()) {
                tvTitulo.setText(titulo);
            }

            if (mensaje != null && !mensaje.isEmpty()) {
                tvMensaje.setText(mensaje);
                // The message view is made visible only for a non-empty plain message.
                tvMensaje.setVisibility(View.VISIBLE);
            }

            if (parametros.containsKey(Keys.KEY_NOTA.getKey())) {
                tvNota.setText((String) parametros.get(Keys.KEY_NOTA.getKey()));
                tvNota.setVisibility(View.VISIBLE);
            }

            if (parametros.containsKey(Keys.KEY_SPANNED.getKey())) {
                // Applied after the plain message, so HTML text replaces it. It does not change
                // visibility, so a spanned message given alone shows only if the layout already
                // displays tvMensaje.
                tvMensaje.setText(Html.fromHtml((String) parametros.get(Keys.KEY_SPANNED.getKey())));
            }

            if (parametros.containsKey(Keys.KEY_BTN_ACEPTAR.getKey())) {
                btnAceptar.setText((String) parametros.get(Keys.KEY_BTN_ACEPTAR.getKey()));
            }

            if (parametros.containsKey(Keys.KEY_BTN_ACEPTAR_DRAWABLE.getKey())) {
                Integer idImage = (Integer) parametros.get(Keys.KEY_BTN_ACEPTAR_DRAWABLE.getKey());
                if (idImage != null) {
                    // The drawable is placed to the left of the button text.
                    btnAceptar.setCompoundDrawablesWithIntrinsicBounds(idImage, 0, 0, 0);
                }
            }

            if (parametros.containsKey(Keys.KEY_BTN_CANCELAR.getKey())) {
                btnCancelar.setText((String) parametros.get(Keys.KEY_BTN_CANCELAR.getKey()));
            }

            if (parametros.containsKey(Keys.KEY_IMAGEN.getKey())) {
                // A present key with a null value hides the image; an absent key leaves the
                // layout's default visibility.
                Integer idImage = (Integer) parametros.get(Keys.KEY_IMAGEN.getKey());
                if (idImage != null) {
                    img.setImageResource(idImage);
                    img.setVisibility(View.VISIBLE);
                } else {
                    img.setVisibility(View.GONE);
                }
            }

            if (parametros.containsKey(Keys.KEY_DRAWABLE.getKey())) {
                Integer idImage = (Integer) parametros.get(Keys.KEY_DRAWABLE.getKey());
                if (idImage != null) {
                    tvTitulo.setCompoundDrawablesWithIntrinsicBounds(idImage, 0, 0, 0);
                }
            }

            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setView(layout);
            AlertDialog alertDialog = builder.create();
            alertDialog.show();

            // Cancel simply dismisses by default; the LLAMAR branch below replaces this listener.
            btnCancelar.setOnClickListener(view -> alertDialog.dismiss());

            DialogPaso dialogPaso = (DialogPaso) parametros.get(Keys.KEY_DIALOG_PASO.getKey());

            // In the LLAMAR step, outside taps no longer close the dialog, Cancelar also navigates
            // with Util.irAInicio to FRAGMENT_ENVIOS, and Aceptar places a call to the
            // tel_tlmkt_string number without dismissing. For any other step only Cancelar is
            // wired here.
            if (dialogPaso != null && dialogPaso == DialogPaso.LLAMAR) {
                alertDialog.setCanceledOnTouchOutside(false);
                btnCancelar.setOnClickListener(view -> {
                    alertDialog.dismiss();
                    Util.irAInicio(context, MenusFragments.FRAGMENT_ENVIOS);
                });
                btnAceptar.setOnClickListener(view -> Util.llamarContacto(context, context.getString(R.string.tel_tlmkt_string)));

            }

        }

    }

    /* interface para saber si la pantalla va a finalizar o no */
    public interface FinalizarPantallaListener {
        /**
         * Called with true when the user accepts and false when the user cancels the
         * SOLICITAR_FACTURA confirmation.
         */
        void terminarPantalla(boolean finalizar);
    }

    /* manda una confirmacion para saber si se va a realizar la accion o no */
    public static void muestraDialogoConfirmacionComentario(final Context context, final Fragment fragment, final HashMap<String, Object> parametros) {
        // A null context returns without showing anything.
        if (context != null) {
            View layout = View.inflate(context, R.layout.dialog_confirmacion_comentario, null);

            Button btnAceptar = (Button) layout.findViewById(R.id.btnAceptar);
            Button btnCancelar = (Button) layout.findViewById(R.id.btnCancelar);
            TextView tvTitulo = (TextView) layout.findViewById(R.id.tvTitulo);
            TextView tvMensaje = (TextView) layout.findViewById(R.id.tvSubtitulo);
            TextView tvNota = layout.findViewById(R.id.tvNota);
            LinearLayout botones = (LinearLayout) layout.findViewById(R.id.botones);
            LinearLayout llComentario = (LinearLayout) layout.findViewById(R.id.llComentario);
            EditText etComentario = (EditText) layout.findViewById(R.id.etComentario);

            String titulo = parametros.containsKey(Keys.KEY_TITULO.getKey()) ? (String) parametros.get(Keys.KEY_TITULO.getKey()) : "";
            String mensaje = parametros.containsKey(Keys.KEY_MENSAJE.getKey()) ? (String) parametros.get(Keys.KEY_MENSAJE.getKey()) : "";

            if (titulo != null && !titulo.isEmpty()) {
                tvTitulo.setText(titulo);
            }

            if (mensaje != null && !mensaje.isEmpty()) {
                tvMensaje.setText(mensaje);
            }

            if (parametros.containsKey(Keys.KEY_NOTA.getKey())) {
                tvNota.setText((String) parametros.get(Keys.KEY_NOTA.getKey()));
                tvNota.setVisibility(View.VISIBLE);
            }

            if (parametros.containsKey(Keys.KEY_SPANNED.getKey())) {
                tvMensaje.setText(Html.fromHtml((String) parametros.get(Keys.KEY_SPANNED.getKey())));
            }

            if (parametros.containsKey(Keys.KEY_BTN_ACEPTAR.getKey())) {
                btnAceptar.setText((String) parametros.get(Keys.KEY_BTN_ACEPTAR.getKey()));
            }

            if (parametros.containsKey(Keys.KEY_BTN_CANCELAR.getKey())) {
                btnCancelar.setText((String) parametros.get(Keys.KEY_BTN_CANCELAR.getKey()));
            }

            if (parametros.containsKey(Keys.KEY_REQUIERE_COMENTARIO.getKey())) {
                // Boolean.TRUE.equals makes a null or non-Boolean value count as false, hiding the
                // comment box instead of throwing.
                boolean requiereComentario = Boolean.TRUE.equals(parametros.get(Keys.KEY_REQUIERE_COMENTARIO.getKey()));
                llComentario.setVisibility(requiereComentario ? View.VISIBLE : View.GONE);
            }

            if (parametros.containsKey(Keys.KEY_DRAWABLE.getKey())) {
                Integer idImage = (Integer) parametros.get(Keys.KEY_DRAWABLE.getKey());
                if (idImage != null) {
                    tvTitulo.setCompoundDrawablesWithIntrinsicBounds(idImage, 0, 0, 0);
                }
            }

            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setView(layout);
            AlertDialog alertDialog = builder.create();
            alertDialog.show();

            // Default dismiss-only cancel; the switch below may replace it.
            btnCancelar.setOnClickListener(view -> alertDialog.dismiss());

            DialogPaso dialogPaso = (DialogPaso) parametros.get(Keys.KEY_DIALOG_PASO.getKey());
            // Without a KEY_DIALOG_PASO entry only the cancel button is wired.
            if (dialogPaso != null) {
                switch (dialogPaso) {
                    case SOLICITAR_FACTURA:
                        // Wiring applies only when the host is LiberaPago, which must also
                        // implement FinalizarPantallaListener for these casts. Other hosts keep
                        // the plain dismiss on cancel.
                        if (context instanceof LiberaPago) {
                            btnCancelar.setOnClickListener(view -> {
                                ((FinalizarPantallaListener) context).terminarPantalla(false);
                                alertDialog.dismiss();
                            });
                            // The listener is told the outcome before the dialog closes.
                            btnAceptar.setOnClickListener(view -> {
                                ((FinalizarPantallaListener) context).terminarPantalla(true);
                                alertDialog.dismiss();
                            });
                        }
                        break;
                    case CONFIRMAR_ACCION:
                        if (context instanceof LiberaPago) {
                            // The optional resource id picks a sub-case; only accion_continuar
                            // makes Aceptar simply dismiss the dialog.
                            Integer idPaso = parametros.containsKey(Keys.KEY_RESOURCE_INT.getKey()) ? (Integer) parametros.get(Keys.KEY_RESOURCE_INT.getKey()) : null;
                            if (idPaso != null && idPaso == R.string.accion_continuar) {
                                btnAceptar.setOnClickListener(view -> alertDialog.dismiss());
                            }
                        }
                        break;
                    default:
                        break;
                }
            }

        }

    }

    /* se muestra o muestra la informacion del prodcuto */
    public static void muestraDialogoInformacionMaterial(final Context context, final JSONObject bullets) {
        // A null context returns without showing anything.
        if (context != null) {
            View layout = View.inflate(context, R.layout.dialog_informacion_producto, null);

            TextView tvBullet5 = (TextView) layout.findViewById(R.id.tvBullet5);
            TextView tvBullet2 = (TextView) layout.findViewById(R.id.tvBullet2);
            TextView tvComposicion = (TextView) layout.findViewById(R.id.tvComposicion);
            TextView tvForro = (TextView) layout.findViewById(R.id.tvForro);
            TextView tvCorte = (TextView) layout.findViewById(R.id.tvCorte);
            TextView tvSuela = (TextView) layout.findViewById(R.id.tvSuela);
            TextView tvTacon = (TextView) layout.findViewById(R.id.tvTacon);
            Space space01 = (Space) layout.findViewById(R.id.Space01);
            Space space02 = (Space) layout.findViewById(R.id.Space02);

            // Each getString throws when its key is missing, so all seven keys must be present.
            // The JSONException is rethrown unchecked, and the dialog is then never shown.
            try {
                String bullet2 = bullets.getString("bullet_2");
                String bullet5 = bullets.getString("bullet_5");
                String material = bullets.getString("material");
                String corte = bullets.getString("corte");
                String forro = bullets.getString("forro");
                String suela = bullets.getString("suela");
                String tacon = bullets.getString("tacon");

                // An empty bullet_5 hides both the text and its spacer, so no blank gap remains.
                if (!bullet5.isEmpty()) {
                    tvBullet5.setText(bullet5);
                } else {
                    tvBullet5.setVisibility(View.GONE);
                    space01.setVisibility(View.GONE);
                }

                // bullet_2 takes priority and material is used only when bullet_2 is empty. When
                // both are empty, the row and Space02 are hidden.
                if (!bullet2.isEmpty()) {
                    tvBullet2.setText(bullet2);
                } else if (!material.isEmpty()) {
                    tvBullet2.setText(material);
                } else {
                    tvBullet2.setVisibility(View.GONE);
                    space02.setVisibility(View.GONE);
                }

                // When all four composition fields are empty, the tvComposicion heading is hidden
                // too. Otherwise the heading stays and each empty field is hidden on its own; for
                // example, only suela set shows the heading plus the suela line.
                if (forro.isEmpty() && corte.isEmpty() && suela.isEmpty() && tacon.isEmpty()) {
                    tvComposicion.setVisibility(View.GONE);
                    tvForro.setVisibility(View.GONE);
                    tvTacon.setVisibility(View.GONE);
                    tvSuela.setVisibility(View.GONE);
                    tvCorte.setVisibility(View.GONE);
                } else {
                    if (!forro.isEmpty()) {
                        // Each present value is inserted into its own labelled format resource.
                        tvForro.setText(context.getString(R.string.lb_forro, forro));
                    } else {
                        tvForro.setVisibility(View.GONE);
                    }

                    if (!corte.isEmpty()) {
                        tvCorte.setText(context.getString(R.string.lb_corte, corte));
                    } else {
                        tvCorte.setVisibility(View.GONE);
                    }

                    if (!suela.isEmpty()) {
                        tvSuela.setText(context.getString(R.string.lb_suela, suela));
                    } else {
                        tvSuela.setVisibility(View.GONE);
                    }

                    if (!tacon.isEmpty()) {
                        tvTacon.setText(context.getString(R.string.lb_tacon, tacon));
                    } else {
                        tvTacon.setVisibility(View.GONE);
                    }
                }
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }

            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setView(layout);
            AlertDialog alertDialog = builder.create();
            alertDialog.show();

        }
    }

    /* interface para saber la accion */
    public interface DialogVideoListener {
        /**
         * Receives the idAccion passed to muestraDialogoVideo, and is called only when the video
         * is skipped with permiteOmitir true.
         */
        void idAccion(String idAccion);
    }

    /* se muestra el dialog que manda a llamar el video */
    public static void muestraDialogoVideo(final Context context, final String videoPath, final String idAccion, final boolean permiteOmitir) {
        if (context != null) {
            View layout = View.inflate(context, R.layout.dialog_video, null);
            Button btnOmitirVideo = (Button) layout.findViewById(R.id.btnOmitirVideo);
            VideoView videoView = (VideoView) layout.findViewById(R.id.videoView);
            ProgressBar progressBar = (ProgressBar) layout.findViewById(R.id.progressBar);

            // The label reads skip when skipping is allowed, and close video otherwise.
            btnOmitirVideo.setText(permiteOmitir ? R.string.accion_omitir : R.string.accion_cerrar_video);

            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setView(layout);
            AlertDialog alertDialog = builder.create();
            alertDialog.show();

            // The spinner stays visible from here until the player is prepared or reports an
            // error.
            progressBar.setVisibility(View.VISIBLE);
            videoView.setVideoPath(videoPath);
            // Playback starts only once the video is prepared, after the dialog is already on
            // screen.
            videoView.setOnPreparedListener((MediaPlayer mp) -> {
                progressBar.setVisibility(View.GONE);
                videoView.start();
            });

            // An error hides the spinner and closes the whole dialog.
            videoView.setOnErrorListener((mp, what, extra) -> {
                progressBar.setVisibility(View.GONE);
                alertDialog.dismiss();
                return false;
            });

            // Closing without skipping, when permiteOmitir is false, does not notify the listener.
            btnOmitirVideo.setOnClickListener(v -> {
                // With skipping allowed, the host must implement DialogVideoListener; it is told
                // the action before the dialog closes.
                if (permiteOmitir) {
                    ((DialogVideoListener) context).idAccion(idAccion);
                    alertDialog.dismiss();
                } else {
                    alertDialog.dismiss();
                }
            });
        }


    }

    /* se muestra el ticket en un dialog */
    public static void muestraTicket(Context context, TicketDTO cabecera, boolean muestraImpuestos) {
        View layout = View.inflate(context, R.layout.dialog_ticket_img, null);

        NestedScrollView mainPdf = layout.findViewById(R.id.mainPdf);
        RecyclerView recyclerCabecera = layout.findViewById(R.id.recyclerCabecera);

        TextView txtRecib = layout.findViewById(R.id.txtRecib);
        TextView txtTrans = layout.findViewById(R.id.txtTrans);
        TextView txtFecha = layout.findViewById(R.id.txtFecha);

        RecyclerView recyclerProductos = layout.findViewById(R.id.recyclerProductos);

        TextView txtTotalPago = layout.findViewById(R.id.txtTotalPago);

        RecyclerView recyclerPagos = layout.findViewById(R.id.recyclerPagos);

        TextView txtNoArticulos = layout.findViewById(R.id.txtNoArticulos);
        TextView txtTotalFinal = layout.findViewById(R.id.txtTotalFinal);

        LinearLayout btnDownloadPdf = layout.findViewById(R.id.btnDownloadPdf);
        Button btnCancelar = layout.findViewById(R.id.btnCancelar);

        UtilPDF pdf = new UtilPDF(context);

        // A null ticket shows a short error message instead of a dialog.
        if (cabecera != null) {
            recyclerCabecera.setLayoutManager(new LinearLayoutManager(context));
            // The header lines are copied so that sorting does not reorder the ticket's own list.
            List<TicketCabeceraDTO> cabeceraDTOList = new ArrayList<>(cabecera.getCabecera());

            // Sorting by line number uses Comparator.comparingInt, available from API 24; on older
            // devices the lines keep the order received.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Collections.sort(cabeceraDTOList, Comparator.comparingInt(TicketCabeceraDTO::getLinea));
            }

            recyclerCabecera.setAdapter(new CabeceraAdapter(cabeceraDTOList));
            // Nested scrolling is turned off on each list so it scrolls with the enclosing
            // NestedScrollView rather than on its own.
            recyclerCabecera.setNestedScrollingEnabled(false);

            // Receipt id, transaction and date are each inserted into their own format resource.
            txtRecib.setText(String.format(context.getString(R.string.lb_recib_ticket), cabecera.getIdTicket()));
            txtTrans.setText(String.format(context.getString(R.string.lb_trans_ticket), cabecera.getTransaccion()));
            txtFecha.setText(String.format(context.getString(R.string.lb_fecha_ticket), cabecera.getFecha()));

            recyclerProductos.setLayoutManager(new LinearLayoutManager(context));
            recyclerProductos.setAdapter(new ProductoTicketAdapter(cabecera.getProductos()));
            recyclerProductos.setNestedScrollingEnabled(false);

            // Net total is gross minus discount. For example, 1250.5 minus 250.5 gives 1000.0,
            // which String.valueOf prints as "1000.0", and the same value fills both the payment
            // total and the summary total.
            float total = cabecera.getTotal() - cabecera.getDescuento();

            txtTotalPago.setText(String.valueOf(total));

            recyclerPagos.setLayoutManager(new LinearLayoutManager(context));
            recyclerPagos.setAdapter(new PagoTicketAdapter(cabecera.getPagos()));
            recyclerPagos.setNestedScrollingEnabled(false);

            /* Resumen */
            txtNoArticulos.setText(String.valueOf(cabecera.getTotalProductos()));
            txtTotalFinal.setText(String.valueOf(total));

            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setView(layout);

            AlertDialog alertDialog = builder.create();
            alertDialog.show();

            // Download hands the mainPdf scroll view to UtilPDF, names the output from a fixed
            // prefix plus the transaction, and passes muestraImpuestos on. It does not close the
            // dialog.
            btnDownloadPdf.setOnClickListener(view -> pdf.guardaVistaComoImagen(view, mainPdf, "Pakar" + cabecera.getTransaccion(), muestraImpuestos));
            btnCancelar.setOnClickListener(view -> alertDialog.dismiss());
        } else {
            Mensaje.muestraMensajeCorto(context, context.getString(R.string.mensaje_error));
        }
    }
}
