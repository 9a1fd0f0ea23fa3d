package backend;

import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static backend.BackendServer.obj;

/**
 * Backend stand-in, catalog side: catalogs, sections, products (sizes, colours, images, offers,
 * search, favourites), banners and featured items, season lists, catalog PDFs, branches, postal
 * codes and shipping prices.
 */
final class RutasCatalogo {

    private RutasCatalogo() {
    }

    static void registra(BackendServer s) {
        final Estado e = s.estado;

        s.ws("GET", "catalogo", p -> {
            Estado.Socio so = e.socio(p.q("id"));
            boolean socio = p.qb("sc") && so != null && so.registrado;
            List<Estado.Catalogo> r = new ArrayList<>();
            for (Estado.Catalogo c : e.catalogos)
                if (socio || !c.premium)
                    r.add(c);
            r.sort(Comparator.comparingInt(c -> c.orden));
            return r;
        });
        s.ws("GET", "banner/inicioDestacados/v2", p -> {
            Estado.Socio so = e.socio(p.q("id"));
            boolean socio = p.qb("sc") && so != null && so.registrado;
            List<Estado.Destacado> r = new ArrayList<>();
            for (Estado.Destacado d : e.destacados)
                if (socio || !d.soloSocios) {
                    Estado.Producto pr = d.llave.isEmpty() ? null : e.producto(d.llave);
                    d.producto = pr == null ? null : pr.actualiza();
                    r.add(d);
                }
            r.sort(Comparator.comparingInt(d -> d.orden));
            return r;
        });
        s.ws("GET", "banner", p -> e.banners);
        s.ws("GET", "catalogo/seccion/*", p -> {
            List<Estado.Seccion> r = new ArrayList<>();
            for (Estado.Seccion x : e.secciones)
                if (String.valueOf(x.idCatalogo).equals(p.p(0)))
                    r.add(x);
            return r;
        });
        s.ws("GET", "catalogo/producto/*", p -> {
            // The path holds the catalog id; pi and pf bound the catalogue pages of a section.
            List<Estado.Producto> r = new ArrayList<>();
            for (Estado.Producto pr : e.productos)
                if (String.valueOf(pr.idCatalogo).equals(p.p(0)) && pr.pagina >= p.qi("pi") && pr.pagina <= p.qi("pf"))
                    r.add(pr.actualiza());
            return r;
        });
        s.ws("GET", "catalogo/talla", p -> {
            Estado.Producto pr = e.producto(p.q("ll"));
            return pr == null ? new ArrayList<>() : pr.actualiza().tallasDisponibles;
        });
        s.ws("GET", "ofertas/producto", p -> {
            Estado.Producto pr = e.producto(p.q("ll"));
            return pr == null || !pr.oferta ? new ArrayList<>() : pr.actualiza().tallasDisponibles;
        });
        s.ws("GET", "ofertas/lista", p -> {
            List<Estado.Producto> r = new ArrayList<>();
            for (Estado.Producto pr : e.productos)
                if (pr.oferta && (p.qi("id") == 0 || pr.categoriaOferta == p.qi("id")))
                    r.add(pr.actualiza());
            return r;
        });
        s.ws("GET", "ofertas", p -> e.categoriasOferta);
        s.ws("GET", "catalogo/busqueda", p -> {
            List<Estado.Producto> r = new ArrayList<>();
            for (Estado.Producto pr : e.productos)
                if (!p.q("bu").trim().isEmpty() && busca(pr, p.q("bu")))
                    r.add(pr.actualiza());
            return r;
        });
        s.ws("GET", "catalogo/opcion", p -> {
            // Alternatives: other products of the same department with stock, same model first.
            Estado.Producto pr = e.producto(p.q("ll"));
            List<Estado.Producto> r = new ArrayList<>();
            if (pr != null)
                r = opciones(e, pr, "");
            return r;
        });
        s.ws("GET", "catalogo/coloresProducto", p -> {
            Estado.Producto pr = e.producto(p.q("id"));
            List<Estado.Producto> r = new ArrayList<>();
            if (pr != null)
                for (Estado.Producto x : e.productos)
                    if (x.modelo.equals(pr.modelo) && x.marca.equals(pr.marca))
                        r.add(x.actualiza());
            return r;
        });
        s.ws("GET", "catalogo/tomasExtra/n", p -> {
            Estado.Producto pr = e.producto(p.q("id"));
            return pr == null ? new ArrayList<>() : pr.imagenes;
        });
        s.ws("GET", "catalogo/likeProducto", p -> {
            Estado.Socio so = e.socio(p.q("idSocio"));
            Estado.Producto pr = e.producto(p.q("ll"));
            if (so == null || pr == null)
                return "false";
            if (p.qb("u") && !so.favoritos.remove(pr.llave))
                so.favoritos.add(pr.llave);
            return String.valueOf(so.favoritos.contains(pr.llave));
        });
        s.ws("GET", "socio/favoritos", p -> {
            Estado.Socio so = e.socio(p.q("idSocio"));
            List<Estado.Producto> r = new ArrayList<>();
            if (so != null)
                for (String ll : so.favoritos)
                    if (e.producto(ll) != null)
                        r.add(e.producto(ll).actualiza());
            return r;
        });

        // ---- season lists ----
        s.ws("GET", "banner/listaTemporada", p -> {
            Estado.Lista l = lista(e, p.qi("id"));
            return l != null ? l : new Estado.Lista();
        });
        s.ws("GET", "banner/listaCategorias/n", p -> {
            Estado.Lista l = lista(e, p.qi("id"));
            return l != null ? l.categorias : new ArrayList<>();
        });
        s.ws("GET", "banner/productosTemporadas", p -> {
            // id = list, idC = category of the list (0 = all), idSocio = text typed in the search box
            Estado.Lista l = lista(e, p.qi("id"));
            List<Integer> categorias = new ArrayList<>();
            if (l != null && p.qi("idC") != 0)
                categorias(l.categorias, p.qi("idC"), false, categorias);
            List<Estado.Producto> r = new ArrayList<>();
            if (l != null)
                for (Estado.Producto pr : e.productos)
                    if (pr.listas.contains(l.idLista)
                            && (p.qi("idC") == 0 || pr.categorias.stream().anyMatch(categorias::contains))
                            && (p.q("idSocio").trim().isEmpty() || e.socio(p.q("idSocio")) != null || busca(pr, p.q("idSocio"))))
                        r.add(pr.actualiza());
            return r;
        });

        // ---- PDFs ----
        s.ws("GET", "catalogo/listaPdf", p -> {
            List<Estado.Seccion> r = new ArrayList<>();
            for (Estado.Seccion x : e.pdfs)
                if (!p.q("idSocio").matches("\\d+") || e.catalogo(p.qi("idSocio")) == null
                        || x.idCatalogo == p.qi("idSocio"))
                    r.add(x);
            return r;
        });
        s.ws("GET", "catalogo/pdfSeccion", p -> {
            Estado.Catalogo c = e.catalogo(p.qi("id"));
            return c != null && c.pdfPrecios ? e.pdfSecciones : new ArrayList<>();
        });
        s.ws("GET", "catalogo/monedas", p -> {
            Estado.Catalogo c = e.catalogo(p.qi("id"));
            return c != null && c.pdfPrecios ? e.monedas : new ArrayList<>();
        });
        s.ws("GET", "catalogo/pdfPrecio", p -> {
            // id = catalog, pc = PDF section, idSocio = country, mn = currency, ln = format
            Estado.Catalogo c = e.catalogo(p.qi("id"));
            if (c == null || !c.pdfPrecios)
                return "";
            if (!p.q("pc").isEmpty() && !contiene(e.pdfSecciones, "seccion", p.q("pc")))
                return "";
            if (!p.q("mn").isEmpty() && !contiene(e.monedas, "idMoneda", p.q("mn")))
                return "";
            String nombre = ("precios-" + c.idCatalogo + "-" + p.q("pc") + "-" + p.q("mn") + "-" + p.qi("ln"))
                    .toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9-]+", "_");
            return s.base + "/pdf/" + nombre + ".pdf";
        });

