package com.valrerio.shoescollectionapp.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.valrerio.shoescollectionapp.R;
import com.valrerio.shoescollectionapp.databinding.ElementoBusquedaPinsBinding;
import com.valrerio.shoescollectionapp.dto.SucursalDTO;
import com.valrerio.shoescollectionapp.util.Util;

import java.util.ArrayList;
import java.util.List;

/** Adaptador de sucursales para el RecyclerView del fragment <b>SucursalesFragment</b> */
public class SucursalesFragmentAdapter extends RecyclerView.Adapter<SucursalesFragmentAdapter.ViewHolder> {

    /** Actividad actual */
    private final Activity activity;
    /** Objeto de interface donde se implementarán los métodos para mostrar la ventana del Pin en el mapa */
    private final SucursalesAdapterListener listener;
    /** Lista de sucursales */
    private List<SucursalDTO> sucursales;
    /** Lista auxiliar para filtros */
    private List<SucursalDTO> sucursalesCopy;

    /**
     * The constructor keeps the given list as the visible one and a separate copy as the source
     * for every filter, so filtering never shrinks the data it filters from. A null list fails
     * here on the copy.
     */
    public SucursalesFragmentAdapter(Activity actividad, List<SucursalDTO> sucursales, SucursalesAdapterListener listener) {
        this.sucursales = sucursales;
        this.sucursalesCopy = new ArrayList<>(sucursales);
        this.activity = actividad;
        this.listener = listener;
    }

    @NonNull
    @Override
    public SucursalesFragmentAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        ElementoBusquedaPinsBinding binding = ElementoBusquedaPinsBinding.inflate(inflater, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull SucursalesFragmentAdapter.ViewHolder holder, int position) {
        // Reads from the visible (possibly filtered) list, so positions match what filter() last
        // produced.
        holder.bind(sucursales.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list shows as an empty RecyclerView instead of failing on size().
        if(this.sucursales == null)return 0;
        return this.sucursales.size();
    }

    /**
     * <b>{@link SucursalesFragmentAdapter#filter(String)}</b> Filtra el listado de la lista principal [sucursales] con el texto que se proporcionó.
     * @param texto {@link String} para filtrar los resultados
     */
    public void filter(String texto) {
        List<SucursalDTO> temp;
        // Empty text restores the full set as a new list, so later filters never alias the copy.
        if(texto.isEmpty()){
            temp = new ArrayList<>(sucursalesCopy);
        } else {
            temp = new ArrayList<>();
            // Both sides are lowercased with the default locale, so "Centro" matches "cen" and
            // "CENTRO". Any null name or address fails here.
            texto = texto.toLowerCase();
            for (SucursalDTO sucursal : sucursalesCopy) {
                // A branch is kept when the text appears in either field; each branch is added
                // once even if both match.
                if (sucursal.getNombrePublico().toLowerCase().contains(texto) || sucursal.getDireccion().toLowerCase().contains(texto)) {
                    temp.add(sucursal);
                }
            }
        }
        // The visible list is replaced before the notify, so the RecyclerView rebinds against the
        // filtered result.
        this.sucursales = temp;
        notifyDataSetChanged();
    }

    /**
     * <b>{@link SucursalesFragmentAdapter#setItems(List)}</b> Sustituye los ArrayList de sucursales:
     * <b>sucursales</b> y <b>sucursalesCopy</b> por nuevo listado de sucursales
     * @param sucursales {@link List<SucursalDTO>} Lista de sucursales para mostrar en nuevo listado
     */
    public void setItems(List<SucursalDTO> sucursales) {
        // Both lists are reset together so the next filter works on the new data. Nothing here
        // notifies the RecyclerView.
        this.sucursales = sucursales;
        this.sucursalesCopy = new ArrayList<>(sucursales);
    }

    /**
     * <b>{@link SucursalesAdapterListener}</b> Interface para el listener de click de los elementos del
     * <b>RecyclerView</b>
     */
    public interface SucursalesAdapterListener {
        /**
         * <b>{@link SucursalesAdapterListener#muestraPin(float, float)}</b> Abre la ventana del Pin de la sucursal y muestra
         * la información de la sucursal seleccionada
         * @param lat {@link Float} Latitud de la sucursal
         * @param lon {@link Float} Longitud de la sucursal
         */
        void muestraPin(float lat, float lon);
    }

    /** Clase <b>ViewHolder</b> para las vistas del <b>RecyclerView</b> */
    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        /** Objeto que manipula las vistas por código en cada elemento de la vista del <b>RecyclerView</b> */
        private final ElementoBusquedaPinsBinding binding;

        /**
         * <b>{@link ViewHolder#ViewHolder(ElementoBusquedaPinsBinding)}</b> Constructor del <b>ViewHolder</b>
         * @param binding {@link ElementoBusquedaPinsBinding} Objeto que manipula las vistas por código
         */
        ViewHolder(ElementoBusquedaPinsBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Only the layout_2 container reacts to clicks, not the whole item root.
            this.binding.layout_2.setOnClickListener(this);
        }

        /**
         * <b>{@link ViewHolder#bind(SucursalDTO)}</b> Muestra la información de la sucursal en el <b>RecyclerView</b>
         * @param sucursal {@link SucursalDTO} Sucursal para mostrar en las vistas
         */
        void bind(SucursalDTO sucursal) {
            this.binding.tvNombrePublico.setText(sucursal.getNombrePublico());
            // The address is shown through Util's formatting, while filtering matches on the raw
            // address text.
            this.binding.tvDireccion.setText(Util.formatoCapitalizarSentencia(sucursal.getDireccion()));
            this.binding.tvEstado.setText(sucursal.getNombreEstado());
            this.binding.ivPin.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_pin_maps));
        }

        /**
         * Sobreescritura del método {@link ViewHolder#onClick(View)}
         * para mostrar la ventana del Pin en el mapa
         * @param view {@link View} Vista seleccionada
         */
        @Override
        public void onClick(View view) {
            try{
                // The position comes from the visible list, so a click after filtering opens the
                // pin of the branch shown, not of the full list.
                SucursalDTO sucursal = sucursales.get(this.getBindingAdapterPosition());
                listener.muestraPin(sucursal.getLatitud(), sucursal.getLongitud());
            }
            catch(IndexOutOfBoundsException e){
                e.printStackTrace();
            }
        }
    }
}
