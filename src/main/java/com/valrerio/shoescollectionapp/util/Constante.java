/*
 * Holds app-wide constants: web service base addresses and timeouts, permission lists, request
 * codes, sort and option codes, shared-preference and bundle keys, notification ids and the
 * side-menu entries. Literal primitive and String constants are inlined by the compiler where they
 * are used. Reading any other field, such as APP_ORIGEN, TIEMPO_PERIOD, DIRECTORIO_PROPIEDAD or
 * the arrays, runs the class initializer. That initializer reads external storage and builds
 * MENU_INVITADO and MENU_SOCIO from MyApplication.getRes(), so resources must be available first;
 * an exception there leaves the whole class unusable for the rest of the process.
 */
package com.valrerio.shoescollectionapp.util;

import android.os.Environment;

import com.valrerio.shoescollectionapp.R;
import com.valrerio.shoescollectionapp.dto.MenuDTO;
import com.valrerio.shoescollectionapp.enums.AppOrigen;

import java.io.File;
import java.util.concurrent.TimeUnit;

//Contiene las constantes usadas en la aplicación
public class Constante {

    static final String VERSION_APP = "1.10";

    public static final String BASE= "https://app.tiendacalzado.example:8443/CalzadoAppWS/";
    /**
     * BASE_URL is BASE plus one more path segment; both end in a slash, so relative paths can be
     * appended directly.
     */
    public static final String BASE_URL= "https://app.tiendacalzado.example:8443/CalzadoAppWS/ws/";

    public static final String UNREGISTERED= "SIN_REGISTRO";

    public static final String IMAGEN_AYUDA_VALE = "http://repository.tiendacalzado.example/img_app/ayuda/vale.jpg";
    /**
     * Computed once at class initialization from the external storage root plus a folder name; it
     * is not recomputed afterwards.
     */
    public static final String DIRECTORIO_PROPIEDAD = Environment.getExternalStorageDirectory().toString() + File.separator + "ValreRioApp";

    public static final String REQUEST_METHOD_GET = "GET";
    /**
     * Both HTTP timeouts are in milliseconds: 60000 ms is 60 seconds.
     */
    public static final int TIME_OUT_CONNECT_HTTP = 60000;
    public static final int TIME_OUT_READ_HTTP = 60000;

    public static final String KEY_UPDATE= "update";


    //Pedidos
    public static final String COMENTARIO_ANDROID = "app.android";
    public static final int CANAL_ANDROID = 0;

    //Para traer los PDF
    static final String KEY_PREFERENCES_PDF = "preferenciaPDF";
    public static String EXTENSION_PDF = ".pdf";
    public static final String[] PERMISSIONS_PDF = {
            android.Manifest.permission.READ_EXTERNAL_STORAGE,
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE
    };


    /**
     * Request codes handled in the same onActivityResult must differ, so 1001 and 8888 stay apart
     * from IMAGE_CODE through REQUEST_TAKE_PHOTO (100 to 500).
     */
    public static final int GOOGLE_SIGN_IN = 1001;

    public static final int HUAWEI_SIGN_IN = 8888;
    public static final int ID_APLICATIVO = 3;
    public static final AppOrigen APP_ORIGEN = AppOrigen.ANDROID;
    public static final String[] PERMISSIONS = {
            android.Manifest.permission.ACCESS_NETWORK_STATE,
            android.Manifest.permission.CHANGE_NETWORK_STATE,
            android.Manifest.permission.INTERNET,
            android.Manifest.permission.ACCESS_FINE_LOCATION,
            android.Manifest.permission.ACCESS_COARSE_LOCATION,
    };


    //Parametros para controlar los menus
    //Activity
    public static final int ACTIVITY_CONFIGURACION = 10;
    /**
     * Activity codes run from 10 to 15 with no gaps.
     */
    public static final int ACTIVITY_CUENTA = 11;
    public static final int ACTIVITY_LOGIN = 12;
    public static final int ACTIVITY_CHAT = 13;
    public static final int ACTIVITY_AYUDA = 14;
    public static final int ACTIVITY_PRODUCTO = 15;

    //Pedidos
    public static final int PEDIDOS_HISTORIAL = 0;
    /**
     * Order status codes 0 to 3 overlap with other code groups in this class, so they only have
     * meaning within this group.
     */
    public static final int PEDIDOS_PEDIDO = 1;
    public static final int PEDIDOS_RECIBIDO = 2;
    public static final int PEDIDOS_ENVIADO = 3;

