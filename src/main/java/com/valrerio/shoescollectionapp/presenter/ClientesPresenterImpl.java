package com.valrerio.shoescollectionapp.presenter;

import com.valrerio.shoescollectionapp.contract.ClientesContract;
import com.valrerio.shoescollectionapp.dto.ClienteDTO;
import com.valrerio.shoescollectionapp.dto.ErrorDTO;

import java.util.List;

/**
 * Provee la lógica para un objeto de tipo ClientesView(Presenter)
 */
public class ClientesPresenterImpl implements ClientesContract.ClientesPresenter, ClientesContract.ClientesDAO.OnFinishedListener {

    /**
     * Set to null by onDestroy. Every method checks it before use.
     */
    private ClientesContract.ClientesView view;
    private final ClientesContract.ClientesDAO dao;

    /**
     * Constructor
     * @param view objeto de tipo ClientesView
     * @param dao objeto de tipo ClientesDAO
     */
    public ClientesPresenterImpl(ClientesContract.ClientesView view, ClientesContract.ClientesDAO dao) {
        this.view = view;
        this.dao = dao;
    }

    /**
     * Limpia el objeto previamente inicializado
     */
    @Override
    public void onDestroy() {
        view = null;
    }

    /**
     * Obtiene todos los clientes del usuario
     * @param idSocio usuario del cual se traen los clientes
     */
    @Override
    public void cargaClientes(String idSocio) {
        // A detached view means no DAO call is made and no progress is shown.
        if (view != null){
            // False starts the progress state here. The success and failure callbacks each end it
            // with true.
            view.updateProgress(false);
            //cargar clientes del usuario
            dao.getClientes(idSocio,this);
        }
    }

    /**
     * Ordena guardar un nuevo cliente
     * @param telefono teléfono del cliente
     * @param nombre nombre del cliente
     * @param porcentaje porcentaje del cliente
     * @param idSocio usuario al cual pertence el cliente
     */
    @Override
    public void nuevoCliente(String telefono, String nombre, int porcentaje, String idSocio) {
        // Porcentaje is passed to the DAO unchanged as an int. This class applies no range check to it.
        if (view != null){
            view.updateProgress(false);
            //crear cliente
            dao.nuevoCliente(telefono,nombre,porcentaje,idSocio,this);
        }
    }

    /**
     * Ordena a la DAO modificar al cliente
     * @param modifica objeto con las modificaciones
     * @param usuario usuario al cual pertenece el cliente
     * @param completo indicador que se pasa a la DAO
     */
    @Override
    public void modificaCliente(ClienteDTO modifica, String usuario, boolean completo) {
        // The completo flag is only forwarded. Its meaning depends on the DAO, which reports back
        // through onFinishedModificaCliente.
        if (view != null){
            view.updateProgress(false);
            //modifica cliente
            dao.modificaCliente(modifica,usuario,completo,this);
        }
    }

    /**
     * Se le manda a la vista el listado de clientes
     * @param clientes listado de clientes
     */
    @Override
    public void onFinishedClientes(List<ClienteDTO> clientes) {
        if (view != null) {
            view.updateProgress(true);
            view.muestraClientes(clientes);
        }
    }

    /**
     * Muestra en la vista el resultado de la creación del cliente
     * @param error objeto con el resultado de la creación del cliente
     */
    @Override
    public void onFinishedNuevoCliente(ErrorDTO error) {
        // An ErrorDTO is delivered on the success path too. The view reads the outcome from its
        // contents.
        if (view != null) {
            view.updateProgress(true);
            view.muestraNuevoCliente(error);
        }
    }

    /**
     * Muestra los cambios hechos en al cliente en la vista
     * @param clienteModificado objeto con el resultado de la modificación
     * @param nombreCompleto nombre completo del cliente
     * @param nombre indicador que se pasa a la vista
     */
    @Override
    public void onFinishedModificaCliente(ErrorDTO clienteModificado, String nombreCompleto, boolean nombre) {
        // NombreCompleto and nombre come back from the DAO and are handed to the view unchanged.
        if (view != null) {
            view.updateProgress(true);
            view.muestraModificaCliente(clienteModificado,nombreCompleto,nombre);
        }
    }

    /**
     * Muestra el error en la vista
     * @param error mensaje de error (Tool)
     */
    @Override
    public void onFailure(String error) {
        // Failures raised in the app and failures reported by the server reach the view through
        // separate methods.
        if (view != null) {
            view.updateProgress(true);
            view.muestraError(error);
        }
    }

    /**
     * Muestra el error del server en la vista
     * @param error mensaje de error (Server)
     */
    @Override
    public void onFailureServer(String error) {
        if (view != null) {
            view.updateProgress(true);
            view.muestraErrorServer(error);
        }
    }
}
