package backend;

import com.google.gson.JsonElement;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static backend.BackendServer.obj;

/**
 * Backend stand-in, shipping orders (liberaciones) and their payment: status counts and lists,
 * release and roll-back, cancel, address, carrier, payment methods and lines, receipts (multipart),
 * store credit (RMM), coupons and vouchers applied to an order, and the payment reference service
 * with its payment page.
 */
final class RutasEnvio {

    /** Groups of the shipping-orders screen: id, name, icon, states (Estatus ids). */
    private static final Object[][] GRUPOS = {
            {210, "En proceso", "ic_paper_edit_bar", Arrays.asList(210, 211)},
            {212, "Pendientes de pago", "ic_card_bar", Arrays.asList(212)},
            {213, "Preparando envío", "ic_check_grey_bar", Arrays.asList(213, 214)},
            {202, "Enviadas", "ic_truck_bar", Arrays.asList(202)},
            {215, "Historial", "ic_hourglass_bar", Arrays.asList(215, 203)},
    };
    /** formaPago of the lines that are not a payment method of the list. */
    static final int PAGO_RMM = 90, PAGO_CUPON = 91, PAGO_VALE = 92;

    /** InfoLiberaOrdenDTO. */
    static class InfoLibera {
        String idSocio = "", idPedido = "";
        int linea;
        boolean seleccionado;
    }

    /** InfoPagoDTO. */
    static class InfoPago {
        String idLiberacion = "", folio = "";
        int idFormadePago;
        double importe;
        boolean inserta, confirma, oxxoPay;
    }

    /** InfoCreditoRmmDTO. */
    static class InfoRmm {
        String idLiberacion = "", idSocio = "", noTarjeta = "", vigencia = "", nip = "";
        double importe;
        int quincenas, origen;
    }

    /** ReferenciaDTO. */
    static class InfoReferencia {
        String referencia = "";
        double importe;
    }

    private RutasEnvio() {
    }

