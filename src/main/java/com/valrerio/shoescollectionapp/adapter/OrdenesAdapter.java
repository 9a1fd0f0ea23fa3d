/*
 * Shows a scrollable list of shipment orders, each card bound from an OrdenEnvioDTO whose status
 * decides the labels, colours and action buttons, with a nested list of its products underneath.
 * Button taps are not handled here: Holder.onClick maps the order's status to one of the
 * OrdenesListener callbacks, which the hosting activity must implement. Expansion state lives in
 * the outer adapter as a list of order ids, so it survives view recycling and is handed to each
 * freshly built product adapter on bind. When a card first attaches to the window, a one-time
 * tutorial highlight for its status is shown, remembered per status in SharedPreferences and
 * limited to one highlight per adapter instance by a shared flag.
 */
package com.valrerio.shoescollectionapp.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.valrerio.shoescollectionapp.R;
import com.valrerio.shoescollectionapp.activity.Ordenes;
import com.valrerio.shoescollectionapp.databinding.ElementoOrdenBinding;
import com.valrerio.shoescollectionapp.databinding.ElementoOrdenProductoBinding;
import com.valrerio.shoescollectionapp.dto.OrdenEnvioDTO;
import com.valrerio.shoescollectionapp.dto.OrdenProductoDTO;
import com.valrerio.shoescollectionapp.enums.Calidad;
import com.valrerio.shoescollectionapp.enums.Estatus;
import com.valrerio.shoescollectionapp.util.Util;

import java.util.ArrayList;
import java.util.List;

import uk.co.deanwild.materialshowcaseview.MaterialShowcaseSequence;
import uk.co.deanwild.materialshowcaseview.MaterialShowcaseView;
import uk.co.deanwild.materialshowcaseview.ShowcaseConfig;

public class OrdenesAdapter extends RecyclerView.Adapter<OrdenesAdapter.Holder> {

  /**
   * Source of every string, colour, drawable, preferences file and showcase view used by both
   * adapters.
   */
  private final Activity activity;
  /**
   * Ids (idLiberacion) of orders whose product list is expanded. It starts empty, so every card
   * opens collapsed, and setItems does not clear it, so an order keeps its expanded state across a
   * refresh as long as its id is unchanged.
   */
  private final List<String> seleccionados;
  /**
   * When true, product prices are rendered through Util.formatoClavePrecio instead of
   * Util.formatoNumero in the nested product rows.
   */
  private final boolean oculta;
  /**
   * Taken from the activity by a cast in the constructor, so an activity that does not implement
   * OrdenesListener makes construction fail with ClassCastException.
   */
  private final OrdenesAdapter.OrdenesListener listener;
  /**
   * May be null, in which case getItemCount reports zero rows.
   */
  private List<OrdenEnvioDTO> items;
  /**
   * Shared by every Holder: once any tutorial highlight has started, firstRun skips all later
   * cards for the life of this adapter. It is set only when a highlight actually starts, so
   * statuses whose preference flag is already cleared do not block the others.
   */
  private boolean ejecutado = false;

  public OrdenesAdapter(Activity activity, List<OrdenEnvioDTO> items, boolean oculta) {
    this.activity = activity;
    this.items = items;
    this.oculta = oculta;
    this.seleccionados = new ArrayList<>();
    this.listener = (OrdenesListener) activity;
  }

