/*
 * Draws the navigation menu from an array of MenuDTO and tracks one focused entry, which is shown
 * in bold. Focus changes either from outside through setChecked or from a tap. A tap rebinds the
 * old and new rows and reports the new position to the host context, which the constructor casts
 * to MenuListener. Each row can show an unread-count badge and an icon looked up by name. The
 * tickets entry also shows a "new" badge while a timestamp stored in shared preferences is recent.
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
import com.valrerio.shoescollectionapp.databinding.ElementoMenuBinding;
import com.valrerio.shoescollectionapp.dto.MenuDTO;
import com.valrerio.shoescollectionapp.enums.Keys;

public class MenuAdapter extends RecyclerView.Adapter<MenuAdapter.MenuHolder> {

    public interface MenuListener{
        void setNavigationMenuItem(int position);
    }

    private final MenuListener listener;
    private final Context context;
    private MenuDTO[] elementos;
    /**
     * Position of the bold entry; it starts at the first item and every bind reads it.
     */
    private int focusedItem = 0;

    public MenuAdapter(MenuDTO[] elementos, Context context){
        this.context = context;
        this.listener = (MenuListener)context;
        this.elementos = elementos;
    }

    @NonNull
    @Override
    public MenuAdapter.MenuHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        return new MenuAdapter.MenuHolder(ElementoMenuBinding.inflate(layoutInflater, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MenuAdapter.MenuHolder holder, int position) {
        holder.bind(elementos[position]);
    }

    @Override
    public int getItemCount() {
        return elementos != null ? elementos.length : 0;
    }

    /**
     * Both the old and the new position are notified, so the old row drops its bold font and the
     * new one gains it; moving from 0 to 3, for example, rebinds rows 0 and 3.
     */
    public void setChecked(int position){
        int previousFocusedItem = focusedItem;
        focusedItem = position;
        notifyItemChanged(previousFocusedItem);
        notifyItemChanged(focusedItem);
    }

    /**
     * With the array null, getItemCount reports 0 and the menu empties; setBadge cannot be used
     * after this because it indexes the array.
     */
    public void clear(){
        elementos = null;
        notifyDataSetChanged();
    }

    /**
     * Writes the count into the DTO so the next bind shows or hides the badge; position must lie
     * inside the array.
     */
    public void setBadge(int position, int cantidad){
        elementos[position].setUnread(cantidad);
        notifyDataSetChanged();
    }

    public class MenuHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        private final ElementoMenuBinding binding;

        MenuHolder(ElementoMenuBinding binding){
            super(binding.getRoot());
            this.binding = binding;
            binding.layout_2.setOnClickListener(this);
        }

        void bind(final MenuDTO dto){
            binding.tvTitulo.setText(dto.getTitulo());
            // Badge and icon start hidden on every bind because rows are reused; the checks below
            // reveal them.
            binding.badge.setVisibility(View.GONE);
            binding.ivIcono.setVisibility(View.GONE);

            // The tickets entry is recognized by comparing its title with the localized tickets
            // string.
            if(dto.getTitulo().equals(context.getString(R.string.lb_tickets))){
                // A stored time of 0, which is also the default when the key is absent, means
                // there are no new tickets.
                long fechaNuevosTicket = context.getSharedPreferences("MenuPreferences", Context.MODE_PRIVATE).getLong(Keys.KEY_FECHA_TICKETS.getKey(), 0);
                if(fechaNuevosTicket > 0L){
                    long diferencia = System.currentTimeMillis() - fechaNuevosTicket;
                    // Badge shown for 30 days after new tickets
                    if(diferencia < 2592000000L){
                        binding.badgeNuevo.setVisibility(View.VISIBLE);
                    } else {
                        binding.badgeNuevo.setVisibility(View.GONE);
                    }
                } else {
                    binding.badgeNuevo.setVisibility(View.GONE);
                }
            } else {
                binding.badgeNuevo.setVisibility(View.GONE);
            }

            // Counts of zero or less leave the badge hidden.
            if(dto.getUnread() > 0){
                binding.badge.setVisibility(View.VISIBLE);
                binding.badge.setText(String.valueOf(dto.getUnread()));
            }

            if(!dto.getIcono().isEmpty()){
                // The icon string is the name of a drawable resource, resolved at run time within
                // this app's package.
                binding.ivIcono.setImageResource(context.getResources().getIdentifier(dto.getIcono(), "drawable", context.getPackageName()));
                binding.ivIcono.setVisibility(View.VISIBLE);
            }

            // Compares against the layout position, so the bold font follows the row's place in
            // the list.
            if(focusedItem != getLayoutPosition()) {
                binding.tvTitulo.setTypeface(ResourcesCompat.getFont(context, R.font.roboto_regular));
            } else {
                binding.tvTitulo.setTypeface(ResourcesCompat.getFont(context, R.font.roboto_bold));
            }
        }

        @Override
        public void onClick(View view) {
            try{
                binding.tvTitulo.setTypeface(ResourcesCompat.getFont(context, R.font.roboto_bold));
                MenuAdapter.this.notifyItemChanged(focusedItem);
                // The previous row is notified before focusedItem moves, so it rebinds with the
                // regular font; the tapped row is then notified and the host is told its position.
                focusedItem = getBindingAdapterPosition();
                MenuAdapter.this.notifyItemChanged(focusedItem);
                listener.setNavigationMenuItem(focusedItem);
            } catch(IndexOutOfBoundsException ex){
                ex.printStackTrace();
            }
        }
    }
}
