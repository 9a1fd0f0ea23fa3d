/*
 * Shows shipping cost options as a single-choice list with one radio button per row. seleccion
 * holds the chosen adapter position, and getSeleccion returns that option or null. When
 * previaPaqueteria is set, binding preselects the first bound row whose isDiaSiguiente equals
 * diaSiguiente; the first tap turns that preselection off and moves the choice.
 */
package com.valrerio.shoescollectionapp.adapter;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.valrerio.shoescollectionapp.R;
import com.valrerio.shoescollectionapp.databinding.ElementoOpcionEnvioBinding;
import com.valrerio.shoescollectionapp.dto.CostoEnvioDTO;

import java.util.List;

public class OpcionesEnvioAdapter extends RecyclerView.Adapter<OpcionesEnvioAdapter.Holder> {
    /**
     * While true, binding may pick a default option; cleared on the first tap.
     */
    private boolean previaPaqueteria;
    private final boolean diaSiguiente;
    /**
     * Adapter position of the chosen option, -1 when nothing is chosen.
     */
    private int seleccion = -1;
    private final Resources res;
    private final List<CostoEnvioDTO> lista;

    public OpcionesEnvioAdapter(Resources res, List<CostoEnvioDTO> lista, boolean previaPaqueteria, boolean diaSiguiente) {
        this.res = res;
        this.lista = lista;
        this.previaPaqueteria = previaPaqueteria;
        this.diaSiguiente = diaSiguiente;
    }

    @Override
    public Holder onCreateViewHolder(final ViewGroup parent, final int viewType){
        return new Holder(ElementoOpcionEnvioBinding.inflate(LayoutInflater.from(parent.getContext()), parent,false));
    }

    @Override
    public void onBindViewHolder(final Holder holder, final int position){
        holder.bind(lista.get(position));
    }

    @Override
    public int getItemCount(){
        return  lista == null ? 0 : lista.size();
    }

    /**
     * Returns null while no option is chosen.
     */
    public CostoEnvioDTO getSeleccion() {
        if (seleccion != -1) {
            return lista.get(seleccion);
        } else {
            return null;
        }
    }

    public class Holder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final ElementoOpcionEnvioBinding binding;

        private Holder(ElementoOpcionEnvioBinding binding){
            super(binding.getRoot());
            this.binding = binding;
            // Both the radio button and the whole row select the option.
            binding.rb.setOnClickListener(this);
            binding.llElemento.setOnClickListener(this);
        }

        void bind(final CostoEnvioDTO ce){
            try{
                int posicion = getBindingAdapterPosition();
                binding.tvNombre.setText(ce.toString());
                binding.tvCosto.setText(res.getString(R.string.lb_costo, ce.getPrecio()));
                // Only the first matching row bound while nothing is chosen becomes the default;
                // later rows keep that choice.
                if(previaPaqueteria && seleccion == -1 && ce.isDiaSiguiente() == diaSiguiente){
                    seleccion = posicion;
                }
                // Every rebind sets the state explicitly, so recycled holders lose a stale check
                // mark.
                binding.rb.setChecked(seleccion != posicion ? false : true);
            } catch(IndexOutOfBoundsException e){
                e.printStackTrace();
            }
        }

        @Override
        public void onClick(View v) {
            try {
                previaPaqueteria = false;
                // Refreshes the previous row so its radio button unchecks, then the new row so it
                // checks.
                notifyItemChanged(seleccion);
                seleccion = getBindingAdapterPosition();
                notifyItemChanged(seleccion);
            } catch (IndexOutOfBoundsException e){
                e.printStackTrace();
            }
        }
    }
}
