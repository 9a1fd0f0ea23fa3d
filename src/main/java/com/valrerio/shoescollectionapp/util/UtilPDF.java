package com.valrerio.shoescollectionapp.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.StatFs;
import android.provider.MediaStore;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;

import com.google.android.material.snackbar.Snackbar;
import com.valrerio.shoescollectionapp.R;
import com.valrerio.shoescollectionapp.contract.PdfContract;
import com.valrerio.shoescollectionapp.dao.PdfDAOImpl;
import com.valrerio.shoescollectionapp.enums.AppOrigen;
import com.valrerio.shoescollectionapp.enums.DialogPaso;
import com.valrerio.shoescollectionapp.enums.Keys;
import com.valrerio.shoescollectionapp.presenter.PdfPresenterImpl;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;

import okhttp3.ResponseBody;

/**
 * Clase que valida Permisos, guarda el PDF en archivo, abre un PDF y descarga un archivo
 */
public class UtilPDF implements PdfContract.View {
    public interface UpdatePdfListener {
        void updateProgress(boolean done);
        void muestraError(String contenido);
    }

    private final PdfPresenterImpl presenter;
    private UpdatePdfListener listener;
    private final Context context;
    private int finalSize;

    /**
     * The context passed in must implement UpdatePdfListener, or this cast throws
     * ClassCastException. The same context is also used for dialogs, strings and file access.
     */
    public UtilPDF(Context context) {
        presenter = new PdfPresenterImpl(this, new PdfDAOImpl());
        this.listener = (UpdatePdfListener) context;
        this.context = context;
    }

    /**
     * Valida que se hayan otorgado los permisos de acceso a la memoria del telefono a la APP
     * @param context contexto donde se ejecutará la validación
     * @return valor booleano true = si se tienen permisos; false = no se tienen permisos
     */
    public static boolean checkPermissionPDF(Context context, String... permissions) {
        // Starts as true, so this also returns true below API 23, with a null context, with null
        // permissions or with an empty list. The loop stops at the first permission that is not
        // granted.
        boolean result = true;
        if (Build.VERSION.SDK_INT >= 23 && context != null && permissions != null) {
            for (String permission : permissions) {
                if (ActivityCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    result = false;
                    break;
                }
            }
        }
        return result;
    }

    /**
     * Solitar los permisos necesarios a los usaurios
     * @param activity activity donde se muestra la solicitud
     */
    public static void requestPermissionPDF(Activity activity, String[] permissions) {
        // The result arrives in the activity's onRequestPermissionsResult with request code 400.
        ActivityCompat.requestPermissions(activity, permissions, 400);
    }

    public static void requestPermissionImg(Fragment fragment, String[] permissions) {
        // Unlike requestPermissionPDF, the result goes to the fragment's
        // onRequestPermissionsResult, also with code 400.
        fragment.requestPermissions(permissions, 400);
    }

