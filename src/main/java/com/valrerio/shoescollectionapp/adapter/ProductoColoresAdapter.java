/*
 * Shows a tappable circular colour swatch for each product variant in a RecyclerView and reports
 * the tapped product back to the hosting Context. The adapter holds the product list. Each Holder
 * tints its swatch from the product's hex value and colour name. On a click, the Holder looks the
 * item up again by adapter position and passes it to ProductoColoresListener.cambiaProducto, which
 * the Context passed to the constructor must implement.
 */
package com.valrerio.shoescollectionapp.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.valrerio.shoescollectionapp.R;
import com.valrerio.shoescollectionapp.databinding.ElementoColorBinding;
import com.valrerio.shoescollectionapp.dto.ProductoDTO;
import com.valrerio.shoescollectionapp.enums.ColorGeneral;

import java.util.ArrayList;
import java.util.List;

public class ProductoColoresAdapter extends RecyclerView.Adapter<ProductoColoresAdapter.Holder> {
    private List<ProductoDTO> items;

    private final Context context;
    private final ProductoColoresListener listener;

    public ProductoColoresAdapter(List<ProductoDTO> items, Context context) {
        this.items = items;
        this.context = context;
        // The cast needs the context to implement ProductoColoresListener; otherwise construction
        // fails with ClassCastException.
        listener = (ProductoColoresListener) context;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(ElementoColorBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so RecyclerView has nothing to bind.
        return items == null ? 0 : items.size();
    }

    /**
     * Builds a new list rather than changing the current one, and keeps the current items in front
     * only when there is exactly one of them. For example, [A] plus [B, C] gives [A, B, C], while
     * [A, B] plus [C] gives [C]. It reads this.items.size(), so the current list must not be null.
     */
    public void setItems(List<ProductoDTO> items) {
        List<ProductoDTO> temp = new ArrayList<>();
        if (this.items.size() == 1)
            temp.addAll(this.items);
        temp.addAll(items);
        this.items = temp;
        notifyDataSetChanged();
    }

    class Holder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final ElementoColorBinding binding;

        Holder(ElementoColorBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            this.binding.ivColor.setOnClickListener(this);
        }

        void bind(ProductoDTO producto) {
            // The base circle drawable is set again on every bind because a recycled holder may
            // still show the multicolour drawable from an earlier item.
            binding.ivColor.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.color_producto));
            if (producto.getHexColor() != null && !producto.getHexColor().isEmpty()) {
                // Color.parseColor throws IllegalArgumentException for text it cannot read, such
                // as a hex value without the leading #.
                binding.ivColor.setColorFilter(Color.parseColor(producto.getHexColor()));
            } else binding.ivColor.setColorFilter(null);

            // These name checks run after the tint, so they override it: for ColorGeneral.BL the
            // tint is removed, and for ColorGeneral.MT the multicolour circle is shown untinted.
            if (producto.getNombreColor() != null) {
                if (producto.getNombreColor().equals(ColorGeneral.BL.getNombre())) {
                    binding.ivColor.setColorFilter(null);
                } else if (producto.getNombreColor().equals(ColorGeneral.MT.getNombre())) {
                    binding.ivColor.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.multicolor_circulo));
                    binding.ivColor.setColorFilter(null);
                }
            }
        }

        @Override
        public void onClick(View view) {
            // The position is read at click time, not captured in bind, so it follows moves made
            // since binding. If get receives NO_POSITION (-1) or a stale index, it throws, and the
            // exception is caught and only printed.
            int position = getAbsoluteAdapterPosition();
            try {
                ProductoDTO productoDTO = items.get(position);
                listener.cambiaProducto(productoDTO);
            } catch (IndexOutOfBoundsException e) {
                e.printStackTrace();
            }
        }
    }

    public interface ProductoColoresListener {
        void cambiaProducto(ProductoDTO productoDTO);
    }
}
