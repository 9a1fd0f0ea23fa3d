package backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static backend.BackendServer.obj;

/**
 * Backend stand-in, socio side: login and account, affiliation, the socio's clients, notifications,
 * chat, billing data, tickets, coupon and voucher lists, app properties and version.
 */
final class RutasCuenta {

    /** InfoLoginDTO. */
    static class InfoLogin {
        String usuario = "", password = "", nuevaPassword = "";
    }

    /** InfoRegistroDTO. */
    static class InfoRegistro {
        String idSocio = "", correo = "", password = "", codigo = "", serie = "";
    }

    /** ContadorClickDTO. */
    static class Clic {
        int idDestacado;
        String idSocio = "";
        int origen;
    }

    private RutasCuenta() {
    }

    static void registra(BackendServer s) {
        final Estado e = s.estado;
        final String exito = s.base + "/PaymentsWS/santander/exito";
        final String error = s.base + "/PaymentsWS/santander/error";

        // ---- login and account ----
        s.ws("POST", "login/acceso", p -> {
            InfoLogin i = p.json(InfoLogin.class);
            Estado.Socio so = porUsuario(e, i.usuario);
            if (so != null && !so.registrado) {
                // socio without app access: the app offers to register
                Estado.Socio r = new Estado.Socio();
                r.nombre = so.nombre;
                r.correo = "SIN_REGISTRO";
                return r;
            }
            return so != null && so.hash.equals(i.password) ? so : new Estado.Socio();
        });
        s.ws("GET", "login/validaCorreo", p -> {
            for (Estado.Socio so : e.socios)
                if (so.registrado && !p.q("em").isEmpty() && so.correo.equalsIgnoreCase(p.q("em").trim()))
                    return so;
            return new Estado.Socio();
        });
        s.ws("GET", "socio/validaSocio/*", p -> {
            Estado.Socio so = e.socio(p.p(0));
            return so != null ? so : new Estado.Socio();
        });
        s.ws("POST", "login/registro", p -> {
            InfoRegistro i = p.json(InfoRegistro.class);
            Estado.Socio so = e.socio(i.idSocio);
            boolean ok = so != null && !so.registrado && !i.password.isEmpty()
                    && (!i.correo.isEmpty() || !so.correo.isEmpty());
            if (ok) {
                so.registrado = true;
                so.hash = i.password;
                if (!i.correo.isEmpty())
                    so.correo = i.correo.trim();
            }
            return error(ok, false, "");
        });
        s.ws("GET", "login/recuperaPassword", p -> {
            Estado.Socio so = e.socio(p.q("id"));
            return error(so != null && so.registrado && !so.correo.isEmpty()
                    && so.correo.equalsIgnoreCase(p.q("cr").trim()), false, "");
        });
        s.ws("POST", "login/cambiaPassword", p -> {
            // password carries the current hash, nuevaPassword the new one
            InfoLogin i = p.json(InfoLogin.class);
            Estado.Socio so = e.socio(i.usuario);
            if (so == null || !so.registrado || i.nuevaPassword.isEmpty() || !so.hash.equals(i.password))
                return "false";
            so.hash = i.nuevaPassword;
            return "true";
        });
        s.ws("DELETE", "cuenta/delete/*", p -> {
            Estado.Socio so = e.socio(p.p(0));
            if (so == null || !so.registrado)
                return obj("mensaje", "No encontramos una cuenta con ese número de socio.");
            so.registrado = false;
            so.hash = "";
            return obj("mensaje", "Tu cuenta de la aplicación fue eliminada. Tu membresía de socio sigue vigente.");
        });
        s.ws("GET", "login/activoApi", p -> e.apis);
        s.ws("GET", "socio/registraToken", p -> {
            e.tokens.put(p.q("id").isEmpty() ? "invitado:" + p.q("origen") + ":" + p.q("tk") : p.q("id"), p.q("tk"));
            return null;
        });
        s.ws("GET", "socio/validaVersion", p -> String.valueOf(comparaVersion(p.q("ve"), e.app.versionActual) < 0));
        s.ws("GET", "propiedad/obtenPropiedad/*", p -> e.propiedades.getOrDefault(p.p(0), ""));

        // ---- affiliation ----
        s.ws("GET", "afiliacion/beneficios", p -> obj("urlImg", e.app.beneficios));
        s.ws("GET", "afiliacion/infoDigital", p -> obj("urlImg", e.app.imagenComboDigital, "importe", e.app.precioComboDigital));
        s.ws("GET", "afiliacion/pais", p -> e.paises);
        s.ws("GET", "afiliacion/buscaDatosSocio", p -> {
            String b = p.q("busqueda").trim();
            for (Estado.Socio so : e.socios)
                if (!b.isEmpty() && (so.idSocio.equalsIgnoreCase(b) || so.telefono.equals(b) || so.correo.equalsIgnoreCase(b)))
                    return infoAfiliacion(so.idSocio, so.nombre, so.telefono, so.correo, so.colonia, idColonia(e, so),
                            so.codigoPostal, so.pais, so.estado, so.municipio, so.calle, true);
            return infoAfiliacion("", "", "", "", "", "", "", "", "", "", "", false);
        });
        s.ws("GET", "afiliacion/infoCp", p -> {
            Estado.CodigoPostal cp = e.codigoPostal(p.q("cp"));
            List<Object> colonias = new ArrayList<>();
            if (cp != null)
                for (int i = 0; i < cp.colonias.size(); i++)
                    colonias.add(obj("idColonia", cp.cp + "-" + (i + 1), "colonia", cp.colonias.get(i)));
            return obj("idPais", cp != null ? cp.idPais : "", "estado", cp != null ? cp.estado : "",
                    "municipio", cp != null ? cp.municipio : "", "colonias", colonias);
        });
        s.ws("POST", "afiliacion/nuevo/n", p -> {
            JsonObject d = p.json(JsonObject.class);
            String correo = texto(d, "correo");
            boolean reactivacion = d.has("reactivacion") && d.get("reactivacion").getAsBoolean();
            boolean ok = !texto(d, "nombre").isEmpty() && !texto(d, "telefono").isEmpty() && !correo.isEmpty();
            if (reactivacion)
                ok &= e.socio(texto(d, "idSocio")) != null;
            else
                for (Estado.Socio so : e.socios)
                    ok &= !so.correo.equalsIgnoreCase(correo);
            if (!ok)
                return obj("exito", false, "idAfiliacion", "", "activo", false, "urlExito", "", "urlError", "", "online", false);
            Estado.Afiliacion a = new Estado.Afiliacion();
            a.idAfiliacion = e.nuevoId("A");
            a.datos = d;
            a.precio = e.app.precioComboDigital;
            a.online = true;
            e.afiliaciones.add(a);
            return obj("exito", true, "idAfiliacion", a.idAfiliacion, "activo", false,
                    "urlExito", exito, "urlError", error, "online", true);
        });
        s.ws("GET", "login/nuevoSocio", p -> {
            Estado.Afiliacion a = e.afiliacion(p.q("id"));
            return a != null && a.pagado ? socioDe(e, a) : new Estado.Socio();
        });
        s.ws("GET", "afiliacion/validaAfiliacion", p -> {
            Estado.Afiliacion a = e.afiliacion(p.q("idAfiliacion"));
            // the app sends the code's 4 digits (ACCESO-7731 is typed as 7731)
            String codigo = p.q("codigoAcceso").trim();
            String valido = null;
            for (String c : e.app.codigosAcceso)
                if (!codigo.isEmpty() && (c.equals(codigo) || c.endsWith("-" + codigo)))
                    valido = c;
            if (a == null || valido == null)
                return new Estado.Socio();
            e.app.codigosAcceso.remove(valido);
            a.pagado = true;
            return socioDe(e, a);
        });

        // ---- the socio's clients ----
        s.ws("GET", "socio/getClientesSocio/*", p -> {
            List<Estado.Cliente> r = new ArrayList<>();
            for (Estado.Cliente c : e.clientes)
                if (c.activo && c.idSocio.equalsIgnoreCase(p.p(0)))
                    r.add(c);
            return r;
        });
        s.ws("GET", "socio/nuevoCliente", p -> {
            String nombre = p.q("nom").trim(), tel = p.q("tel").trim();
            if (e.socio(p.q("ids")) == null || nombre.isEmpty())
                return error(false, false, "");
            for (Estado.Cliente c : e.clientes)
                if (c.activo && c.idSocio.equalsIgnoreCase(p.q("ids"))
                        && (c.nombre.equalsIgnoreCase(nombre) || (!tel.isEmpty() && c.telefono.equals(tel))))
                    return error(false, true, "");
            Estado.Cliente c = new Estado.Cliente();
            c.idCliente = e.nuevoId("C");
            c.idSocio = e.socio(p.q("ids")).idSocio;
            c.nombre = nombre;
            c.telefono = tel;
            c.porcentaje = p.qi("prc");
            e.clientes.add(c);
            return error(true, false, c.idCliente);
        });
        s.ws("GET", "socio/modificarCliente", p -> {
            Estado.Cliente c = e.cliente(p.q("ids"), p.q("idc"));
            if (c == null)
                return error(false, true, "");
            if (!p.qb("act")) {
                c.activo = false;
            } else {
                if (!p.q("nm").trim().isEmpty())
                    c.nombre = p.q("nm").trim();
                c.telefono = p.q("tel").trim();
                c.porcentaje = p.qi("pc");
            }
            return error(true, false, "");
        });

        // ---- notifications and chat ----
        s.ws("GET", "notificacion/ocultaNotificacion", p -> {
            if (e.socio(p.q("ids")) == null)
                return "false";
            boolean todas = p.q("idc").equals("-1"), hecho = todas;
            for (Estado.Notificacion n : e.notificaciones)
                if (n.idSocio.equalsIgnoreCase(p.q("ids")) && !n.oculta && (todas || n.idContacto.equals(p.q("idc")))) {
                    n.oculta = true;
                    hecho = true;
                }
            return String.valueOf(hecho);
        });
        s.ws("GET", "notificacion/badges", p -> {
            String id = p.q("ids");
            int notif = 0, chat = 0, pedidos = 0, ordenes = 0;
            for (Estado.Notificacion n : e.notificaciones)
                if (n.idSocio.equalsIgnoreCase(id) && !n.oculta && !n.leido)
                    notif++;
            for (Estado.Mensaje m : e.chat)
                if (m.idSocio.equalsIgnoreCase(id) && !m.oculto && !m.leido && m.origen.equals("ASESOR"))
                    chat++;
            for (Estado.Pedido pe : e.pedidos)
                if (pe.idSocio.equalsIgnoreCase(id))
                    for (Estado.Linea l : pe.lineas)
                        if (l.estatus.equals("RECIBIDO"))
                            pedidos++;
            for (Estado.Liberacion l : e.liberaciones)
                if (l.idSocio.equalsIgnoreCase(id) && l.idEstatus == 212)
                    ordenes++;
            return obj("notificaciones", notif, "chat", chat, "pedidos", pedidos, "ordenes", ordenes);
        });
        s.ws("GET", "notificacion", p -> {
            // listed as they were; opening the inbox marks them read
            List<Object> r = new ArrayList<>();
            for (Estado.Notificacion n : e.notificaciones)
                if (n.idSocio.equalsIgnoreCase(p.q("ids")) && !n.oculta) {
                    r.add(obj("idContacto", n.idContacto, "titulo", n.titulo, "notificacion", n.notificacion,
                            "fecha", n.fecha, "leido", n.leido, "idTipoNotificacion", n.idTipoNotificacion));
                    n.leido = true;
                }
            return r;
        });
        s.ws("GET", "chat/ocultaChats", p -> {
            if (e.socio(p.q("id")) == null)
                return "false";
            for (Estado.Mensaje m : e.chat)
                if (m.idSocio.equalsIgnoreCase(p.q("id")))
                    m.oculto = true;
            return "true";
        });
        s.ws("GET", "chat/*/enviaMensaje", p -> {
            Estado.Socio so = e.socio(p.p(0));
            if (so == null || p.q("mensaje").trim().isEmpty())
                return "false";
            Estado.Mensaje m = new Estado.Mensaje();
            m.idSocio = so.idSocio;
            m.mensaje = p.q("mensaje").trim();
            m.fecha = Estado.fecha(0);
            m.hora = Estado.hora();
            m.origen = "SOCIO";
            e.chat.add(m);
            return "true";
        });
        s.ws("GET", "chat/*", p -> {
            List<Estado.Mensaje> r = new ArrayList<>();
            for (Estado.Mensaje m : e.chat)
                if (m.idSocio.equalsIgnoreCase(p.p(0)) && !m.oculto) {
                    r.add(m);
                    m.leido = true;
                }
            return r;
        });

        // ---- billing ----
        s.ws("GET", "factura/getRegimenFiscal", p -> e.regimenes);
        s.ws("GET", "factura/getUsoComprobante", p -> {
            List<Estado.Uso> r = new ArrayList<>();
            for (Estado.Uso u : e.usosComprobante)
                if (u.regimenes.isEmpty() || u.regimenes.contains(p.q("idRegimen")))
                    r.add(u);
            return r;
        });
        s.ws("GET", "factura/getSocioFactura", p -> {
            Estado.Socio so = e.socio(p.q("idSocio"));
            if (so != null && so.factura != null)
                return so.factura;
            Estado.Factura f = new Estado.Factura();
            f.idSocio = p.q("idSocio");
            return f;
        });
        s.ws("POST", "factura/actualizaSocioFactura", p -> {
            Estado.Factura f = p.json(Estado.Factura.class);
            Estado.Socio so = e.socio(f.idSocio);
            boolean ok = so != null && !f.razonSocial.trim().isEmpty()
                    && (f.rfc.trim().length() == 12 || f.rfc.trim().length() == 13)
                    && f.codigoPostal.trim().matches("\\d{5}") && !f.idRegimen.isEmpty() && !f.claveComprobante.isEmpty();
            Estado.Liberacion l = f.idLiberacion == null || f.idLiberacion.isEmpty() ? null : e.liberacion(f.idLiberacion);
            if (f.idLiberacion != null && !f.idLiberacion.isEmpty())
                ok &= l != null && so != null && l.idSocio.equalsIgnoreCase(so.idSocio);
            if (!ok)
                return "false";
            f.idLiberacion = "";
            so.factura = f;
            if (l != null)
                l.facturaSolicitada = true;
            return "true";
        });

        // ---- tickets, coupons, vouchers ----
        s.ws("GET", "socio/tickets", p -> {
            List<JsonObject> r = new ArrayList<>();
            for (Estado.Ticket t : e.tickets)
                if (t.idSocio.equalsIgnoreCase(p.q("id")))
                    r.add(t.ticket);
            return r;
        });
        s.ws("POST", "cuenta/cupones", p -> {
            String id = p.texto().trim().replace("\"", "");
            List<Object> r = new ArrayList<>();
            for (String estatus : new String[]{"VIGENTE", "VENCIDO", "CANJEADO"}) {
                List<Object> lista = new ArrayList<>();
                for (Estado.Cupon c : e.cupones)
                    if (c.idSocio.equalsIgnoreCase(id) && estatus(c).equals(estatus))
                        lista.add(obj("imagen", c.imagen, "disponibles", c.disponibles, "entregados", c.entregados,
                                "vigencia", c.vigencia, "estatus", estatus));
                if (!lista.isEmpty())
                    r.add(obj("estatusCupon", estatus, "numero", lista.size(), "cupones", lista));
            }
            return r;
        });
        s.ws("GET", "cuenta/valesDisponibles", p -> {
            List<Estado.Vale> activos = new ArrayList<>(), vencidos = new ArrayList<>();
            for (Estado.Vale v : e.vales)
                if (v.idSocio.equalsIgnoreCase(p.q("idSocio"))) {
                    if (v.estatus.equals("Vigente") && vencido(v.vigencia))
                        v.estatus = "Vencido";
                    (v.estatus.equals("Vigente") && v.importe > 0 ? activos : vencidos).add(v);
                }
            return obj("activos", activos, "vencidos", vencidos);
        });
        s.ws("POST", "banner/click", p -> {
            Clic c = p.json(Clic.class);
            for (Estado.Destacado d : e.destacados)
                if (d.idDestacado == c.idDestacado) {
                    e.clics.merge(c.idDestacado, 1, Integer::sum);
                    return true;
                }
            return false;
        });
    }

