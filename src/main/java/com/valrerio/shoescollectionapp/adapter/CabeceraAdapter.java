/*
 * Shows the header lines of order and sales tickets, one text row per TicketCabeceraDTO. The list
 * is given at construction and no setter exists, so showing a different list needs a new adapter.
 * A null list shows nothing, and rows have no click handling.
 */
package com.valrerio.shoescollectionapp.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valrerio.shoescollectionapp.databinding.ElementoTicketCabeceraBinding;
import com.valrerio.shoescollectionapp.dto.TicketCabeceraDTO;

import java.util.List;

/*
    RecyclerViewAdapter para mostrar el encabezado de los tickets en Pedidos y Ventas
 */
public class CabeceraAdapter extends RecyclerView.Adapter<CabeceraAdapter.CabeceraViewHolder> {

    /**
     * Held by reference; edits made to the list elsewhere appear only after the adapter is
     * notified.
     */
    List<TicketCabeceraDTO> cabeceras;

    public CabeceraAdapter(List<TicketCabeceraDTO> cabeceras) {
        this.cabeceras = cabeceras;
    }

    @NonNull
    @Override
    public CabeceraAdapter.CabeceraViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CabeceraAdapter.CabeceraViewHolder(ElementoTicketCabeceraBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CabeceraAdapter.CabeceraViewHolder holder, int position) {
        holder.bind(cabeceras.get(position));
    }

    @Override
    public int getItemCount() {
        return (cabeceras == null) ? 0 : cabeceras.size();
    }


    /**
     * Static because binding needs nothing from the adapter instance.
     */
    static class CabeceraViewHolder extends RecyclerView.ViewHolder {

        private final ElementoTicketCabeceraBinding binding;

        public CabeceraViewHolder(ElementoTicketCabeceraBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        void bind(TicketCabeceraDTO cabeceraDTO) {
            binding.textCabecera.setText(cabeceraDTO.getTexto());
        }
    }
}
