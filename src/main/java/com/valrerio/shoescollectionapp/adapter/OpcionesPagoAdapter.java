/*
 * Shows payment options as rows with a single-choice radio button and sends taps on a row's info
 * button to an OpcionesPagoListener. One index field is shared by the code paths. onClick moves
 * it, and bind checks the radio of the row whose position equals it. getSeleccion maps it back to
 * an option, and setItems carries it over by id when the list is replaced.
 */
package com.valrerio.shoescollectionapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valrerio.shoescollectionapp.R;
import com.valrerio.shoescollectionapp.databinding.ElementoOpcionPagoBinding;
import com.valrerio.shoescollectionapp.dto.FormaPagoDTO;

import java.util.List;

public class OpcionesPagoAdapter extends RecyclerView.Adapter<OpcionesPagoAdapter.Holder> {
    private final Context context;
    private final OpcionesPagoListener listener;
    private List<FormaPagoDTO> lista;
    /**
     * Index of the checked row, NO_POSITION until the user taps one; setItems moves it to the
     * same option (by id) in the new list, or to NO_POSITION when the new list lacks it.
     */
    private int seleccion = RecyclerView.NO_POSITION;

    /**
     * Callback for the info button; it receives the option of the tapped row and leaves the
     * current selection unchanged.
     */
    public interface OpcionesPagoListener {
        void muestraAlerta(FormaPagoDTO pago);
    }

    public OpcionesPagoAdapter(Context context, OpcionesPagoListener listener, List<FormaPagoDTO> opciones) {
        this.context = context;
        this.lista = opciones;
        this.listener = listener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(ElementoOpcionPagoBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        holder.bind(lista.get(position));
    }

    @Override
    public int getItemCount() {
        return lista == null ? 0 : lista.size();
    }

    /**
     * Replaces the list and keeps the same option checked by id. Example: if id 7 was checked at
     * index 2 and the new list holds id 7 at index 0, seleccion becomes 0. With no match it stays
     * NO_POSITION, and with duplicate ids the last match wins.
     */
    public void setItems(List<FormaPagoDTO> opciones) {
        // Read before lista is swapped, because getSeleccion indexes into the old list.
        FormaPagoDTO elegida = getSeleccion();
        this.lista = opciones;
        seleccion = RecyclerView.NO_POSITION;
        // When nothing was chosen, the condition stops before opciones.size() is reached.
        for (int i = 0; elegida != null && i < opciones.size(); i++) {
            if (opciones.get(i).getId() == elegida.getId()) seleccion = i;
        }
        notifyDataSetChanged();
    }

    public FormaPagoDTO getSeleccion() {
        return seleccion != RecyclerView.NO_POSITION ? lista.get(seleccion) : null;
    }

    public class Holder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final ElementoOpcionPagoBinding binding;

        private Holder(ElementoOpcionPagoBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // All three views share one onClick, which tells them apart by view id; tapping the
            // radio or anywhere on the row both select that row.
            binding.rb.setOnClickListener(this);
            binding.llContenedor.setOnClickListener(this);
            binding.ibInfo.setOnClickListener(this);
        }

        void bind(FormaPagoDTO mp) {
            binding.tvNombre.setText(mp.getNombre());
            // An empty reference shows the lb_referencia_pago_generar text instead of a formatted
            // reference.
            if (mp.getReferencia().isEmpty()) {
                binding.tvReferencia.setText(context.getString(R.string.lb_referencia_pago_generar));
            } else {
                binding.tvReferencia.setText(context.getString(R.string.lb_referencia_pago, mp.getReferencia()));
            }
            // Only a positive commission is formatted; zero or a negative value shows the
            // no-commission message.
            if (mp.getComision() > 0) {
                binding.tvComision.setText(context.getString(R.string.lb_comision, mp.getComision()));
            } else {
                binding.tvComision.setText(context.getString(R.string.mensaje_sin_comision));
            }
            try {
                // Set on every bind, checked or not, so a recycled view does not keep the radio
                // state of the row it showed before.
                binding.rb.setChecked(seleccion == (getBindingAdapterPosition()));
            } catch (IndexOutOfBoundsException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onClick(View v) {
            // getBindingAdapterPosition returns NO_POSITION (-1) when the holder has no position,
            // so lista.get throws IndexOutOfBoundsException; it is caught and printed, and the tap
            // is dropped.
            try {
                if (v.getId() == R.id.ibInfo) {
                    listener.muestraAlerta(lista.get(getBindingAdapterPosition()));
                } else if (v.getId() == R.id.llContenedor || v.getId() == R.id.rb) {
                    // Refresca la opción anterior y la nueva para mover la marca del radio
                    notifyItemChanged(seleccion);
                    seleccion = getBindingAdapterPosition();
                    notifyItemChanged(seleccion);
                }
            } catch (IndexOutOfBoundsException e) {
                e.printStackTrace();
            }
        }

    }
}
