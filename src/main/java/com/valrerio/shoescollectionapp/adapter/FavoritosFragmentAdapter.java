/*
 * Lists favourite products, each row showing a thumbnail, brand, code, description and price, and
 * forwards taps to the owning fragment. A tap opens the product through showProducto and a long
 * press calls showMensaje. The fragment passed in is both the Glide lifecycle owner and, through a
 * cast, the listener, so it must implement FavoritosListener. The list starts null, which counts
 * as zero rows, until setItems supplies one.
 */
package com.valrerio.shoescollectionapp.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.valrerio.shoescollectionapp.R;
import com.valrerio.shoescollectionapp.databinding.ElementoBusquedaBinding;
import com.valrerio.shoescollectionapp.dto.ProductoDTO;
import com.valrerio.shoescollectionapp.util.Util;

import java.util.List;

public class FavoritosFragmentAdapter extends RecyclerView.Adapter<FavoritosFragmentAdapter.FavoritosHolder> {

    private final Fragment fragment;
    private final FavoritosFragmentAdapter.FavoritosListener listener;
    private List<ProductoDTO> productos;

    public FavoritosFragmentAdapter(Fragment fragment) {
        this.fragment = fragment;
        // Throws ClassCastException here when the fragment does not implement FavoritosListener.
        listener = (FavoritosFragmentAdapter.FavoritosListener) fragment;
    }

    @NonNull
    @Override
    public FavoritosFragmentAdapter.FavoritosHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new FavoritosFragmentAdapter.FavoritosHolder(ElementoBusquedaBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull FavoritosFragmentAdapter.FavoritosHolder holder, int position) {
        // productos is only non-null after setItems, and getItemCount reports zero rows until
        // then, so no bind happens earlier.
        holder.bind(productos.get(position));
    }

    @Override
    public int getItemCount() {
        return productos == null ? 0 : productos.size();
    }

    public void setItems(List<ProductoDTO> productos) {
        this.productos = productos;
        // The list is stored by reference and every row is rebound, as no diff is computed.
        notifyDataSetChanged();
    }

    class FavoritosHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

        private final ElementoBusquedaBinding binding;

        FavoritosHolder(ElementoBusquedaBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Both listeners sit on the same container; the long-click handler returns true, which
            // consumes the press so no plain click follows it.
            binding.layout_2.setOnClickListener(this);
            binding.layout_2.setOnLongClickListener(this);
        }

        void bind(ProductoDTO producto) {
            // Glide.with(fragment) cancels the request when the fragment stops, and override
            // decodes the image at 128x128 before fitCenter scales it into the view.
            Glide
                    .with(fragment)
                    .load(producto.getUrl())
                    .override(128, 128)
                    .placeholder(R.drawable.ic_loading)
                    .fitCenter()
                    .error(R.drawable.ic_warning)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .priority(Priority.NORMAL)
                    .into(binding.ivProducto);
            // The brand name goes through Util.formatoCapitalizarSentencia before display.
            binding.tvProducto.setText(Util.formatoCapitalizarSentencia(producto.getNombreMarca()));
            // Code and price are passed as format arguments to string resources rather than set as
            // raw text.
            binding.tvCodigo.setText(fragment.getString(R.string.lb_codigo_producto_2, producto.getCodigoVisible()));
            binding.tvDescripcion.setText(producto.getDescripcionProducto());
            binding.tvPrecio.setText(fragment.getString(R.string.lb_precio, producto.getPrecio()));
        }

        @Override
        public void onClick(View v) {
            try {
                // The product is looked up at tap time; a position of -1 throws
                // IndexOutOfBoundsException, which is caught so the tap does nothing.
                listener.showProducto(productos.get(getBindingAdapterPosition()));
            } catch (IndexOutOfBoundsException e) {
                e.printStackTrace();
            }
        }

        @Override
        public boolean onLongClick(View v) {
            try {
                // Same position lookup and catch as onClick.
                listener.showMensaje(productos.get(getBindingAdapterPosition()));
            } catch (IndexOutOfBoundsException e) {
                e.printStackTrace();
            }
            return true;
        }
    }

    public interface FavoritosListener {
        void showProducto(ProductoDTO producto);
        void showMensaje(ProductoDTO producto);
    }
}
