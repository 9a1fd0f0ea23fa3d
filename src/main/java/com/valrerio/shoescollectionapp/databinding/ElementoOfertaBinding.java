/*
 * Gives typed access to the twelve views of a product row. inflate builds the tree, and bind
 * gathers the children into an instance or throws a NullPointerException naming the first missing
 * id. Eleven children are found by id under the root. layout_2 is not looked up but taken from the
 * root itself, so rootView and layout_2 always point to the same LinearLayout. Once built, the
 * binding holds only final references and offers them through getRoot and the public fields.
 */
package com.valrerio.shoescollectionapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrerio.shoescollectionapp.R;

/**
 * Holds the views of R.layout.elemento_oferta, the list row of a product; layout_2 is the root
 * LinearLayout itself (R.id.layout).
 */
public final class ElementoOfertaBinding implements ViewBinding {
  /**
   * Root returned by getRoot; the same object as layout_2.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivProducto;

  /**
   * Alias of the root, not a separate child, so changing its visibility or listeners affects the
   * whole row.
   */
  @NonNull
  public final LinearLayout layout_2;

  @NonNull
  public final TextView tvCodigo;

  @NonNull
  public final TextView tvDescripcion;

  @NonNull
  public final TextView tvDescuento;

  @NonNull
  public final TextView tvDescuentoAdicional;

  @NonNull
  public final TextView tvLeyenda;

  @NonNull
  public final TextView tvPrecio;

  @NonNull
  public final TextView tvPrecioNormal;

  @NonNull
  public final TextView tvProducto;

  @NonNull
  public final TextView tvTallas;

  /**
   * Private, called only from bind; layout2 and rootView arrive as the same object.
   */
  private ElementoOfertaBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAdd,
      @NonNull ImageView ivProducto, @NonNull LinearLayout layout2, @NonNull TextView tvCodigo,
      @NonNull TextView tvDescripcion, @NonNull TextView tvDescuento,
      @NonNull TextView tvDescuentoAdicional, @NonNull TextView tvLeyenda,
      @NonNull TextView tvPrecio, @NonNull TextView tvPrecioNormal, @NonNull TextView tvProducto,
      @NonNull TextView tvTallas) {
    this.rootView = rootView;
    this.ivAdd = ivAdd;
    this.ivProducto = ivProducto;
    this.layout_2 = layout2;
    this.tvCodigo = tvCodigo;
    this.tvDescripcion = tvDescripcion;
    this.tvDescuento = tvDescuento;
    this.tvDescuentoAdicional = tvDescuentoAdicional;
    this.tvLeyenda = tvLeyenda;
    this.tvPrecio = tvPrecio;
    this.tvPrecioNormal = tvPrecioNormal;
    this.tvProducto = tvProducto;
    this.tvTallas = tvTallas;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ElementoOfertaBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached row; to show it, the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ElementoOfertaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, then added only on request; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.elemento_oferta, parent, false);
    // When attachToParent is true, the row is added before bind checks its children, so a bind
    // that throws still leaves the row in parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ElementoOfertaBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; on a miss, id holds the missing view.
    int id;
    // Lookups run in the field order of the constructor, starting with ivAdd; the first null jumps
    // past the return to the throw.
    missingId: {
      id = R.id.ivAdd;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.ivProducto;
      ImageView ivProducto = ViewBindings.findChildViewById(rootView, id);
      if (ivProducto == null) {
        break missingId;
      }

      // layout_2 is the root itself (R.id.layout), so it needs no lookup; a root of another type
      // fails this cast with ClassCastException.
      LinearLayout layout2 = (LinearLayout) rootView;

      id = R.id.tvCodigo;
      TextView tvCodigo = ViewBindings.findChildViewById(rootView, id);
      if (tvCodigo == null) {
        break missingId;
      }

      id = R.id.tvDescripcion;
      TextView tvDescripcion = ViewBindings.findChildViewById(rootView, id);
      if (tvDescripcion == null) {
        break missingId;
      }

      id = R.id.tvDescuento;
      TextView tvDescuento = ViewBindings.findChildViewById(rootView, id);
      if (tvDescuento == null) {
        break missingId;
      }

      id = R.id.tvDescuentoAdicional;
      TextView tvDescuentoAdicional = ViewBindings.findChildViewById(rootView, id);
      if (tvDescuentoAdicional == null) {
        break missingId;
      }

      id = R.id.tvLeyenda;
      TextView tvLeyenda = ViewBindings.findChildViewById(rootView, id);
      if (tvLeyenda == null) {
        break missingId;
      }

      id = R.id.tvPrecio;
      TextView tvPrecio = ViewBindings.findChildViewById(rootView, id);
      if (tvPrecio == null) {
        break missingId;
      }

      id = R.id.tvPrecioNormal;
      TextView tvPrecioNormal = ViewBindings.findChildViewById(rootView, id);
      if (tvPrecioNormal == null) {
        break missingId;
      }

      id = R.id.tvProducto;
      TextView tvProducto = ViewBindings.findChildViewById(rootView, id);
      if (tvProducto == null) {
        break missingId;
      }

      id = R.id.tvTallas;
      TextView tvTallas = ViewBindings.findChildViewById(rootView, id);
      if (tvTallas == null) {
        break missingId;
      }

      // Reached only once all eleven lookups have found their views; rootView is cast again for
      // the root field.
      return new ElementoOfertaBinding((LinearLayout) rootView, ivAdd, ivProducto, layout2,
          tvCodigo, tvDescripcion, tvDescuento, tvDescuentoAdicional, tvLeyenda, tvPrecio,
          tvPrecioNormal, tvProducto, tvTallas);
    }
    // id still holds the last id assigned, which is the one whose lookup failed; getResourceName
    // turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
