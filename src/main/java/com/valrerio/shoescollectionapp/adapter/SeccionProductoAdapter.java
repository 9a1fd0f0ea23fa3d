/*
 * Backs a RecyclerView of products that can be drawn either as list rows or as grid cards, with
 * text search, checkbox filters and sorting all done in memory. setItems must be called first: it
 * keeps the Realm results as the untouched source and copies them into the list that is actually
 * shown. Each search, filter, reset and recognised sort rebuilds that shown list from the source,
 * so it replaces the effect of the previous one instead of stacking on it. Both holder types show
 * prices and discounts according to the SessionManager state, and they report taps back to the
 * hosting activity through SeccionProductoListener.
 */
package com.valrerio.shoescollectionapp.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.valrerio.shoescollectionapp.R;
import com.valrerio.shoescollectionapp.databinding.ElementoGridProductoBinding;
import com.valrerio.shoescollectionapp.databinding.ElementoOfertaBinding;
import com.valrerio.shoescollectionapp.dto.ProductoDTO;
import com.valrerio.shoescollectionapp.enums.ColorGeneral;
import com.valrerio.shoescollectionapp.util.Constante;
import com.valrerio.shoescollectionapp.util.SessionManager;
import com.valrerio.shoescollectionapp.util.Util;

import io.realm.Case;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.List;

/**
 * Every row uses the same view type, chosen by isGridView, so the list never mixes row and card
 * layouts.
 */
