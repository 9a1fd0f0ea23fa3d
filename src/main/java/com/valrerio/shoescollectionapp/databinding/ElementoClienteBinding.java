/*
 * Binds the six child views of one client row: inflate builds the row from
 * R.layout.elemento_cliente and hands its root to bind, which finds each child below the root by
 * id and passes them all to the private constructor. Since only bind calls the constructor, a
 * binding never exists with a missing view. The fields are final, so a binding stays tied to the
 * row it was made for, and getRoot returns that same row.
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
 * Holds the views of R.layout.elemento_cliente, one row of the client list.
 */
public final class ElementoClienteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivEditar;

  @NonNull
  public final ImageView ivMensaje;

  @NonNull
  public final ImageView ivTelefono;

  @NonNull
  public final TextView tvNombre;

  @NonNull
  public final TextView tvPedidos;

  @NonNull
  public final TextView tvPorcentaje;

  /**
   * Private, so instances come only from bind, after all six lookups returned non-null views.
   */
  private ElementoClienteBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivEditar,
      @NonNull ImageView ivMensaje, @NonNull ImageView ivTelefono, @NonNull TextView tvNombre,
      @NonNull TextView tvPedidos, @NonNull TextView tvPorcentaje) {
    this.rootView = rootView;
    this.ivEditar = ivEditar;
    this.ivMensaje = ivMensaje;
    this.ivTelefono = ivTelefono;
    this.tvNombre = tvNombre;
    this.tvPedidos = tvPedidos;
    this.tvPorcentaje = tvPorcentaje;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so LayoutInflater drops the root's layout_ attributes; the
   * three-argument form with a real parent and attachToParent false keeps them without adding the
   * row.
   */
  @NonNull
  public static ElementoClienteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ElementoClienteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, then added only on request; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.elemento_cliente, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ElementoClienteBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; on a miss, id holds the missing view.
    int id;
    missingId: {
      id = R.id.ivEditar;
      // findChildViewById searches below the root only, and its generic result is cast to
      // ImageView here, so a view of another type with this id throws ClassCastException rather
      // than counting as missing.
      ImageView ivEditar = ViewBindings.findChildViewById(rootView, id);
      if (ivEditar == null) {
        break missingId;
      }

      id = R.id.ivMensaje;
      ImageView ivMensaje = ViewBindings.findChildViewById(rootView, id);
      if (ivMensaje == null) {
        break missingId;
      }

      id = R.id.ivTelefono;
      ImageView ivTelefono = ViewBindings.findChildViewById(rootView, id);
      if (ivTelefono == null) {
        break missingId;
      }

      id = R.id.tvNombre;
      TextView tvNombre = ViewBindings.findChildViewById(rootView, id);
      if (tvNombre == null) {
        break missingId;
      }

      id = R.id.tvPedidos;
      TextView tvPedidos = ViewBindings.findChildViewById(rootView, id);
      if (tvPedidos == null) {
        break missingId;
      }

      id = R.id.tvPorcentaje;
      TextView tvPorcentaje = ViewBindings.findChildViewById(rootView, id);
      if (tvPorcentaje == null) {
        break missingId;
      }

      // The root cast assumes the layout's root is a LinearLayout; any other root fails here with
      // ClassCastException, after all children were found.
      return new ElementoClienteBinding((LinearLayout) rootView, ivEditar, ivMensaje, ivTelefono,
          tvNombre, tvPedidos, tvPorcentaje);
    }
    // Only the first missing id in lookup order is reported; with both tvPedidos and tvPorcentaje
    // absent, the message names tvPedidos, in the package:type/entry form that getResourceName
    // returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
