/*
 * Binds the elemento_busqueda layout: a RelativeLayout root with one image view and four text
 * views. The inflate overloads inflate the layout and call bind. bind looks up the five children
 * by id in declaration order and also hands the root itself in as layout_2. Binding either
 * succeeds with every field set or throws a NullPointerException naming the first child not found.
 */
package com.valrerio.shoescollectionapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrerio.shoescollectionapp.R;

public final class ElementoBusquedaBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivProducto;

  /**
   * Points to the root RelativeLayout itself, so layout_2 and getRoot() return the same object.
   */
  @NonNull
  public final RelativeLayout layout_2;

  @NonNull
  public final TextView tvCodigo;

  @NonNull
  public final TextView tvDescripcion;

  @NonNull
  public final TextView tvPrecio;

  @NonNull
  public final TextView tvProducto;

  private ElementoBusquedaBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivProducto,
      @NonNull RelativeLayout layout2, @NonNull TextView tvCodigo, @NonNull TextView tvDescripcion,
      @NonNull TextView tvPrecio, @NonNull TextView tvProducto) {
    this.rootView = rootView;
    this.ivProducto = ivProducto;
    this.layout_2 = layout2;
    this.tvCodigo = tvCodigo;
    this.tvDescripcion = tvDescripcion;
    this.tvPrecio = tvPrecio;
    this.tvProducto = tvProducto;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ElementoBusquedaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ElementoBusquedaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout parameters; attaching is done separately, so a
    // true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.elemento_busqueda, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ElementoBusquedaBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; on a miss, id holds the missing view.
    int id;
    missingId: {
      id = R.id.ivProducto;
      ImageView ivProducto = ViewBindings.findChildViewById(rootView, id);
      if (ivProducto == null) {
        break missingId;
      }

      // The root is reused as layout2 without a search, and id keeps R.id.ivProducto here. A
      // non-RelativeLayout root throws ClassCastException at this point, after ivProducto was
      // already found.
      RelativeLayout layout2 = (RelativeLayout) rootView;

      id = R.id.tvCodigo;
      TextView tvCodigo = ViewBindings.findChildViewById(rootView, id);
      if (tvCodigo == null) {
        break missingId;
      }

      // tvCodigo is resolved before tvDescripcion, so if both are missing the exception names
      // tvCodigo.
      id = R.id.tvDescripcion;
      TextView tvDescripcion = ViewBindings.findChildViewById(rootView, id);
      if (tvDescripcion == null) {
        break missingId;
      }

      id = R.id.tvPrecio;
      TextView tvPrecio = ViewBindings.findChildViewById(rootView, id);
      if (tvPrecio == null) {
        break missingId;
      }

      id = R.id.tvProducto;
      TextView tvProducto = ViewBindings.findChildViewById(rootView, id);
      if (tvProducto == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView argument. Both casts yield the same
      // object, stored in both rootView and layout_2.
      return new ElementoBusquedaBinding((RelativeLayout) rootView, ivProducto, layout2, tvCodigo,
          tvDescripcion, tvPrecio, tvProducto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
