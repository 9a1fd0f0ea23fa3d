/*
 * Lists payment status totals as tappable rows, each with a drawable looked up by the status's
 * icon name and a label built from its name and total. The fragment passed in plays two roles. It
 * receives row taps as the listener, and as an OrdenesFragment it is told when the last row is
 * attached. getItem finds a row's index from an icon name.
 */
package com.valrerio.shoescollectionapp.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.valrerio.shoescollectionapp.R;
import com.valrerio.shoescollectionapp.databinding.ElementoModuloBinding;
import com.valrerio.shoescollectionapp.dto.TotalEstatusPagoDTO;
import com.valrerio.shoescollectionapp.fragments.OrdenesFragment;

import java.util.List;

public class OrdenesFragmentAdapter extends RecyclerView.Adapter<OrdenesFragmentAdapter.Holder> {
    private final OrdenesFragmentListener listener;
    private final Activity activity;
    private final Fragment fragment;
    private List<TotalEstatusPagoDTO> estatus;

    public interface OrdenesFragmentListener {
        void muestraOrdenes(TotalEstatusPagoDTO totalEstatusPago);
    }

    public OrdenesFragmentAdapter(Activity activity, Fragment fragment, List<TotalEstatusPagoDTO> items) {
        this.activity = activity;
        this.estatus = items;
        this.fragment = fragment;
        // The fragment must implement OrdenesFragmentListener, otherwise this cast throws
        // ClassCastException during construction.
        this.listener = (OrdenesFragmentListener) fragment;
    }

    @NonNull
    @Override
    public OrdenesFragmentAdapter.Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new Holder(ElementoModuloBinding.inflate(inflater, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull OrdenesFragmentAdapter.Holder holder, int position) {
        holder.bind(estatus.get(position));
    }

    /**
     * The fragment must be an OrdenesFragment for this cast to succeed, and the check runs every
     * time the last row's view is attached again, such as after scrolling back to it.
     */
    @Override
    public void onViewAttachedToWindow(@NonNull OrdenesFragmentAdapter.Holder holder) {
        // Avisa al fragmento cuando ya se muestra el último elemento
        if (holder.getBindingAdapterPosition() == estatus.size() - 1) {
            ((OrdenesFragment) fragment).firstRun();
        }
    }

    /**
     * contains and indexOf compare against a probe DTO that has only its icon set, so whether a
     * row matches depends on how TotalEstatusPagoDTO defines equality. Returns the first matching
     * index, or NO_POSITION for a null list or no match.
     */
    public int getItem(String icono) {
        if (estatus != null) {
            final TotalEstatusPagoDTO totalEstatusPago = new TotalEstatusPagoDTO();
            totalEstatusPago.setIcono(icono);
            if (estatus.contains(totalEstatusPago)) {
                return estatus.indexOf(totalEstatusPago);
            }
        }
        return RecyclerView.NO_POSITION;
    }

    @Override
    public int getItemCount() {
        return estatus == null ? 0 : estatus.size();
    }

    public void setItems(List<TotalEstatusPagoDTO> totalEstatusPago) {
        this.estatus = totalEstatusPago;
        notifyDataSetChanged();
    }

    public class Holder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final ElementoModuloBinding binding;

        Holder(ElementoModuloBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.tvModulo.setOnClickListener(this);
        }

        void bind(TotalEstatusPagoDTO totalEstatusPago) {
            // getIdentifier resolves the icon name to a drawable id at runtime and returns 0 when
            // no such drawable exists, which leaves the start drawable empty; the right arrow is
            // set in every case.
            binding.tvModulo.setCompoundDrawablesWithIntrinsicBounds(activity.getResources().getIdentifier(totalEstatusPago.getIcono(), "drawable", activity.getPackageName()), 0, R.drawable.ic_arrow_right, 0);
            binding.tvModulo.setText(activity.getString(R.string.lb_elemento_pago, totalEstatusPago.getNombre(), totalEstatusPago.getTotal()));
        }

        @Override
        public void onClick(View view) {
            // An unbound holder gives NO_POSITION, so estatus.get throws
            // IndexOutOfBoundsException; the stack trace is printed and the tap is ignored.
            try {
                listener.muestraOrdenes(estatus.get(getBindingAdapterPosition()));
            } catch (IndexOutOfBoundsException e) {
                e.printStackTrace();
            }
        }
    }
}