    /** ErrorDTO. */
    static Map<String, Object> error(boolean exito, boolean errorIdCliente, String nuevoCliente) {
        return obj("exito", exito, "errorIdCliente", errorIdCliente, "nuevoCliente", nuevoCliente);
    }

    private static Estado.Socio porUsuario(Estado e, String usuario) {
        Estado.Socio so = e.socio(usuario);
        if (so == null)
            for (Estado.Socio x : e.socios)
                if (!x.correo.isEmpty() && x.correo.equalsIgnoreCase(usuario.trim()))
                    so = x;
        return so;
    }

    private static Map<String, Object> infoAfiliacion(String idSocio, String nombre, String telefono, String correo,
                                                      String colonia, String idColonia, String cp, String pais,
                                                      String estado, String municipio, String direccion,
                                                      boolean reactivacion) {
        return obj("idSocio", idSocio, "nombre", nombre, "telefono", telefono, "correo", correo, "colonia", colonia,
                "codigoPostal", cp, "idPais", pais, "estado", estado, "municipio", municipio, "direccion", direccion,
                "idColonia", idColonia, "password", "", "codigoPromocion", "", "reactivacion", reactivacion, "origen", 0);
    }

    /** The id afiliacion/infoCp gives the socio's colony, "" when its postal code doesn't list it. */
    private static String idColonia(Estado e, Estado.Socio so) {
        Estado.CodigoPostal cp = e.codigoPostal(so.codigoPostal);
        int i = cp != null ? cp.colonias.indexOf(so.colonia) : -1;
        return i >= 0 ? cp.cp + "-" + (i + 1) : "";
    }

