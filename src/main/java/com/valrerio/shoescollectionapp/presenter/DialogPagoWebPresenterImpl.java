package com.valrerio.shoescollectionapp.presenter;

import android.content.Context;

import com.valrerio.shoescollectionapp.contract.DialogPagoWebContract;
import com.valrerio.shoescollectionapp.dto.RespuestaReferenciaDTO;

/**
 * Provee la lógica para un objeto de tipo DialogPagoWeb(Presenter)
 */
public class DialogPagoWebPresenterImpl implements DialogPagoWebContract.Presenter, DialogPagoWebContract.DAO.OnFinishedListener {
    /**
     * Objeto de tipo DialogPagoWeb(DAO)
     * @see DialogPagoWebContract
     */
    private final DialogPagoWebContract.DAO dao;
    /**
     * Objeto de tipo DialogPagoWeb(View)
     * @see DialogPagoWebContract
     */
    private DialogPagoWebContract.View view;
    /**
     * Objeto con el contexto
     */
    private final Context context;

    /**
     * Constructor
     * @param dao interfaz que obtiene los datos de la url
     * @param view metodos a usar para mostrar informacion
     * @param context contexto de la vistas
     */
    public DialogPagoWebPresenterImpl(DialogPagoWebContract.DAO dao, DialogPagoWebContract.View view, Context context) {
        // Only the view is cleared later. The dao and context fields are final.
        this.dao = dao;
        this.view = view;
        this.context = context;
    }

    /**
     * @see #view
     */
    @Override
    public void onDestroy() {
        // Only the view is released. The context stays referenced for the life of this presenter.
        view = null;
    }

    /**
     * Se le pasará a la dao los datos necesarios para la obtención de la url
     * @param usuario correo del usuario que realizara la compra
     * @param total total de la compra
     */
    @Override
    public void cargaUrl(String usuario, double total) {
        // The request is sent only when both the view and the context are non-null.
        if (view != null && context != null){
            view.updateProgress(false);
            // Total is a double passed unchanged to the DAO, which returns the URL through
            // onFinishedUrl.
            dao.cargaUrl(usuario,total,this);
        }
    }

    /**
     * Se le entregara a la vista la url
     * @param respuestaReferencia objeto que contendrá la url
     */
    @Override
    public void onFinishedUrl(RespuestaReferenciaDTO respuestaReferencia) {
        // The same double guard applies here, so a result is dropped if either reference is null.
        if (view != null && context != null){
            view.updateProgress(true);
            view.muestraUrl(respuestaReferencia);
        }
    }

    /**
     * Se muestra en pantalla el error
     * @param error string con el error (Tool)
     */
    @Override
    public void onFailure(String error) {
        if (view != null && context != null){
            view.updateProgress(true);
            view.muestraError(error);
        }
    }
}
