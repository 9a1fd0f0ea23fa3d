/*
 * Collects typed references to the sixteen views of the activity_muestra_ticket layout: three
 * RecyclerViews, eleven TextViews, a scroll container, a button and a LinearLayout. inflate builds
 * the layout and passes its root to bind. bind looks up each ID in a fixed order and stops at the
 * first one it cannot find, throwing with that resource name; only a full set reaches the private
 * constructor. The root is a LinearLayout, and no nested bindings are involved, so every field is
 * a plain view.
 */
package com.valrerio.shoescollectionapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrerio.shoescollectionapp.R;

public final class ActivityMuestraTicketBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancelar;

  /**
   * Typed as LinearLayout rather than Button, so the view under this ID must be a LinearLayout or
   * a subclass.
   */
  @NonNull
  public final LinearLayout btnDownloadPdf;

  /**
   * A NestedScrollView found by ID below the root, not the root itself, which is the LinearLayout
   * returned by getRoot.
   */
  @NonNull
  public final NestedScrollView mainPdf;

  @NonNull
  public final RecyclerView recyclerCabecera;

  @NonNull
  public final RecyclerView recyclerPagos;

  @NonNull
  public final RecyclerView recyclerProductos;

  @NonNull
  public final TextView txtDescuentoTotal;

  @NonNull
  public final TextView txtFecha;

  @NonNull
  public final TextView txtNoArticulos;

  @NonNull
  public final TextView txtNumDescuentoTotal;

  @NonNull
  public final TextView txtNumSubtotal;

  @NonNull
  public final TextView txtRecib;

  @NonNull
  public final TextView txtSubtotal;

  @NonNull
  public final TextView txtTotalFinal;

  @NonNull
  public final TextView txtTotalPago;

  @NonNull
  public final TextView txtTrans;

  /**
   * Private; bind is the only path in, and it supplies all sixteen views already checked non-null,
   * stored unchanged in final fields.
   */
  private ActivityMuestraTicketBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancelar,
      @NonNull LinearLayout btnDownloadPdf, @NonNull NestedScrollView mainPdf,
      @NonNull RecyclerView recyclerCabecera, @NonNull RecyclerView recyclerPagos,
      @NonNull RecyclerView recyclerProductos, @NonNull TextView txtDescuentoTotal,
      @NonNull TextView txtFecha, @NonNull TextView txtNoArticulos,
      @NonNull TextView txtNumDescuentoTotal, @NonNull TextView txtNumSubtotal,
      @NonNull TextView txtRecib, @NonNull TextView txtSubtotal, @NonNull TextView txtTotalFinal,
      @NonNull TextView txtTotalPago, @NonNull TextView txtTrans) {
    this.rootView = rootView;
    this.btnCancelar = btnCancelar;
    this.btnDownloadPdf = btnDownloadPdf;
    this.mainPdf = mainPdf;
    this.recyclerCabecera = recyclerCabecera;
    this.recyclerPagos = recyclerPagos;
    this.recyclerProductos = recyclerProductos;
    this.txtDescuentoTotal = txtDescuentoTotal;
    this.txtFecha = txtFecha;
    this.txtNoArticulos = txtNoArticulos;
    this.txtNumDescuentoTotal = txtNumDescuentoTotal;
    this.txtNumSubtotal = txtNumSubtotal;
    this.txtRecib = txtRecib;
    this.txtSubtotal = txtSubtotal;
    this.txtTotalFinal = txtTotalFinal;
    this.txtTotalPago = txtTotalPago;
    this.txtTrans = txtTrans;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout the whole tree hangs from; casting it to another layout type would
    // fail.
    return rootView;
  }

  @NonNull
  public static ActivityMuestraTicketBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's own layout attributes get no container to produce params
    // from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMuestraTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater itself never attaches because the last argument is false; attaching is done
    // separately only when attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.activity_muestra_ticket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMuestraTicketBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Each null lookup breaks straight to the throw with id set to that lookup's ID, so later
    // lookups never run. With all sixteen found, the return inside exits before the throw.
    missingId: {
      id = R.id.btnCancelar;
      // findChildViewById is generic and takes its type from this declaration, so a non-Button
      // view under R.id.btnCancelar throws ClassCastException here rather than the missing-ID
      // exception.
      Button btnCancelar = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelar == null) {
        break missingId;
      }

      id = R.id.btnDownloadPdf;
      // The same rule holds: the view under R.id.btnDownloadPdf must be a LinearLayout for this
      // assignment to succeed.
      LinearLayout btnDownloadPdf = ViewBindings.findChildViewById(rootView, id);
      if (btnDownloadPdf == null) {
        break missingId;
      }

      id = R.id.mainPdf;
      NestedScrollView mainPdf = ViewBindings.findChildViewById(rootView, id);
      if (mainPdf == null) {
        break missingId;
      }

      id = R.id.recyclerCabecera;
      // The three RecyclerViews are fetched in the order cabecera, pagos, productos; only the
      // first one missing is reported.
      RecyclerView recyclerCabecera = ViewBindings.findChildViewById(rootView, id);
      if (recyclerCabecera == null) {
        break missingId;
      }

      id = R.id.recyclerPagos;
      RecyclerView recyclerPagos = ViewBindings.findChildViewById(rootView, id);
      if (recyclerPagos == null) {
        break missingId;
      }

      id = R.id.recyclerProductos;
      RecyclerView recyclerProductos = ViewBindings.findChildViewById(rootView, id);
      if (recyclerProductos == null) {
        break missingId;
      }

      id = R.id.txtDescuentoTotal;
      TextView txtDescuentoTotal = ViewBindings.findChildViewById(rootView, id);
      if (txtDescuentoTotal == null) {
        break missingId;
      }

      id = R.id.txtFecha;
      TextView txtFecha = ViewBindings.findChildViewById(rootView, id);
      if (txtFecha == null) {
        break missingId;
      }

      id = R.id.txtNoArticulos;
      TextView txtNoArticulos = ViewBindings.findChildViewById(rootView, id);
      if (txtNoArticulos == null) {
        break missingId;
      }

      id = R.id.txtNumDescuentoTotal;
      TextView txtNumDescuentoTotal = ViewBindings.findChildViewById(rootView, id);
      if (txtNumDescuentoTotal == null) {
        break missingId;
      }

      id = R.id.txtNumSubtotal;
      TextView txtNumSubtotal = ViewBindings.findChildViewById(rootView, id);
      if (txtNumSubtotal == null) {
        break missingId;
      }

      id = R.id.txtRecib;
      TextView txtRecib = ViewBindings.findChildViewById(rootView, id);
      if (txtRecib == null) {
        break missingId;
      }

      id = R.id.txtSubtotal;
      TextView txtSubtotal = ViewBindings.findChildViewById(rootView, id);
      if (txtSubtotal == null) {
        break missingId;
      }

      id = R.id.txtTotalFinal;
      TextView txtTotalFinal = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalFinal == null) {
        break missingId;
      }

      id = R.id.txtTotalPago;
      TextView txtTotalPago = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalPago == null) {
        break missingId;
      }

      id = R.id.txtTrans;
      TextView txtTrans = ViewBindings.findChildViewById(rootView, id);
      if (txtTrans == null) {
        break missingId;
      }

      // Throws ClassCastException unless the layout's root is a LinearLayout; the order of
      // arguments must match the constructor's parameter order.
      return new ActivityMuestraTicketBinding((LinearLayout) rootView, btnCancelar, btnDownloadPdf,
          mainPdf, recyclerCabecera, recyclerPagos, recyclerProductos, txtDescuentoTotal, txtFecha,
          txtNoArticulos, txtNumDescuentoTotal, txtNumSubtotal, txtRecib, txtSubtotal, txtTotalFinal,
          txtTotalPago, txtTrans);
    }
    // Example: if txtFecha is absent but the six views before it exist, id is R.id.txtFecha and
    // the message ends in com.valrerio.shoescollectionapp:id/txtFecha.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
