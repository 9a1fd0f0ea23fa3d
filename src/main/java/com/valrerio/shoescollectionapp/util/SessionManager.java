/*
 * Keeps the logged-in member, price and destination preferences, the current order and affiliation
 * payment data in one private SharedPreferences file, SesionPref. getInstance hands out one
 * process-wide instance built on the application context. Every setter opens a new editor and
 * applies it, so a change is visible to getters at once and reaches disk later. Getters return
 * defaults when a key is absent. crearLoginSesion fills the session at login, crearPrefsSocio and
 * setDestinoDefault store preferences, and logout clears the whole file.
 */
package com.valrerio.shoescollectionapp.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.valrerio.shoescollectionapp.dto.SocioDTO;
import com.valrerio.shoescollectionapp.enums.Keys;
import com.valrerio.shoescollectionapp.enums.TipoEnvio;

import java.util.HashMap;

public class SessionManager {
    private final SharedPreferences pref;
    /**
     * Replaced by a fresh editor in every setter, so no pending edit carries over between calls.
     */
    private SharedPreferences.Editor editor;
    /**
     * volatile so the double-checked locking in getInstance never returns a partly built instance.
     */
    private static volatile SessionManager sInstance;

    private static final String PREF_NAME = "SesionPref";

    //constructor
    public SessionManager(Context context) {
        // Obtenemos las preferencias compartidas
        this.pref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Only the first caller builds the instance, and it uses the application context so no
     * Activity is kept alive. Any SessionManager, even one made with the public constructor, reads
     * and writes the same SesionPref file.
     */
    public static SessionManager getInstance(Context context) {
        if (sInstance == null) {
            synchronized (SessionManager.class) {
                if (sInstance == null) {
                    sInstance = new SessionManager(context.getApplicationContext());
                }
            }
        }
        return sInstance;
    }

    /**
     * Establecemos los datos del Socio en la sesión cuando inicie sesión
     */
    public void crearLoginSesion(SocioDTO socio) {
        // Almacenamos los datos del Socio en la sesión
        editor = pref.edit();
        // Login resets IsDefecto to true; crearPrefsSocio, setPrecio and setPorcentaje later set
        // it to false.
        editor.putBoolean("IsDefecto", true);
        editor.putBoolean("IsLoggedIn", true);
        editor.putString("nombre", socio.getNombre());
        editor.putString("idSocio", socio.getIdSocio());
        editor.putString(Keys.KEY_TELEFONO.getKey(), socio.getTelefono());
        editor.putString(Keys.KEY_CORREO.getKey(), socio.getCorreo());
        editor.putBoolean("bloqueado", socio.isBloqueado());
        editor.putString("fechaAlta", socio.getFechaAlta());
        // Activamos o aplicamos los cambios
        editor.apply();
    }

    /**
     * Rewrites only idSocio, nombre and fechaAlta. The login flag, phone, mail and bloqueado stay
     * as they were.
     */
    public void updateSesion(SocioDTO socio) {
        editor = pref.edit();
        editor.putString("idSocio", socio.getIdSocio());
        editor.putString("nombre", socio.getNombre());
        editor.putString("fechaAlta", socio.getFechaAlta());
        editor.apply();
    }

    public void setUrlVideo(String clave){
        editor = pref.edit();
        editor.putBoolean(clave, true);
        editor.apply();
    }

    /**
     * Only presence is tested, not the stored value. A key is present from setUrlVideo until
     * eliminaLlaveUrlVideo or logout removes it.
     */
    public boolean getUrlVideo(String clave){
        return pref.contains(clave);
    }

    /**
     * The clave keys share the file with every other session key.
     */
    public void eliminaLlaveUrlVideo(String clave){
        editor = pref.edit();
        editor.remove(clave);
        editor.apply();
    }

    /**
     * Obtenemos los datos del Socio desde la sesión
     */
    public SocioDTO getUsuario() {
        SocioDTO socio = new SocioDTO();

        socio.setNombre(pref.getString("nombre", ""));
        socio.setIdSocio(pref.getString("idSocio", ""));
        // A missing bloqueado reads as true, so with no login the returned member counts as
        // blocked. Phone and mail are not copied into the result.
        socio.setBloqueado(pref.getBoolean("bloqueado", true));
        socio.setFechaAlta(pref.getString("fechaAlta", ""));

        return socio;
    }

    /**
     * Obtenemos las Preferencias del Socio desde la sesión
     */
    public HashMap<String, String> getPreferencias() {
        // Each of the four entries is "" when absent. almacen is not included.
        HashMap<String,String> preferenciaSocio = new HashMap<>();
        preferenciaSocio.put("estado", pref.getString("estado",""));
        preferenciaSocio.put("sucursal", pref.getString("sucursal",""));
        preferenciaSocio.put("precio", pref.getString("precio",""));
        preferenciaSocio.put("porcentaje", pref.getString("porcentaje",""));

        return preferenciaSocio;
    }

    /**
     * Borramos todos los datos almacenados cuando el Socio cierre sesión
     */
    public void logout() {
        // clear removes every key in SesionPref, including afiliacion data, urlQr, the update flag
        // and video flags. Afterwards getPais returns MX again and isDefecto returns true.
        editor = pref.edit();
        editor.clear();
        editor.apply();
    }

    /**
     * Obtenemos el estado de la sesión
     */
    public boolean isLoggedIn() {
        return pref.getBoolean("IsLoggedIn", false);
    }

    public boolean isBloqueado() { return pref.getBoolean("bloqueado", true); }

    /**
     * Example: after logout, IsLoggedIn reads false, so the result is false. After
     * crearLoginSesion with bloqueado false, the result is true.
     */
    public boolean isSocioValido() { return isLoggedIn() && !isBloqueado(); }

    public String getIdSocio() {return pref.getString("idSocio", "");}

    public String getTelefono() {return pref.getString(Keys.KEY_TELEFONO.getKey(), "");}

    public String getCorreo() {return pref.getString(Keys.KEY_CORREO.getKey(), "");}

    public boolean isDefecto() { return pref.getBoolean("IsDefecto", true); }

    public boolean isDestinoDefault() {
        return pref.getBoolean("IsDestinoDefault", false);
    }

    /**
     * Marks the destination as the default one; crearPrefsSocio later sets IsDestinoDefault back
     * to false.
     */
    void setDestinoDefault(String estado, String sucursal, String alm) {
        editor = pref.edit();
        editor.putBoolean("IsDestinoDefault", true);
        editor.putString("estado", estado);
        editor.putString("sucursal", sucursal);
        editor.putString("almacen", alm);
        editor.apply();
    }

    public String getPais() {
        // MX is returned whenever no pais key is stored.
        return pref.getString("pais", "MX");
    }

    /**
     * Stores all preferences in one apply and marks them as the member's own choice: IsDefecto
     * false and IsDestinoDefault false.
     */
    public void crearPrefsSocio(
            String estado,
            String sucursal,
            String almacen,
            String precio,
            String porcentaje
    ) {
        editor = pref.edit();
        editor.putBoolean("IsDefecto", false);
        editor.putBoolean("IsDestinoDefault", false);
        editor.putString("estado", estado);
        editor.putString("sucursal", sucursal);
        editor.putString("almacen", almacen);
        editor.putString("precio", precio);
        editor.putString("porcentaje", porcentaje);
        editor.apply();
    }

    public String getTipoPrecio() {
        // Socio is returned when no precio has been stored.
        return pref.getString("precio", "Socio");
    }

    public double getPorcentaje() {
        // Throws NumberFormatException if a non-numeric string was stored through setPorcentaje
        // or crearPrefsSocio. The default is "0.0", while getPorcentajeString uses "0".
        return Double.parseDouble(pref.getString("porcentaje", "0.0"));
    }

    String getPorcentajeString() {
        return pref.getString("porcentaje", "0");
    }

    String getEstadoPreferido(){
        return pref.getString("estado", "");
    }

    public String getSucursalPreferido() {
        return pref.getString("sucursal", "");
    }

    String getAlmacenPreferido() {
        return pref.getString("almacen", "");
    }

    public void setIdPedido(String idPedido) {
        editor = pref.edit();
        editor.putString("idPedido", idPedido);
        editor.apply();
    }

    public String getIdPedido() {
        return pref.getString("idPedido", "");
    }

    public void setAlmacenDestino(String almacen) {
        editor = pref.edit();
        editor.putString("almacenDestino", almacen);
        editor.apply();
    }

    public String getAlmacenDestino() {
        return pref.getString("almacenDestino", "");
    }

    /**
     * True when idPedido is absent or was stored as "".
     */
    public boolean isPedidoNuevo(){
        return getIdPedido().isEmpty();
    }

    public int getNumArticulos(){
        return pref.getInt("numeroArticulos", 0);
    }

    public void setNumArticulos(int articulos){
        editor = pref.edit();
        editor.putInt("numeroArticulos", articulos);
        editor.apply();
    }

    public String getUltimoCliente() {
        return pref.getString("ultimoIdCliente", "");
    }

    public void setUltimoCliente(String ultimoCliente) {
        editor = pref.edit();
        editor.putString("ultimoIdCliente", ultimoCliente);
        editor.apply();
    }

    public String getEmail() {
        return pref.getString("email", "");
    }

    public void setEmail(String email) {
        editor = pref.edit();
        editor.putString("email", email);
        editor.apply();
    }

    public boolean isOcultaPrecio() {
        return pref.getBoolean("ocultaPrecio", false);
    }

    public void setOcultaPrecio(boolean ocultaPrecio) {
        editor = pref.edit();
        editor.putBoolean("ocultaPrecio", ocultaPrecio);
        editor.apply();
    }

    /**
     * The chosen percentage goes under porcentajeSeleccionado, separate from the porcentaje read
     * by getPorcentaje.
     */
    void setMoneda(String porcentaje, String moneda) {
        editor = pref.edit();
        editor.putString("porcentajeSeleccionado", porcentaje);
        editor.putString("moneda", moneda);
        editor.apply();
    }

    public String getMoneda() {
        return pref.getString("moneda", "");
    }

    String getPorcentajeSeleccionado() {
        return pref.getString("porcentajeSeleccionado", "");
    }

    void setStatePrecio(boolean pdfPrecios) {
        editor = pref.edit();
        editor.putBoolean("preferenciaPDF", pdfPrecios);
        editor.apply();
    }

    boolean getStatePrecio() {
        return pref.getBoolean("preferenciaPDF", false);
    }

    void setTipoEnvio(TipoEnvio envio){
        editor = pref.edit();
        editor.putInt("tipoEnvio", envio.getId());
        editor.apply();
    }

    TipoEnvio getTipoEnvio(){
        // -1 is passed when no tipoEnvio was stored; what that yields depends on
        // TipoEnvio.getTipoEnvio.
        return TipoEnvio.getTipoEnvio(pref.getInt("tipoEnvio", -1));
    }

    public void setDomicilio(boolean esDomicilio){
        editor = pref.edit();
        editor.putBoolean("isDomicilio", esDomicilio);
        editor.apply();
    }

    public boolean isDomicilio() {
        return pref.getBoolean("isDomicilio", false);
    }

    /**
     * Storing a price also marks preferences as no longer the default.
     */
    public void setPrecio(String precio){
        editor = pref.edit();
        editor.putBoolean("IsDefecto", false);
        editor.putString("precio", precio);
        editor.apply();
    }

    public void setPorcentaje(String porcentaje){
        editor = pref.edit();
        editor.putBoolean("IsDefecto", false);
        editor.putString("porcentaje", porcentaje);
        editor.apply();
    }

    public void setReexpedicion(boolean esReexpedicion) {
        editor = pref.edit();
        editor.putBoolean("isReexpedicion", esReexpedicion);
        editor.apply();
    }

    public boolean isReexpedicion() {
        return pref.getBoolean("isReexpedicion", false);
    }

    public void setOcurre(boolean esOcurre) {
        editor = pref.edit();
        editor.putBoolean("isOcurre", esOcurre);
        editor.apply();
    }

    public boolean isOcurre() {
        return pref.getBoolean("isOcurre", false);
    }

    public void setDiaSiguiente(boolean esDiaSiguiente) {
        editor = pref.edit();
        editor.putBoolean("diaSiguiente", esDiaSiguiente);
        editor.apply();
    }

    public boolean isDiaSiguiente() {
        return pref.getBoolean("diaSiguiente", false);
    }

    public void setUpdate(boolean update){
        editor = pref.edit();
        editor.putBoolean("update", update);
        editor.apply();
    }

    public boolean getUpdate(){
        return pref.getBoolean("update", false);
    }

    public void setUrlQr(String urlQr){
        editor = pref.edit();
        editor.putString(Keys.KEY_URL_QR.getKey(), urlQr);
        editor.apply();
    }

    public String getUrlQr(){
        return pref.getString(Keys.KEY_URL_QR.getKey(), "");
    }

    public void setIdAfiliacion(String id){
        editor = pref.edit();
        editor.putString(Keys.KEY_ID_AFILIACION.getKey(), id);
        editor.apply();
    }

    public void setTipoAfiliacion(String tipoAfiliacion){
        editor = pref.edit();
        editor.putString(Keys.KEY_TIPO_AFILIACION.getKey(), tipoAfiliacion);
        editor.apply();
    }

    public void setPrecioAfiliacion(double precio){
        editor = pref.edit();
        // Stored as a float, so the double is rounded to the nearest float: 199.99 reads back as
        // about 199.99000549.
        editor.putFloat(Keys.KEY_PRECIO_AFILIACION.getKey(), (float)precio);
        editor.apply();
    }

    public void setUrlReturn(String returnUrl){
        editor = pref.edit();
        editor.putString(Keys.KEY_URL_RETURN.getKey(), returnUrl);
        editor.apply();
    }

    public void setUrlError(String errorUrl){
        editor = pref.edit();
        editor.putString(Keys.KEY_URL_ERROR.getKey(), errorUrl);
        editor.apply();
    }

    public void cleanIdAfiliacion(){
        editor = pref.edit();
        // Writes "" instead of removing the key; getIdAfiliacion returns "" in both cases.
        editor.putString(Keys.KEY_ID_AFILIACION.getKey(), "");
        editor.apply();
    }

    public String getIdAfiliacion(){
        return pref.getString(Keys.KEY_ID_AFILIACION.getKey(), "");
    }

    public String getTipoAfiliacion(){
        return pref.getString(Keys.KEY_TIPO_AFILIACION.getKey(), "");
    }

    public Float getPrecioAfiliacion(){
        // Returns a boxed Float, 0 when absent.
        return pref.getFloat(Keys.KEY_PRECIO_AFILIACION.getKey(), 0);
    }

    public String getUrlReturn(){
        return pref.getString(Keys.KEY_URL_RETURN.getKey(), "");
    }

    public String getUrlError(){
        return pref.getString(Keys.KEY_URL_ERROR.getKey(), "");
    }
}
