/*
 * Shows coupons as cards, each with an image, counts of available and delivered coupons, and a
 * validity line. The wording of the validity line depends on the coupon's status. The context is
 * both the resource source and, cast, the listener that receives a tap on a coupon image. The list
 * is fixed at construction.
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
import com.valrerio.shoescollectionapp.databinding.ElementoCuponBinding;
import com.valrerio.shoescollectionapp.dto.CuponDTO;

import java.util.List;

public class CuponesAdapter extends RecyclerView.Adapter<CuponesAdapter.Holder> {

    /**
     * Final and never reassigned; there is no setItems in this adapter.
     */
    private final List<CuponDTO> items;
    private final Context context;
    private final CuponesListener listener;

    public CuponesAdapter(Context context, List<CuponDTO> items) {
        this.items = items;
        this.context = context;
        // The context must implement CuponesListener, an activity for example, or this cast throws
        // ClassCastException.
        listener = (CuponesListener) context;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        ElementoCuponBinding binding = ElementoCuponBinding.inflate(layoutInflater, parent, false);
        return new Holder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public interface CuponesListener {
        void muestraMensaje(CuponDTO dto);
    }

    class Holder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private final ElementoCuponBinding binding;

        Holder(ElementoCuponBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Only the image is clickable, which is why onClick does not check the view id.
            binding.ivCupon.setOnClickListener(this);
        }

        void bind(CuponDTO dto) {
            // The placeholder shows while loading and ic_warning on failure; override(1200, 1200)
            // limits the decoded size, and fitCenter scales within it.
            Glide.with(context)
                    .load(dto.getImagen())
                    .placeholder(R.drawable.ic_loading)
                    .fitCenter()
                    .override(1200, 1200)
                    .error(R.drawable.ic_warning)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .priority(Priority.NORMAL)
                    .into(binding.ivCupon);
            // lb_cupon_cantidad is formatted with the available count first, then the delivered
            // count.
            binding.tvCantidad.setText(context.getString(R.string.lb_cupon_cantidad, dto.getDisponibles(), dto.getEntregados()));

            // Each of the three statuses picks its own string resource, all formatted with the
            // same vigencia value.
            switch (dto.getEstatus()) {
                case CANJEADO:
                    binding.tvVigencia.setText(context.getString(R.string.lb_cupon_canjeado, dto.getVigencia()));
                    break;
                case VIGENTE:
                    binding.tvVigencia.setText(context.getString(R.string.lb_cupon_vigente, dto.getVigencia()));
                    break;
                case VENCIDO:
                    binding.tvVigencia.setText(context.getString(R.string.lb_cupon_vencido, dto.getVigencia()));
                    break;
            }
        }

        @Override
        public void onClick(View view) {
            try {
                // An unbound holder gives position -1; the IndexOutOfBoundsException is caught and
                // the tap dropped.
                listener.muestraMensaje(items.get(getBindingAdapterPosition()));
            } catch (IndexOutOfBoundsException e) {
                e.printStackTrace();
            }
        }
    }
}