    /**
     * Guarda el PDF en el móvil y lo abre
     * @param context contexto donde se guardará el archivo
     * @param response ResponseBody donde se obtiene el PDF
     * @param url ubicación del PDF
     */
    private void guardaPDF(Context context, ResponseBody response, String url) {
        try {
            InputStream is = response.byteStream();
            DataInputStream inStream = new DataInputStream(is);
            byte[] buffer = new byte[1024];
            int length = 0;
            Handler handler = new Handler();
            // The file name is the last path segment, trimmed. For example "docs/catalogo.pdf"
            // gives "catalogo.pdf". Trailing empty segments are dropped by split, so
            // "docs/catalogo/" gives "catalogo".
            String split[] = url.split("/");
            String nombre = split[split.length - 1].trim();

            // This must be the same path that abrirPDF builds. A file with the same name in
            // Downloads is overwritten.
            FileOutputStream outStream = new FileOutputStream(Environment
                    .getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/" + nombre);

            // read returns -1 at the end of the stream, which ends the loop.
            while ((length = inStream.read(buffer)) > 0) {
                outStream.write(buffer, 0, length);
            }
            outStream.close();
            is.close();
            response.close();
            // The file is opened only after the streams are closed, so the viewer sees the
            // complete file.
            abrirPDF(context, nombre);
        } catch (SecurityException | IOException e) {
            e.printStackTrace();
            HashMap<String, Object> map = new HashMap<>();
            map.put(Keys.KEY_TITULO.getKey(), context.getString(R.string.titulo_error));
            map.put(Keys.KEY_MENSAJE.getKey(), context.getString(R.string.mensaje_error_guardar_archivo));
            map.put(Keys.KEY_DIALOG_PASO.getKey(), DialogPaso.SIN_ACCION);
            map.put(Keys.KEY_DRAWABLE.getKey(), R.drawable.ic_cancel);
            Mensaje.showInformacion(context, null, map);
        }
    }

    /**
     * Ubica un PDF para su apertura, valida que exista, si lo encuentra crea una intención para permitir abrirlo con una aplicación
     * @param context contexto donde se ejecuta la apertura
     * @param nombre, nombre del archivo
     */
    private void abrirPDF(Context context, String nombre) {
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/" + nombre);
        if (file.exists()) {
            // For the HUAWEI origin the viewer check is skipped and the chooser always opens.
            // Other origins get a dialog pointing to the store when no PDF viewer is found.
            if (Constante.APP_ORIGEN != AppOrigen.HUAWEI && !Util.canDisplayPdf(context)) {
                HashMap<String, Object> map = new HashMap<>();
                map.put(Keys.KEY_TITULO.getKey(), context.getString(R.string.titulo_sin_aplicacion_pdf));
                map.put(Keys.KEY_MENSAJE.getKey(), context.getString(Constante.APP_ORIGEN == AppOrigen.ANDROID ? R.string.mensaje_sin_aplicaion_pdf_android : R.string.mensaje_sin_aplicaion_pdf_huawei));
                map.put(Keys.KEY_DIALOG_PASO.getKey(), DialogPaso.ABRIR_PLAYSTORE);
                map.put(Keys.KEY_DRAWABLE.getKey(), 0);
                Mensaje.showInformacion(context, null, map);
            } else {
                // The authority is the package name plus R.string.provider. It must match a
                // provider declared in the manifest, or getUriForFile throws
                // IllegalArgumentException.
                Uri uri = FileProvider.getUriForFile(context, "com.valrerio.shoescollectionapp" + context.getString(R.string.provider), file);
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(uri, context.getString(R.string.tipo_pdf));
                // The read grant lets the chosen viewer open the content Uri. NO_HISTORY keeps the
                // viewer out of the back stack.
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                context.startActivity(Intent.createChooser(intent, context.getString(R.string.titulo_selecciona_aplicacion)));
            }
        } else {
            Mensaje.muestraMensajeCorto(context, context.getString(R.string.mensaje_error_aplicacion_pdf));
        }
    }

    /**
     * Valida si hay espacio disponible en el dispositivo para guardar el PDF
     * @return espacio disponible
     */
    private static long validaEspacioDisponible() {
        File path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        StatFs stat = new StatFs(path.getPath());
        long blockSize = stat.getBlockSizeLong();
        long availableBlocks = stat.getAvailableBlocksLong();
        // Both values are long, so the product does not overflow. For example, 1,000,000 blocks ×
        // 4,096 bytes = 4,096,000,000 bytes.
        return availableBlocks * blockSize;
    }

    public void descarga (String url) {
        try {
            FileSize fileSize = new FileSize(url);
            Thread thread = new Thread(() -> {
                fileSize.run();
                // getSize is read on the main thread only after the run of FileSize has ended.
                new Handler(Looper.getMainLooper()).post(() -> {
                    try {
                        long bytesDisponibles = validaEspacioDisponible();
                        // The comparison is strict: when the free space exactly equals the size, the download
                        // is refused.
                        if (bytesDisponibles > fileSize.getSize()) {
                            this.finalSize = fileSize.getSize();
                            presenter.descargaPDF(url);
                        } else {
                            HashMap<String, Object> map = new HashMap<>();
                            map.put(Keys.KEY_TITULO.getKey(), context.getString(R.string.titulo_error));
                            map.put(Keys.KEY_MENSAJE.getKey(), context.getString(R.string.mensaje_sin_espacio_pdf));
                            map.put(Keys.KEY_DIALOG_PASO.getKey(), DialogPaso.SIN_ACCION);
                            map.put(Keys.KEY_DRAWABLE.getKey(), R.drawable.ic_cancel);
                            Mensaje.showInformacion(context, null, map);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
            });
            thread.start();
        } catch (Exception e) {
            // Any failure here is only logged. No dialog is shown.
            e.printStackTrace();
        }
    }

    public void finalizar () {
        presenter.onDestroy();
        // After this call, listener is null. updateProgress and showError must not be called
        // afterwards.
        this.listener = null;
    }

    @Override
    public void updateProgress(boolean done) {
        listener.updateProgress(done);
    }

    /**
     * Muestra el error surgido al momento de intentar almacenar el PDF
     * @param contenido descripción del error
     */
    @Override
    public void showError(String contenido) {
        listener.muestraError(contenido);
        // The presenter is released after an error as well as after a successful save, so each
        // UtilPDF serves one download.
        finalizar();
    }

    /**
     * Guarda el PDF descargado
     * @param response ResponseBody contenido del PDF
     * @param url ubicación del PDF
     */
    @Override
    public void showDescargaPDF(ResponseBody response, String url) {
        guardaPDF(context, response, url);
        finalizar();
    }

    /**
     *
     * Toma una captura de la vista que se le pase toda en una imagén con .jpg y la gaurda ya sea
     * en el MediaStrore o en almacenamiento externo según se lo indiquen
     * @param scrollView vista a capturar como imagén
     * @param nombre nombre del arhivo
     * @param esComprobante valor booleano con el cual se decide si se crear el archivo con MediaStore o en almacenamiento externo
     */
    public void guardaVistaComoImagen(View views, NestedScrollView scrollView, String nombre, boolean esComprobante) {
        int altura = 0;
        int ancho = scrollView.getWidth();

        for (int i = 0; i < scrollView.getChildCount(); i++) {
            altura = altura + scrollView.getChildAt(i).getHeight();
        }

        // createBitmap throws if the width or height is 0, so the view must already be laid out.
        // ARGB_8888 uses 4 bytes per pixel, so 1080 × 5000 takes about 21.6 MB.
        Bitmap bitmap = Bitmap.createBitmap(ancho, altura, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // JPEG has no alpha channel, so the white fill keeps transparent areas white instead of
        // black.
        canvas.drawColor(Color.WHITE);
        scrollView.draw(canvas);

        if (esComprobante) {
            guardaConMediaStore(views, bitmap, nombre);
        } else {
            guardaEnAlmacenamientoExterno(views, bitmap, nombre);
        }
    }


    /**
     *
     * Crea una nueva imagén en el MediaStore para poder compartirla
     * @param imagesView vista donde se muestra el snackBar
     * @param imagen imagén a guardar
     * @param nombreArchivo nombre del arhivo
     */
    private void guardaConMediaStore(View imagesView, Bitmap imagen, String nombreArchivo) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, nombreArchivo + ".jpg");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        // RELATIVE_PATH is a MediaStore column from API 29, so this path relies on Android 10 or
        // later.
        values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/Pakar");

        ContentResolver resolver = context.getContentResolver();
        Uri imageUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

        if (imageUri == null) {
            Mensaje.muestraMensajeCorto(context, context.getString(R.string.error_imagen_mediastore));
            return;
        }

        if (imageUri != null) {
            try (OutputStream outputStream = resolver.openOutputStream(imageUri)) {
                imagen.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                outputStream.flush();
                // true tells abrirImagen that this is already a content Uri that can be opened
                // directly.
                mostrarSnackBarConAccion(imagesView, imageUri, true);
            } catch (IOException e) {
                e.printStackTrace();
                Mensaje.muestraMensajeCorto(context, context.getString(R.string.mensaje_error));
            }
        }
    }

    /**
     *
     * Crea una nueva imagén en el almacenamiento externo del dispositivo para poder compartirla
     * @param contextViews vista donde se muestra el snackBar
     * @param imagen imagén a guardar
     * @param nombreArchivo nombre del arhivo
     */
    private void guardaEnAlmacenamientoExterno(View contextViews, Bitmap imagen, String nombreArchivo) {
        File directorio = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Pakar");
        if (!directorio.exists()) {
            directorio.mkdirs();
        }

        if(!directorio.exists()){
            if (!directorio.mkdirs()) {
                Mensaje.muestraMensajeCorto(context, context.getString(R.string.error_imagen_provider));
                return;
            }
        }

        File archivoDestino = new File(directorio, nombreArchivo + ".jpg");

        try (FileOutputStream fos = new FileOutputStream(archivoDestino)) {
            imagen.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            // The scan makes the new file visible to gallery apps.
            MediaScannerConnection.scanFile(context, new String[]{archivoDestino.getAbsolutePath()}, new String[]{"image/jpeg"}, null);
            // A file Uri is passed here. abrirImagen converts it to a FileProvider Uri before
            // sharing it.
            mostrarSnackBarConAccion(contextViews, Uri.fromFile(archivoDestino), false);
        } catch (IOException e) {
            e.printStackTrace();
            Mensaje.muestraMensajeCorto(context, context.getString(R.string.mensaje_error));
        }
    }

    /**
     *
     * Muestra un snackBar con una acción asociada a abrir la imagén con la url generada
     * @param contextViews donde se muestra el snackBar
     * @param imageUri uri de la imagén guardada
     * @param esComprobante indica si la imagén se guardó con MediaStore
     */
    private void mostrarSnackBarConAccion(View contextViews, Uri imageUri, boolean esComprobante) {
        Snackbar.make(
                contextViews,
                context.getString(R.string.mensaje_pdf_guardado),
                Snackbar.LENGTH_LONG
            ).setAction(R.string.accion_abrir, v -> abrirImagen(imageUri, esComprobante))
            .setActionTextColor(Color.WHITE)
            .show();
    }

    /**
     *
     * Crea uan acción para abrir la imagén mediante un intent
     * @param imagenUri uri donde se puede encontrar la imagén
     */
    public void abrirImagen(Uri imagenUri, boolean esComprobante) {
        if (imagenUri == null) {
            Mensaje.muestraMensajeCorto(context, context.getString(R.string.error_archivo_no_existe));
            return;
        }

        Intent intent = new Intent(Intent.ACTION_VIEW);
        if (esComprobante) {
            intent.setDataAndType(imagenUri, "image/*");
        } else {
            File archivo = new File(imagenUri.getPath());
            // Sharing a file Uri throws FileUriExposedException from API 24 on. This authority
            // must be declared in the manifest, and its paths must cover Pictures/Pakar. It is
            // built differently from the one in abrirPDF.
            imagenUri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", archivo);
            intent.setDataAndType(imagenUri, "image/*");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }

        try {
            // When no app can show images, the user gets a short message instead of a crash.
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Mensaje.muestraMensajeCorto(context, context.getString(R.string.error_no_app_imagen));
        }
    }
}
