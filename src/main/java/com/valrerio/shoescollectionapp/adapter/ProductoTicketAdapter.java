/*
 * Lists the products of a ticket in a RecyclerView, one row per ProductoTicketDTO, showing its
 * description, price and bar code. Each holder fills its three text views through validarTexto,
 * which puts a placeholder in place of missing text.
 */
package com.valrerio.shoescollectionapp.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valrerio.shoescollectionapp.databinding.ElementoProductoTicketBinding;
import com.valrerio.shoescollectionapp.dto.ProductoTicketDTO;

import java.util.List;

public class ProductoTicketAdapter extends RecyclerView.Adapter<ProductoTicketAdapter.ProductoTicketHolder> {

    List<ProductoTicketDTO> productos;

    public ProductoTicketAdapter(@NonNull List<ProductoTicketDTO> productos) {
        // The list is kept by reference, not copied, so the rows reflect whatever the caller's
        // list holds when RecyclerView next binds.
        this.productos = productos;
    }

    @NonNull
    @Override
    public ProductoTicketHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ProductoTicketHolder(ElementoProductoTicketBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ProductoTicketHolder holder, int position) {
        holder.bind(productos.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list is reported as zero rows.
        return productos == null ? 0 : productos.size();
    }

    class ProductoTicketHolder extends RecyclerView.ViewHolder {
        private final ElementoProductoTicketBinding binding;

        ProductoTicketHolder(ElementoProductoTicketBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        void bind(ProductoTicketDTO producto) {
            binding.txtDescripcion.setText(validarTexto(producto.getDescripcion(), "Sin descripci\u00f3n"));
            binding.txtPrecio.setText(validarTexto(String.valueOf(producto.getPrecio()), "--"));
            binding.txtCodigo.setText(validarTexto(producto.getCodigoBar(), "--"));
        }

        /**
         * Returns the fallback when the text is null, empty or only whitespace, so "  " gives
         * "--". Otherwise it returns the text untrimmed, so " A1 " keeps its spaces.
         */
        private String validarTexto(String texto, String alternativo) {
            if (texto == null || texto.trim().isEmpty()) {
                return alternativo;
            }
            return texto;
        }
    }
}
