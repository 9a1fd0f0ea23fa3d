/*
 * Shows offer categories as cards, each with a name and an image, and passes a tap on a card to
 * the hosting activity. The activity given to the constructor does two jobs: it supplies the
 * context for Glide, and, cast, it is the listener. It must therefore implement
 * CategoriaOfertasListener. Rows come from the constructor list or from setItems, which replaces
 * the whole list. A click reads the current list at tap time, so it resolves against the latest
 * items.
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
import com.valrerio.shoescollectionapp.dto.CategoriaOfertaDTO;

import java.util.List;

@SuppressWarnings("SwitchStatementWithTooFewBranches")
public class CategoriaOfertasAdapter extends RecyclerView.Adapter<CategoriaOfertasAdapter.OfertaHolder> {

    /**
     * Not final because setItems replaces it; a null list yields zero rows through getItemCount.
     */
    private List<CategoriaOfertaDTO> ofertas;
    private final Activity activity;
    private final CategoriaOfertasListener listener;

    public CategoriaOfertasAdapter(Activity activity, List<CategoriaOfertaDTO> ofertas) {
        this.ofertas = ofertas;
        this.activity = activity;
        // The cast throws ClassCastException at construction if the activity does not implement
        // CategoriaOfertasListener.
        listener = (CategoriaOfertasListener) activity;
    }

    @NonNull
    @Override
    public OfertaHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        ElementoOfertaLineaBinding binding = ElementoOfertaLineaBinding.inflate(layoutInflater, parent, false);
        return new OfertaHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull OfertaHolder holder, int position) {
        holder.bind(ofertas.get(position));
    }

    @Override
    public int getItemCount() {
        return ofertas == null ? 0 : ofertas.size();
    }

    public void setItems(List<CategoriaOfertaDTO> ofertas) {
        this.ofertas = ofertas;
        // No diff is computed, so every visible row is rebound after the swap.
        notifyDataSetChanged();
    }

    class OfertaHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private final ElementoOfertaLineaBinding binding;

        OfertaHolder(ElementoOfertaLineaBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Only the card gets this holder as listener, so onClick only ever receives R.id.cv.
            binding.cv.setOnClickListener(this);
        }

        void bind(CategoriaOfertaDTO oferta) {
            binding.tvNombre.setText(oferta.getNombre());
            // The application context ties the request to the app's lifetime rather than the
            // activity's; on a failed load ic_warning is shown, and ALL caches both the source and
            // the transformed image on disk.
            Glide.with(activity.getApplicationContext())
                    .load(oferta.getUrlFoto())
                    .fitCenter()
                    .error(R.drawable.ic_warning)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .priority(Priority.NORMAL)
                    .into(binding.ivCategoria);
        }

        @Override
        public void onClick(View view) {

            try {

                switch (view.getId()) {
                    case R.id.cv:
                        // getBindingAdapterPosition returns NO_POSITION (-1) when the holder is
                        // not bound, for example mid-removal; get(-1) then throws
                        // IndexOutOfBoundsException, which the catch below absorbs, so the tap is
                        // dropped.
                        listener.muestraProductos(ofertas.get(getBindingAdapterPosition()));
                        break;
                }

            } catch (IndexOutOfBoundsException e) {
                e.printStackTrace();
            }
        }
    }

    public interface CategoriaOfertasListener {
        void muestraProductos(CategoriaOfertaDTO categoria);
    }
}