    /** The socio of a paid affiliation, created (or reactivated) the first time. */
    private static Estado.Socio socioDe(Estado e, Estado.Afiliacion a) {
        Estado.Socio so = e.socio(a.idSocio.isEmpty() ? texto(a.datos, "idSocio") : a.idSocio);
        if (so == null) {
            so = new Estado.Socio();
            so.idSocio = e.nuevoId("S");
            so.fechaAlta = Estado.fecha(0);
            e.socios.add(so);
        }
        if (a.idSocio.isEmpty()) {
            a.idSocio = so.idSocio;
            so.nombre = texto(a.datos, "nombre");
            so.telefono = texto(a.datos, "telefono");
            so.correo = texto(a.datos, "correo");
            so.codigoPostal = texto(a.datos, "codigoPostal");
            so.estado = texto(a.datos, "estado");
            so.municipio = texto(a.datos, "municipio");
            so.colonia = texto(a.datos, "colonia");
            so.calle = texto(a.datos, "direccion");
            so.bloqueado = false;
            so.registrado = true;
            // The form's password may come hashed (as the login sends it) or in clear.
            String pw = texto(a.datos, "password");
            so.hash = pw.length() == 24 && pw.endsWith("==") ? pw : Estado.md5(pw);
        }
        return so;
    }

    static String texto(JsonObject o, String k) {
        return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString().trim() : "";
    }

    /** The coupon's status, VIGENTE turning VENCIDO after its vigencia. */
    static String estatus(Estado.Cupon c) {
        if (c.estatus.equals("VIGENTE") && vencido(c.vigencia))
            c.estatus = "VENCIDO";
        return c.estatus;
    }

    /** True when the dd/MM/yyyy date is before today. */
    static boolean vencido(String fecha) {
        String[] f = fecha.split("/");
        String[] h = Estado.fecha(0).split("/");
        return f.length == 3 && (f[2] + f[1] + f[0]).compareTo(h[2] + h[1] + h[0]) < 0;
    }

    private static int comparaVersion(String a, String b) {
        String[] x = a.trim().split("\\."), y = b.trim().split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int c = Integer.compare(numero(x, i), numero(y, i));
            if (c != 0)
                return c;
        }
        return 0;
    }

    private static int numero(String[] v, int i) {
        try {
            return i < v.length ? Integer.parseInt(v[i]) : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