    static void registra(BackendServer s) {
        final Estado e = s.estado;
        final String exito = s.base + "/PaymentsWS/santander/exito";
        final String error = s.base + "/PaymentsWS/santander/error";

        s.ws("GET", "liberacion/getTotalEstatus", p -> {
            List<Object> r = new ArrayList<>();
            for (Object[] g : GRUPOS) {
                int n = 0;
                for (Estado.Liberacion l : e.liberaciones)
                    if (l.idSocio.equalsIgnoreCase(p.q("idSocio")) && ((List<?>) g[3]).contains(l.idEstatus))
                        n++;
                r.add(obj("idEstatus", g[0], "nombre", g[1], "icono", g[2], "total", n));
            }
            return r;
        });
        s.ws("GET", "liberacion/ordenes", p -> {
            List<?> estados = Arrays.asList(p.qi("idEstatus"));
            for (Object[] g : GRUPOS)
                if (g[0].equals(p.qi("idEstatus")))
                    estados = (List<?>) g[3];
            List<Object> r = new ArrayList<>();
            for (Estado.Liberacion l : e.liberaciones)
                if (l.idSocio.equalsIgnoreCase(p.q("idSocio")) && estados.contains(l.idEstatus))
                    r.add(orden(e, l));
            return r;
        });
        s.ws("GET", "liberacion/transporte", p -> {
            Estado.Liberacion l = e.liberacion(p.q("id"));
            return l == null ? obj("nombre", "", "guia", "", "url", "")
                    : obj("nombre", l.transportista, "guia", l.guia, "url", l.urlRastreo);
        });
        s.ws("POST", "liberacion/registraLiberaOrden", p -> {
            // selects or deselects a received pair of the socio's open shipping order
            InfoLibera i = p.json(InfoLibera.class);
            Estado.Liberacion l = abierta(e, i.idSocio);
            if (l == null)
                return obj("importe", 0.0, "envio", 0.0, "list", new ArrayList<>());
            Estado.Pedido pe = e.pedido(i.idPedido);
            Estado.Linea x = pe == null || !pe.idSocio.equalsIgnoreCase(l.idSocio) ? null : pe.linea(i.linea);
            if (x != null && x.idPaqueteria.equals(l.idLiberacion) && x.estatus.equals("RECIBIDO"))
                x.seleccionado = i.seleccionado;
            List<Object> lista = new ArrayList<>();
            for (Estado.Pedido pd : e.pedidos)
                for (Estado.Linea y : pd.lineas)
                    if (y.idPaqueteria.equals(l.idLiberacion)) {
                        Estado.Producto pr = e.producto(y.llave);
                        lista.add(obj("idPedido", pd.idPedido, "linea", y.linea, "foto", pr != null ? pr.url : "",
                                "marca", pr != null ? pr.nombreMarca : "",
                                "descripcion", pr != null ? pr.modelo + " " + pr.nombreColor + ", talla " + y.talla : "",
                                "codigoVisible", pr != null ? pr.codigoVisible : "",
                                "promocion", pr != null ? pr.promocionTexto : "", "precio", y.precio,
                                "elegible", y.estatus.equals("RECIBIDO"), "seleccionado", y.seleccionado, "estatus", y.estatus));
                    }
            return obj("importe", RutasPedido.redondea(e.importe(l) - l.costoEnvio), "envio", l.costoEnvio, "list", lista);
        });
        s.ws("GET", "liberacion/confirmaLiberaOrden", p -> {
            // rl=false releases the order for payment; rl=true takes it back to "in process"
            Estado.Liberacion l = e.liberacion(p.q("idPaqueteria"));
            String socio = p.q("idSocio");
            if (l == null && e.liberacion(p.q("idSocio")) != null) {
                // the two values arrive swapped from some callers
                l = e.liberacion(p.q("idSocio"));
                socio = p.q("idPaqueteria");
            }
            if (l == null || !l.idSocio.equalsIgnoreCase(socio))
                return respuesta(false, "No encontramos la orden de envío.");
            if (!p.qb("rl")) {
                if (l.idEstatus != 210 && l.idEstatus != 211)
                    return respuesta(false, "La orden " + l.idLiberacion + " ya no se puede liberar.");
                if (e.importe(l) - l.costoEnvio <= 0)
                    return respuesta(false, "Selecciona al menos un producto para liberar la orden.");
                l.idEstatus = 212;
                return respuesta(true, "Tu orden " + l.idLiberacion + " está lista para pago.");
            }
            if ((l.idEstatus != 211 && l.idEstatus != 212) || !l.pagos.isEmpty())
                return respuesta(false, "La orden " + l.idLiberacion + " no se puede regresar a proceso.");
            l.idEstatus = 210;
            return respuesta(true, "Tu orden " + l.idLiberacion + " regresó a proceso; puedes seguir comprando.");
        });
        s.ws("GET", "liberacion/cancelaOrden", p -> {
            Estado.Liberacion l = e.liberacion(p.q("id"));
            if (l == null || l.idEstatus != 210)
                return "false";
            l.idEstatus = 203;
            for (Estado.Linea x : e.lineas(l)) {
                // the pairs stay at the store for pick-up
                x.idPaqueteria = "";
                x.seleccionado = false;
            }
            return "true";
        });
        s.ws("GET", "liberacion/direccionPaqueteria", p -> {
            Estado.Socio so = e.socio(p.q("idSocio"));
            Estado.Paqueteria r = new Estado.Paqueteria();
            if (so == null)
                return r;
            Estado.Liberacion l = abierta(e, so.idSocio);
            Estado.Liberacion pendiente = null;
            for (Estado.Liberacion x : e.liberaciones)
                if (x.idSocio.equals(so.idSocio) && x.idEstatus == 211)
                    pendiente = x;
            Estado.Paqueteria d = l != null ? l.paqueteria : pendiente != null ? pendiente.paqueteria : so.direccion;
            r = RutasEnvio.copia(d);
            if (l != null) {
                r.idPaqueteria = l.idLiberacion;
                r.tipoPaqueteria = e.lineas(l).isEmpty() ? "NUEVO_SIN_DETALLES" : "NUEVO_CON_DETALLES";
            } else if (pendiente != null) {
                r.idPaqueteria = pendiente.idLiberacion;
                r.tipoPaqueteria = "PENDIENTE";
            } else {
                r.idPaqueteria = "";
                r.tipoPaqueteria = "NINGUNO";
            }
            return r;
        });
        s.ws("POST", "liberacion/actualizaPaqueteria", p -> {
            Estado.Paqueteria d = p.json(Estado.Paqueteria.class);
            Estado.Liberacion l = e.liberacion(d.idPaqueteria);
            if (l == null || l.idEstatus < 210 || l.idEstatus > 212 || e.codigoPostal(d.cp) == null)
                return "false";
            d.idAlmacen = e.codigoPostal(d.cp).idAlmacen;
            d.tipoPaqueteria = "NINGUNO";
            l.paqueteria = d;
            l.costoEnvio = costoEnvio(e, d);
            Estado.Socio so = e.socio(l.idSocio);
            if (so != null)
                so.direccion = d;
            return "true";
        });
        s.ws("GET", "liberacion/tutorial", p -> e.app.tutorial);

        // ---- payment of a shipping order ----
        s.ws("GET", "liberacion/getMetodosPago", p -> e.liberacion(p.q("idPaqueteria")) == null
                ? new ArrayList<>() : e.formasPago);
        s.ws("POST", "liberacion/insertaPago", p -> {
            InfoPago i = p.json(InfoPago.class);
            Estado.Liberacion l = e.liberacion(i.idLiberacion);
            if (l == null)
                return obj("importe", 0.0, "envio", 0.0, "permiteVales", false, "permiteConfirmar", false,
                        "permiteCupon", false, "permiteRmm", false, "confirmado", false, "insertado", false,
                        "confirmadoCompleto", false, "totalPagado", 0.0, "lineas", new ArrayList<>());
            boolean insertado = false;
            if (i.inserta) {
                Estado.FormaPago f = e.formaPago(i.idFormadePago);
                if (f != null && !f.multipagos && l.idEstatus == 212 && i.importe > 0 && i.importe <= porPagar(e, l) + 0.001) {
                    Estado.Pago pg = pago(l, i.importe, f.id, f.nombre);
                    pg.referenciaPago = f.oxxoPay ? "9800" + l.idLiberacion.replaceAll("\\D", "") + String.format("%04d", pg.linea)
                            : f.referencia;
                    pg.requiereComprobante = f.comprobante;
                    pg.comision = f.comision;
                    pg.imagenAyuda = f.imagenAyuda;
                    pg.aprobado = 2;   // waiting for the receipt or the cash payment
                    insertado = true;
                }
            }
            if (i.confirma && l.idEstatus == 212 && e.pagado(l) + 0.001 >= e.importe(l))
                l.idEstatus = 213;
            return resumen(e, l, insertado);
        });
        s.ws("GET", "liberacion/eliminaLinea", p -> {
            Estado.Liberacion l = e.liberacion(p.q("idLiberacion"));
            Estado.Pago pg = null;
            if (l != null)
                for (Estado.Pago x : l.pagos)
                    if (x.linea == p.qi("linea") && x.formaPago == p.qi("formaPago"))
                        pg = x;
            if (pg == null || l.idEstatus != 212 || pg.folioBloqueado)
                return "false";
            l.pagos.remove(pg);
            devuelve(e, pg);
            return "true";
        });
        s.ws("POST", "upload", p -> {
            Estado.Liberacion l = e.liberacion(p.q("idPaqueteria"));
            Estado.Pago pg = null;
            if (l != null)
                for (Estado.Pago x : l.pagos)
                    if (x.linea == p.qi("linea") && x.formaPago == p.qi("metodoPago"))
                        pg = x;
            if (pg == null || !pg.requiereComprobante)
                return respuesta(false, "No encontramos el pago al que corresponde el comprobante.");
            String folio = p.q("referencia").trim();
            if (folio.isEmpty())
                return respuesta(false, "Escribe el folio del comprobante.");
            for (Estado.Liberacion x : e.liberaciones)
                for (Estado.Pago y : x.pagos)
                    if (y != pg && y.folio.equalsIgnoreCase(folio))
                        return respuesta(false, "El folio " + folio + " ya fue registrado.");
            byte[] archivo = archivo(p.cuerpo, p.tipo);
            if (archivo == null || archivo.length == 0)
                return respuesta(false, "No recibimos la imagen del comprobante.");
            String nombre = l.idLiberacion + "-" + pg.linea + ".jpg";
            e.comprobantes.put(nombre, archivo);
            pg.comprobante = s.base + "/comprobantes/" + nombre;
            pg.folio = folio;
            pg.aprobado = 2;
            return respuesta(true, "Recibimos tu comprobante con folio <b>" + folio + "</b>.<br>Lo validaremos en breve.");
        });

        // ---- store credit (RMM) ----
        s.ws("GET", "credito/getQuincenas", p -> {
            Estado.Socio so = e.socio(p.q("idSocio"));
            return so != null && so.rmm != null ? obj("minimo", so.rmm.minimo, "maximo", so.rmm.maximo)
                    : obj("minimo", 0, "maximo", 0);
        });
        s.ws("GET", "credito/getAyuda", p -> e.app.ayudaRmm);
        s.ws("POST", "credito/aprobacionPagoRmm", p -> {
            InfoRmm i = p.json(InfoRmm.class);
            Estado.Socio so = e.socio(i.idSocio);
            Estado.Liberacion l = e.liberacion(i.idLiberacion);
            if (so == null || l == null || !l.idSocio.equals(so.idSocio) || l.idEstatus != 212)
                return respuesta(false, "La orden no admite pagos.");
            Estado.Rmm c = so.rmm;
            if (c == null || !c.noTarjeta.replace(" ", "").equals(i.noTarjeta.replace(" ", ""))
                    || !c.vigencia.equals(i.vigencia.trim()) || !Estado.md5(c.nip).equals(i.nip))
                return respuesta(false, "Los datos de la tarjeta o el NIP no son correctos.");
            if (i.quincenas < c.minimo || i.quincenas > c.maximo)
                return respuesta(false, "Elige entre " + c.minimo + " y " + c.maximo + " quincenas.");
            if (i.importe <= 0 || i.importe > porPagar(e, l) + 0.001 || i.importe > c.disponible)
                return respuesta(false, String.format(Locale.US, "El importe excede tu crédito disponible ($%,.2f) o el saldo de la orden.", c.disponible));
            Estado.Pago pg = pago(l, i.importe, PAGO_RMM, "Crédito RMM");
            pg.folio = "RMM-" + l.idLiberacion + "-" + pg.linea;
            pg.folioBloqueado = true;
            pg.aprobado = 1;
            c.disponible -= i.importe;
            return respuesta(true, String.format(Locale.US, "Folio %s\\n%d pagos quincenales de $%,.2f", pg.folio,
                    i.quincenas, i.importe / i.quincenas));
        });

        // ---- coupons and vouchers on an order ----
        s.ws("GET", "liberacion/cupones", p -> {
            Estado.Liberacion l = e.liberacion(p.q("pq"));
            List<Object> r = new ArrayList<>();
            if (l != null && l.idSocio.equalsIgnoreCase(p.q("id")) && l.idEstatus == 212)
                for (Estado.Cupon c : e.cupones)
                    if (c.idSocio.equalsIgnoreCase(p.q("id")) && RutasCuenta.estatus(c).equals("VIGENTE")
                            && c.disponibles > 0 && !aplicado(l, "CUPON:" + c.id))
                        r.add(obj("id", c.id, "nombre", c.nombre, "unidades", c.disponibles, "importe", c.importe,
                                "vigencia", c.vigencia, "imagen", c.imagen));
            return r;
        });
        s.ws("GET", "liberacion/validaCupon", p -> {
            Estado.Liberacion l = e.liberacion(p.q("idLiberacion"));
            Estado.Cupon c = null;
            for (Estado.Cupon x : e.cupones)
                if (x.id.equalsIgnoreCase(p.q("idCupon")))
                    c = x;
            if (c == null)
                return vale(false, "El cupón no existe.");
            if (!c.idSocio.equalsIgnoreCase(p.q("idSocio")))
                return vale(false, "El cupón no pertenece a tu cuenta.");
            if (!RutasCuenta.estatus(c).equals("VIGENTE") || c.disponibles <= 0)
                return vale(false, "El cupón ya no está vigente.");
            if (Math.abs(p.qd("importe") - c.importe) > 0.001)
                return vale(false, "El importe no corresponde al cupón.");
            if (l == null || !l.idSocio.equalsIgnoreCase(c.idSocio) || l.idEstatus != 212)
                return vale(false, "La orden no admite cupones.");
            if (aplicado(l, "CUPON:" + c.id))
                return vale(false, "El cupón ya está aplicado a esta orden.");
            if (porPagar(e, l) <= c.importe)
                return vale(false, String.format(Locale.US, "El saldo de la orden debe ser mayor a <b>$%,.2f</b>.", c.importe));
            Estado.Pago pg = pago(l, c.importe, PAGO_CUPON, "Cupón " + c.nombre);
            pg.folio = c.id;
            pg.aprobado = 1;
            pg.origen = "CUPON:" + c.id;
            c.disponibles--;
            c.entregados++;
            if (c.disponibles == 0)
                c.estatus = "CANJEADO";
            return vale(true, "Cupón aplicado.");
        });
        s.ws("GET", "liberacion/validaVale", p -> {
            Estado.Liberacion l = e.liberacion(p.q("idLiberacion"));
            String folio = p.q("folioVale").replaceAll("[\\s-]", "");
            Estado.Vale v = null;
            for (Estado.Vale x : e.vales)
                if (!folio.isEmpty() && (x.numeroVale.equalsIgnoreCase(folio) || (x.prefijo + x.numeroVale).equalsIgnoreCase(folio)))
                    v = x;
            double importe = p.qd("importe");
            if (v == null)
                return vale(false, "El vale no existe.");
            if (!v.idSocio.equalsIgnoreCase(p.q("idSocio")))
                return vale(false, "El vale no pertenece a tu cuenta.");
            if (!v.estatus.equals("Vigente") || RutasCuenta.vencido(v.vigencia) || v.importe <= 0)
                return vale(false, "El vale ya no está vigente.");
            if (importe <= 0 || importe > v.importe + 0.001)
                return vale(false, String.format(Locale.US, "El saldo del vale es <b>$%,.2f</b>.", v.importe));
            if (l == null || !l.idSocio.equalsIgnoreCase(v.idSocio) || l.idEstatus != 212 || importe > porPagar(e, l) + 0.001)
                return vale(false, "El importe excede el saldo de la orden.");
            Estado.Pago pg = pago(l, importe, PAGO_VALE, "Vale " + v.prefijo + v.numeroVale);
            pg.folio = v.prefijo + v.numeroVale;
            pg.aprobado = 1;
            pg.origen = "VALE:" + v.numeroVale;
            v.importe = RutasPedido.redondea(v.importe - importe);
            return vale(true, String.format(Locale.US, "Vale aplicado por $%,.2f.", importe));
        });

        // ---- payment reference service and its page ----
        s.ruta("POST", "/PaymentsWS/santander/generaSc", p -> {
            InfoReferencia i = p.json(InfoReferencia.class);
            Estado.Liberacion l = e.liberacion(i.referencia);
            Estado.Afiliacion a = e.afiliacion(i.referencia);
            boolean ok = i.importe > 0 && (l != null ? l.idEstatus == 212 && i.importe <= porPagar(e, l) + 0.001
                    : a != null && !a.pagado);
            if (!ok)
                return obj("mensaje", "No se pudo generar la referencia de pago.", "url", "", "exito", false);
            Estado.Referencia r = new Estado.Referencia();
            r.id = e.nuevoId("R");
            r.referencia = l != null ? l.idLiberacion : a.idAfiliacion;
            r.importe = i.importe;
            e.referencias.add(r);
            return obj("mensaje", "Referencia " + r.id + " generada.", "url", s.base + "/PaymentsWS/santander/pago/" + r.id,
                    "exito", true);
        });
        s.ruta("GET", "/PaymentsWS/santander/pago/*", p -> {
            Estado.Referencia r = referencia(e, p.p(0));
            if (r == null || r.pagada)
                return BackendServer.Crudo.html("<p>La referencia no existe o ya fue pagada.</p>"
                        + "<p><a id=\"cancelar\" href=\"" + error + "\">Regresar</a></p>");
            String url = s.base + "/PaymentsWS/santander/pago/" + r.id;
            return BackendServer.Crudo.html(String.format(Locale.US, "<h3>Pago con tarjeta</h3><p>Referencia %s<br>"
                            + "Concepto %s<br>Importe $%,.2f</p><p><a id=\"pagar\" href=\"%s/pagar\">Pagar</a></p>"
                            + "<p><a id=\"cancelar\" href=\"%s/cancelar\">Cancelar</a></p>",
                    r.id, r.referencia, r.importe, url, url));
        });
        s.ruta("GET", "/PaymentsWS/santander/pago/*/pagar", p -> {
            Estado.Referencia r = referencia(e, p.p(0));
            if (r == null || r.pagada)
                return BackendServer.Crudo.redirige(error);
            Estado.Liberacion l = e.liberacion(r.referencia);
            Estado.Afiliacion a = e.afiliacion(r.referencia);
            if (l != null) {
                if (l.idEstatus != 212 || r.importe > porPagar(e, l) + 0.001)
                    return BackendServer.Crudo.redirige(error);
                Estado.FormaPago tarjeta = null;
                for (Estado.FormaPago f : e.formasPago)
                    if (f.multipagos)
                        tarjeta = f;
                Estado.Pago pg = pago(l, r.importe, tarjeta != null ? tarjeta.id : 0, tarjeta != null ? tarjeta.nombre : "Tarjeta");
                pg.referenciaPago = r.id;
                pg.folio = r.id;
                pg.folioBloqueado = true;
                pg.aprobado = 1;
            } else if (a != null) {
                a.pagado = true;
            }
            r.pagada = true;
            return BackendServer.Crudo.redirige(exito);
        });
        s.ruta("GET", "/PaymentsWS/santander/pago/*/cancelar", p -> BackendServer.Crudo.redirige(error));
        s.ruta("GET", "/PaymentsWS/santander/exito", p -> BackendServer.Crudo.html("<h3>Pago aprobado</h3>"));
        s.ruta("GET", "/PaymentsWS/santander/error", p -> BackendServer.Crudo.html("<h3>El pago no se realizó</h3>"));
    }

