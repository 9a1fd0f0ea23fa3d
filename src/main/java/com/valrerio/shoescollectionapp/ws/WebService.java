/*
 * Declares the remote service's HTTP endpoints as a Retrofit interface. Retrofit generates the
 * implementation, and each method only builds an unexecuted Call whose relative path is resolved
 * against the base URL of the Retrofit instance that created the proxy. Parameter annotations
 * decide where each value goes: @Path fills a {placeholder} segment, @Query adds a query-string
 * pair, @Body is serialized by the instance's converter, @Part becomes a multipart part and @Url
 * replaces the whole address. The caller runs a Call with execute or enqueue; a Call runs once, so
 * repeating a request needs clone. Response types, including String, Boolean and enums, are
 * decoded by whatever converter that instance registers.
 */
package com.valrerio.shoescollectionapp.ws;

import com.valrerio.shoescollectionapp.dto.BannerDTO;
import com.valrerio.shoescollectionapp.dto.BeneficiosDTO;
import com.valrerio.shoescollectionapp.dto.CabeceraCuponDTO;
import com.valrerio.shoescollectionapp.dto.CatalogoDTO;
import com.valrerio.shoescollectionapp.dto.CategoriaOfertaDTO;
import com.valrerio.shoescollectionapp.dto.ChatMensajeDTO;
import com.valrerio.shoescollectionapp.dto.ClienteDTO;
import com.valrerio.shoescollectionapp.dto.ConsultaDTO;
import com.valrerio.shoescollectionapp.dto.ContadorClickDTO;
import com.valrerio.shoescollectionapp.dto.CostoEnvioDTO;
import com.valrerio.shoescollectionapp.dto.CuentaNotificacionDTO;
import com.valrerio.shoescollectionapp.dto.DataSucursalesDTO;
import com.valrerio.shoescollectionapp.dto.DestacadoDTO;
import com.valrerio.shoescollectionapp.dto.ErrorDTO;
import com.valrerio.shoescollectionapp.dto.EstadoDTO;
import com.valrerio.shoescollectionapp.dto.EstatusProductoDTO;
import com.valrerio.shoescollectionapp.dto.FormaPagoDTO;
import com.valrerio.shoescollectionapp.dto.InfoAfiliacionDTO;
import com.valrerio.shoescollectionapp.dto.InfoAgregaProductoDTO;
import com.valrerio.shoescollectionapp.dto.InfoComboDigitalDTO;
import com.valrerio.shoescollectionapp.dto.InfoConfirmaPedidoDTO;
import com.valrerio.shoescollectionapp.dto.InfoCreditoRmmDTO;
import com.valrerio.shoescollectionapp.dto.InfoLiberaOrdenDTO;
import com.valrerio.shoescollectionapp.dto.InfoLoginDTO;
import com.valrerio.shoescollectionapp.dto.InfoPagoDTO;
import com.valrerio.shoescollectionapp.dto.InfoRegistroDTO;
import com.valrerio.shoescollectionapp.dto.InfoUrlDTO;
import com.valrerio.shoescollectionapp.dto.LiberaCuponDTO;
import com.valrerio.shoescollectionapp.dto.ListaCategoriaDTO;
import com.valrerio.shoescollectionapp.dto.ListaDTO;
import com.valrerio.shoescollectionapp.dto.ListaValesDTO;
import com.valrerio.shoescollectionapp.dto.MensajeDTO;
import com.valrerio.shoescollectionapp.dto.MonedaDTO;
import com.valrerio.shoescollectionapp.dto.MultipagosHtmlDTO;
import com.valrerio.shoescollectionapp.dto.NotificacionDTO;
import com.valrerio.shoescollectionapp.dto.OrdenEnvioDTO;
import com.valrerio.shoescollectionapp.dto.PagoDTO;
import com.valrerio.shoescollectionapp.dto.PaisDTO;
import com.valrerio.shoescollectionapp.dto.PaqueteriaDTO;
import com.valrerio.shoescollectionapp.dto.PdfSeccionDTO;
import com.valrerio.shoescollectionapp.dto.ProductoDTO;
import com.valrerio.shoescollectionapp.dto.QuincenasDTO;
import com.valrerio.shoescollectionapp.dto.ReferenciaDTO;
import com.valrerio.shoescollectionapp.dto.RespuestaDTO;
import com.valrerio.shoescollectionapp.dto.RespuestaReferenciaDTO;
import com.valrerio.shoescollectionapp.dto.ResultadoAfiliacionDTO;
import com.valrerio.shoescollectionapp.dto.ResultadoPostalDTO;
import com.valrerio.shoescollectionapp.dto.ResumenLiberaOrdenDTO;
import com.valrerio.shoescollectionapp.dto.SeccionDTO;
import com.valrerio.shoescollectionapp.dto.SelectDTO;
import com.valrerio.shoescollectionapp.dto.SocioDTO;
import com.valrerio.shoescollectionapp.dto.SocioFacturaDTO;
import com.valrerio.shoescollectionapp.dto.SucursalDTO;
import com.valrerio.shoescollectionapp.dto.TallaDTO;
import com.valrerio.shoescollectionapp.dto.TicketDTO;
import com.valrerio.shoescollectionapp.dto.TotalEstatusPagoDTO;
import com.valrerio.shoescollectionapp.dto.TotalEstatusPedidoDTO;
import com.valrerio.shoescollectionapp.dto.TotalPedidoDTO;
import com.valrerio.shoescollectionapp.dto.TransporteDTO;
import com.valrerio.shoescollectionapp.dto.ValesDTO;
import com.valrerio.shoescollectionapp.enums.Api;
import com.valrerio.shoescollectionapp.enums.TipoEnvio;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * Definición de la interfaz de los Web Services.
 *
 */
