/*
 * Wraps the dialog_ticket_img layout, whose root is a RelativeLayout, in an object with one final
 * field per named child view: 13 views, among them three RecyclerViews and a NestedScrollView.
 * Both inflate methods funnel into bind, which resolves the children by id in a fixed order. It
 * then either builds the complete object or throws, naming the first id it could not find.
 */
package com.valrerio.shoescollectionapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrerio.shoescollectionapp.R;

public final class DialogTicketImgBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCancelar;

  /**
   * Typed as LinearLayout rather than Button, so bind accepts it only if the layout declares a
   * LinearLayout or subclass under this id.
   */
  @NonNull
  public final LinearLayout btnDownloadPdf;

  @NonNull
  public final LinearLayout linearShowTicket;

  @NonNull
  public final NestedScrollView mainPdf;

  /**
   * The three RecyclerView fields are only located here; nothing in this class sets adapters or
   * layout managers, so the code showing the dialog must supply them before any rows appear.
   */
  @NonNull
  public final RecyclerView recyclerCabecera;

  @NonNull
  public final RecyclerView recyclerPagos;

  @NonNull
  public final RecyclerView recyclerProductos;

  @NonNull
  public final TextView txtFecha;

  @NonNull
  public final TextView txtNoArticulos;

  @NonNull
  public final TextView txtRecib;

  @NonNull
  public final TextView txtTotalFinal;

  @NonNull
  public final TextView txtTotalPago;

  @NonNull
  public final TextView txtTrans;

  /**
   * Only bind calls this, after confirming each argument is non-null; the values are stored as
   * given.
   */
  private DialogTicketImgBinding(@NonNull RelativeLayout rootView, @NonNull Button btnCancelar,
      @NonNull LinearLayout btnDownloadPdf, @NonNull LinearLayout linearShowTicket,
      @NonNull NestedScrollView mainPdf, @NonNull RecyclerView recyclerCabecera,
      @NonNull RecyclerView recyclerPagos, @NonNull RecyclerView recyclerProductos,
      @NonNull TextView txtFecha, @NonNull TextView txtNoArticulos, @NonNull TextView txtRecib,
      @NonNull TextView txtTotalFinal, @NonNull TextView txtTotalPago, @NonNull TextView txtTrans) {
    this.rootView = rootView;
    this.btnCancelar = btnCancelar;
    this.btnDownloadPdf = btnDownloadPdf;
    this.linearShowTicket = linearShowTicket;
    this.mainPdf = mainPdf;
    this.recyclerCabecera = recyclerCabecera;
    this.recyclerPagos = recyclerPagos;
    this.recyclerProductos = recyclerProductos;
    this.txtFecha = txtFecha;
    this.txtNoArticulos = txtNoArticulos;
    this.txtRecib = txtRecib;
    this.txtTotalFinal = txtTotalFinal;
    this.txtTotalPago = txtTotalPago;
    this.txtTrans = txtTrans;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // The same RelativeLayout object that bind was given, typed so callers can use RelativeLayout
    // methods directly.
    return rootView;
  }

  @NonNull
  public static DialogTicketImgBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no parent-derived layout parameters and no attach; the caller adds the root
    // wherever it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTicketImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is fixed to false so the returned view is the layout root itself, not the
    // parent it would otherwise be merged into.
    View root = inflater.inflate(R.layout.dialog_ticket_img, parent, false);
    // When attaching, parent must be non-null or addView throws before any binding happens.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTicketImgBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the id of the lookup in progress; a break out of this block skips the
    // return, and the code below reports that id.
    missingId: {
      id = R.id.btnCancelar;
      Button btnCancelar = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelar == null) {
        break missingId;
      }

      id = R.id.btnDownloadPdf;
      LinearLayout btnDownloadPdf = ViewBindings.findChildViewById(rootView, id);
      if (btnDownloadPdf == null) {
        break missingId;
      }

      id = R.id.linearShowTicket;
      LinearLayout linearShowTicket = ViewBindings.findChildViewById(rootView, id);
      if (linearShowTicket == null) {
        break missingId;
      }

      id = R.id.mainPdf;
      NestedScrollView mainPdf = ViewBindings.findChildViewById(rootView, id);
      if (mainPdf == null) {
        break missingId;
      }

      id = R.id.recyclerCabecera;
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

      id = R.id.txtRecib;
      TextView txtRecib = ViewBindings.findChildViewById(rootView, id);
      if (txtRecib == null) {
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

      // All 13 children were found; the cast still throws ClassCastException if the root is not a
      // RelativeLayout.
      return new DialogTicketImgBinding((RelativeLayout) rootView, btnCancelar, btnDownloadPdf,
          linearShowTicket, mainPdf, recyclerCabecera, recyclerPagos, recyclerProductos, txtFecha,
          txtNoArticulos, txtRecib, txtTotalFinal, txtTotalPago, txtTrans);
    }
    // The message names the first missing view: an absent txtTrans, for instance, yields one
    // ending in com.valrerio.shoescollectionapp:id/txtTrans.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
