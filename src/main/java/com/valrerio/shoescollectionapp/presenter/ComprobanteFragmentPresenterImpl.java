package com.valrerio.shoescollectionapp.presenter;

import com.valrerio.shoescollectionapp.contract.ComprobanteFragmentContract;
import com.valrerio.shoescollectionapp.dto.RespuestaDTO;

/**
 * Provee la lógica para un objeto de tipo ComprobanteFragment(Presenter)
 */
public class ComprobanteFragmentPresenterImpl implements ComprobanteFragmentContract.Presenter, ComprobanteFragmentContract.Dao.OnFinishedListener {

    /**
     * Cleared by onDestroy. Callbacks that arrive after that point are ignored.
     */
    private ComprobanteFragmentContract.View view;
    private final ComprobanteFragmentContract.Dao comprobanteFragmentDao;

    /**
     * Constructor
     * @param view objeto con los metodos a usar para mostrar información en la pantalla
     * @param comprobanteFragmentDao objeto con los metodos para obtener datos
     */
    public ComprobanteFragmentPresenterImpl(ComprobanteFragmentContract.View view, ComprobanteFragmentContract.Dao comprobanteFragmentDao) {
        this.view = view;
        this.comprobanteFragmentDao = comprobanteFragmentDao;
    }

    /**
     * @see #view
     */
    @Override
    public void onDestroy() {
        view = null;
    }

    /**
     * Entrega Order a la DAO para realizar el envío de datos
     * @param ruta ruta local de la imagen del comprobante
     * @param referencia folio del comprobante
     * @param idLiberacion id de la liberación a la que pertenece la línea
     * @param metodoPago forma de pago de la línea
     * @param linea número de la línea de pago
     * @param comentario comentario que acompaña al comprobante
     */
    @Override
    public void cargarDatos(String ruta, String referencia, String idLiberacion, int metodoPago, int linea, String comentario) {
        // Unlike the other presenters, this one starts the DAO request before it sets the progress
        // state. A DAO that calls back synchronously would therefore have its true overwritten by
        // this false.
        if (view != null){
            // idLiberacion, metodoPago, linea and comentario are passed through unchanged to the
            // DAO.
            comprobanteFragmentDao.cargarDatos(ruta,referencia, idLiberacion,metodoPago, linea,comentario,this);
            view.updateProgress(false);
        }
    }

    /**
     * Se mostrará el estatus del envío en pantalla
     * @param respuesta objeto con el estatus del envío
     */
    @Override
    public void onFinishedUpload(RespuestaDTO respuesta) {
        if (view != null) {
            // The result is shown first and the progress state is ended afterwards, the reverse of
            // the failure paths.
            view.estatusArchivo(respuesta);
            view.updateProgress(true);
        }
    }

    /**
     * Se muestra en pantalla el error
     * @param error string con el error (Tool)
     */
    @Override
    public void onFailure(String error) {
        if (view != null) {
            view.updateProgress(true);
            view.muestraError(error);
        }
    }

    /**
     * Se muestra en pantalla el error del servidor
     * @param errorServer string con el error (Server)
     */
    @Override
    public void onFailureServer(String errorServer) {
        if (view != null) {
            view.updateProgress(true);
            view.muestraErrorServer(errorServer);
        }
    }
}
