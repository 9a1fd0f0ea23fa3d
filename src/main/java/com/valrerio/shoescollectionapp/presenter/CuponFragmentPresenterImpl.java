package com.valrerio.shoescollectionapp.presenter;

import com.valrerio.shoescollectionapp.contract.CuponFragmentContract;
import com.valrerio.shoescollectionapp.dto.LiberaCuponDTO;
import com.valrerio.shoescollectionapp.dto.ValesDTO;

import java.util.List;

/**
 * Provee la lógica para un objeto de tipo CuponFragment(Presenter)
 */
public class CuponFragmentPresenterImpl implements CuponFragmentContract.Presenter, CuponFragmentContract.DAO.OnFinishedListener {
    /**
     * Vista en la que se muestran los resultados
     */
    private CuponFragmentContract.View cuponFragmentView;
    /**
     * Objeto el cual proporciona los metodos para obtener datos
     */
    private final CuponFragmentContract.DAO cuponFragmentDao;

    /**
     * Constructor
     * @param cuponFragmentView objeto con los metodos a usar para mostrar información en la pantalla
     * @param cuponFragmentDao objeto con los metodos para obtener datos
     */
    public CuponFragmentPresenterImpl(CuponFragmentContract.View cuponFragmentView, CuponFragmentContract.DAO cuponFragmentDao) {
        // Both references are stored as given. No null check is made here, and a null view simply
        // disables every method.
        this.cuponFragmentView = cuponFragmentView;
        this.cuponFragmentDao = cuponFragmentDao;
    }

    /**
     * @see #cuponFragmentView
     */
    @Override
    public void onDestroy() {
        // After this call, late DAO results are discarded by the null checks.
        cuponFragmentView = null;
    }

    /**
     * Se le entrega el idLiberacion y el idSocio al DAO
     * @param idLiberacion número que identificara al cupón
     * @param idSocio correo del usuario el cual cargara el cupón
     */
    @Override
    public void cargaCupon(String idLiberacion, String idSocio) {
        // Without a view, neither the progress update nor the DAO request happens.
        if (cuponFragmentView != null){
            // False begins the progress state. The matching callbacks end it with true.
            cuponFragmentView.updateProgress(false);
            //cargar cupon
            cuponFragmentDao.cargaCupon(idLiberacion,idSocio,this);
        }
    }

    /**
     * Se le pasará todos los datos necesarios para hacer la validación del cupón al DAO
     */
    @Override
    public void validaCupon(String idLiberacion, String idSocio, String idCupon, double importe) {
        // importe is a double amount that is forwarded unchanged to the DAO with the coupon
        // code and the idLiberacion.
        if (cuponFragmentView != null){
            cuponFragmentView.updateProgress(false);
            //valida cupon
            cuponFragmentDao.validaCupon(idLiberacion,idSocio,idCupon,importe,this);
        }
    }

    /**
     * Muestra en la pantalla el cupón con los datos validados
     * @param vales objeto con los datos del cupón validados
     */
    @Override
    public void onFinishedValidaCupon(ValesDTO vales) {
        // Validation results reach the view through muestraValidacionCupon.
        if (cuponFragmentView != null) {
            cuponFragmentView.updateProgress(true);
            cuponFragmentView.muestraValidacionCupon(vales);
        }
    }

    /**
     * Entrega el listado de tipo LiberaCuponDTO a la ventana
     * @param cupones listado de cupones
     */
    @Override
    public void onFinishedCargaCupon(List<LiberaCuponDTO> cupones) {
        // The list is passed as received. An empty list is also forwarded to the view.
        if (cuponFragmentView != null) {
            cuponFragmentView.updateProgress(true);
            cuponFragmentView.muestraCupon(cupones);
        }
    }

    /**
     * Se muestra en pantalla el error
     * @param error string con el error (Tool)
     */
    @Override
    public void onFailure(String error) {
        // Both failure kinds end the progress state before showing their message.
        if (cuponFragmentView != null) {
            cuponFragmentView.updateProgress(true);
            cuponFragmentView.muestraError(error);
        }
    }

    /**
     * Se muestra en pantalla el error del servidor
     * @param error string con el error (Server)
     */
    @Override
    public void onFailureServer(String error) {
        if (cuponFragmentView != null) {
            cuponFragmentView.updateProgress(true);
            cuponFragmentView.muestraErrorServer(error);
        }
    }
}
