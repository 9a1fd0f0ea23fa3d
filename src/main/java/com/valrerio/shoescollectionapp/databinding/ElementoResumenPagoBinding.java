/*
 * Binds the elemento_resumen_pago layout, rooted at a RelativeLayout, to two ImageButtons, two
 * LinearLayouts, five TextViews and the root itself under the name llElemento. inflate creates the
 * tree and passes it to bind. bind checks each child by id in a fixed order and throws on the
 * first one absent, so a returned instance has every field non-null. The object keeps only these
 * references.
 */
package com.valrerio.shoescollectionapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrerio.shoescollectionapp.R;

public final class ElementoResumenPagoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton ibAdjuntar;

  @NonNull
  public final ImageButton ibEliminar;

  @NonNull
  public final LinearLayout llBotones;

  @NonNull
  public final LinearLayout llDatos;

  /**
   * Same object as rootView: bind assigns it from the root rather than from a lookup.
   */
  @NonNull
  public final RelativeLayout llElemento;

  @NonNull
  public final TextView tvComision;

  @NonNull
  public final TextView tvEstatus;

  @NonNull
  public final TextView tvMonto;

  @NonNull
  public final TextView tvNombre;

  @NonNull
  public final TextView tvReferencia;

  private ElementoResumenPagoBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton ibAdjuntar, @NonNull ImageButton ibEliminar,
      @NonNull LinearLayout llBotones, @NonNull LinearLayout llDatos,
      @NonNull RelativeLayout llElemento, @NonNull TextView tvComision,
      @NonNull TextView tvEstatus, @NonNull TextView tvMonto, @NonNull TextView tvNombre,
      @NonNull TextView tvReferencia) {
    this.rootView = rootView;
    this.ibAdjuntar = ibAdjuntar;
    this.ibEliminar = ibEliminar;
    this.llBotones = llBotones;
    this.llDatos = llDatos;
    this.llElemento = llElemento;
    this.tvComision = tvComision;
    this.tvEstatus = tvEstatus;
    this.tvMonto = tvMonto;
    this.tvNombre = tvNombre;
    this.tvReferencia = tvReferencia;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ElementoResumenPagoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ElementoResumenPagoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout root, not parent, comes back; parent only supplies
    // LayoutParams.
    View root = inflater.inflate(R.layout.elemento_resumen_pago, parent, false);
    // parent must not be null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ElementoResumenPagoBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup; after a break it is the id of the first view not found,
    // which the message reports.
    int id;
    missingId: {
      id = R.id.ibAdjuntar;
      ImageButton ibAdjuntar = ViewBindings.findChildViewById(rootView, id);
      if (ibAdjuntar == null) {
        break missingId;
      }

      id = R.id.ibEliminar;
      ImageButton ibEliminar = ViewBindings.findChildViewById(rootView, id);
      if (ibEliminar == null) {
        break missingId;
      }

      id = R.id.llBotones;
      LinearLayout llBotones = ViewBindings.findChildViewById(rootView, id);
      if (llBotones == null) {
        break missingId;
      }

      id = R.id.llDatos;
      LinearLayout llDatos = ViewBindings.findChildViewById(rootView, id);
      if (llDatos == null) {
        break missingId;
      }

      // The root is reused here with no id lookup, so the root's own id is never checked, and id
      // keeps its previous value R.id.llDatos until the next lookup overwrites it; the cast throws
      // ClassCastException if the root is not a RelativeLayout.
      RelativeLayout llElemento = (RelativeLayout) rootView;

      id = R.id.tvComision;
      TextView tvComision = ViewBindings.findChildViewById(rootView, id);
      if (tvComision == null) {
        break missingId;
      }

      id = R.id.tvEstatus;
      TextView tvEstatus = ViewBindings.findChildViewById(rootView, id);
      if (tvEstatus == null) {
        break missingId;
      }

      id = R.id.tvMonto;
      TextView tvMonto = ViewBindings.findChildViewById(rootView, id);
      if (tvMonto == null) {
        break missingId;
      }

      id = R.id.tvNombre;
      TextView tvNombre = ViewBindings.findChildViewById(rootView, id);
      if (tvNombre == null) {
        break missingId;
      }

      // Example: if only tvNombre and tvReferencia were absent, the break happens at tvNombre with
      // id set to R.id.tvNombre, and tvReferencia is never looked up.
      id = R.id.tvReferencia;
      TextView tvReferencia = ViewBindings.findChildViewById(rootView, id);
      if (tvReferencia == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as llElemento, so both fields refer to
      // the same view.
      return new ElementoResumenPagoBinding((RelativeLayout) rootView, ibAdjuntar, ibEliminar,
          llBotones, llDatos, llElemento, tvComision, tvEstatus, tvMonto, tvNombre, tvReferencia);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
