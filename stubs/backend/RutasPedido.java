package backend;

import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import static backend.BackendServer.obj;

/**
 * Backend stand-in, bag and orders (pedidos): opening a bag (store pick-up or home delivery),
 * adding pairs by code and size with stock, totals and detail, sending or cancelling it, and the
 * socio's order lines by status with extensions and abandoning.
 */
final class RutasPedido {

    /** An open bag expires after this long (Constante.TIEMPO_PEDIDO in the app). */
    static final long VIGENCIA_BOLSA = 30 * 60 * 1000L;
    /** Days a received pair may be extended once. */
    static final int DIAS_PRORROGA = 3;

    /** InfoAgregaProductoDTO. */
    static class InfoAgrega {
        String idSocio = "", idCliente = "", idPedido = "", codigo = "", llave = "", talla = "";
        int cantidad, porcentaje, lineaReferencia;
    }

    /** InfoConfirmaPedidoDTO. */
    static class InfoConfirma {
        String idPedido = "", idSocio = "", comentario = "", idUsuario = "";
        boolean paqueteria, reexpide, ocurre, diaSiguiente, pickup;
    }

    private RutasPedido() {
    }

    static void registra(BackendServer s) {
        final Estado e = s.estado;

        s.ws("GET", "pedido/consultaEnvioDisponible", p -> {
            Estado.Socio so = e.socio(p.q("idSocio"));
            return new JsonPrimitive(puedeComprar(so) ? so.tipoEnvio : "NINGUNO");
        });
        s.ws("GET", "pedido/creaPedido/*", p -> {
            Estado.Socio so = e.socio(p.p(0));
            boolean tienda = false;
            for (Estado.Sucursal x : e.sucursales)
                tienda |= x.idAlmacen.equals(p.q("idAlmacenDestino"));
            if (!puedeComprar(so) || !tienda || so.tipoEnvio.equals("DOMICILIO"))
                return "";
            Estado.Pedido pe = nuevo(e, so, p.qi("idCanal"));
            pe.idAlmacenDestino = p.q("idAlmacenDestino");
            return pe.idPedido;
        });
        s.ws("POST", "pedido/creaPedidoDomicilio", p -> {
            Estado.Socio so = e.socio(p.q("idSocio"));
            Estado.Paqueteria d = p.json(Estado.Paqueteria.class);
            Estado.CodigoPostal cp = e.codigoPostal(d.cp);
            if (!puedeComprar(so) || so.tipoEnvio.equals("TIENDA") || cp == null
                    || (cp.idAlmacen.isEmpty() && !cp.ocurre && !d.ocurre && !d.reexpedicion))
                return "";
            // the pairs travel in the socio's shipping order that is still open, or in a new one
            Estado.Liberacion l = null;
            for (Estado.Liberacion x : e.liberaciones)
                if (x.idSocio.equals(so.idSocio) && x.idEstatus == 210)
                    l = x;
            if (l == null) {
                l = new Estado.Liberacion();
                l.idLiberacion = e.nuevoId("L");
                l.idSocio = so.idSocio;
                l.fecha = Estado.fecha(0);
                e.liberaciones.add(l);
            }
            d.idPaqueteria = l.idLiberacion;
            d.idAlmacen = cp.idAlmacen;
            d.tipoPaqueteria = "NINGUNO";
            l.paqueteria = d;
            l.costoEnvio = RutasEnvio.costoEnvio(e, d);
            so.direccion = d;
            Estado.Pedido pe = nuevo(e, so, p.qi("idCanal"));
            pe.domicilio = true;
            pe.idPaqueteria = l.idLiberacion;
            pe.idAlmacenDestino = cp.idAlmacen;
            pe.ocurre = d.ocurre;
            pe.reexpide = d.reexpedicion;
            pe.diaSiguiente = d.diaSiguiente;
            pe.pickup = d.pickup;
            return pe.idPedido;
        });
        s.ws("GET", "pedido/valida", p -> String.valueOf(abierto(e, e.pedido(p.q("idPedido")))));
        s.ws("GET", "pedido/total", p -> {
            Estado.Pedido pe = e.pedido(p.q("id"));
            int pares = 0;
            double importe = 0, cliente = 0;
            if (pe != null)
                for (Estado.Linea l : pe.lineas)
                    if (l.estatus.equals("NUEVO") || !pe.estado.equals("ABIERTO") && !cancelado(l)) {
                        pares++;
                        importe += l.precio;
                        cliente += precioCliente(l);
                    }
            return obj("totalImporte", redondea(importe), "totalCliente", redondea(cliente), "totalPares", pares);
        });
        s.ws("GET", "pedido/detalleApp", p -> {
            Estado.Pedido pe = e.pedido(p.q("id"));
            List<Object> r = new ArrayList<>();
            if (pe != null)
                for (Estado.Linea l : pe.lineas)
                    r.add(consulta(e, pe, l));
            return r;
        });
        s.ws("GET", "pedido/busquedaApp/*", p -> {
            // one entry per size in stock of each product (colour) with that code
            List<Object> r = new ArrayList<>();
            for (Estado.Producto pr : e.productos)
                if (pr.tieneCodigo(p.p(0)))
                    for (Estado.Talla t : pr.actualiza().tallasDisponibles)
                        r.add(obj("codigo", pr.codigoVisible, "llave", pr.llave, "talla", t.talla,
                                "descripcion", pr.modelo + " " + pr.nombreColor + ", talla " + t.tallaVisible,
                                "nombreMarca", pr.nombreMarca, "foto", pr.url, "nombreCliente", "", "mensajeCancelado", "",
                                "resurtido", "", "fechaPedido", "", "fechaPrometida", "", "fechaSurtido", "",
                                "fechaProrroga", "", "idPaqueteria", "", "idAlmacenOrigen", pr.almacen, "idCanal", 0,
                                "porcentaje", 0, "precio", t.precio, "precioCliente", t.precio,
                                "ganancia", 0.0, "tiempo", pr.tiempoEntrega, "linea", 0));
            return r;
        });
        s.ws("POST", "pedido/agregaProductoApp", p -> agrega(e, p.json(InfoAgrega.class)));
        s.ws("GET", "pedido/elimina/*", p -> {
            Estado.Pedido pe = e.pedido(p.p(0));
            Estado.Linea l = pe == null ? null : pe.linea(p.qi("linea"));
            if (!abierto(e, pe) || l == null)
                return "false";
            pe.lineas.remove(l);
            if (l.estatus.equals("NUEVO"))
                devuelve(e, l);
            return "true";
        });
        s.ws("POST", "pedido/confirmaPedido", p -> {
            InfoConfirma i = p.json(InfoConfirma.class);
            Estado.Pedido pe = e.pedido(i.idPedido);
            if (!abierto(e, pe) || !pe.idSocio.equalsIgnoreCase(i.idSocio))
                return "false";
            boolean hay = false;
            for (Estado.Linea l : pe.lineas)
                if (l.estatus.equals("NUEVO")) {
                    hay = true;
                    l.estatus = "PEDIDO";
                    l.fechaPedido = Estado.fecha(0);
                    Estado.Producto pr = e.producto(l.llave);
                    l.fechaPrometida = Estado.fecha(pr != null ? pr.tiempoEntrega : 0);
                }
            if (!hay)
                return "false";
            pe.estado = "ENVIADO";
            pe.fecha = Estado.fecha(0);
            pe.comentario = i.comentario == null ? "" : i.comentario;
            pe.ocurre = i.ocurre;
            pe.reexpide = i.reexpide;
            pe.diaSiguiente = i.diaSiguiente;
            pe.pickup = i.pickup;
            return "true";
        });
        s.ws("GET", "pedido/cancela/*", p -> {
            Estado.Pedido pe = e.pedido(p.p(0));
            if (!abierto(e, pe))
                return "false";
            cancela(e, pe);
            return "true";
        });

        // ---- the socio's order lines ----
        s.ws("GET", "pedido/consulta/*", p -> {
            // ti: 0 history, 1 ordered, 2 received, 3 sent; idC filters by client or text
            List<Object> r = new ArrayList<>();
            String filtro = p.q("idC").trim().toLowerCase();
            for (Estado.Pedido pe : e.pedidos)
                if (pe.idSocio.equalsIgnoreCase(p.p(0)) && !pe.estado.equals("ABIERTO"))
                    for (Estado.Linea l : pe.lineas)
                        if (pestana(l) == p.qi("ti")) {
                            Map<String, Object> c = consulta(e, pe, l);
                            if (filtro.isEmpty() || l.idCliente.equalsIgnoreCase(filtro)
                                    || (c.get("nombreCliente") + " " + c.get("codigo") + " " + c.get("descripcion")
                                    + " " + c.get("nombreMarca")).toLowerCase().contains(filtro))
                                r.add(c);
                        }
            return r;
        });
        s.ws("GET", "pedido/consultaTotalPedidos/*", p -> {
            int[] n = new int[4];
            for (Estado.Pedido pe : e.pedidos)
                if (pe.idSocio.equalsIgnoreCase(p.p(0)) && !pe.estado.equals("ABIERTO"))
                    for (Estado.Linea l : pe.lineas)
                        n[pestana(l)]++;
            return obj("totalPedidos", n[1], "totalEnviados", n[3], "totalRecibidos", n[2], "totalHistorico", n[0]);
        });
        s.ws("GET", "pedido/prorrogaPermitida", p -> String.valueOf(diasProrroga(e.pedido(p.q("id")))));
        s.ws("GET", "pedido/prorroga", p -> {
            // extends every received pair of the order with a pick-up deadline not extended yet
            Estado.Pedido pe = e.pedido(p.q("idp"));
            int dias = p.qi("ds");
            if (pe == null || dias < 1 || dias > diasProrroga(pe))
                return "false";
            for (Estado.Linea l : pe.lineas)
                if (prorrogable(l)) {
                    l.fechaProrroga = Estado.sumaDias(l.fechaProrroga, dias);
                    l.prorrogado = true;
                }
            return "true";
        });
        s.ws("GET", "socio/opcionesCancelar", p -> e.opcionesCancelar);
        s.ws("GET", "pedido/abandonarProducto", p -> {
            Estado.Pedido pe = e.pedido(p.q("idp"));
            Estado.Linea l = pe == null ? null : pe.linea(p.qi("ln"));
            if (l == null || !l.estatus.equals("RECIBIDO"))
                return "false";
            l.estatus = "ABANDONADO";
            l.mensajeCancelado = p.q("cm");
            l.seleccionado = false;
            l.idPaqueteria = "";
            return "true";
        });
    }