    /** The socio's shipping order still in process (state 210), if any. */
    private static Estado.Liberacion abierta(Estado e, String idSocio) {
        for (Estado.Liberacion l : e.liberaciones)
            if (l.idSocio.equalsIgnoreCase(idSocio) && l.idEstatus == 210)
                return l;
        return null;
    }

    /** OrdenEnvioDTO with its selected pairs. */
    private static Map<String, Object> orden(Estado e, Estado.Liberacion l) {
        List<Object> productos = new ArrayList<>();
        for (Estado.Linea x : e.lineas(l))
            if (x.seleccionado) {
                Estado.Producto pr = e.producto(x.llave);
                productos.add(obj("foto", pr != null ? pr.url : "", "marcaComercial", pr != null ? pr.nombreMarca : "",
                        "codigoGuion", pr != null ? pr.codigoVisible : "",
                        "descripcion", pr != null ? pr.modelo + " " + pr.nombreColor + ", talla " + x.talla : "",
                        "preImporte", x.precio, "unidades", 1, "estatus", x.estatus,
                        "calidad", l.idEstatus == 211 ? "VALIDANDO" : "APROBADO"));
            }
        Estado.Paqueteria d = l.paqueteria;
        return obj("costoEnvio", l.costoEnvio, "idEstatus", l.idEstatus, "idLiberacion", l.idLiberacion,
                "fecha", l.fecha, "calle", d.calle, "numExt", d.numero, "numInt", d.numeroInt, "colonia", d.colonia,
                "municipio", d.ciudad, "estado", d.estado, "codigoPostal", d.cp, "referencia", d.referencia,
                "telefono", d.telefono, "destinatario", d.destinatario, "guia", l.guia,
                "importe", RutasPedido.redondea(e.importe(l)), "ocurre", d.ocurre, "diaSiguiente", d.diaSiguiente,
                "reexpedicion", d.reexpedicion, "pickup", d.pickup, "productos", productos);
    }

