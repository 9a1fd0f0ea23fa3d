/*
 * Declares a realmGet$ and realmSet$ pair for each of nine stored fields.
 */
package io.realm;

import com.valrerio.shoescollectionapp.dto.ProductoDTO;

/**
 * Stand-in for the field accessors interface the real library generates for DestacadoDTO.
 */
public interface com_valrerio_shoescollectionapp_dto_DestacadoDTORealmProxyInterface {
    int realmGet$orden();

    void realmSet$orden(int value);

    int realmGet$idDestacado();

    void realmSet$idDestacado(int value);

    ProductoDTO realmGet$producto();

    void realmSet$producto(ProductoDTO value);

    String realmGet$urlImagen();

    void realmSet$urlImagen(String value);

    int realmGet$idLista();

    void realmSet$idLista(int value);

    int realmGet$idModulo();

    void realmSet$idModulo(int value);

    int realmGet$idAccion();

    void realmSet$idAccion(int value);

    String realmGet$dato();

    void realmSet$dato(String value);

    String realmGet$urlVideo();

    void realmSet$urlVideo(String value);
}
