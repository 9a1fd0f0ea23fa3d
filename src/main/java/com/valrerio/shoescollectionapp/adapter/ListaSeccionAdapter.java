/*
 * Lists catalog sections using two row layouts, chosen per item. Items without a URL get a text
 * row, and items with a URL get an image row loaded through Glide. Both kinds of row forward a
 * card tap to the host activity, which the constructor casts to ListaSeccionListener, together
 * with the section at the tapped position. Before a text row is shown, it adds a "see all" child
 * entry to any section that has more than one child. setItems swaps in a new list and redraws
 * everything.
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
import com.valrerio.shoescollectionapp.databinding.ElementoOfertaLineaBinding;
import com.valrerio.shoescollectionapp.databinding.ElementoSeccionBinding;
import com.valrerio.shoescollectionapp.dto.ListaCategoriaDTO;

import java.util.ArrayList;
import java.util.List;

public class ListaSeccionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type codes returned by getItemViewType and read by onCreateViewHolder to pick the
     * layout.
     */
    private static final int VIEW_TYPE_TEXT = 0;
    private static final int VIEW_TYPE_IMAGE = 1;

    public interface ListaSeccionListener{
        void muestraSeccion(ListaCategoriaDTO seccion);
    }

    private final ListaSeccionListener listener;
    private final Activity activity;
    private List<ListaCategoriaDTO> secciones;
    private final List<Integer> abiertos;

    public ListaSeccionAdapter(List<ListaCategoriaDTO> secciones, Activity activity){
        this.secciones = secciones;
        this.activity = activity;
        abiertos = new ArrayList<>();
        listener = (ListaSeccionListener) activity;
    }

    @Override
    public int getItemViewType(int position) {
        ListaCategoriaDTO dto = secciones.get(position);
        // A null URL and an empty URL both select the text layout.
        if(dto.getUrl() == null || dto.getUrl().isEmpty()){
            return VIEW_TYPE_TEXT;
        } else {
            return VIEW_TYPE_IMAGE;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_TEXT) {
            LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
            return new ListaSeccionAdapter.ListTextViewHolder(ElementoSeccionBinding.inflate(layoutInflater, parent, false));
        } else {
            LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
            return new ListaSeccionAdapter.ListImageViewHolder(ElementoOfertaLineaBinding.inflate(layoutInflater, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ListaCategoriaDTO seccion = secciones.get(position);
        // Dispatching by holder class matches the type that getItemViewType chose for the same
        // position.
        if (holder instanceof ListTextViewHolder) {
            ListTextViewHolder textViewHolder = (ListTextViewHolder) holder;
            textViewHolder.bind(seccion);
        } else if (holder instanceof ListImageViewHolder) {
            ListImageViewHolder imageViewHolder = (ListImageViewHolder) holder;
            imageViewHolder.bind(seccion);
        }
    }

    @Override
    public int getItemCount() {
        return secciones == null ? 0 : secciones.size();
    }

    public void setItems(List<ListaCategoriaDTO> secciones){
        this.secciones = secciones;
        notifyDataSetChanged();
    }

    class ListTextViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        private final ElementoSeccionBinding binding;

        ListTextViewHolder(ElementoSeccionBinding binding){
            super(binding.getRoot());
            this.binding = binding;
            binding.cv.setOnClickListener(this);
        }

        void bind(ListaCategoriaDTO seccion){
            binding.tvSeccion.setText(seccion.getNombre());
            if(seccion.getHijos() != null && !seccion.getHijos().isEmpty()){
                // The extra entry reuses the section's list and category ids, with the localized
                // "see all" label and false as the last argument.
                ListaCategoriaDTO verTodo = new ListaCategoriaDTO(seccion.getIdLista(), ListaSeccionAdapter.this.activity.getString(R.string.lb_ver_todo), seccion.getIdCategoria(), false);
                // bind runs again each time the row is rebound, so this contains check, which
                // relies on ListaCategoriaDTO equality, keeps the entry from being added
                // repeatedly. A section with one child gets no entry, while one with three
                // children ends up with four.
                if(!seccion.getHijos().contains(verTodo) && seccion.getHijos().size() > 1){
                    seccion.getHijos().add(verTodo);
                }
            } else {
                // Sections without children hide the nested list.
                binding.rv.setVisibility(View.GONE);
            }
        }

        @Override
        public void onClick(View v) {
            try{
                if(v.getId() == R.id.cv){
                    // An unbound holder gives position -1, so get throws and the tap is only
                    // logged.
                    listener.muestraSeccion(secciones.get(getBindingAdapterPosition()));
                }
            } catch(IndexOutOfBoundsException ex){
                ex.printStackTrace();
            }
        }
    }

    class ListImageViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        private final ElementoOfertaLineaBinding binding;

        ListImageViewHolder(ElementoOfertaLineaBinding binding){
            super(binding.getRoot());
            this.binding = binding;
            binding.cv.setOnClickListener(this);
        }

        void bind(ListaCategoriaDTO seccion){
            binding.tvNombre.setText(seccion.getNombre());
            // Uses the application context, so the request is not tied to the activity's
            // lifecycle; DiskCacheStrategy.ALL keeps both the source and the resized image on
            // disk.
            Glide.with(ListaSeccionAdapter.this.activity.getApplicationContext())
                    .load(seccion.getUrl()).fitCenter().error(R.drawable.ic_warning)
                    .diskCacheStrategy(DiskCacheStrategy.ALL).priority(Priority.NORMAL)
                    .into(binding.ivCategoria);
        }

        @Override
        public void onClick(View v) {
            try{
                if(v.getId() == R.id.cv){
                    listener.muestraSeccion(secciones.get(getBindingAdapterPosition()));
                }
            } catch(IndexOutOfBoundsException ex){
                ex.printStackTrace();
            }
        }
    }
}