public interface WebService {
    //acceso inicio sesion
    @POST("login/acceso")
    Call<SocioDTO> login(@Body InfoLoginDTO info);

    /**
     * Sends the same InfoLoginDTO body type as login, but reads the reply as a String, so the
     * converter must be able to turn the response body into a plain string.
     */
    @POST("login/cambiaPassword")
    Call<String> cambiaPassword(@Body InfoLoginDTO info);

    @Multipart
    @POST("upload")
    Call<RespuestaDTO> uploadArchivo (@Part MultipartBody.Part archivo, @Query("referencia") String referencia, @Query("idPaqueteria") String idLiberacion, @Query("metodoPago") int metodoPago, @Query("linea") int linea, @Query("comentario") String comentario);

    @GET("login/validaCorreo")
    Call<SocioDTO> validaCorreo(@Query("em") String email);

    /**
     * The argument order does not follow the key names: idCliente is sent as ids and idCuenta as
     * idc.
     */
    @GET("notificacion/ocultaNotificacion")
    Call<String> ocultaNotificacion(@Query("ids") String idCliente, @Query("idc")String idCuenta);

    @GET("notificacion")
    Call<List<NotificacionDTO>> getNotificaciones(@Query("ids") String idSocio);

    /**
     * Call<Void> discards any response body, so success can only be judged from the HTTP status in
     * the Response.
     */
    @GET("socio/registraToken")
    Call<Void> enviaTokenSocio(@Query("id") String idSocio, @Query("tk") String token, @Query("origen")int origen);

    /**
     * The message text goes in the query string of a GET, and idSocio fills the path segment;
     * Retrofit URL-encodes both, so spaces or slashes in either do not break the URL.
     */
    @GET("chat/{idSocio}/enviaMensaje")
    Call<String> enviaMensajeChat(@Path("idSocio") String idSocio, @Query("mensaje") String texto);

    @GET("chat/{idSocio}")
    Call<List<ChatMensajeDTO>> getMensajesChat(@Path("idSocio") String idSocio);

    /**
     * Differs from eliminarLinea below, which targets pedido/elimina/{idPedido} and takes no
     * payment method.
     */
    @GET("liberacion/eliminaLinea")
    Call<String> eliminaLinea(@Query("idLiberacion")String idLiberacion, @Query("formaPago")int formapago, @Query("linea")int linea);

    @GET("sucursal")
    Call<List<SucursalDTO>> getSucursales();

    @GET("factura/getRegimenFiscal")
    Call<List<SelectDTO>> getListaRegimen();

    @GET("afiliacion/beneficios")
    Call<BeneficiosDTO> getBeneficios();

    @GET("afiliacion/infoDigital")
    Call<InfoComboDigitalDTO> getInfoComboDigital();

    @GET("afiliacion/pais")
    Call<List<PaisDTO>> getListaPais();

    @GET("factura/getUsoComprobante")
    Call<List<SelectDTO>> getUsoComprobante(@Query("idRegimen")String idRegimen);

    @GET("liberacion/transporte")
    Call<TransporteDTO> getTransporte(@Query("id")String idOrden);

    @GET("chat/ocultaChats")
    Call<String> ocultaChats(@Query("id")String idSocio);

