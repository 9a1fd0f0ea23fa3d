/*
 * Gives typed access to the six views of one notification row. inflate builds the view tree
 * through the given LayoutInflater and hands it to bind. bind finds each child by id and wraps
 * them in an instance, or throws naming the first id that is absent. Fields are final and set
 * once, so a binding stays tied to the tree it was built from, and callers reach the row through
 * getRoot and the public view fields.
 */
package com.valrerio.shoescollectionapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrerio.shoescollectionapp.R;

/**
 * Holds the views of R.layout.elemento_notificacion; datos is the clickable block with the three
 * text lines.
 */
public final class ElementoNotificacionBinding implements ViewBinding {
  /**
   * Root of the inflated row; bind casts the passed view to LinearLayout, so a root of another
   * type fails with ClassCastException once all lookups have passed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnElimina;

  @NonNull
  public final LinearLayout datos;

  @NonNull
  public final ImageView ivNuevo;

  @NonNull
  public final TextView tvFecha;

  @NonNull
  public final TextView tvNotificacion;

  @NonNull
  public final TextView tvTitulo;

  /**
   * Private: instances come only from bind, after every child lookup has succeeded, so no field is
   * ever null.
   */
  private ElementoNotificacionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnElimina, @NonNull LinearLayout datos, @NonNull ImageView ivNuevo,
      @NonNull TextView tvFecha, @NonNull TextView tvNotificacion, @NonNull TextView tvTitulo) {
    this.rootView = rootView;
    this.btnElimina = btnElimina;
    this.datos = datos;
    this.ivNuevo = ivNuevo;
    this.tvFecha = tvFecha;
    this.tvNotificacion = tvNotificacion;
    this.tvTitulo = tvTitulo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ElementoNotificacionBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build the root's layout params from, and
    // the row is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ElementoNotificacionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, then added only on request; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.elemento_notificacion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ElementoNotificacionBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; on a miss, id holds the missing view.
    int id;
    // Labeled block: any failed lookup breaks out to the throw below and skips the constructor.
    // Lookups run in field order, so the reported id is the first absent one; with both tvFecha
    // and tvTitulo absent, tvFecha is named.
    missingId: {
      id = R.id.btnElimina;
      ImageButton btnElimina = ViewBindings.findChildViewById(rootView, id);
      if (btnElimina == null) {
        break missingId;
      }

      id = R.id.datos;
      LinearLayout datos = ViewBindings.findChildViewById(rootView, id);
      if (datos == null) {
        break missingId;
      }

      id = R.id.ivNuevo;
      ImageView ivNuevo = ViewBindings.findChildViewById(rootView, id);
      if (ivNuevo == null) {
        break missingId;
      }

      id = R.id.tvFecha;
      TextView tvFecha = ViewBindings.findChildViewById(rootView, id);
      if (tvFecha == null) {
        break missingId;
      }

      id = R.id.tvNotificacion;
      TextView tvNotificacion = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificacion == null) {
        break missingId;
      }

      id = R.id.tvTitulo;
      TextView tvTitulo = ViewBindings.findChildViewById(rootView, id);
      if (tvTitulo == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null views.
      return new ElementoNotificacionBinding((LinearLayout) rootView, btnElimina, datos, ivNuevo,
          tvFecha, tvNotificacion, tvTitulo);
    }
    // getResourceName turns the numeric id into its full resource name, such as
    // package:id/tvFecha, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
