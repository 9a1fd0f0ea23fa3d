package com.valrerio.shoescollectionapp.presenter;

import com.valrerio.shoescollectionapp.contract.DialogOcurreContract;
import com.valrerio.shoescollectionapp.dto.EstadoDTO;
import com.valrerio.shoescollectionapp.dto.MunicipioDTO;
import com.valrerio.shoescollectionapp.dto.SucursalDTO;

import java.util.List;

/**
 * Provee la lógica para un objeto de tipo DialogOcurre(Presenter)
 */
public class DialogOcurrePresenterImpl implements DialogOcurreContract.Presenter, DialogOcurreContract.DAO.OnFinishedListener{
    /**
     * Vista de tipo DialogOcurre
     * @see DialogOcurreContract
     */
    private DialogOcurreContract.View view;
    /**
     * Objeto de tipo dao que obtiene los datos (DATA)
     */
    private final DialogOcurreContract.DAO dao;

    /**
     * Constructor
     * @param view metodos a utilizar
     * @param dao objeto que maneja lo datos
     */
    public DialogOcurrePresenterImpl(DialogOcurreContract.View view, DialogOcurreContract.DAO dao) {
        // Stored as given. The view can later be cleared by onDestroy.
        this.view = view;
        this.dao = dao;
    }

    /**
     * @see #view
     */
    @Override
    public void onDestroy() {
        // Any callback pending after this point is ignored.
        view = null;
    }

    /**
     * Se le envian los datos necesarios al DATA para la carga de las sucursales
     * @param idSocio id del socio que realizará la compra
     * @param cp codigo postal de la sucursal
     */
    @Override
    public void cargaSucursales(String idSocio, String cp, int tipo, String region) {
        // tipo and region are forwarded without checks. The DAO may answer through
        // onFinishedEstados, onFinishedMunicipios or onFinishedSucursales, and each of those ends
        // the progress state.
        if (view != null){
            view.updateProgress(false);
            //carga sucursales
            dao.cargaSucursales(idSocio,cp,tipo,region,this);
        }
    }

    /**
     * Se pasan los datos necesarios al DATA para la obtencion del precio de reexpide del articulo seleccionado
     * @param idSocio id del socio que realizará la compra
     */
    @Override
    public void cargaPrecioReexpide(String idSocio, String cp) {
        // cp is forwarded with the idSocio, and the price returns as a String in
        // onFinishedPrecioReexpide.
        if (view != null){
            view.updateProgress(false);
            //cargar precio de reexpide
            dao.cargaPrecioReexpide(idSocio, cp,this);
        }
    }

    /**
     * Se le entregan a la ventana el listado de tipo EstadoDTO
     * @param listaEstados listado con los estados
     */
    @Override
    public void onFinishedEstados(List<EstadoDTO> listaEstados) {
        // Callbacks for estados and municipios are handled exactly like sucursales: end the
        // progress, then show the data.
        if (view != null) {
            view.updateProgress(true);
            view.muestraEstados(listaEstados);
        }
    }

    /**
     * Se le enviara a la ventana el listado de tipo MunicipioDTO
     * @param listaMunicipios listado con los municipios
     */
    @Override
    public void onFinishedMunicipios(List<MunicipioDTO> listaMunicipios) {
        if (view != null) {
            view.updateProgress(true);
            view.muestraMunicipios(listaMunicipios);
        }
    }

    /**
     * Se le entregaran a la ventana las sucursales
     * @param sucursales listado de sucursales
     */
    @Override
    public void onFinishedSucursales(List<SucursalDTO> sucursales) {
        if (view != null) {
            view.updateProgress(true);
            view.muestraSucursales(sucursales);
        }
    }

    /**
     * Se le enviara a la ventana el resultado de la reexpide del articulo
     * @param precio resultado de la reexpide
     */
    @Override
    public void onFinishedPrecioReexpide(String precio) {
        if (view != null) {
            view.updateProgress(true);
            view.muestraPrecioReexpide(precio);
        }
    }

    /**
     * Se muestra en pantalla el error
     * @param error string con el error (Tool)
     */
    @Override
    public void onFailure(String error) {
        // This presenter has only one failure path. Errors from the app and from the server are
        // shown the same way.
        if (view != null) {
            view.updateProgress(true);
            view.muestraError(error);
        }
    }
}
