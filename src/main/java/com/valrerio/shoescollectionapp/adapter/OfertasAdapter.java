/*
 * Shows offer products in a RecyclerView with image, brand, code, discount, sizes and price, and
 * lets the host activity sort and filter them. Two lists are kept: productos is what is displayed,
 * and productosCopy is a snapshot taken in the constructor or setItems that filtering and
 * removeFilter start from. ordena sorts a copy of the displayed list, so it keeps the current
 * filter, while filtra rebuilds from the snapshot and so drops any earlier sort. Every change
 * swaps in a new list and calls notifyDataSetChanged.
 */
package com.valrerio.shoescollectionapp.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.valrerio.shoescollectionapp.R;
import com.valrerio.shoescollectionapp.databinding.ElementoOfertaBinding;
import com.valrerio.shoescollectionapp.dto.ProductoDTO;
import com.valrerio.shoescollectionapp.dto.TallaDTO;
import com.valrerio.shoescollectionapp.util.Constante;
import com.valrerio.shoescollectionapp.util.SessionManager;
import com.valrerio.shoescollectionapp.util.Util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class OfertasAdapter extends RecyclerView.Adapter<OfertasAdapter.OfertaHolder>{
    private final Activity activity;
    private final OfertasListener listener;
    /**
     * Displayed list; it starts as the caller's own list and is replaced by a new list on each
     * sort or filter.
     */
    private List<ProductoDTO> productos;
    /**
     * Unfiltered, unsorted snapshot that every filter starts from.
     */
    private List<ProductoDTO> productosCopy;
    private final SessionManager session;

    public OfertasAdapter(List<ProductoDTO> productos, Activity activity, SessionManager session){
        this.productos = productos;
        // A separate shallow copy, so later changes to the list passed in do not reach the
        // snapshot.
        this.productosCopy = new ArrayList<>(productos);
        this.activity = activity;
        this.session = session;
        // The host activity must implement OfertasListener, or this cast throws ClassCastException
        // at construction.
        this.listener = (OfertasListener) activity;
    }

    @Override
    public OfertasAdapter.OfertaHolder onCreateViewHolder(final ViewGroup parent, final int viewType){

        return new OfertaHolder(ElementoOfertaBinding.inflate(LayoutInflater.from(parent.getContext()), parent,false));
    }

    @Override
    public void onBindViewHolder(final OfertasAdapter.OfertaHolder holder, final int position){
        holder.bind(productos.get(position));
    }

    @Override
    public int getItemCount(){
        // Reports zero instead of failing when the displayed list is null.
        return productos == null ? 0 : productos.size();
    }

    /**
     * Replaces both the displayed list and the snapshot, so any active filter or sort is
     * discarded.
     */
    public void setItems(List<ProductoDTO> productos) {
        this.productos = productos;
        this.productosCopy = new ArrayList<>(productos);
        notifyDataSetChanged();
    }

    public void removeFilter() {
        // Restores the snapshot, which also undoes any sort applied through ordena.
        productos = new ArrayList<>(productosCopy);
        notifyDataSetChanged();
    }

    class OfertaHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        private final ElementoOfertaBinding binding;

        OfertaHolder(ElementoOfertaBinding binding){
            super(binding.getRoot());
            this.binding = binding;
            binding.layout_2.setOnClickListener(this);
        }

        void bind(final ProductoDTO producto) {
            // Thumbnails are sized to 128x128 and skip the disk cache, so a rebind may fetch the
            // image again.
            Glide.with(activity.getApplicationContext())
                    .load(producto.getUrl())
                    .override(128, 128)
                    .placeholder(R.drawable.ic_loading)
                    .fitCenter()
                    .error(R.drawable.ic_warning)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .priority(Priority.NORMAL)
                    .into(binding.ivProducto);
            binding.tvProducto.setText(Util.formatoCapitalizarSentencia(producto.getNombreMarca()));
            binding.tvCodigo.setText(activity.getString(R.string.lb_codigo_producto_2, producto.getCodigoVisible()));
            binding.tvDescripcion.setText(producto.getDescripcionOferta());
            // Drops the fractional part, for example a discount of 25.4 shows as "25%"; Locale.US
            // fixes the number format.
            binding.tvDescuento.setText(String.format(Locale.US, "%.0f%%", producto.getDescuento()));
            binding.tvTallas.setText(activity.getString(R.string.lb_tallas_disp, producto.getTallasTexto()));
            // For the default session or the socio price type the raw prices are shown: tvPrecio
            // gets getPrecio and tvPrecioNormal gets getPrecioOferta.
            if(session.isDefecto() || session.getTipoPrecio().equals(activity.getString(R.string.precio_socio))){
                binding.tvPrecio.setText(activity.getString(R.string.lb_precio_oferta, producto.getPrecio()));
                binding.tvPrecioNormal.setText(activity.getString(R.string.lb_precio, producto.getPrecioOferta()));
            } else {
                if (session.getTipoPrecio().equals(activity.getString(R.string.precio_socio))) {
                } else {
                    // Adds the session percentage on top of the price and rounds, for example 500
                    // with 15 gives 500 + 0.15 * 500 = 575; dividing by 100.0 keeps the fraction.
                    double precio = Math.round(producto.getPrecio() + ((session.getPorcentaje()/100.0) * producto.getPrecio()));
                    double precioOferta = Math.round(producto.getPrecioOferta() + ((session.getPorcentaje()/100.0) * producto.getPrecioOferta()));
                    binding.tvPrecio.setText(activity.getString(R.string.lb_precio_oferta, precio));
                    binding.tvPrecioNormal.setText(activity.getString(R.string.lb_precio_cliente, precioOferta));
                }
            }
            // getDescuentoDoble must not be null here; an empty string hides the extra discount.
            if(!producto.getDescuentoDoble().isEmpty()) {
                binding.ivAdd.setVisibility(View.VISIBLE);
                binding.tvDescuentoAdicional.setVisibility(View.VISIBLE);
                binding.tvDescuentoAdicional.setText(producto.getDescuentoDoble());
            } else {
                // Both views are hidden explicitly because recycled holders may still show a
                // previous row's extra discount.
                binding.ivAdd.setVisibility(View.GONE);
                binding.tvDescuentoAdicional.setVisibility(View.GONE);
            }
        }

        @Override
        public void onClick(final View v){
            try{
                final int id = v.getId();
                if(id == R.id.layout) {
                    // getBindingAdapterPosition returns -1 while the item is being removed, and
                    // get(-1) throws the IndexOutOfBoundsException caught below.
                    listener.muestraProducto(productos.get(getBindingAdapterPosition()));
                }
            } catch(final IndexOutOfBoundsException e){
                e.printStackTrace();
            }
        }
    }

    /**
     * Implemented by the host activity to open the detail of a tapped offer.
     */
    public interface OfertasListener{
        void muestraProducto(ProductoDTO producto);
    }

    /**
     * tipo must be one of the Constante.ORDEN_* values; any other value keeps the order but still
     * refreshes the list.
     */
    public void ordena(int tipo) {
        List<ProductoDTO> productosNuevo = new ArrayList<>(productos);
        switch (tipo) {
            case Constante.ORDEN_PRECIO: //Por monto
                // Ascending by price.
                Collections.sort(productosNuevo, (o1, o2) -> {
                    if (o1.getPrecio() == o2.getPrecio()) {
                        return 0;
                    } else if (o1.getPrecio() < o2.getPrecio()) {
                        return -1;
                    } else {
                        return 1;
                    }
                });
                break;
            case Constante.ORDEN_MARCA: //Por marca
                // Natural String order of brand names, so it is case-sensitive.
                Collections.sort(productosNuevo, (o1, o2) -> o1.getNombreMarca().compareTo(o2.getNombreMarca()));
                break;
            case Constante.ORDEN_TALLA: //Por talla
                Collections.sort(productosNuevo, (o1, o2) -> {
                    // Compares only the first available size; an empty size list counts as equal,
                    // and String comparison puts "10" before "9".
                    if (!o1.getTallasDisponibles().isEmpty() && !o2.getTallasDisponibles().isEmpty()
                            && o1.getTallasDisponibles().get(0) != null && o2.getTallasDisponibles().get(0) != null) {
                        return o1.getTallasDisponibles().get(0).getTallaVisible().compareTo(o2.getTallasDisponibles().get(0).getTallaVisible());
                    } else {
                        return 0;
                    }
                });
                break;
            case Constante.ORDEN_DESCUENTO: //Por descuento
                // Descending by discount, largest first.
                Collections.sort(productosNuevo, (o1, o2) -> {
                    if (o1.getDescuento() == o2.getDescuento()) {
                        return 0;
                    } else if (o1.getDescuento() > o2.getDescuento()) {
                        return -1;
                    } else {
                        return 1;
                    }
                });
                break;
        }
        productos = productosNuevo;
        notifyDataSetChanged();
    }

    /**
     * Keeps products matching every non-empty criterion: within one list any value matches, and an
     * empty list places no restriction. For example marcas ["A"] with tallas ["7","8"] keeps brand
     * A products that have size 7 or 8 available.
     */
    public void filtra(final List<String> marcas, final List<String> tallas, final List<String> departamentos) {
        List<ProductoDTO> productosNuevo;
        if(marcas.isEmpty() && tallas.isEmpty() && departamentos.isEmpty()) {
            // No criteria given, so the full snapshot is shown again, in its original order.
            productosNuevo = new ArrayList<>(productosCopy);
        } else {
            productosNuevo = new ArrayList<>();
            if(!marcas.isEmpty() && tallas.isEmpty() && departamentos.isEmpty()) {
                for(ProductoDTO p: productosCopy) {
                    if(marcas.contains(p.getNombreMarca())) {
                        productosNuevo.add(p);
                    }
                }
            } else if(marcas.isEmpty() && !tallas.isEmpty() && departamentos.isEmpty()) {
                for(ProductoDTO p: productosCopy) {
                    for(TallaDTO t: p.getTallasDisponibles()) {
                        if(tallas.contains(t.getTallaVisible())) {
                            productosNuevo.add(p);
                            // The break stops a product with several matching sizes from being
                            // added more than once.
                            break;
                        }
                    }
                }
            } else if(marcas.isEmpty() && tallas.isEmpty()) {
                for(ProductoDTO p: productosCopy) {
                    if(departamentos.contains(p.getDepartamento())) {
                        productosNuevo.add(p);
                    }
                }
            } else if(!marcas.isEmpty() && !tallas.isEmpty() && departamentos.isEmpty()) {
                for(ProductoDTO p: productosCopy) {
                    for(TallaDTO t: p.getTallasDisponibles()) {
                        if(marcas.contains(p.getNombreMarca()) && tallas.contains(t.getTallaVisible())) {
                            productosNuevo.add(p);
                            break;
                        }
                    }
                }
            } else if(marcas.isEmpty()) {
                for(ProductoDTO p: productosCopy) {
                    for(TallaDTO t: p.getTallasDisponibles()) {
                        if(departamentos.contains(p.getDepartamento()) && tallas.contains(t.getTallaVisible())) {
                            productosNuevo.add(p);
                            break;
                        }
                    }
                }
            }else if(tallas.isEmpty()) {
                for(ProductoDTO p: productosCopy) {
                    if(departamentos.contains(p.getDepartamento()) && marcas.contains(p.getNombreMarca())) {
                        productosNuevo.add(p);
                    }
                }
            } else {
                for(ProductoDTO p: productosCopy) {
                    for(TallaDTO t: p.getTallasDisponibles()) {
                        if(marcas.contains(p.getNombreMarca()) && tallas.contains(t.getTallaVisible()) && departamentos.contains(p.getDepartamento())) {
                            productosNuevo.add(p);
                            break;
                        }
                    }
                }
            }
        }
        productos = productosNuevo;
        notifyDataSetChanged();
    }

    /**
     * Returns the live displayed list, not a copy.
     */
    public List<ProductoDTO> getItems() {
        return productos;
    }
}
