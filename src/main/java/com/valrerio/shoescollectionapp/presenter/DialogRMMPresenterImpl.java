package com.valrerio.shoescollectionapp.presenter;

import com.valrerio.shoescollectionapp.contract.DialogRMMContract;
import com.valrerio.shoescollectionapp.dto.InfoCreditoRmmDTO;
import com.valrerio.shoescollectionapp.dto.RespuestaDTO;

/**
 * Provee la logica para un objeto de tipo Presenter
 * @see DialogRMMContract.Presenter
 */
public class DialogRMMPresenterImpl implements DialogRMMContract.Presenter, DialogRMMContract.DAO.OnFinishedListener {

    /**
     * Objeto de tipo DialogRMMContract.DAO para comunicarse con nuestro DATA y obtener ó mandar datos
     */
    private final DialogRMMContract.DAO dao;
    /**
     * Objeto de tipo DialogRMMContract.View para comunicarse con nuestra vista y mostrar ó borrar información
     */
    private DialogRMMContract.View view;

    /**
     * Constructor
     * @param view objeto para la vista
     * @param dao objeto para el DATA
     */
    public DialogRMMPresenterImpl(DialogRMMContract.View view, DialogRMMContract.DAO dao) {
        // Assignment order has no effect. Only the view is later cleared.
        this.dao = dao;
        this.view = view;
    }

    /**
     * Libera la referencia a la vista
     */
    @Override
    public void onDestroy() {
        // After release, the progress state and results are no longer delivered.
        view = null;
    }

    /**
     * Obtiene la imagen en URL para mostrar unas indicaciones
     */
    @Override
    public void getImagenAyuda() {
        if (view != null) {
            // False starts the progress state. OnFinishedImagenAyuda or a failure callback ends
            // it.
            view.updateProgress(false);
            dao.getImagenAyuda(this);
        }
    }

    /**
     * Se le manda a la DAO el objeto InfoCreditoRmmDTO para mandar los datos al servidor y obtener la aprobación
     * @param data objeto de tipo InfoCreditoRmmDTO
     */
    @Override
    public void aprobacionRmm(InfoCreditoRmmDTO data) {
        if (view != null) {
            view.updateProgress(false);
            // Data is sent to the DAO as it is. This class does no validation.
            dao.aprobacionRmm(data, this);
        }
    }

    /**
     * Muestra la imagen en la vista
     * @param imagen direccion de la imagen para ser mostrada
     */
    @Override
    public void onFinishedImagenAyuda(String imagen) {
        if (view != null) {
            view.updateProgress(true);
            view.muestraImagenAyuda(imagen);
        }
    }

    /**
     * Muestra los datos de la aprobación en pantalla
     * @param datos objeto de tipo RespuestaDTO con los datos de la aprobación
     */
    @Override
    public void onFinishedAprobacion(RespuestaDTO datos) {
        if (view != null) {
            view.updateProgress(true);
            // The approval result is a RespuestaDTO, and its contents are read by the view.
            view.muestraAprobacion(datos);
        }
    }

    /**
     * Muestra en la vista en caso de un error (Tool)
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
     * Muestra en la vista en caso de un error (Servidor)
     * @param error cadena con el error obtenido del servidor
     */
    @Override
    public void onFailureServer(String error) {
        // Server errors are routed separately from errors raised in the app.
        if (view != null) {
            view.updateProgress(true);
            view.muestraErrorServer(error);
        }
    }
}
