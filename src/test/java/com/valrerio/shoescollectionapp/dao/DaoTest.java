/*
 * Calls the app's DAO implementations directly against the test server and checks which listener
 * callback each one fires, and with what. Answers builds a dynamic proxy of a DAO's
 * OnFinishedListener interface and records every callback name and argument array in order. only,
 * arg and none first call settle so the responses have arrived, then require exactly one callback
 * with the given name, or none at all. Most tests call one area's DAO, some a second time to read
 * back what the first call wrote. The last three cover negative bodies, a non-200 answer forced by
 * pointing ws.url at another path, and a stopped server.
 */
package com.valrerio.shoescollectionapp.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.valrerio.shoescollectionapp.StoreTest;
import com.valrerio.shoescollectionapp.contract.AfiliacionBeneficiosContract;
import com.valrerio.shoescollectionapp.contract.AfiliacionCodigoContract;
import com.valrerio.shoescollectionapp.contract.BolsaContract;
import com.valrerio.shoescollectionapp.contract.CatalogoSeccionContract;
import com.valrerio.shoescollectionapp.contract.ChatContract;
import com.valrerio.shoescollectionapp.contract.ClientesContract;
import com.valrerio.shoescollectionapp.contract.CuponFragmentContract;
import com.valrerio.shoescollectionapp.contract.LoginContract;
import com.valrerio.shoescollectionapp.contract.MyApplicationContract;
import com.valrerio.shoescollectionapp.contract.NotificacionesContract;
import com.valrerio.shoescollectionapp.contract.OpcionesPagoFragmentContract;
import com.valrerio.shoescollectionapp.contract.OrdenesContract;
import com.valrerio.shoescollectionapp.contract.PdfContract;
import com.valrerio.shoescollectionapp.contract.ProductoContract;
import com.valrerio.shoescollectionapp.contract.RegistroContract;
import com.valrerio.shoescollectionapp.contract.SocioFacturacionContract;
import com.valrerio.shoescollectionapp.contract.SucursalesFragContract;
import com.valrerio.shoescollectionapp.contract.TicketsFragmentContract;
import com.valrerio.shoescollectionapp.contract.ValesFragmentContract;
import com.valrerio.shoescollectionapp.dto.ChatMensajeDTO;
import com.valrerio.shoescollectionapp.dto.ClienteDTO;
import com.valrerio.shoescollectionapp.dto.ConsultaDTO;
import com.valrerio.shoescollectionapp.dto.ErrorDTO;
import com.valrerio.shoescollectionapp.dto.EstatusProductoDTO;
import com.valrerio.shoescollectionapp.dto.FormaPagoDTO;
import com.valrerio.shoescollectionapp.dto.InfoAgregaProductoDTO;
import com.valrerio.shoescollectionapp.dto.InfoLoginDTO;
import com.valrerio.shoescollectionapp.dto.InfoRegistroDTO;
import com.valrerio.shoescollectionapp.dto.NotificacionDTO;
import com.valrerio.shoescollectionapp.dto.OrdenEnvioDTO;
import com.valrerio.shoescollectionapp.dto.SocioDTO;
import com.valrerio.shoescollectionapp.dto.SocioFacturaDTO;
import com.valrerio.shoescollectionapp.dto.SucursalDTO;
import com.valrerio.shoescollectionapp.dto.TallaDTO;
import com.valrerio.shoescollectionapp.dto.TicketDTO;
import com.valrerio.shoescollectionapp.dto.ValesDTO;
import com.valrerio.shoescollectionapp.util.AESCrypt;
import com.valrerio.shoescollectionapp.ws.RetrofitClient;

import org.junit.Test;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import okhttp3.ResponseBody;

/**
 * Issue 3: each area of the web service through the app's own DAOs, called as their presenters
 * call them, against the backend stand-in.
 */
public class DaoTest extends StoreTest {

