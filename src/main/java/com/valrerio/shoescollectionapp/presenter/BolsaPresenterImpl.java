/*
 * Handles every request on the order bag screen: validating, loading, code search, removing lines,
 * adding products, confirming, states, new clients, new orders and shipping availability. Each
 * request method calls updateProgress(false) and calls the DAO with this presenter as the
 * listener. Most callbacks call updateProgress(true) and forward their results to one view method.
 * onFinishedBolsa and onFinishedCodigo are different: they send a second DAO request and leave the
 * progress state as it is, so a later callback reports the outcome.
 */
package com.valrerio.shoescollectionapp.presenter;

import com.valrerio.shoescollectionapp.contract.BolsaContract;
import com.valrerio.shoescollectionapp.dto.ClienteDTO;
import com.valrerio.shoescollectionapp.dto.ConsultaDTO;
import com.valrerio.shoescollectionapp.dto.ErrorDTO;
import com.valrerio.shoescollectionapp.dto.EstadoDTO;
import com.valrerio.shoescollectionapp.dto.EstatusProductoDTO;
import com.valrerio.shoescollectionapp.dto.InfoAgregaProductoDTO;
import com.valrerio.shoescollectionapp.dto.InfoConfirmaPedidoDTO;
import com.valrerio.shoescollectionapp.dto.TotalPedidoDTO;
import com.valrerio.shoescollectionapp.enums.TipoEnvio;

import java.util.List;

public class BolsaPresenterImpl implements BolsaContract.BolsaPresenter,
        BolsaContract.BolsaDAO.OnFinishedListener {
    /**
     * Cleared by onDestroy. Every method checks it, so after that nothing more reaches the view or
     * the DAO.
     */
    private BolsaContract.BolsaView view;
    private final BolsaContract.BolsaDAO dao;

    public BolsaPresenterImpl(BolsaContract.BolsaView view,
                              BolsaContract.BolsaDAO dao) {
        this.view = view;
        this.dao = dao;
    }

    @Override
    public void onDestroy() {
        this.view = null;
    }

    @Override
    public void onFinishedValidar(boolean validar, boolean envio, boolean stock) {
        if(this.view != null) {
            this.view.updateProgress(true);
            this.view.pedidoValido(validar, envio, stock);
        }
    }

    @Override
    public void onFinishedBolsa(TotalPedidoDTO tpedido, String pedido) {
        if (view != null) {
            this.dao.getPedidoDetalle(pedido, tpedido, this);
        }
    }

    @Override
    public void onFinishedBolsaPedidos(TotalPedidoDTO tpedido, List<ConsultaDTO> data) {
        if(this.view != null) {
            this.view.updateProgress(true);
            this.view.muestraBolsaPedidos(tpedido, data);
        }
    }

    @Override
    public void onFinishedCodigo(List<ConsultaDTO> data, String socio, String clave) {
        if(this.view != null) {
            this.dao.getClientesSocio(data, socio, clave, this);
        }
    }

    @Override
    public void onFinishedBuscaCodigo(List<ConsultaDTO> data, List<ClienteDTO> cliente, String tipo) {
        if(this.view != null) {
            this.view.updateProgress(true);
            this.view.muestraBuscaCodigo(data, cliente, tipo);
        }
    }

    @Override
    public void onFinishedEliminaLinea(boolean eliminar) {
        if(this.view != null) {
            this.view.updateProgress(true);
            this.view.muestraEliminaLinea(eliminar);
        }
    }

    @Override
    public void onFinishedAgregaProducto(EstatusProductoDTO estatus, int porcentaje) {
        if(this.view != null) {
            this.view.updateProgress(true);
            this.view.muestraAgregaProducto(estatus, porcentaje);
        }
    }

    @Override
    public void onFinishedAccionPedido(boolean exito, boolean aceptar) {
        if (this.view != null) {
            this.view.updateProgress(true);
            this.view.muestraAccionPedido(exito, aceptar);
        }
    }

    @Override
    public void onFinishedEstados(List<EstadoDTO> data) {
        if(this.view != null) {
            this.view.updateProgress(true);
            this.view.muestraEstados(data);
        }
    }

    @Override
    public void onFinishedNuevoCliente(ErrorDTO error) {
        if(this.view != null) {
            this.view.updateProgress(true);
            this.view.nuevoCliente(error);
        }
    }

    @Override
    public void onFinishedNuevoPedido(String sucursal, String idPedido) {
        if(this.view != null) {
            this.view.updateProgress(true);
            this.view.muestraNuevoPedido(sucursal, idPedido);
        }
    }

    @Override
    public void onFinishedEnvioDisponible(TipoEnvio envio) {
        if(this.view != null) {
            this.view.updateProgress(true);
            this.view.muestraEnvioDisponible(envio);
        }
    }

    @Override
    public void onFailure(String error) {
        if(this.view != null) {
            this.view.updateProgress(true);
            this.view.muestraError(error);
        }
    }

    @Override
    public void onFailureServer(String error) {
        if(this.view != null) {
            this.view.updateProgress(true);
            this.view.muestraErrorServer(error);
        }
    }

    @Override
    public void validaPedido(String pedido, boolean tipoEtiqueta, boolean tipoEnvio) {
        if(this.view != null) {
            this.view.updateProgress(false);
            this.dao.validarPedido(pedido, tipoEtiqueta, tipoEnvio, this);
        }
    }

    @Override
    public void cargaPedido(String pedido) {
        if(this.view != null) {
            this.view.updateProgress(false);
            this.dao.getBolsaPedidos(pedido, this);
        }
    }

    @Override
    public void buscaCodigo(String texto, String tipo) {
        if(this.view != null) {
            this.view.updateProgress(false);
            this.dao.buscaCodigo(texto, tipo, this);
        }
    }

    @Override
    public void eliminarLinea(String pedido, int lin) {
        if(this.view != null) {
            this.view.updateProgress(false);
            this.dao.eliminaLinea(pedido, lin, this);
        }
    }

    @Override
    public void agregarProducto(InfoAgregaProductoDTO dato) {
        if(this.view != null) {
            this.view.updateProgress(false);
            this.dao.agregarProducto(dato, this);
        }
    }

    @Override
    public void accionPedido(InfoConfirmaPedidoDTO dto, boolean envio) {
        if(this.view != null) {
            this.view.updateProgress(false);
            this.dao.accionPedido(dto, envio, this);
        }
    }

    @Override
    public void getEstados(String pais) {
        if(this.view != null) {
            this.view.updateProgress(false);
            this.dao.getEstados(pais, this);
        }
    }

    @Override
    public void nuevoCliente(String telefono, String nombre, int porcentaje, String idSocio) {
        if(this.view != null) {
            this.view.updateProgress(false);
            this.dao.nuevoCliente(telefono, nombre, porcentaje, idSocio, this);
        }
    }

    @Override
    public void nuevoPedido(String idAlmacen, String sucursal, String idSocio) {
        if(this.view != null) {
            this.view.updateProgress(false);
            this.dao.nuevoPedido(idAlmacen, sucursal, idSocio, this);
        }
    }

    @Override
    public void consultaEnvioDisponible(String idSocio) {
        if (this.view != null) {
            this.view.updateProgress(false);
            this.dao.consultaEnvioDisponible(idSocio, this);
        }
    }

}
