/*
 * Presenter for a shipment-orders screen: loads orders filtered by member, payment status and
 * carrier, cancels an order, confirms its release with an optional new transport, and fetches the
 * transport for an order number. Each request sets progress false and hands itself to the DAO as
 * listener; each callback sets progress true and forwards to a matching view method. onDestroy
 * nulls the view so later callbacks are ignored; it does not cancel requests already handed to the
 * DAO.
 */
package com.valrerio.shoescollectionapp.presenter;

import com.valrerio.shoescollectionapp.contract.OrdenesContract;
import com.valrerio.shoescollectionapp.dto.OrdenEnvioDTO;
import com.valrerio.shoescollectionapp.dto.RespuestaDTO;
import com.valrerio.shoescollectionapp.dto.TransporteDTO;

import java.util.List;

public class OrdenesPresenterImpl implements OrdenesContract.Presenter,OrdenesContract.DAO.OnFinishedListener{

    private OrdenesContract.View view;
    private final OrdenesContract.DAO dao;

    public OrdenesPresenterImpl(OrdenesContract.View view, OrdenesContract.DAO dao){
        this.view = view;
        this.dao = dao;
    }

    @Override
    public void onDestroy() {
        view = null;
    }

    @Override
    public void cargaDatos(String idSocio, int idEstatusPago, String idPaqueteria) {
        if(view != null){
            view.updateProgress(false);
            // idPaqueteria comes back in onFinishedDatos, so the view can offer that order's address
            // again for confirmation.
            dao.cargaDatos(idSocio,idEstatusPago,idPaqueteria,this);
        }
    }

    @Override
    public void cancelaOrden(String idPedido) {
        if(view != null){
            view.updateProgress(false);
            dao.cancelaOrden(idPedido,this);
        }
    }

    @Override
    public void confirmaLiberacion(String idPedido, String nuevoTransporte, boolean porProblemas, boolean reenvio) {
        if(view != null){
            view.updateProgress(false);
            // The porProblemas and reenvio flags go to the DAO unchanged, and
            // onFinishedConfirmaLiberacion passes a response plus two flags of the same kind to
            // the view, which can word its result from them.
            dao.confirmaLiberacion(idPedido,nuevoTransporte,porProblemas,reenvio, this);
        }
    }

    @Override
    public void getTransporte(String numPedido) {
        if(view != null){
            view.updateProgress(false);
            dao.getTransporte(numPedido,this);
        }
    }

    @Override
    public void onFinishedDatos(List<OrdenEnvioDTO> ordenes, String idPaqueteria) {
        if(view != null){
            view.updateProgress(true);
            view.muestraDatos(ordenes,idPaqueteria);
        }
    }

    @Override
    public void onFinishedCancelaOrden(boolean cancelo) {
        if(view != null){
            view.updateProgress(true);
            view.muestraCancelaOrden(cancelo);
        }
    }

    @Override
    public void onFinishedConfirmaLiberacion(RespuestaDTO res, boolean porProblemas, boolean reenvia) {
        if(view != null){
            view.updateProgress(true);
            view.muestraConfirmaLiberacion(res,porProblemas,reenvia);
        }
    }

    /**
     * The transport object is forwarded as received; any choice among transports is made outside
     * this presenter.
     */
    @Override
    public void onFinishedTransporte(TransporteDTO mBestTransporte) {
        if(view != null){
            view.updateProgress(true);
            view.muestraTransporte(mBestTransporte);
        }
    }

    /**
     * Every failure from the four requests ends here; there is no separate server-error callback
     * in this presenter, and the message alone must tell the view what failed.
     */
    @Override
    public void onFailure(String mensaje) {
        if(view != null){
            view.updateProgress(true);
            view.muestraError(mensaje);
        }
    }
}
