package com.valrerio.shoescollectionapp.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.Icon;
import android.graphics.drawable.LayerDrawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.facebook.login.LoginManager;
import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.valrerio.shoescollectionapp.R;
import com.valrerio.shoescollectionapp.activity.ActivityGenerico;
import com.valrerio.shoescollectionapp.activity.Inicio;
import com.valrerio.shoescollectionapp.activity.Producto;
import com.valrerio.shoescollectionapp.activity.VisorPdf;
import com.valrerio.shoescollectionapp.dto.EstadoDTO;
import com.valrerio.shoescollectionapp.dto.SucursalDTO;
import com.valrerio.shoescollectionapp.enums.AccionTienda;
import com.valrerio.shoescollectionapp.enums.AppOrigen;
import com.valrerio.shoescollectionapp.enums.Keys;
import com.valrerio.shoescollectionapp.enums.MenusFragments;
import com.valrerio.shoescollectionapp.fragments.BolsaFragment;
import com.valrerio.shoescollectionapp.fragments.ClientesFragment;
import com.valrerio.shoescollectionapp.fragments.ConfiguracionFragment;
import com.valrerio.shoescollectionapp.layout.BadgeDrawable;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.DateFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class Util {

    /**
     * Valida los permisos solicitados
     *
     * @param activity activity desde donde se valida
     */

    public static void validarPermisos(Activity activity) {
        if (!hasPermissions(activity, Constante.PERMISSIONS)) {
            // Request code 1 has to match the code the result callback checks for.
            ActivityCompat.requestPermissions(activity,
                    Constante.PERMISSIONS,
                    1);
        }
    }

    /**
     * Realiza la validaci√≥n del permiso
     *
     * @param context     contexto
     * @param permissions permisos solicitados
     * @return boolean
     */
    private static boolean hasPermissions(Context context, String... permissions) {
        // Below API 23 permissions are granted at install time, so this returns true without
        // checking. A null context or null array also counts as granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && context != null && permissions != null) {
            for (String permission : permissions) {
                if (ActivityCompat.checkSelfPermission(context, permission)
                        != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    public static String readStream(InputStream in) {
        BufferedReader reader = null;
        StringBuilder contenido = new StringBuilder();
        try {

            String line;
            reader = new BufferedReader(new InputStreamReader(in));
            while ((line = reader.readLine()) != null) {
                // Line terminators are dropped, so the lines are joined with no separator. On an
                // IOException, whatever was read before it is returned.
                contenido.append(line);
            }

        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return contenido.toString();
    }

    public static Object getObject(String json, Class<?> class1) {
        GsonBuilder gsonBuilder = new GsonBuilder();
        // Dates in the JSON must match the locale's MEDIUM date and SHORT time format, so parsing
        // depends on the device locale.
        gsonBuilder.setDateFormat(DateFormat.MEDIUM, DateFormat.SHORT);
        Gson gson = gsonBuilder.create();
        return gson.fromJson(json, class1);
    }

    private static boolean isInternetAvailable() {
        return NetworkUtil.getInstance().isOnline();
    }


    /**
     * Ping para validar conexion
     *
     * @return si se conecto o no
     */
    private static boolean isInternetConnected() {
        try {
            Process ipProcess = Runtime.getRuntime().exec("ping -c 1 https://app.catalog.example:8443/AppWS/ws/");
            return (ipProcess.waitFor() == 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Obtiene los parametros de la actividad
     *
     * @param context contexto
     * @param key     key buscada
     * @return resultado
     */
    public static Object getParametro(Context context, String key) {
        try {
            // The context must be an Activity; otherwise the cast fails and null is returned. Only
            // Serializable extras are read.
            return ((Activity) context).getIntent().getExtras() != null ? ((Activity) context).getIntent().getExtras().getSerializable(key) : null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Capitalizar la primer letra de cada palabra de una sentencia
     *
     * @param string String a modificar
     * @return Sentencia con formato
     */
    public static String formatoCapitalizarSentencia(String string) {
        // Repeated spaces split into empty tokens, which are skipped. The leading space is decided
        // by index, though, so a sentence that starts with a space produces output that also
        // starts with a space.
        String[] palabras = string.split(" ");
        StringBuilder sb = new StringBuilder();
        //noinspection ForLoopReplaceableByForEach
        for (int i = 0; i < palabras.length; i++) {
            String p = palabras[i];
            if (!p.equals("")) {
                String primeraPalabra = i != 0 ? " " : "";
                // Words of one character are uppercased, and longer words get the rest lowercased:
                // "hOLA mUNDO" becomes "Hola Mundo".
                sb.append(primeraPalabra).append(p.length() == 1 ? (p.substring(0, 1)).toUpperCase() :
                        (p.substring(0, 1)).toUpperCase() + p.substring(1).toLowerCase());
            }
        }
        return sb.toString();
    }

    /**
     * Modificar la primer letra de una palabra a mayuscula
     *
     * @param string String a modificar
     * @return Palabra con formato
     */
    static String formatoCapitalizarPalabra(String string) {
        // Strings of length 0 or 1 come back unchanged, so a single lowercase letter is not
        // capitalized here. Only the first character changes; the rest keep their case.
        return string.length() > 1 ? (string.substring(0, 1)).toUpperCase() + string.substring(1) : string;
    }

    /**
     * Modifica la cantidad numerica para dar el formato de $0,000.00
     *
     * @param monto Monto a convertir
     * @return resultado
     */
    public static String formatoNumero(double monto) {
        // The US locale always formats as $1,234.50, whatever the device locale.
        return NumberFormat.getCurrencyInstance(Locale.US).format(monto);
    }

    /**
     * Convierte de milisegundos a la fecha dada en Formato "HH:mm:ss"
     *
     * @param milisegundos Tiempo
     * @return resultado
     */
    static String formatoTiempoHora(long milisegundos) {
        Date date = new Date(milisegundos);
        SimpleDateFormat formato = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
        // The time is formatted in UTC so the value reads as an elapsed duration, not a local
        // clock time: 3723000 ms gives "01:02:03". Durations of 24 hours or more wrap back to 00.
        formato.setTimeZone(TimeZone.getTimeZone("UTC"));
        return formato.format(date);
    }

    /**
     * Obtiene la fecha del dia en cadena
     *
     * @return resultado
     */
    public static String getFechaActual() {
        Date date = Calendar.getInstance().getTime();
        SimpleDateFormat formato = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
        return formato.format(date);
    }


    /**
     * Obtiene la diferencia de fechas en dias
     *
     * @param fechaInicial Fecha inicial
     * @param fechaFinal   Fecha final
     * @return resultado
     */
    public static int getDiasDiferencia(String fechaInicial, String fechaFinal) {
        int dias = 0;
        SimpleDateFormat formato = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
        try {
            Date fInicial = formato.parse(fechaInicial);
            Date fFinal = formato.parse(fechaFinal);

            if (fInicial != null && fFinal != null) {
                long difms = fFinal.getTime() - fInicial.getTime();
                // Integer division truncates toward zero, so partial days are dropped: 36 hours
                // gives 1, and a negative span of 36 hours gives -1. A DST shift can make a
                // calendar day 23 hours long, which then counts as 0.
                dias = (int) (difms / (1000 * 60 * 60 * 24));
            }

        } catch (ParseException ex) {
            ex.printStackTrace();
        }
        return dias;
    }

    /**
     * Obtiene el pdf desde la app
     *
     * @param context  contexto
     * @param filename nombre del pdf
     */
    public static void openPDF(Context context, String filename) {
        try {
            String file = Constante.DIRECTORIO_PROPIEDAD + File.separator + filename;
            File pdfFile = new File(file);
            Intent intent = new Intent(Intent.ACTION_VIEW);

            if (Build.VERSION.SDK_INT >= 24) {
                intent.setData(FileProvider.getUriForFile(context.getApplicationContext(),
                        "com.valrerio.shoescollectionapp.fileprovider",
                        pdfFile));
                // setFlags replaces every flag, and no MIME type is set on this branch.
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } else {
                Uri fileUri = Uri.fromFile(pdfFile);
                intent.setDataAndType(fileUri, "application/pdf");
                intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);

            }
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Intent intent = new Intent(context, VisorPdf.class);
            intent.putExtra("pdfFilename", filename);
            context.startActivity(intent);
        }
    }

    /**
     * Obtiene la Uri de la imagen a compartir
     *
     * @param context contexto
     * @param inImage imagen a guardar
     * @return resultado
     */
    public static Uri getImageUri(Context context, Bitmap inImage) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // The compressed bytes are never read; insertImage stores the bitmap itself.
        inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        String file = MediaStore.Images.Media.insertImage(context.getContentResolver(),
                inImage, UUID.randomUUID().toString() + ".png", "drawing");
        if (file != null) {
            return Uri.parse(file);
        } else if (Environment.getExternalStorageDirectory() != null) {
            File path = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera");
            // This recurses only when mkdir creates the folder, so a second failure, with the
            // folder now present, ends in null instead of looping.
            if (path.mkdir()) {
                return getImageUri(context, inImage);
            }
        }
        return null;
    }

    /**
     * Convierte un valor dado en dp a px
     *
     * @param context contexto
     * @param dp      valor dp
     * @return resultado
     */
    public static int convertDipToPixels(Context context, float dp) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Adding 0.5 before the int cast rounds to the nearest pixel for positive values: 10dp at
        // density 1.5 gives 15.5, then 15.
        return (int) (dp * metrics.density + 0.5f);

    }

    /**
     * Abre la activity de Bolsa
     *
     * @param context contexto
     */
    public static void irAlCarrito(Context context) {
        Intent dCart = new Intent(context, ActivityGenerico.class);
        context.startActivity(dCart);
    }


    public static void irAlCarrito(Context context, String productoCodigo) {
        Intent dCart = new Intent(context, ActivityGenerico.class);
        dCart.putExtra(Keys.KEY_CODIGO.getKey(), productoCodigo);
        context.startActivity(dCart);
    }

    /**
     * Cambia al framgent deseado desde cualquier lugar de la app
     *
     * @param context   context
     * @param fragments Fragment
     */
    public static void irAInicio(Context context, MenusFragments fragments) {
        Intent inicio = new Intent(context, Inicio.class);
        // NEW_TASK together with CLEAR_TASK empties the back stack, so Inicio becomes the only
        // activity. This also lets the method start from a non-Activity context.
        inicio.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        inicio.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        inicio.putExtra("fragment", fragments);
        inicio.putExtra("token", true);
        context.startActivity(inicio);

    }

    /**
     * Valida si existe el destino que se envia por default
     *
     * @param estadoDTOS  destinos en caso de utilizarse
     * @param session     session manager
     * @param context     contexto
     * @param visibles    Fragment desde donde se llama
     */
    public static void validaDestino(List<EstadoDTO> estadoDTOS, SessionManager session, Context context, Fragment visibles) {
        if (session.isDestinoDefault()) {
            String ciudadSesion = session.getEstadoPreferido();
            String almacenSesion = session.getAlmacenPreferido();
            String sucursalSesion = session.getSucursalPreferido();
            for (EstadoDTO estado : estadoDTOS) {
                // Only the first state whose name matches the session is checked. If its branch
                // has no matching warehouse, the loop stops and the new-order dialog is shown.
                if (estado.getNombreEstado().equals(ciudadSesion)) {
                    // indexOf returns the first equal element, which is the current one unless the
                    // list holds duplicates.
                    int posicionciudad = estadoDTOS.indexOf(estado);
                    List<SucursalDTO> listaSucursales = estadoDTOS.get(posicionciudad).getSucursales();
                    for (SucursalDTO sucursal : listaSucursales) {
                        if (sucursal.getIdAlmacen().equals(almacenSesion)) {
                            // On these activities the Fragment must be a BolsaFragment, or the
                            // cast throws ClassCastException.
                            if (context instanceof Inicio || context instanceof ActivityGenerico) {
                                ((BolsaFragment) visibles).crearPedido(almacenSesion, sucursalSesion);

                            } else if (context instanceof Producto) {
                                ((Producto) context).crearPedido(almacenSesion, sucursalSesion);
                            }
                            return;
                        }
                    }
                    break;
                }
            }
        }
        // This is reached when there is no default destination, or no stored match was found.
        Mensaje.muestraDialogoNuevoPedido(context, estadoDTOS, session, visibles);
    }

    /**
     * Obtiene la version del app
     *
     * @return version de la app
     */
    public static String getAppVersionName() {
        return "1.17.1";
    }

    /**
     * Obtiene la version del app
     *
     * @return version de la app
     */
    public static String getAppVersion() {
        return "1.10";
    }

    /**
     * Abre el play store
     *
     * @param context contexto
     * @param tienda  Pantalla de tienda a dirigir
     */
    static void openStore(Context context, AccionTienda tienda) {
        String appPackageName = context.getPackageName();
        try {
            Intent intent = null;

            // If APP_ORIGEN matches neither case, intent stays null and nothing opens.
            switch (tienda) {
                case ACTUALIZAR:
                    switch (Constante.APP_ORIGEN) {
                        case ANDROID:
                            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(R.string.play_store, appPackageName)));
                            break;
                        case HUAWEI:
                            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(R.string.app_gallery, appPackageName)));
                            break;
                    }
                    break;
                case EXPLORADOR:
                    switch (Constante.APP_ORIGEN) {
                        case ANDROID:
                            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(R.string.play_store_busqueda)));
                            break;
                        case HUAWEI:
                            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(R.string.app_gallery_busqueda)));
                            break;
                    }
                    break;
            }
            if (intent != null) {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        } catch (android.content.ActivityNotFoundException anfe) {
            // The fallback always uses Play Store web URLs, whatever the origin.
            switch (tienda) {
                case ACTUALIZAR:
                    openURL(context, context.getString(R.string.play_store_url, appPackageName));
                    break;
                case EXPLORADOR:
                    openURL(context, context.getString(R.string.play_store_busqueda_url));
                    break;
            }
        }
    }

    /**
     * Convierte la hora (0 a 23) al formato h:mm am / h:mm pm
     *
     * @param hora String a dar fromato
     * @return resultado
     */
    public static String formatoHora(String hora) {
        String fecha = "";
        // Null, empty and non-integer input all give an empty string. So does a value that fails
        // to parse.
        if (hora != null && !hora.isEmpty() && isInteger(hora)) {
            try {
                // Parsing with "H" gives a time on the epoch date, and "K:mm aaa" shows the hour
                // from 0 to 11: "0" gives "0:00 AM" and "13" gives "1:00 PM".
                Date dateParser = new SimpleDateFormat("H", Locale.US).parse(hora);
                fecha = new SimpleDateFormat("K:mm aaa", Locale.US).format(dateParser);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return fecha;
    }

    /**
     * Obtiene si tiene una app instalada o no
     *
     * @param context     contexto
     * @param packageName paquete de la aplicacion
     * @return si esta instalado o no la app
     */
    private static boolean appInstalledOrNot(Context context, String packageName) {
        PackageManager pm = context.getPackageManager();
        boolean app_installed;
        try {
            pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            app_installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            app_installed = false;
        }
        return app_installed;
    }

    /**
     * Activity de llamada desde un Fragment
     *
     * @param fragment  Fragment origen
     * @param telefono  telefono a llamar
     */
    public static void llamarContacto(Fragment fragment, String telefono) {
        try {
            if (fragment instanceof ConfiguracionFragment) {
                // Here the number is parsed as it comes, so it must already carry its scheme.
                // Other fragments get "tel:" added.
                fragment.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse(telefono)));
            } else {
                fragment.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + telefono)));
            }
        } catch (android.content.ActivityNotFoundException anfe) {
            Mensaje.muestraMensajeCorto(fragment.getActivity(), fragment.getString(R.string.error_llamada));
        }
    }

    /**
     * Activity de llamada desde un Activity
     *
     * @param context  Fragment origen
     * @param telefono telefono a llamar
     */
    public static void llamarContacto(Context context, String telefono) {
        try {
            context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse(context.getString(R.string.tel, telefono))));
        } catch (android.content.ActivityNotFoundException anfe) {
            Mensaje.muestraMensajeCorto(context, context.getString(R.string.error_llamada));
        }
    }

    /**
     * Activity para enviar un mensaje al cliente
     *
     * @param fragment Fragment
     * @param telefono Telefono a enviar mensaje
     */
    public static void mensajeContacto(ClientesFragment fragment, String telefono) {
        try {
            if (fragment.getActivity() != null) {
                if (appInstalledOrNot(fragment.getActivity(), "com.whatsapp")) {

                    // The number is sent with a fixed "521" prefix, so telefono must be given
                    // without a country code.
                    String url = "https://api.whatsapp.com/send?phone=521" + telefono;
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse(url));
                    fragment.startActivity(i);
                } else {
                    fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("sms:" + telefono)));
                }
            }
        } catch (android.content.ActivityNotFoundException anfe) {
            Mensaje.muestraMensajeCorto(fragment.getActivity(), fragment.getString(R.string.error_mensaje_cliente));
        }
    }

    /**
     * Abre la plataforma de mensajes para dar de alta al cliente
     *
     * @param activity Activity desde donde se llama
     * @param url      Url del deep link del registro de usuario para la app de mensajes
     */
    public static void mensajeAlta(Activity activity, String url) {
        if (activity != null) {
            try {
                if (appInstalledOrNot(activity, activity.getString(R.string.paquete_whats_app))) {
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setPackage(activity.getString(R.string.paquete_whats_app));
                    i.setData(Uri.parse(url));
                    activity.startActivity(i);
                } else {
                    Mensaje.muestraMensajeCorto(activity, activity.getString(R.string.error_mensaje_cliente));
                }
            } catch (android.content.ActivityNotFoundException anfe) {
                Mensaje.muestraMensajeCorto(activity, activity.getString(R.string.error_mensaje_cliente));
            }
        }
    }

    /**
     * Valida si tiene instalado Whats App
     *
     * @param activity Activity desde donde se llama
     * @return si l ousuario cuenta con la app o no
     */
    public static boolean hasWhatsApp(Activity activity) {
        return appInstalledOrNot(activity, activity.getString(R.string.paquete_whats_app));
    }

    /**
     * Agrega o modifica el numero de productos de la insignio de bolsa
     *
     * @param context contexto
     * @param count   Numero de productos a establecer
     * @return resultado de la insignia
     */
    public static Drawable setBadgeCount(Context context, int count) {
        LayerDrawable icon = (LayerDrawable) ContextCompat.getDrawable(context, R.drawable.custom_ic_menu);
        Drawable mainIcon = ContextCompat.getDrawable(context, R.drawable.ic_menu);
        BadgeDrawable badge = new BadgeDrawable(context);
        badge.setCount(String.valueOf(count));
        if (icon != null) {
            // mutate keeps the layer changes from affecting other users of the same shared
            // drawable. The count is shown as its decimal text, 0 included.
            icon.mutate();
            icon.setDrawableByLayerId(R.id.ic_badge, badge);
            icon.setDrawableByLayerId(R.id.ic_main_icon, mainIcon);
        }
        return icon;
    }

    /**
     * Convierte un decimal en clave de precio: quita ".0", agrega "S" al inicio
     * y "C" despues del primer caracter
     *
     * @param clavePrecio precio en decimal
     * @return resultado
     */
    public static String formatoClavePrecio(double clavePrecio) {
        String result = Double.toString(clavePrecio);
        // This removes every ".0" in the string, not just a trailing one: 12.0 becomes "12", but
        // 10.05 becomes "105" and 1.0E10 becomes "1E10".
        result = result.contains(".0") ? result.replace(".0", "") : result;
        // Inserting at index 1 needs at least one character, which Double.toString always gives.
        // For 25.0 the steps are "25", then "2C5", then "S2C5".
        return new StringBuffer(result).insert(1, "C").insert(0, "S").toString();
    }

    /**
     * Registra el broadcast para validar internet
     *
     * @param context        contexto
     * @param internetStatus Clase helper de internet
     */
    public static void registerInternetReceiver(Context context, BroadcastReceiver internetStatus) {
        context.registerReceiver(internetStatus,
                new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    /**
     * Muestra el teclado en pantalla
     *
     * @param context contexto
     * @param view    vista enfocada
     */
    public static void showInputMethod(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(
                Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, 0);
        }
    }

    /**
     * Escode el teclado en pantalla
     *
     * @param context contexto
     * @param view    vista enfocada
     */
    public static void hideInputMethod(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(
                Context.INPUT_METHOD_SERVICE);
        if (view == null) {
            view = new View(context);
        }
        if (imm != null && view.getWindowToken() != null) {
            // A null view is swapped for a new detached View, whose token is null, so in that case
            // nothing is hidden.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Agrega el numero de productos en bolsa a la insignia del menu
     *
     * @param sessionManager session manager
     * @param cartBadge      Vista de la insignia
     */
    public static void setupBadge(SessionManager sessionManager, TextView cartBadge) {
        if (sessionManager != null && cartBadge != null) {
            int cartSize = sessionManager.getNumArticulos();
            // A count of 0 hides the badge; any other value, negatives included, is shown.
            if (cartSize == 0) {
                // Si el valor de la bolsa esta en 0 oculta la insignia
                cartBadge.setVisibility(View.GONE);
            } else {
                // Actualiza la insignia y los pone visible
                cartBadge.setText(String.valueOf(cartSize));
                cartBadge.setVisibility(View.VISIBLE);
            }
        }
    }


    /**
     * Valida si una cadena es numerica o no
     *
     * @param str cadena a validar
     * @return resultado
     */
    public static boolean isInteger(String str) {
        try {
            Integer.parseInt(str);
            return true;
        } catch (NumberFormatException | NullPointerException ex) {
            return false;
        }
    }

    /**
     * Carga el PDF recibido
     *
     * @param context contexto
     * @param archivo PDF recibido
     */
    public static void cargaPdf(Context context, String archivo) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(archivo)));
        } catch (ActivityNotFoundException e) {
            Log.e(Util.class.getName(), ".cargaPdf");
            e.printStackTrace();
        }
    }

    /**
     * Limpia la session del pedido
     *
     * @param session session manager
     */
    public static void limpiaSessionPedido(SessionManager session) {
        if (session != null) {
            session.setIdPedido("");
            session.setAlmacenDestino("");
            session.setNumArticulos(0);
            session.setDomicilio(false);
            session.setOcurre(false);
            session.setReexpedicion(false);
            session.setDiaSiguiente(false);
        }
    }

    /**
     * Abre una URL
     *
     * @param context         contexto
     * @param urlCompartir    Url a compartir
     */
    public static void openURL(Context context, String urlCompartir) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(urlCompartir));
        // resolveActivity checks first, so startActivity here does not throw
        // ActivityNotFoundException.
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        } else {
            Mensaje.muestraMensajeCorto(context, context.getString(R.string.error_url));
            String appPackageName = context.getPackageName();
            Intent browserIntent = null;
            switch (Constante.APP_ORIGEN) {
                case ANDROID:
                    browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(R.string.play_store, appPackageName)));
                    break;
                case HUAWEI:
                    browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(R.string.app_gallery, appPackageName)));
                    break;
            }
            // The store intent here is only used to test that a handler exists; the app then opens
            // the EXPLORADOR search, not this intent.
            if (browserIntent != null && browserIntent.resolveActivity(context.getPackageManager()) != null) {
                openStore(context, AccionTienda.EXPLORADOR);
            }

        }
    }

    /**
     * Crear Shortcuts de la app
     *  @param activity Activity en la cual se implementara el shortcut
     */
    public static void createShortcuts(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            ShortcutManager shortcutManager = activity.getSystemService(ShortcutManager.class);

            Bundle bolsaBundle = new Bundle();
            // The bundle carries the menu position as an int, while irAInicio puts the enum itself
            // under the same "fragment" key. Inicio must handle both forms.
            bolsaBundle.putInt("fragment", MenusFragments.FRAGMENT_CARRITO.getPosicion());

            Bundle estatusBundle = new Bundle();
            estatusBundle.putInt("fragment", MenusFragments.FRAGMENT_PEDIDOS.getPosicion());

            // These IDs must match the ones listed in removeShortcut.
            ShortcutInfo shorcutBolsa = ApiModelHelper.createShortcutBuilder(activity, "shorcutBolsa")
                    .setShortLabel(activity.getString(R.string.shorcut_bolsa_short))
                    .setLongLabel(activity.getString(R.string.shorcut_bolsa_long))
                    .setIcon(Icon.createWithResource(activity, R.drawable.ic_bag_grey))
                    .setIntent(new Intent(Intent.ACTION_VIEW,
                            Uri.EMPTY,
                            activity,
                            Inicio.class)
                            .putExtras(bolsaBundle))
                    .build();

            ShortcutInfo shorcutEstatus = ApiModelHelper.createShortcutBuilder(activity, "shorcutPedidos")
                    .setShortLabel(activity.getString(R.string.shorcut_estatus_short))
                    .setLongLabel(activity.getString(R.string.shorcut_estatus_long))
                    .setIcon(Icon.createWithResource(activity, R.drawable.ic_paper))
                    .setIntent(new Intent(Intent.ACTION_VIEW,
                            Uri.EMPTY,
                            activity,
                            Inicio.class)

                            .putExtras(estatusBundle))

                    .build();

            if (shortcutManager != null) {
                // setDynamicShortcuts replaces every existing dynamic shortcut.
                shortcutManager.setDynamicShortcuts(Arrays.asList(shorcutBolsa, shorcutEstatus));
            }

        }
    }

    /**
     * Deshabilita los shortcuts de la app
     *
     * @param activity Activity donde se deshabilitaran lod shortcuts
     */
    public static void removeShortcut(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            List<String> shortcuts = new ArrayList<>();
            shortcuts.add("shorcutBolsa");
            shortcuts.add("shorcutPedidos");
            ShortcutManager shortcutManager = activity.getSystemService(ShortcutManager.class);
            if (shortcutManager != null) {
                // Disabled shortcuts cannot be launched, including pinned copies.
                shortcutManager.disableShortcuts(shortcuts);
            }
        }

    }

    /**
     * Limpia la sesion
     *
     * @param context contexto
     */
    public static void logOut(Context context) {
        // The session is cleared before the Facebook logout, then the task is reset to the
        // catalogue.
        SessionManager.getInstance(context).logout();
        LoginManager.getInstance().logOut();
        irAInicio(context, MenusFragments.FRAGMENT_CATALOGOS);
    }

    public static boolean canDisplayPdf(final Context context) {
        final PackageManager packageManager = context.getPackageManager();
        final Intent testIntent = new Intent(Intent.ACTION_VIEW);
        testIntent.setType("application/pdf");
        return packageManager.queryIntentActivities(testIntent, PackageManager.MATCH_DEFAULT_ONLY).size() > 0;
    }

    /**
     * Obtiene el paquete de PDF
     *
     * @param context Contexto
     */
    public static void irStorePDF(Context context) {
        try {
            // Any origin other than ANDROID uses the AppGallery links.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(context.getString((Constante.APP_ORIGEN == AppOrigen.ANDROID
                    ? R.string.play_store_pdf_app
                    : R.string.app_gallery_pdf_app)))));
        } catch (android.content.ActivityNotFoundException anfe) {
            // This fallback is not guarded, so if no activity can handle the web link it throws.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(context.getString((Constante.APP_ORIGEN == AppOrigen.ANDROID
                    ? R.string.play_store_pdf_web
                    : R.string.app_gallery_pdf_web)))));
        }
    }


    /**
     * Obtiene el texto del edittext o cadena vacia si no tiene
     *
     * @param text campo de texto
     * @return resultado de validacion
     */
    public static String validaEditText(TextInputEditText text) {
        return (text.getText() != null && !TextUtils.isEmpty(text.getText())) ? text.getText().toString() : "";
    }

    /**
     * Valida un correo electronico
     *
     * @param target String por validar
     * @return resultado de la validacion
     */
    public static boolean isCorreo(CharSequence target) {
        return !TextUtils.isEmpty(target) && android.util.Patterns.EMAIL_ADDRESS.matcher(target).matches();
    }

    /**
     * Valida cadea sea tipo JSON
     *
     * @param jsonStr String por validar
     * @return resultado de la validacion
     */
    public static boolean isJSONValid(String jsonStr) {
        try {
            // Only JSON objects pass; an array string such as "[1]" returns false.
            new JSONObject(jsonStr);
        } catch (JSONException ex) {
            return false;
        }
        return true;
    }
}
