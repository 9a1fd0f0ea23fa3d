/*
 * Binds the elemento_opciones_negado layout, a RelativeLayout holding an ImageView, an ImageButton
 * and four TextViews. inflate creates the view tree and hands its root to bind; bind finds six
 * children by id, reuses the root itself as the opcion field, and returns a binding only when
 * every lookup succeeds. Fields are final and set once in the private constructor, so a binding
 * always points at the views of the one tree it was built from.
 */
package com.valrerio.shoescollectionapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrerio.shoescollectionapp.R;

public final class ElementoOpcionesNegadoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton ibAgregar;

  @NonNull
  public final ImageView ivProducto;

  /**
   * Refers to the root RelativeLayout itself, the same object getRoot returns.
   */
  @NonNull
  public final RelativeLayout opcion;

  @NonNull
  public final TextView tvCodigo;

  @NonNull
  public final TextView tvDescripcion;

  @NonNull
  public final TextView tvPrecio;

  @NonNull
  public final TextView tvTallas;

  private ElementoOpcionesNegadoBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton ibAgregar, @NonNull ImageView ivProducto,
      @NonNull RelativeLayout opcion, @NonNull TextView tvCodigo, @NonNull TextView tvDescripcion,
      @NonNull TextView tvPrecio, @NonNull TextView tvTallas) {
    this.rootView = rootView;
    this.ibAgregar = ibAgregar;
    this.ivProducto = ivProducto;
    this.opcion = opcion;
    this.tvCodigo = tvCodigo;
    this.tvDescripcion = tvDescripcion;
    this.tvPrecio = tvPrecio;
    this.tvTallas = tvTallas;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ElementoOpcionesNegadoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ElementoOpcionesNegadoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root; attaching here would hand bind the
    // parent instead.
    View root = inflater.inflate(R.layout.elemento_opciones_negado, parent, false);
    // parent must not be null here, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ElementoOpcionesNegadoBinding bind(@NonNull View rootView) {
    int id;
    // A break from this labelled block skips construction and falls through to the throw with id
    // still holding the failed lookup.
    missingId: {
      id = R.id.ibAgregar;
      ImageButton ibAgregar = ViewBindings.findChildViewById(rootView, id);
      if (ibAgregar == null) {
        break missingId;
      }

      id = R.id.ivProducto;
      ImageView ivProducto = ViewBindings.findChildViewById(rootView, id);
      if (ivProducto == null) {
        break missingId;
      }

      // Unchecked cast: a root view of another type throws ClassCastException once ibAgregar and
      // ivProducto were found.
      RelativeLayout opcion = (RelativeLayout) rootView;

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

      id = R.id.tvPrecio;
      TextView tvPrecio = ViewBindings.findChildViewById(rootView, id);
      if (tvPrecio == null) {
        break missingId;
      }

      id = R.id.tvTallas;
      TextView tvTallas = ViewBindings.findChildViewById(rootView, id);
      if (tvTallas == null) {
        break missingId;
      }

      return new ElementoOpcionesNegadoBinding((RelativeLayout) rootView, ibAgregar, ivProducto,
          opcion, tvCodigo, tvDescripcion, tvPrecio, tvTallas);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
