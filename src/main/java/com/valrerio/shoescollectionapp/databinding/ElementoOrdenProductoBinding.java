/*
 * Binds the elemento_orden_producto layout, whose RelativeLayout root holds an ImageView, two
 * LinearLayouts and five TextViews. The two inflate overloads create the tree and pass its root to
 * bind; bind resolves the eight children by id in field order and either returns a binding with
 * all of them or throws a NullPointerException naming the first id it did not find. No field
 * aliases the root; it is reachable only through getRoot.
 */
package com.valrerio.shoescollectionapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrerio.shoescollectionapp.R;

public final class ElementoOrdenProductoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout datos;

  @NonNull
  public final ImageView ivProducto;

  @NonNull
  public final TextView tvCodigo;

  @NonNull
  public final TextView tvDescripcionPrecio;

  @NonNull
  public final TextView tvEstatus;

  @NonNull
  public final TextView tvMarca;

  @NonNull
  public final TextView tvUnidades;

  @NonNull
  public final LinearLayout vwUnidades;

  /**
   * Every argument comes from bind's successful lookups, so no field is ever null.
   */
  private ElementoOrdenProductoBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout datos, @NonNull ImageView ivProducto, @NonNull TextView tvCodigo,
      @NonNull TextView tvDescripcionPrecio, @NonNull TextView tvEstatus, @NonNull TextView tvMarca,
      @NonNull TextView tvUnidades, @NonNull LinearLayout vwUnidades) {
    this.rootView = rootView;
    this.datos = datos;
    this.ivProducto = ivProducto;
    this.tvCodigo = tvCodigo;
    this.tvDescripcionPrecio = tvDescripcionPrecio;
    this.tvEstatus = tvEstatus;
    this.tvMarca = tvMarca;
    this.tvUnidades = tvUnidades;
    this.vwUnidades = vwUnidades;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ElementoOrdenProductoBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a parent; the caller attaches getRoot wherever it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ElementoOrdenProductoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The second argument only supplies layout params; attaching is left to the next step so that
    // root stays the inflated RelativeLayout and not parent.
    View root = inflater.inflate(R.layout.elemento_orden_producto, parent, false);
    // Requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ElementoOrdenProductoBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so on a break it holds the failing id; with every view
    // present the block returns and the throw below never runs.
    missingId: {
      id = R.id.datos;
      LinearLayout datos = ViewBindings.findChildViewById(rootView, id);
      if (datos == null) {
        break missingId;
      }

      id = R.id.ivProducto;
      ImageView ivProducto = ViewBindings.findChildViewById(rootView, id);
      if (ivProducto == null) {
        break missingId;
      }

      id = R.id.tvCodigo;
      TextView tvCodigo = ViewBindings.findChildViewById(rootView, id);
      if (tvCodigo == null) {
        break missingId;
      }

      id = R.id.tvDescripcionPrecio;
      TextView tvDescripcionPrecio = ViewBindings.findChildViewById(rootView, id);
      if (tvDescripcionPrecio == null) {
        break missingId;
      }

      id = R.id.tvEstatus;
      TextView tvEstatus = ViewBindings.findChildViewById(rootView, id);
      if (tvEstatus == null) {
        break missingId;
      }

      id = R.id.tvMarca;
      TextView tvMarca = ViewBindings.findChildViewById(rootView, id);
      if (tvMarca == null) {
        break missingId;
      }

      id = R.id.tvUnidades;
      TextView tvUnidades = ViewBindings.findChildViewById(rootView, id);
      if (tvUnidades == null) {
        break missingId;
      }

      id = R.id.vwUnidades;
      LinearLayout vwUnidades = ViewBindings.findChildViewById(rootView, id);
      if (vwUnidades == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only here; a different root type throws
      // ClassCastException after all eight lookups succeeded.
      return new ElementoOrdenProductoBinding((RelativeLayout) rootView, datos, ivProducto,
          tvCodigo, tvDescripcionPrecio, tvEstatus, tvMarca, tvUnidades, vwUnidades);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
