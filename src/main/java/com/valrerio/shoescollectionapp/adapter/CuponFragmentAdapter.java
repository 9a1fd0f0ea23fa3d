/*
 * Lists coupons inside a dialog, each row showing its name and units, amount and validity date
 * through formatted string resources. A tap on the row container asks the dialog to validate the
 * coupon. The info button asks it to show the coupon's image. The DialogFragment, cast to
 * CuponFragmentListener, receives both actions, and setItems replaces the list.
 */
package com.valrerio.shoescollectionapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.valrerio.shoescollectionapp.R;
import com.valrerio.shoescollectionapp.databinding.ElementoDialogoCuponBinding;
import com.valrerio.shoescollectionapp.dto.LiberaCuponDTO;

import java.util.List;

public class CuponFragmentAdapter extends RecyclerView.Adapter<CuponFragmentAdapter.Holder> {

    /**
     * Used only to format the row strings in bind.
     */
    private final Context context;
    private final CuponFragmentListener listener;

    private List<LiberaCuponDTO> lista;

    public CuponFragmentAdapter(Context context, DialogFragment fragment, List<LiberaCuponDTO> lista) {
        this.context = context;
        this.lista = lista;
        // The cast throws ClassCastException if the dialog does not implement
        // CuponFragmentListener.
        this.listener = (CuponFragmentListener) fragment;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        ElementoDialogoCuponBinding binding = ElementoDialogoCuponBinding.inflate(inflater, parent, false);
        return new Holder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        holder.bind(lista.get(position));
    }

    @Override
    public int getItemCount() {
        return lista == null ? 0 : lista.size();
    }

    public void setItems(List<LiberaCuponDTO> lista) {
        this.lista = lista;
        notifyDataSetChanged();
    }


    class Holder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private final ElementoDialogoCuponBinding binding;

        private Holder(ElementoDialogoCuponBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.llContenedor.setOnClickListener(this);
            // onClick tells the container and the info button apart by view id.
            binding.ibInfo.setOnClickListener(this);
        }

        void bind(LiberaCuponDTO dto) {
            // lb_nombre_cupon receives the name and the unit count as its two format arguments.
            binding.tvNombre.setText(context.getString(R.string.lb_nombre_cupon, dto.getNombre(), dto.getUnidades()));
            binding.tvImporte.setText(context.getString(R.string.lb_importe_cupon, dto.getImporte()));
            binding.tvFecha.setText(context.getString(R.string.lb_valido_cupon, dto.getVigencia()));
        }

        @Override
        public void onClick(View v) {
            // An unbound holder yields position -1, and the resulting IndexOutOfBoundsException is
            // caught below.
            try {
                switch (v.getId()) {
                    case R.id.ibInfo:
                        listener.muestraImagen(lista.get(getBindingAdapterPosition()));
                        break;
                    case R.id.llContenedor:
                        // A tap anywhere on the container routes to validation, while ibInfo has
                        // its own branch above.
                        listener.validaCupon(lista.get(getBindingAdapterPosition()));
                        break;
                }
            } catch (IndexOutOfBoundsException e) {
                e.printStackTrace();
            }
        }
    }


    public interface CuponFragmentListener {
        void muestraImagen(LiberaCuponDTO dto);
        void validaCupon(LiberaCuponDTO dto);
    }
}