    //Para para mostrar el detalle en la lista general
    static final int OPCION_MODIFICAR_DATOS = 0;
    static final int OPCION_MODIFICAR_PORCENTAJE = 1;
    static final int OPCION_ELIMINAR_CLIENTE = 2;
    /**
     * Codes 0 to 2 are package-private and 3 to 5 are public, but all six form one sequence of
     * options for the detail list.
     */
    public static final int OPCION_VER_PEDIDOS = 3;
    public static final int OPCION_LLAMAR = 4;
    public static final int OPCION_MENSAJE = 5;

    //ordenes
    public static final int ORDEN_PAGINA = 0;
    //ordenes produc por
    public static final int ORDEN_MARCA = 1;
    /**
     * ORDEN_PAGINA, ORDEN_MARCA and ORDEN_COLOR use 0 to 2. The season-list orders below reuse 0
     * to 2 with other meanings, and ORDEN_PRECIO_LISTA_SECCION continues with 3, so a sort value
     * only means something within the group it came from.
     */
    public static final int ORDEN_COLOR= 2;
    //ordenes lista temporada por
    public static final int ORDEN_MARCA_LISTA_TEMPORADA = 0;
    public static final int ORDEN_COLOR_LISTA_TEMPORADA = 1;
    public static final int ORDEN_PRECIO_LISTA_TEMPORADA = 2;

    //ordenes seccion por
    public static final int ORDEN_PRECIO_LISTA_SECCION= 3;



    //compartidos, angulos, luces
    public static final int ORDEN_PRECIO = 0;

    /**
     * In this group price is 0, size 2 and discount 3, with 1 unassigned.
     */
    public static final int ORDEN_TALLA = 2;
    public static final int ORDEN_DESCUENTO = 3;


    public static final String PAIS_DEFAULT = "MX";

    /**
     * HOST_GOOGLE, HOST_PORT_GOOGLE and HOST_TIMEOUT_GOOGLE belong together as one host, port 53
     * and a 1500 timeout.
     */
    static final String HOST_GOOGLE = "8.8.8.8";


    // Server socket port
    static final int HOST_PORT_GOOGLE = 53;

    // Socket connection's timeout
    static final int HOST_TIMEOUT_GOOGLE = 1500;


    // Preferencias compartidas para guardar el login del cliente
    static final String IS_LOGIN = "IsLoggedIn";

    /**
     * The String values of these keys are what is written to shared preferences. Changing a value
     * leaves data saved under the old key unread, while renaming the Java field changes nothing
     * stored.
     */
    static final String IS_DEFECTO = "IsDefecto";
    static final String KEY_NAME = "nombre";
    static final String KEY_SUCURSAL = "sucursal";

    static final String KEY_IS_DOMICILIO= "isDomicilio";
    static final String IS_DESTINO_DEFAULT = "IsDestinoDefault";
    static final String KEY_IS_REEXPEDICION= "isReexpedicion";
    static final String KEY_ALMACEN_DESTINO= "almacenDestino";
    static final String KEY_ALMACEN= "almacen";
    static final String KEY_OCULTA_PRECIO= "ocultaPrecio";
    static final String KEY_IS_DIA_SIGUIENTE= "diaSiguiente";
    static final String KEY_IS_OCURRE ="isOcurre";

    static final String KEY_MONEDA= "moneda";
    static final String KEY_FECHA_ALTA= "fechaAlta";

    static final String KEY_BLOQUEO= "bloqueado";
    static final String KEY_EMAIL= "email";
    static final String KEY_PORCENTAJE_SELECCIONADO= "porcentajeSeleccionado";
    static final String KEY_NUM_ARTICULOS = "numeroArticulos";
    static final String KEY_TIPO_ENVIO = "tipoEnvio";

    // notificaciones de tiempo por pedidos
    static final int ID_JOB_MEMORIA = 1;
    static final String KEY_SERVICE = "JobCache";
    static final String TAG_WORKER_MEMORIA = "workerMemoria";
    /**
     * 3456 differs from the chat, general and order ids (10234, 1234, 8965), so this notification
     * never replaces one of those.
     */
    static final int NOTIFICATION_ID_TIEMPO = 3456;


    //Shortcut pedido y bolsa
    public static final String SHORTCUT_ID_PEDIDO = "shorcutPedidos";
    /**
     * Shortcut ids identify shortcuts already created on the device, so these values must stay
     * unchanged for existing shortcuts to be updated or removed.
     */
    public static final String SHORTCUT_ID_BOLSA = "shorcutBolsa";


    /**
     * 1234 also equals NOTIFICATION_APP; this does not clash, because permission request codes and
     * notification ids are separate spaces.
     */
    public static final int PERMISSION_CODE = 1234;