    /**
     * The generic message that DAOs pass to onFailure on a non-200 answer, as notOk checks.
     */
    private static final String ERROR = "Ocurrió un error al consultar la información, intenta de nuevo.";

    /** Login / account: the socio's password logs it in. */
    @Test
    public void login() throws Exception {
        Answers a = new Answers();
        // The password goes through AESCrypt.encryptMD5 first, so the DAO is given the encrypted
        // form, never the plain text.
        new LoginDAOImpl().login(new InfoLoginDTO("S0001", AESCrypt.encryptMD5("secreto1"), ""), a.as(LoginContract.LoginDAO.OnFinishedListener.class));
        // only fails unless onFinishedSocio was the single callback, then returns that callback's
        // first argument.
        SocioDTO socio = a.only("onFinishedSocio");
        assertEquals("S0001", socio.getIdSocio());
        assertEquals("maria.lopez@correo.example", socio.getCorreo());
        assertFalse(socio.isBloqueado());
    }

    /** Affiliation: an access code activates the unpaid affiliation as a new socio. */
    @Test
    public void affiliationCode() {
        Answers a = new Answers();
        new AfiliacionCodigoDAOImpl().sendCode("A0001", "ACCESO-7731", a.as(AfiliacionCodigoContract.DAO.OnFinishedListener.class));
        SocioDTO socio = a.only("onFinishedCode");
        // The server assigns the new socio id, so the test only checks that it is non-empty.
        assertFalse(socio.getIdSocio().isEmpty());
        assertEquals("Laura Vega", socio.getNombre());
    }

    /** Catalog / products: the sizes of a product are those in stock. */
    @Test
    public void productSizes() {
        Answers a = new Answers();
        new ProductoDAOImpl().getTallas(new ArrayList<>(), "LL001", "S0001", "", false, a.as(ProductoContract.ProductoDAO.OnFinishedListener.class));
        List<TallaDTO> tallas = a.only("onFinishedSetup");
        // map reduces each TallaDTO to its size so the whole ordered list is compared at once;
        // size 25 is not in it.
        assertEquals(List.of("23", "24", "26"), map(tallas, TallaDTO::getTalla));
    }

    /** Bag: a size in stock is added to the open bag and shows in its lines. */
    @Test
    public void bagAdd() {
        InfoAgregaProductoDTO info = new InfoAgregaProductoDTO();
        info.setIdSocio("S0001");
        info.setIdPedido("P0003");
        info.setCodigo("2301-05");
        info.setLlave("LL001");
        info.setTalla("23");
        info.setCantidad(1);
        Answers a = new Answers();
        BolsaDAOImpl dao = new BolsaDAOImpl();
        dao.agregarProducto(info, a.as(BolsaContract.BolsaDAO.OnFinishedListener.class));
        // The status enum is compared by its name.
        assertEquals("NUEVO", a.<EstatusProductoDTO>only("onFinishedAgregaProducto").getEstatus().name());
        a = new Answers();
        dao.getPedidoDetalle("P0003", null, a.as(BolsaContract.BolsaDAO.OnFinishedListener.class));
        // The line list is the second argument of onFinishedBolsaPedidos, hence arg with index 1
        // instead of only.
        List<ConsultaDTO> lineas = a.arg("onFinishedBolsaPedidos", 1);
        // Two lines: the one already in P0003 plus the one just added, which comes last.
        assertEquals(2, lineas.size());
        assertEquals("2301-05", lineas.get(1).getCodigo());
        // The description doubles as the failure message, so a mismatch shows the actual text.
        assertTrue(lineas.get(1).getDescripcion(), lineas.get(1).getDescripcion().endsWith(", talla 23"));
    }

    /** Shipping orders: the socio's sent orders carry their tracking number. */
    @Test
    public void shippingOrders() {
        Answers a = new Answers();
        new OrdenesDAOImpl().cargaDatos("S0001", 202, "", a.as(OrdenesContract.DAO.OnFinishedListener.class));
        List<OrdenEnvioDTO> ordenes = a.only("onFinishedDatos");
        assertEquals(List.of("L0004"), map(ordenes, OrdenEnvioDTO::getIdLiberacion));
        assertEquals("7701234567", ordenes.get(0).getGuia());
    }