    @GET("ofertas")
    Call<List<CategoriaOfertaDTO>> getListaOfertas();

    @GET("credito/getAyuda")
    Call<String> getImagenAyuda();

    @GET("ofertas/producto")
    Call<List<TallaDTO>> getTallasOferta(@Query("ll") String llave);

    @GET("catalogo/listaPdf")
    Call<List<SeccionDTO>> getListaPdfs(@Query("idSocio") String idSocio);

    /**
     * The int is turned into text for the path, so idCatalogo 12 requests catalogo/seccion/12.
     */
    @GET("catalogo/seccion/{idCatalogo}")
    Call<List<SeccionDTO>> getSecciones(@Path("idCatalogo") int idCatalogo);

    @GET("pedido/infoDomicilio")
    @Deprecated
    Call<PaqueteriaDTO> cargaInfoDomicilio(@Query("idSocio")String idSocio, @Query("idPedido")String idPedido);

    /**
     * idPaqueteria is passed as a plain string and added to the query as given.
     */
    @GET("liberacion/getMetodosPago")
    Call<List<FormaPagoDTO>> getMetodosPago(@Query("idPaqueteria")String idPaqueteria);

    /**
     * Newer counterpart of agregarProducto: the product data travels as a serialized
     * InfoAgregaProductoDTO body instead of query parameters, and the reply is decoded as
     * EstatusProductoDTO.
     */
    @POST("pedido/agregaProductoApp")
    Call<EstatusProductoDTO> agregaProducto(@Body InfoAgregaProductoDTO info);

    @GET("liberacion/ordenes")
    Call<List<OrdenEnvioDTO>> getOrdenes(@Query("idSocio")String idSocio, @Query("idEstatus")int idEstatus);

    @GET("socio/opcionesCancelar")
    Call<List<String>> getOpcionesCancelar();

    @GET("banner")
    Call<List<BannerDTO>> getBanners();

    /**
     * The String is serialized by the converter as the request body, not sent as a form field or
     * query value, so its wire form depends on that converter.
     */
    @POST("cuenta/cupones")
    Call<List<CabeceraCuponDTO>> getCupones(@Body String idSocio);

    @GET("ofertas/lista")
    Call<List<ProductoDTO>> getProductosOfertas(@Query("id") int idCat);

    /**
     * The order id fills the path while the client id and an int type go in the query under idC
     * and ti.
     */
    @GET("pedido/consulta/{id}")
    Call<List<ConsultaDTO>> getConsultaPedidoDetalle(@Path("id")String id, @Query("idC")String cliente, @Query("ti")int tipo);

    /**
     * The trailing n is a fixed path segment, not a placeholder; only the banner id varies.
     */
    @GET("banner/listaCategorias/n")
    Call<List<ListaCategoriaDTO>> getListaCategorias(@Query("id") int idBanner);

    @GET("banner/listaTemporada")
    Call<ListaDTO> getListaTemporada(@Query("id")int id);

    /**
     * The double is written with its Java text form, so an importe of 150 is sent as 150.0 and
     * very large amounts switch to exponent notation such as 1.0E7.
     */
    @GET("multipagos/url")
    Call<MultipagosHtmlDTO> getUrlMultipagos(@Query("id")String id, @Query("im")double importe);

    @Deprecated
    @GET("pedido/agregaProducto/{idSocio}")
    Call<String> agregarProducto(@Path("idSocio")String idSocio, @Query("codigo")String codigo, @Query("llave")String llave, @Query("talla")String talla, @Query("cantidad")int cantidad, @Query("idPedido")String idPedido, @Query("idCliente")String Idcliente, @Query("porcentaje")int porcentaje);

    /**
     * The number of extra days is sent as an int under ds together with the order id under idp.
     */
    @GET("pedido/prorroga")
    Call<String> asignaProrrogaPedido(@Query("idp")String id, @Query("ds")int dias);

    @GET("pedido/prorrogaPermitida")
    Call<String> getDiasPermitidosProrroga(@Query("id")String id);

    @GET("banner/productosTemporadas")
    Call<List<ProductoDTO>> getListaProductos(@Query("id") int id, @Query("idC") int idCategoria, @Query("idSocio") String idSocio);

    @GET("catalogo/busqueda")
    Call<List<ProductoDTO>> getBusquedaProducto(@Query("bu") String texto, @Query("id") String idSocio);

    @GET("pedido/elimina/{idPedido}")
    Call<String> eliminarLinea(@Path("idPedido")String idPedido, @Query("linea") int linea);

