package com.valrerio.shoescollectionapp.activity;

import com.valrerio.shoescollectionapp.R;
import com.valrerio.shoescollectionapp.databinding.ActivityPedidoClienteBinding;
import com.valrerio.shoescollectionapp.dto.ClienteDTO;
import com.valrerio.shoescollectionapp.dto.ConsultaDTO;
import com.valrerio.shoescollectionapp.util.Constante;

import java.util.ArrayList;
import java.util.List;

/**
 * Order lines of one client of the socio, opened from ClientesFragment with "cliente". It is the
 * Pedidos screen with the client filter (WS getConsultaPedidoDetalle "idC" = idCliente) and the
 * same per-line actions. WS getConsultaPedidoDetalle answers one tab at a time, so the four tabs
 * are asked in turn and shown as one list.
 */
public class PedidoCliente extends Pedidos {

    /**
     * Tabs "ti" in the order the lines are shown: in process, on the way, available, history.
     */
    private static final int[] TIPOS = {Constante.PEDIDOS_PEDIDO, Constante.PEDIDOS_ENVIADO, Constante.PEDIDOS_RECIBIDO, Constante.PEDIDOS_HISTORIAL};

    private final List<ConsultaDTO> lineas = new ArrayList<>();
    private int indice;

    @Override
    protected void setupVista() {
        ActivityPedidoClienteBinding binding = ActivityPedidoClienteBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupToolbar(binding.appBarLayout.toolbar);
        rv = binding.rv;
        tvTitulo = binding.tvTitulo;
        tvSubtitulo = binding.tvSubtitulo;
        tvNoPedidos = binding.tvNoPedidos;
        progressBar = binding.progressBarPedidoCliente;

        ClienteDTO cliente = (ClienteDTO) getIntent().getSerializableExtra("cliente");
        idSocio = session.getIdSocio();
        idCliente = cliente.getIdCliente();
        tvTitulo.setText(cliente.getNombre());
        tvSubtitulo.setText(getString(R.string.lb_pedidos_cliente));
        tvNoPedidos.setText(getString(R.string.lb_sin_pedidos_cliente));
    }

    @Override
    protected void cargaPedidos() {
        lineas.clear();
        indice = 0;
        tipo = TIPOS[indice];
        super.cargaPedidos();
    }

    @Override
    public void muestraPedidos(List<ConsultaDTO> pedidos) {
        lineas.addAll(pedidos);
        indice++;
        if (indice < TIPOS.length) {
            tipo = TIPOS[indice];
            super.cargaPedidos();
        } else {
            super.muestraPedidos(new ArrayList<>(lineas));
        }
    }
}
