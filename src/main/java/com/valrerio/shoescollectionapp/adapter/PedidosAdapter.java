/*
 * Renders a list of ConsultaDTO orders as ElementoPedidoBinding rows in a RecyclerView. Each row's
 * status decides the status text, the colors, the date line and which action buttons appear. Taps
 * go back to the hosting Activity, which must implement PedidosListener because the constructor
 * casts it. When a row attaches to the window, it may start a one-time guided tour built with
 * MaterialShowcaseSequence. A SharedPreferences flag for each tour, kept in a file named by
 * Util.getAppVersion(), stops that tour from repeating. The shared ejecutado flag stops this
 * adapter from starting more than one tour.
 */
package com.valrerio.shoescollectionapp.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.valrerio.shoescollectionapp.R;
import com.valrerio.shoescollectionapp.databinding.ElementoPedidoBinding;
import com.valrerio.shoescollectionapp.dto.ConsultaDTO;
import com.valrerio.shoescollectionapp.enums.CanalPedido;
import com.valrerio.shoescollectionapp.util.Util;

import java.util.List;
import java.util.Locale;

import uk.co.deanwild.materialshowcaseview.MaterialShowcaseSequence;
import uk.co.deanwild.materialshowcaseview.MaterialShowcaseView;
import uk.co.deanwild.materialshowcaseview.ShowcaseConfig;

public class PedidosAdapter extends RecyclerView.Adapter<PedidosAdapter.PedidosHolder> {

    /**
     * May be null, and getItemCount then reports zero rows. setItems replaces the list as a whole,
     * and onClick and firstRun read it by adapter position.
     */
    private List<ConsultaDTO> pedidos;
    /**
     * Set to true by muestraAyuda and checked by firstRun. Once any row of this adapter has shown
     * a tour, no other row starts one, even if that tour's own preference flag is still unset.
     */
    private boolean ejecutado = false;
    private final Activity activity;
    /**
     * This is the Activity itself, cast to the interface. Every click callback goes through it.
     */
    private final PedidosAdapter.PedidosListener listener;
    /**
     * When true, bind shows the price through Util.formatoClavePrecio, leaves the percentage out
     * of the client detail and always hides the earnings line.
     */
    private final boolean oculta;

    /**
     * The cast to PedidosListener throws ClassCastException here if the Activity does not
     * implement the interface.
     */
    public PedidosAdapter(Activity activity, List<ConsultaDTO> pedidos, boolean oculta) {
        this.pedidos = pedidos;
        this.activity = activity;
        this.oculta = oculta;
        this.listener = ((PedidosAdapter.PedidosListener) activity);
    }