    /**
     * The amount is sent as a double under importe alongside the three ids; see getUrlMultipagos
     * for how doubles are formatted.
     */
    @GET("liberacion/validaCupon")
    Call<ValesDTO> validaCupon(@Query("idLiberacion") String idLiberacion, @Query("idSocio") String idSocio, @Query("idCupon") String idCupon, @Query("importe") double importe);

    @GET("afiliacion/buscaDatosSocio")
    Call<InfoAfiliacionDTO> busquedaSocioAfiliacion(@Query("busqueda")String like);

    @GET("afiliacion/infoCp")
    Call<ResultadoPostalDTO> validaRegistroCP(@Query("cp")String cp);

    @POST("afiliacion/nuevo/n")
    Call<ResultadoAfiliacionDTO> sendAfiliacion(@Body InfoAfiliacionDTO afiliacion);

    @GET("credito/getQuincenas")
    Call<QuincenasDTO> getQuincenas(@Query("idSocio")String idSocio);

    @POST("pedido/confirmaPedido")
    Call<String> enviarPedidoApp(@Body InfoConfirmaPedidoDTO info);

    /**
     * A boolean query value is sent as the text true or false under rl.
     */
    @GET("liberacion/confirmaLiberaOrden")
    Call<RespuestaDTO> confirmaLiberaOrden(@Query("idPaqueteria")String id, @Query("idSocio")String idSocio, @Query("rl")boolean liberaCuenta);

    @GET("propiedad/obtenPropiedad/{clave}")
    Call<String> getPropiedad(@Path("clave")String clave);

    /**
     * Both origen and the boolean sc go in the query; sc is sent as true or false.
     */
    @GET("catalogo")
    Call<List<CatalogoDTO>> getCatalogos(@Query("or") int origen, @Query("sc") boolean sc, @Query("id") String idSocio);

    /**
     * The v2 segment is fixed in the path, while version is a separate query value the caller
     * supplies.
     */
    @GET("banner/inicioDestacados/v2")
    Call<List<DestacadoDTO>> getDestacados(@Query("sc") boolean sc, @Query("id") String idSocio, @Query("version")int version);

    @GET("cuenta/codigoPostal")
    Call<List<PaqueteriaDTO>> validaCodigoPostal(@Query("cp") String cp,@Query("idSocio") String idSocio);

    /**
     * The page range travels as pi and pf in the query; the catalog id fills the path.
     */
    @GET("catalogo/producto/{idCatalogo}")
    Call<List<ProductoDTO>> getProductos(@Path("idCatalogo") int idCat, @Query("pi") int paginaInicial, @Query("pf") int paginaFinal, @Query("idSocio") String idSocio);

    @GET("catalogo/talla")
    Call<List<TallaDTO>> getTallasProducto(@Query("ll") String llave, @Query("idSocio") String idSocio);

    @GET("catalogo/monedasTienda")
    Call<List<MonedaDTO>> getMonedasTienda();

    @GET("catalogo/monedas")
    Call<List<MonedaDTO>> getMonedas(@Query("id") int idCatalogo, @Query("so") String idSocio);

    @POST("liberacion/insertaPago")
    Call<PagoDTO> insertaPago(@Body InfoPagoDTO info);

    @GET("liberacion/getTotalEstatus")
    Call<List<TotalEstatusPagoDTO>> getTotalEstatusPago(@Query("idSocio")String idSocio);

    @GET("cuenta/valesDisponibles")
    Call<ListaValesDTO> getVales(@Query("idSocio") String idSocio);

    @GET("sucursal/getEstadoSucursales/{pais}")
    Call<List<EstadoDTO>> getEstadoSucursales(@Path("pais") String pais);

    /**
     * The registration reply is decoded as ErrorDTO, so the caller reads the outcome from that
     * object rather than from a separate success type.
     */
    @POST("login/registro")
    Call<ErrorDTO> registro(@Body InfoRegistroDTO registro);

    @GET("pedido/cancela/{idPedido}")
    Call<String> cancelarPedido(@Path("idPedido")String idPedido);

    @GET("liberacion/direccionPaqueteria")
    Call<PaqueteriaDTO> getDireccionPaqueteria(@Query("idSocio")String idSocio,@Query("idPedido")String idPedido);

    @GET("liberacion/cancelaOrden")
    Call<String> cancelaOrden(@Query("id")String id);