  @NonNull
  @Override
  public OrdenesAdapter.Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    ElementoOrdenBinding binding = ElementoOrdenBinding
        .inflate(LayoutInflater.from(parent.getContext()), parent, false);
    return new Holder(binding);
  }

  @Override
  public void onBindViewHolder(@NonNull OrdenesAdapter.Holder holder, int position) {
    holder.bind(items.get(position));
  }

  @Override
  public void onViewAttachedToWindow(@NonNull Holder holder) {
    // Runs on every attach, including re-attach after scrolling; firstRun itself guards against
    // repeats with ejecutado and the stored preference flag.
    holder.firstRun();
  }

  @Override
  public int getItemCount() {
    return items == null ? 0 : items.size();
  }

  public void setItems(List<OrdenEnvioDTO> items) {
    this.items = items;
    // Full rebind: every visible Holder runs bind again and gets a new product adapter, which
    // reads its expansion state from seleccionados.
    notifyDataSetChanged();
  }

  /**
   * Callbacks the hosting activity supplies; each receives the order or product whose view was
   * tapped, and the adapter does nothing beyond choosing which one to call.
   */
  public interface OrdenesListener {
    void muestraConfirmaDireccion(OrdenEnvioDTO ordenEnvio);

    void muestraConfirmaCancelacion(OrdenEnvioDTO ordenEnvio);

    void muestraConfirmaCalidad(OrdenEnvioDTO ordenEnvio);

    void muestraConfirmaSeguirComprando(OrdenEnvioDTO ordenEnvio);

    void getTransporte(OrdenEnvioDTO ordenEnvio);

    void muestraTipoLiberacion(OrdenEnvioDTO ordenEnvio, final Ordenes.TipoLibera tipoLibera);

    void muestraImagen(OrdenProductoDTO producto);
  }

  public class Holder extends RecyclerView.ViewHolder implements View.OnClickListener {

    private final ElementoOrdenBinding binding;
    /**
     * Replaced on every bind with a new instance for the current order; onClick keeps this
     * reference so it can toggle that order's expansion without rebinding the whole card.
     */
    private OrdenProductoAdapter adapter;

    Holder(@NonNull ElementoOrdenBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
      // The Holder is the listener for all three tappable views and tells them apart by view id in
      // onClick.
      binding.btnAceptar.setOnClickListener(this);
      binding.btnCancelar.setOnClickListener(this);
      binding.tvVerMas.setOnClickListener(this);
    }

    /**
     * Every view property that any status branch changes is first reset to its default here.
     * Recycled holders still carry the texts, visibilities and icons of the order they showed
     * last, so without these resets a paid order could inherit the cancel button of a new one.
     */
    void bind(final OrdenEnvioDTO ordenEnvioDTO) {
      final Estatus estatus = Estatus.getEstatus(ordenEnvioDTO.getIdEstatus());
      binding.tvIdOrden.setText(activity.getString(R.string.lb_orden_envio, ordenEnvioDTO.getIdLiberacion()));
      binding.tvFecha.setText(activity.getString(R.string.lb_fecha_envio, ordenEnvioDTO.getFecha()));
      binding.tvDestino.setText(activity.getString(R.string.lb_destino_envio, ordenEnvioDTO.getDireccion()));
      binding.tvEstatus.setText(estatus.getNombre());
      // Subtotal is derived rather than read: it is importe minus costoEnvio, so an importe of
      // 1500 with costoEnvio 150 shows a subtotal of 1350 next to a total of 1500.
      binding.tvSubtotal.setText(activity
          .getString(R.string.lb_subtotal_envio, ordenEnvioDTO.getImporte() - ordenEnvioDTO.getCostoEnvio()));
      binding.tvEnvio.setText(activity.getString(R.string.lb_costo_envio, ordenEnvioDTO.getCostoEnvio()));
      binding.tvTotal.setText(activity.getString(R.string.lb_total_envio, ordenEnvioDTO.getImporte()));
      binding.tvTotalPares.setText(activity.getString(R.string.lb_total_pares, ordenEnvioDTO.getProductos().size()));
      binding.tvVerMas.setVisibility(View.VISIBLE);
      binding.tvVerMas.setText(activity.getString(R.string.lb_ver_mas));
      binding.tvVerMas.setCompoundDrawablesWithIntrinsicBounds(null,
          null,
          ContextCompat.getDrawable(activity, R.drawable.ic_arrow_down),
          null);
      binding.btnAceptar.setVisibility(View.GONE);
      binding.btnCancelar.setVisibility(View.GONE);
      // The cancel icon is restored here because the PREPARADA_LIBERACION branch removes it.
      binding.btnCancelar
          .setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(activity, R.drawable.ic_cancel),
              null,
              null,
              null);
      // A fresh product adapter per bind starts with isNueva and isCalidad false; the status
      // switch below turns them on as needed. Expansion is looked up by the order's id.
      adapter = new OrdenProductoAdapter(ordenEnvioDTO.getProductos(), seleccionados.contains(ordenEnvioDTO.getIdLiberacion()));
      binding.rv.setAdapter(adapter);
      // The three money lines appear only when both the total and the shipping cost are positive;
      // an order with importe 1500 but costoEnvio 0 shows none of them.
      if (ordenEnvioDTO.getImporte() > 0 && ordenEnvioDTO.getCostoEnvio() > 0) {
        binding.tvTotal.setVisibility(View.VISIBLE);
        binding.tvSubtotal.setVisibility(View.VISIBLE);
        binding.tvEnvio.setVisibility(View.VISIBLE);
      } else {
        binding.tvTotal.setVisibility(View.GONE);
        binding.tvSubtotal.setVisibility(View.GONE);
        binding.tvEnvio.setVisibility(View.GONE);
      }
      // With two or fewer products the collapsed list already shows every row, because the product
      // adapter caps at two, so the toggle has nothing to reveal and is hidden.
      if (ordenEnvioDTO.getProductos().size() <= 2) {
        binding.tvVerMas.setVisibility(View.GONE);
      }
      // Restores the hide label and up arrow for orders the user expanded earlier, overriding the
      // collapsed defaults set above.
      if (seleccionados.contains(ordenEnvioDTO.getIdLiberacion())) {
        binding.tvVerMas.setText(activity.getString(R.string.lb_ocultar));
        binding.tvVerMas.setCompoundDrawablesWithIntrinsicBounds(null,
            null,
            ContextCompat.getDrawable(activity, R.drawable.ic_arrow_up),
            null);
      }
      // Each branch sets the status label and colour, reveals only the buttons that onClick maps
      // to a listener call for that status, and tells the product adapter which per-product label
      // to show.
      switch (estatus) {
        case NUEVA_LIBERACION:
          // The select button appears only if at least one product has reached RECIBIDO, while the
          // cancel button is always offered for a new order.
          if (buscaDisponible(ordenEnvioDTO.getProductos())) {
            binding.btnAceptar.setVisibility(View.VISIBLE);
            binding.btnAceptar.setText(activity.getString(R.string.accion_seleccionar));
            binding.btnAceptar
                .setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(activity, R.drawable.ic_check_white),
                    null,
                    null,
                    null);
          }
          binding.btnCancelar.setVisibility(View.VISIBLE);
          binding.btnCancelar.setText(activity.getString(R.string.accion_cancelar_orden));
          binding.tvEstatus.setText(activity.getString(R.string.lb_nueva));
          binding.tvEstatus.setTextColor(activity.getResources().getColor(R.color.pedido_ambar));
          adapter.setIsNueva();
          break;
        case CALIDAD_LIBERACION:
          // The confirm button appears only when some product failed the quality check.
          if (buscaCalidad(ordenEnvioDTO.getProductos())) {
            binding.btnAceptar.setVisibility(View.VISIBLE);
            binding.btnAceptar.setText(activity.getString(R.string.accion_confirmar));
            binding.btnAceptar
                .setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(activity, R.drawable.ic_check_white),
                    null,
                    null,
                    null);
          }
          binding.btnCancelar.setVisibility(View.VISIBLE);
          binding.btnCancelar.setText(activity.getString(R.string.accion_seguir_comprando));
          binding.tvEstatus.setText(activity.getString(R.string.lb_calidad));
          binding.tvEstatus.setTextColor(activity.getResources().getColor(R.color.pedido_ambar));
          // Both flags are set, so product rows run both label blocks; the quality block runs last
          // and its text wins. A RECIBIDO product marked APROBADO shows the approved label, and
          // one still VALIDANDO shows no label at all.
          adapter.setIsPreparada();
          adapter.setIsNueva();
          break;
        // Both buttons show: cancel becomes keep-shopping with no icon, and accept leads to
        // payment.
        case PREPARADA_LIBERACION:
          binding.btnCancelar.setVisibility(View.VISIBLE);
          binding.btnAceptar.setVisibility(View.VISIBLE);
          binding.btnCancelar.setText(activity.getString(R.string.accion_seguir_comprando));
          binding.btnAceptar.setText(activity.getString(R.string.accion_pago));
          binding.btnCancelar.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
          binding.btnAceptar
              .setCompoundDrawablesWithIntrinsicBounds(ContextCompat
                      .getDrawable(activity, R.drawable.ic_card_bar_white),
                  null,
                  null,
                  null);
          binding.tvEstatus.setText(activity.getString(R.string.lb_preparada));
          binding.tvEstatus.setTextColor(activity.getResources().getColor(R.color.pedido_ambar));
          adapter.setIsNueva();
          break;
        // Only the review-payment button; the cancel button stays hidden from the reset above.
        case PAGADA_LIBERACION:
          binding.btnAceptar.setVisibility(View.VISIBLE);
          binding.btnAceptar.setText(activity.getString(R.string.accion_revisar_pago));
          binding.btnAceptar.setCompoundDrawablesWithIntrinsicBounds(ContextCompat
                  .getDrawable(activity, R.drawable.ic_info_bar_white),
              null,
              null,
              null);
          binding.tvEstatus.setText(activity.getString(R.string.lb_pagada));
          binding.tvEstatus.setTextColor(activity.getResources().getColor(R.color.pedido_ambar));
          break;
        // Conciliada and cobrada orders get no buttons and no product labels, only a status text
        // and colour.
        case CONCILIADA_LIBERACION:
          binding.tvEstatus.setText(activity.getString(R.string.lb_conciliada));
          binding.tvEstatus.setTextColor(activity.getResources().getColor(R.color.pedido_azul));
          break;
        case COBRADA_LIBERACION:
          binding.tvEstatus.setText(activity.getString(R.string.lb_cobrada));
          binding.tvEstatus.setTextColor(activity.getResources().getColor(R.color.pedido_azul));
          break;
        case ENVIADA_PAQUETERIA:
          // The tracking button is shown only when a guide number exists; an empty string hides
          // it.
          binding.btnAceptar.setVisibility(ordenEnvioDTO.getGuia().isEmpty() ? View.GONE : View.VISIBLE);
          binding.btnAceptar.setText(activity.getString(R.string.accion_guia));
          binding.btnAceptar.setCompoundDrawablesWithIntrinsicBounds(ContextCompat
                  .getDrawable(activity, R.drawable.ic_search_white),
              null,
              null,
              null);
          binding.tvEstatus.setText(activity.getString(R.string.lb_enviada));
          binding.tvEstatus.setTextColor(activity.getResources().getColor(R.color.verde_valrerio));
          break;
      }
    }

    /**
     * Returns true at the first product whose status is RECIBIDO; an empty list gives false.
     */
    private boolean buscaDisponible(final List<OrdenProductoDTO> productos) {
      for (final OrdenProductoDTO item : productos) {
        if (item.getEstatus() == Estatus.RECIBIDO) {
          return true;
        }
      }
      return false;
    }

    /**
     * Returns true at the first product whose calidad is NO_APROBADO; an empty list gives false.
     */
    private boolean buscaCalidad(final List<OrdenProductoDTO> productos) {
      for (final OrdenProductoDTO item : productos) {
        if (item.getCalidad() == Calidad.NO_APROBADO) {
          return true;
        }
      }
      return false;
    }

    /**
     * The cases here mirror bind: each status reacts only to the buttons bind made visible for it,
     * and statuses without a case ignore the tap.
     */
    @Override
    public void onClick(View v) {
      try {
        // This is NO_POSITION (-1) while the holder is being removed or rebound; items.get then
        // throws IndexOutOfBoundsException, which the catch below absorbs so a tap during a list
        // change does nothing.
        final int pos = getBindingAdapterPosition();
        final int id = v.getId();
        final OrdenEnvioDTO ordenEnvioDTO = items.get(pos);
        // Toggles the order's id in seleccionados and updates this card's label and arrow in place
        // instead of rebinding it, then the product adapter recounts its rows through
        // setExpandido.
        if (id == R.id.tvVerMas) {
          final String idLiberacion = items.get(pos).getIdLiberacion();
          if (seleccionados.contains(idLiberacion)) {
            seleccionados.remove(idLiberacion);
            binding.tvVerMas.setText(activity.getString(R.string.lb_ver_mas));
            binding.tvVerMas.setCompoundDrawablesWithIntrinsicBounds(null,
                null,
                ContextCompat.getDrawable(activity, R.drawable.ic_arrow_down),
                null);
          } else {
            seleccionados.add(idLiberacion);
            binding.tvVerMas.setText(activity.getString(R.string.lb_ocultar));
            binding.tvVerMas.setCompoundDrawablesWithIntrinsicBounds(null,
                null,
                ContextCompat.getDrawable(activity, R.drawable.ic_arrow_up),
                null);
          }
          adapter.setExpandido(seleccionados.contains(idLiberacion));
        } else if (id == R.id.btnAceptar) {
          switch (Estatus.getEstatus(ordenEnvioDTO.getIdEstatus())) {
            case ENVIADA_PAQUETERIA:
              listener.getTransporte(ordenEnvioDTO);
              break;
            case NUEVA_LIBERACION:
              listener.muestraConfirmaDireccion(ordenEnvioDTO);
              break;
            case CALIDAD_LIBERACION:
              listener.muestraConfirmaCalidad(ordenEnvioDTO);
              break;
            case PAGADA_LIBERACION:
              // Paid and prepared orders both open the release-type dialog, differing only in the
              // TipoLibera passed.
              listener.muestraTipoLiberacion(ordenEnvioDTO, Ordenes.TipoLibera.LIBERA_PAGO_PREPARADA);
              break;
            case PREPARADA_LIBERACION:
              listener.muestraTipoLiberacion(ordenEnvioDTO, Ordenes.TipoLibera.LIBERA_PAGO);
              break;
          }
        } else if (id == R.id.btnCancelar) {
          switch (Estatus.getEstatus(ordenEnvioDTO.getIdEstatus())) {
            case NUEVA_LIBERACION:
              listener.muestraConfirmaCancelacion(ordenEnvioDTO);
              break;
            case CALIDAD_LIBERACION:
            case PREPARADA_LIBERACION:
              listener.muestraConfirmaSeguirComprando(ordenEnvioDTO);
              break;
          }
        }
      } catch (IndexOutOfBoundsException e) {
        e.printStackTrace();
      }
    }

    /**
     * Picks the tutorial for the attached card's status. New and quality orders share one
     * highlight, but because the preference key includes the status id, each of the two is shown
     * once on its own.
     */
    private void firstRun() {
      if (!ejecutado) {
        try {
          // Same NO_POSITION case as in onClick, absorbed by the catch below.
          final int pos = getBindingAdapterPosition();
          final int idEstatus = items.get(pos).getIdEstatus();
          final Estatus estatus = Estatus.getEstatus(idEstatus);
          switch (estatus) {
            case NUEVA_LIBERACION:
            case CALIDAD_LIBERACION:
              firstRunNueva(idEstatus);
              break;
            case PREPARADA_LIBERACION:
              firstRunPreparada(idEstatus);
              break;
            case PAGADA_LIBERACION:
              firstRunPagada(idEstatus);
              break;
            case CONCILIADA_LIBERACION:
              firstRunConciliada(idEstatus);
              break;
            case COBRADA_LIBERACION:
              firstRunCobrada(idEstatus);
              break;
            case ENVIADA_PAQUETERIA:
              firstRunEnvio(idEstatus);
              break;
          }
        } catch (IndexOutOfBoundsException e) {
          e.printStackTrace();
        }
      }
    }

    /**
     * Shows the highlight only while the status view is attached, then clears the flag so it does
     * not repeat for this preferences file, whose name comes from Util.getAppVersion(). The key is
     * "firstRunOrdenes" plus the id, so a status id of 3 gives "firstRunOrdenes3", and a missing
     * key counts as not yet shown.
     */
    private void firstRunNueva(final int idEstatus) {
      if (binding.tvEstatus.isAttachedToWindow()) {
        SharedPreferences prefs = activity.getSharedPreferences(Util.getAppVersion(), Context.MODE_PRIVATE);
        if (prefs.getBoolean("firstRunOrdenes" + idEstatus, true)) {
          muestraAyudaNueva();
          // apply writes to disk asynchronously but updates the in-memory value at once, so a card
          // attached right after already reads false.
          prefs.edit().putBoolean("firstRunOrdenes" + idEstatus, false).apply();
        }
      }
    }

    /**
     * Same steps as firstRunNueva, differing only in the highlight shown; the four methods after
     * it follow the same pattern.
     */
    private void firstRunPreparada(final int idEstatus) {
      if (binding.tvEstatus.isAttachedToWindow()) {
        SharedPreferences prefs = activity.getSharedPreferences(Util.getAppVersion(), Context.MODE_PRIVATE);
        if (prefs.getBoolean("firstRunOrdenes" + idEstatus, true)) {
          muestraAyudaPreparada();
          prefs.edit().putBoolean("firstRunOrdenes" + idEstatus, false).apply();
        }
      }
    }

    private void firstRunPagada(final int idEstatus) {
      if (binding.tvEstatus.isAttachedToWindow()) {
        SharedPreferences prefs = activity.getSharedPreferences(Util.getAppVersion(), Context.MODE_PRIVATE);
        if (prefs.getBoolean("firstRunOrdenes" + idEstatus, true)) {
          muestraAyudaPagada();
          prefs.edit().putBoolean("firstRunOrdenes" + idEstatus, false).apply();
        }
      }
    }

    private void firstRunConciliada(final int idEstatus) {
      if (binding.tvEstatus.isAttachedToWindow()) {
        SharedPreferences prefs = activity.getSharedPreferences(Util.getAppVersion(), Context.MODE_PRIVATE);
        if (prefs.getBoolean("firstRunOrdenes" + idEstatus, true)) {
          muestraAyudaConciliada();
          prefs.edit().putBoolean("firstRunOrdenes" + idEstatus, false).apply();
        }
      }
    }

    private void firstRunCobrada(final int idEstatus) {
      if (binding.tvEstatus.isAttachedToWindow()) {
        SharedPreferences prefs = activity.getSharedPreferences(Util.getAppVersion(), Context.MODE_PRIVATE);
        if (prefs.getBoolean("firstRunOrdenes" + idEstatus, true)) {
          muestraAyudaCobrada();
          prefs.edit().putBoolean("firstRunOrdenes" + idEstatus, false).apply();
        }
      }
    }

    private void firstRunEnvio(final int idEstatus) {
      if (binding.tvEstatus.isAttachedToWindow()) {
        SharedPreferences prefs = activity.getSharedPreferences(Util.getAppVersion(), Context.MODE_PRIVATE);
        if (prefs.getBoolean("firstRunOrdenes" + idEstatus, true)) {
          muestraAyudaEnviada();
          prefs.edit().putBoolean("firstRunOrdenes" + idEstatus, false).apply();
        }
      }
    }

    /**
     * Sets ejecutado before starting so no other card queues a second highlight, then runs a
     * one-item sequence that waits 500 ms, outlines tvEstatus with a rectangle and closes on
     * touch.
     */
    private void muestraAyudaNueva() {
      ejecutado = true;
      ShowcaseConfig config = new ShowcaseConfig();
      config.setDelay(500);
      MaterialShowcaseSequence sequence = new MaterialShowcaseSequence(activity);
      sequence.setConfig(config);
      sequence.addSequenceItem(new MaterialShowcaseView.Builder(activity)
          .setTarget(binding.tvEstatus)
          .setTitleText(R.string.ayuda_ordenes_proceso)
          .withRectangleShape()
          .setDismissOnTouch(true)
          .build());
      sequence.start();
    }

    /**
     * Same highlight as muestraAyudaNueva with the payment help text; the remaining muestraAyuda
     * methods differ only in their title text.
     */
    private void muestraAyudaPreparada() {
      ejecutado = true;
      ShowcaseConfig config = new ShowcaseConfig();
      config.setDelay(500);
      MaterialShowcaseSequence sequence = new MaterialShowcaseSequence(activity);
      sequence.setConfig(config);
      sequence.addSequenceItem(new MaterialShowcaseView.Builder(activity)
          .setTarget(binding.tvEstatus)
          .setTitleText(R.string.ayuda_ordenes_pago)
          .withRectangleShape()
          .setDismissOnTouch(true)
          .build());
      sequence.start();
    }

    private void muestraAyudaPagada() {
      ejecutado = true;
      ShowcaseConfig config = new ShowcaseConfig();
      config.setDelay(500);
      MaterialShowcaseSequence sequence = new MaterialShowcaseSequence(activity);
      sequence.setConfig(config);
      sequence.addSequenceItem(new MaterialShowcaseView.Builder(activity)
          .setTarget(binding.tvEstatus)
          .setTitleText(R.string.ayuda_ordenes_procesando)
          .withRectangleShape()
          .setDismissOnTouch(true)
          .build());
      sequence.start();
    }

    private void muestraAyudaConciliada() {
      ejecutado = true;
      ShowcaseConfig config = new ShowcaseConfig();
      config.setDelay(500);
      MaterialShowcaseSequence sequence = new MaterialShowcaseSequence(activity);
      sequence.setConfig(config);
      sequence.addSequenceItem(new MaterialShowcaseView.Builder(activity)
          .setTarget(binding.tvEstatus)
          .setTitleText(R.string.ayuda_ordenes_conciliado)
          .withRectangleShape()
          .setDismissOnTouch(true)
          .build());
      sequence.start();
    }

    private void muestraAyudaCobrada() {
      ejecutado = true;
      ShowcaseConfig config = new ShowcaseConfig();
      config.setDelay(500);
      MaterialShowcaseSequence sequence = new MaterialShowcaseSequence(activity);
      sequence.setConfig(config);
      sequence.addSequenceItem(new MaterialShowcaseView.Builder(activity)
          .setTarget(binding.tvEstatus)
          .setTitleText(R.string.ayuda_ordenes_pagado)
          .withRectangleShape()
          .setDismissOnTouch(true)
          .build());
      sequence.start();
    }

    private void muestraAyudaEnviada() {
      ejecutado = true;
      ShowcaseConfig config = new ShowcaseConfig();
      config.setDelay(500);
      MaterialShowcaseSequence sequence = new MaterialShowcaseSequence(activity);
      sequence.setConfig(config);
      sequence.addSequenceItem(new MaterialShowcaseView.Builder(activity)
          .setTarget(binding.tvEstatus)
          .setTitleText(R.string.ayuda_ordenes_enviado)
          .withRectangleShape()
          .setDismissOnTouch(true)
          .build());
      sequence.start();
    }

  }

  /**
   * Product rows for one order. It is non-static, so it reads the outer activity, oculta and
   * listener, and it is built anew in each Holder.bind, where setIsNueva and setIsPreparada
   * configure it.
   */
  private class OrdenProductoAdapter extends RecyclerView.Adapter<OrdenProductoAdapter.Holder> {

    private final List<OrdenProductoDTO> items;
    /**
     * While false, at most two rows are shown.
     */
    private boolean expandido;
    /**
     * Set by setIsPreparada; turns on the quality label in each row.
     */
    private boolean isCalidad;
    private boolean isNueva;

    OrdenProductoAdapter(List<OrdenProductoDTO> items, boolean expandido) {
      this.items = items;
      this.expandido = expandido;
      this.isCalidad = false;
      this.isNueva = false;
    }

    @NonNull
    @Override
    public OrdenProductoAdapter.Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
      ElementoOrdenProductoBinding binding = ElementoOrdenProductoBinding
          .inflate(LayoutInflater.from(parent.getContext()), parent, false);
      return new Holder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull OrdenProductoAdapter.Holder holder, int position) {
      holder.bind(items.get(position));
    }

    @Override
    public int getItemCount() {
      if (items != null) {
        // A collapsed list with more than one product shows two rows: five products collapsed give
        // 2, one product gives 1, and the same five expanded give 5.
        if (!expandido && items.size() > 1) {
          return 2;
        }
        return items.size();
      }
      return 0;
    }

    void setExpandido(boolean expandido) {
      this.expandido = expandido;
      // A full refresh, so rows beyond the second are added or removed.
      notifyDataSetChanged();
    }

    void setIsPreparada() {
      isCalidad = true;
    }

    void setIsNueva() {
      isNueva = true;
    }

    class Holder extends RecyclerView.ViewHolder implements View.OnClickListener {

      private final ElementoOrdenProductoBinding binding;

      Holder(@NonNull ElementoOrdenProductoBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
        binding.ivProducto.setOnClickListener(this);
      }

      /**
       * Each bind sets every field again, including hiding tvEstatus, because rows are recycled
       * between products.
       */
      void bind(final OrdenProductoDTO ordenEnvioDTO) {
        // Images load at a 96x96 size with no disk cache, showing the loading placeholder
        // meanwhile and the warning icon if the load fails.
        Glide.with(activity.getApplicationContext())
            .load(ordenEnvioDTO.getFoto())
            .placeholder(R.drawable.ic_loading)
            .fitCenter()
            .error(R.drawable.ic_warning)
            .override(96, 96)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .priority(Priority.NORMAL)
            .into(binding.ivProducto);
        binding.tvDescripcionPrecio
            .setText(activity.getString(R.string.lb_producto_precio_socio,
                ordenEnvioDTO.getDescripcion(),
                Util.formatoNumero(ordenEnvioDTO.getPreImporte())));
        binding.tvUnidades.setText(String.valueOf(ordenEnvioDTO.getUnidades()));
        binding.tvMarca.setText(ordenEnvioDTO.getMarcaComercial());
        binding.tvCodigo.setText(activity.getString(R.string.lb_codigo_producto, ordenEnvioDTO.getCodigoGuion()));
        binding.tvEstatus.setVisibility(View.GONE);
        // Overwrites the price text set just above with the Util.formatoClavePrecio form of the
        // same amount.
        if (oculta) {
          binding.tvDescripcionPrecio.setText(activity.getString(R.string.lb_producto_precio_socio,
              ordenEnvioDTO.getDescripcion(),
              Util.formatoClavePrecio(ordenEnvioDTO.getPreImporte())));
        }
        // Labels each product by its status for new, quality and prepared orders; statuses without
        // a case hide the label again.
        if (isNueva) {
          binding.tvEstatus.setVisibility(View.VISIBLE);
          switch (ordenEnvioDTO.getEstatus()) {
            case PEDIDO:
              binding.tvEstatus.setText(activity.getString(R.string.lb_proceso));
              binding.tvEstatus.setTextColor(activity.getResources().getColor(R.color.pedido_ambar));
              break;
            case SURTIDO:
            case ENVIADO:
              binding.tvEstatus.setText(activity.getString(R.string.lb_confirmado));
              binding.tvEstatus.setTextColor(activity.getResources().getColor(R.color.verde_valrerio));
              break;
            case RECIBIDO:
              binding.tvEstatus.setText(activity.getString(R.string.lb_disponible_envio));
              binding.tvEstatus.setTextColor(activity.getResources().getColor(R.color.pedido_azul));
              break;
            case NEGADO_INVENTARIO:
            case NEGADO_OPERACION:
              binding.tvEstatus.setText(activity.getString(R.string.lb_agotado));
              binding.tvEstatus.setTextColor(activity.getResources().getColor(R.color.pedido_rojo));
              break;
            default:
              binding.tvEstatus.setVisibility(View.GONE);
              break;
          }
        }
        // Runs after the status block, so for quality orders it replaces that text, and VALIDANDO
        // hides the label.
        if (isCalidad) {
          binding.tvEstatus.setVisibility(View.VISIBLE);
          switch (ordenEnvioDTO.getCalidad()) {
            case NO_APROBADO:
              binding.tvEstatus.setText(activity.getString(R.string.lb_calidad_no_aprobada));
              binding.tvEstatus.setTextColor(activity.getResources().getColor(R.color.pedido_rojo));
              break;
            case APROBADO:
              binding.tvEstatus.setText(activity.getString(R.string.lb_calidad_aprobada));
              binding.tvEstatus.setTextColor(activity.getResources().getColor(R.color.green_600));
              break;
            case VALIDANDO:
              binding.tvEstatus.setVisibility(View.GONE);
              break;
          }
        }
      }

      @Override
      public void onClick(View v) {
        try {
          // Uses this nested adapter's product list, not the order list; a NO_POSITION index falls
          // into the catch.
          listener.muestraImagen(items.get(getBindingAdapterPosition()));
        } catch (IndexOutOfBoundsException e) {
          e.printStackTrace();
        }
      }
    }
  }
}