    /** PagoDTO: the payment summary of a shipping order; importe includes shipping. */
    private static Map<String, Object> resumen(Estado e, Estado.Liberacion l, boolean insertado) {
        double importe = RutasPedido.redondea(e.importe(l)), pagado = RutasPedido.redondea(e.pagado(l));
        boolean pendiente = l.idEstatus == 212 && pagado < importe;
        boolean confirmado = l.idEstatus >= 213 && l.idEstatus <= 215 || l.idEstatus == 202;
        boolean aprobados = true;
        for (Estado.Pago pg : l.pagos)
            aprobados &= pg.aprobado == 1;
        Estado.Socio so = e.socio(l.idSocio);
        boolean cupones = false;
        for (Estado.Cupon c : e.cupones)
            cupones |= c.idSocio.equals(l.idSocio) && RutasCuenta.estatus(c).equals("VIGENTE") && c.disponibles > 0;
        return obj("importe", importe, "envio", l.costoEnvio, "permiteVales", pendiente,
                "permiteConfirmar", l.idEstatus == 212 && pagado >= importe, "permiteCupon", pendiente && cupones,
                "permiteRmm", pendiente && so != null && so.rmm != null && so.rmm.disponible > 0,
                "confirmado", confirmado, "insertado", insertado, "confirmadoCompleto", confirmado && aprobados,
                "totalPagado", pagado, "lineas", l.pagos);
    }

