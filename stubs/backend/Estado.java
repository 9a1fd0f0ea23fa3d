package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * In-memory state of the backend stand-in, read from seed.json at each start. Classes whose fields
 * carry the app's DTO field names are sent as they are; fields marked {@link Interno} are server
 * data and never go on the wire. Fixed lists (banners, currencies, regimes ...) are kept as the
 * JSON of the seed.
 */
public class Estado {

    /** Server-only field: read from the seed, never sent. */
    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.FIELD)
    @interface Interno {
    }

    static class Socio {
        String idSocio = "", nombre = "", telefono = "", correo = "";
        boolean bloqueado;
        String fechaAlta = "";
        @Interno String password = "";      // plain, only in the seed
        @Interno String hash = "";          // base64(MD5(password)), what the app sends
        @Interno boolean registrado;        // has app access
        @Interno String tipoEnvio = "AMBOS";
        @Interno String pais = "MX";
        @Interno Paqueteria direccion = new Paqueteria();
        @Interno List<String> favoritos = new ArrayList<>();
        @Interno Factura factura;
        @Interno Rmm rmm;
        @Interno String codigoPostal = "", estado = "", municipio = "", colonia = "", calle = "";
    }

    /** Store credit card (RMM) of a socio. */
    static class Rmm {
        String noTarjeta = "", nip = "", vigencia = "";
        double disponible;
        int minimo, maximo;
    }

    /** SocioFacturaDTO. */
    static class Factura {
        String idSocio = "", razonSocial = "", rfc = "", codigoPostal = "", idRegimen = "",
                claveComprobante = "", correo = "", telefono = "", idLiberacion = "";
    }

    static class Cliente {
        String idCliente = "", nombre = "";
        int porcentaje;
        String telefono = "";
        @Interno String idSocio = "";
        @Interno boolean activo = true;
    }

    static class Catalogo {
        int idCatalogo;
        String nombre = "";
        boolean premium;
        String color = "";
        boolean pdfPrecios;
        int orden;
        String accion = "SIN_ACCION";
    }

    static class Seccion {
        int idCatalogo;
        String idSeccion = "", nombre = "";
        int pagina;
        String url = "";
        int paginaFinal;
    }

    /** TallaDTO; existencia is the stock of the size. */
    static class Talla {
        String llave = "";
        double precio;
        String talla = "", tallaVisible = "";
        @Interno int existencia;
    }

    static class Producto {
        int idCatalogo;
        String idSeccion = "", codigoVisible = "", codigo = "", llave = "";
        List<Talla> tallasDisponibles = new ArrayList<>();
        String talla = "", marca = "", nombreMarca = "", modelo = "", color = "", nombreColor = "",
                hexColor = "", corrida = "", corridaVisible = "", material = "", departamento = "";
        double precio;
        int pagina;
        String url = "", tacon = "";
        double descuento;
        String descuentoTexto = "", descuentoDoble = "";
        boolean oferta;
        double precioOferta;
        String dimensiones = "", promocionTexto = "";
        @Interno List<Talla> tallas = new ArrayList<>();
        @Interno List<String> imagenes = new ArrayList<>();
        @Interno List<Integer> listas = new ArrayList<>();
        @Interno List<Integer> categorias = new ArrayList<>();
        @Interno int categoriaOferta;
        @Interno String fechaResurtido = "";
        @Interno int tiempoEntrega;
        @Interno String almacen = "";

        /** Price the socio pays: precio; on offer, precioOferta is the price before it (the lists strike it through). */
        double precioVenta() {
            return precio;
        }

        Talla talla(String t) {
            for (Talla x : tallas)
                if (x.talla.equals(t))
                    return x;
            return null;
        }

        /** Brings tallasDisponibles up to date with the stock: sizes with stock, at sale price. */
        Producto actualiza() {
            tallasDisponibles = new ArrayList<>();
            for (Talla t : tallas) {
                if (t.existencia > 0) {
                    Talla d = new Talla();
                    d.llave = llave;
                    d.precio = precioVenta();
                    d.talla = t.talla;
                    d.tallaVisible = t.tallaVisible.isEmpty() ? t.talla : t.tallaVisible;
                    tallasDisponibles.add(d);
                }
            }
            return this;
        }

        boolean tieneCodigo(String c) {
            String b = c.replace("-", "").trim();
            return !b.isEmpty() && (codigo.replace("-", "").equalsIgnoreCase(b)
                    || codigoVisible.replace("-", "").equalsIgnoreCase(b));
        }
    }

    static class Destacado {
        int orden, idDestacado;
        Producto producto;
        String urlImagen = "";
        int idLista, idModulo, idAccion;
        String dato = "", urlVideo = "";
        @Interno String llave = "";
        @Interno boolean soloSocios;
    }

    static class Lista {
        int idLista;
        String nombre = "", url = "", descripcion = "";
        @Interno List<Categoria> categorias = new ArrayList<>();
    }

    /** ListaCategoriaDTO. */
    static class Categoria {
        int idCategoria, idLista;
        List<Categoria> hijos = new ArrayList<>();
        String nombre = "", url = "";
        boolean isCategoriaAccion;
    }

    /** SucursalDTO; also the carrier pick-up points (ocurre). */
    static class Sucursal {
        String idAlmacen = "", nombrePublico = "", direccion = "", nombreEstado = "", municipio = "",
                colonia = "", calle = "", codigoPostal = "";
        float latitud, longitud;
        @Interno String pais = "MX";
    }

    static class CodigoPostal {
        String cp = "", idPais = "MX", estado = "", municipio = "", ciudad = "", idAlmacen = "";
        boolean ocurre, reexpedicion;
        double precioReexpedicion;
        List<String> colonias = new ArrayList<>();
    }

    /** PaqueteriaDTO; tipoPaqueteria by constant name. */
    static class Paqueteria {
        String idPaqueteria = "", telefono = "", destinatario = "", calle = "", numero = "",
                numeroInt = "", colonia = "", cp = "", ciudad = "", estado = "", referencia = "",
                idAlmacen = "", tipoPaqueteria = "NINGUNO";
        boolean ocurre, reexpedicion, diaSiguiente, pickup;
    }

    static class FormaPago {
        int id;
        String nombre = "", descripcion = "", referencia = "";
        double comision;
        boolean comprobante, multipagos, oxxoPay;
        @Interno String imagenAyuda = "";
    }

    /** SelectDTO of a CFDI use, with the tax regimes it is allowed for. */
    static class Uso {
        String id = "", descripcion = "";
        @Interno List<String> regimenes = new ArrayList<>();
    }

    /** A bag / order (pedido). estado: ABIERTO, ENVIADO or CANCELADO. */
    static class Pedido {
        String idPedido = "", idSocio = "", estado = "ABIERTO", idAlmacenDestino = "", fecha = "",
                idPaqueteria = "", comentario = "";
        long creado;
        boolean domicilio, ocurre, reexpide, diaSiguiente, pickup;
        int idCanal;
        List<Linea> lineas = new ArrayList<>();

        Linea linea(int n) {
            for (Linea l : lineas)
                if (l.linea == n)
                    return l;
            return null;
        }
    }

    /** One pair in a pedido; estatus is an Estatus constant name. */
    static class Linea {
        int linea;
        String llave = "", talla = "", idCliente = "", estatus = "NUEVO", idPaqueteria = "",
                fechaPedido = "", fechaPrometida = "", fechaSurtido = "", fechaProrroga = "",
                mensajeCancelado = "", resurtido = "";
        int porcentaje, lineaReferencia;
        double precio;
        boolean prorrogado, seleccionado;
    }

    /** A shipping order (liberación); idEstatus is an Estatus id (202, 203, 210-215). */
    static class Liberacion {
        String idLiberacion = "", idSocio = "", fecha = "", guia = "";
        int idEstatus = 210;
        double costoEnvio;
        Paqueteria paqueteria = new Paqueteria();
        String transportista = "", urlRastreo = "";
        List<Pago> pagos = new ArrayList<>();
        boolean facturaSolicitada;
    }

    /** LineaDTO: one payment line of a liberación. */
    static class Pago {
        String id = "";
        int linea;
        double importe;
        String folio = "", comprobante = "";
        int formaPago;
        String nombrePago = "", referenciaPago = "";
        boolean requiereComprobante;
        double comision;
        String imagenAyuda = "";
        int aprobado;
        boolean folioBloqueado;
        @Interno String origen = "";   // "CUPON:<id>" or "VALE:<numero>" to give it back on delete
    }

    static class Cupon {
        String id = "", idSocio = "", nombre = "", imagen = "", vigencia = "", estatus = "VIGENTE";
        double importe;
        int disponibles, entregados;
    }

    /** ValesDisponiblesDTO; importe is the remaining balance. */
    static class Vale {
        String numeroVale = "";
        double importe;
        String vigencia = "", estatus = "Vigente", prefijo = "";
        @Interno String idSocio = "";
    }

    static class Ticket {
        String idSocio = "";
        JsonObject ticket = new JsonObject();
    }

    static class Notificacion {
        String idContacto = "", titulo = "", notificacion = "", fecha = "";
        boolean leido;
        int idTipoNotificacion;
        @Interno String idSocio = "";
        @Interno boolean oculta;
    }

    /** ChatMensajeDTO; origen SOCIO or ASESOR. */
    static class Mensaje {
        String mensaje = "", fecha = "", hora = "", origen = "SOCIO";
        @Interno String idSocio = "";
        @Interno boolean oculto, leido;
    }

    static class Afiliacion {
        String idAfiliacion = "", idSocio = "";
        JsonObject datos = new JsonObject();
        double precio;
        boolean online, pagado;
    }

    /** A payment reference of the gateway, for a liberación or an affiliation. */
    static class Referencia {
        String id = "", referencia = "";
        double importe;
        boolean pagada;
    }

    /** Loose data of the app: images, tutorial, version, access codes. */
    static class App {
        String beneficios = "", imagenComboDigital = "", tutorial = "", ayudaRmm = "",
                versionActual = "";
        double precioComboDigital;
        List<String> codigosAcceso = new ArrayList<>();
    }

    // ---- the seed ----
    App app = new App();
    List<Socio> socios = new ArrayList<>();
    List<Cliente> clientes = new ArrayList<>();
    List<Catalogo> catalogos = new ArrayList<>();
    List<Seccion> secciones = new ArrayList<>();
    List<Seccion> pdfs = new ArrayList<>();
    List<Producto> productos = new ArrayList<>();
    List<Destacado> destacados = new ArrayList<>();
    List<Lista> listas = new ArrayList<>();
    List<Sucursal> sucursales = new ArrayList<>();
    List<Sucursal> puntosOcurre = new ArrayList<>();
    List<CodigoPostal> codigosPostales = new ArrayList<>();
    List<FormaPago> formasPago = new ArrayList<>();
    List<Uso> usosComprobante = new ArrayList<>();
    List<Pedido> pedidos = new ArrayList<>();
    List<Liberacion> liberaciones = new ArrayList<>();
    List<Cupon> cupones = new ArrayList<>();
    List<Vale> vales = new ArrayList<>();
    List<Ticket> tickets = new ArrayList<>();
    List<Notificacion> notificaciones = new ArrayList<>();
    List<Mensaje> chat = new ArrayList<>();
    List<Afiliacion> afiliaciones = new ArrayList<>();
    Map<String, String> propiedades = new LinkedHashMap<>();
    JsonArray banners = new JsonArray(), categoriasOferta = new JsonArray(),
            pdfSecciones = new JsonArray(), monedas = new JsonArray(), paises = new JsonArray(),
            regimenes = new JsonArray(), envios = new JsonArray(), enviosReexpedicion = new JsonArray(),
            opcionesCancelar = new JsonArray(), apis = new JsonArray();

    // ---- state that only the server creates ----
    transient List<Referencia> referencias = new ArrayList<>();
    transient Map<String, String> tokens = new HashMap<>();
    transient Map<Integer, Integer> clics = new HashMap<>();
    transient Map<String, byte[]> comprobantes = new HashMap<>();
    transient int secuencia = 100;

    /**
     * Reads seed.json from the class path: "{base}" becomes the server's own address and
     * "{hoy}", "{hoy+N}", "{hoy-N}" become dates (dd/MM/yyyy) relative to today.
     */
    static Estado carga(String base, Gson gson) {
        String texto;
        try (InputStream in = Estado.class.getResourceAsStream("seed.json")) {
            if (in == null)
                throw new IllegalStateException("backend/seed.json no está en el class path");
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            in.transferTo(out);
            texto = out.toString(StandardCharsets.UTF_8.name());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        texto = texto.replace("{base}", base);
        Matcher m = Pattern.compile("\\{hoy([+-]\\d+)?\\}").matcher(texto);
        StringBuffer sb = new StringBuffer();
        while (m.find())
            m.appendReplacement(sb, fecha(m.group(1) == null ? 0 : Integer.parseInt(m.group(1).replace("+", ""))));
        m.appendTail(sb);
        Estado e = gson.fromJson(sb.toString(), Estado.class);
        e.referencias = new ArrayList<>();
        e.tokens = new HashMap<>();
        e.clics = new HashMap<>();
        e.comprobantes = new HashMap<>();
        e.secuencia = 100;
        for (Socio s : e.socios)
            if (s.hash.isEmpty() && !s.password.isEmpty())
                s.hash = md5(s.password);
        for (Pedido p : e.pedidos)
            if (p.creado == 0)
                p.creado = System.currentTimeMillis();
        return e;
    }

    // ---- helpers ----

    /** Same as the app's AESCrypt.encryptMD5: base64 of the MD5 of the text. */
    static String md5(String s) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            return Base64.getEncoder().encodeToString(md.digest(s.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static String fecha(int dias) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, dias);
        return new SimpleDateFormat("dd/MM/yyyy").format(c.getTime());
    }

    static String hora() {
        return new SimpleDateFormat("HH:mm").format(new Date());
    }

    /** dd/MM/yyyy plus some days; today plus the days when the date cannot be read. */
    static String sumaDias(String fecha, int dias) {
        SimpleDateFormat f = new SimpleDateFormat("dd/MM/yyyy");
        Calendar c = Calendar.getInstance();
        try {
            c.setTime(f.parse(fecha));
        } catch (Exception ignored) {
            // today
        }
        c.add(Calendar.DAY_OF_MONTH, dias);
        return f.format(c.getTime());
    }

    String nuevoId(String prefijo) {
        return String.format("%s%04d", prefijo, ++secuencia);
    }

    Socio socio(String id) {
        for (Socio s : socios)
            if (s.idSocio.equalsIgnoreCase(id.trim()))
                return s;
        return null;
    }

    Producto producto(String llaveOCodigo) {
        for (Producto p : productos)
            if (p.llave.equalsIgnoreCase(llaveOCodigo))
                return p;
        for (Producto p : productos)
            if (p.tieneCodigo(llaveOCodigo))
                return p;
        return null;
    }

    Catalogo catalogo(int id) {
        for (Catalogo c : catalogos)
            if (c.idCatalogo == id)
                return c;
        return null;
    }

    Cliente cliente(String idSocio, String idCliente) {
        for (Cliente c : clientes)
            if (c.activo && c.idSocio.equalsIgnoreCase(idSocio) && c.idCliente.equals(idCliente))
                return c;
        return null;
    }

    Pedido pedido(String id) {
        for (Pedido p : pedidos)
            if (p.idPedido.equalsIgnoreCase(id.trim()))
                return p;
        return null;
    }

    Liberacion liberacion(String id) {
        for (Liberacion l : liberaciones)
            if (l.idLiberacion.equalsIgnoreCase(id.trim()))
                return l;
        return null;
    }

    Afiliacion afiliacion(String id) {
        for (Afiliacion a : afiliaciones)
            if (a.idAfiliacion.equalsIgnoreCase(id.trim()))
                return a;
        return null;
    }

    FormaPago formaPago(int id) {
        for (FormaPago f : formasPago)
            if (f.id == id)
                return f;
        return null;
    }

    CodigoPostal codigoPostal(String cp) {
        String c = cp.trim();
        if (c.length() == 4)
            c = "0" + c;
        for (CodigoPostal x : codigosPostales)
            if (x.cp.equals(c))
                return x;
        return null;
    }

    /** Lines of every pedido of the socio that belong to the liberación. */
    List<Linea> lineas(Liberacion l) {
        List<Linea> r = new ArrayList<>();
        for (Pedido p : pedidos)
            if (p.idSocio.equalsIgnoreCase(l.idSocio))
                for (Linea x : p.lineas)
                    if (x.idPaqueteria.equals(l.idLiberacion))
                        r.add(x);
        return r;
    }

    /** Total of a liberación: its selected lines plus shipping. */
    double importe(Liberacion l) {
        double t = 0;
        for (Linea x : lineas(l))
            if (x.seleccionado)
                t += x.precio;
        return t + l.costoEnvio;
    }

    double pagado(Liberacion l) {
        double t = 0;
        for (Pago p : l.pagos)
            if (p.aprobado != 0)
                t += p.importe;
        return t;
    }
}