public class SeccionProductoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used for string resources, drawables and the Glide context in both holders.
     */
    private final Activity activity;
    /**
     * The same object as activity, seen through the callback interface.
     */
    private final SeccionProductoListener listener;
    private final SessionManager session;
    /**
     * View type codes returned by getItemViewType and checked again in onCreateViewHolder and
     * onBindViewHolder.
     */
    private final static int VIEW_TYPE_LIST = 0;
    private final static int VIEW_TYPE_GRID = 1;

    /**
     * The list that is displayed and indexed by position, including in the click handlers. It is
     * null until setItems is called.
     */
    private List<ProductoDTO> productos;
    /**
     * The full unfiltered Realm results. Every filter, search and sort queries or sorts this,
     * never productos.
     */
    private RealmResults<ProductoDTO> productosCopy;
    private boolean isGridView;
    /**
     * Only ordenaListaTemporada sets this value, and getOrdenActual reads it back.
     */
    private int ordenActual;

    public SeccionProductoAdapter(Activity activity, SessionManager session, boolean isGridView) {
        this.activity = activity;
        // Throws ClassCastException at construction if the activity does not implement
        // SeccionProductoListener.
        this.listener = (SeccionProductoListener) activity;
        this.session = session;
        this.isGridView = isGridView;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());

        // Any code other than VIEW_TYPE_LIST falls through to the grid holder.
        switch (viewType) {
            case VIEW_TYPE_LIST:
                return new ListViewHolder(ElementoOfertaBinding.inflate(layoutInflater, parent, false));

            default:
                return new GridViewHolder(ElementoGridProductoBinding.inflate(layoutInflater, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The position indexes the shown list, which may be filtered or sorted, not the Realm
        // source.
        ProductoDTO producto = productos.get(position);
        switch (holder.getItemViewType()) {
            case VIEW_TYPE_LIST:
                ((ListViewHolder) holder).bind(producto);
                break;
            case VIEW_TYPE_GRID:
                ((GridViewHolder) holder).bind(producto);
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Depends only on the flag, not on the position, so every row gets the same type.
        return isGridView ? VIEW_TYPE_GRID : VIEW_TYPE_LIST;
    }

    public void setGridView(boolean gridView) {
        // Only the flag changes here and nothing is notified. Rows already built keep their old
        // layout until the caller triggers a rebind, for example through notifyDataSetChanged.
        isGridView = gridView;
    }

    /**
     * Each call starts again from the full source, so it drops any checkbox filter or sort applied
     * before.
     */
    public void filtraBusqueda(final String texto) {
        if (productosCopy != null) {
            // An empty text shows everything. Otherwise a product matches when the text appears,
            // ignoring case, in its visible code, brand name or model. For example, "ni" matches a
            // brand "NIKE". A null text throws NullPointerException on isEmpty.
            RealmResults<ProductoDTO> resultado = texto.isEmpty() ? productosCopy :
                    productosCopy.where()
                    .contains("codigoVisible", texto, Case.INSENSITIVE).or()
                    .contains("nombreMarca", texto, Case.INSENSITIVE).or()
                    .contains("modelo", texto, Case.INSENSITIVE)
                    .findAll();
            // Copies the matching products into a plain list, so the rows shown stay fixed until
            // the next rebuild.
            productos = new ArrayList<>(resultado);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        // Reports zero rows before setItems, so RecyclerView can bind the adapter before any data
        // arrives.
        return productos == null ? 0 : productos.size();
    }

    public void setItems(final RealmResults<ProductoDTO> productos) {
        // The shown list is a copy, so later changes to it do not touch the Realm results.
        this.productos = new ArrayList<>(productos);
        // The live results are kept as the source for every later query and sort.
        this.productosCopy = productos;
        notifyDataSetChanged();
    }

    /**
     * Each list holds the checked values of one facet. An empty list means that facet is not
     * filtered, and no list may be null.
     */
    public void filtra(final List<String> marcasChecked, final List<String> colChecked,
                       final List<String> depChecked, final List<String> tallasChecked) {
        if (productosCopy != null) {
            RealmResults<ProductoDTO> resultado;
            // The chain covers all sixteen combinations of empty and non-empty lists. Later
            // conditions are looser only because earlier branches have already taken the narrower
            // cases, so each branch ends up combining with AND an "in" condition for exactly the
            // non-empty lists. For example, brands {"X"} and sizes {"26"} skip branches 1 to 7 and
            // land on branch 8, which keeps products of brand X that have any linked size whose
            // visible value is 26. Reordering the branches would break this.
            if (marcasChecked.isEmpty() && colChecked.isEmpty() && depChecked.isEmpty() && tallasChecked.isEmpty())
                resultado = productosCopy;
            else if (!marcasChecked.isEmpty() && colChecked.isEmpty() && depChecked.isEmpty() && tallasChecked.isEmpty()) // 1
                resultado = productosCopy.where().in("nombreMarca", marcasChecked.toArray(new String[0])).findAll();
            else if (marcasChecked.isEmpty() && !colChecked.isEmpty() && depChecked.isEmpty() && tallasChecked.isEmpty()) // 2
                resultado = productosCopy.where().in("nombreColor", colChecked.toArray(new String[0])).findAll();
            else if (marcasChecked.isEmpty() && colChecked.isEmpty() && !depChecked.isEmpty() && tallasChecked.isEmpty()) // 3
                resultado = productosCopy.where().in("departamento", depChecked.toArray(new String[0])).findAll();
            else if (marcasChecked.isEmpty() && colChecked.isEmpty() && depChecked.isEmpty()) // 4
                resultado = productosCopy.where().in("tallasDisponibles.tallaVisible", tallasChecked.toArray(new String[0])).findAll();
            else if (!marcasChecked.isEmpty() && !colChecked.isEmpty() && depChecked.isEmpty() && tallasChecked.isEmpty()) // 5
                resultado = productosCopy.where().in("nombreMarca", marcasChecked.toArray(new String[0]))
                        .and().in("nombreColor", colChecked.toArray(new String[0]))
                        .findAll();
            else if (!marcasChecked.isEmpty() && colChecked.isEmpty() && !depChecked.isEmpty() && tallasChecked.isEmpty()) // 6
                resultado = productosCopy.where().in("nombreMarca", marcasChecked.toArray(new String[0]))
                        .and().in("departamento", depChecked.toArray(new String[0]))
                        .findAll();
            else if (marcasChecked.isEmpty() && !colChecked.isEmpty() && !depChecked.isEmpty() && tallasChecked.isEmpty()) // 7
                resultado = productosCopy.where().in("nombreColor", colChecked.toArray(new String[0]))
                        .and().in("departamento", depChecked.toArray(new String[0]))
                        .findAll();
            else if (!marcasChecked.isEmpty() && colChecked.isEmpty() && depChecked.isEmpty()) // 8
                resultado = productosCopy.where().in("tallasDisponibles.tallaVisible", tallasChecked.toArray(new String[0]))
                        .and().in("nombreMarca", marcasChecked.toArray(new String[0]))
                        .findAll();
            else if (marcasChecked.isEmpty() && !colChecked.isEmpty() && depChecked.isEmpty()) // 9
                resultado = productosCopy.where().in("tallasDisponibles.tallaVisible", tallasChecked.toArray(new String[0]))
                        .and().in("nombreColor", colChecked.toArray(new String[0]))
                        .findAll();
            else if (marcasChecked.isEmpty() && colChecked.isEmpty()) // 10
                resultado = productosCopy.where().in("tallasDisponibles.tallaVisible", tallasChecked.toArray(new String[0]))
                        .and().in("departamento", depChecked.toArray(new String[0]))
                        .findAll();
            else if (!marcasChecked.isEmpty() && colChecked.isEmpty()) // 11
                resultado = productosCopy.where().in("tallasDisponibles.tallaVisible", tallasChecked.toArray(new String[0]))
                        .and().in("departamento", depChecked.toArray(new String[0]))
                        .and().in("nombreMarca", marcasChecked.toArray(new String[0]))
                        .findAll();
            else if (marcasChecked.isEmpty()) // 12
                resultado = productosCopy.where().in("tallasDisponibles.tallaVisible", tallasChecked.toArray(new String[0]))
                        .and().in("departamento", depChecked.toArray(new String[0]))
                        .and().in("nombreColor", colChecked.toArray(new String[0]))
                        .findAll();
            else if (depChecked.isEmpty()) // 13
                resultado = productosCopy.where().in("tallasDisponibles.tallaVisible", tallasChecked.toArray(new String[0]))
                        .and().in("nombreColor", colChecked.toArray(new String[0]))
                        .and().in("nombreMarca", marcasChecked.toArray(new String[0]))
                        .findAll();
            else if (tallasChecked.isEmpty()) // 14
                resultado = productosCopy.where().in("departamento", depChecked.toArray(new String[0]))
                        .and().in("nombreColor", colChecked.toArray(new String[0]))
                        .and().in("nombreMarca", marcasChecked.toArray(new String[0]))
                        .findAll();
            else // 15
                resultado = productosCopy.where().in("nombreColor", colChecked.toArray(new String[0]))
                        .and().in("departamento", depChecked.toArray(new String[0]))
                        .and().in("nombreMarca", marcasChecked.toArray(new String[0]))
                        .and().in("tallasDisponibles.tallaVisible", tallasChecked.toArray(new String[0]))
                        .findAll();

            // productos is never null here because productosCopy is only set together with it.
            // Clearing also empties any list a caller got earlier from getItems, before the new
            // list replaces it.
            productos.clear();
            productos = new ArrayList<>(resultado);
            notifyDataSetChanged();
        }
    }

    // Ordenamiento / filter
    public void removeFilter() {
        // Restores the full source in its stored order, dropping any search, filter or sort.
        // Nothing happens before setItems.
        if (productosCopy != null) {
            // The fresh copy keeps later filtering from changing the Realm results.
            productos = new ArrayList<>(productosCopy);
            notifyDataSetChanged();
        }
    }

    public void ordena(int opcion) {
        if (productosCopy != null) {
            // Stays null when the option matches none of the cases.
            RealmResults<ProductoDTO> ordenada = null;
            // Realm sort returns new sorted results and leaves productosCopy in its original
            // order, so a later reset still shows that order.
            switch (opcion) {
                case Constante.ORDEN_PAGINA:
                    // Ordenamos por página
                    ordenada = productosCopy.sort("pagina", Sort.ASCENDING);
                    break;
                case Constante.ORDEN_MARCA:
                    // Ordenamos por nombre de marca
                    ordenada = productosCopy.sort("nombreMarca", Sort.ASCENDING);
                    break;
                case Constante.ORDEN_COLOR:
                    // Ordenamos por color
                    ordenada = productosCopy.sort("color", Sort.ASCENDING);
                    break;
                case Constante.ORDEN_PRECIO_LISTA_SECCION:
                    // Ordenamos por precio
                    ordenada = productosCopy.sort("precio", Sort.ASCENDING);
                    break;
            }
            // With an unknown option the current shown list, filtered or not, is kept, but the
            // views are still refreshed.
            if (ordenada != null) {
                productos = new ArrayList<>(ordenada);
            }
            notifyDataSetChanged();
        }
    }

    public void ordenaListaTemporada(int opcion) {
        // Saved before the null check, so getOrdenActual returns the last option requested even
        // when there are no items yet.
        ordenActual = opcion;
        if (productosCopy != null) {
            RealmResults<ProductoDTO> ordenada;
            // Otra opción conserva el orden original
            ordenada = productosCopy;
            // Options not listed here keep the order of the source as loaded.
            switch (opcion) {
                case Constante.ORDEN_MARCA_LISTA_TEMPORADA:
                    // Ordenamos por nombre de marca
                    ordenada = productosCopy.sort("nombreMarca", Sort.ASCENDING);
                    break;
                case Constante.ORDEN_COLOR_LISTA_TEMPORADA:
                    // Ordenamos por color
                    ordenada = productosCopy.sort("color", Sort.ASCENDING);
                    break;
                case Constante.ORDEN_PRECIO_LISTA_TEMPORADA:
                    // Ordenamos por precio
                    ordenada = productosCopy.sort("precio", Sort.ASCENDING);
                    break;
            }
            // The result is built from the full source, so any active filter or search is dropped.
            productos = new ArrayList<>(ordenada);
            notifyDataSetChanged();
        }
    }

    public int getOrdenActual() {
        return ordenActual;
    }

    // GETTERS & SETTERS
    @Override
    public long getItemId(int position) {
        // The id is just the index, so it points to a different product after each filter or sort.
        return position;
    }

    public List<ProductoDTO> getItems() {
        // Returns the internal list itself rather than a copy, or a new empty list before
        // setItems.
        return productos == null ? new ArrayList<>() : productos;
    }


    // HOLDERS
    class ListViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener, View.OnLongClickListener {

        /**
         * Each holder keeps its view binding so bind can reach the child views without looking
         * them up again.
         */
        private final ElementoOfertaBinding binding;

        ListViewHolder(ElementoOfertaBinding binding) {
            super(binding.getRoot());
            this.binding =  binding;

            // Only this inner layout listens for taps. Long presses are not wired up for list
            // rows.
            binding.layout_2.setOnClickListener(this);
        }

        void bind(final ProductoDTO producto) {

            // Loads a 128 by 128 thumbnail with no disk cache, showing a loading icon while it
            // loads and a warning icon on failure. The application context is used, so the request
            // follows the app's lifecycle rather than the activity's.
            Glide.with(activity.getApplicationContext())
                    .load(producto.getUrl())
                    .override(128, 128)
                    .placeholder(R.drawable.ic_loading)
                    .fitCenter()
                    .error(R.drawable.ic_warning)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .priority(Priority.NORMAL)
                    .into(binding.ivProducto);

            binding.tvProducto.setText(Util.formatoCapitalizarSentencia(producto.getNombreMarca()));
            binding.tvCodigo.setText(activity.getString(R.string.lb_codigo_producto_2, producto.getCodigoVisible()));
            binding.tvDescripcion.setText(producto.getDescripcionOferta());
            binding.tvTallas.setText(activity.getString(R.string.lb_tallas_disp, producto.getTallasTexto()));

            // Every branch below sets the visibility of each price and discount view it touches,
            // because a recycled holder would otherwise keep the views from the last product it
            // showed.
            if (session.isLoggedIn()) {
                // A null or empty discount text hides the badge.
                if (producto.getDescuentoTexto() != null && !producto.getDescuentoTexto().isEmpty()) {
                    binding.tvDescuento.setVisibility(View.VISIBLE);
                    binding.tvDescuento.setText(producto.getDescuentoTexto());
                } else {
                    binding.tvDescuento.setVisibility(View.GONE);
                }
                // The extra-discount text and its icon are shown or hidden together.
                if (producto.getDescuentoDoble() != null && !producto.getDescuentoDoble().isEmpty()) {
                    binding.ivAdd.setVisibility(View.VISIBLE);
                    binding.tvDescuentoAdicional.setVisibility(View.VISIBLE);
                    binding.tvDescuentoAdicional.setText(producto.getDescuentoDoble());
                } else {
                    binding.ivAdd.setVisibility(View.GONE);
                    binding.tvDescuentoAdicional.setVisibility(View.GONE);
                }

                // There are three price cases: both prices set, only the regular price set, or no
                // usable regular price, which hides both price views.
                if (producto.getPrecio() > 0 && producto.getPrecioOferta() > 0) {
                    binding.tvPrecio.setVisibility(View.VISIBLE);
                    binding.tvPrecioNormal.setVisibility(View.VISIBLE);
                    binding.tvPrecioNormal.setBackgroundResource(R.drawable.line_red);

                    double precioP = producto.getPrecio();
                    double precioO = producto.getPrecioOferta();
                    // A default session or the member price type shows the stored prices as they
                    // are. getPrecio goes into tvPrecio with the offer format, and getPrecioOferta
                    // goes into tvPrecioNormal with the red line behind it.
                    if (session.isDefecto() || session.getTipoPrecio().equals(activity.getString(R.string.precio_socio))) {
                        binding.tvPrecio.setText(activity.getString(R.string.lb_precio_oferta, precioP));
                        binding.tvPrecioNormal.setText(activity.getString(R.string.lb_precio, precioO));
                    } else if (!session.getTipoPrecio().equals(activity.getString(R.string.precio_socio))) {
                        // Adds the session percentage and rounds to a whole number. For example, a
                        // price of 199.9 at 10 percent becomes 199.9 + 19.99 = 219.89, which
                        // rounds to 220. Dividing by 100.0 keeps the division in floating point.
                        precioP =  Math.round(precioP + ((session.getPorcentaje() / 100.0) * precioP));
                        precioO =  Math.round(precioO + ((session.getPorcentaje() / 100.0) * precioO));
                        binding.tvPrecio.setText(activity.getString(R.string.lb_precio_oferta, precioP));
                        binding.tvPrecioNormal.setText(activity.getString(R.string.lb_precio_cliente, precioO));
                    }
                } else if (producto.getPrecio() > 0 && producto.getPrecioOferta() == 0) {
                    binding.tvPrecioNormal.setVisibility(View.VISIBLE);
                    // Clears the red line drawable that the offer case may have left on this
                    // recycled view.
                    binding.tvPrecioNormal.setBackground(null);
                    binding.tvPrecio.setVisibility(View.GONE);
                    binding.tvLeyenda.setVisibility(View.GONE);

                    double precioP = producto.getPrecio();
                    if (session.isDefecto() || session.getTipoPrecio().equals(activity.getString(R.string.precio_socio))) {
                        binding.tvPrecioNormal.setText(activity.getString(R.string.lb_precio, precioP));
                    } else if (!session.getTipoPrecio().equals(activity.getString(R.string.precio_socio))) {
                        precioP =  Math.round(precioP + ((session.getPorcentaje() / 100.0) * precioP));
                        binding.tvPrecioNormal.setText(activity.getString(R.string.lb_precio_cliente, precioP));
                    }
                } else {
                    binding.tvPrecio.setVisibility(View.GONE);
                    binding.tvPrecioNormal.setVisibility(View.GONE);
                }
            } else {
                // Logged-out users see no prices or discounts at all.
                binding.tvDescuento.setVisibility(View.GONE);
                binding.ivAdd.setVisibility(View.GONE);
                binding.tvDescuentoAdicional.setVisibility(View.GONE);
                binding.tvPrecio.setVisibility(View.GONE);
                binding.tvPrecioNormal.setVisibility(View.GONE);
            }
        }

        @Override public void onClick(View v) {
            final ProductoDTO dto;
            // While the adapter is changing this can be NO_POSITION (-1). The lookup then throws
            // IndexOutOfBoundsException, which is caught so the tap is ignored.
            final int position = getBindingAdapterPosition();

            try {
                dto = productos.get(position);
                listener.muestraProducto(dto);
            } catch (IndexOutOfBoundsException e) {
                e.printStackTrace();
            }
        }

        @Override
        public boolean onLongClick(View v) {
            return false;
        }
    }

    class GridViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener, View.OnLongClickListener {

        private final ElementoGridProductoBinding binding;

        public GridViewHolder(ElementoGridProductoBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

            // The whole card handles both tap and long press.
            binding.cv.setOnClickListener(this);
            binding.cv.setOnLongClickListener(this);
        }

        void bind(final ProductoDTO producto) {

            // Loads the card image as a bitmap and caches both the original and the resized
            // version on disk.
            Glide.with(activity.getApplicationContext())
                    .asBitmap()
                    .load(producto.getUrl())
                    .placeholder(R.drawable.ic_loading)
                    .fitCenter()
                    .error(R.drawable.ic_warning)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .priority(Priority.NORMAL)
                    .into(binding.ivProducto);

            // Puts the round color drawable back first, because an earlier multicolor product may
            // have swapped it on this recycled view.
            binding.ivColor.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.color_producto));
            if (producto.getHexColor() != null && !producto.getHexColor().isEmpty()) {
                // Tints the circle with the product's hex color. Color.parseColor throws
                // IllegalArgumentException on text it cannot parse.
                binding.ivColor.setColorFilter(Color.parseColor(producto.getHexColor()));
            } else
                binding.ivColor.setColorFilter(null);

            // These two color names override the tint from above: one shows the circle without a
            // tint, and the other shows the multicolor drawable without a tint.
            if (producto.getNombreColor().equals(ColorGeneral.BL.getNombre())) {
                binding.ivColor.setColorFilter(null);
            } else if (producto.getNombreColor().equals(ColorGeneral.MT.getNombre())) {
                binding.ivColor.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.multicolor_circulo));
                binding.ivColor.setColorFilter(null);
            }

            binding.tvProducto.setText(Util.formatoCapitalizarSentencia(producto.getNombreMarca()));
            // Uses a different code label string than list rows.
            binding.tvCodigo.setText(activity.getString(R.string.lb_codigo_visible, producto.getCodigoVisible()));
            if (session.isLoggedIn()) {
                if (producto.getDescuentoTexto() != null && !producto.getDescuentoTexto().isEmpty()) {
                    binding.tvDescuento.setVisibility(View.VISIBLE);
                    binding.tvDescuento.setText(producto.getDescuentoTexto());
                } else {
                    binding.tvDescuento.setVisibility(View.GONE);
                }
                if (producto.getDescuentoDoble() != null && !producto.getDescuentoDoble().isEmpty()) {
                    binding.ivAdd.setVisibility(View.VISIBLE);
                    binding.tvDescuentoAdicional.setVisibility(View.VISIBLE);
                    binding.tvDescuentoAdicional.setText(producto.getDescuentoDoble());
                } else {
                    binding.ivAdd.setVisibility(View.GONE);
                    binding.tvDescuentoAdicional.setVisibility(View.GONE);
                }

                // Grid cards have the same three price cases as list rows, but they also switch
                // the color dot off when an offer is shown and back on otherwise.
                if (producto.getPrecio() > 0 && producto.getPrecioOferta() > 0) {
                    binding.tvPrecio.setVisibility(View.VISIBLE);
                    binding.tvPrecioRojo.setVisibility(View.VISIBLE);
                    // Strikes through the crossed-out price, building the flags from tvPrecio's
                    // current paint flags.
                    binding.tvPrecioRojo.setPaintFlags(binding.tvPrecio.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    binding.tvPrecioOferta.setVisibility(View.VISIBLE);
                    binding.ivColor.setVisibility(View.GONE);

                    double precioP = producto.getPrecio();
                    double precioO = producto.getPrecioOferta();
                    // tvPrecio and tvPrecioRojo both get the offer price, and the regular price
                    // goes into tvPrecioOferta with the offer format.
                    if (session.isDefecto() || session.getTipoPrecio().equals(activity.getString(R.string.precio_socio))) {
                        binding.tvPrecioOferta.setText(activity.getString(R.string.lb_precio_oferta, precioP));
                        binding.tvPrecio.setText(activity.getString(R.string.lb_precio, precioO));
                        binding.tvPrecioRojo.setText(activity.getString(R.string.lb_precio, precioO));
                    } else if (!session.getTipoPrecio().equals(activity.getString(R.string.precio_socio))) {
                        // Applies the same markup and rounding as in list rows. For example, 100
                        // at 15 percent becomes 115.
                        precioP =  Math.round(precioP + ((session.getPorcentaje() / 100.0) * precioP));
                        precioO =  Math.round(precioO + ((session.getPorcentaje() / 100.0) * precioO));
                        binding.tvPrecioOferta.setText(activity.getString(R.string.lb_precio_oferta, precioP));
                        binding.tvPrecio.setText(activity.getString(R.string.lb_precio_cliente, precioO));
                        binding.tvPrecioRojo.setText(activity.getString(R.string.lb_precio_cliente, precioO));
                    }
                } else if (producto.getPrecio() > 0 && producto.getPrecioOferta() == 0) {
                    binding.tvPrecio.setVisibility(View.VISIBLE);
                    // Clears any background left on this recycled view.
                    binding.tvPrecio.setBackground(null);
                    binding.tvPrecioOferta.setVisibility(View.GONE);
                    binding.tvPrecioRojo.setVisibility(View.GONE);
                    binding.ivColor.setVisibility(View.VISIBLE);

                    double precioP = producto.getPrecio();
                    if (session.isDefecto() || session.getTipoPrecio().equals(activity.getString(R.string.precio_socio))) {
                        binding.tvPrecio.setText(activity.getString(R.string.lb_precio, precioP));
                    } else if (!session.getTipoPrecio().equals(activity.getString(R.string.precio_socio))) {
                        precioP =  Math.round(precioP + ((session.getPorcentaje() / 100.0) * precioP));
                        binding.tvPrecio.setText(activity.getString(R.string.lb_precio_cliente, precioP));
                    }
                } else {
                    binding.tvPrecio.setVisibility(View.GONE);
                    binding.tvPrecioOferta.setVisibility(View.GONE);
                    binding.tvPrecioRojo.setVisibility(View.GONE);
                    binding.ivColor.setVisibility(View.VISIBLE);
                }
            } else {
                // Logged out, only the name, code, image and color dot stay visible.
                binding.ivColor.setVisibility(View.VISIBLE);
                binding.tvDescuento.setVisibility(View.GONE);
                binding.ivAdd.setVisibility(View.GONE);
                binding.tvDescuentoAdicional.setVisibility(View.GONE);
                binding.tvPrecio.setVisibility(View.GONE);
                binding.tvPrecioOferta.setVisibility(View.GONE);
                binding.tvPrecioRojo.setVisibility(View.GONE);
            }
        }

        @Override public void onClick(View v) {
            final ProductoDTO dto;
            // Uses the absolute position, while list rows use the binding adapter position. Both
            // index the same productos list, and an invalid position is caught below.
            final int position = getAbsoluteAdapterPosition();

            try {
                dto = productos.get(position);
                listener.muestraProducto(dto);
            } catch (IndexOutOfBoundsException e) {
                e.printStackTrace();
            }
        }

        @Override public boolean onLongClick(View v) {
            final int position = getAbsoluteAdapterPosition();
            try {
                ProductoDTO producto = productos.get(position);
                listener.muestraMensaje(producto);
            } catch (IndexOutOfBoundsException e) {
                e.printStackTrace();
            }
            // Returns true even when the lookup fails, so the long press is always marked as
            // handled.
            return true;
        }
    }

    /**
     * Implemented by the hosting activity, as the constructor cast requires. A tap calls
     * muestraProducto and a long press on a grid card calls muestraMensaje.
     */
    public interface SeccionProductoListener {
        void muestraProducto(ProductoDTO producto);
        void muestraMensaje(ProductoDTO producto);
    }
}
