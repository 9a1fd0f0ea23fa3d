/*
 * View binding for the activity_afiliacion_beneficios layout, exposing five required child views
 * as final fields next to a RelativeLayout root. Both inflate overloads end in bind, the only
 * place the fields are looked up. A layout that lacks any of these ids fails at bind time with a
 * NullPointerException naming the first missing one.
 */
package com.valrerio.shoescollectionapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrerio.shoescollectionapp.R;

public final class ActivityAfiliacionBeneficiosBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout botones;

  @NonNull
  public final Button btnAfiliate;

  @NonNull
  public final Button btnCancelar;

  @NonNull
  public final ImageView ivBeneficios;

  @NonNull
  public final TextView tvTitulo;

  /**
   * Private, so instances only come from bind, after every view has been found non-null.
   */
  private ActivityAfiliacionBeneficiosBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout botones, @NonNull Button btnAfiliate, @NonNull Button btnCancelar,
      @NonNull ImageView ivBeneficios, @NonNull TextView tvTitulo) {
    this.rootView = rootView;
    this.botones = botones;
    this.btnAfiliate = btnAfiliate;
    this.btnCancelar = btnCancelar;
    this.ivBeneficios = ivBeneficios;
    this.tvTitulo = tvTitulo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAfiliacionBeneficiosBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAfiliacionBeneficiosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params for that parent without
    // adding the view; the add is done below and needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_afiliacion_beneficios, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAfiliacionBeneficiosBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the first missing view can be reported by name.
    int id;
    // Lookups run in this fixed order, so if both btnCancelar and tvTitulo are absent, the
    // exception names btnCancelar.
    missingId: {
      id = R.id.botones;
      LinearLayout botones = ViewBindings.findChildViewById(rootView, id);
      if (botones == null) {
        break missingId;
      }

      id = R.id.btnAfiliate;
      Button btnAfiliate = ViewBindings.findChildViewById(rootView, id);
      if (btnAfiliate == null) {
        break missingId;
      }

      id = R.id.btnCancelar;
      Button btnCancelar = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelar == null) {
        break missingId;
      }

      id = R.id.ivBeneficios;
      ImageView ivBeneficios = ViewBindings.findChildViewById(rootView, id);
      if (ivBeneficios == null) {
        break missingId;
      }

      id = R.id.tvTitulo;
      TextView tvTitulo = ViewBindings.findChildViewById(rootView, id);
      if (tvTitulo == null) {
        break missingId;
      }

      // The root itself must be a RelativeLayout, or this cast throws ClassCastException.
      return new ActivityAfiliacionBeneficiosBinding((RelativeLayout) rootView, botones, btnAfiliate,
          btnCancelar, ivBeneficios, tvTitulo);
    }
    // Reached only through a break, with id still holding the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
