package backend;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for the store's REST backend (/CalzadoAppWS/ws/...) and for its payment reference
 * service (/PaymentsWS/santander/...), used by the tests and by the start command. It binds to
 * 127.0.0.1, loads a fresh in-memory state from seed.json at each start and serves every endpoint a
 * DAO of the app calls, answering the way the DAOs check: HTTP 200 with a body, business failures as
 * a negative body, plain text for the Call&lt;String&gt;/Call&lt;Boolean&gt; endpoints and JSON with the DTO
 * field names for the rest. It also serves placeholder images (/img/...), one-page PDFs (/pdf/...),
 * uploaded receipts (/comprobantes/...) and the payment pages.
 * Point the app at it with the system property ws.url = {@link #wsUrl()}.
 */
public class BackendServer {

    static final String WS = "/CalzadoAppWS/ws/";

    /** A handler: returns a String (sent as plain text), a Boolean (plain text), null (empty body),
     * a {@link Crudo} (bytes, HTML, redirect) or anything else (sent as JSON). */
    interface Ruta {
        Object atiende(Peticion p) throws Exception;
    }

    private static final class Entrada {
        final String metodo;
        final String[] patron;
        final Ruta ruta;

        Entrada(String metodo, String patron, Ruta ruta) {
            this.metodo = metodo;
            this.patron = patron.substring(1).split("/");
            this.ruta = ruta;
        }
    }

    private final HttpServer server;
    private final ExecutorService hilos;
    private final AtomicInteger enCurso = new AtomicInteger();
    private final List<Entrada> rutas = new ArrayList<>();
    final Gson gson;
    final Estado estado;
    final String base;

    private BackendServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        gson = new GsonBuilder().disableHtmlEscaping().addSerializationExclusionStrategy(new ExclusionStrategy() {
            @Override
            public boolean shouldSkipField(FieldAttributes f) {
                return f.getAnnotation(Estado.Interno.class) != null;
            }

            @Override
            public boolean shouldSkipClass(Class<?> c) {
                return false;
            }
        }).create();
        estado = Estado.carga(base, gson);
        RutasCuenta.registra(this);
        RutasCatalogo.registra(this);
        RutasPedido.registra(this);
        RutasEnvio.registra(this);
        Archivos.registra(this);
        hilos = Executors.newCachedThreadPool();
        server.setExecutor(hilos);
        server.createContext("/", this::atiende);
        server.start();
    }

    /** Starts a server on 127.0.0.1 (port 0 = any free port) with a fresh state from the seed. */
    public static BackendServer start(int port) {
        try {
            return new BackendServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String wsUrl() {
        return base + WS;
    }

    /** Requests being handled right now. */
    public int inFlight() {
        return enCurso.get();
    }

    public void stop() {
        server.stop(0);
        hilos.shutdownNow();
    }

    public static void main(String[] args) {
        BackendServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println(s.wsUrl());
    }

    /**
     * Registers an endpoint of the web service, path relative to /CalzadoAppWS/ws/. "*" matches one
     * segment, a final "**" the rest of the path. The first registered match wins.
     */
    void ws(String metodo, String ruta, Ruta r) {
        rutas.add(new Entrada(metodo, WS + ruta, r));
    }

    /** Registers an absolute path. */
    void ruta(String metodo, String ruta, Ruta r) {
        rutas.add(new Entrada(metodo, ruta, r));
    }

    private void atiende(HttpExchange ex) {
        enCurso.incrementAndGet();
        try {
            String[] seg = ex.getRequestURI().getRawPath().substring(1).split("/", -1);
            // HEAD answers what GET would, without the body (FileSize asks the size of a PDF so)
            String metodo = ex.getRequestMethod().equals("HEAD") ? "GET" : ex.getRequestMethod();
            Entrada e = null;
            List<String> params = new ArrayList<>();
            for (Entrada x : rutas) {
                params.clear();
                if (x.metodo.equals(metodo) && coincide(x.patron, seg, params)) {
                    e = x;
                    break;
                }
            }
            if (e == null) {
                envia(ex, 404, "text/plain; charset=utf-8", "No encontrado".getBytes(StandardCharsets.UTF_8), null);
                return;
            }
            byte[] cuerpo;
            try (InputStream in = ex.getRequestBody()) {
                cuerpo = in.readAllBytes();
            }
            Peticion p = new Peticion(params, consulta(ex.getRequestURI().getRawQuery()), cuerpo,
                    String.valueOf(ex.getRequestHeaders().getFirst("Content-Type")));
            Object r;
            synchronized (estado) {
                r = e.ruta.atiende(p);
            }
            if (r instanceof Crudo) {
                Crudo c = (Crudo) r;
                envia(ex, c.codigo, c.tipo, c.datos, c.ubicacion);
            } else if (r == null) {
                envia(ex, 200, "text/plain; charset=utf-8", new byte[0], null);
            } else if (r instanceof String || r instanceof Boolean) {
                envia(ex, 200, "text/plain; charset=utf-8", r.toString().getBytes(StandardCharsets.UTF_8), null);
            } else {
                String json = r instanceof JsonElement ? r.toString() : gson.toJson(r);
                envia(ex, 200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8), null);
            }
        } catch (Exception err) {
            err.printStackTrace();
            try {
                envia(ex, 500, "text/plain; charset=utf-8", String.valueOf(err).getBytes(StandardCharsets.UTF_8), null);
            } catch (IOException ignored) {
                // the client is gone
            }
        } finally {
            ex.close();
            enCurso.decrementAndGet();
        }
    }

    private static boolean coincide(String[] patron, String[] seg, List<String> params) {
        boolean resto = patron[patron.length - 1].equals("**");
        if (resto ? seg.length < patron.length : patron.length != seg.length)
            return false;
        for (int i = 0; i < patron.length; i++) {
            if (resto && i == patron.length - 1) {
                params.add(decodifica(String.join("/", Arrays.copyOfRange(seg, i, seg.length))));
                return true;
            }
            String s = decodifica(seg[i]);
            if (patron[i].equals("*"))
                params.add(s);
            else if (!patron[i].equals(s))
                return false;
        }
        return true;
    }

    private static String decodifica(String s) {
        return URLDecoder.decode(s.replace("+", "%2B"), StandardCharsets.UTF_8);
    }

    private static Map<String, String> consulta(String q) {
        Map<String, String> m = new HashMap<>();
        if (q != null)
            for (String par : q.split("&")) {
                int i = par.indexOf('=');
                if (i > 0)
                    m.put(URLDecoder.decode(par.substring(0, i), StandardCharsets.UTF_8),
                            URLDecoder.decode(par.substring(i + 1), StandardCharsets.UTF_8));
                else if (!par.isEmpty())
                    m.put(URLDecoder.decode(par, StandardCharsets.UTF_8), "");
            }
        return m;
    }

    private static void envia(HttpExchange ex, int codigo, String tipo, byte[] datos, String ubicacion) throws IOException {
        ex.getResponseHeaders().set("Content-Type", tipo);
        if (ubicacion != null)
            ex.getResponseHeaders().set("Location", ubicacion);
        if (ex.getRequestMethod().equals("HEAD")) {
            ex.getResponseHeaders().set("Content-Length", String.valueOf(datos.length));
            ex.sendResponseHeaders(codigo, -1);
            return;
        }
        ex.sendResponseHeaders(codigo, datos.length == 0 ? -1 : datos.length);
        if (datos.length > 0)
            try (OutputStream out = ex.getResponseBody()) {
                out.write(datos);
            }
    }

    /** Builds a JSON object in the given key order: obj("k1", v1, "k2", v2 ...). */
    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2)
            m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    /** One request: path parameters ("*" in the pattern), query and body. */
    final class Peticion {
        final List<String> params;
        final Map<String, String> query;
        final byte[] cuerpo;
        final String tipo;

        Peticion(List<String> params, Map<String, String> query, byte[] cuerpo, String tipo) {
            this.params = new ArrayList<>(params);
            this.query = query;
            this.cuerpo = cuerpo;
            this.tipo = tipo;
        }

        String p(int i) {
            return params.get(i);
        }

        String q(String k) {
            String v = query.get(k);
            return v == null ? "" : v;
        }

        int qi(String k) {
            try {
                return Integer.parseInt(q(k).trim());
            } catch (NumberFormatException e) {
                return 0;
            }
        }

        double qd(String k) {
            try {
                return Double.parseDouble(q(k).trim());
            } catch (NumberFormatException e) {
                return 0;
            }
        }

        boolean qb(String k) {
            return Boolean.parseBoolean(q(k).trim());
        }

        String texto() {
            return new String(cuerpo, StandardCharsets.UTF_8);
        }

        /** The JSON body as an object of the class; a new empty one when there is no body. */
        <T> T json(Class<T> c) throws Exception {
            T t = gson.fromJson(texto(), c);
            return t != null ? t : c.getDeclaredConstructor().newInstance();
        }
    }

    /** An answer that is not JSON or plain text: bytes of a type, an HTML page or a redirect. */
    static final class Crudo {
        final int codigo;
        final String tipo;
        final byte[] datos;
        final String ubicacion;

        Crudo(int codigo, String tipo, byte[] datos, String ubicacion) {
            this.codigo = codigo;
            this.tipo = tipo;
            this.datos = datos;
            this.ubicacion = ubicacion;
        }

        static Crudo datos(String tipo, byte[] datos) {
            return new Crudo(200, tipo, datos, null);
        }

        static Crudo html(String cuerpo) {
            String pagina = "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                    + "<meta name=\"viewport\" content=\"width=device-width\"></head><body>" + cuerpo + "</body></html>";
            return datos("text/html; charset=utf-8", pagina.getBytes(StandardCharsets.UTF_8));
        }

        static Crudo redirige(String url) {
            return new Crudo(302, "text/plain; charset=utf-8", new byte[0], url);
        }

        static Crudo noEncontrado() {
            return new Crudo(404, "text/plain; charset=utf-8", "No encontrado".getBytes(StandardCharsets.UTF_8), null);
        }
    }
}