    /** Payments: the payment methods of a released order. */
    @Test
    public void paymentMethods() {
        Answers a = new Answers();
        new OpcionesPagoFragmentDAOImpl().cargaFormas("L0002", a.as(OpcionesPagoFragmentContract.DAO.OnFinishedListener.class));
        List<FormaPagoDTO> formas = a.only("onFinished");
        assertEquals(4, formas.size());
        assertTrue(formas.get(0).isComprobante());
        assertTrue(formas.get(1).isOxxoPay());
    }

    /** Coupons: the socio's valid coupon applies to its released order. */
    @Test
    public void coupon() {
        Answers a = new Answers();
        new CuponFragmentDAOImpl().validaCupon("L0002", "S0001", "CUP01", 100.0, a.as(CuponFragmentContract.DAO.OnFinishedListener.class));
        assertTrue(a.<ValesDTO>only("onFinishedValidaCupon").isValido());
    }

    /** Vouchers: part of the voucher's balance pays the released order. */
    @Test
    public void voucher() {
        Answers a = new Answers();
        new ValesFragmentDAOImpl().validarVales("S0001", "VR100234", 200.0, "L0002", a.as(ValesFragmentContract.Dao.OnFinishedListener.class));
        assertTrue(a.<ValesDTO>only("onFinishedValidacion").isValido());
    }

    /** Tickets: the socio's tickets with their products and payments. */
    @Test
    public void tickets() {
        Answers a = new Answers();
        new TicketsFragmentDAOImpl().getTickets("S0001", a.as(TicketsFragmentContract.TicketsDAO.OnFinishedListener.class));
        List<TicketDTO> tickets = a.only("onFinishedTickets");
        assertEquals(List.of("T-000871", "T-000905"), map(tickets, TicketDTO::getIdTicket));
        assertEquals(2, tickets.get(0).getProductos().size());
        assertEquals(2, tickets.get(0).getPagos().size());
    }

    /** Chat: a message sent is listed back as the socio's. */
    @Test
    public void chat() {
        Answers a = new Answers();
        ChatDAOImpl dao = new ChatDAOImpl();
        dao.enviaMensaje("¿Tienen la talla 27?", "S0001", a.as(ChatContract.ChatDAO.OnFinishedListener.class));
        // Boolean results arrive boxed as callback arguments, so true is compared as an object.
        assertEquals(true, a.only("onFinished"));
        a = new Answers();
        dao.getDatos("S0001", a.as(ChatContract.ChatDAO.OnFinishedListener.class));
        List<ChatMensajeDTO> mensajes = a.only("onFinished");
        assertEquals(5, mensajes.size());
        assertEquals("¿Tienen la talla 27?", mensajes.get(4).getMensaje());
        // The message just sent is last in the list, and its origin enum is compared by name.
        assertEquals("SOCIO", mensajes.get(4).getOrigen().name());
    }

    /** Notifications: a hidden notification is no longer listed. */
    @Test
    public void notifications() {
        Answers a = new Answers();
        NotificacionesDAOImpl dao = new NotificacionesDAOImpl();
        dao.ocultaNotificacions("S0001", "N0002", a.as(NotificacionesContract.NotificacionesDAO.OnFinishedListener.class));
        assertEquals(true, a.only("onFinished"));
        a = new Answers();
        dao.getDatos("S0001", a.as(NotificacionesContract.NotificacionesDAO.OnFinishedListener.class));
        // After hiding N0002, the listed ids skip from N0001 to N0003.
        assertEquals(List.of("N0001", "N0003"), map(a.<List<NotificacionDTO>>only("onFinished"), NotificacionDTO::getIdContacto));
    }