    @NonNull
    @Override
    public PedidosAdapter.PedidosHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView adds the item view to the parent itself.
        ElementoPedidoBinding binding = ElementoPedidoBinding.inflate(layoutInflater, parent, false);
        return new PedidosAdapter.PedidosHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull PedidosAdapter.PedidosHolder holder, int position) {
        // Holders are recycled, so bind must set every view state it can change, not only the ones
        // that differ from the layout.
        holder.bind(this.pedidos.get(position));
    }

    /**
     * The tour starts here and not in bind because the firstRun* checks need their target views
     * attached to the window, and during bind they are not yet attached.
     */
    @Override
    public void onViewAttachedToWindow(@NonNull PedidosAdapter.PedidosHolder holder) {
        holder.firstRun();
    }

    @Override
    public int getItemCount() {
        return this.pedidos == null ? 0 : this.pedidos.size();
    }

    /**
     * notifyDataSetChanged rebinds every visible row, and no item-level diff is computed. A null
     * list gives an empty adapter.
     */
    public void setItems(List<ConsultaDTO> elementos) {
        this.pedidos = elementos;
        notifyDataSetChanged();
    }

    /**
     * Implemented by the hosting Activity. Item callbacks receive the ConsultaDTO at the row's
     * current adapter position, and irEnvios and muestraMensaje receive no item.
     */
    public interface PedidosListener {
        void muestraDialogoImagen(ConsultaDTO producto);

        void muestraDialogoAlerta(ConsultaDTO mensaje);

        void muestraOpcionesCancelacion(ConsultaDTO producto);

        void muestraProrrogaPermitida(ConsultaDTO producto);

        void irEnvios();

        void muestraMensaje(String mensaje);

        void addProducto(String codeProducto);
    }

    /**
     * One instance serves as click listener for six views and as long-click listener for the four
     * buttons, and it dispatches by view id.
     */
    class PedidosHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        private final ElementoPedidoBinding binding;

        PedidosHolder(ElementoPedidoBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.destino.setOnClickListener(this);
            binding.ivProducto.setOnClickListener(this);
            binding.btnCancelar.setOnClickListener(this);
            binding.btnProrroga.setOnClickListener(this);
            binding.btnEnvios.setOnClickListener(this);
            binding.btnAgregarProducto.setOnClickListener(this);

            binding.btnCancelar.setOnLongClickListener(this);
            binding.btnProrroga.setOnLongClickListener(this);
            binding.btnEnvios.setOnLongClickListener(this);
            binding.btnAgregarProducto.setOnLongClickListener(this);
        }

        /**
         * The first block resets the views that later branches change: date text, date color, date
         * font and date visibility, with all three action buttons hidden. This keeps a recycled
         * holder from showing the previous row's state. The status switch then overrides these
         * defaults.
         */
        void bind(ConsultaDTO producto) {

            this.binding.cabecera.setVisibility(View.GONE);
            // Glide.with on the application context ties the request to the application lifecycle,
            // not the Activity's. The image is decoded at 250x250 and never written to the disk
            // cache, so a load that misses the memory cache fetches the source again.
            Glide.with(activity.getApplicationContext())
                    .load(producto.getFoto())
                    .placeholder(R.drawable.ic_loading)
                    .fitCenter()
                    .error(R.drawable.ic_warning)
                    .override(250, 250)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .priority(Priority.NORMAL)
                    .into(this.binding.ivProducto);

            this.binding.tvMarca.setText(producto.getNombreMarca());
            // This default price text uses formatoNumero, and the oculta branch below overwrites
            // it.
            this.binding.tvProductoPrecioSocio.setText(activity.getString(R.string.lb_producto_precio_socio, producto.getDescripcion(), Util.formatoNumero(producto.getPrecio())));
            this.binding.tvCodigo.setText(activity.getString(R.string.lb_codigo_producto, producto.getCodigo()));
            this.binding.tvGanancia.setText(activity.getString(R.string.lb_ganancia, Util.formatoNumero(producto.getGanancia())));
            this.binding.tvCanal.setText(activity.getString(R.string.lb_pedido_por, CanalPedido.getCanal(producto.getIdCanal()).getNombre()));
            this.binding.tvFechaPrometida.setText(activity.getString(R.string.lb_fecha_prometida, producto.getFechaPrometida()));
            this.binding.tvFechaPrometida.setTextColor(activity.getResources().getColor(R.color.gris_oscuro_valrerio));
            this.binding.tvFechaPrometida.setTypeface(ResourcesCompat.getFont(activity, R.font.roboto_regular));
            this.binding.tvFechaPrometida.setVisibility(View.VISIBLE);
            // Only the RECIBIDO and DOMICILIO cases show these buttons again. bind never changes
            // the visibility of btnAgregarProducto.
            this.binding.btnCancelar.setVisibility(View.GONE);
            this.binding.btnProrroga.setVisibility(View.GONE);
            this.binding.btnEnvios.setVisibility(View.GONE);


            // An empty client name hides the client detail and the earnings line. getNombreCliente
            // must not return null, since isEmpty is called on it.
            if (producto.getNombreCliente().isEmpty()) {
                this.binding.tvClienteDetalle.setVisibility(View.GONE);
                this.binding.tvGanancia.setVisibility(View.GONE);
            } else {
                this.binding.tvClienteDetalle.setVisibility(View.VISIBLE);
                this.binding.tvGanancia.setVisibility(View.VISIBLE);
            }

            if (oculta) {
                // The client detail is filled with an empty percentage even when the client name
                // is empty. In that case the line was hidden just above and stays hidden.
                this.binding.tvProductoPrecioSocio.setText(activity.getString(R.string.lb_producto_precio_socio, producto.getDescripcion(), Util.formatoClavePrecio(producto.getPrecio())));
                this.binding.tvClienteDetalle.setText(activity.getString(R.string.lb_cliente_detalle, producto.getNombreCliente(), "", Util.formatoNumero(producto.getPrecioCliente())));
                this.binding.tvGanancia.setVisibility(View.GONE);
            } else {
                if (!producto.getNombreCliente().isEmpty()) {
                    // %1$d needs an integral percentage, for example 15 gives "15%", where %% is a
                    // literal percent sign. The earnings line is shown again only when a client is
                    // named.
                    this.binding.tvClienteDetalle.setText(activity.getString(R.string.lb_cliente_detalle, producto.getNombreCliente(), String.format(Locale.getDefault(), "%1$d%%", producto.getPorcentaje()), Util.formatoNumero(producto.getPrecioCliente())));
                    this.binding.tvGanancia.setVisibility(View.VISIBLE);
                }
            }

            // Status text and color are set only inside this switch. Several cases also replace
            // the promised-date line with the order date.
            if (producto.getEstatus() != null) {
                switch (producto.getEstatus()) {
                    case PEDIDO:
                        this.binding.tvEstatus.setText(activity.getString(R.string.lb_proceso));
                        this.binding.tvEstatus.setTextColor(activity.getResources().getColor(R.color.pedido_ambar));
                        break;
                    // Both cancellation statuses show the same label and hide the earnings line.
                    case CANCELADO_OPERACION:
                    case CANCELADO:
                        this.binding.tvEstatus.setText(activity.getString(R.string.lb_cancelado));
                        this.binding.tvEstatus.setTextColor(activity.getResources().getColor(R.color.pedido_rojo));
                        this.binding.tvFechaPrometida.setText(activity.getString(R.string.lb_fecha_pedido, producto.getFechaPedido()));
                        this.binding.tvGanancia.setVisibility(View.GONE);
                        break;
                    case VENDIDO:
                        this.binding.tvEstatus.setText(activity.getString(R.string.lb_vendido));
                        this.binding.tvEstatus.setTextColor(activity.getResources().getColor(R.color.verde_valrerio));
                        this.binding.tvFechaPrometida.setText(activity.getString(R.string.lb_fecha_pedido, producto.getFechaPedido()));
                        break;
                    case ENVIADO:
                    case SURTIDO:
                        this.binding.tvEstatus.setText(activity.getString(R.string.lb_confirmado));
                        this.binding.tvEstatus.setTextColor(activity.getResources().getColor(R.color.verde_valrerio));
                        break;
                    // The cancel button is shown for every RECIBIDO row. The envíos button and
                    // alternate texts appear only when a paquetería id is present, and then the
                    // extension date can still replace the status text.
                    case RECIBIDO:
                        this.binding.btnCancelar.setVisibility(View.VISIBLE);
                        this.binding.tvEstatus.setText(activity.getString(R.string.lb_disponible));
                        this.binding.tvEstatus.setTextColor(activity.getResources().getColor(R.color.pedido_azul));
                        this.binding.tvFechaPrometida.setText(activity.getString(R.string.lb_proximo_cancelar, producto.getFechaProrroga()));

                        if (!producto.getIdPaqueteria().isEmpty()) {
                            this.binding.btnEnvios.setVisibility(View.VISIBLE);
                            this.binding.tvEstatus.setText(activity.getString(R.string.lb_disponible_envio));
                            this.binding.tvFechaPrometida.setText(activity.getString(R.string.lb_proximo_cancelar_envio, producto.getFechaProrroga()));
                        }

                        // With no extension date there is nothing to count down, so the date line
                        // and the extension button are hidden.
                        if (producto.getFechaProrroga().isEmpty()) {
                            this.binding.tvFechaPrometida.setVisibility(View.GONE);
                            this.binding.btnProrroga.setVisibility(View.GONE);

                        } else {
                            // A dias of 0 or 1 marks the order as about to expire, in red. A
                            // negative dias, for example -3, marks it expired, shows the
                            // expired-date text and turns the date back to dark gray. A dias of 2
                            // or more, for example 5, keeps the available text and color set
                            // above.
                            int dias = Util.getDiasDiferencia(Util.getFechaActual(), producto.getFechaProrroga());


                            if (dias <= 1 && dias >= 0) {
                                this.binding.tvEstatus.setText(activity.getString(R.string.lb_proximo_vencer));
                                this.binding.tvEstatus.setTextColor(activity.getResources().getColor(R.color.pedido_rojo));
                                this.binding.tvFechaPrometida.setTextColor(activity.getResources().getColor(R.color.pedido_rojo));
                            } else if (dias < 0) {
                                this.binding.tvEstatus.setText(activity.getString(R.string.lb_vencido));
                                this.binding.tvEstatus.setTextColor(activity.getResources().getColor(R.color.pedido_rojo));
                                this.binding.tvFechaPrometida.setText(activity.getString(R.string.lb_fecha_vencido, producto.getFechaProrroga()));
                                this.binding.tvFechaPrometida.setTextColor(activity.getResources().getColor(R.color.gris_oscuro_valrerio));
                            }
                            // These are shown for any non-empty extension date, whatever dias is,
                            // including expired orders.
                            this.binding.tvFechaPrometida.setVisibility(View.VISIBLE);
                            this.binding.btnProrroga.setVisibility(View.VISIBLE);
                        }
                        break;
                    // The label is chosen in this order: the item's own cancellation message if it
                    // has one, else "agotado" with the order date when no restock date exists,
                    // else "agotado" with the restock date. All three end in red text with the
                    // earnings line hidden.
                    case NEGADO_INVENTARIO:
                    case NEGADO_OPERACION:
                        if (!producto.getMensajeCancelado().isEmpty()) {
                            this.binding.tvEstatus.setText(producto.getMensajeCancelado());
                        } else if (producto.getFechaSurtido().isEmpty()) {
                            this.binding.tvEstatus.setText(activity.getString(R.string.lb_agotado));
                            this.binding.tvFechaPrometida.setText(activity.getString(R.string.lb_fecha_pedido, producto.getFechaPedido()));
                        } else {
                            this.binding.tvEstatus.setText(activity.getString(R.string.lb_agotado));
                            this.binding.tvFechaPrometida.setText(activity.getString(R.string.lb_disponible_pedido, producto.getFechaSurtido()));
                        }
                        this.binding.tvEstatus.setTextColor(activity.getResources().getColor(R.color.pedido_rojo));
                        this.binding.tvGanancia.setVisibility(View.GONE);
                        break;
                    // Only the envíos button is shown here, and the cancel button stays hidden
                    // from the reset above.
                    case DOMICILIO:
                        this.binding.btnEnvios.setVisibility(View.VISIBLE);
                        this.binding.tvEstatus.setText(activity.getString(R.string.lb_domicilio));
                        this.binding.tvEstatus.setTextColor(activity.getResources().getColor(R.color.verde_valrerio));
                        this.binding.tvFechaPrometida.setText(activity.getString(R.string.lb_fecha_pedido, producto.getFechaPedido()));
                        break;
                    case ABANDONADO:
                        this.binding.tvEstatus.setText(activity.getString(R.string.lb_abandonado));
                        this.binding.tvEstatus.setTextColor(activity.getResources().getColor(R.color.pedido_rojo));
                        this.binding.tvFechaPrometida.setText(activity.getString(R.string.lb_fecha_pedido, producto.getFechaPedido()));
                        this.binding.tvGanancia.setVisibility(View.GONE);
                        break;
                    case REVISADO:
                        this.binding.tvEstatus.setText(activity.getString(R.string.lb_entregado));
                        this.binding.tvEstatus.setTextColor(activity.getResources().getColor(R.color.verde_valrerio));
                        this.binding.tvFechaPrometida.setText(activity.getString(R.string.lb_fecha_pedido, producto.getFechaPedido()));
                        break;
                    // Any other status shows the enum's own name and keeps whatever text color the
                    // holder already has.
                    default:
                        this.binding.tvEstatus.setText(producto.getEstatus().getNombre());
                        break;
                }
            }

        }


        /**
         * getBindingAdapterPosition returns RecyclerView.NO_POSITION (-1) when the row no longer
         * maps to an item, for example just after removal. get(-1) then throws
         * IndexOutOfBoundsException, which is caught, so the tap does nothing beyond a logged
         * stack trace.
         */
        @Override
        public void onClick(View view) {
            try {
                ConsultaDTO producto = pedidos.get(getBindingAdapterPosition());

                if (view.getId() == R.id.destino) {
                    listener.muestraDialogoAlerta(producto);
                } else if (view.getId() == R.id.btnCancelar) {
                    listener.muestraOpcionesCancelacion(producto);
                } else if (view.getId() == R.id.btnProrroga) {
                    listener.muestraProrrogaPermitida(producto);
                } else if (view.getId() == R.id.ivProducto) {
                    listener.muestraDialogoImagen(producto);
                } else if (view.getId() == R.id.btnEnvios) {
                    // This one needs no item, but the item is still looked up above, so a stale
                    // position still ends in the catch.
                    listener.irEnvios();
                } else if (view.getId() == R.id.btnAgregarProducto) {
                    listener.addProducto(producto.getCodigo());
                }
            } catch (IndexOutOfBoundsException e) {
                e.printStackTrace();
            }
        }

        /**
         * Shows the pressed button's content description through the listener. Returning true
         * consumes the long press, so no click follows it.
         */
        @Override
        public boolean onLongClick(View v) {
            listener.muestraMensaje(v.getContentDescription().toString());
            return true;
        }

        /**
         * Runs on every attach until this adapter has shown a tour. The branch taken mirrors bind.
         * A RECIBIDO row with a paquetería id gets the envío tour. Otherwise a row with an
         * extension date gets the extension tour, where bind showed btnProrroga. If neither
         * applies, the row gets the cancel tour.
         */
        private void firstRun() {
            if (!ejecutado) {
                ConsultaDTO producto = pedidos.get(getBindingAdapterPosition());
                if (producto.getEstatus() == null) return;
                // A null status shows no tour, because a Java switch on a null enum throws
                // NullPointerException. Statuses with no tour listed fall through and show
                // nothing.
                switch (producto.getEstatus()) {
                    case SURTIDO:
                    case PEDIDO:
                        firstRunEstatus();
                        break;
                    case DOMICILIO:
                        firstRunDomicilio();
                        break;
                    case RECIBIDO:
                        if (!producto.getIdPaqueteria().isEmpty()) {
                            firstRunEnvio();
                        } else if (!producto.getFechaProrroga().isEmpty()) {
                            firstRunProrroga();
                        } else {
                            firstRunAbandonar();
                        }
                        break;
                }
            }
        }

        /**
         * Each firstRun* method follows the same pattern. It checks that its targets are attached,
         * reads its own preference key with a default of true (not yet shown) and writes false
         * with apply before starting the tour. So the tour counts as seen even if it is dismissed
         * at once. The preference file is named by Util.getAppVersion(), so every flag starts
         * unset again under a new file name.
         */
        void firstRunEstatus() {
            if (binding.tvEstatus.isAttachedToWindow()) {
                SharedPreferences prefs = activity.getSharedPreferences(Util.getAppVersion(), Context.MODE_PRIVATE);
                if (prefs.getBoolean("firstRunPedidosDestino", true)) {
                    prefs.edit().putBoolean("firstRunPedidosDestino", false).apply();
                    muestraAyuda(Opcion.ESTATUS);
                }
            }
        }

        /**
         * Used for RECIBIDO rows that have a paquetería id. The tour covers both btnCancelar and
         * btnEnvios, but only btnEnvios is checked here.
         */
        void firstRunEnvio() {
            if (binding.btnEnvios.isAttachedToWindow()) {
                SharedPreferences prefs = activity.getSharedPreferences(Util.getAppVersion(), Context.MODE_PRIVATE);
                if (prefs.getBoolean("firstRunPedidosEnvio", true)) {
                    prefs.edit().putBoolean("firstRunPedidosEnvio", false).apply();
                    muestraAyuda(Opcion.ENVIO);
                }
            }
        }

        /**
         * Both buttons must be attached, although the tour targets only btnEnvios. A GONE view
         * still counts as attached while it is in an attached hierarchy.
         */
        void firstRunDomicilio() {
            if (binding.btnEnvios.isAttachedToWindow() && binding.btnCancelar.isAttachedToWindow()) {
                SharedPreferences prefs = activity.getSharedPreferences(Util.getAppVersion(), Context.MODE_PRIVATE);
                if (prefs.getBoolean("firstRunPedidosEnviado", true)) {
                    prefs.edit().putBoolean("firstRunPedidosEnviado", false).apply();
                    muestraAyuda(Opcion.DOMICILIO);
                }
            }
        }

        /**
         * Used for RECIBIDO rows with neither a paquetería id nor an extension date. These rows
         * show only the cancel button and the status text that this tour highlights.
         */
        void firstRunAbandonar() {
            if (binding.btnCancelar.isAttachedToWindow() && binding.tvEstatus.isAttachedToWindow()) {
                SharedPreferences prefs = activity.getSharedPreferences(Util.getAppVersion(), Context.MODE_PRIVATE);
                if (prefs.getBoolean("firstRunPedidosBtnabandonar", true)) {
                    prefs.edit().putBoolean("firstRunPedidosBtnabandonar", false).apply();
                    muestraAyuda(Opcion.ABANDONAR);
                }
            }
        }

        /**
         * Reached only when the extension date is non-empty, which is the case where bind made
         * btnProrroga visible.
         */
        void firstRunProrroga() {
            if (binding.btnProrroga.isAttachedToWindow()) {
                SharedPreferences prefs = activity.getSharedPreferences(Util.getAppVersion(), Context.MODE_PRIVATE);
                if (prefs.getBoolean("firstRunPedidosBtnProrroga", true)) {
                    prefs.edit().putBoolean("firstRunPedidosBtnProrroga", false).apply();
                    muestraAyuda(Opcion.PRORROGA);
                }
            }
        }


        /**
         * ejecutado is set before the sequence starts, so rows attaching while the tour is on
         * screen do not start a second one. Items play in the order added, each dismissed by a
         * touch, after the 500 ms delay set in the config. ABANDONAR shows the status text, then
         * the cancel button. ENVIO shows the cancel button, then envíos.
         */
        private void muestraAyuda(Opcion opcion) {
            PedidosAdapter.this.ejecutado = true;

            ShowcaseConfig config = new ShowcaseConfig();
            config.setDelay(500);

            MaterialShowcaseSequence sequence = new MaterialShowcaseSequence(activity);
            sequence.setConfig(config);

            switch (opcion) {
                case ESTATUS:
                    sequence.addSequenceItem(new MaterialShowcaseView.Builder(activity)
                            .setTarget(binding.tvEstatus)
                            .setTitleText(R.string.ayuda_pedidos_estatus)
                            .withRectangleShape()
                            .setDismissOnTouch(true)
                            .build()
                    );
                    break;
                case ABANDONAR:
                    sequence.addSequenceItem(new MaterialShowcaseView.Builder(activity)
                            .setTarget(binding.tvEstatus)
                            .setTitleText(R.string.ayuda_pedido_destino)
                            .withRectangleShape()
                            .setDismissOnTouch(true)
                            .build()
                    );
                    sequence.addSequenceItem(new MaterialShowcaseView.Builder(activity)
                            .setTarget(binding.btnCancelar)
                            .setTitleText(R.string.ayuda_pedidos_cancelar)
                            .withRectangleShape()
                            .setDismissOnTouch(true)
                            .build()
                    );
                    break;
                case ENVIO:
                    sequence.addSequenceItem(new MaterialShowcaseView.Builder(activity)
                            .setTarget(binding.btnCancelar)
                            .setTitleText(R.string.ayuda_pedidos_cancelar)
                            .withRectangleShape()
                            .setDismissOnTouch(true)
                            .build()
                    );
                    sequence.addSequenceItem(new MaterialShowcaseView.Builder(activity)
                            .setTarget(binding.btnEnvios)
                            .setTitleText(R.string.ayuda_pedidos_envio)
                            .withRectangleShape()
                            .setDismissOnTouch(true)
                            .build()
                    );
                    break;
                case DOMICILIO:
                    sequence.addSequenceItem(new MaterialShowcaseView.Builder(activity)
                            .setTarget(binding.btnEnvios)
                            .setTitleText(R.string.ayuda_pedidos_envio)
                            .withRectangleShape()
                            .setDismissOnTouch(true)
                            .build()
                    );
                    break;
                case PRORROGA:
                    sequence.addSequenceItem(new MaterialShowcaseView.Builder(activity)
                            .setTarget(binding.btnProrroga)
                            .setTitleText(R.string.ayuda_pedidos_prorroga)
                            .withRectangleShape()
                            .setDismissOnTouch(true)
                            .build()
                    );
                    break;
            }

            sequence.start();
        }
    }

    /**
     * Selects the tour built in muestraAyuda: ESTATUS for PEDIDO and SURTIDO, DOMICILIO for
     * DOMICILIO, and ENVIO, PRORROGA or ABANDONAR for the three RECIBIDO cases.
     */
    private enum Opcion {
        ESTATUS,
        ABANDONAR,
        PRORROGA,
        ENVIO,
        DOMICILIO
    }
}
