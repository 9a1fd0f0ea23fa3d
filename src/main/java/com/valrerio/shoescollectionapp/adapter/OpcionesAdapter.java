/*
 * Shows a list of alternative products as name and image, and reports a tapped row to the host
 * context through OpcionesListener with negado set to false.
 */
package com.valrerio.shoescollectionapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.valrerio.shoescollectionapp.R;
import com.valrerio.shoescollectionapp.databinding.ElementoOpcionBinding;
import com.valrerio.shoescollectionapp.dto.ProductoDTO;

import java.util.List;

public class OpcionesAdapter extends RecyclerView.Adapter<OpcionesAdapter.OpcionesHolder> {
    private final Context context;
    private final OpcionesListener listener;
    private final List<ProductoDTO> opciones;

    public OpcionesAdapter(final Context context, final List<ProductoDTO> opciones){
        this.context = context;
        this.opciones = opciones;
        // The context must implement OpcionesListener, or construction fails with
        // ClassCastException.
        this.listener = (OpcionesListener) context;
    }

    @Override
    public OpcionesHolder onCreateViewHolder(final ViewGroup parent, final int viewType){
        return new OpcionesHolder(ElementoOpcionBinding.inflate(LayoutInflater.from(parent.getContext()), parent,false));
    }

    @Override
    public void onBindViewHolder(final OpcionesHolder holder, final int position){
        holder.bind(opciones.get(position));
    }

    @Override
    public int getItemCount(){
        return opciones == null ? 0 : opciones.size();
    }

    public class OpcionesHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        private final ElementoOpcionBinding binding;

        private OpcionesHolder(ElementoOpcionBinding binding){
            super(binding.getRoot());
            this.binding = binding;
            binding.opcion.setOnClickListener(this);
        }

        void bind(final ProductoDTO producto) {
            binding.tvProducto.setText(producto.getNombreMarca());
            // Uses the application context and caches every image on disk, unlike the offer list.
            Glide.with(context.getApplicationContext())
                    .load(producto.getUrl())
                    .fitCenter()
                    .error(R.drawable.ic_warning)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .priority(Priority.NORMAL)
                    .into(binding.ivProducto);
        }

        @Override
        public void onClick(final View v){
            try{
                final int id = v.getId();
                if(id == R.id.opcion) {
                    // Passes false for negado, where OpcionesNegadoAdapter passes true for the
                    // same callback.
                    listener.muestraProducto(opciones.get(getBindingAdapterPosition()), false);
                }
            } catch(final IndexOutOfBoundsException e){
                e.printStackTrace();
            }
        }
    }

    public interface OpcionesListener{
        void muestraProducto(ProductoDTO producto, boolean negado);
    }
}