    /** Branches: every store with its coordinates. */
    @Test
    public void branches() {
        Answers a = new Answers();
        new SucursalesFragDAOImpl().getDatos(a.as(SucursalesFragContract.SucursalesDAO.OnFinishedListener.class));
        List<SucursalDTO> sucursales = a.only("onFinished");
        assertEquals(List.of("Tienda Centro", "Tienda Guadalajara", "Tienda Monterrey"), map(sucursales, SucursalDTO::getNombrePublico));
        // The float latitude is compared within a 1e-4 tolerance.
        assertEquals(25.6699f, sucursales.get(2).getLatitud(), 1e-4f);
    }

    /** Clients: a new client is stored with its name and phone where the app sent them. */
    @Test
    public void clients() {
        Answers a = new Answers();
        ClientesDAOImpl dao = new ClientesDAOImpl();
        dao.nuevoCliente("5511223344", "Ana Torres", 10, "S0001", a.as(ClientesContract.ClientesDAO.OnFinishedListener.class));
        assertTrue(a.<ErrorDTO>only("onFinishedNuevoCliente").isExito());
        a = new Answers();
        dao.getClientes("S0001", a.as(ClientesContract.ClientesDAO.OnFinishedListener.class));
        List<ClienteDTO> clientes = a.only("onFinishedClientes");
        // Name, phone and percentage are joined into one string, so a single assertion shows all
        // three. The new client is third in the list.
        assertEquals("Ana Torres 5511223344 10", clientes.get(2).getNombre() + " " + clientes.get(2).getTelefono() + " " + clientes.get(2).getPorcentaje());
    }

    /** Billing: the tax data saved are the ones read back. */
    @Test
    public void billing() {
        SocioFacturaDTO factura = new SocioFacturaDTO();
        factura.setIdSocio("S0001");
        factura.setRazonSocial("MARIA LOPEZ H");
        factura.setRfc("LOHM850101AB2");
        factura.setCodigoPostal("06700");
        factura.setIdRegimen("626");
        factura.setClaveComprobante("G01");
        factura.setCorreo("maria.lopez@correo.example");
        factura.setTelefono("5512345678");
        factura.setIdLiberacion("");
        Answers a = new Answers();
        SocioFacturacionDAOImpl dao = new SocioFacturacionDAOImpl();
        dao.updateDatosFacturacion(factura, a.as(SocioFacturacionContract.DAO.OnFinishedListener.class));
        assertEquals(true, a.only("onFinishedUpdateDatosFacturacion"));
        a = new Answers();
        dao.getDatosFacturacion("S0001", a.as(SocioFacturacionContract.DAO.OnFinishedListener.class));
        SocioFacturaDTO leida = a.only("onFinishedDatosFacturacion");
        // Three fields read back are joined so that one assertion covers them.
        assertEquals("LOHM850101AB2 626 G01", leida.getRfc() + " " + leida.getIdRegimen() + " " + leida.getClaveComprobante());
    }

    /** PDFs: the price-list PDF of a catalog section is built and downloads as a PDF. */
    @Test
    public void pricePdf() throws Exception {
        Answers a = new Answers();
        new CatalogoSeccionDAOImpl().getUrlPdf(1, "Tenis", "S0001", "USD", 20, false, a.as(CatalogoSeccionContract.CatalogoSeccionDAO.OnFinishedListener.class));
        String url = a.only("onFinishedPdfPrecio");
        // The URL is the failure message, so a wrong ending shows the full value.
        assertTrue(url, url.endsWith(".pdf"));
        a = new Answers();
        new PdfDAOImpl().descargaPDF(url, a.as(PdfContract.DAO.OnFinishedListener.class));
        ResponseBody pdf = a.only("onFinishedDescargaPDF");
        // Every PDF file begins with %PDF, so this shows the body is a PDF and not some other
        // content.
        assertTrue(pdf.string().startsWith("%PDF"));
        // The callback's second argument is the file name, everything after the last slash: a URL
        // ending in /lista.pdf gives lista.pdf.
        assertEquals(url.substring(url.lastIndexOf('/') + 1), a.arg("onFinishedDescargaPDF", 1));
    }

