/*
 * Shows a list of tickets where each row is a collapsible header with a nested list of that
 * ticket's products. Each bind of a TicketHolder builds a fresh TicketDetalleAdapter over the
 * ticket's product list. The expanded state of every row lives in one SparseBooleanArray keyed by
 * adapter position and shared by all holders, so a recycled holder restores the state of the
 * position it is given. A tap on the header toggles that state. A tap on the view-ticket control
 * hands the ticket to the fragment when the fragment implements TicketsListener.
 */
package com.valrerio.shoescollectionapp.adapter;

import android.app.Activity;
import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.valrerio.shoescollectionapp.R;
import com.valrerio.shoescollectionapp.databinding.ElementoBusquedaBinding;
import com.valrerio.shoescollectionapp.databinding.ElementoTicketBinding;
import com.valrerio.shoescollectionapp.dto.ProductoTicketDTO;
import com.valrerio.shoescollectionapp.dto.TicketDTO;
import com.valrerio.shoescollectionapp.fragments.TicketsFragment;
import com.valrerio.shoescollectionapp.util.Util;

import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;

public class TicketsFragmentAdapter extends RecyclerView.Adapter<TicketsFragmentAdapter.TicketHolder> {

    /**
     * Supplies strings and contexts to the rows, and receives view-ticket taps when it implements
     * TicketsListener.
     */
    private final TicketsFragment fragment;
    /**
     * Context for drawables in onClick and for colours and Glide requests in the nested product
     * rows.
     */
    private final Activity activity;
    /**
     * Backing list, held by reference rather than copied; when it is null, getItemCount reports
     * zero rows.
     */
    private List<TicketDTO> tickets;
    /**
     * Expanded flag per adapter position, where a missing key reads as false (collapsed). The keys
     * are positions, not ticket ids, and setItems does not clear them, so a position keeps its
     * flag across list swaps.
     */
    private final SparseBooleanArray abierto = new SparseBooleanArray();

    public TicketsFragmentAdapter(Activity activity, List<TicketDTO> lista, TicketsFragment fragment) {
        this.fragment = fragment;
        tickets = lista;
        this.activity = activity;
    }

