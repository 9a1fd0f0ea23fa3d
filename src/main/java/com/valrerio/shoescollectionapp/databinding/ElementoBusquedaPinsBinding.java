/*
 * Binds the elemento_busqueda_pins layout: a RelativeLayout root holding a LinearLayout, an image
 * view and three text views. Inflation always runs through bind, which resolves each child by id
 * and reuses the root as layout_2. A missing child makes bind throw a NullPointerException
 * carrying that child's resource name. Otherwise all fields are set once and stay fixed.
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

public final class ElementoBusquedaPinsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A nested LinearLayout found by id; the three text views are looked up from the root, not from
   * inside this view.
   */
  @NonNull
  public final LinearLayout datos;

  @NonNull
  public final ImageView ivPin;

  /**
   * ESTE ES EL RELATIVE
   */
  @NonNull
  public final RelativeLayout layout_2;

  @NonNull
  public final TextView tvDireccion;

  @NonNull
  public final TextView tvEstado;

  @NonNull
  public final TextView tvNombrePublico;

  /**
   * Receives the root twice, as rootView and as layout2; bind passes the same object for both.
   */
  private ElementoBusquedaPinsBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout datos, @NonNull ImageView ivPin, @NonNull RelativeLayout layout2,
      @NonNull TextView tvDireccion, @NonNull TextView tvEstado,
      @NonNull TextView tvNombrePublico) {
    this.rootView = rootView;
    this.datos = datos;
    this.ivPin = ivPin;
    this.layout_2 = layout2;
    this.tvDireccion = tvDireccion;
    this.tvEstado = tvEstado;
    this.tvNombrePublico = tvNombrePublico;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ElementoBusquedaPinsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ElementoBusquedaPinsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.elemento_busqueda_pins, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ElementoBusquedaPinsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; on a miss, id holds the missing view.
    int id;
    missingId: {
      // datos is searched first, so its absence is reported even if every later child is also
      // missing.
      id = R.id.datos;
      LinearLayout datos = ViewBindings.findChildViewById(rootView, id);
      if (datos == null) {
        break missingId;
      }

      id = R.id.ivPin;
      ImageView ivPin = ViewBindings.findChildViewById(rootView, id);
      if (ivPin == null) {
        break missingId;
      }

      // The root doubles as layout2 with no lookup, so id still holds R.id.ivPin. A root of
      // another type raises ClassCastException here rather than the missing-view exception.
      RelativeLayout layout2 = (RelativeLayout) rootView;

      id = R.id.tvDireccion;
      TextView tvDireccion = ViewBindings.findChildViewById(rootView, id);
      if (tvDireccion == null) {
        break missingId;
      }

      id = R.id.tvEstado;
      TextView tvEstado = ViewBindings.findChildViewById(rootView, id);
      if (tvEstado == null) {
        break missingId;
      }

      id = R.id.tvNombrePublico;
      TextView tvNombrePublico = ViewBindings.findChildViewById(rootView, id);
      if (tvNombrePublico == null) {
        break missingId;
      }

      return new ElementoBusquedaPinsBinding((RelativeLayout) rootView, datos, ivPin, layout2,
          tvDireccion, tvEstado, tvNombrePublico);
    }
    // For example, if tvEstado is absent, id holds R.id.tvEstado, and the message ends with a name
    // of the form package:id/tvEstado.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