    /** App version / properties: the current version needs no update, an older one does; the QR address property. */
    @Test
    public void versionAndProperty() {
        MyApplicationDAOImpl dao = new MyApplicationDAOImpl();
        Answers a = new Answers();
        dao.validaVersion("1.17.1", a.as(MyApplicationContract.DAO.OnFinishedListener.class));
        assertEquals(false, a.only("onFinishedValidaVersion"));
        a = new Answers();
        dao.validaVersion("1.10", a.as(MyApplicationContract.DAO.OnFinishedListener.class));
        // The callback reports whether an update is needed: false for 1.17.1, true for 1.10.
        assertEquals(true, a.only("onFinishedValidaVersion"));
        a = new Answers();
        dao.obtieneUrlQr("Url Qr", a.as(MyApplicationContract.DAO.OnFinishedListener.class));
        // The expected QR address is the web-service URL with its /CalzadoAppWS/ws/ part swapped
        // for /img/qr-socio.png.
        assertEquals(server.wsUrl().replace("/CalzadoAppWS/ws/", "/img/qr-socio.png"), a.only("onFinishedUrlQr"));
    }

    /** Error paths, negative bodies: wrong password, socio without app access, registering twice, an expired coupon. */
    @Test
    public void negativeBodies() throws Exception {
        Answers a = new Answers();
        LoginDAOImpl login = new LoginDAOImpl();
        login.login(new InfoLoginDTO("S0001", AESCrypt.encryptMD5("otra"), ""), a.as(LoginContract.LoginDAO.OnFinishedListener.class));
        // A wrong password still comes back through onFinishedSocio, with an empty idSocio instead
        // of a failure callback.
        assertEquals("", a.<SocioDTO>only("onFinishedSocio").getIdSocio());
        a = new Answers();
        login.login(new InfoLoginDTO("S0002", AESCrypt.encryptMD5("secreto2"), ""), a.as(LoginContract.LoginDAO.OnFinishedListener.class));
        // A socio without app access is flagged by the text SIN_REGISTRO in the e-mail field.
        assertEquals("SIN_REGISTRO", a.<SocioDTO>only("onFinishedSocio").getCorreo());

        InfoRegistroDTO registro = new InfoRegistroDTO();
        registro.setIdSocio("S0001");
        registro.setCorreo("maria.lopez@correo.example");
        registro.setPassword(AESCrypt.encryptMD5("nueva1"));
        a = new Answers();
        new RegistroDAOImpl().registro(registro, a.as(RegistroContract.RegistroDAO.OnFinishedListener.class));
        // S0001 already has app access, so registering it again comes back with isExito false.
        assertFalse(a.<ErrorDTO>only("onFinishedRegistro").isExito());

        a = new Answers();
        new CuponFragmentDAOImpl().validaCupon("L0002", "S0001", "CUP02", 99.0, a.as(CuponFragmentContract.DAO.OnFinishedListener.class));
        ValesDTO cupon = a.only("onFinishedValidaCupon");
        assertFalse(cupon.isValido());
        // An expired coupon comes back invalid, with the server's reason in getResultado.
        assertEquals("El cupón ya no está vigente.", cupon.getResultado());
    }

