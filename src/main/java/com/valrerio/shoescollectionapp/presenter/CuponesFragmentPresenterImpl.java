package com.valrerio.shoescollectionapp.presenter;

import com.valrerio.shoescollectionapp.contract.CuponesFragmentContract;
import com.valrerio.shoescollectionapp.dto.CabeceraCuponDTO;

import java.util.List;

/**
 * Provee la lógica para un objeto de tipo CuponesFragment(Presenter)
 */
public class CuponesFragmentPresenterImpl implements CuponesFragmentContract.CuponPresenter, CuponesFragmentContract.CuponDAO.OnFinishedListener {
    /**
     * Objeto de tipo CuponesFragmentView
     * @see CuponesFragmentContract
     */
    private CuponesFragmentContract.CuponView cuponView;
    /**
     * Objeto de tipo cuponDao que obtiene los datos
     */
    private final CuponesFragmentContract.CuponDAO cuponDao;

    /**
     * Constructor
     * @param cuponView porporciona los metodos a usar
     * @param cuponDao objeto que se encarga de obtener los datos
     */
    public CuponesFragmentPresenterImpl(CuponesFragmentContract.CuponView cuponView, CuponesFragmentContract.CuponDAO cuponDao) {
        // Stored as given. A null cuponView makes every request and callback a no-op.
        this.cuponView = cuponView;
        this.cuponDao = cuponDao;
    }

    /**
     * @see #cuponView
     */
    @Override
    public void onDestroy() {
        // This releases the view so that a late callback does nothing.
        cuponView = null;
    }

    /**
     * Usa el objeto cuponDao para obtener los datos
     * @param usuario correo del usuario del cual se traeran los cupones
     */
    @Override
    public void cargaCupones(String usuario) {
        // This class uses the opposite progress convention to its siblings: true shows the
        // progress and false hides it.
        if (cuponView != null){
            //mostrar progress
            cuponView.updateProgress(true);
            //cargar cupones
            cuponDao.cargaCupones(usuario,this);
        }
    }

    /**
     * Se entrega el listado de cupones a la ventana
     * @param listaCupones listado que contiene las cabeceras de los cupones
     */
    @Override
    public void onFinishedCupones(List<CabeceraCuponDTO> listaCupones) {
        // False hides the progress here, matching the true passed by cargaCupones.
        if (cuponView != null) {
            //ocultar progress
            cuponView.updateProgress(false);
            //mostrar cupones
            cuponView.muestraCupones(listaCupones);
        }
    }

    /**
     * Se muestra en pantalla el error
     * @param error string con el error (Tool)
     */
    @Override
    public void onFailure(String error) {
        // Errors also hide the progress with false, following this class's convention.
        if (cuponView != null) {
            //ocultar progress
            cuponView.updateProgress(false);
            //mostrar error
            cuponView.muestraError(error);
        }
    }

    /**
     * Se muestra en pantalla el error del servidor
     * @param error string con el error (Server)
     */
    @Override
    public void onFailureServer(String error) {
        // Server errors follow the same false-to-hide rule before showing the message.
        if (cuponView != null) {
            //ocultar progress
            cuponView.updateProgress(false);
            //mostrar error
            cuponView.muestraErrorServer(error);
        }
    }
}