    private static boolean puedeComprar(Estado.Socio so) {
        return so != null && so.registrado && !so.bloqueado && !so.tipoEnvio.equals("NINGUNO");
    }

    private static Estado.Pedido nuevo(Estado e, Estado.Socio so, int canal) {
        Estado.Pedido pe = new Estado.Pedido();
        pe.idPedido = e.nuevoId("P");
        pe.idSocio = so.idSocio;
        pe.idCanal = canal;
        pe.fecha = Estado.fecha(0);
        pe.creado = System.currentTimeMillis();
        e.pedidos.add(pe);
        return pe;
    }

    /** An open bag still in time; one out of time is cancelled here. */
    private static boolean abierto(Estado e, Estado.Pedido pe) {
        if (pe == null || !pe.estado.equals("ABIERTO"))
            return false;
        if (System.currentTimeMillis() - pe.creado > VIGENCIA_BOLSA) {
            cancela(e, pe);
            return false;
        }
        return true;
    }

    private static void cancela(Estado e, Estado.Pedido pe) {
        pe.estado = "CANCELADO";
        for (Estado.Linea l : pe.lineas)
            if (l.estatus.equals("NUEVO")) {
                devuelve(e, l);
                l.estatus = "CANCELADO";
            }
    }

    /** Puts the pair back in stock. */
    private static void devuelve(Estado e, Estado.Linea l) {
        Estado.Producto pr = e.producto(l.llave);
        Estado.Talla t = pr == null ? null : pr.talla(l.talla);
        if (t != null)
            t.existencia++;
    }

