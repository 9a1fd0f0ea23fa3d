/*
 * Lists replacement products with image, brand, code, size and price, each with a row tap and an
 * add button. A row tap asks the host to show the product with negado set to true. The add button
 * builds an InfoAgregaProductoDTO from the session's ids, the product's code, key and size, the
 * constructor's porcentaje and quantity one, and hands it to the host.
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
import com.valrerio.shoescollectionapp.databinding.ElementoOpcionesNegadoBinding;
import com.valrerio.shoescollectionapp.dto.InfoAgregaProductoDTO;
import com.valrerio.shoescollectionapp.dto.ProductoDTO;
import com.valrerio.shoescollectionapp.dto.TallaDTO;
import com.valrerio.shoescollectionapp.util.SessionManager;
import com.valrerio.shoescollectionapp.util.Util;

import java.util.List;

public class OpcionesNegadoAdapter extends RecyclerView.Adapter<OpcionesNegadoAdapter.OpcionesHolder> {
    private final Context context;
    private final OpcionesNegadoListener listener;
    private final List<ProductoDTO> opciones;
    private final SessionManager session;
    /**
     * Sent unchanged with every add request; the displayed price uses the session's own percentage
     * instead.
     */
    private final int porcentaje;

    public OpcionesNegadoAdapter(final Context context, final List<ProductoDTO> opciones, int porcentaje){
        this.context = context;
        this.opciones = opciones;
        this.session = SessionManager.getInstance(context);
        // The context must implement OpcionesNegadoListener, or this cast throws
        // ClassCastException.
        this.listener = (OpcionesNegadoListener) context;
        this.porcentaje = porcentaje;
    }

    @Override
    public OpcionesHolder onCreateViewHolder(final ViewGroup parent, final int viewType){
        return new OpcionesHolder(ElementoOpcionesNegadoBinding.inflate(LayoutInflater.from(parent.getContext()), parent,false));
    }

    @Override
    public void onBindViewHolder(final OpcionesHolder holder, final int position){
        holder.bind(opciones.get(position));
    }

    @Override
    public int getItemCount(){
        return opciones == null ? 0 : opciones.size();
    }

    class OpcionesHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final ElementoOpcionesNegadoBinding binding;

        private OpcionesHolder(ElementoOpcionesNegadoBinding binding){
            super(binding.getRoot());
            this.binding = binding;
            binding.opcion.setOnClickListener(this);
            binding.ibAgregar.setOnClickListener(this);
        }

        void bind(final ProductoDTO producto) {
            Glide.with(context)
                    .load(producto.getUrl())
                    .fitCenter()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .priority(Priority.NORMAL)
                    .into(binding.ivProducto);
            // Hidden first, and shown again only when a size label is found, so recycled rows do
            // not keep an old size.
            binding.tvTallas.setVisibility(View.GONE);
            binding.tvDescripcion.setText(Util.formatoCapitalizarSentencia(producto.getNombreMarca()));
            binding.tvCodigo.setText(context.getString(R.string.lb_codigo_producto_2, producto.getCodigoVisible()));
            // Finds the product's size among its available sizes through TallaDTO's equals, to
            // show that size's visible label.
            int indice = producto.getTallasDisponibles().indexOf(new TallaDTO(producto.getTalla()));
            if(indice > -1) {
                TallaDTO talla = producto.getTallasDisponibles().get(indice);
                if(talla != null) {
                    String tallaTitulo = talla.getTallaVisible();
                    if(tallaTitulo != null && !tallaTitulo.isEmpty()) {
                        binding.tvTallas.setText(context.getString(R.string.lb_talla_valor, tallaTitulo));
                        binding.tvTallas.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                // With no match the raw size value is shown instead.
                String tallaTitulo = producto.getTalla();
                binding.tvTallas.setText(context.getString(R.string.lb_talla_valor, tallaTitulo));
                binding.tvTallas.setVisibility(View.VISIBLE);
            }
            // The default session or the socio price type shows the base price unchanged.
            if(session.isDefecto() || session.getTipoPrecio().equals(context.getString(R.string.precio_socio))){
                binding.tvPrecio.setText(context.getString(R.string.lb_precio, producto.getPrecio()));
            } else {
                if (session.getTipoPrecio().equals(context.getString(R.string.precio_socio))) {
                } else {
                    // Adds the session percentage and rounds, for example 400 with 10 gives 440,
                    // shown with the client label.
                    double precio = Math.round(producto.getPrecio() + ((session.getPorcentaje()/100.0) * producto.getPrecio()));
                    binding.tvPrecio.setText(context.getString(R.string.lb_precio_cliente, precio));
                }
            }
            binding.tvPrecio.setVisibility(View.VISIBLE);
        }

        @Override
        public void onClick(final View v){
            try{
                final int id = v.getId();
                // The product is read before checking which view was tapped, so a -1 position
                // throws here and is caught below.
                final ProductoDTO producto = opciones.get(getBindingAdapterPosition());
                if(id == R.id.ibAgregar) {
                    InfoAgregaProductoDTO agrega = new InfoAgregaProductoDTO();
                    agrega.setIdSocio(session.getIdSocio());
                    agrega.setIdCliente(session.getUltimoCliente());
                    agrega.setIdPedido(session.getIdPedido());
                    agrega.setCodigo(producto.getCodigoVisible());
                    agrega.setLlave(producto.getLlave());
                    agrega.setTalla(producto.getTalla());
                    agrega.setPorcentaje(porcentaje);
                    // Each tap on the add button requests exactly one unit.
                    agrega.setCantidad(1);
                    listener.agregaProducto(agrega);
                } else if(id == R.id.opcion) {
                    listener.muestraProducto(producto, true);
                }
            } catch(final IndexOutOfBoundsException e){
                e.printStackTrace();
            }
        }
    }

    /**
     * Implemented by the host context to show a replacement product or add it to the current
     * order.
     */
    public interface OpcionesNegadoListener {
        void muestraProducto(ProductoDTO producto, boolean negado);
        void agregaProducto(InfoAgregaProductoDTO info);
    }
}
