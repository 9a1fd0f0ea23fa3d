package com.valrerio.shoescollectionapp.presenter;

import com.valrerio.shoescollectionapp.contract.DialogPedidoDomicilioContract;
import com.valrerio.shoescollectionapp.dto.CostoEnvioDTO;
import com.valrerio.shoescollectionapp.dto.PaqueteriaDTO;

import java.util.List;

/**
 * Provee la lógica que unirá la vista con la dao
 */
public class DialogPedidoDomicilioPresenterImpl implements DialogPedidoDomicilioContract.Presenter, DialogPedidoDomicilioContract.DAO.OnFinishedListener{

    /**
     * Referencia para comunicar con la ventana de paqueterias
     */
    private DialogPedidoDomicilioContract.View view;
    /**
     * Objeto que permitirá obtener la información requerida de la capa de datos
     */
    private final DialogPedidoDomicilioContract.DAO dao;

    /**
     * Recibe la vista y la dao
     * @param view metodos a usar para actualizar la ventana de paqueterias
     * @param dao metodos para obtener los datos
     */
    public DialogPedidoDomicilioPresenterImpl(DialogPedidoDomicilioContract.View view, DialogPedidoDomicilioContract.DAO dao) {
        // Stored as given. A null view turns every method into a no-op.
        this.view = view;
        this.dao = dao;
    }

    /**
     * @see #view
     */
    @Override
    public void onDestroy() {
        // Once the view is null, results from requests still pending are discarded.
        view = null;
    }

    /**
     * Valida el codigo postal enviado para obtener el listado de paqueterias con ese CP
     * @param idSocio correo del usuario que realizará la compra
     * @param cp codigo postal de la direccion de entrega por paqueteria
     * @param isCargaInicial Busqueda realizada hacia paqueterias
     * <ul>
     *     <li><b>todas</b></li>
     *     <li><b>sugerida</b></li>
     * </ul>
     */
    @Override
    public void validaCP(String cp, String idSocio, boolean isCargaInicial) {
        // isCargaInicial is a boolean that selects between the two searches documented above. The
        // DAO echoes it back in onFinishedValidaCP so that the view can tell which search
        // answered.
        if (view!=null){
            // False starts the progress state. Each success or failure callback ends it with true.
            view.updateProgress(false);
            dao.validaCP(cp,idSocio,isCargaInicial,this);
        }
    }

    /**
     * Envia los nuevos datos de la direccion del usuario
     * @param usuario correo del usuario que ingresó la direccion
     * @param nuevaDireccion objeto con los datos validados para estructurar la direccion
     */
    @Override
    public void enviarDatos(String usuario, PaqueteriaDTO nuevaDireccion) {
        if (view!=null){
            view.updateProgress(false);
            // The DAO returns the user and address through onFinishedEnviaDatos, not just a
            // status.
            dao.enviarDatos(usuario, nuevaDireccion, this);
        }
    }

    /**
     * Obtiene la direccion de la paquetería
     * @param usuario correo del usuario para el cual se obtendrá la paqueteria
     * @param envio tipo de paqueteria
     */
    @Override
    public void cargaDireccionPaqueteria(String usuario, String envio) {
        if (view != null){
            view.updateProgress(false);
            // Envio is a String here, while cargaEnvios takes a whole PaqueteriaDTO.
            dao.cargaDireccionPaqueteria(usuario,envio,this);
        }
    }

    /**
     * Carga los envíos disponibles
     * @param usuario correo del usuario
     * @param envio objeto con los datos de la paqueteria
     */
    @Override
    public void cargaEnvios(String usuario, PaqueteriaDTO envio) {
        if (view != null){
            view.updateProgress(false);
            // The PaqueteriaDTO comes back alongside the shipping costs, so the view gets both
            // together.
            dao.cargaEnvios(usuario, envio, this);
        }
    }

    /**
     * Actualiza los datos de la paqueteria
     * @param paqueteria objecto con la información de la paqueteria
     */
    @Override
    public void actualizaPaqueteria(PaqueteriaDTO paqueteria) {
        if (view != null){
            view.updateProgress(false);
            // The result returns as a boolean plus the same PaqueteriaDTO in
            // onFinishedActualizaPaqueteria.
            dao.actualizaPaqueteria(paqueteria,this);
        }
    }

    /**
     * Actualiza los datos en la vista
     * @param paqueterias listado de paqueterias
     * @param isCargaInicial tipo de búsqueda realizada
     * <ul>
     *     <li><b>todas</b></li>
     *     <li><b>sugerida</b></li>
     * </ul>
     */
    @Override
    public void onFinishedValidaCP(List<PaqueteriaDTO> paqueterias, boolean isCargaInicial) {
        if (view != null) {
            view.updateProgress(true);
            // The flag is passed on unchanged so that the view can tell the two searches apart.
            view.muestraValidaCP(paqueterias,isCargaInicial);
        }
    }

    /**
     * Actualiza la información para mostrarla en la vista
     * @param usuario correo del usuario
     * @param paqueteria direccion ingresada
     */
    @Override
    public void onFinishedEnviaDatos(String usuario, PaqueteriaDTO paqueteria) {
        if (view != null) {
            view.updateProgress(true);
            view.muestraEnviaDatos(usuario,paqueteria);
        }
    }

    /**
     * Actualiza los datos de la direccion en la vista
     * @param paqueteria objeto con los datos de la direccion
     */
    @Override
    public void onFinishedDireccionPaqueteria(PaqueteriaDTO paqueteria) {
        if (view != null) {
            view.updateProgress(true);
            view.muestraDireccionPaqueteria(paqueteria);
        }
    }

    /**
     * Envia el listado de envios y el objeto con la paqueteria a la vista
     * @param envios listado de envios
     * @param paqueteria datos de la paqueteria
     */
    @Override
    public void onFinishedEnvios(List<CostoEnvioDTO> envios, PaqueteriaDTO paqueteria) {
        if (view != null) {
            view.updateProgress(true);
            // The envios list is forwarded as received, including when it is empty.
            view.muestraEnvios(envios,paqueteria);
        }
    }

    /**
     * Muestra en la vista la actualizacion de la paqueteria
     * @param actualizaPaqueteria resultado de la actualizacion
     * @param paqueteria objeto con los datos de la paqueteria
     */
    @Override
    public void onFinishedActualizaPaqueteria(boolean actualizaPaqueteria, PaqueteriaDTO paqueteria) {
        if (view != null) {
            view.updateProgress(true);
            view.muestraActualizaPaqueteria(actualizaPaqueteria,paqueteria);
        }
    }

    /**
     * Muestra error (Tool)
     * @param error cadena con el error
     */
    @Override
    public void onFailure(String error) {
        if (view != null) {
            view.updateProgress(true);
            view.muestraError(error);
        }
    }

    /**
     * Muestra error (Server)
     * @param error cadena con el error
     */
    @Override
    public void onFailureServer(String error) {
        if (view != null) {
            view.updateProgress(true);
            view.muestraErrorServer(error);
        }
    }

    /**
     * Muestra error de la direccion
     * @param error cadena con el error
     */
    @Override
    public void onFailureDireccion(String error) {
        // Address errors have their own view method, separate from general and server errors, so
        // that the view can react to them differently.
        if (view != null) {
            view.updateProgress(true);
            view.muestraErrorDireccion(error);
        }
    }
}