    private static Map<String, Object> agrega(Estado e, InfoAgrega i) {
        Estado.Pedido pe = e.pedido(i.idPedido);
        Estado.Producto pr = e.producto(i.llave.isEmpty() ? i.codigo : i.llave);
        if (!abierto(e, pe) || !pe.idSocio.equalsIgnoreCase(i.idSocio) || pr == null
                || (!i.idCliente.isEmpty() && e.cliente(pe.idSocio, i.idCliente) == null))
            return estatus("SIN_ESTATUS", 0, 0, 0, "", "", new ArrayList<>());
        Estado.Talla t = null;
        if (i.talla.isEmpty()) {
            // no size given: the first one with stock (or the first one)
            for (Estado.Talla x : pr.tallas)
                if (t == null || t.existencia == 0 && x.existencia > 0)
                    t = x;
        } else {
            t = pr.talla(i.talla);
        }
        if (t == null)
            return estatus("SIN_ESTATUS", 0, 0, 0, "", "", new ArrayList<>());
        int cantidad = Math.max(1, i.cantidad), hechos = Math.min(cantidad, t.existencia);
        for (int k = 0; k < hechos; k++) {
            t.existencia--;
            linea(pe, pr, t.talla, i, "NUEVO");
        }
        if (hechos == cantidad)
            return estatus("NUEVO", hechos, 0, i.lineaReferencia, "", "", new ArrayList<>());
        // not enough stock: the refused pair stays in the bag as NEGADO_INVENTARIO, with alternatives
        String mensaje = "Sin existencia en talla " + t.tallaVisible + " del " + pr.codigoVisible + ".";
        Estado.Linea negada = linea(pe, pr, t.talla, i, "NEGADO_INVENTARIO");
        negada.mensajeCancelado = mensaje;
        negada.resurtido = pr.fechaResurtido;
        return estatus("NEGADO_INVENTARIO", hechos, cantidad - hechos, negada.linea, pr.fechaResurtido, mensaje,
                RutasCatalogo.opciones(e, pr, t.talla));
    }

