/*
 * Lists vales, each row showing number, balance, validity date and status. A coloured or
 * uncoloured image is chosen by whether the status text is empty. Taps on the image or on its
 * button open Dialogo.muestraVale with the tapped item. The list is held by reference and swapped
 * whole through setItems, which redraws every row.
 */
package com.valrerio.shoescollectionapp.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.valrerio.shoescollectionapp.R;
import com.valrerio.shoescollectionapp.databinding.ElementoValeBinding;
import com.valrerio.shoescollectionapp.dto.ValesDisponiblesDTO;
import com.valrerio.shoescollectionapp.fragments.ValesFragment;
import com.valrerio.shoescollectionapp.util.Dialogo;

import java.util.List;

public class ValeFragmentAdapter extends RecyclerView.Adapter<ValeFragmentAdapter.Holder> {

    private final Activity activity;
    /**
     * May be null, in which case getItemCount reports zero rows.
     */
    private List<ValesDisponiblesDTO> items;
    private final ValesFragment fragment;

    public ValeFragmentAdapter(List<ValesDisponiblesDTO> items, Activity activity, ValesFragment fragment) {
        this.items = items;
        this.activity = activity;
        this.fragment = fragment;
    }

    @NonNull
    @Override
    public ValeFragmentAdapter.Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new Holder(ElementoValeBinding.inflate(inflater));
    }

    @Override
    public void onBindViewHolder(@NonNull ValeFragmentAdapter.Holder holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        if(items == null)return 0;
        return items.size();
    }

    /**
     * Replaces the list by reference and redraws all rows.
     */
    public void setItems(List<ValesDisponiblesDTO> items){
        this.items = items;
        notifyDataSetChanged();
    }

    class Holder extends RecyclerView.ViewHolder implements View.OnClickListener {

        final ElementoValeBinding binding;

        Holder(ElementoValeBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // The button and the image open the same dialog; onClick accepts either id.
            this.binding.btnVerImagen.setOnClickListener(this);
            this.binding.ivVale.setOnClickListener(this);
        }

        void bind(ValesDisponiblesDTO vale) {
            // Number and balance are inserted into format strings from resources, read through the
            // fragment.
            binding.tvVale.setText(fragment.getString(R.string.lb_vale_nombre, vale.getNumeroVale()));
            binding.tvSaldo.setText(fragment.getString(R.string.lb_vale_saldo, vale.getImporte()));
            binding.tvFechaVigencia.setText(vale.getVigencia());
            binding.tvEstatus.setText(vale.getEstatus());
            // An empty status hides the status label and shows the colour image; any other status
            // is shown in red with the uncoloured image. getEstatus must not return null here.
            if(vale.getEstatus().isEmpty()) {
                binding.tvEstatus.setVisibility(View.GONE);
                // Loads a local drawable fitted into 250 by 250 pixels, without disk caching.
                Glide.with(activity.getApplicationContext())
                        .load(R.drawable.vale_color)
                        .placeholder(R.drawable.ic_loading)
                        .fitCenter()
                        .error(R.drawable.ic_warning)
                        .override(250,250)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .priority(Priority.NORMAL)
                        .into(binding.ivVale);
            } else {
                // Visibility is set again in this branch because a recycled holder may have hidden
                // the label for an earlier item with an empty status.
                binding.tvEstatus.setVisibility(View.VISIBLE);
                binding.tvEstatus.setTextColor(activity.getResources().getColor(R.color.rojo_real));
                Glide.with(activity.getApplicationContext())
                        .load(R.drawable.vale_no_color)
                        .placeholder(R.drawable.ic_loading)
                        .fitCenter()
                        .error(R.drawable.ic_warning)
                        .override(250,250)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .priority(Priority.NORMAL)
                        .into(binding.ivVale);
            }
        }

        @Override
        public void onClick(View view) {
            if(view.getId() == R.id.btnVerImagen || view.getId() == R.id.ivVale){
                try {
                    // getBindingAdapterPosition can return -1 (NO_POSITION) during an update. The
                    // resulting IndexOutOfBoundsException is caught and only logged, so such a tap
                    // opens nothing.
                    Dialogo.muestraVale(activity, items.get(this.getBindingAdapterPosition()));
                } catch (IndexOutOfBoundsException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