    /**
     * The region text is sent under the key bu, the same key getBusquedaProducto uses for its
     * search text.
     */
    @GET("liberacion/sucursalesOcurre")
    Call<DataSucursalesDTO> getSucursalesOcurre(@Query("idSocio") String idSocio, @Query("cp") String cp, @Query("tipo") int tipo, @Query("bu") String region);

    @GET("pedido/valida")
    Call<String> validaPedido(@Query("idPedido")String id);

    /**
     * Deprecated but still generated; the comment goes under the capitalized key Comentario, and
     * hayPaqueteria is sent as true or false.
     */
    @Deprecated
    @GET("pedido/confirma")
    Call<String> enviarPedido(@Query("idPedido")String idPedido, @Query("Comentario")String comentario, @Query("paqueteria") boolean hayPaqueteria);

    @GET("login/nuevoSocio")
    Call<SocioDTO> validaPagoAfiliacion(@Query("id")String idSocio);

    @GET("liberacion/validaVale")
    Call<ValesDTO> validarVale(@Query("idSocio")String idSocio, @Query("folioVale")String folio, @Query("importe")double importe, @Query("idLiberacion") String idLiberacion);

    /**
     * A POST whose body is the click data; the reply is decoded straight into a Boolean.
     */
    @POST("banner/click")
    Call<Boolean> getContador(@Body ContadorClickDTO info);

    @GET("socio/buscaSocioActivo")
    Call<SocioDTO> buscaSocioActivo(@Query("id")String idSocio);

    @GET("afiliacion/validaAfiliacion")
    Call<SocioDTO> validaCodigo(@Query("idAfiliacion")String idAfiliacion, @Query("codigoAcceso") String codigoAcceso);

    @GET("catalogo/opcion")
    Call<List<ProductoDTO>> getOpcionesProducto(@Query("ll")String llave, @Query("id")String idSocio);

    @GET("pdf")
    Call<String> getUrlPDf(@Query("idSocio") String idSocio, @Query("idCat") int idCat, @Query("p") int pag);

    /**
     * The like flag u is sent as true or false next to the product key and comment text.
     */
    @GET("catalogo/likeProducto")
    Call<String> setFavorito(@Query("idSocio") String idSocio, @Query("ll") String llave, @Query("c") String comentario, @Query("u")boolean like);

    @POST("liberacion/registraLiberaOrden")
    Call<ResumenLiberaOrdenDTO> registraLiberaOrden(@Body InfoLiberaOrdenDTO ord);

    @GET("liberacion/precioReexpide")
    Call<String> getPrecioReexpide(@Query("idSocio") String idSocio, @Query("cp") String cp);

    @GET("pedido/consultaTotalPedidos/{id}")
    Call<TotalEstatusPedidoDTO> getTotalEstatusPedido(@Path("id")String idSocio);

    @GET("pedido/detalleApp")
    Call<List<ConsultaDTO>> getPedidoDetalle(@Query("id") String id);

    @GET("pedido/total")
    Call<TotalPedidoDTO> getTotalPedido(@Query("id") String idPedido);

    @GET("login/selectPaginaAfiliate")
    Call<String> selectPaginaAfiliate();

    @GET("login/recuperaPassword")
    Call<ErrorDTO> recuperaPassword(@Query("id") String idSocio, @Query("cr") String correo);

    @POST("pedido/creaPedidoDomicilio")
    Call<String> nuevoPedidoDomicilio(@Query("idSocio")String idSocio, @Query("idCanal")int idCanal, @Body PaqueteriaDTO cuentaDTO);

    /**
     * Creates an order through a GET with the partner id in the path and destination warehouse and
     * channel in the query.
     */
    @GET("pedido/creaPedido/{idSocio}")
    Call<String> nuevoPedido(@Path("idSocio")String idSocio, @Query("idAlmacenDestino")String idAlmacenDestino, @Query("idCanal")int idCanal);

    @GET("socio/nuevoCliente")
    Call<ErrorDTO> nuevoCliente(@Query("ids")String key, @Query("tel")String telefono, @Query("nom")String nombre, @Query("prc")int pc);

    @GET("socio/modificarCliente")
    Call<ErrorDTO> modificarCliente(@Query("idc")String id, @Query("nm")String nombre, @Query("pc") int pc, @Query("ids")String key, @Query("tel")String telefono, @Query("act")boolean activo);
    
    @GET("liberacion/cupones")
    Call<List<LiberaCuponDTO>> cupones(@Query("pq")String idLiberacion, @Query("id")String idSocio);

    @GET("socio/getClientesSocio/{idSocio}")
    Call<List<ClienteDTO>> getClientesSocio(@Path("idSocio") String idSocio);