    //memoria cache Glide
    static final int TIME_OUT_READ_GLIDE = 60;
    /**
     * Plain 60, unlike the 60000 used for the HTTP timeouts; the unit is chosen where these values
     * are applied.
     */
    static final int TIME_OUT_CONNECT_GLIDE = 60;

    //Programar lanza en varios hilos
    public static final long TIEMPO_PERIOD = TimeUnit.SECONDS.toMillis(1);
    /**
     * TIEMPO_PERIOD is 1000 ms and TIEMPO_PEDIDO is 30 × 60 × 1000 = 1,800,000 ms. Because they
     * come from TimeUnit calls, they are not compile-time constants, so reading them initializes
     * the class.
     */
    public static final long TIEMPO_PEDIDO = TimeUnit.MINUTES.toMillis(30);


    //Cuando es login de invitado
    static final String KEY_ULTIMO_ID_CLIENTE = "ultimoIdCliente";
    public static final String KEY_ULTIMO_NAME_CLIENTE = "ultimoNameCliente";
    public static final String KEY_ULTIMO_PORCENTAJE_CLIENTE = "ultimoPorcentajeCliente";

    //Bundle para enviar el id del pedido
    public static final String KEY_ID_PEDIDO = "idPedido";
    /**
     * Sender and receiver must use the same constant; with a mismatched key, the receiving side
     * gets the default value instead of the data.
     */
    public static final String KEY_ID_SOCIO = "idSocio";
    public static final String KEY_PORCENTAJE = "porcentaje";
    public static final String KEY_ID_CLIENTE = "idCliente";
    public static final String KEY_PAIS = "pais";
    public static final String KEY_LLAVE = "llave";
    public static final String KEY_CODIGO = "codigo";
    public static final String KEY_ESTADO = "estado";


    public static final String KEY_CANTIDAD = "cantidad";
    public static final String KEY_TALLA= "talla";

    public static final String KEY_TIPO_PRECIO= "precio";


    // Ordenes
    public static final String KEY_FIRST_RUN_ORDENES = "firstRunOrdenes";
    /**
     * Each first-run key stores its own flag, so every value must stay unique for one screen's
     * flag not to overwrite another's.
     */
    public static final String KEY_FIRST_RUN_LIBERA_PAGO = "firstRunLiberaPago";
    public static final String KEY_FIRST_RUN_LIBERA_PAGO_CONFIRMA = "firstRunLiberaPagoConfirma";
    public static final String KEY_FIRST_RUN_LIBERA_ORDEN = "firstRunLiberaOrden";
    public static final String KEY_FIRST_RUN_MENU_ENVIOS = "firstRunMisEnvios";
    public static final String KEY_FIRST_RUN_ORDENES_FRAG = "firstRunOrdenesFrag";
    public static final String KEY_FIRST_RUN_PEDIDOS_BTN_PRORROGA = "firstRunPedidosBtnProrroga";
    public static final String KEY_FIRST_RUN_PEDIDOS_BTN_ENVIADO = "firstRunPedidosEnviado";
    public static final String KEY_FIRST_RUN_PEDIDOS_DESTINO= "firstRunPedidosDestino";
    public static final String KEY_FIRST_RUN_PEDIDOS_BTN_ENVIO = "firstRunPedidosEnvio";
    public static final String KEY_FIRST_RUN_PEDIDOS_BTN_ABANDONAR= "firstRunPedidosBtnabandonar";
    public static final String KEY_FIRST_RUN_LOGIN = "firstRunLogin";
    public static final String KEY_FIRST_RUN_FILTRO = "firstRunFiltro";
    public static final String KEY_FIRST_RUN_VIEWPAGER = "firstRunViewPager";


    // Preferencias introduccion
    public static final String KEY_FIRST_RUN_INTRO = "firstRunIntro";


    // Vista Bienvenida
    public static final String[] BIENVENIDA_IMAGES = {
            "bienvenida_1",
            "bienvenida_2",
            "bienvenida_3",
            "bienvenida_4",
            "bienvenida_5",
            "bienvenida_6",
            "bienvenida_7"
    };

    /**
     * Both welcome lists hold seven names. The member list starts with "bienvenida_socio" and ends
     * at "bienvenida_6", leaving out "bienvenida_7".
     */
    public static final String[] BIENVENIDA_IMAGES_SOCIO = {
            "bienvenida_socio",
            "bienvenida_1",
            "bienvenida_2",
            "bienvenida_3",
            "bienvenida_4",
            "bienvenida_5",
            "bienvenida_6"
    };


