package com.valrerio.shoescollectionapp.presenter;

import com.valrerio.shoescollectionapp.contract.CuentaContract;
import com.valrerio.shoescollectionapp.dto.EstadoDTO;
import com.valrerio.shoescollectionapp.dto.InfoLoginDTO;
import com.valrerio.shoescollectionapp.dto.MensajeDTO;

import java.util.List;

/**
 * Provee la lógica para un objeto de tipo CuentaView(Presenter)
 */
public class CuentaPresenterImpl implements CuentaContract.CuentaPresenter, CuentaContract.CuentaDAO.OnFinishedListener {

    /**
     * Not final, so that onDestroy can release the view. All methods guard against null.
     */
    private CuentaContract.CuentaView view;
    private final CuentaContract.CuentaDAO cuentaDao;

    /**
     * Constructor
     * @param view objeto con los metodos a usar para mostrar información en la pantalla
     * @param cuentaDao objeto con los metodos para obtener datos
     */
    public CuentaPresenterImpl(CuentaContract.CuentaView view, CuentaContract.CuentaDAO cuentaDao) {
        this.view = view;
        this.cuentaDao = cuentaDao;
    }

    /**
     * @see #view
     */
    @Override
    public void onDestroy() {
        view = null;
    }

    /**
     * Se entrega pais al DAO
     * @param pais correo del usuario para obtener su estado
     */
    @Override
    public void cargaEstados(String pais) {
        if (view != null){
            // False starts the progress state. Each success callback resets it with true.
            view.updateProgress(false);
            //cargar estados
            cuentaDao.cargaEstados(pais,this);
        }
    }

    /**
     * Se le proporciona al DAO el objeto con el password nuevo
     * @param info objeto con la información necesaria para actualizar el password
     */
    @Override
    public void actualizaPassword(InfoLoginDTO info) {
        if (view != null){
            view.updateProgress(false);
            //actualiza password
            cuentaDao.actualizaPassword(info,this);
        }
    }

    /**
     * Se pasa el correo del usuario al DAO
     * @param usuario correo del usuario al cual se le eliminará la cuenta
     */
    @Override
    public void eliminarCuenta(String usuario) {
        if (view != null){
            view.updateProgress(false);
            //eliminar cuenta
            cuentaDao.eliminarCuenta(usuario,this);
        }
    }

    /**
     * Retornará si se pudo cambiar o no
     * @param password variable que informará que todo salió bien al actualizar password
     */
    @Override
    public void onFinishedActualizaPassword(boolean password) {
        // The boolean goes to the view as it is received. This class treats true and false alike.
        if (view != null) {
            view.updateProgress(true);
            view.actualizaPassword(password);
        }
    }

    /**
     * Muestra todos los datos de los estados
     * @param estados objeto con todos los estados
     */
    @Override
    public void onFinishedEstados(List<EstadoDTO> estados) {
        if (view != null) {
            view.updateProgress(true);
            view.muestraEstados(estados);
        }
    }

    /**
     * Muestra si todo salió bien ó no al realizar la eliminación del usuario
     * @param mensaje mensaje con información sobre la eliminación
     */
    @Override
    public void onFinishedEliminarCuenta(MensajeDTO mensaje) {
        // The account-deletion outcome arrives as a MensajeDTO, and the view interprets it.
        if (view != null) {
            view.updateProgress(true);
            view.muestraEliminarCuenta(mensaje);
        }
    }

    /**
     * Se muestra en pantalla el error
     * @param error string con el error (Tool)
     */
    @Override
    public void onFailure(String error) {
        // Failure paths here reset the progress state with true before showing the error.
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
        // Server errors are routed apart from errors raised in the app.
        if (view != null) {
            view.updateProgress(true);
            view.muestraErrorServer(errorServer);
        }
    }
}
