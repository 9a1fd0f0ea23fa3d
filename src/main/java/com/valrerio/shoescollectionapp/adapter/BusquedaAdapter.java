/*
 * Lists the products of a catalog, section or search and filters them by typed text. setItems
 * keeps the shown list plus a copy of its full contents, and filtraBusqueda rebuilds the shown
 * list from that copy, so clearing the text brings back every product. Each row shows image,
 * brand, code, description and a price that depends on the customer type read from SessionManager.
 * A tap sends the product to showProducto and a long press sends it to showMensaje of the context,
 * which must implement BusquedaListener.
 */
package com.valrerio.shoescollectionapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.valrerio.shoescollectionapp.R;
import com.valrerio.shoescollectionapp.databinding.ElementoBusquedaBinding;
import com.valrerio.shoescollectionapp.dto.ProductoDTO;
import com.valrerio.shoescollectionapp.util.SessionManager;
import com.valrerio.shoescollectionapp.util.Util;

import java.util.ArrayList;
import java.util.List;

/*
    RecyclerViewAdapter para listar todos los productos relacionados a un Catalogo/Sección ó busqueda
 */
public class BusquedaAdapter extends RecyclerView.Adapter<BusquedaAdapter.BusquedaHolder> {

    private final Context context;
    private final SessionManager session;
    private final BusquedaListener listener;
    /**
     * The list on screen: either the list given to setItems or a filtered list built from
     * productosCopy.
     */
    private List<ProductoDTO> productos;
    /**
     * Snapshot of every product from the last setItems; filtering reads from it and never changes
     * it.
     */
    private List<ProductoDTO> productosCopy;

    public interface BusquedaListener {
        void showProducto(ProductoDTO producto);

        void showMensaje(ProductoDTO producto);
    }

    public BusquedaAdapter(Context context) {
        this.context = context;
        this.session = SessionManager.getInstance(context);
        // The context itself must implement BusquedaListener, or this cast throws
        // ClassCastException.
        this.listener = (BusquedaListener) context;
    }

    @NonNull
    @Override
    public BusquedaAdapter.BusquedaHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BusquedaAdapter.BusquedaHolder(ElementoBusquedaBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BusquedaHolder holder, int position) {
        // Reached only when getItemCount is above zero, which already means productos is non-null.
        holder.bind(productos.get(position));
    }

    @Override
    public int getItemCount() {
        return (productos == null) ? 0 : productos.size();
    }


    class BusquedaHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

        private final ElementoBusquedaBinding binding;

        BusquedaHolder(ElementoBusquedaBinding binding) {
            super(binding.getRoot());

            this.binding = binding;
            this.binding.layout_2.setOnClickListener(this);
            this.binding.layout_2.setOnLongClickListener(this);

        }

        /**
         * Loads the image at 128x128 with DiskCacheStrategy.ALL, so it stays cached on disk across
         * binds.
         */
        void bind(ProductoDTO producto) {
            //Carga la imagen
            Glide.with(context)
                    .load(producto.getUrl())
                    .override(128, 128)
                    .placeholder(R.drawable.ic_loading)
                    .fitCenter()
                    .error(R.drawable.ic_warning)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .priority(Priority.NORMAL)
                    .into(binding.ivProducto);

            binding.tvProducto.setText(Util.formatoCapitalizarSentencia(producto.getNombreMarca()));
            binding.tvCodigo.setText(context.getString(R.string.lb_codigo_producto_2, producto.getCodigoVisible()));
            binding.tvDescripcion.setText(producto.getDescripcionProducto());

            //Se ocultan o se muestran los precios según la validación del Tipo de Cliente
            if (!session.isSocioValido()) {
                // A customer without a valid socio sees no price at all.
                binding.tvPrecio.setVisibility(View.GONE);
            } else {

                //Si el cliente es DEFECTO o SOCIO muestra el precio de lista
                if (session.isDefecto() || session.getTipoPrecio().equals(context.getString(R.string.precio_socio))) {
                    // Default customers, and those whose price type equals the socio string, see
                    // the list price unchanged.
                    binding.tvPrecio.setText(context.getString(R.string.lb_precio, producto.getPrecio()));
                } else if (session.getTipoPrecio().equals(context.getString(R.string.precio_socio))) {
                    //No mostrará en pantalla el monto del articulo
                } else {
                    //Para clientes no defecto/socio muestra el precio de Lista más el porcentaje aplicado
                    double precioFinal = Math.round(producto.getPrecio() + ((session.getPorcentaje() / 100.0) * producto.getPrecio()));
                    // Other customers see the list price plus their session percentage, rounded to
                    // a whole number. For example, 999 at 15 percent gives 999 + 149.85 = 1148.85,
                    // which rounds to 1149.
                    binding.tvPrecio.setText(context.getString(R.string.lb_precio_cliente, precioFinal));
                }
                // Set visible on every bind so a row recycled from a hidden state shows its price
                // again.
                binding.tvPrecio.setVisibility(View.VISIBLE);
            }


        }

        @Override
        public void onClick(View v) {
            try {
                // A click during an update can give position -1; the IndexOutOfBoundsException is
                // caught and the click is ignored.
                listener.showProducto(productos.get(getBindingAdapterPosition()));
            } catch (IndexOutOfBoundsException e) {
                e.printStackTrace();
            }
        }

        @Override
        public boolean onLongClick(View v) {
            try {
                listener.showMensaje(productos.get(getBindingAdapterPosition()));
            } catch (IndexOutOfBoundsException e) {
                e.printStackTrace();
            }
            // Returning true consumes the long press, so the tap handler does not also run.
            return true;
        }
    }

    public void setItems(List<ProductoDTO> productos) {
        this.productos = productos;
        // Copies the list so that filtering never changes the caller's list; productos must be
        // non-null, or the copy throws NullPointerException.
        this.productosCopy = new ArrayList<>(productos);
        notifyDataSetChanged();
    }

    //Filtra lo que se escribe en el EditText
    public void filtraBusqueda(String texto) {

        // Before any setItems there is nothing to filter, so the call does nothing.
        if (productosCopy != null) {

            List<ProductoDTO> productosFiltrados;

            // Empty text restores a fresh copy of every product.
            if (texto.isEmpty()) {
                productosFiltrados = new ArrayList<>(productosCopy);
            } else {
                productosFiltrados = new ArrayList<>();

                for (ProductoDTO producto : productosCopy) {
                    // The code is matched against the text exactly as typed, while color, model
                    // and brand are matched against the upper-cased text. All matches are
                    // case-sensitive substrings, so typing "roja" matches a color stored as "ROJA"
                    // but not one stored as "Roja".
                    if (producto.getCodigo().contains(texto) ||
                            producto.getColor().contains(texto.toUpperCase()) ||
                            producto.getModelo().contains(texto.toUpperCase()) ||
                            producto.getNombreMarca().contains(texto.toUpperCase())) {
                        productosFiltrados.add(producto);
                    }
                }
            }
            // The shown list is replaced, not edited, so productosCopy keeps the full set for the
            // next filter.
            productos = productosFiltrados;
            notifyDataSetChanged();
        }
    }
}