    // Imagenes
    public static final int IMAGE_CODE = 100;
    /**
     * Media codes step by 100 from IMAGE_CODE, and REQUEST_TAKE_PHOTO takes 500, so every media
     * request code is distinct.
     */
    public static final int AUDIO_CODE = 200;
    public static final int VIDEO_CODE = 300;
    public static final int ARCHIVO_CODE = 400;

    public static final int REQUEST_TAKE_PHOTO = 500;

    public static final String[] PERMISSIONS_CAMERA = {
            android.Manifest.permission.READ_EXTERNAL_STORAGE,
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
            android.Manifest.permission.CAMERA
    };


    // Notificaciones
    public static final String NOTIFICATION_CHAT = "10234";
    /**
     * NOTIFICATION_CHAT is a String because MessagingService also compares it with the
     * notification tag; it becomes the int 10234 when used as a notification id.
     */
    public static final int NOTIFICATION_APP = 1234;
    public static final int NOTIFICATION_PEDIDO = 8965;


    /**
     * Built once at class load from localized strings, so the labels keep the locale active at
     * that moment and are not rebuilt after a language change. Of the five guest entries, only the
     * first uses the one-argument MenuDTO constructor and has no icon string.
     */
    public static final MenuDTO[] MENU_INVITADO = new MenuDTO[]{
            new MenuDTO(MyApplication.getRes().getString(R.string.lb_ver_catalogos)),
            new MenuDTO(MyApplication.getRes().getString(R.string.lb_socios), MyApplication.getRes().getString(R.string.ic_cuenta)),
            new MenuDTO(MyApplication.getRes().getString(R.string.lb_chat), MyApplication.getRes().getString(R.string.ic_chat)),
            new MenuDTO(MyApplication.getRes().getString(R.string.lb_encontrar_tienda), MyApplication.getRes().getString(R.string.ic_mapa)),
            new MenuDTO(MyApplication.getRes().getString(R.string.lb_ajustes), MyApplication.getRes().getString(R.string.ic_configuracion))
    };

    /**
     * Fifteen member entries, each with a label and an icon string; the chat entry uses a
     * different icon from the guest menu's chat entry.
     */
    public static final MenuDTO[] MENU_SOCIO = new MenuDTO[]{
            new MenuDTO(MyApplication.getRes().getString(R.string.lb_ver_catalogos), MyApplication.getRes().getString(R.string.ic_catalogo)),
            new MenuDTO(MyApplication.getRes().getString(R.string.lb_mi_bolsa), MyApplication.getRes().getString(R.string.ic_bolsa)),
            new MenuDTO(MyApplication.getRes().getString(R.string.lb_estatus_pedidos), MyApplication.getRes().getString(R.string.ic_pedidos)),
            new MenuDTO(MyApplication.getRes().getString(R.string.lb_estatus_pago), MyApplication.getRes().getString(R.string.ic_envios)),
            new MenuDTO(MyApplication.getRes().getString(R.string.lb_mis_favoritos), MyApplication.getRes().getString(R.string.ic_favoritos)),
            new MenuDTO(MyApplication.getRes().getString(R.string.lb_socios), MyApplication.getRes().getString(R.string.ic_cuenta)),
            new MenuDTO(MyApplication.getRes().getString(R.string.lb_membresia), MyApplication.getRes().getString(R.string.ic_membresia)),
            new MenuDTO(MyApplication.getRes().getString(R.string.lb_notificaciones), MyApplication.getRes().getString(R.string.ic_notificaciones)),
            new MenuDTO(MyApplication.getRes().getString(R.string.lb_mis_clientes), MyApplication.getRes().getString(R.string.ic_clientes)),
            new MenuDTO(MyApplication.getRes().getString(R.string.lb_tickets), MyApplication.getRes().getString(R.string.ic_tickets)),
            new MenuDTO(MyApplication.getRes().getString(R.string.lb_cupones), MyApplication.getRes().getString(R.string.ic_cupones)),
            new MenuDTO(MyApplication.getRes().getString(R.string.lb_vales), MyApplication.getRes().getString(R.string.ic_vale)),
            new MenuDTO(MyApplication.getRes().getString(R.string.lb_chat), MyApplication.getRes().getString(R.string.ic_chat_new)),
            new MenuDTO(MyApplication.getRes().getString(R.string.lb_encontrar_tienda), MyApplication.getRes().getString(R.string.ic_mapa)),
            new MenuDTO(MyApplication.getRes().getString(R.string.lb_ajustes), MyApplication.getRes().getString(R.string.ic_configuracion))
    };



}
