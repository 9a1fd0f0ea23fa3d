/*
 * A table of string keys in which each constant wraps the literal that getKey returns, so callers
 * refer to constant names instead of raw strings.
 */
package com.valrerio.shoescollectionapp.enums;

import java.io.Serializable;

public enum Keys implements Serializable {
    DEFAULT (""),
    /**
     * Each literal is the real key string. Renaming a constant is harmless, but editing its
     * literal changes the key that anything storing or expecting the old string will see.
     */
    KEY_ACCION_ALERTA_POSITIVO("accionPositivo"),
    KEY_ACCION_ALERTA_NEGATIVO("accionNegativo"),
    KEY_ACCION_CATALOGO("acccionCatalogo"),
    KEY_BTN_ACEPTAR("btnAceptar"),
    KEY_BTN_ACEPTAR_DRAWABLE("btnAceptarDrawable"),
    KEY_BTN_CANCELAR("btnCancelar"),
    KEY_BUSQUEDA("busqueda"),
    KEY_CATALOGO("catalogo"),
    KEY_CLIENTE("cliente"),
    KEY_CODIGO("codigo"),
    KEY_CORREO("correo"),
    KEY_DIALOG_PASO("dialogPaso"),
    KEY_DIAS("dias"),
    KEY_DRAWABLE ("drawable"),
    KEY_EMAIL("email"),
    KEY_FIELDS("fields"),
    KEY_FECHA_TICKETS("fechaSeccionTickets"),
    KEY_FRAGMENT("fragment"),
    KEY_ID_AFILIACION("idAfiliacion"),
    KEY_TICKET("ticket_key"),
    KEY_TIPO_AFILIACION("tipoAfiliacion"),
    KEY_PRECIO_AFILIACION("precioAfiliacion"),
    KEY_URL_RETURN("urlReturn"),
    KEY_URL_ERROR("urlError"),
    KEY_ID_LISTA( "idLista"),
    KEY_ID_PEDIDO( "idPedido"),
    KEY_IMAGEN( "imagen"),
    KEY_INICIO ("inicio"),
    KEY_LLAVE ("llave"),
    KEY_LINEA("linea"),
    KEY_LINEA_REFERENCIA("lineaReferencia"),
    KEY_MENSAJE("mensaje"),
    KEY_MONEDA("moneda"),
    KEY_NOTA("nota"),
    /**
     * Keep this literal's spelling exactly as written, since data already saved under it is found
     * only by the same string.
     */
    KEY_OBJECT("objetc"),
    KEY_OCULTA_NOTIFICACION("ocultaNotificacion"),
    KEY_ORDEN ("orden"),
    KEY_PORCENTAJE ("porcentaje"),
    KEY_PRODUCTO("producto"),
    KEY_URL_QR("urlQr"),
    KEY_REQUIERE_COMENTARIO("requiereComentario"),
    KEY_RESOURCE_INT ("resourceInt"),
    KEY_REACTIVACION ("reactivacion"),
    KEY_SPANNED ("spanned"),
    KEY_SUCURSAL("sucursal"),
    KEY_TITULO ("titulo"),
    KEY_TELEFONO("telefono"),
    KEY_TOKEN ("token"),
    KEY_SESSION ("session"),
    KEY_URL_EXITO("urlExito"),
    FECHA_RESURTIDO("fechaResurtido"),
    LISTA_OPCIONES("lista"),
    NEGADOS("negados"),
    /**
     * PORCENTAJE wraps the same literal as KEY_PORCENTAJE, and LINEA_REFERENCIA the same as
     * KEY_LINEA_REFERENCIA, so a value put under one pair member can be read under the other.
     */
    PORCENTAJE ("porcentaje"),
    LINEA_REFERENCIA("lineaReferencia");

    private final String key;
    Keys(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }
}
