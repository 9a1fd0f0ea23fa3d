package com.valrerio.shoescollectionapp.activity;

import com.valrerio.shoescollectionapp.R;
import com.valrerio.shoescollectionapp.databinding.ActivityPedidoClienteBinding;
import com.valrerio.shoescollectionapp.dto.ClienteDTO;

/**
 * Order lines of one client of the socio, opened from ClientesFragment with "cliente". It is the
 * Pedidos screen with the client filter (WS getConsultaPedidoDetalle "idC" = idCliente) on the
 * history tab, which holds every line, and with the same per-line actions.
 */
public class PedidoCliente extends Pedidos {

    /**
     * Tab "ti" of getConsultaPedidoDetalle: 0 is the history, every line of the client.
     */
    private static final int TIPO_HISTORIAL = 0;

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
        tipo = TIPO_HISTORIAL;
        tvTitulo.setText(cliente.getNombre());
        tvSubtitulo.setText(getString(R.string.lb_pedidos_cliente));
        tvNoPedidos.setText(getString(R.string.lb_sin_pedidos_cliente));
    }
}
