package com.valrerio.shoescollectionapp.util;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.OpenableColumns;

import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;

import com.valrerio.shoescollectionapp.R;

import java.io.File;
import java.io.IOException;

/**
 * Permisos para poder accesar a la galería, hacer fotos e interactuar con la memoria del teléfono
 */
public class UtilsMedia {
    /**
     *
     * Recibe el activity y solicita una acción para abrir la galería
     * @param activity activity invocador
     */
    @SuppressWarnings("deprecation")
    public static void openGallery(final Activity activity) {
        try {
            // The request codes 100, 200, 300, 400 and 500 are distinct, so onActivityResult can
            // tell the gallery, audio, video, document and camera results apart.
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            activity.startActivityForResult(intent, Constante.IMAGE_CODE);
        } catch (ActivityNotFoundException e) {
            Mensaje.muestraMensajeCorto(activity, activity.getString(R.string.error_aplicacion));
        }
    }

    /**
     *
     * Solicita el permiso de acceder al almacenamiento
     * @param activity activity invocador
     */
    public static void requestPermissionImage(Activity activity) {
        // Results arrive in onRequestPermissionsResult with code 100. These are separate from the
        // activity results that use the same code.
        ActivityCompat.requestPermissions(activity,
                new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                100);
    }

    /**
     *
     * Solicita los permisos indicados para acceder a la cámara
     * @param activity activity invocador
     */
    public static void requestPermissionCamera(Activity activity, String[] perms) {
        ActivityCompat.requestPermissions(activity, perms, 500);
    }
    /**
     *
     * Abre la cámara, se hace una intensión implicita para poder hacer una foto y guardarla como archivo
     * @param activity activity invocador
     * @param photoFile archivo donde se guardará la foto
     */
    public static void openCamera(Activity activity, File photoFile) {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Nothing happens when no camera app resolves the intent or when photoFile is null.
        if (takePictureIntent.resolveActivity(activity.getPackageManager()) != null && photoFile != null) {
            // Below API 24 a plain file Uri is still accepted. From API 24 on, the file must be
            // shared through FileProvider. The literal authority must match the manifest.
            Uri photoURI = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                    ? FileProvider.getUriForFile(activity.getApplicationContext(), "com.valrerio.shoescollectionapp.fileprovider", photoFile)
                    : Uri.fromFile(photoFile);
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
            activity.startActivityForResult(takePictureIntent, Constante.REQUEST_TAKE_PHOTO);
        }
    }

    /**
     *
     * Abre el selector de audio del dispositivo
     * @param activity activity invocador
     */
    public void openMusic(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Audio.Media.EXTERNAL_CONTENT_URI);
        activity.startActivityForResult(intent, Constante.AUDIO_CODE);
    }

    /**
     *
     * Abre la galería del dispositivo donde se guardan los videos
     * @param activity activity invocador
     */
    public void openVideo(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Video.Media.INTERNAL_CONTENT_URI);
        activity.startActivityForResult(intent, Constante.VIDEO_CODE);
    }

    /**
     *
     * Abre el selector de documentos del dispositivo
     * @param activity activity invocador
     */
    public void openDocument(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        intent.setType("*/*");
        // CATEGORY_OPENABLE limits the results to documents that can be opened as a stream.
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        activity.startActivityForResult(intent, Constante.ARCHIVO_CODE);
    }

    /**
     *
     * Crea un archivo temporal para guardar la imagén
     * @param activity activity invocador
     * @param prefijo identificador para el nombre del archivo
     * @return un archivo con la imagén
     */
    public static File crearArchivo(Activity activity, String prefijo) {
        // This is app-specific storage, so no storage permission is needed from API 19 on. It can
        // be null when storage is unavailable; createTempFile then uses the default temp
        // directory.
        File directorio = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = null;
        try {
            // The prefix must have at least 3 characters, or an IllegalArgumentException is
            // thrown. Random digits are inserted between prefix and suffix, for example "IMG_"
            // gives "IMG_12345.jpg". The method returns null on an IOException.
            image = File.createTempFile(prefijo, ".jpg", directorio);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return image;
    }

    /**
     *
     * De una ruta URI obtiene la ruta de un archivo, en el caso de este App, facilita el uso
     * de imágenes de la galería
     * @param uri Uniform Resource Identifier
     * @param activity activity invocador
     * @return una cadena que indica la ruta de un archivo (imagén)
     */
    public static String rutaArchivo(Uri uri, Activity activity) {
        String[] nombreColumna = {MediaStore.Images.ImageColumns.DATA, MediaStore.Images.Media.DATA,
                MediaStore.Images.Media.DATA};
        String ruta = null;

        Cursor cursor = activity.getContentResolver().query(uri, nombreColumna, null, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                // Only the first requested column is read.
                int columnIndex = cursor.getColumnIndex(nombreColumna[0]);
                if (columnIndex >= 0) {
                    ruta = cursor.getString(columnIndex);
                }
            }
            cursor.close();
        }

        return ruta;
    }

    /**
     *
     * De una ruta URI obtiene el nombre de un archivo, en el caso de este App, facilita el uso
     * de imágenes de la galería
     * @param uri Uniform Resource Identifier
     * @param activity activity invocador
     * @return una cadena que indica el nombre de un archivo (imagén)
     */
    public String nombreArchivo(Uri uri, Activity activity) {
        String result = null;
        // try-with-resources closes the cursor. The result is null when there is no row, when the
        // cursor is null, or when any exception occurs.
        try (Cursor cursor = activity.getApplication().getContentResolver().query(uri, null, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                result = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     *
     * Verifica si se tienen los permisos necesarios para poder usar el almacenamiento del teléfono
     * @param context contexto donde se verificarán los permisos
     * @return valor booleano true si se tienen los permisos, false si no se tienen los permisos
     */
    public static boolean checkPermissionFiles(Context context){
        // Returns true below API 23 or when context is null, without checking anything.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M
                        || context == null
                        || ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     *
     * Verifica si se tienen los permisos necesarios para poder acceder a la cámara
     * @param context contexto donde se verificarán los permisos
     * @return valor booleano true si se tienen los permisos, false si no se tienen los permisos
     */
    public static boolean checkPermissionCamera(Context context, String... permisos){
        boolean result = true;
        // Returns true below API 23, with a null context, with null permissions or with an empty
        // list. Otherwise it stops at the first denied permission.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (context != null && permisos != null) {
                for (String permiso : permisos) {
                    if (ActivityCompat.checkSelfPermission(context, permiso) != PackageManager.PERMISSION_GRANTED) {
                        result = false;
                        break;
                    }
                }
            }
        }
        return result;
    }
}
