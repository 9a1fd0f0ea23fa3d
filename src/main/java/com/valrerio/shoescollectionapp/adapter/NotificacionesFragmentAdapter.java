/*
 * Lists notifications for NotificacionesFragment, which serves as both the source of the context
 * and the click listener. Each row shows a title, text and date, with a marker and bold text for
 * unread items. Tapping the delete button asks the fragment to confirm the deletion. Tapping the
 * data area asks it to open the related screen. Both pass the notification at the tapped position.
 * setItems replaces the list and redraws all rows.
 */
package com.valrerio.shoescollectionapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.valrerio.shoescollectionapp.R;
import com.valrerio.shoescollectionapp.databinding.ElementoNotificacionBinding;
import com.valrerio.shoescollectionapp.dto.NotificacionDTO;
import com.valrerio.shoescollectionapp.fragments.NotificacionesFragment;

import java.util.List;

public class NotificacionesFragmentAdapter extends RecyclerView.Adapter<NotificacionesFragmentAdapter.NotificacionHolder> {

    /**
     * Implemented by the fragment passed to the constructor, since the constructor assigns that
     * fragment to a field of this type.
     */
    public interface NotificacionesFragmentListener{
        void lanzaActividad(NotificacionDTO notificacion);
        void muestraConfirmacion(NotificacionDTO notificacion);
    }

    private final NotificacionesFragmentListener listener;
    private final Context context;
    private List<NotificacionDTO> notificaciones;

    public NotificacionesFragmentAdapter(NotificacionesFragment notificacionesFragment, List<NotificacionDTO> notificaciones){
        this.notificaciones = notificaciones;
        // The context is read only once, so the fragment should be attached when the adapter is
        // built; Fragment.getContext returns null otherwise.
        this.context = notificacionesFragment.getContext();
        this.listener = notificacionesFragment;
    }

    @NonNull
    @Override
    public NotificacionHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        return new NotificacionHolder(ElementoNotificacionBinding.inflate(layoutInflater, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull NotificacionHolder holder, int position) {
        holder.bind(notificaciones.get(position));
    }

    @Override
    public int getItemCount() {
        return notificaciones == null ? 0 : notificaciones.size();
    }

    public void setItems(final List<NotificacionDTO> notificaciones){
        // The list is kept by reference, and a null list shows no rows.
        this.notificaciones = notificaciones;
        notifyDataSetChanged();
    }

    class NotificacionHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        private final ElementoNotificacionBinding binding;

        NotificacionHolder(@NonNull ElementoNotificacionBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.btnElimina.setOnClickListener(this);
            binding.datos.setOnClickListener(this);
        }

        void bind(final NotificacionDTO dto){
            binding.tvTitulo.setText(dto.getTitulo());
            binding.tvNotificacion.setText(dto.getNotificacion());
            binding.tvFecha.setText(dto.getFecha());
            // The marker and fonts are reset to the read state first because holders are reused;
            // only unread items switch them back.
            binding.ivNuevo.setVisibility(View.GONE);
            binding.tvNotificacion.setTypeface(ResourcesCompat.getFont(context, R.font.roboto_regular));
            binding.tvFecha.setTypeface(ResourcesCompat.getFont(context, R.font.roboto_regular));
            if(!dto.isLeido()) {
                binding.ivNuevo.setVisibility(View.VISIBLE);
                binding.tvNotificacion.setTypeface(ResourcesCompat.getFont(context, R.font.roboto_bold));
                binding.tvFecha.setTypeface(ResourcesCompat.getFont(context, R.font.roboto_bold));
            }

        }

        @Override
        public void onClick(View view) {
            try{
                int id = view.getId();

                if(id == R.id.btnElimina){
                    // A holder that is no longer bound gives position -1, so get throws and the
                    // catch only logs it, which drops the tap.
                    listener.muestraConfirmacion(notificaciones.get(getBindingAdapterPosition()));
                } else if(id == R.id.datos){
                    listener.lanzaActividad(notificaciones.get(getBindingAdapterPosition()));
                }
            } catch(IndexOutOfBoundsException ex){
                ex.printStackTrace();
            }
        }
    }
}
