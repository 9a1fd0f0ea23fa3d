/*
 * Lists the products the customer has selected, each with image, code, brand, description,
 * customer, price and a delivery line whose text, font and color depend on the item's status. The
 * hosting fragment must implement BolsaFragmentListener, and each row's delete button reports its
 * item through it. setItems replaces the list and the home-delivery flag together and redraws
 * every row, so the flag read in bind always matches the current list. clear swaps in an empty
 * list.
 */
package com.valrerio.shoescollectionapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.valrerio.shoescollectionapp.R;
import com.valrerio.shoescollectionapp.databinding.ElementoBolsaBinding;
import com.valrerio.shoescollectionapp.dto.ConsultaDTO;
import com.valrerio.shoescollectionapp.util.Util;

import java.util.ArrayList;
import java.util.List;

/*
    RecyclerViewAdapter para listar los productos seleccionados por el Cliente
 */

public class BolsaFragmentAdapter extends RecyclerView.Adapter<BolsaFragmentAdapter.BolsaHolder> {

    /**
     * Null until setItems or clear is called; getItemCount and onBindViewHolder treat null as an
     * empty list.
     */
    private List<ConsultaDTO> productos;
    private final Context context;
    private final BolsaFragmentListener listener;
    /**
     * Selects the store-pickup texts (false) or the home-delivery texts (true) when a delivery
     * time is shown.
     */
    private boolean isDomicilio;

    public interface BolsaFragmentListener {
        void muestraConfirmaEliminaLinea(ConsultaDTO producto);
    }

    /**
     * The context is read at construction, so the fragment must already be attached; an unattached
     * fragment returns null here.
     */
    public BolsaFragmentAdapter(Fragment fragment) {
        this.context = fragment.getContext();
        // Throws ClassCastException if the fragment does not implement BolsaFragmentListener.
        this.listener = (BolsaFragmentListener) fragment;
    }