    @NonNull
    @Override
    public TicketsFragmentAdapter.TicketHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        ElementoTicketBinding binding = ElementoTicketBinding.inflate(inflater, parent, false);
        return new TicketHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull TicketsFragmentAdapter.TicketHolder holder, int position) {
        holder.bind(tickets.get(position));
    }

    @Override
    public int getItemCount() {
        if(tickets == null)return 0;
        return tickets.size();
    }

    /**
     * Replaces the list by reference and redraws every row; the flags in abierto are left
     * unchanged.
     */
    public void setItems(List<TicketDTO> lista) {
        tickets = lista;
        notifyDataSetChanged();
    }

    /**
     * As an inner class it reads the adapter's tickets, abierto, fragment and activity directly.
     */
    class TicketHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private final ElementoTicketBinding binding;

        TicketHolder(ElementoTicketBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Both the header and the view-ticket control route to the same onClick, which tells
            // them apart by view id.
            this.binding.cabecetaTicket.setOnClickListener(this);
            this.binding.verTicket.setOnClickListener(this);
        }

        void bind(TicketDTO ticket) {
            String info = fragment.getString(R.string.lb_info_ticket, ticket.getIdTicket(), ticket.getFecha());
            binding.txtInfoTicket.setText(info);
            // The inner RecyclerView keeps its layout manager and decorations when the row is
            // recycled, so each is added only once; adding the divider on every bind would stack
            // dividers.
            if(binding.lvTicketDetalle.getLayoutManager() == null)
                binding.lvTicketDetalle.setLayoutManager(new LinearLayoutManager(fragment.getContext()));
            if(binding.lvTicketDetalle.getItemDecorationCount() == 0)
                binding.lvTicketDetalle.addItemDecoration(new DividerItemDecoration(fragment.getContext(), RecyclerView.VERTICAL));
            // A new nested adapter is created on each bind, so the product rows always belong to
            // the ticket just bound.
            TicketDetalleAdapter ticketDetalleAdapter = new TicketDetalleAdapter(ticket.getProductos(), fragment.getContext());
            binding.lvTicketDetalle.setAdapter(ticketDetalleAdapter);
            binding.lvTicketDetalle.setVisibility(View.GONE);
            // Writes the current flag back with a default of false, so a position seen for the
            // first time is stored as collapsed. The branch below shows the list and the up arrow
            // only when the flag is true.
            abierto.put(getAdapterPosition(), abierto.get(getAdapterPosition(), false));
            if(abierto.get(getAdapterPosition())){
                binding.lvTicketDetalle.setVisibility(View.VISIBLE);
                binding.btnCollapse.setImageDrawable(ContextCompat.getDrawable(fragment.getContext(), R.drawable.ic_arrow_up));
            } else {
                binding.lvTicketDetalle.setVisibility(View.GONE);
                binding.btnCollapse.setImageDrawable(ContextCompat.getDrawable(fragment.getContext(), R.drawable.ic_arrow_down));
            }
        }

        @Override
        public void onClick(View view) {
            int id = view.getId();
            // getAdapterPosition returns -1 (NO_POSITION) while the row is being removed or an
            // update is pending layout; the check below ignores clicks in that window.
            int position = getAdapterPosition();
            if(position > -1){
                if(id == R.id.cabecetaTicket){
                    // Toggles the row. A collapsed row expands to show the product list and
                    // view-ticket control with an up arrow, and an expanded one hides both and
                    // shows a down arrow. Only this holder's views change; no rebind is requested.
                    if (abierto.get(position)) {
                        abierto.put(position, false);
                        binding.lvTicketDetalle.setVisibility(View.GONE);
                        binding.verTicket.setVisibility(View.GONE);
                        binding.btnCollapse.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_arrow_down));
                    } else {
                        abierto.put(position, true);
                        binding.lvTicketDetalle.setVisibility(View.VISIBLE);
                        binding.verTicket.setVisibility(View.VISIBLE);
                        binding.btnCollapse.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_arrow_up));
                    }
                }
                else if (id == R.id.verTicket){
                    // If the fragment does not implement TicketsListener, the tap does nothing.
                    if(fragment instanceof TicketsListener)
                        ((TicketsListener)fragment).validaInfoTicket(tickets.get(getAdapterPosition()));
                }
            }
        }

        /**
         * Adapter for the product lines of one ticket. Being nested in the holder, it uses the
         * outer adapter's activity for images and colours.
         */
        private class TicketDetalleAdapter extends RecyclerView.Adapter<TicketDetalleAdapter.TicketDetalleHolder> {

            private List<ProductoTicketDTO> productos;
            private final Context context;

            TicketDetalleAdapter(List<ProductoTicketDTO> productos, Context contexto) {
                this.productos = productos;
                context = contexto;
            }

            public void setItems(List<ProductoTicketDTO> lista){
                this.productos = lista;
                this.notifyDataSetChanged();
            }

            @NonNull
            @Override
            public TicketDetalleHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                LayoutInflater inflater = LayoutInflater.from(parent.getContext());
                ElementoBusquedaBinding binding = ElementoBusquedaBinding.inflate(inflater, parent, false);
                return new TicketDetalleHolder(binding);
            }

            @Override
            public void onBindViewHolder(@NonNull TicketDetalleHolder holder, int position) {
                holder.bind(productos.get(position));
            }

            @Override
            public int getItemCount() {
                // Unlike the outer adapter this count has no null check, so productos must not be
                // null.
                return productos.size();
            }

            private class TicketDetalleHolder extends RecyclerView.ViewHolder {

                private final ElementoBusquedaBinding binding;

                private TicketDetalleHolder(ElementoBusquedaBinding binding) {
                    super(binding.getRoot());
                    this.binding = binding;
                }

                void bind(ProductoTicketDTO producto){
                    // Loads the product image from its URL, scaled to fit 128 by 128 pixels. It
                    // shows a loading placeholder, a warning icon on failure, and caches both the
                    // source and the resized image on disk.
                    Glide.with(activity.getApplicationContext())
                            .load(producto.getUrl())
                            .override(128, 128)
                            .placeholder(R.drawable.ic_loading)
                            .fitCenter()
                            .error(R.drawable.ic_warning)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .priority(Priority.NORMAL)
                            .into(binding.ivProducto);
                    // Returned products are marked with a light grey row background.
                    if(producto.isDevolucion()) {
                        binding.layout_2.setBackgroundColor(activity.getResources().getColor(R.color.gris_claro_valrerio));
                    }
                    binding.tvProducto.setText(Util.formatoCapitalizarSentencia(producto.getMarca()));
                    binding.tvCodigo.setText(context.getString(R.string.lb_codigo_producto_2, producto.getCodigo()));
                    binding.tvDescripcion.setText(producto.getDescripcion());
                    // Formats the price as currency for the es-MX locale; for example 1250.5
                    // becomes $1,250.50.
                    NumberFormat formato = NumberFormat.getCurrencyInstance(new Locale("es", "MX"));
                    final String precio = formato.format(producto.getPrecio());
                    binding.tvPrecio.setTextColor(activity.getResources().getColor(R.color.gris_oscuro_valrerio));
                    binding.tvPrecio.setText(precio);
                }
            }
        }
    }

    /**
     * Implemented by the fragment to receive the ticket whose view-ticket control was tapped.
     */
    public interface TicketsListener{
        void validaInfoTicket(TicketDTO ticket);
    }
}
