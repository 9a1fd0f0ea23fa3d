/*
 * Holds typed references to the views of the elemento_opcion_pago layout: an image button, a
 * LinearLayout container, a radio button and three text views, plus the RelativeLayout root.
 * Callers inflate or bind once and then read the public fields. bind checks ids in the order
 * ibInfo, llContenedor, rb, tvComision, tvNombre, tvReferencia and throws for the first one
 * absent, so the message names only that id even when several are missing.
 */
package com.valrerio.shoescollectionapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrerio.shoescollectionapp.R;

public final class ElementoOpcionPagoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton ibInfo;

  @NonNull
  public final LinearLayout llContenedor;

  /**
   * Not a separate child: bind stores the root view here, so llElemento and getRoot return the
   * same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout llElemento;

  @NonNull
  public final RadioButton rb;

  @NonNull
  public final TextView tvComision;

  @NonNull
  public final TextView tvNombre;

  @NonNull
  public final TextView tvReferencia;

  private ElementoOpcionPagoBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton ibInfo,
      @NonNull LinearLayout llContenedor, @NonNull RelativeLayout llElemento,
      @NonNull RadioButton rb, @NonNull TextView tvComision, @NonNull TextView tvNombre,
      @NonNull TextView tvReferencia) {
    this.rootView = rootView;
    this.ibInfo = ibInfo;
    this.llContenedor = llContenedor;
    this.llElemento = llElemento;
    this.rb = rb;
    this.tvComision = tvComision;
    this.tvNombre = tvNombre;
    this.tvReferencia = tvReferencia;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ElementoOpcionPagoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, leaving the caller to add getRoot to a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ElementoOpcionPagoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater derive layout params from it; attaching is done by hand
    // afterwards so that bind receives the layout's own root, and parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.elemento_opcion_pago, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ElementoOpcionPagoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ibInfo;
      // Returns null when no descendant of rootView carries the id, which sends control to the
      // throw below.
      ImageButton ibInfo = ViewBindings.findChildViewById(rootView, id);
      if (ibInfo == null) {
        break missingId;
      }

      id = R.id.llContenedor;
      LinearLayout llContenedor = ViewBindings.findChildViewById(rootView, id);
      if (llContenedor == null) {
        break missingId;
      }

      RelativeLayout llElemento = (RelativeLayout) rootView;

      id = R.id.rb;
      RadioButton rb = ViewBindings.findChildViewById(rootView, id);
      if (rb == null) {
        break missingId;
      }

      id = R.id.tvComision;
      TextView tvComision = ViewBindings.findChildViewById(rootView, id);
      if (tvComision == null) {
        break missingId;
      }

      id = R.id.tvNombre;
      TextView tvNombre = ViewBindings.findChildViewById(rootView, id);
      if (tvNombre == null) {
        break missingId;
      }

      id = R.id.tvReferencia;
      TextView tvReferencia = ViewBindings.findChildViewById(rootView, id);
      if (tvReferencia == null) {
        break missingId;
      }

      return new ElementoOpcionPagoBinding((RelativeLayout) rootView, ibInfo, llContenedor,
          llElemento, rb, tvComision, tvNombre, tvReferencia);
    }
    // Here id holds the id whose lookup failed, converted to its package-qualified resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