        // ---- branches, postal codes, shipping prices ----
        s.ws("GET", "sucursal", p -> e.sucursales);
        s.ws("GET", "sucursal/getEstadoSucursales/*", p -> {
            Map<String, List<Estado.Sucursal>> estados = new LinkedHashMap<>();
            for (Estado.Sucursal x : e.sucursales)
                if (x.pais.equalsIgnoreCase(p.p(0)))
                    estados.computeIfAbsent(x.nombreEstado, n -> new ArrayList<>()).add(x);
            List<Object> r = new ArrayList<>();
            estados.forEach((n, l) -> r.add(obj("nombreEstado", n, "sucursales", l)));
            return r;
        });
        s.ws("GET", "liberacion/sucursalesOcurre", p -> {
            // tipo 0: states, 1: municipalities of state bu, 2: pick-up points of municipality bu
            List<Object> estados = new ArrayList<>(), municipios = new ArrayList<>();
            List<Estado.Sucursal> puntos = new ArrayList<>();
            List<String> vistos = new ArrayList<>();
            for (Estado.Sucursal x : e.puntosOcurre) {
                if (p.qi("tipo") == 0 && !vistos.contains(x.nombreEstado)) {
                    vistos.add(x.nombreEstado);
                    estados.add(obj("nombreEstado", x.nombreEstado, "sucursales", new ArrayList<>()));
                } else if (p.qi("tipo") == 1 && x.nombreEstado.equalsIgnoreCase(p.q("bu")) && !vistos.contains(x.municipio)) {
                    vistos.add(x.municipio);
                    municipios.add(obj("municipio", x.municipio));
                } else if (p.qi("tipo") == 2 && x.municipio.equalsIgnoreCase(p.q("bu"))) {
                    puntos.add(x);
                }
            }
            return obj("estados", estados, "municipios", municipios, "sucursales", puntos);
        });
        s.ws("GET", "cuenta/codigoPostal", p -> {
            Estado.CodigoPostal cp = e.codigoPostal(p.q("cp"));
            List<Estado.Paqueteria> r = new ArrayList<>();
            if (cp != null)
                for (String col : cp.colonias) {
                    Estado.Paqueteria x = new Estado.Paqueteria();
                    x.cp = cp.cp;
                    x.colonia = col;
                    x.ciudad = cp.ciudad;
                    x.estado = cp.estado;
                    x.idAlmacen = cp.idAlmacen;
                    x.ocurre = cp.ocurre;
                    x.reexpedicion = cp.reexpedicion;
                    r.add(x);
                }
            return r;
        });
        s.ws("GET", "liberacion/precioReexpide", p -> {
            Estado.CodigoPostal cp = e.codigoPostal(p.q("cp"));
            return cp != null && cp.reexpedicion ? String.format(Locale.US, "$%,.2f", cp.precioReexpedicion) : "";
        });
        s.ws("GET", "liberacion/envios", p -> e.socio(p.q("idSocio")) == null ? new ArrayList<>()
                : p.qb("isRe") ? e.enviosReexpedicion : e.envios);
    }

    static boolean busca(Estado.Producto pr, String texto) {
        String t = texto.trim().toLowerCase(Locale.ROOT);
        for (String campo : new String[]{pr.codigo, pr.codigoVisible, pr.modelo, pr.nombreMarca, pr.marca, pr.color,
                pr.nombreColor, pr.departamento, pr.material})
            if (campo.toLowerCase(Locale.ROOT).contains(t))
                return true;
        return pr.tieneCodigo(texto);
    }

    /** Products of the same department with stock (in the size, when given), same model first. */
    static List<Estado.Producto> opciones(Estado e, Estado.Producto pr, String talla) {
        List<Estado.Producto> r = new ArrayList<>();
        for (int vuelta = 0; vuelta < 2; vuelta++)
            for (Estado.Producto x : e.productos) {
                boolean mismoModelo = x.modelo.equals(pr.modelo);
                if (x == pr || r.contains(x) || !x.departamento.equals(pr.departamento) || mismoModelo != (vuelta == 0))
                    continue;
                Estado.Talla t = talla.isEmpty() ? null : x.talla(talla);
                if (talla.isEmpty() ? !x.actualiza().tallasDisponibles.isEmpty() : t != null && t.existencia > 0)
                    r.add(x.actualiza());
            }
        return r;
    }

    private static Estado.Lista lista(Estado e, int id) {
        for (Estado.Lista l : e.listas)
            if (l.idLista == id)
                return l;
        return null;
    }

    /** Adds to r the category id and those of all its descendants. */
    private static void categorias(List<Estado.Categoria> arbol, int id, boolean dentro, List<Integer> r) {
        for (Estado.Categoria c : arbol) {
            boolean esta = dentro || c.idCategoria == id;
            if (esta)
                r.add(c.idCategoria);
            categorias(c.hijos, id, esta, r);
        }
    }

    private static boolean contiene(Iterable<JsonElement> lista, String campo, String valor) {
        for (JsonElement x : lista)
            if (x.getAsJsonObject().get(campo).getAsString().equalsIgnoreCase(valor.trim()))
                return true;
        return false;
    }
}