    private static double porPagar(Estado e, Estado.Liberacion l) {
        return RutasPedido.redondea(e.importe(l) - e.pagado(l));
    }

    private static Estado.Pago pago(Estado.Liberacion l, double importe, int formaPago, String nombre) {
        Estado.Pago pg = new Estado.Pago();
        pg.id = l.idLiberacion;
        for (Estado.Pago x : l.pagos)
            pg.linea = Math.max(pg.linea, x.linea);
        pg.linea++;
        pg.importe = RutasPedido.redondea(importe);
        pg.formaPago = formaPago;
        pg.nombrePago = nombre;
        l.pagos.add(pg);
        return pg;
    }

    private static boolean aplicado(Estado.Liberacion l, String origen) {
        for (Estado.Pago pg : l.pagos)
            if (pg.origen.equals(origen))
                return true;
        return false;
    }

    /** Gives back to its coupon or voucher a deleted payment line. */
    private static void devuelve(Estado e, Estado.Pago pg) {
        if (pg.origen.startsWith("CUPON:"))
            for (Estado.Cupon c : e.cupones)
                if (("CUPON:" + c.id).equals(pg.origen)) {
                    c.disponibles++;
                    c.entregados--;
                    c.estatus = "VIGENTE";
                }
        if (pg.origen.startsWith("VALE:"))
            for (Estado.Vale v : e.vales)
                if (("VALE:" + v.numeroVale).equals(pg.origen))
                    v.importe = RutasPedido.redondea(v.importe + pg.importe);
    }

