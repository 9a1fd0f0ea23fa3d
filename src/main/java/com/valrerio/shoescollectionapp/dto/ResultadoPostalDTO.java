/*
 * Groups a postal result: country id, state, municipality and a list of ColoniaDTO entries. The
 * fields are final, but the list is kept and returned by reference, so any later change the caller
 * makes to it shows through getListaColonia.
 */
package com.valrerio.shoescollectionapp.dto;

import java.util.List;

public class ResultadoPostalDTO {
    private final String idPais;
    private final String estado;
    private final String municipio;
    private final List<ColoniaDTO> colonias;

    public ResultadoPostalDTO(String idPais, String estado, String municipio, List<ColoniaDTO> colonias) {
        this.idPais = idPais;
        this.estado = estado;
        this.municipio = municipio;
        this.colonias = colonias;
    }

    public String getIdPais() {
        return idPais;
    }

    public String getEstado() {
        return estado;
    }

    public String getMunicipio() {
        return municipio;
    }

    public List<ColoniaDTO> getListaColonia() {
        return colonias;
    }
}
