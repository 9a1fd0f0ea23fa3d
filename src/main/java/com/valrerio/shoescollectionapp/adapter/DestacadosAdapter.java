/*
 * Shows promoted banners as tappable images and turns each tap into a call on a listener, chosen
 * by the banner's action id. The listener is the Context given to the constructor, so that context
 * must implement DestacadosListener. The list is held by reference and is only replaced as a whole
 * through setItems, which redraws every row. Each holder looks up its banner by its current
 * position when tapped, and every tap on a non-null banner is first reported to contadorVistas
 * before any dispatch.
 */
package com.valrerio.shoescollectionapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.valrerio.shoescollectionapp.R;
import com.valrerio.shoescollectionapp.databinding.ElementoDestacadoBinding;
import com.valrerio.shoescollectionapp.dto.DestacadoDTO;

import java.util.List;

public class DestacadosAdapter extends RecyclerView.Adapter<DestacadosAdapter.DestacadosHolder> {

    private final Context context;
    private final DestacadosAdapter.DestacadosListener listener;
    private List<DestacadoDTO> banners;

    public DestacadosAdapter(Context context, List<DestacadoDTO> banners) {
        this.context = context;
        this.banners = banners;
        // The cast throws ClassCastException at construction when the context does not implement
        // DestacadosListener.
        listener = (DestacadosAdapter.DestacadosListener) context;
    }

    public void setItems(List<DestacadoDTO> banners) {
        this.banners = banners;
        // The whole list is swapped with no item diff, so every visible row is rebound.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public DestacadosAdapter.DestacadosHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new DestacadosAdapter.DestacadosHolder(ElementoDestacadoBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull DestacadosAdapter.DestacadosHolder holder, int position) {
        holder.bind(banners.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be attached before data arrives.
        return banners == null ? 0 : banners.size();
    }

    public class DestacadosHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private final ElementoDestacadoBinding binding;

        DestacadosHolder(ElementoDestacadoBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // The listener is attached once per holder, and onClick looks the banner up by
            // position, so a recycled holder always acts on the banner it currently shows.
            binding.ibDestacado.setOnClickListener(this);
        }

        void bind(DestacadoDTO banner) {
            // The application context keeps the request independent of the host's lifecycle;
            // ic_loading shows while loading, ic_warning on failure, and DiskCacheStrategy.ALL
            // caches both source and resized data.
            Glide
                    .with(context.getApplicationContext())
                    .load(banner.getUrlImagen())
                    .placeholder(R.drawable.ic_loading)
                    .fitCenter()
                    .error(R.drawable.ic_warning)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .priority(Priority.NORMAL)
                    .into(binding.ibDestacado);
        }

        @Override
        public void onClick(View v) {
            // getBindingAdapterPosition returns -1 while the holder is unbound, and get(-1) throws
            // IndexOutOfBoundsException, which the catch below absorbs so the tap is ignored.
            try
            {
                if (banners != null && !banners.isEmpty())
                {
                    if (banners.get(getBindingAdapterPosition()) != null)
                    {
                        DestacadoDTO banner = banners.get(getBindingAdapterPosition());
                        // The view is counted for every non-null banner, even when its action id
                        // matches none of the branches below.
                        listener.contadorVistas(banner);
                        // Ids 2, 100, 5 and 9 map straight to a listener call, 11 always asks for
                        // muestraProductos(2), 3 and 4 add a further check, and any other id does
                        // nothing past the count; for example id 4 with an empty video URL opens
                        // the published catalog.
                        if (banner.getIdAccion() == 2) {
                            listener.muestraLista(banner);
                        } else if (banner.getIdAccion() == 100) {
                            listener.muestraModulo(banner);
                        } else if (banner.getIdAccion() == 3) {
                            // getLlave must not be null, since a NullPointerException here is not
                            // caught by the IndexOutOfBoundsException handler.
                            if (banner.getProducto() != null && !banner.getProducto().getLlave().isEmpty()) {
                                listener.muestraProducto(banner);
                            }
                        } else if (banner.getIdAccion() == 4) {
                            // getUrlVideo must not be null for the same reason.
                            if (banner.getUrlVideo().isEmpty()) {
                                listener.muestraCatalogoPublicado(banner);
                            } else {
                                listener.muestraVideo(banner);
                            }
                        } else if (banner.getIdAccion() == 5) {
                            listener.llamaPDF(banner);
                        } else if (banner.getIdAccion() == 9) {
                            listener.irNavegador(banner.getDato());
                        } else if (banner.getIdAccion() == 11) {
                            listener.muestraProductos(2);
                        }
                    }
                }
            } catch (IndexOutOfBoundsException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Implemented by the hosting context and called only from DestacadosHolder.onClick.
     */
    public interface DestacadosListener {
        void contadorVistas(DestacadoDTO destacado);
        void muestraLista(DestacadoDTO destacado);
        void muestraModulo(DestacadoDTO destacado);
        void muestraCatalogoPublicado(DestacadoDTO destacado);
        void muestraVideo(DestacadoDTO destacado);
        void muestraProducto(DestacadoDTO destacado);
        void llamaPDF(DestacadoDTO destacado);
        void irNavegador(String url);
        void muestraProductos(int tipo);
    }
}
