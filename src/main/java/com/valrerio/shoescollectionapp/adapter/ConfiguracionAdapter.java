/*
 * Shows a settings list in which each row has a title, an optional subtitle and an optional icon.
 * A tap on the row is handed to the fragment, cast to ConfiguracionListener. The list is fixed at
 * construction; there is no setItems.
 */
package com.valrerio.shoescollectionapp.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.valrerio.shoescollectionapp.databinding.ElementoAjustesBinding;
import com.valrerio.shoescollectionapp.dto.ConfiguracionDTO;

import java.util.List;

public class ConfiguracionAdapter extends RecyclerView.Adapter<ConfiguracionAdapter.Holder> {

    /**
     * Final and never replaced, so a different set of entries needs a new adapter.
     */
    private final List<ConfiguracionDTO> elementos;
    private final ConfiguracionListener listener;

    public ConfiguracionAdapter(List<ConfiguracionDTO> elementos, Fragment fragment) {
        this.elementos = elementos;
        // The cast throws ClassCastException if the fragment does not implement
        // ConfiguracionListener.
        listener = (ConfiguracionListener) fragment;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        ElementoAjustesBinding binding = ElementoAjustesBinding.inflate(layoutInflater, parent, false);
        return new Holder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        holder.bind(elementos.get(position));
    }

    @Override
    public int getItemCount() {
        return elementos == null ? 0 : elementos.size();
    }

    class Holder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private final ElementoAjustesBinding binding;

        Holder(ElementoAjustesBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Only layout_2 is clickable, so onClick does not check the view id.
            binding.layout_2.setOnClickListener(this);
        }

        void bind(ConfiguracionDTO dto) {
            binding.tvTitulo.setText(dto.getTitulo());
            binding.tvSubtitulo.setText(dto.getSubtitulo());
            // Defaults are reset first because a recycled holder may carry a hidden subtitle or a
            // visible icon from another row. If a row with an icon is reused for one without, the
            // icon stays GONE.
            binding.tvSubtitulo.setVisibility(View.VISIBLE);
            binding.ivIcono.setVisibility(View.GONE);

            // An empty subtitle hides the line; a null subtitle would throw here.
            if (dto.getSubtitulo().isEmpty()) {
                binding.tvSubtitulo.setVisibility(View.GONE);
            }

            if (dto.getIcono() != null) {
                binding.ivIcono.setImageDrawable(dto.getIcono());
                binding.ivIcono.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onClick(View view) {
            try {
                // A position of NO_POSITION (-1) throws IndexOutOfBoundsException, which is caught
                // so the tap is dropped.
                listener.lanzaAccion(elementos.get(getBindingAdapterPosition()));
            } catch (IndexOutOfBoundsException e) {
                e.printStackTrace();
            }
        }
    }

    public interface ConfiguracionListener {
        void lanzaAccion(ConfiguracionDTO dto);
    }
}
