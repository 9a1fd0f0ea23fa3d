/*
 * Single-choice list of cancellation reasons in which the last option also reveals a free-text
 * field. checked holds the selected index, -1 for none, and comentario holds the resulting reason
 * text, which callers read through getComentario. Choosing an ordinary option copies its text into
 * comentario; choosing the last option clears it so that whatever is typed into the field,
 * captured by the TextWatcher, becomes the reason. Every tap redraws all rows so only one stays
 * checked.
 */
package com.valrerio.shoescollectionapp.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valrerio.shoescollectionapp.R;
import com.valrerio.shoescollectionapp.databinding.ElementoCancelacionBinding;

import java.util.List;

public class DialogCancelacionAdapter extends RecyclerView.Adapter<DialogCancelacionAdapter.OpcionHolder> {

    private final List<String> opciones;
    private int checked;
    private String comentario;

    public DialogCancelacionAdapter(List<String> opciones) {
        this.opciones = opciones;
        // -1 matches no index, so no row starts checked and the comment field starts hidden.
        checked = -1;
        comentario = "";
    }

    @NonNull
    @Override
    public DialogCancelacionAdapter.OpcionHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new DialogCancelacionAdapter.OpcionHolder(ElementoCancelacionBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(DialogCancelacionAdapter.OpcionHolder holder, int position) {
        holder.bind(opciones.get(position));
    }

    @Override
    public int getItemCount() {
        return opciones == null ? 0 : opciones.size();
    }

    public String getComentario() {
        return comentario;
    }

    class OpcionHolder extends RecyclerView.ViewHolder implements View.OnClickListener, TextWatcher {

        private final ElementoCancelacionBinding binding;

        OpcionHolder(ElementoCancelacionBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.checkedTextView.setOnClickListener(this);
            // The watcher is added once per holder; since the field is only made visible on the
            // checked last row, that is where typing normally reaches it.
            binding.etComentario.addTextChangedListener(this);
        }

        void bind(String opcion) {
            binding.checkedTextView.setText(opcion);
            // Rows are reset first because holders are recycled and would otherwise keep an
            // earlier check mark or visible field.
            binding.inputComentario.setVisibility(View.GONE);
            binding.checkedTextView.setChecked(false);
            // indexOf finds the first match, so with duplicate option texts only the first copy
            // can show as checked.
            if (checked == opciones.indexOf(opcion)) {
                binding.checkedTextView.setChecked(true);
                if (checked == opciones.size()-1) {
                    binding.inputComentario.setVisibility(View.VISIBLE);
                }
            }
        }

        @Override
        public void onClick(View v) {
            try {
                if (v.getId() == R.id.checkedTextView) {
                    // With position -1 the get below throws and is caught, but checked has already
                    // become -1, leaving no selection without a redraw.
                    checked = getBindingAdapterPosition();
                    comentario = opciones.get(checked);
                    // With four options, tapping index 1 sets comentario to that option's text,
                    // while tapping index 3 sets it to "" and shows the field on the next bind.
                    if (checked == opciones.size()-1) {
                        comentario = "";
                    }
                    notifyDataSetChanged();
                }
            } catch (IndexOutOfBoundsException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Each edit overwrites comentario with the field's full current text.
            comentario = String.valueOf(s);
        }
    }
}
