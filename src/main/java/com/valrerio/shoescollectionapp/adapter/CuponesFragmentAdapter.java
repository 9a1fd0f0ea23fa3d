/*
 * Lists coupon groups, each a single text row showing the status name and a number. A status icon
 * sits on the left and an arrow on the right. The row inflates a plain layout and finds the
 * TextView by id instead of using view binding. A tap on the text passes the row's item to
 * CuponesFragment, which is both the listener and the string source, and setItems replaces the
 * list.
 */
package com.valrerio.shoescollectionapp.adapter;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.valrerio.shoescollectionapp.R;
import com.valrerio.shoescollectionapp.dto.CabeceraCuponDTO;
import com.valrerio.shoescollectionapp.fragments.CuponesFragment;

import java.util.List;

public class CuponesFragmentAdapter extends RecyclerView.Adapter<CuponesFragmentAdapter.Holder> {

    private final Activity activity;
    private final CuponesFragment fragment;
    private final CuponesFragmentListener listener;

    private List<CabeceraCuponDTO> items;

    public CuponesFragmentAdapter(List<CabeceraCuponDTO> items, Activity activity, CuponesFragment fragment) {
        this.items = items;
        this.activity = activity;
        this.fragment = fragment;
        // Assigned without a cast, so CuponesFragment must implement CuponesFragmentListener for
        // this to compile.
        listener = fragment;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // Inflated without view binding; Holder finds tvNombre itself.
        View view = layoutInflater.inflate(R.layout.elemento_cabecera_cupon, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public void setItems(List<CabeceraCuponDTO> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    class Holder extends RecyclerView.ViewHolder implements View.OnClickListener {

        final TextView tvNombre;

        Holder(View itemView) {
            super(itemView);
            tvNombre = itemView.findViewById(R.id.tvNombre);
            // The text view is the only clickable view, so onClick only sees R.id.tvNombre.
            tvNombre.setOnClickListener(this);
        }

        void bind(CabeceraCuponDTO dto) {
            tvNombre.setText(fragment.getString(R.string.lb_cupon_cabecera, dto.getEstatusCupon().getNombre(), dto.getNumero()));
            // The left icon is looked up at runtime by name: getIdentifier searches the app's
            // package for a drawable called by the status's getIcono() value, so that string must
            // match a drawable resource name.
            Drawable leftDrawable = ContextCompat.getDrawable(activity, activity.getResources().getIdentifier(dto.getEstatusCupon().getIcono(), "drawable", activity.getPackageName()));
            Drawable rightDrawable = ContextCompat.getDrawable(activity, R.drawable.ic_arrow_right);
            // Intrinsic bounds give each drawable its own size; the top and bottom slots stay
            // empty.
            tvNombre.setCompoundDrawablesWithIntrinsicBounds(leftDrawable, null, rightDrawable, null);
        }

        @Override
        public void onClick(View v) {

            switch (v.getId()) {
                case R.id.tvNombre:
                    // The try covers only the lookup, where position -1 from an unbound holder
                    // throws IndexOutOfBoundsException.
                    try {
                        listener.muestraDatos(items.get(getBindingAdapterPosition()));
                    } catch (IndexOutOfBoundsException e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
    }


    public interface CuponesFragmentListener {
        void muestraDatos(CabeceraCuponDTO dto);
    }
}