    private static Estado.Linea linea(Estado.Pedido pe, Estado.Producto pr, String talla, InfoAgrega i, String estatus) {
        Estado.Linea l = new Estado.Linea();
        for (Estado.Linea x : pe.lineas)
            l.linea = Math.max(l.linea, x.linea);
        l.linea++;
        l.llave = pr.llave;
        l.talla = talla;
        l.idCliente = i.idCliente;
        l.porcentaje = i.porcentaje;
        l.precio = pr.precioVenta();
        l.estatus = estatus;
        l.idPaqueteria = pe.idPaqueteria;
        l.lineaReferencia = i.lineaReferencia;
        pe.lineas.add(l);
        return l;
    }

    /** EstatusProductoDTO. */
    private static Map<String, Object> estatus(String estatus, int procesados, int noProcesados, int lineaReferencia,
                                               String fechaResurtido, String mensaje, List<Estado.Producto> opciones) {
        return obj("lineaReferencia", lineaReferencia, "fechaResurtido", fechaResurtido, "mensajeCancelado", mensaje,
                "estatus", estatus, "opciones", opciones, "noProcesados", noProcesados, "procesados", procesados);
    }

    /** ConsultaDTO of an order line. The size goes in the description (ConsultaDTO has no size field). */
    static Map<String, Object> consulta(Estado e, Estado.Pedido pe, Estado.Linea l) {
        Estado.Producto pr = e.producto(l.llave);
        Estado.Cliente c = e.cliente(pe.idSocio, l.idCliente);
        Estado.Talla t = pr == null ? null : pr.talla(l.talla);
        double cliente = precioCliente(l);
        return obj("codigo", pr != null ? pr.codigoVisible : "",
                "descripcion", pr != null ? pr.modelo + " " + pr.nombreColor + ", talla " + (t != null ? t.tallaVisible : l.talla) : "",
                "nombreMarca", pr != null ? pr.nombreMarca : "", "foto", pr != null ? pr.url : "",
                "nombreCliente", c != null ? c.nombre : "", "mensajeCancelado", l.mensajeCancelado,
                "resurtido", l.resurtido, "fechaPedido", l.fechaPedido, "fechaPrometida", l.fechaPrometida,
                "fechaSurtido", l.fechaSurtido, "fechaProrroga", l.fechaProrroga, "idPaqueteria", l.idPaqueteria,
                "idAlmacenOrigen", pr != null ? pr.almacen : "", "estatus", l.estatus, "idCanal", pe.idCanal,
                "porcentaje", l.porcentaje, "precio", l.precio, "precioCliente", cliente,
                "ganancia", redondea(cliente - l.precio), "tiempo", pr != null ? pr.tiempoEntrega : 0, "linea", l.linea,
                "idPedido", pe.idPedido);
    }

    private static double precioCliente(Estado.Linea l) {
        return redondea(l.precio * (100 + l.porcentaje) / 100.0);
    }

    static double redondea(double d) {
        return Math.round(d * 100) / 100.0;
    }

    private static boolean cancelado(Estado.Linea l) {
        return Arrays.asList("CANCELADO", "CANCELADO_OPERACION", "NEGADO_INVENTARIO", "NEGADO_OPERACION",
                "ABANDONADO").contains(l.estatus);
    }

    /** Tab of the order-status screen: 0 history, 1 ordered, 2 received, 3 sent. */
    private static int pestana(Estado.Linea l) {
        switch (l.estatus) {
            case "NUEVO":
            case "PEDIDO":
            case "SURTIDO":
                return 1;
            case "ENVIADO":
                return 3;
            case "RECIBIDO":
                return 2;
            default:
                return 0;
        }
    }

    /** Days the received pairs of an order may still be extended; 0 when none can. */
    private static int diasProrroga(Estado.Pedido pe) {
        if (pe != null)
            for (Estado.Linea l : pe.lineas)
                if (prorrogable(l))
                    return DIAS_PRORROGA;
        return 0;
    }

    /** A received pair with a pick-up deadline (fechaProrroga) that was not extended yet. */
    private static boolean prorrogable(Estado.Linea l) {
        return l.estatus.equals("RECIBIDO") && !l.prorrogado && !l.fechaProrroga.isEmpty();
    }
}