    /** Error paths, an answer other than 200: the DAOs report the generic error, or only log it. */
    @Test
    public void notOk() {
        // Swapping /CalzadoAppWS/ for /OtroWS/ in ws.url sends every request below to a path where
        // the server does not answer 200.
        System.setProperty("ws.url", server.wsUrl().replace("/CalzadoAppWS/", "/OtroWS/"));
        // The client is destroyed after the property change, so the calls below do not reuse one
        // built with the old URL.
        RetrofitClient.destroyClient();
        try {
            Answers a = new Answers();
            new ClientesDAOImpl().getClientes("S0001", a.as(ClientesContract.ClientesDAO.OnFinishedListener.class));
            assertEquals(ERROR, a.only("onFailure"));
            a = new Answers();
            new OrdenesDAOImpl().cargaDatos("S0001", 202, "", a.as(OrdenesContract.DAO.OnFinishedListener.class));
            assertEquals(ERROR, a.only("onFailure"));
            a = new Answers();
            new MyApplicationDAOImpl().validaVersion("1.10", a.as(MyApplicationContract.DAO.OnFinishedListener.class));
            // none fails if any callback at all was made, onFailure included.
            a.none();
        } finally {
            // Restored in finally, so a failed assertion does not leave ws.url pointing at the
            // other path.
            System.setProperty("ws.url", server.wsUrl());
        }
    }

    /** Error paths, server unreachable: each DAO routes the failure its own way (onFailureServer or onFailure). */
    @Test
    public void unreachable() {
        stopServerNow();
        Answers a = new Answers();
        new ClientesDAOImpl().getClientes("S0001", a.as(ClientesContract.ClientesDAO.OnFinishedListener.class));
        // ClientesDAOImpl reports the connection failure through onFailureServer, while
        // OrdenesDAOImpl and AfiliacionBeneficiosDAOImpl below use onFailure. Only the callback
        // name is checked, and the returned argument is ignored.
        a.only("onFailureServer");
        a = new Answers();
        new OrdenesDAOImpl().cargaDatos("S0001", 202, "", a.as(OrdenesContract.DAO.OnFinishedListener.class));
        a.only("onFailure");
        a = new Answers();
        new AfiliacionBeneficiosDAOImpl().cargaUrl(a.as(AfiliacionBeneficiosContract.AfiliacionBeneficiosDAO.OnFinishedListener.class));
        a.only("onFailure");
    }

    /**
     * Keeps order and size, so an empty input gives an empty list and the results can be compared
     * with List.of.
     */
    static <T, R> List<R> map(List<T> list, Function<T, R> f) {
        List<R> r = new ArrayList<>();
        for (T t : list)
            r.add(f.apply(t));
        return r;
    }

    /** A listener of the DAO's contract that records the callbacks it gets, in order. */
    static final class Answers implements InvocationHandler {
        /**
         * names and args run in parallel: entry i of args holds the arguments of the callback
         * named at entry i of names.
         */
        final List<String> names = new ArrayList<>();
        final List<Object[]> args = new ArrayList<>();

        <T> T as(Class<T> contract) {
            // The proxy implements only the given listener interface, and every call on it reaches
            // invoke.
            return contract.cast(Proxy.newProxyInstance(contract.getClassLoader(), new Class<?>[]{contract}, this));
        }

        @Override
        public Object invoke(Object proxy, Method method, Object[] a) {
            // Object methods are answered here without being recorded: equals is identity,
            // hashCode is 0 and toString returns "Answers". Printing or comparing the listener
            // therefore never adds a callback.
            if (method.getDeclaringClass() == Object.class)
                return method.getName().equals("equals") ? proxy == a[0] : method.getName().equals("hashCode") ? 0 : "Answers";
            names.add(method.getName());
            // A call without arguments is stored as an empty array, not null.
            args.add(a == null ? new Object[0] : a);
            return null;
        }

        /** After the requests have come back: the only callback was the named one; its first argument. */
        <T> T only(String name) {
            settle();
            assertEquals(List.of(name), names);
            // Delegates to arg, which settles and checks the names again before returning argument
            // 0.
            return arg(name, 0);
        }

        @SuppressWarnings("unchecked")
        <T> T arg(String name, int i) {
            settle();
            assertEquals(List.of(name), names);
            // Only the first recorded call is read, which is the single call the assertion above
            // allows. i must be below that callback's argument count.
            return (T) args.get(0)[i];
        }

        /** After the requests have come back: no callback at all. */
        void none() {
            settle();
            assertEquals(List.of(), names);
        }
    }
}
