/*
 * Lists catalogs as colored cards, marking premium catalogs in their displayed name and showing a
 * presale icon when the catalog's action is PREVENTA_ACTIVA. The card background comes from the
 * catalog's color string and turns dark gray when that string cannot be parsed. Taps and long
 * presses hand the catalog to muestraSecciones and muestraMensaje of the context, which must
 * implement CatalogosFragmentListener.
 */
package com.valrerio.shoescollectionapp.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valrerio.shoescollectionapp.R;
import com.valrerio.shoescollectionapp.databinding.ElementoCatalogoBinding;
import com.valrerio.shoescollectionapp.dto.CatalogoDTO;
import com.valrerio.shoescollectionapp.enums.Accion;

import java.util.List;

/*
    RecyclerViewAdapter para listar los catalogos en el Fragment Inicio/Buscar
 */
public class CatalogosFragmentAdapter extends RecyclerView.Adapter<CatalogosFragmentAdapter.CatalogoFragmentHolder> {

    private List<CatalogoDTO> catalogos;
    private final CatalogosFragmentListener listener;
    private final Context context;

    public interface CatalogosFragmentListener {
        void muestraSecciones(CatalogoDTO catalogo);

        void muestraMensaje(CatalogoDTO catalogo);
    }

    public CatalogosFragmentAdapter(List<CatalogoDTO> catalogoList, Context context) {
        this.catalogos = catalogoList;
        // The context itself must implement CatalogosFragmentListener, or this cast throws
        // ClassCastException.
        this.listener = (CatalogosFragmentAdapter.CatalogosFragmentListener) context;
        this.context = context;
    }

    @Override
    public CatalogosFragmentAdapter.CatalogoFragmentHolder onCreateViewHolder(ViewGroup parent, int i) {
        return new CatalogoFragmentHolder(ElementoCatalogoBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CatalogosFragmentAdapter.CatalogoFragmentHolder holder, int position) {
        holder.bind(catalogos.get(position));
    }

    @Override
    public int getItemCount() {
        return (catalogos == null) ? 0 : catalogos.size();
    }

    //Tiene solo un viewholder
    class CatalogoFragmentHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

        private final ElementoCatalogoBinding binding;

        CatalogoFragmentHolder(ElementoCatalogoBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            this.binding.cv.setOnClickListener(this);
            this.binding.cv.setOnLongClickListener(this);
        }

        void bind(CatalogoDTO catalogo) {

            // Premium catalogs have their name formatted into lb_premium; other catalogs show the
            // raw name.
            String nombre = catalogo.isPremium() ? context.getString(R.string.lb_premium, catalogo.getNombre()) : catalogo.getNombre();

            binding.tvNombre.setText(nombre);
            // Compares the enum by identity: the icon shows only for PREVENTA_ACTIVA and is
            // removed with GONE for any other action, including null.
            binding.ivPreventa.setVisibility(Accion.PREVENTA_ACTIVA == catalogo.getAccion() ? View.VISIBLE : View.GONE);

            //Define el color de fondo del Catalogo
            //Valida if el color es distinto a vacio se realiza el parse
            try {
                // Color.parseColor accepts forms such as #RRGGBB or #AARRGGBB and throws
                // IllegalArgumentException for anything else, which the catch turns into gray. An
                // empty string skips the call, so a recycled card keeps the previous catalog's
                // color. getColor must be non-null.
                if (!catalogo.getColor().isEmpty()) {
                    binding.cv.setCardBackgroundColor(Color.parseColor(catalogo.getColor()));
                }
            } catch (IllegalArgumentException e) {
                //Si el color está mal configurado se carga de color gris la tarjeta de catalogo
                binding.cv.setCardBackgroundColor(Color.DKGRAY);
                // The parse error is only logged; the row still binds.
                e.printStackTrace();
            }

        }

        @Override
        public void onClick(View v) {
            try {
                // A tap while the list is updating can give position -1; the resulting
                // IndexOutOfBoundsException is caught and the tap is ignored.
                listener.muestraSecciones(catalogos.get(getBindingAdapterPosition()));
            } catch (IndexOutOfBoundsException e) {
                e.printStackTrace();
            }
        }

        @Override
        public boolean onLongClick(View view) {
            try {
                listener.muestraMensaje(catalogos.get(getBindingAdapterPosition()));
            } catch (IndexOutOfBoundsException e) {
                e.printStackTrace();
            }
            // Returning true consumes the long press, so muestraSecciones is not called as well.
            return true;
        }
    }

    public void setItems(List<CatalogoDTO> catalogoList) {
        // The new list is kept by reference, and every row is redrawn.
        this.catalogos = catalogoList;
        notifyDataSetChanged();
    }

}
