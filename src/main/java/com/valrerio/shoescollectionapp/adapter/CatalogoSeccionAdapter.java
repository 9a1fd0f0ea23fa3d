/*
 * Lists the sections of a catalog as cards. A tap passes the section to showSeccion, and a long
 * press passes its name to showMensaje. The activity given to the constructor must implement
 * CatalogoSeccionListener. The list comes from the constructor and can be replaced with setItems,
 * which redraws every row.
 */
package com.valrerio.shoescollectionapp.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valrerio.shoescollectionapp.databinding.ElementoSeccionBinding;
import com.valrerio.shoescollectionapp.dto.SeccionDTO;

import java.util.List;

/*
    RecyclerViewAdapter para listar las seciones de un Catagolo
 */
public class CatalogoSeccionAdapter extends RecyclerView.Adapter<CatalogoSeccionAdapter.CatalagoSeccionHolder> {

    private List<SeccionDTO> secciones;
    private final CatalogoSeccionAdapter.CatalogoSeccionListener listener;

    public interface CatalogoSeccionListener {
        void showSeccion(SeccionDTO seccion);

        void showMensaje(String mensaje);
    }

    public CatalogoSeccionAdapter(List<SeccionDTO> secciones, Activity activity) {
        this.secciones = secciones;
        // Throws ClassCastException if the activity does not implement CatalogoSeccionListener.
        this.listener = (CatalogoSeccionAdapter.CatalogoSeccionListener) activity;
    }

    @NonNull
    @Override
    public CatalagoSeccionHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CatalagoSeccionHolder(ElementoSeccionBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CatalagoSeccionHolder holder, int position) {
        holder.bind(secciones.get(position));
    }

    @Override
    public int getItemCount() {
        return (secciones == null) ? 0 : secciones.size();
    }

    //Tiene solo un ViewHolder
    class CatalagoSeccionHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

        private final ElementoSeccionBinding binding;

        CatalagoSeccionHolder(ElementoSeccionBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Both listeners sit on the card view cv, so the whole card responds to a tap or a
            // long press.
            this.binding.cv.setOnClickListener(this);
            this.binding.cv.setOnLongClickListener(this);
        }

        void bind(SeccionDTO seccion) {
            binding.tvSeccion.setText(seccion.getNombre());
        }

        @Override
        public void onClick(View v) {
            try {
                // During an update, getBindingAdapterPosition can return -1; the resulting
                // IndexOutOfBoundsException is caught and the tap is ignored.
                SeccionDTO seccion = secciones.get(getBindingAdapterPosition());
                listener.showSeccion(seccion);
            } catch (IndexOutOfBoundsException e) {
                e.printStackTrace();
            }
        }

        @Override
        public boolean onLongClick(View v) {
            try {
                listener.showMensaje(secciones.get(getBindingAdapterPosition()).getNombre());
            } catch (IndexOutOfBoundsException e) {
                e.printStackTrace();
            }
            // Returning true consumes the long press, so the tap handler does not also fire.
            return true;
        }
    }

    public void setItems(List<SeccionDTO> secciones) {
        // Kept by reference; a null list is accepted and shows as empty.
        this.secciones = secciones;
        notifyDataSetChanged();
    }
}