    @NonNull
    @Override
    public BolsaFragmentAdapter.BolsaHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BolsaFragmentAdapter.BolsaHolder(ElementoBolsaBinding.inflate(LayoutInflater.from(parent.getContext())));
    }

    @Override
    public void onBindViewHolder(@NonNull BolsaHolder holder, int position) {
        if (productos != null) {
            holder.bind(productos.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return (productos == null) ? 0 : productos.size();
    }


    class BolsaHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        final ElementoBolsaBinding binding;

        BolsaHolder(ElementoBolsaBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.btnEliminar.setOnClickListener(this);
        }

        /**
         * Fills one row and loads the image at 250x250 with disk caching turned off, so the image
         * is fetched again on each bind that misses the memory cache.
         */
        void bind(ConsultaDTO consulta) {

            //Carga la imagen
            Glide.with(context)
                    .load(consulta.getFoto())
                    .placeholder(R.drawable.ic_loading)
                    .fitCenter()
                    .error(R.drawable.ic_warning)
                    .override(250, 250)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .priority(Priority.NORMAL)
                    .into(binding.ivProducto);

            binding.tvCodigo.setText(context.getString(R.string.lb_codigo_producto, consulta.getCodigo()));
            binding.tvMarca.setText(consulta.getNombreMarca());
            binding.tvProducto.setText(consulta.getDescripcion());
            binding.tvCliente.setText(consulta.getNombreCliente().toUpperCase());
            binding.tvPrecioCliente.setText(Util.formatoNumero(consulta.getPrecioCliente()));
            // These three views are made visible on every bind, so a recycled row that the
            // NEGADO_INVENTARIO branch hid does not stay hidden.
            binding.tvTiempo.setVisibility(View.VISIBLE);
            binding.tvCliente.setVisibility(View.VISIBLE);
            binding.tvPrecioCliente.setVisibility(View.VISIBLE);

            // When the status is null, tvTiempo keeps the text, font and color it had from the
            // holder's previous bind.
            if (consulta.getEstatus() != null) {

                //Si un artículo esta cancelado actualiza el texto que muestra en pantalla
                switch (consulta.getEstatus()) {
                    case CANCELADO:
                    case CANCELADO_OPERACION:
                        binding.tvTiempo.setText(context.getString(R.string.lb_cancelado));
                        binding.tvTiempo.setTypeface(ResourcesCompat.getFont(context, R.font.roboto_regular));
                        binding.tvTiempo.setTextColor(ContextCompat.getColor(context, R.color.red_800));
                        break;

                    case NEGADO_INVENTARIO:

                        // A non-empty cancel message wins. Otherwise an empty restock value shows
                        // the sold-out text, and a non-empty one is formatted into the
                        // available-on-order text. Both getters must return non-null here.
                        if (!consulta.getMensajeCancelado().isEmpty()) {
                            binding.tvTiempo.setText(consulta.getMensajeCancelado());
                        } else {
                            if (consulta.getResurtido().isEmpty()) {
                                binding.tvTiempo.setText(context.getString(R.string.lb_agotado));
                            } else {
                                binding.tvTiempo.setText(context.getString(R.string.lb_disponible_pedido, consulta.getResurtido()));
                            }
                        }

                        binding.tvTiempo.setTypeface(ResourcesCompat.getFont(context, R.font.roboto_bold));
                        binding.tvTiempo.setTextColor(ContextCompat.getColor(context, R.color.red_800));
                        // Rows denied by inventory hide the customer name and price.
                        binding.tvCliente.setVisibility(View.GONE);
                        binding.tvPrecioCliente.setVisibility(View.GONE);

                        break;

                    default:
                        //Si no está cancelado se muestra el tiempo de entrega
                        int tiempo = consulta.getTiempo();
                        String entrega;

                        // A time of zero uses the non-plural texts: pickup shows the origin
                        // warehouse id, and delivery shows a fixed shipping text.
                        if (tiempo == 0) {
                            entrega = !isDomicilio ?
                                    context.getString(R.string.lb_producto_tienda, consulta.getIdAlmacenOrigen()) :
                                    context.getString(R.string.lb_producto_tienda_envio);
                        } else {
                            if (!isDomicilio) {
                                // getQuantityString picks the plural form from tiempo and formats
                                // tiempo and the origin warehouse id; for example, tiempo 3
                                // selects the plural form with 3 as the first argument. The
                                // delivery text passes only tiempo.
                                entrega = context.getResources().getQuantityString(R.plurals.lb_dias, tiempo, tiempo, consulta.getIdAlmacenOrigen());
                            } else {
                                entrega = context.getResources().getQuantityString(R.plurals.lb_dias_envio, tiempo, tiempo);
                            }
                        }

                        binding.tvTiempo.setText(entrega);
                        binding.tvTiempo.setTypeface(ResourcesCompat.getFont(context, R.font.roboto_regular));
                        binding.tvTiempo.setTextColor(ContextCompat.getColor(context, R.color.amber_600));
                        break;
                }
            }

        }


        @Override
        public void onClick(View v) {
            try {
                // While the adapter is updating, getBindingAdapterPosition can return -1. The
                // resulting IndexOutOfBoundsException is caught and logged, so a click during a
                // refresh does nothing.
                listener.muestraConfirmaEliminaLinea(productos.get(getBindingAdapterPosition()));
            } catch (IndexOutOfBoundsException e) {
                e.printStackTrace();
            }
        }
    }

    public void setItems(List<ConsultaDTO> productos, boolean isDomicilio) {
        // The list is kept by reference, not copied, so later edits by the caller appear only
        // after a notify.
        this.productos = productos;
        this.isDomicilio = isDomicilio;
        notifyDataSetChanged();
    }

    public void clear() {
        // An empty list rather than null, so getItemCount returns 0 and a pending click has a list
        // to index.
        productos = new ArrayList<>();
        notifyDataSetChanged();
    }
}
