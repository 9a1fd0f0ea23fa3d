package com.valrerio.shoescollectionapp.dto;

/**
 * Action of a row of the settings screen (ConfiguracionDTO). Not the same as enums.Accion, which
 * belongs to catalogs.
 */
public enum Accion {
    /**
     * ConfiguracionDTO keeps the constant itself, not its name.
     */
    PERMISOS,
    AJUSTES,
    CONTACTO,
    PRIVACIDAD,
    LIMPIAR
}
