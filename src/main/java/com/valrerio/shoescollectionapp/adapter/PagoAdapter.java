/*
 * Lists payment lines with amount, reference, commission and approval status, and hands attach and
 * delete taps to the hosting Context as a PagoListener. Each bind derives status text, color and
 * button visibility from the line's Calidad and the isPagada flag set at construction. A delete
 * tap stores the row index in posicion before calling eliminarPago, so the listener can read the
 * targeted line back through getLinea. isAprobados reports whether every line is approved.
 */
package com.valrerio.shoescollectionapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valrerio.shoescollectionapp.R;
import com.valrerio.shoescollectionapp.databinding.ElementoResumenPagoBinding;
import com.valrerio.shoescollectionapp.dto.LineaDTO;
import com.valrerio.shoescollectionapp.enums.Calidad;

import java.util.List;

public class PagoAdapter extends RecyclerView.Adapter<PagoAdapter.Holder> {

    private final Context context;
    private final PagoListener listener;
    private final boolean isPagada;
    private List<LineaDTO> lista;
    /**
     * Index of the row whose delete button was last tapped; it starts at NO_POSITION and only
     * onClick sets it.
     */
    private int posicion = RecyclerView.NO_POSITION;

    public interface PagoListener {
        void adjuntarPago(LineaDTO linea);

        void eliminarPago();
    }

    public PagoAdapter(Context context, List<LineaDTO> lineas, boolean isPagada) {
        this.context = context;
        this.lista = lineas;
        this.isPagada = isPagada;
        // The context must implement PagoListener, or this cast throws ClassCastException.
        this.listener = (PagoListener) context;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(ElementoResumenPagoBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        holder.bind(lista.get(position));
    }

    @Override
    public int getItemCount() {
        return lista == null ? 0 : lista.size();
    }

    public void setItems(List<LineaDTO> lineas) {
        this.lista = lineas;
        notifyDataSetChanged();
    }

    public LineaDTO getLinea() {
        // NO_POSITION is -1, so this returns null until a delete button has been tapped.
        return posicion > -1 ? lista.get(posicion) : null;
    }

    public boolean isAprobados() {
        // A null or empty list gives false, so "all approved" needs at least one line. Example:
        // [APROBADO, APROBADO] gives true, while [APROBADO, VALIDANDO] stops at the second line
        // and gives false.
        if (lista != null && !lista.isEmpty()) {
            for (LineaDTO lineaDTO : lista) {
                if (lineaDTO.getTipoAprobado() != Calidad.APROBADO) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    public class Holder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final ElementoResumenPagoBinding binding;

        private Holder(ElementoResumenPagoBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.ibAdjuntar.setOnClickListener(this);
            binding.ibEliminar.setOnClickListener(this);
        }

        void bind(LineaDTO linea) {
            binding.tvMonto.setText(context.getString(R.string.lb_monto, linea.getImporte()));
            binding.tvNombre.setText(linea.getNombrePago());
            // Both buttons are reset first because views are recycled; the status switch and the
            // proof check below only hide delete or show attach starting from this baseline.
            binding.ibEliminar.setVisibility(View.VISIBLE);
            binding.ibAdjuntar.setVisibility(View.GONE);
            // A line with no payment reference shows its folio in the same reference format.
            if (linea.getReferenciaPago().isEmpty()) {
                binding.tvReferencia.setText(context.getString(R.string.lb_referencia_pago, linea.getFolio()));
            } else {
                binding.tvReferencia.setText(context.getString(R.string.lb_referencia_pago, linea.getReferenciaPago()));
            }
            if (linea.getComision() > 0) {
                binding.tvComision.setText(context.getString(R.string.lb_comision, linea.getComision()));
            } else {
                binding.tvComision.setText(context.getString(R.string.mensaje_sin_comision));
            }
            // Delete stays visible for NO_APROBADO, is always hidden for APROBADO, and for
            // VALIDANDO is hidden only when isPagada is true.
            switch (linea.getTipoAprobado()) {
                case VALIDANDO:
                    binding.tvEstatus.setText(context.getString(R.string.lb_pago_proceso));
                    binding.tvEstatus.setTextColor(context.getResources().getColor(R.color.pedido_ambar));
                    if (isPagada) {
                        binding.ibEliminar.setVisibility(View.GONE);
                    }
                    break;
                case APROBADO:
                    binding.tvEstatus.setText(context.getString(R.string.lb_pago_aprobado));
                    binding.tvEstatus.setTextColor(context.getResources().getColor(R.color.green_600));
                    binding.ibEliminar.setVisibility(View.GONE);
                    break;
                case NO_APROBADO:
                    binding.tvEstatus.setText(context.getString(R.string.lb_pago_no_aprobado));
                    binding.tvEstatus.setTextColor(context.getResources().getColor(R.color.pedido_rojo));
                    break;
            }
            // The attach button appears only when proof is required and the line is not yet
            // approved. It turns green once both comprobante and folio are non-empty; otherwise it
            // is grey and the status text set above is replaced by the proof-pending message.
            if (linea.isRequiereComprobante() && linea.getTipoAprobado() != Calidad.APROBADO) {
                binding.ibAdjuntar.setVisibility(View.VISIBLE);
                if (!linea.getComprobante().isEmpty() && !linea.getFolio().isEmpty()) {
                    binding.ibAdjuntar.setColorFilter(context.getResources().getColor(R.color.green_600));
                } else {
                    binding.ibAdjuntar.setColorFilter(context.getResources().getColor(R.color.gris_oscuro_valrerio));
                    binding.tvEstatus.setText(context.getString(R.string.lb_pago_proceso_comprobante));
                }
            }
        }

        @Override
        public void onClick(View v) {
            try {
                if (v.getId() == R.id.ibAdjuntar) {
                    // Attach passes the tapped line straight to the listener, while delete passes
                    // nothing and relies on posicion being set first. A NO_POSITION holder makes
                    // lista.get throw, which is caught and printed.
                    listener.adjuntarPago(lista.get(getBindingAdapterPosition()));
                } else if (v.getId() == R.id.ibEliminar) {
                    posicion = getBindingAdapterPosition();
                    listener.eliminarPago();
                }
            } catch (IndexOutOfBoundsException e) {
                e.printStackTrace();
            }
        }
    }
}
