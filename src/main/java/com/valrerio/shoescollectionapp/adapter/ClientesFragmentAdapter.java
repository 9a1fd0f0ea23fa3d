/*
 * Lists clients with their name, an earnings percentage and action icons. Each icon tap goes to
 * the owning ClientesFragment, which also supplies the formatted strings. oculta chooses between a
 * masked value built by Util.formatoClavePrecio and the plain percentage. The call and message
 * icons are hidden for clients without a phone number. onClick maps the tapped view's id to an
 * option constant or to the edit action, and looks up the client by the holder's current position.
 */
package com.valrerio.shoescollectionapp.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.valrerio.shoescollectionapp.R;
import com.valrerio.shoescollectionapp.databinding.ElementoClienteBinding;
import com.valrerio.shoescollectionapp.dto.ClienteDTO;
import com.valrerio.shoescollectionapp.fragments.ClientesFragment;
import com.valrerio.shoescollectionapp.util.Constante;
import com.valrerio.shoescollectionapp.util.Util;

import java.util.List;
import java.util.Locale;

public class ClientesFragmentAdapter extends RecyclerView.Adapter<ClientesFragmentAdapter.ClienteHolder> {

    private List<ClienteDTO> clientes;
    private final ClientesFragment fragment;
    /**
     * Fixed at construction; switching between masked and plain display needs a new adapter.
     */
    private final boolean oculta;
    private final ClientesListener listener;

    public ClientesFragmentAdapter(List<ClienteDTO> clientes, ClientesFragment fragment, boolean oculta) {
        this.clientes = clientes;
        this.fragment = fragment;
        this.oculta = oculta;
        // No cast is needed because the parameter type ClientesFragment must implement
        // ClientesListener for this assignment to compile.
        listener = fragment;
    }

    @NonNull
    @Override
    public ClienteHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        ElementoClienteBinding binding = ElementoClienteBinding.inflate(layoutInflater, parent, false);
        return new ClienteHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ClienteHolder holder, int position) {
        holder.bind(clientes.get(position));
    }

    @Override
    public int getItemCount() {
        return clientes == null ? 0 : clientes.size();
    }

    public void setItems(List<ClienteDTO> clientes) {
        this.clientes = clientes;
        notifyDataSetChanged();
    }

    class ClienteHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private final ElementoClienteBinding binding;

        ClienteHolder(@NonNull ElementoClienteBinding binding) {
            super(binding.getRoot());
            this.binding = binding;


            // All four views share this holder as listener; onClick tells them apart by view id.
            binding.tvPedidos.setOnClickListener(this);
            binding.ivTelefono.setOnClickListener(this);
            binding.ivMensaje.setOnClickListener(this);
            binding.ivEditar.setOnClickListener(this);
        }

        void bind(ClienteDTO cliente) {
            binding.tvNombre.setText(cliente.getNombre());

            if (oculta) {
                // The masked form passes the percentage through Util.formatoClavePrecio instead of
                // showing the number.
                binding.tvPorcentaje.setText(fragment.getString(R.string.lb_ganancia_mask, Util.formatoClavePrecio(cliente.getPorcentaje())));
            } else {
                // "%1$d%%" turns 15 into "15%"; %% prints a literal percent sign, and the digits
                // follow the default locale.
                binding.tvPorcentaje.setText(fragment.getString(R.string.lb_ganancia, String.format(Locale.getDefault(), "%1$d%%", cliente.getPorcentaje())));
            }

            // Both icons depend on the phone and are set on every bind so a recycled row does not
            // keep the previous client's state; getTelefono must not return null here.
            binding.ivTelefono.setVisibility(cliente.getTelefono().isEmpty() ? View.GONE : View.VISIBLE);
            binding.ivMensaje.setVisibility(cliente.getTelefono().isEmpty() ? View.GONE : View.VISIBLE);
        }

        @Override
        public void onClick(View view) {
            try {
                switch (view.getId()) {
                    case R.id.ivTelefono:
                        // Calling, messaging and viewing orders all go through lanzaIntent and
                        // differ only in the Constante option passed.
                        listener.lanzaIntent(Constante.OPCION_LLAMAR, clientes.get(getBindingAdapterPosition()));
                        break;
                    case R.id.ivMensaje:
                        listener.lanzaIntent(Constante.OPCION_MENSAJE, clientes.get(getBindingAdapterPosition()));
                        break;
                    case R.id.ivEditar:
                        // Editing is the one action that passes the fragment itself instead of an
                        // option code.
                        listener.opcionesCliente(fragment, clientes.get(getBindingAdapterPosition()));
                        break;
                    case R.id.tvPedidos:
                        listener.lanzaIntent(Constante.OPCION_VER_PEDIDOS, clientes.get(getBindingAdapterPosition()));
                        break;
                }
            } catch (IndexOutOfBoundsException e) {
                e.printStackTrace();
            }
        }
    }

    public interface ClientesListener {
        void opcionesCliente(Fragment fragment, ClienteDTO cliente);
        void lanzaIntent(int accion, ClienteDTO cliente);
    }
}
