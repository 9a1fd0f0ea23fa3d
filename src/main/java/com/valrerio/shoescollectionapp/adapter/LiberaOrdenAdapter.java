/*
 * Shows order lines that can be released as a selectable list, and keeps the chosen lines in the
 * adapter's own list. The constructor casts the host context to LiberaOrdenListener, and the
 * holders report through it. Tapping a row or its checkbox toggles that line in the selection and
 * passes both the line and the whole selection. Tapping the photo asks the host for an image
 * dialog instead. setItems replaces the data and rebuilds the selection from each line's
 * seleccionado flag, so a new list starts with exactly the lines already marked. Lines that are
 * not eligible get no row or checkbox click handling.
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
import com.valrerio.shoescollectionapp.databinding.ElementoLiberacionBinding;
import com.valrerio.shoescollectionapp.dto.LiberaOrdenDTO;
import com.valrerio.shoescollectionapp.util.Util;

import java.util.ArrayList;
import java.util.List;

public class LiberaOrdenAdapter extends RecyclerView.Adapter<LiberaOrdenAdapter.PedidosHolder> {

    /**
     * Callbacks the host context must implement; the constructor casts to this type, so a context
     * that does not implement it fails there with ClassCastException.
     */
    public interface LiberaOrdenListener{
        void muestraDialogoImagen(LiberaOrdenDTO listaPedido);
        void muestraAccionProducto(LiberaOrdenDTO listaPedido, List<LiberaOrdenDTO> seleccionados);
    }

    private final LiberaOrdenListener listener;
    private final  Context activity;
    /**
     * Lines currently chosen, owned by the adapter and handed out as the same live list by
     * getSeleccionados and by the selection callback; setItems clears and refills it, and onClick
     * toggles entries in it.
     */
    private final List<LiberaOrdenDTO> seleccionados;
    private List<LiberaOrdenDTO> pedidos;

    public LiberaOrdenAdapter(Context activity, List<LiberaOrdenDTO> pedidos){
        this.activity = activity;
        this.pedidos = pedidos;
        this.seleccionados = new ArrayList<>();
        listener = (LiberaOrdenListener) activity;
    }

    @NonNull
    @Override
    public PedidosHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        return new PedidosHolder(ElementoLiberacionBinding.inflate(layoutInflater, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull PedidosHolder holder, int position) {
        holder.bind(pedidos.get(position));
    }

    @Override
    public int getItemCount() {
        return pedidos == null ? 0 : pedidos.size();
    }

    public void setItems(final List<LiberaOrdenDTO> pedidos){
        seleccionados.clear();
        this.pedidos = pedidos;
        // Rebuilds the selection from each line's flag; for example, three lines with only the
        // second marked leave one entry. The loop reads pedidos directly, so pedidos must not be
        // null here.
        for(LiberaOrdenDTO dto : pedidos){if(dto.isSeleccionado()){seleccionados.add(dto);}}
        // Full refresh, because both the rows and which of them are selected may have changed.
        notifyDataSetChanged();
    }

    /**
     * Returns the field itself rather than a copy, so callers see later toggles and any change
     * they make affects the adapter.
     */
    public List<LiberaOrdenDTO> getSeleccionados() {
        return seleccionados;
    }

    public class PedidosHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        private final ElementoLiberacionBinding binding;

        PedidosHolder(ElementoLiberacionBinding binding) {
            super(binding.getRoot());

            this.binding = binding;
            // Only the photo listener is fixed here; the row and checkbox listeners depend on the
            // bound line and are set in bind.
            binding.ivProducto.setOnClickListener(this);
        }

        void bind(final LiberaOrdenDTO dto){

            // Loads the photo at 96x96 pixels with no disk caching, showing a loading drawable
            // meanwhile and a warning drawable if the load fails.
            Glide.with(activity).load(dto.getFoto())
                    .placeholder(R.drawable.ic_loading).fitCenter().error(R.drawable.ic_warning)
                    .override(96, 96).diskCacheStrategy(DiskCacheStrategy.NONE).priority(Priority.NORMAL).into(binding.ivProducto);
            binding.tvMarca.setText(dto.getMarca());
            binding.tvDescripcion.setText(dto.getDescripcion());
            binding.tvCodigo.setText(activity.getString(R.string.lb_codigo_producto, dto.getCodigoVisible()));
            binding.tvPrecio.setText(Util.formatoNumero(dto.getPrecio()));
            // Price color and status visibility are reset on every bind because holders are
            // reused; the promotion and status branches below only override them.
            binding.tvPrecio.setTextColor(activity.getResources().getColor(R.color.gris_oscuro_valrerio));
            binding.tvEstatus.setVisibility(View.GONE);

            // With a promotion, the price text is rebuilt from the promotion label and the
            // formatted price, and it is turned red.
            if(!dto.getPromocion().isEmpty()){
                binding.tvPrecio.setText(activity.getString(R.string.lb_promo_precio, dto.getPromocion(),Util.formatoNumero(dto.getPrecio())));
                binding.tvPrecio.setTextColor(activity.getResources().getColor(R.color.rojo_real));
            }

            // Ineligible lines clear both listeners and disable the checkbox, so taps on them
            // never reach the selection branch of onClick; the photo stays clickable.
            if(dto.isElegible()){
                binding.layout_2.setOnClickListener(this);
                binding.cbSelecciona.setOnClickListener(this);
            } else {
                binding.layout_2.setOnClickListener(null);
                binding.cbSelecciona.setOnClickListener(null);
            }
            binding.cbSelecciona.setEnabled(dto.isElegible());
            // The checked state comes from the line's own flag, not from the seleccionados list.
            binding.cbSelecciona.setChecked(dto.isSeleccionado());

            if(dto.getEstatus() != null) {
                // Statuses other than these four leave the label hidden; SURTIDO and ENVIADO share
                // the confirmed text and the green color.
                switch (dto.getEstatus()){
                    case PEDIDO:
                        binding.tvEstatus.setText(activity.getString(R.string.lb_proceso));
                        binding.tvEstatus.setTextColor(activity.getResources().getColor(R.color.pedido_ambar));
                        binding.tvEstatus.setVisibility(View.VISIBLE);
                        break;
                    case SURTIDO:
                    case ENVIADO:
                        binding.tvEstatus.setText(activity.getString(R.string.lb_confirmado));
                        binding.tvEstatus.setTextColor(activity.getResources().getColor(R.color.verde_valrerio));
                        binding.tvEstatus.setVisibility(View.VISIBLE);
                        break;
                    case RECIBIDO:
                        binding.tvEstatus.setText(activity.getString(R.string.lb_disponible_envio));
                        binding.tvEstatus.setVisibility(View.VISIBLE);
                        binding.tvEstatus.setTextColor(activity.getResources().getColor(R.color.pedido_azul));
                        break;
                }
            }
        }

        /**
         * Clicks on the row or the checkbox toggle the item's membership in the selection before
         * dispatching; a click on the product image only shows the photo.
         */
        @Override
        public void onClick(View view){
            try{
                // getBindingAdapterPosition returns -1 when the holder is no longer bound; get
                // then throws IndexOutOfBoundsException, which the catch logs and the tap is
                // ignored.
                LiberaOrdenDTO dto = pedidos.get(getBindingAdapterPosition());

                // Clicks arrive from layout_2, cbSelecciona or ivProducto.
                if(view.getId() == R.id.layout || view.getId() == R.id.cbSelecciona){
                    // Toggles by equality, so a second tap on the same line removes it; the
                    // callback receives the list after the change.
                    if(seleccionados.contains(dto)){
                        seleccionados.remove(dto);
                    } else {
                        seleccionados.add(dto);
                    }
                    listener.muestraAccionProducto(dto, seleccionados);
                } else if(view.getId() == R.id.ivProducto){
                    listener.muestraDialogoImagen(dto);
                }
            } catch(IndexOutOfBoundsException ex){
                ex.printStackTrace();
            }
        }
    }
}