    /**
     * The reply is decoded into the TipoEnvio enum, so the converter must map the body text to one
     * of its constants.
     */
    @GET("pedido/consultaEnvioDisponible")
    Call<TipoEnvio> consultaEnvioDisponible(@Query("idSocio") String idSocio);

    @GET("liberacion/envios")
    Call<List<CostoEnvioDTO>> getEnvios(@Query("idSocio") String idSocio,@Query("isRe") boolean isRe);

    @GET("socio/validaSocio/{idSocio}")
    Call<SocioDTO> validaSocio(@Path("idSocio") String idSocio);

    /**
     * Returns a list of Api enum constants decoded from the response for the given application id
     * and origen.
     */
    @GET("login/activoApi")
    Call<List<Api>> validaApi(@Query("idApl") int idApl, @Query("idO") int origen);

    @GET
    Call<ResponseBody> descargaPdf(@Url String url);

    @GET("liberacion/tutorial")
    Call<String> getUrlTutorial();

    /**
     * Same request shape as descargaPdf: a GET to a caller-supplied URL returning the raw
     * ResponseBody, which the caller must close.
     */
    @GET
    Call<ResponseBody> descargaPDF(@Url String url);

    @POST("catalogo/urlTienda")
    Call<String> getUrlTienda(@Body InfoUrlDTO url);

    @POST
    Call<RespuestaReferenciaDTO> getReferenciaSantander(@Url String url, @Body ReferenciaDTO referenciaDTO);

    @POST("credito/aprobacionPagoRmm")
    Call<RespuestaDTO> aprobacionPagoRmm(@Body InfoCreditoRmmDTO rmm);

    @POST("liberacion/actualizaPaqueteria")
    Call<String> actualizaPaqueteria(@Body PaqueteriaDTO paqueteriaDTO);

    @POST("factura/actualizaSocioFactura")
    Call<String> actualizaSocioFactura(@Body SocioFacturaDTO socioFacturaDTO);

    @GET("factura/getSocioFactura")
    Call<SocioFacturaDTO> getSocioFactura(@Query("idSocio") String idSocio);

    /**
     * The product key is sent under id here, whereas getTallasProducto sends its key under ll.
     */
    @GET("catalogo/coloresProducto")
    Call<List<ProductoDTO>> getColoresProducto(@Query("id") String llave, @Query("idSocio") String idSocio);

    @GET("socio/favoritos")
    Call<List<ProductoDTO>> getFavoritos(@Query("idSocio") String idSocio);

    /**
     * The trailing n is a fixed path segment; only the id query value changes.
     */
    @GET("catalogo/tomasExtra/n")
    Call<List<String>> getImagenes(@Query("id")String id);

    @GET("notificacion/badges")
    Call<CuentaNotificacionDTO> getBadges(@Query("ids") String id);

    @GET("pedido/busquedaApp/{codigo}")
    Call<List<ConsultaDTO>> buscarCodigo(@Path("codigo") String codigo, @Query("idSocio") String idSocio);

    @GET("pedido/abandonar")
    Call<String> marcarPedidoAbandonado(@Query("idp") String idPedido, @Query("cm") String nuevoComentario);

    /**
     * Like marcarPedidoAbandonado, but also sends the line number under ln so a single product
     * line is marked.
     */
    @GET("pedido/abandonarProducto")
    Call<String> marcarProductoAbandonado(@Query("idp") String idPedido, @Query("ln") int linea, @Query("cm") String comentario);

    @GET("socio/tickets")
    Call<List<TicketDTO>> getTickets(@Query("id")String id);

    @GET("socio/validaVersion")
    Call<String> validaVersion(@Query("ve")String version, @Query("or")int origen);

    /**
     * The only DELETE in this interface; the account id fills the path and the reply is decoded as
     * MensajeDTO.
     */
    @DELETE("cuenta/delete/{id}")
    Call<MensajeDTO> eliminarCuenta(@Path("id") String id);

    @GET("catalogo/pdfSeccion")
    Call<List<PdfSeccionDTO>> getSeccionesPdf(@Query("id") int id);

    /**
     * The currency goes under mn and the line number under ln, together with the catalog id, pc
     * and the partner id.
     */
    @GET("catalogo/pdfPrecio")
    Call<String> getPdfPrecio(@Query("id") int id, @Query("pc") String pc, @Query("idSocio") String idSocio, @Query("mn") String moneda, @Query("ln") int linea);
}