    /** Shipping cost of an address: the next-day price when asked for, else the regular one. */
    static double costoEnvio(Estado e, Estado.Paqueteria d) {
        double costo = 0;
        for (JsonElement x : d.reexpedicion ? e.enviosReexpedicion : e.envios)
            if (x.getAsJsonObject().get("diaSiguiente").getAsBoolean() == d.diaSiguiente)
                costo = x.getAsJsonObject().get("precio").getAsDouble();
        return costo;
    }

    static Estado.Paqueteria copia(Estado.Paqueteria d) {
        Estado.Paqueteria r = new Estado.Paqueteria();
        r.telefono = d.telefono;
        r.destinatario = d.destinatario;
        r.calle = d.calle;
        r.numero = d.numero;
        r.numeroInt = d.numeroInt;
        r.colonia = d.colonia;
        r.cp = d.cp;
        r.ciudad = d.ciudad;
        r.estado = d.estado;
        r.referencia = d.referencia;
        r.idAlmacen = d.idAlmacen;
        r.ocurre = d.ocurre;
        r.reexpedicion = d.reexpedicion;
        r.diaSiguiente = d.diaSiguiente;
        r.pickup = d.pickup;
        return r;
    }

    private static Estado.Referencia referencia(Estado e, String id) {
        for (Estado.Referencia r : e.referencias)
            if (r.id.equalsIgnoreCase(id))
                return r;
        return null;
    }

    /** RespuestaDTO. */
    private static Map<String, Object> respuesta(boolean ok, String mensaje) {
        return obj("mensaje", mensaje, "respuesta", ok);
    }

    /** ValesDTO. */
    private static Map<String, Object> vale(boolean ok, String resultado) {
        return obj("valido", ok, "resultado", resultado);
    }

    /** The bytes of the first file part of a multipart/form-data body. */
    private static byte[] archivo(byte[] cuerpo, String tipo) {
        int b = tipo.indexOf("boundary=");
        if (b < 0)
            return null;
        String limite = "--" + tipo.substring(b + 9).replace("\"", "").split(";")[0].trim();
        String texto = new String(cuerpo, StandardCharsets.ISO_8859_1);
        for (int i = texto.indexOf(limite); i >= 0; ) {
            int fin = texto.indexOf("\r\n\r\n", i);
            int siguiente = texto.indexOf("\r\n" + limite, i + limite.length());
            if (fin < 0 || siguiente < 0)
                return null;
            if (texto.substring(i, fin).contains("filename="))
                return Arrays.copyOfRange(cuerpo, fin + 4, siguiente);
            i = siguiente + 2;
        }
        return null;
    }
}
