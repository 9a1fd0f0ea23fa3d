/*
 * Binds the elemento_pago_ticket layout, a LinearLayout root with two TextViews, txtCantidad and
 * txtMetodoPago. inflate creates the tree and calls bind, which finds both children by id and
 * throws a NullPointerException naming the first one missing.
 */
package com.valrerio.shoescollectionapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrerio.shoescollectionapp.R;

public final class ElementoPagoTicketBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtCantidad;

  @NonNull
  public final TextView txtMetodoPago;

  /**
   * Reached only from bind after both lookups succeeded.
   */
  private ElementoPagoTicketBinding(@NonNull LinearLayout rootView, @NonNull TextView txtCantidad,
      @NonNull TextView txtMetodoPago) {
    this.rootView = rootView;
    this.txtCantidad = txtCantidad;
    this.txtMetodoPago = txtMetodoPago;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ElementoPagoTicketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ElementoPagoTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below so that bind receives this layout's root rather than parent;
    // parent only provides layout params here.
    View root = inflater.inflate(R.layout.elemento_pago_ticket, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ElementoPagoTicketBinding bind(@NonNull View rootView) {
    int id;
    // If txtCantidad is missing, id is still R.id.txtCantidad at the break and the message names
    // it even when txtMetodoPago is missing too.
    missingId: {
      id = R.id.txtCantidad;
      TextView txtCantidad = ViewBindings.findChildViewById(rootView, id);
      if (txtCantidad == null) {
        break missingId;
      }

      id = R.id.txtMetodoPago;
      TextView txtMetodoPago = ViewBindings.findChildViewById(rootView, id);
      if (txtMetodoPago == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new ElementoPagoTicketBinding((LinearLayout) rootView, txtCantidad, txtMetodoPago);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
