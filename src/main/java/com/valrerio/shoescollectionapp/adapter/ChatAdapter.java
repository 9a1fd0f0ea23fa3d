/*
 * Renders chat messages as bubbles and shows a date header above the first message of each date.
 * Each message gets a sent or received layout according to its origin. Both view types inflate the
 * same binding; the type only decides which half is filled and which is hidden. setItems swaps the
 * list and then rebuilds indices, the list of header positions. bind checks that list against the
 * holder's adapter position.
 */
package com.valrerio.shoescollectionapp.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valrerio.shoescollectionapp.databinding.ElementoChatBinding;
import com.valrerio.shoescollectionapp.dto.ChatMensajeDTO;
import com.valrerio.shoescollectionapp.enums.ChatOrigen;

import java.util.ArrayList;
import java.util.List;

public class ChatAdapter extends RecyclerView.Adapter<ChatAdapter.ChatHolder> {

    /**
     * The two distinct values are returned by getItemViewType and handed to each holder, which
     * fills only the matching half of the layout.
     */
    private static final int VIEW_TYPE_MENSAJE_ENVIADO = 1;
    private static final int VIEW_TYPE_MENSAJE_RECIBIDO = 2;

    /**
     * Positions that show a date header; it is cleared and refilled by setIndices, never
     * reassigned.
     */
    private final List<Integer> indices;

    private List<ChatMensajeDTO> mensajes;
    /**
     * Holds the date of the previous message while setIndices scans the list.
     */
    private String cabecera;

    /**
     * The constructor does not fill indices, so no date headers show until setItems has run.
     */
    public ChatAdapter(List<ChatMensajeDTO> mensajes) {
        this.mensajes = mensajes;
        cabecera = "";
        indices = new ArrayList<>();
    }

    @Override
    public int getItemViewType(int position) {
        // Only SOCIO maps to the sent layout; any other origin, including a null one, gets the
        // received layout.
        return mensajes.get(position).getOrigen() == ChatOrigen.SOCIO ? VIEW_TYPE_MENSAJE_ENVIADO : VIEW_TYPE_MENSAJE_RECIBIDO;
    }

    @NonNull
    @Override
    public ChatHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        ElementoChatBinding binding = ElementoChatBinding.inflate(inflater, parent, false);
        // RecyclerView only reuses a holder for the same view type, so the tipo stored here stays
        // valid for the holder's whole life.
        return new ChatHolder(binding, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull ChatHolder holder, int position) {
        holder.bind(mensajes.get(position));
    }

    @Override
    public int getItemCount() {
        return mensajes == null ? 0 : mensajes.size();
    }

    public void setItems(List<ChatMensajeDTO> items) {
        mensajes = items;
        notifyDataSetChanged();

        // The rows are rebound on a later layout pass after notifyDataSetChanged, so the indices
        // rebuilt here are ready by then.
        setIndices();
    }

    // Guarda la posición del primer mensaje de cada fecha para mostrar su cabecera
    private void setIndices() {
        // indices and cabecera are reset on every call so each list is indexed from scratch; a null
        // list throws here.
        indices.clear();
        cabecera = "";
        if (!mensajes.isEmpty()) {
            for (ChatMensajeDTO item : mensajes) {
                // A header opens whenever the date differs from the previous message's date. Dates
                // A, A, B give indices [0, 2]. A, B, A give [0, 1, 2], so a date that returns
                // after another gets a second header.
                if (!cabecera.equals(item.getFecha())) {
                    indices.add(mensajes.indexOf(item));
                    cabecera = item.getFecha();
                }
            }
        }
    }

    public class ChatHolder extends RecyclerView.ViewHolder {

        private final ElementoChatBinding binding;
        private final int tipo;

        ChatHolder(ElementoChatBinding binding, int tipo) {
            super(binding.getRoot());
            this.binding = binding;
            this.tipo = tipo;
        }

        void bind(ChatMensajeDTO item) {

            // Because a holder's type never changes, the views hidden here never need setting back
            // to VISIBLE.
            switch (tipo) {
                case VIEW_TYPE_MENSAJE_ENVIADO:
                    binding.tvMensajeEnviado.setText(item.getMensaje());
                    binding.tvHoraEnviado.setText(item.getHora());
                    binding.tvMensajeRecibido.setVisibility(View.GONE);
                    binding.tvHoraRecibido.setVisibility(View.GONE);
                    break;
                case VIEW_TYPE_MENSAJE_RECIBIDO:
                    binding.tvMensajeRecibido.setText(item.getMensaje());
                    binding.tvHoraRecibido.setText(item.getHora());
                    binding.tvMensajeEnviado.setVisibility(View.GONE);
                    binding.tvHoraEnviado.setVisibility(View.GONE);
                    break;
            }

            try {
                // Visibility is set in both branches because a recycled holder may still show the
                // previous row's header; an unbound position (-1) is never in indices, so the
                // header is hidden.
                if (indices.contains(getBindingAdapterPosition())) {
                    // toUpperCase() without arguments uses the default locale.
                    binding.tvFecha.setText(item.getFecha().toUpperCase());
                    binding.tvFecha.setVisibility(View.VISIBLE);
                } else {
                    binding.tvFecha.setVisibility(View.GONE);
                }
            } catch (IndexOutOfBoundsException e) {
                e.printStackTrace();
            }
        }
    }
}
