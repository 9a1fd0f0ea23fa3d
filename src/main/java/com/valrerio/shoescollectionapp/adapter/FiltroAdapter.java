/*
 * Multi-select filter list that shows each option as plain text or, when colores is set, as text
 * next to a colour swatch. Toggling an option adds its text to or removes it from seleccionados,
 * the caller's own list, which is changed in place, while itemStateArray records the selected
 * state by adapter position for drawing. Binding marks as selected any row whose text is already
 * in seleccionados, so preselected options start highlighted. Selected rows get a grey_800
 * background and white text; unselected rows get no background and gris_oscuro_valrerio text.
 */
package com.valrerio.shoescollectionapp.adapter;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.valrerio.shoescollectionapp.R;
import com.valrerio.shoescollectionapp.databinding.ElementoCheckBinding;
import com.valrerio.shoescollectionapp.enums.ColorGeneral;

import java.util.ArrayList;
import java.util.List;

public class FiltroAdapter extends RecyclerView.Adapter<FiltroAdapter.FiltroHolder> {

    /**
     * Keyed by adapter position, defaulting to false; bind only ever sets entries to true, and
     * onClick sets them back to false.
     */
    private final SparseBooleanArray itemStateArray = new SparseBooleanArray();
    private final List<String> elementos, seleccionados;
    private final Fragment fragment;
    private final boolean colores;

    public FiltroAdapter(List<String> elementos, Fragment fragment, boolean colores, List<String> seleccionados) {
        this.elementos = elementos;
        this.fragment = fragment;
        this.seleccionados = seleccionados;
        this.colores = colores;
    }

    @Override
    @NonNull
    public FiltroHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new FiltroHolder(ElementoCheckBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull FiltroAdapter.FiltroHolder holder, int position) {
        holder.bind(elementos.get(position));
    }

    @Override
    public int getItemCount() {
        return elementos == null ? 0 : elementos.size();
    }

    public List<String> getSeleccionados() {
        // When the list is null a new empty list is returned and not stored, so additions to it do
        // not reach the adapter.
        return seleccionados != null ? seleccionados : new ArrayList<>();
    }

    class FiltroHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private final ElementoCheckBinding binding;

        FiltroHolder(ElementoCheckBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        void bind(String elemento) {
            binding.checkedTextView.setText(elemento);
            try {
                // This position is the key under which the row's selected state is read and
                // written.
                int position = getBindingAdapterPosition();
                binding.ivColor.setVisibility(View.GONE);
                // Matching uses String equality against the caller's selected texts.
                if (seleccionados.contains(elemento)) {
                    itemStateArray.put(position, true);
                }
                // Text mode makes the label itself clickable; colour mode shows the swatch and
                // makes the container clickable instead.
                if (!colores) {
                    binding.checkedTextView.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
                    binding.checkedTextView.setOnClickListener(this);
                } else {
                    binding.ivColor.setVisibility(View.VISIBLE);
                    // Background and image are cleared before drawing because a recycled holder
                    // may still carry the previous row's swatch.
                    binding.checkedTextView.setBackground(null);
                    binding.ivColor.setImageDrawable(null);
                    // ColorGeneral.getColor must return a string Color.parseColor accepts;
                    // otherwise an IllegalArgumentException is thrown, which this catch does not
                    // handle.
                    binding.ivColor.setBackgroundColor(Color.parseColor(ColorGeneral.getColor(elemento)));
                    if (fragment.getActivity() != null) {
                        // Two colour values get extra treatment: one matching BL draws a
                        // button_border image over the fill, and one matching MT replaces the fill
                        // with the multicolor_cuadrado image on a transparent background.
                        if (ColorGeneral.getColor(elemento).equals(ColorGeneral.BL.getColor())) {
                            Drawable d = ContextCompat.getDrawable(fragment.getActivity(), R.drawable.button_border);
                            binding.ivColor.setImageDrawable(d);
                        } else if (ColorGeneral.getColor(elemento).equals(ColorGeneral.MT.getColor())) {
                            binding.ivColor.setImageDrawable(ContextCompat.getDrawable(fragment.getActivity(), R.drawable.multicolor_cuadrado));
                            binding.ivColor.setBackgroundColor(Color.TRANSPARENT);
                        }
                    }
                    binding.layout_2.setOnClickListener(this);
                }
                // The highlight is reapplied from the stored state on every bind so recycled rows
                // show the right selection.
                if (!itemStateArray.get(position, false)) {
                    binding.checkedTextView.setBackground(null);
                    binding.checkedTextView.setTextColor(fragment.getResources().getColor(R.color.gris_oscuro_valrerio));
                } else {
                    binding.checkedTextView.setBackgroundColor(fragment.getResources().getColor(R.color.grey_800));
                    binding.checkedTextView.setTextColor(fragment.getResources().getColor(android.R.color.white));
                }
            } catch (IndexOutOfBoundsException e){
                e.printStackTrace();
            }
        }

        @Override
        public void onClick(View v) {
            try {
                // The text view branch acts only in text mode and the container branch only in
                // colour mode, matching where bind attached the listener.
                if (v.getId() == R.id.checkedTextView) {
                    if (!colores) {
                        if (!itemStateArray.get(getBindingAdapterPosition(), false)) {
                            // The row's displayed text is what enters seleccionados; remove drops
                            // only the first equal entry.
                            seleccionados.add(binding.checkedTextView.getText().toString());
                            itemStateArray.put(getBindingAdapterPosition(), true);
                            binding.checkedTextView.setChecked(true);
                            binding.checkedTextView.setBackgroundColor(fragment.getResources().getColor(R.color.grey_800));
                            binding.checkedTextView.setTextColor(fragment.getResources().getColor(android.R.color.white));
                        } else {
                            seleccionados.remove(binding.checkedTextView.getText().toString());
                            itemStateArray.put(getBindingAdapterPosition(), false);
                            binding.checkedTextView.setChecked(false);
                            binding.checkedTextView.setBackground(null);
                            binding.checkedTextView.setTextColor(fragment.getResources().getColor(R.color.gris_oscuro_valrerio));
                        }
                    }
                } else if (v.getId() == R.id.layout) {
                    if (colores) {
                        if (!itemStateArray.get(getBindingAdapterPosition(), false)) {
                            seleccionados.add(binding.checkedTextView.getText().toString());
                            itemStateArray.put(getBindingAdapterPosition(), true);
                            binding.checkedTextView.setChecked(true);
                            binding.checkedTextView.setBackgroundColor(fragment.getResources().getColor(R.color.grey_800));
                            binding.checkedTextView.setTextColor(fragment.getResources().getColor(android.R.color.white));
                        } else {
                            seleccionados.remove(binding.checkedTextView.getText().toString());
                            itemStateArray.put(getBindingAdapterPosition(), false);
                            binding.checkedTextView.setChecked(false);
                            binding.checkedTextView.setBackground(null);
                            binding.checkedTextView.setTextColor(fragment.getResources().getColor(R.color.gris_oscuro_valrerio));
                        }
                    }
                }
            } catch (IndexOutOfBoundsException e) {
                e.printStackTrace();
            }
        }
    }
}
