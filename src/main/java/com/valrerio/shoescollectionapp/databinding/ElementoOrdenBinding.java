/*
 * Gives typed access to the views of the elemento_orden layout, a RelativeLayout root holding
 * eighteen child views: two buttons, a CardView, a RecyclerView, five LinearLayouts and nine
 * TextViews. Inflating or binding produces one instance whose public fields are fixed at
 * construction. bind looks up the children in field order and gives up at the first absent one
 * with a NullPointerException naming it. The root is not exposed through a second field; only
 * getRoot returns it.
 */
package com.valrerio.shoescollectionapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrerio.shoescollectionapp.R;

public final class ElementoOrdenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnAceptar;

  @NonNull
  public final Button btnCancelar;

  @NonNull
  public final LinearLayout btns;

  @NonNull
  public final CardView cv;

  @NonNull
  public final LinearLayout datos;

  /**
   * A RecyclerView nested in the item; the binding only finds it, so any adapter or layout manager
   * has to be set by the caller.
   */
  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final LinearLayout separador;

  @NonNull
  public final LinearLayout separador2;

  @NonNull
  public final LinearLayout separador3;

  @NonNull
  public final TextView tvDestino;

  @NonNull
  public final TextView tvEnvio;

  @NonNull
  public final TextView tvEstatus;

  @NonNull
  public final TextView tvFecha;

  @NonNull
  public final TextView tvIdOrden;

  @NonNull
  public final TextView tvSubtotal;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvTotalPares;

  @NonNull
  public final TextView tvVerMas;

  /**
   * Private so instances come only from bind, which passes views that were all found.
   */
  private ElementoOrdenBinding(@NonNull RelativeLayout rootView, @NonNull Button btnAceptar,
      @NonNull Button btnCancelar, @NonNull LinearLayout btns, @NonNull CardView cv,
      @NonNull LinearLayout datos, @NonNull RecyclerView rv, @NonNull LinearLayout separador,
      @NonNull LinearLayout separador2, @NonNull LinearLayout separador3,
      @NonNull TextView tvDestino, @NonNull TextView tvEnvio, @NonNull TextView tvEstatus,
      @NonNull TextView tvFecha, @NonNull TextView tvIdOrden, @NonNull TextView tvSubtotal,
      @NonNull TextView tvTotal, @NonNull TextView tvTotalPares, @NonNull TextView tvVerMas) {
    this.rootView = rootView;
    this.btnAceptar = btnAceptar;
    this.btnCancelar = btnCancelar;
    this.btns = btns;
    this.cv = cv;
    this.datos = datos;
    this.rv = rv;
    this.separador = separador;
    this.separador2 = separador2;
    this.separador3 = separador3;
    this.tvDestino = tvDestino;
    this.tvEnvio = tvEnvio;
    this.tvEstatus = tvEstatus;
    this.tvFecha = tvFecha;
    this.tvIdOrden = tvIdOrden;
    this.tvSubtotal = tvSubtotal;
    this.tvTotal = tvTotal;
    this.tvTotalPares = tvTotalPares;
    this.tvVerMas = tvVerMas;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ElementoOrdenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ElementoOrdenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false at inflation so the returned View is this layout's RelativeLayout
    // root, which bind then searches and casts.
    View root = inflater.inflate(R.layout.elemento_orden, parent, false);
    // With attachToParent true the caller must pass a non-null parent; the root is added at the
    // end of parent's children.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ElementoOrdenBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block replaces eighteen nested null checks: every lookup writes id first, so
    // whichever break fires, id names the view that was not found. Example: if tvFecha is absent,
    // the first twelve lookups succeed, id is set to R.id.tvFecha, and the message ends with that
    // resource name.
    missingId: {
      id = R.id.btnAceptar;
      Button btnAceptar = ViewBindings.findChildViewById(rootView, id);
      if (btnAceptar == null) {
        break missingId;
      }

      id = R.id.btnCancelar;
      Button btnCancelar = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelar == null) {
        break missingId;
      }

      id = R.id.btns;
      LinearLayout btns = ViewBindings.findChildViewById(rootView, id);
      if (btns == null) {
        break missingId;
      }

      id = R.id.cv;
      CardView cv = ViewBindings.findChildViewById(rootView, id);
      if (cv == null) {
        break missingId;
      }

      id = R.id.datos;
      LinearLayout datos = ViewBindings.findChildViewById(rootView, id);
      if (datos == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.separador;
      LinearLayout separador = ViewBindings.findChildViewById(rootView, id);
      if (separador == null) {
        break missingId;
      }

      id = R.id.separador2;
      LinearLayout separador2 = ViewBindings.findChildViewById(rootView, id);
      if (separador2 == null) {
        break missingId;
      }

      id = R.id.separador3;
      LinearLayout separador3 = ViewBindings.findChildViewById(rootView, id);
      if (separador3 == null) {
        break missingId;
      }

      id = R.id.tvDestino;
      TextView tvDestino = ViewBindings.findChildViewById(rootView, id);
      if (tvDestino == null) {
        break missingId;
      }

      id = R.id.tvEnvio;
      TextView tvEnvio = ViewBindings.findChildViewById(rootView, id);
      if (tvEnvio == null) {
        break missingId;
      }

      id = R.id.tvEstatus;
      TextView tvEstatus = ViewBindings.findChildViewById(rootView, id);
      if (tvEstatus == null) {
        break missingId;
      }

      id = R.id.tvFecha;
      TextView tvFecha = ViewBindings.findChildViewById(rootView, id);
      if (tvFecha == null) {
        break missingId;
      }

      id = R.id.tvIdOrden;
      TextView tvIdOrden = ViewBindings.findChildViewById(rootView, id);
      if (tvIdOrden == null) {
        break missingId;
      }

      id = R.id.tvSubtotal;
      TextView tvSubtotal = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtotal == null) {
        break missingId;
      }

      id = R.id.tvTotal;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tvTotalPares;
      TextView tvTotalPares = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPares == null) {
        break missingId;
      }

      id = R.id.tvVerMas;
      TextView tvVerMas = ViewBindings.findChildViewById(rootView, id);
      if (tvVerMas == null) {
        break missingId;
      }

      // The cast runs only here, after every lookup, so a root that is not a RelativeLayout
      // surfaces as ClassCastException rather than the missing-view message.
      return new ElementoOrdenBinding((RelativeLayout) rootView, btnAceptar, btnCancelar, btns, cv,
          datos, rv, separador, separador2, separador3, tvDestino, tvEnvio, tvEstatus, tvFecha,
          tvIdOrden, tvSubtotal, tvTotal, tvTotalPares, tvVerMas);
    }
    // getResourceName gives the package:type/entry form of id, for example a name ending in
    // id/tvFecha.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
