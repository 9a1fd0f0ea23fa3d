/*
 * Shows each ticket payment as a row with a method label and an amount. The list is given to the
 * constructor, and this class has no method to replace it or to notify changes.
 */
package com.valrerio.shoescollectionapp.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valrerio.shoescollectionapp.R;
import com.valrerio.shoescollectionapp.databinding.ElementoPagoTicketBinding;
import com.valrerio.shoescollectionapp.dto.TicketPagoDTO;

import java.util.List;

public class PagoTicketAdapter extends RecyclerView.Adapter<PagoTicketAdapter.PagoTicketHolder> {

    List<TicketPagoDTO> pagos;

    public PagoTicketAdapter(List<TicketPagoDTO> pagos) {
        this.pagos = pagos;
    }

    @NonNull
    @Override
    public PagoTicketHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PagoTicketHolder(ElementoPagoTicketBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull PagoTicketHolder holder, int position) {
        holder.bind(pagos.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty, giving no rows.
        return pagos == null ? 0 : pagos.size();
    }

    class PagoTicketHolder extends RecyclerView.ViewHolder {

        private final ElementoPagoTicketBinding binding;

        PagoTicketHolder(ElementoPagoTicketBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        void bind(TicketPagoDTO pago) {
            // Change rows show the fixed lb_cambio_ticket label instead of a payment method, while
            // other rows show their getFormaPago text. Both branches print the total through
            // String.valueOf, so the amount carries no currency or decimal formatting.
            if (pago.isCambio()) {
                binding.txtMetodoPago.setText(R.string.lb_cambio_ticket);
                binding.txtCantidad.setText(String.valueOf(pago.getTotal()));
            } else {
                binding.txtMetodoPago.setText(pago.getFormaPago());
                binding.txtCantidad.setText(String.valueOf(pago.getTotal()));
            }
        }
    }
}
